package com.dornelix.seqhack.utilities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * Dialogue fragment to display dialog Use newInstance factory method to create an instance of this
 * fragment.
 */

public class SeqHackDialogFragment extends DialogFragment {

  /**
   * Bundle keys for the title, the message, the positive button text and the negative button text.
   * Keeping these in the arguments lets them survive the fragment being recreated.
   */
  private static final String ARG_TITLE = "param1";
  private static final String ARG_MESSAGE = "param2";
  private static final String ARG_POSITIVE_BUTTON_TEXT = "param3";
  private static final String ARG_NEGATIVE_BUTTON_TEXT = "param4";

  /**
   * False once a dialog is built and true after it is cancelled or dismissed, so callers can check
   * whether the dialog they showed has closed.
   */
  public boolean isDismiss;
  /**
   * Listeners are not stored in the arguments. A fragment recreated by the system has none, and
   * its buttons only close the dialog.
   */
  private DialogInterface.OnClickListener positiveClickListener;
  private DialogInterface.OnClickListener negativeClickListener;
  private String title;
  private String message;
  /**
   * These defaults apply only when there are no arguments. Otherwise onCreate replaces them with
   * getString, which returns null for a missing key.
   */
  private String positiveButtonText = "OK";
  private String negativeButtonText = "CANCEL";

  /**
   * The framework recreates fragments through this no-argument constructor, so all state must come
   * from the arguments.
   */
  public SeqHackDialogFragment() {
    // Required empty public constructor
  }

  /**
   * @param title title of the dialog
   * @param message message to be displayed in the dialog
   * @param positiveBtnText text to be displayed on positive click
   * @param negativeBtnText text to be displayed on negative click
   * @return A new instance of fragment SeqHackDialogFragment.
   */
  public static SeqHackDialogFragment newInstance(
      String title, String message, String positiveBtnText, String negativeBtnText) {
    SeqHackDialogFragment fragment = new SeqHackDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_MESSAGE, message);

    // Blank button text is not stored, so onCreate reads null for it and that button is left out
    // of the dialog.
    if (!TextUtils.isEmpty(positiveBtnText)) {
      args.putString(ARG_POSITIVE_BUTTON_TEXT, positiveBtnText);
    }

    if (!TextUtils.isEmpty(negativeBtnText)) {
      args.putString(ARG_NEGATIVE_BUTTON_TEXT, negativeBtnText);
    }

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      title = getArguments().getString(ARG_TITLE);
      message = getArguments().getString(ARG_MESSAGE);

      positiveButtonText = getArguments().getString(ARG_POSITIVE_BUTTON_TEXT);
      negativeButtonText = getArguments().getString(ARG_NEGATIVE_BUTTON_TEXT);
    }
  }

  /**
   * Creates Dialog fragment
   *
   * @param savedInstanceState previous saved instance of Dialog
   */
  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(title).setMessage(message);

    // A button is added only when its text is non-empty.
    if (!TextUtils.isEmpty(positiveButtonText)) {
      builder.setPositiveButton(positiveButtonText, positiveClickListener);
    }
    if (!TextUtils.isEmpty(negativeButtonText)) {
      builder.setNegativeButton(negativeButtonText, negativeClickListener);
    }

    // Reset on every build, so a dialog shown again is reported as open.
    isDismiss = false;
    return builder.create();
  }

  /**
   * set Listener on positive Button click
   *
   * @param positiveClickListener positive button click listener
   */
  public void setPositiveClickListener(DialogInterface.OnClickListener positiveClickListener) {
    this.positiveClickListener = positiveClickListener;
  }

  /**
   * set Listener on negative Button click
   *
   * @param negativeClickListener negative button click listener
   */
  public void setNegativeClickListener(DialogInterface.OnClickListener negativeClickListener) {
    this.negativeClickListener = negativeClickListener;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    isDismiss = true;
    super.onCancel(dialog);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    isDismiss = true;
    super.onDismiss(dialog);
  }
}
