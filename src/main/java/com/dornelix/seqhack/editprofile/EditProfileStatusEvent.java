/*
 * Carries the outcome of a profile edit: a success flag, whose constants read true and false, plus
 * a message to show with it.
 */
package com.dornelix.seqhack.editprofile;

public class EditProfileStatusEvent {
    public static final boolean EDIT_PROFILE_SUCCESS = true;
    public static final boolean EDIT_PROFILE_FAILURE = false;
    public boolean editProfileStatus = EDIT_PROFILE_FAILURE;
    public String message;

    public EditProfileStatusEvent(boolean editProfileStatus, String message) {
        this.editProfileStatus = editProfileStatus;
        this.message = message;
    }
}
