/*
 * Collects a participant's registration form fields, lets Gson serialize them by their JSON keys,
 * and carries them between components as a Parcelable. The full constructor fills every field at
 * once. The Parcel constructor and writeToParcel move the same sixteen values in one fixed order.
 * isValid chains the single-field checks with short-circuit AND, so it stops at the first check
 * that fails. The single-field checks are public, so a form can test and flag each field on its
 * own.
 */
package com.dornelix.seqhack.parser;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A participant's registration form, as sent to the server, with the checks the form runs on it.
 */
public class Participant implements Parcelable {

    @Expose
    @SerializedName("tshirt_size")
    private String tshirtSize;

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("employer")
    private String employer;

    /**
     * Held as text, so isExperienceValid checks only that it is non-empty, not that it is a number
     * or in any range.
     */
    @Expose
    @SerializedName("experience_in_years")
    private String experienceInYears;

    @Expose
    @SerializedName("github")
    private String github;

    @Expose
    @SerializedName("linkedin")
    private String linkedIn;

    @Expose
    @SerializedName("skills")
    private String skills;

    /**
     * A primitive, so it defaults to false, and it travels in the parcel as one byte rather than a
     * string.
     */
    @Expose
    @SerializedName("is_developer")
    private boolean isDeveloper;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("team_id")
    private String teamId;

    public Participant() {
    }

    /**
     * Arguments follow the field declaration order. Many neighbouring parameters are strings, so
     * swapped arguments still compile and silently fill the wrong fields.
     */
    public Participant(String tshirtSize, String id, String name, String email, String mobile, String state, String country, String kind, String employer, String experienceInYears, String github, String linkedIn, String skills, boolean isDeveloper, String gender, String teamId) {
        this.tshirtSize = tshirtSize;
        this.id = id;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.state = state;
        this.country = country;
        this.kind = kind;
        this.employer = employer;
        this.experienceInYears = experienceInYears;
        this.github = github;
        this.linkedIn = linkedIn;
        this.skills = skills;
        this.isDeveloper = isDeveloper;
        this.gender = gender;
        this.teamId = teamId;
    }

    /**
     * Reads in the order writeToParcel writes. isDeveloper sits between skills and gender as a
     * byte, so reading it as a string would shift every later value.
     */
    protected Participant(Parcel in) {
        this.tshirtSize = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.state = in.readString();
        this.country = in.readString();
        this.kind = in.readString();
        this.employer = in.readString();
        this.experienceInYears = in.readString();
        this.github = in.readString();
        this.linkedIn = in.readString();
        this.skills = in.readString();
        this.isDeveloper = in.readByte() != 0;
        this.gender = in.readString();
        this.teamId = in.readString();
    }

    public String getTshirtSize() {
        return tshirtSize;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getState() {
        return state;
    }

    public String getKind() {
        return kind;
    }

    public String getEmployer() {
        return employer;
    }

    public String getExperienceInYears() {
        return experienceInYears;
    }

    public String getGithub() {
        return github;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getSkills() {
        return skills;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Every required field is filled and every field has a valid form.
     */
    public boolean isValid() {
        // Email, country, kind, teamId and isDeveloper play no part in the result. The mobile
        // number is checked twice: !isMobileNumberEmpty rejects null or "", then
        // isMobileNumberValid requires the exact digit pattern. For example, "98765" passes the
        // first check and fails the second.
        return isNameValid() && isGenderValid() && !isMobileNumberEmpty() && isStateValid() && isEmployerValid()
                && isExperienceValid() && isSkillsValid() && isTshirtSizeValid() && isMobileNumberValid()
                && isProfileUrlValid() && isLinkedInUrlValid();
    }

    public boolean isNameValid() {
        // TextUtils.isEmpty treats null and "" as empty but not whitespace, so a name of " "
        // passes.
        return !TextUtils.isEmpty(name);
    }

    public boolean isGenderValid() {
        return !TextUtils.isEmpty(gender);
    }

    /**
     * Reads the other way from its neighbours: true means the number is missing, so callers negate
     * it.
     */
    public boolean isMobileNumberEmpty() {
        return TextUtils.isEmpty(mobile);
    }

    /**
     * Ten digits.
     */
    public boolean isMobileNumberValid() {
        // matches needs the whole string to fit the pattern: "9876543210" passes, while
        // "+919876543210" and "98765 43210" fail. The null test comes first because calling
        // matches on null would throw.
        return mobile != null && mobile.matches("[0-9]{10}");
    }

    public boolean isStateValid() {
        return !TextUtils.isEmpty(state);
    }

    public boolean isEmployerValid() {
        return !TextUtils.isEmpty(employer);
    }

    public boolean isExperienceValid() {
        return !TextUtils.isEmpty(experienceInYears);
    }

    public boolean isSkillsValid() {
        return !TextUtils.isEmpty(skills);
    }

    public boolean isTshirtSizeValid() {
        return !TextUtils.isEmpty(tshirtSize);
    }

    /**
     * The profile link is optional; when given it must be a web address.
     */
    public boolean isProfileUrlValid() {
        // An empty or null link passes. Otherwise the whole string must match Android's WEB_URL
        // pattern, so "example.com/abc" matches while "not a url" does not.
        return TextUtils.isEmpty(github) || Patterns.WEB_URL.matcher(github).matches();
    }

    /**
     * The LinkedIn link is optional; when given it must be a web address on linkedin.com.
     */
    public boolean isLinkedInUrlValid() {
        // Both the URL pattern and a plain substring test must hold. "linkedin.com/in/abc" passes,
        // and "example.com/abc" fails the substring test. The test is case-sensitive, so
        // "LinkedIn.com" fails.
        return TextUtils.isEmpty(linkedIn)
                || (Patterns.WEB_URL.matcher(linkedIn).matches() && linkedIn.contains("linkedin.com"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tshirtSize);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.state);
        dest.writeString(this.country);
        dest.writeString(this.kind);
        dest.writeString(this.employer);
        dest.writeString(this.experienceInYears);
        dest.writeString(this.github);
        dest.writeString(this.linkedIn);
        dest.writeString(this.skills);
        // Written as 1 or 0 in this position; the reader turns any non-zero byte back into true.
        dest.writeByte(this.isDeveloper ? (byte) 1 : (byte) 0);
        dest.writeString(this.gender);
        dest.writeString(this.teamId);
    }

    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel source) {
            return new Participant(source);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };
}
