/*
 * Stores the current access and refresh tokens as one ActiveAndroid row and builds the bearer
 * string from that row.
 */
package com.dornelix.seqhack.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

@Table(name = "Authentication")
public class Authentication extends Model {
    @Column(name = "access_token")
    public String accessToken;
    @Column(name = "refresh_token")
    public String refreshToken;

    private static final String TOKEN_PREFIX = "Bearer ";

    public static boolean detailExists() {
        return new Select().from(Authentication.class).exists();
    }

    public static Authentication getDetails() {
        return new Select()
                .from(Authentication.class)
                .executeSingle();
    }

    /**
     * Clears the table before inserting, so the table keeps just this row and getDetails'
     * executeSingle returns the newest tokens. LoginViewModel calls this after each successful
     * token exchange.
     */
    public static void saveDetails(String accessToken, String refreshToken) {
        clearTable();
        Authentication authentication = new Authentication();
        authentication.accessToken = accessToken;
        authentication.refreshToken = refreshToken;
        authentication.save();
    }

    public static void clearTable() {
        new Delete().from(Authentication.class).execute();
    }

    /**
     * Example: an accessToken of "abc" gives "Bearer abc".
     */
    public String getTokenString() {
        return TOKEN_PREFIX + accessToken;
    }
}
