/*
 * Turns one team member's details into ordered rows for a profile screen. Each row has a display
 * string, an icon taken from a resource array, and flags for link, call and message buttons. The
 * POS_ constants tag each row and index its icon, and the generalProfileView argument decides
 * whether the mobile row appears.
 */
package com.dornelix.seqhack.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.dornelix.seqhack.R;
import com.dornelix.seqhack.utilities.RsvpStatus;
import com.dornelix.seqhack.utilities.StringUtility;

import java.util.ArrayList;

public class TeamMemberDetailItemModel {
    /**
     * Shown in the skills row when the member's skills are null or empty.
     */
    public static final String DEFAULT_SKILLS = "--";
    /**
     * Each constant is both the row's tag and its index into array_team_member_detail, so that
     * array must keep this order.
     */
    public static final int POS_KIND = 0;
    public static final int POS_LINKED_IN = 1;
    public static final int POS_GITHUB = 2;
    public static final int POS_SKILLS = 3;
    public static final int POS_STATE = 4;
    public static final int POS_ORGANIZATION = 5;
    public static final int POS_EXPERIENCE = 6;
    public static final int POS_MOBILE = 7;
    public static final int POS_RSVP = 8;
    private int position;
    private String title;
    private int imageResource;
    private boolean showLinkIcon;
    private boolean showCallIcon;
    private boolean showMessageIcon;

    public TeamMemberDetailItemModel(int position, String title, int imageResource, boolean showLinkIcon, boolean showCallIcon, boolean showMessageIcon) {
        this.position = position;
        this.title = title;
        this.imageResource = imageResource;
        this.showLinkIcon = showLinkIcon;
        this.showCallIcon = showCallIcon;
        this.showMessageIcon = showMessageIcon;
    }

    /**
     * Rows are added in a fixed order. Kind, skills, state, organization, experience and RSVP are
     * always present; LinkedIn and GitHub appear only when non-empty, and mobile only when
     * generalProfileView is false. That gives 6 to 9 rows: a member with no URLs seen in the
     * general view yields 6.
     */
    public static ArrayList<TeamMemberDetailItemModel> getTeamMemberDetail(Context context, TeamMemberDetailsModel teamMemberDetailsModel, boolean generalProfileView) {
        ArrayList<TeamMemberDetailItemModel> teamMemberDetailModelArrayList = new ArrayList<>();
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.array_team_member_detail);
        teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_KIND, StringUtility.toTitleCase(teamMemberDetailsModel.getKind()), obtainTypedArray.getResourceId(POS_KIND, 0), false, false, false));
        // linkedin url
        if (!TextUtils.isEmpty(teamMemberDetailsModel.getLinkedInUrl())) {
            // Only the two URL rows set the link flag.
            teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_LINKED_IN, teamMemberDetailsModel.getLinkedInUrl(), obtainTypedArray.getResourceId(POS_LINKED_IN, 0), true, false, false));
        }
        // github url

        if (!TextUtils.isEmpty(teamMemberDetailsModel.getGithubUrl())) {
            teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_GITHUB, teamMemberDetailsModel.getGithubUrl(), obtainTypedArray.getResourceId(POS_GITHUB, 0), true, false, false));
        }
        // skills
        String skills = TextUtils.isEmpty(teamMemberDetailsModel.getSkills()) ? DEFAULT_SKILLS : StringUtility.toTitleCase(teamMemberDetailsModel.getSkills());
        teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_SKILLS, skills, obtainTypedArray.getResourceId(POS_SKILLS, 0), false, false, false));
        // state
        teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_STATE, StringUtility.toTitleCase(teamMemberDetailsModel.getState()), obtainTypedArray.getResourceId(POS_STATE, 0), false, false, false));
        // org name
        teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_ORGANIZATION, StringUtility.toTitleCase(teamMemberDetailsModel.getOrganization()), obtainTypedArray.getResourceId(POS_ORGANIZATION, 0), false, false, false));
        // experience
        try {
            // A value like "3" parses and picks the plural form; a value like "3-5", an empty
            // string or null throws NumberFormatException and takes the catch branch.
            Integer experienceInInt = Integer.parseInt(teamMemberDetailsModel.getExperienceInYears());
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_EXPERIENCE, context.getResources().getQuantityString(R.plurals.experienceInYears,
                    experienceInInt, experienceInInt), obtainTypedArray.getResourceId(POS_EXPERIENCE, 0), false, false, false));
        } catch (NumberFormatException ex) {
            // Uses the unparsed text as it stands in a format string, so any experience value
            // still produces a row.
            String experienceString = String.format(context.getString(R.string.string_experience_years), teamMemberDetailsModel.getExperienceInYears());
            teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_EXPERIENCE,
                    experienceString, obtainTypedArray.getResourceId(POS_EXPERIENCE, 0), false, false, false));
        }
        //mobile number and call button
        if (!generalProfileView) {
            // The call and message icons are shown only when the model's isAdmin() is true;
            // otherwise the number appears without buttons.
            if (teamMemberDetailsModel.isAdmin()) {
                teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_MOBILE, teamMemberDetailsModel.getMobile(), obtainTypedArray.getResourceId(POS_MOBILE, 0), false, true, true));
            } else {
                teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_MOBILE, teamMemberDetailsModel.getMobile(), obtainTypedArray.getResourceId(POS_MOBILE, 0), false, false, false));
            }
        }
        // rsvp
        teamMemberDetailModelArrayList.add(new TeamMemberDetailItemModel(POS_RSVP, RsvpStatus.getDisplayValue(context, teamMemberDetailsModel.getRsvpStatus()), obtainTypedArray.getResourceId(POS_RSVP, 0), false, false, false));

        // Recycled only after the RSVP row, the last read from the array.
        obtainTypedArray.recycle();
        return teamMemberDetailModelArrayList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public boolean isShowLinkIcon() {
        return showLinkIcon;
    }

    public void setShowLinkIcon(boolean showLinkIcon) {
        this.showLinkIcon = showLinkIcon;
    }

    public boolean isShowCallIcon() {
        return showCallIcon;
    }

    public void setShowCallIcon(boolean showCallIcon) {
        this.showCallIcon = showCallIcon;
    }

    public boolean isShowMessageIcon() {
        return showMessageIcon;
    }

    public void setShowMessageIcon(boolean showMessageIcon) {
        this.showMessageIcon = showMessageIcon;
    }

}
