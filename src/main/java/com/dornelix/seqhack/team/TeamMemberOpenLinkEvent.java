/*
 * Wraps a link address string in its own event type.
 */
package com.dornelix.seqhack.team;

public class TeamMemberOpenLinkEvent {
    String linkUrl;

    public TeamMemberOpenLinkEvent(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
