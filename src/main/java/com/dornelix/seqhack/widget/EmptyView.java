package com.dornelix.seqhack.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornelix.seqhack.R;

/**
 * Shown in place of a list or screen that has nothing to show: a message from the layout's
 * android:text.
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView message = new TextView(context);
        message.setId(R.id.empty_view_message);
        message.setGravity(Gravity.CENTER);
        message.setText(a.getText(0));
        a.recycle();
        addView(message);
    }
}
