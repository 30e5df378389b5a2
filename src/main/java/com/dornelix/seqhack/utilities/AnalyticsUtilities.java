/*
 * Defines the category and action strings for analytics events and one helper that sends them.
 * Each feature has a category constant (EVENT_*) and one or more action constants (ACTION_*). A
 * caller passes a matching pair and an optional label to trackOnGA, which builds one event hit and
 * hands it to the given Google Analytics tracker.
 */
package com.dornelix.seqhack.utilities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtilities {

  // Registration
  public static final String EVENT_REGISTRATION = "Registration";

  public static final String ACTION_REGISTRATION = "Event type selected";

  // Login
  public static final String EVENT_LOGIN = "Login";

  public static final String ACTION_LOGIN = "Get Started Clicked";

  // OTP
  public static final String EVENT_OTP = "OTP";

  public static final String ACTION_OTP = "Continue Clicked";

  //dashboard
  public static final String EVENT_DASHBOARD = "Dashboard";

  public static final String ACTION_DASHBOARD = "Tile Selected";

  // Create a Team
  public static final String EVENT_CREATE_A_TEAM = "Create a team";

  public static final String ACTION_CREATE_A_TEAM = "Create Team clicked";

  // Create a Team / Track
  public static final String EVENT_CREATE_A_TEAM_TRACK = "Create a team> Track";

  public static final String ACTION_CREATE_A_TEAM_TRACK = "Track Selected";

  // Join a team/SendRequest
  public static final String EVENT_JOIN_A_TEAM_SEND_REQUEST = "Join a team> Send Requests";

  public static final String ACTION_JOIN_A_TEAM_SEND_REQUEST = "Send Request clicked";

  // Team
  public static final String EVENT_TEAM_ACCEPT_REQUEST = "Team> Accept Requests";

  public static final String ACTION_TEAM_ACCEPT_REQUEST = "Add to team";

  public static final String EVENT_TEAM_INVITE = "Team> Invites";

  public static final String ACTION_TEAM_INVITE = "Invite Accepted";

  public static final String EVENT_TEAM_INVITE_FRIEND = "Team>Invite Friends";

  public static final String ACTION_TEAM_INVITE_FRIEND = "Invite Friends Clicked";

  public static final String EVENT_TEAM_ADD_MEMBER_SEARCH = "Team> Add Members> Search";

  /**
   * This is the same action text as ACTION_TEAM_JOIN_TEAM_SEARCH, so the two searches are told
   * apart only by their category strings.
   */
  public static final String ACTION_TEAM_ADD_MEMBER_SEARCH = "Search";

  /**
   * Shares its category string with EVENT_TEAM_ADD_MEMBER_SEARCH. A search and a search that found
   * nothing therefore land in one category and differ only by action: "Search" versus "Search: No
   * Result".
   */
  public static final String EVENT_TEAM_ADD_MEMBER_SEARCH_NO_RESULT = "Team> Add Members> Search";

  public static final String ACTION_TEAM_ADD_MEMBER_SEARCH_NO_RESULT = "Search: No Result";

  public static final String EVENT_TEAM_JOIN_TEAM = "Team> Join Team";

  public static final String ACTION_TEAM_JOIN_TEAM = "Request Sent";

  public static final String EVENT_TEAM_JOIN_TEAM_SEARCH = "Team> Join Team>Search";

  public static final String ACTION_TEAM_JOIN_TEAM_SEARCH = "Search";

  /**
   * Equal to EVENT_TEAM_JOIN_TEAM_SEARCH as well, so the no-result case is told apart by its
   * action alone.
   */
  public static final String EVENT_TEAM_JOIN_TEAM_SEARCH_NO_RESULT = "Team> Join Team>Search";

  public static final String ACTION_TEAM_JOIN_TEAM_SEARCH_NO_RESULT = "Search: No Result";

  // Profile View
  public static final String EVENT_PROFILE_VIEW_ADMIN = "Profile View>Admin";

  public static final String ACTION_PROFILE_VIEW_ADMIN = "Admin Profile Selected";

  public static final String EVENT_PROFILE_VIEW_MEMBERS = "Profile View>Members";

  public static final String ACTION_PROFILE_VIEW_MEMBERS = "Member Profile Selected";

  public static final String EVENT_PROFILE_VIEW_LINK = "Profile View>Links";

  public static final String ACTION_PROFILE_VIEW_LINK = "Link Button Selected";

  public static final String EVENT_ADD_MEMBER = "Team> Add Members";

  public static final String ACTION_ADD_MEMBER = "Add Members Clicked";

  /**
   * Both ACTION_RSVP_RESPONDED and ACTION_RSVP_CHANGE are reported under this one category.
   */
  public static final String EVENT_RSVP = "RSVP";

  public static final String ACTION_RSVP_RESPONDED = "RSVP Responded";

  public static final String ACTION_RSVP_CHANGE = "RSVP Status Changed";

  // Edit Profile
  public static final String EVENT_EDIT_PROFILE = "Edit Profile";

  public static final String ACTION_EDIT_PROFILE = "Edit Profile Selected";

  /**
   * Builds an event hit from the category and action and passes it to the tracker in a single send
   * call. The label is set only when it is non-null, so null produces an event with no label at
   * all rather than an empty one.
   */
  public static final void trackOnGA(
      @NonNull Tracker tracker, @NonNull String category, @NonNull String action, @Nullable String label) {
    HitBuilders.EventBuilder builder =
        new HitBuilders.EventBuilder().setCategory(category).setAction(action);
    if (label != null) {
      builder.setLabel(label);
    }
    tracker.send(builder.build());
  }
}
