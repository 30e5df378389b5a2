/*
 * Bus event that says whether the pending-request fetch got any rows back. SUCCESS is true, for a
 * non-empty list.
 */
package com.dornelix.seqhack.requests;

public class PendingRequestDataAvailableEvent {

    public static final boolean SUCCESS = true;
    public static final boolean ERROR = false;

    public boolean status;

    public PendingRequestDataAvailableEvent(boolean status){
        this.status = status;
    }
}
