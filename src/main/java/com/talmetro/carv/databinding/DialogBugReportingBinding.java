/*
 * Binds the dialog_bug_reporting layout, a LinearLayout with five MaterialButtons, to one holder
 * so callers can reach each button as a field instead of searching by ID. inflate creates the view
 * tree and passes it to bind. bind checks the buttons one by one in declaration order and fails
 * fast on the first one that is absent, naming it in the exception. A returned holder therefore
 * always has every button field set, and its getRoot is the view that was bound.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;

/**
 * Fields are assigned once in the private constructor, which is reached only after all five
 * lookups succeed, so no caller ever sees a partly bound holder.
 */
public final class DialogBugReportingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonReportIssue;

  @NonNull
  public final MaterialButton buttonRequestedByTeam;

  @NonNull
  public final MaterialButton buttonSuggestImprovement;

  @NonNull
  public final MaterialButton buttonTesterFeedback;

  private DialogBugReportingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonReportIssue,
      @NonNull MaterialButton buttonRequestedByTeam,
      @NonNull MaterialButton buttonSuggestImprovement,
      @NonNull MaterialButton buttonTesterFeedback) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonReportIssue = buttonReportIssue;
    this.buttonRequestedByTeam = buttonRequestedByTeam;
    this.buttonSuggestImprovement = buttonSuggestImprovement;
    this.buttonTesterFeedback = buttonTesterFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBugReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent layout params; the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBugReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the new root instead of the parent. The parent only supplies
    // layout params until addView runs below, and addView needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bug_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBugReportingBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported. If both button_report_issue and
    // button_tester_feedback are absent, only button_report_issue appears in the message, because
    // the first break ends the search.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_report_issue;
      MaterialButton buttonReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportIssue == null) {
        break missingId;
      }

      id = R.id.button_requested_by_team;
      MaterialButton buttonRequestedByTeam = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestedByTeam == null) {
        break missingId;
      }

      id = R.id.button_suggest_improvement;
      MaterialButton buttonSuggestImprovement = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestImprovement == null) {
        break missingId;
      }

      id = R.id.button_tester_feedback;
      MaterialButton buttonTesterFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonTesterFeedback == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to this layout's root type; a root of a different type
      // fails here with ClassCastException, not with the missing-view error.
      return new DialogBugReportingBinding((LinearLayout) rootView, buttonCancel, buttonReportIssue,
          buttonRequestedByTeam, buttonSuggestImprovement, buttonTesterFeedback);
    }
    // The message uses the resource name, in the form "com.talmetro.carv:id/button_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
