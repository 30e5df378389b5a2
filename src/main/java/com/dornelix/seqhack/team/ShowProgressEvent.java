/*
 * Carries one flag, show: SHOW_PROGRESS is true and HIDE_PROGRESS is false. AddMemberViewModel
 * sends HIDE_PROGRESS when its participant list arrives.
 */
package com.dornelix.seqhack.team;

public class ShowProgressEvent {

    public static final boolean SHOW_PROGRESS = true;
    public static final boolean HIDE_PROGRESS = false;

    public boolean show;

    public ShowProgressEvent(boolean showProgress) {
        this.show = showProgress;
    }
}
