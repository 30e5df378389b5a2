/*
 * Bus event telling listeners to show (true) or hide (false) an error view.
 */
package com.dornelix.seqhack.invites;

public class ShowErrorEvent
{
    public static final boolean SHOW_ERROR = true;

    public static final boolean HIDE_ERROR = false;

    public boolean show;

    public ShowErrorEvent(boolean show)
    {
        this.show = show;
    }
}
