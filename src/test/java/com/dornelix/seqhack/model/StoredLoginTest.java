/*
 * Checks the local store for the signed-in user and tokens. Saving a new user or new tokens
 * replaces the old row instead of adding one, and updating the loaded user writes back to the same
 * row. Both tests read only through the User and Authentication statics.
 */
package com.dornelix.seqhack.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The signed-in user and the tokens, kept through the ActiveAndroid replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredLoginTest {

    @Test
    public void aNewLoginReplacesTheStoredUserAndTokens() {
        assertFalse(User.userExists());
        assertNull(Authentication.getDetails());

        // The first user had a requestCount of 2 and the second save sets none; afterwards the
        // count reads 0 and teamId is null, so nothing carried over from the first row.
        User.saveDetails(new User.Builder().setEmail("a@example.com").setUserId("u1").setRequestCount(2).create());
        Authentication.saveDetails("access1", "refresh1");
        User.saveDetails(new User.Builder().setEmail("b@example.com").setUserId("u2").create());
        Authentication.saveDetails("access2", "refresh2");

        assertTrue(User.userExists());
        assertEquals("b@example.com", User.getUser().email);
        assertEquals(0, User.getUser().requestCount);
        assertNull(User.getUser().teamId);
        // getTokenString puts "Bearer " in front of the stored access token.
        assertEquals("Bearer access2", Authentication.getDetails().getTokenString());
        assertEquals("refresh2", Authentication.getDetails().refreshToken);
    }

    @Test
    public void updatingTheLoadedUserChangesItsOwnRow() {
        User.saveDetails(new User.Builder().setEmail("a@example.com").create());
        User user = User.getUser();
        user.teamId = "t1";
        user.requestCount = 3;
        User.updateDetails(user);

        assertEquals("t1", User.getUser().teamId);
        assertEquals(3, User.getUser().requestCount);
        // clearTable removes the stored user, so userExists turns false.
        User.clearTable();
        assertFalse(User.userExists());
    }
}
