package com.dornelix.seqhack.utilities;

import android.util.Patterns;

/**
 * Checks of what the user types before it is sent.
 */
public class Verify {

    public static boolean email(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The one-time code is six digits.
     */
    public static boolean otp(String otp) {
        return otp != null && otp.trim().matches("[0-9]{6}");
    }
}
