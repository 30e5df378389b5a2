/*
 * Holds one package-visible flag, shouldShow, set by its only constructor.
 */
package com.dornelix.seqhack.team;

public class CreateTeamFirst {

    boolean shouldShow;

    public CreateTeamFirst(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }
}
