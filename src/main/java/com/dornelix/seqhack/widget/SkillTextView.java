/*
 * Shows one skill as a removable tag: setSkill sets the text with a delete icon, and removeSkill
 * clears both. setTouchListener installs the caller's touch handler on the view. The constructors
 * only pass through to TextView; the four-argument one needs API 21.
 */
package com.dornelix.seqhack.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dornelix.seqhack.R;

public class SkillTextView extends TextView {


  private OnTouchListener touchListener;

  public SkillTextView(Context context) {
    super(context);
  }

  public SkillTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SkillTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public SkillTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void setTouchListener(OnTouchListener touchListener) {
    this.touchListener = touchListener;
    setOnTouchListener(this.touchListener);
  }

  public void setSkill(String text) {

    setText(text);
    // The four slots are left, top, right and bottom, and 0 leaves a slot empty, so only the right
    // side shows the icon, at its intrinsic size.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delete_tags_white, 0);
  }

  public void removeSkill() {
    setText("");
    // Emptying the right slot as well removes the icon together with the text.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }
}
