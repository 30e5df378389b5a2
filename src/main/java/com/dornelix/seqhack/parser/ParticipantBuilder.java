/*
 * Collects profile fields and builds a Participant from them in one call. Most string setters
 * lowercase their input before storing it, so setSkills("Java,Kotlin") stores "java,kotlin";
 * setState, setCountry and setTeamId store values as given. Fields never set stay null, and
 * isDeveloper defaults to false.
 */
package com.dornelix.seqhack.parser;

public class ParticipantBuilder {

    private String id;
    private String name;
    private String email;
    private String mobile;
    private String state;
    private String country;
    private String kind;
    private String employer;
    private String experienceInYears;
    private String github;
    private String linkedIn;
    private String skills;
    private boolean isDeveloper;
    private String gender;
    private String tshirtSize;
    private String teamId;

    /**
     * Lowercasing calls a method on the argument, so passing null to this or any other lowercasing
     * setter throws NullPointerException.
     */
    public ParticipantBuilder setTshirtSize(String tshirtSize) {
        this.tshirtSize = tshirtSize.toLowerCase();
        return this;
    }

    public ParticipantBuilder setId(String id) {
        this.id = id.toLowerCase();
        return this;
    }

    public ParticipantBuilder setName(String name) {
        this.name = name.toLowerCase();
        return this;
    }

    public ParticipantBuilder setEmail(String email) {
        this.email = email.toLowerCase();
        return this;
    }

    public ParticipantBuilder setMobile(String mobile) {
        this.mobile = mobile.toLowerCase();
        return this;
    }

    /**
     * Kept in its original case, unlike most fields.
     */
    public ParticipantBuilder setState(String state) {
        this.state = state;
        return this;
    }

    public ParticipantBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public ParticipantBuilder setKind(String kind) {
        this.kind = kind.toLowerCase();
        return this;
    }

    public ParticipantBuilder setEmployer(String employer) {
        this.employer = employer.toLowerCase();
        return this;
    }

    public ParticipantBuilder setExperienceInYears(String experienceInYears) {
        this.experienceInYears = experienceInYears.toLowerCase();
        return this;
    }

    public ParticipantBuilder setGithub(String github) {
        this.github = github.toLowerCase();
        return this;
    }

    public ParticipantBuilder setLinkedIn(String linkedIn) {
        this.linkedIn = linkedIn.toLowerCase();
        return this;
    }

    public ParticipantBuilder setSkills(String skills) {
        this.skills = skills.toLowerCase();
        return this;
    }

    public ParticipantBuilder setIsDeveloper(boolean isDeveloper) {
        this.isDeveloper = isDeveloper;
        return this;
    }

    public ParticipantBuilder setGender(String gender) {
        this.gender = gender.toLowerCase();
        return this;
    }

    /**
     * Arguments are positional, starting with tshirtSize, and must follow the order of the
     * Participant constructor exactly; swapping two String arguments would compile but mix up
     * their values. Each call creates a new Participant from the values set so far.
     */
    public Participant createParticipant() {
        return new Participant(tshirtSize, id, name, email, mobile, state, country, kind,
                employer, experienceInYears, github, linkedIn, skills, isDeveloper, gender, teamId);
    }

    /**
     * Stored as given, including null.
     */
    public ParticipantBuilder setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }
}
