/*
 * Maps Android layout resources to their data-binding classes and binding-variable ids to their
 * names, using fixed tables with no per-instance state. A caller first turns a view's tag string
 * into a layout id with getLayoutId, then passes that id with the inflated root view to
 * getDataBinder, which calls the matching binding class's bind method. Both lookups report "not
 * found" rather than throwing: getLayoutId returns 0 and getDataBinder returns null.
 * convertBrIdToString is separate from that path and turns a numeric variable id into its name by
 * position in a static array. Adding a layout means adding a case to both switches so the two
 * lookups stay consistent.
 */
package android.databinding;

import android.view.View;

import com.dornelix.seqhack.databinding.AddMemberItemSectionHeaderBinding;
import com.dornelix.seqhack.databinding.FragmentAddMemberBinding;
import com.dornelix.seqhack.databinding.FragmentAgendaBinding;
import com.dornelix.seqhack.databinding.FragmentDashboardBinding;
import com.dornelix.seqhack.databinding.FragmentInvitesBinding;
import com.dornelix.seqhack.databinding.FragmentJoinTeamBinding;
import com.dornelix.seqhack.databinding.FragmentLoginBinding;
import com.dornelix.seqhack.databinding.FragmentPlaceBinding;
import com.dornelix.seqhack.databinding.FragmentRegistrationBinding;
import com.dornelix.seqhack.databinding.FragmentRequestBinding;
import com.dornelix.seqhack.databinding.FragmentRsvpBinding;
import com.dornelix.seqhack.databinding.FragmentSkillBinding;
import com.dornelix.seqhack.databinding.FragmentSplashBinding;
import com.dornelix.seqhack.databinding.FragmentStatusAcceptedBinding;
import com.dornelix.seqhack.databinding.FragmentStatusRsvpNoBinding;
import com.dornelix.seqhack.databinding.FragmentStatusRsvpYesBinding;
import com.dornelix.seqhack.databinding.FragmentTeamCreateBinding;
import com.dornelix.seqhack.databinding.FragmentTeamDetailBinding;
import com.dornelix.seqhack.databinding.FragmentTeamMemberBinding;
import com.dornelix.seqhack.databinding.FragmentTeamMemberDetailBinding;
import com.dornelix.seqhack.databinding.FragmentTracksBinding;
import com.dornelix.seqhack.databinding.FragmentTracksDetailBinding;
import com.dornelix.seqhack.databinding.ItemAddMemberBinding;
import com.dornelix.seqhack.databinding.ItemAgendaBinding;
import com.dornelix.seqhack.databinding.ItemPlaceBinding;
import com.dornelix.seqhack.databinding.ItemRequestPendingBinding;
import com.dornelix.seqhack.databinding.ItemSectionHeaderBinding;
import com.dornelix.seqhack.databinding.ItemSkillBinding;
import com.dornelix.seqhack.databinding.ItemTeamMemberBinding;
import com.dornelix.seqhack.databinding.ItemTrackBinding;
import com.dornelix.seqhack.databinding.LayoutItemDashboardBinding;
import com.dornelix.seqhack.databinding.LayoutItemTeamBinding;
import com.dornelix.seqhack.databinding.LayoutItemTeamMemberDetailBinding;
import com.dornelix.seqhack.databinding.LayoutItemTeamMemberDetailRsvpBinding;
import com.dornelix.seqhack.databinding.LayoutItemsInvitesBinding;

class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 16;


  /**
   * The class has no instance fields to set up, so every method depends only on its arguments and
   * on static constants.
   */
  public DataBinderMapper() {
  }

  /**
   * Dispatches on the layout resource id and delegates to that layout's binding class, passing the
   * root view and the optional binding component. For example, R.layout.fragment_login leads to
   * FragmentLoginBinding.bind(view, bindingComponent). Any id not listed falls out of the switch
   * to the null return, so callers must check for null before using the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Cases are compared against compile-time R.layout constants, so their order has no effect on
    // which case matches; each layout appears exactly once.
    switch(layoutId) {
                // Every case has the same shape: one layout id, one binding class, and a bind call
                // with the arguments in (view, component) order. A new layout needs a case here
                // and a matching tag entry in getLayoutId, or it is bound here but never found by
                // tag.
                case com.dornelix.seqhack.R.layout.add_member_item_section_header: {
          return AddMemberItemSectionHeaderBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_add_member: {
          return FragmentAddMemberBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_agenda: {
          return FragmentAgendaBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_dashboard: {
          return FragmentDashboardBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_invites: {
          return FragmentInvitesBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_join_team: {
          return FragmentJoinTeamBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_login: {
          return FragmentLoginBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_place: {
          return FragmentPlaceBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_registration: {
          return FragmentRegistrationBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_request: {
          return FragmentRequestBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_rsvp: {
          return FragmentRsvpBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_skill: {
          return FragmentSkillBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_splash: {
          return FragmentSplashBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_status_accepted: {
          return FragmentStatusAcceptedBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_status_rsvp_no: {
          return FragmentStatusRsvpNoBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_status_rsvp_yes: {
          return FragmentStatusRsvpYesBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_team_create: {
          return FragmentTeamCreateBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_team_detail: {
          return FragmentTeamDetailBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_team_member: {
          return FragmentTeamMemberBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_team_member_detail: {
          return FragmentTeamMemberDetailBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_tracks: {
          return FragmentTracksBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.fragment_tracks_detail: {
          return FragmentTracksDetailBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_add_member: {
          return ItemAddMemberBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_agenda: {
          return ItemAgendaBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_place: {
          return ItemPlaceBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_request_pending: {
          return ItemRequestPendingBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_section_header: {
          return ItemSectionHeaderBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_skill: {
          return ItemSkillBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_team_member: {
          return ItemTeamMemberBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.item_track: {
          return ItemTrackBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.layout_item_dashboard: {
          return LayoutItemDashboardBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.layout_item_team: {
          return LayoutItemTeamBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.layout_item_team_member_detail: {
          return LayoutItemTeamMemberDetailBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.layout_item_team_member_detail_rsvp: {
          return LayoutItemTeamMemberDetailRsvpBinding.bind(view, bindingComponent);
        }
                case com.dornelix.seqhack.R.layout.layout_items_invites: {
          return LayoutItemsInvitesBinding.bind(view, bindingComponent);
        }
      }
    // Reached for any layout id without a case, including 0 from a failed getLayoutId lookup. The
    // view is left unbound.
    return null;
  }

  /**
   * Handles a root given as an array of views. No layout here has a case for that form, so the
   * arguments are ignored and every call returns null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Converts a view tag of the form "layout/<name>_0" into the matching R.layout id. The tag's
   * String.hashCode picks a case cheaply, and a full equals check then confirms the exact text.
   * Null input, a tag with no matching hash, or a hash match whose text differs all produce 0.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw NullPointerException; null
    // is treated like an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Each case value is the hashCode of the string literal tested inside that case. Switching on
    // the int avoids comparing the tag against every literal in turn.
    final int code = tag.hashCode();
    switch(code) {
      // Trace for "layout/fragment_login_0": its hash selects the case holding that literal,
      // equals succeeds, and R.layout.fragment_login is returned. Here the tag
      // "layout/add_member_item_section_header_0" follows the same path to its own layout.
      case 22284290: {
        // The equals check matters because different strings can share a hash. A colliding tag
        // with other text fails here and is not mapped to the wrong layout.
        if(tag.equals("layout/add_member_item_section_header_0")) {
          return com.dornelix.seqhack.R.layout.add_member_item_section_header;
        }
        // Leaving the switch on a text mismatch, instead of falling into the next case, sends the
        // call to the final return of 0.
        break;
      }
      case 1524441619: {
        if(tag.equals("layout/fragment_add_member_0")) {
          return com.dornelix.seqhack.R.layout.fragment_add_member;
        }
        break;
      }
      case -1068693977: {
        if(tag.equals("layout/fragment_agenda_0")) {
          return com.dornelix.seqhack.R.layout.fragment_agenda;
        }
        break;
      }
      case -1558282341: {
        if(tag.equals("layout/fragment_dashboard_0")) {
          return com.dornelix.seqhack.R.layout.fragment_dashboard;
        }
        break;
      }
      case 1044692881: {
        if(tag.equals("layout/fragment_invites_0")) {
          return com.dornelix.seqhack.R.layout.fragment_invites;
        }
        break;
      }
      case -1960843815: {
        if(tag.equals("layout/fragment_join_team_0")) {
          return com.dornelix.seqhack.R.layout.fragment_join_team;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return com.dornelix.seqhack.R.layout.fragment_login;
        }
        break;
      }
      case -1823000498: {
        if(tag.equals("layout/fragment_place_0")) {
          return com.dornelix.seqhack.R.layout.fragment_place;
        }
        break;
      }
      case 1136337940: {
        if(tag.equals("layout/fragment_registration_0")) {
          return com.dornelix.seqhack.R.layout.fragment_registration;
        }
        break;
      }
      case -655355306: {
        if(tag.equals("layout/fragment_request_0")) {
          return com.dornelix.seqhack.R.layout.fragment_request;
        }
        break;
      }
      case -825729642: {
        if(tag.equals("layout/fragment_rsvp_0")) {
          return com.dornelix.seqhack.R.layout.fragment_rsvp;
        }
        break;
      }
      case 818544408: {
        if(tag.equals("layout/fragment_skill_0")) {
          return com.dornelix.seqhack.R.layout.fragment_skill;
        }
        break;
      }
      case -176428606: {
        if(tag.equals("layout/fragment_splash_0")) {
          return com.dornelix.seqhack.R.layout.fragment_splash;
        }
        break;
      }
      case -2070274597: {
        if(tag.equals("layout/fragment_status_accepted_0")) {
          return com.dornelix.seqhack.R.layout.fragment_status_accepted;
        }
        break;
      }
      case -710034029: {
        if(tag.equals("layout/fragment_status_rsvp_no_0")) {
          return com.dornelix.seqhack.R.layout.fragment_status_rsvp_no;
        }
        break;
      }
      case -526336873: {
        if(tag.equals("layout/fragment_status_rsvp_yes_0")) {
          return com.dornelix.seqhack.R.layout.fragment_status_rsvp_yes;
        }
        break;
      }
      case 2070824485: {
        if(tag.equals("layout/fragment_team_create_0")) {
          return com.dornelix.seqhack.R.layout.fragment_team_create;
        }
        break;
      }
      case 1295137850: {
        if(tag.equals("layout/fragment_team_detail_0")) {
          return com.dornelix.seqhack.R.layout.fragment_team_detail;
        }
        break;
      }
      case -399032253: {
        if(tag.equals("layout/fragment_team_member_0")) {
          return com.dornelix.seqhack.R.layout.fragment_team_member;
        }
        break;
      }
      case -82024369: {
        if(tag.equals("layout/fragment_team_member_detail_0")) {
          return com.dornelix.seqhack.R.layout.fragment_team_member_detail;
        }
        break;
      }
      case -1266879581: {
        if(tag.equals("layout/fragment_tracks_0")) {
          return com.dornelix.seqhack.R.layout.fragment_tracks;
        }
        break;
      }
      case 772286703: {
        if(tag.equals("layout/fragment_tracks_detail_0")) {
          return com.dornelix.seqhack.R.layout.fragment_tracks_detail;
        }
        break;
      }
      // Case order here does not follow getDataBinder's order. Matching depends only on the hash
      // value and the literal, so the two switches may list layouts differently.
      case 1428549681: {
        if(tag.equals("layout/item_request_pending_0")) {
          return com.dornelix.seqhack.R.layout.item_request_pending;
        }
        break;
      }
      case 1784136624: {
        if(tag.equals("layout/item_add_member_0")) {
          return com.dornelix.seqhack.R.layout.item_add_member;
        }
        break;
      }
      case 1038810692: {
        if(tag.equals("layout/item_agenda_0")) {
          return com.dornelix.seqhack.R.layout.item_agenda;
        }
        break;
      }
      case -230995823: {
        if(tag.equals("layout/item_place_0")) {
          return com.dornelix.seqhack.R.layout.item_place;
        }
        break;
      }
      case -1884418213: {
        if(tag.equals("layout/item_skill_0")) {
          return com.dornelix.seqhack.R.layout.item_skill;
        }
        break;
      }
      case -804167723: {
        if(tag.equals("layout/item_track_0")) {
          return com.dornelix.seqhack.R.layout.item_track;
        }
        break;
      }
      case -1988471393: {
        if(tag.equals("layout/item_section_header_0")) {
          return com.dornelix.seqhack.R.layout.item_section_header;
        }
        break;
      }
      case -1802228055: {
        if(tag.equals("layout/layout_item_dashboard_0")) {
          return com.dornelix.seqhack.R.layout.layout_item_dashboard;
        }
        break;
      }
      // This tag and the one for layout_item_team_member_detail share a prefix but differ in full
      // text, and equals tells them apart. A prefix match alone would be ambiguous.
      case -1263113349: {
        if(tag.equals("layout/layout_item_team_member_detail_rsvp_0")) {
          return com.dornelix.seqhack.R.layout.layout_item_team_member_detail_rsvp;
        }
        break;
      }
      case 1151586026: {
        if(tag.equals("layout/layout_item_team_0")) {
          return com.dornelix.seqhack.R.layout.layout_item_team;
        }
        break;
      }
      case -938421690: {
        if(tag.equals("layout/item_team_member_0")) {
          return com.dornelix.seqhack.R.layout.item_team_member;
        }
        break;
      }
      case -1084396692: {
        if(tag.equals("layout/layout_items_invites_0")) {
          return com.dornelix.seqhack.R.layout.layout_items_invites;
        }
        break;
      }
      case 1839188225: {
        if(tag.equals("layout/layout_item_team_member_detail_0")) {
          return com.dornelix.seqhack.R.layout.layout_item_team_member_detail;
        }
        break;
      }
    }
    // 0 is the "no layout" result. Android resource ids are nonzero, so 0 cannot be mistaken for a
    // real layout, and passing it to getDataBinder yields null.
    return 0;
  }

  /**
   * Returns the variable name stored at index id of InnerBrLookup.sKeys, so the id is simply a
   * position in that array. With the 23 entries shown, id 0 gives "_all", id 22 gives "viewModel",
   * and id 23 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // The range check returns null for out-of-range ids instead of letting the array access throw
    // ArrayIndexOutOfBoundsException. The upper bound is read from the array's length, so it
    // adjusts when entries are added.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the array in a nested static class means it is initialised only when
   * convertBrIdToString first touches InnerBrLookup, under the JVM's class-initialisation rules.
   * The other lookups never load it.
   */
  private static class InnerBrLookup {
    /**
     * Position is meaning: each name's index is the numeric id that convertBrIdToString accepts.
     * Entries run in alphabetical order after "_all" at index 0. Inserting or removing a name
     * shifts every later index, so any id held elsewhere would then resolve to a different name.
     */
    static String[] sKeys = {
      "_all", 
      "actionDescription", 
      "actionName", 
      "addTeamMemberItemViewModel", 
      "agenda", 
      "alpha", 
      "interest", 
      "isEnabled", 
      "memberName", 
      "memberSkills", 
      "name", 
      "place", 
      "sectionHeader", 
      "selected", 
      "skills", 
      "status", 
      "teamMemberItemViewModel", 
      "timeSlot", 
      "track", 
      "trackDescription", 
      "trackImage", 
      "trackName", 
      "viewModel"};
  }
}
