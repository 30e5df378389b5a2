/*
 * Holds one package-visible flag, readOnly, set by its only constructor.
 */
package com.dornelix.seqhack.team;

public class ReadOnlyEvent {

    boolean readOnly;

    public ReadOnlyEvent(boolean readOnly){
        this.readOnly = readOnly;
    }
}
