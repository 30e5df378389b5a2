/*
 * An immutable value holder: the constructor stores fourteen values in final fields, and the
 * getters hand them back unchanged, with no checks or parsing. Every field except the two flags is
 * a String, so callers must keep the constructor's argument order exactly.
 */
package com.dornelix.seqhack.model;

/**
 * One participant's profile as the member-detail screen shows it, with who is looking at it.
 */
public class TeamMemberDetailsModel {
    private final String userId;
    private final String name;
    private final String email;
    private final String kind;
    private final String linkedInUrl;
    private final String githubUrl;
    private final String skills;
    private final String state;
    private final String organization;
    /**
     * Kept as text; nothing here parses it, so a value that is not a number passes through
     * unchanged.
     */
    private final String experienceInYears;
    private final String mobile;
    /**
     * Stored as received; no set of allowed values is checked here.
     */
    private final String rsvpStatus;
    private final boolean isAdmin;
    private final boolean isLoggedInUser;

    /**
     * Twelve String parameters in a row: swapping two of them, for example email and kind, still
     * compiles and silently puts each value in the other's field.
     */
    public TeamMemberDetailsModel(String userId, String name, String email, String kind, String linkedInUrl,
                                  String githubUrl, String skills, String state, String organization,
                                  String experienceInYears, String mobile, String rsvpStatus, boolean isAdmin,
                                  boolean isLoggedInUser) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.kind = kind;
        this.linkedInUrl = linkedInUrl;
        this.githubUrl = githubUrl;
        this.skills = skills;
        this.state = state;
        this.organization = organization;
        this.experienceInYears = experienceInYears;
        this.mobile = mobile;
        this.rsvpStatus = rsvpStatus;
        // The two flags come last, after the twelve strings.
        this.isAdmin = isAdmin;
        this.isLoggedInUser = isLoggedInUser;
    }

    public String getEmail() {
        return email;
    }

    public String getKind() {
        return kind;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public String getGithubUrl() {
        return githubUrl;
    }

    public String getSkills() {
        return skills;
    }

    public String getState() {
        return state;
    }

    public String getOrganization() {
        return organization;
    }

    public String getExperienceInYears() {
        return experienceInYears;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRsvpStatus() {
        return rsvpStatus;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
