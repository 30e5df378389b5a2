package com.dornelix.seqhack.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornelix.seqhack.R;

public class FormField extends RelativeLayout implements View.OnClickListener {

  /**
   * getResourceId returns this sentinel when no image attribute is given, and onFinishInflate then
   * hides the image with GONE.
   */
  private static final int RESOURCE_DEFAULT = -1;
  private static final int MAX_LENGTH_DEFAULT = -1;
  private static final String PREFIX_WEB_URL = "https://";
  private static final String ACCEPTED_DIGITS = "0123456789";
  private String label;
  private String text;

  @BindView(R.id.form_label)
  TextView fieldLabel;

  @BindView(R.id.form_value)
  TextView fieldValue;

  @BindView(R.id.form_image)
  ImageView fieldImage;

  @BindView(R.id.form_image_overlay_text)
  TextView badge;

  private int imageResource;
  private boolean isEditable;
  private boolean isWebUrl;
  private int maxLength;
  private Context context;
  private boolean multiline;
  private boolean isDigitsOnly;

  public FormField(Context context, AttributeSet attrs) {
    super(context, attrs);
    isEditable = true;
    this.context = context;

    initializeView(context, attrs);
  }

  /**
   * The attributes are read before inflating because isEditable decides which layout is inflated.
   * The TypedArray is recycled as soon as the values are copied out.
   */
  private void initializeView(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormField);

    label = a.getString(R.styleable.FormField_ffa_label);
    text = a.getString(R.styleable.FormField_ffb_hint);
    imageResource = a.getResourceId(R.styleable.FormField_ffc_image, RESOURCE_DEFAULT);
    isEditable = a.getBoolean(R.styleable.FormField_ffd_editable, true);
    maxLength = a.getInteger(R.styleable.FormField_ffe_maxLength, MAX_LENGTH_DEFAULT);
    isWebUrl = a.getBoolean(R.styleable.FormField_fff_webUrl, false);
    isDigitsOnly = a.getBoolean(R.styleable.FormField_ffg_digitsOnly, false);
    multiline = a.getBoolean(R.styleable.FormField_ffh_multiline, false);

    a.recycle();

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(
        (isEditable) ? R.layout.layout_form_field_editable : R.layout.layout_form_field, this);

    // Editable rows and web-URL rows both route clicks to onClick. A read-only row that is not a
    // URL gets no listener here.
    if (isEditable) {
      setOnClickListener(this);
    }

    if (isWebUrl) {
      setOnClickListener(this);
    }
  }

  /**
   * Called after a view and its children have been inflated from XML and {@linkplain #onFinishInflate()} be called on the child views
   * View lookup performed
   * initialize variable text views
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    // Single-line fields get a plain text type with no suggestions. Multiline fields keep whatever
    // input type the inflated layout declares.
    if (!multiline) {
      fieldValue.setInputType(
          InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
    }

    if (label != null) {
      fieldLabel.setText(label);
    }

    if (text != null) {
      fieldValue.setHint(text);
    }

    if (maxLength != MAX_LENGTH_DEFAULT) {
      setMaxLength(maxLength);
    }

    if (imageResource != RESOURCE_DEFAULT) {
      fieldImage.setImageResource(imageResource);
      fieldImage.setVisibility(VISIBLE);
    } else {
      fieldImage.setVisibility(GONE);
    }

    if (isWebUrl) {
      fieldValue.setOnFocusChangeListener(
          new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
              if (hasFocus && isWebUrl && TextUtils.isEmpty(fieldValue.getText())) {

                fillWebUrlPrefix();
              } else if (!hasFocus
                  && isWebUrl
                  && !TextUtils.isEmpty(fieldValue.getText())) {
                if (((EditText) v).getText().toString().equalsIgnoreCase(PREFIX_WEB_URL)) {
                  ((EditText) v).setText("");
                }
              }
            }
          });
    }

    // Applied after the input type above, because setting an input type installs its own key
    // listener and would replace the digits-only one.
    if (isDigitsOnly) {
      setAcceptedDigits(ACCEPTED_DIGITS);
    }
  }

  public void setText(String text) {
    fieldValue.setText(text);
  }

  public void setHintText(String text) {
    fieldValue.setHint(text);
  }

  public void setImage(@DrawableRes int drawableID) {
    fieldImage.setImageResource(drawableID);
  }

  public void setOnImageClickListener(View.OnClickListener onClickListener) {
    fieldImage.setClickable(true);
    fieldImage.setOnClickListener(onClickListener);
  }

  public String getLabel() {
    return fieldLabel.getText().toString();
  }

  public void setLabel(String label) {
    fieldLabel.setText(label);
  }

  public String getValue() {

    if (isWebUrl
        && fieldValue.getText().toString().equalsIgnoreCase(PREFIX_WEB_URL)) {
      fieldValue.setText("");
    }
    return fieldValue.getText().toString();
  }

  public String[] getValues() {
    /*UnimplementedCode*/
    String temp = fieldValue.getText().toString();
    if (!TextUtils.isEmpty(temp)) {
      temp.split(",");
    }
    return null;
  }

  /**
   * Replaces every existing input filter on the value with this single length filter.
   */
  public void setMaxLength(int length) {
    fieldValue.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
  }

  public void setBadge(String badgeNumber) {
    badge.setText(badgeNumber);
  }

  public void hideImage() {
    fieldImage.setVisibility(INVISIBLE);
  }

  public void showImage() {
    fieldImage.setVisibility(VISIBLE);
  }

  public void setCursorVisible(boolean cursor) {
    fieldValue.setCursorVisible(cursor);
  }

  public void setSoftInputEnabled(boolean enabled) {
    fieldValue.setFocusable(enabled);
    fieldValue.setFocusableInTouchMode(enabled);
    fieldValue.setFocusable(enabled);
    fieldLabel.setFocusableInTouchMode(enabled);

    fieldImage.setFocusable(enabled);
    fieldImage.setFocusableInTouchMode(enabled);
  }

  /**
   * Changes only the type reported to the keyboard, so a key listener such as the digits-only one
   * stays in place.
   */
  public void setInputType(int inputType) {
    fieldValue.setRawInputType(inputType);
  }

  public void setEditTextFocusable(boolean enabled) {
    fieldValue.setFocusable(enabled);
  }

  public void setEditTextClickable(boolean enabled) {
    fieldValue.setClickable(enabled);
    fieldValue.setEnabled(enabled);
  }

  public EditText getField() {
    return (EditText) fieldValue;
  }

  /**
   * Acts only while the value field is enabled, which setEnabled and setEditTextClickable control;
   * the row itself stays clickable either way.
   */
  @Override
  public void onClick(View view) {
    if (fieldValue.isEnabled()) {
      fieldValue.requestFocus();
      InputMethodManager imm =
          (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput((EditText) fieldValue, InputMethodManager.SHOW_IMPLICIT);
      /*Logic to add https:// prefix in url*/
      if (isWebUrl && TextUtils.isEmpty(fieldValue.getText())) {

        fillWebUrlPrefix();
      }
    }
  }

  /**
   * @param min it is the minimum number of lines to be present in the multiline field
   * @param max it is maximum number of lines to be present in the multiline field
   */
  public void setLineRange(int min, int max) {
    // Replaces the single-line type set in onFinishInflate, so calling this turns a single-line
    // field into a multi-line one.
    fieldValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    fieldValue.setMinLines(min);
    fieldValue.setMaxLines(max);
  }

  /**
   * Only the value field is disabled; the label, the image and the row keep their state.
   */
  @Override
  public void setEnabled(boolean enabled) {
    fieldValue.setEnabled(enabled);
  }

  private void fillWebUrlPrefix() {

    fieldValue.setText(PREFIX_WEB_URL);
    ((EditText) fieldValue).setSelection(fieldValue.getText().length());
  }

  public boolean isDigitsOnly() {
    return this.isDigitsOnly;
  }

  /**
   * Turning digits-only off restores the no-suggestions text type, which replaces the digits key
   * listener.
   */
  public void setDigitsOnly(boolean digitOnly) {
    this.isDigitsOnly = digitOnly;
    if (digitOnly) {
      setAcceptedDigits(ACCEPTED_DIGITS);
    } else {
      fieldValue.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
    }
  }

  private void setAcceptedDigits(String digits) {
    fieldValue.setKeyListener(DigitsKeyListener.getInstance(digits));
  }
}
