/*
 * A dialog fragment that only forwards onCreate to DialogFragment and adds no behavior of its own.
 */
package com.dornelix.seqhack.registration;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

public class TshirtSizePicker extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
