package com.dornelix.seqhack;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava asks the system class loader for Android's Build.VERSION, which under Robolectric is the
 * plain android-all jar that cannot run; this answers with the SDK that Robolectric runs, as a
 * device would.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
