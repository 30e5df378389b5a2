/*
 * Maps RSVP status strings such as "rsvp-yes" to enum constants and to localized display text. A
 * lookup map keyed by each constant's string is filled once when the enum loads. fromString reads
 * that map, treating null as the empty-string status, and getDisplayValue turns the resolved
 * constant into a string resource.
 */
package com.dornelix.seqhack.utilities;

import android.content.Context;

import com.dornelix.seqhack.R;

import java.util.HashMap;
import java.util.Map;

public enum RsvpStatus {
  RSVP_STATUS_UNSCREENED("unscreened"),
  RSVP_STATUS_ACCEPTED("accepted"),
  RSVP_STATUS_REJECTED("rejected"),
  RSVP_STATUS_YES("rsvp-yes"),
  RSVP_STATUS_NO("rsvp-no"),
  RSVP_STATUS_MAYBE("rsvp-maybe"),
  RSVP_STATUS_CHECKED_IN("checkedin"),
  RSVP_STATUS_NONE("");

  /**
   * Filled by the static block below, which runs after all constants exist. Its keys are the
   * lower-case strings such as "checkedin", not the constant names.
   */
  static final Map<String, RsvpStatus> rsvpStatusMap = new HashMap<>();

  static {
    for (RsvpStatus rsvpStatus : RsvpStatus.values()) {
      rsvpStatusMap.put(rsvpStatus.toString(), rsvpStatus);
    }
  }

  private final String name;

  RsvpStatus(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return this.name;
  }

  public String getRsvpStatus() {
    return this.name;
  }

  /**
   * The lookup is exact, so any string without a match returns null, for example "RSVP_STATUS_YES"
   * or "Accepted". A null input returns RSVP_STATUS_NONE.
   */
  public static RsvpStatus fromString(String rsvpStatus) {
    if (rsvpStatus == null) {
      return rsvpStatusMap.get(RSVP_STATUS_NONE.getRsvpStatus());
    }
    return rsvpStatusMap.get(rsvpStatus);
  }

  /**
   * Traced: "rsvp-maybe" resolves to RSVP_STATUS_MAYBE and returns the string_rsvp_maybe text.
   * Null resolves to RSVP_STATUS_NONE and returns "". An unknown string resolves to null, skips
   * the switch and also returns "".
   */
  public static String getDisplayValue(Context context, String rsvpStatus) {
    String rsvpValue = "";
    RsvpStatus rsStatus = RsvpStatus.fromString(rsvpStatus);
    if (rsStatus != null) {
      switch (rsStatus) {
        case RSVP_STATUS_UNSCREENED:
          rsvpValue = context.getString(R.string.string_rsvp_unscreened);
          break;
        case RSVP_STATUS_ACCEPTED:
          rsvpValue = context.getString(R.string.string_rsvp_accepted);
          break;
        case RSVP_STATUS_REJECTED:
          rsvpValue = context.getString(R.string.string_rsvp_rejected);
          break;
        case RSVP_STATUS_YES:
          rsvpValue = context.getString(R.string.string_rsvp_yes);
          break;
        case RSVP_STATUS_NO:
          rsvpValue = context.getString(R.string.string_rsvp_no);
          break;
        case RSVP_STATUS_MAYBE:
          rsvpValue = context.getString(R.string.string_rsvp_maybe);
          break;
        case RSVP_STATUS_CHECKED_IN:
          rsvpValue = context.getString(R.string.string_rsvp_checked_in);
          break;
        case RSVP_STATUS_NONE:
          rsvpValue = "";
          break;
        default:
          break;
      }
    }
    return rsvpValue;
  }
}
