package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;

/**
 * Binds fragment_membership_activation: the code input, its error line, the activate button
 * with the progress bar laid over it, and the help link.
 */
public final class FragmentMembershipActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonActivate;

  @NonNull
  public final EditText edittextCodeInput;

  @NonNull
  public final ProgressBar progressbarLoadingIndicator;

  @NonNull
  public final TextView textviewCodeInputError;

  @NonNull
  public final TextView textviewHelp;

  private FragmentMembershipActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonActivate, @NonNull EditText edittextCodeInput,
      @NonNull ProgressBar progressbarLoadingIndicator, @NonNull TextView textviewCodeInputError,
      @NonNull TextView textviewHelp) {
    this.rootView = rootView;
    this.buttonActivate = buttonActivate;
    this.edittextCodeInput = edittextCodeInput;
    this.progressbarLoadingIndicator = progressbarLoadingIndicator;
    this.textviewCodeInputError = textviewCodeInputError;
    this.textviewHelp = textviewHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_membership_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_activate;
      MaterialButton buttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.edittext_code_input;
      EditText edittextCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextCodeInput == null) {
        break missingId;
      }

      id = R.id.progressbar_loading_indicator;
      ProgressBar progressbarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.textview_code_input_error;
      TextView textviewCodeInputError = ViewBindings.findChildViewById(rootView, id);
      if (textviewCodeInputError == null) {
        break missingId;
      }

      id = R.id.textview_help;
      TextView textviewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp == null) {
        break missingId;
      }

      return new FragmentMembershipActivationBinding((ConstraintLayout) rootView, buttonActivate,
          edittextCodeInput, progressbarLoadingIndicator, textviewCodeInputError, textviewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
