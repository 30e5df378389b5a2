/*
 * Holds one package-visible flag, showContent, set by its only constructor.
 */
package com.dornelix.seqhack.team;

public class DataVisibilityEvent {

    boolean showContent;

    public DataVisibilityEvent(boolean showContent) {

        this.showContent = showContent;
    }
}
