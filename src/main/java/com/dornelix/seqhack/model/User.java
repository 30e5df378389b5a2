/*
 * Stores the signed-in user's profile as one ActiveAndroid row and offers a Builder for putting
 * one together from partial data. saveDetails replaces any existing row. updateDetails saves the
 * given instance without clearing first, which suits an instance loaded through getUser.
 */
package com.dornelix.seqhack.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

@Table(name = "User")
public class User extends Model {
    @Column(name = "team_name")
    public String teamName;
    @Column(name = "user_id")
    public String userId;
    @Column(name = "name")
    public String name;
    @Column(name = "email")
    public String email;
    @Column(name = "team_id")
    public String teamId;
    @Column(name = "kind")
    public String kind;
    /**
     * An int column, so a user built without setRequestCount stores 0.
     */
    @Column(name = "requestCount")
    public int requestCount;

    public static boolean userExists() {
        return new Select().from(User.class).exists();
    }

    public static User getUser() {
        return new Select()
                .from(User.class)
                .executeSingle();
    }

    /**
     * Clearing first keeps the table to this one row, which getUser's executeSingle depends on to
     * return the current user.
     */
    public static void saveDetails(User user) {
        clearTable();
        user.save();
    }

    public static void updateDetails(User user) {
        user.save();
    }

    public static void clearTable() {
        new Delete().from(User.class).execute();
    }

    /**
     * Fields left unset stay null, and requestCount stays 0. LoginViewModel sets only the email
     * when the token carries no user.
     */
    public static class Builder {
        private String teamName;
        private String userId;
        private String name;
        private String email;
        private String teamId;
        private String kind;
        private int requestCount;

        public Builder() {
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }


        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setKind(String kind) {
            this.kind = kind;
            return this;
        }

        public Builder setTeamName(String teamName) {
            this.teamName = teamName;
            return this;
        }

        public Builder setRequestCount(int requestCount) {
            this.requestCount = requestCount;
            return this;
        }

        /**
         * Copies every builder field into a new User that is not saved; nothing reaches the table
         * until saveDetails or updateDetails is called.
         */
        public User create() {
            User user = new User();
            user.email = this.email;
            user.teamId = this.teamId;
            user.userId = this.userId;
            user.name = this.name;
            user.teamName = this.teamName;
            user.kind = this.kind;
            user.requestCount = this.requestCount;
            return user;
        }
    }
}
