/*
 * Gives typed access to the sign-up form: first name, last name, email and password fields, each
 * inside its own input layout, plus an account creation button, a plain button, a loading
 * indicator, an included separator and an inner ConstraintLayout. Unlike the other bindings here,
 * the outer root is a ScrollView, and the ConstraintLayout stored in root is a separate child
 * found by id. inflate builds the layout and binds it, and bind checks thirteen required children
 * in order and throws on the first one missing.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * This is the ScrollView that getRoot returns; it is a different view from the root field below.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ForwardButton createAccountButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailEditTextContainer;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Wrapper of the included separator layout, stored instead of the raw view.
   */
  @NonNull
  public final OrseperatorBinding orSeperator;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * An inner ConstraintLayout looked up by the id root, not the outer view returned by getRoot, so
   * changes made through it do not touch the scrolling container.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentSignupBinding(@NonNull ScrollView rootView,
      @NonNull ForwardButton createAccountButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailEditTextContainer, @NonNull Button facebookButton,
      @NonNull TextInputLayout firstNameContainer, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout lastNameContainer, @NonNull TextInputEditText lastNameEditText,
      @NonNull ProgressBar loadingIndicator, @NonNull OrseperatorBinding orSeperator,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordEditText,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.emailEditText = emailEditText;
    this.emailEditTextContainer = emailEditTextContainer;
    this.facebookButton = facebookButton;
    this.firstNameContainer = firstNameContainer;
    this.firstNameEditText = firstNameEditText;
    this.lastNameContainer = lastNameContainer;
    this.lastNameEditText = lastNameEditText;
    this.loadingIndicator = loadingIndicator;
    this.orSeperator = orSeperator;
    this.passwordContainer = passwordContainer;
    this.passwordEditText = passwordEditText;
    this.root = root;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the ScrollView itself; attaching by
    // hand afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the id of the missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.create_account_button;
      ForwardButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      // A TextInputEditText is expected directly under this id, separate from its TextInputLayout
      // container looked up next, so both must carry their own ids in the layout.
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailEditTextContainer;
      TextInputLayout emailEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailEditTextContainer == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.firstNameContainer;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameContainer;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.orSeperator;
      View orSeperator = ViewBindings.findChildViewById(rootView, id);
      if (orSeperator == null) {
        break missingId;
      }
      // Only a found view reaches the separator's binding, and the resulting wrapper is what the
      // constructor receives.
      OrseperatorBinding binding_orSeperator = OrseperatorBinding.bind(orSeperator);

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.root;
      // Looked up like any other child, so the layout must give its inner ConstraintLayout the id
      // root for binding to succeed.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The outer view is cast to ScrollView, so binding a view with another root type throws
      // ClassCastException even after all children were found.
      return new FragmentSignupBinding((ScrollView) rootView, createAccountButton, emailEditText,
          emailEditTextContainer, facebookButton, firstNameContainer, firstNameEditText,
          lastNameContainer, lastNameEditText, loadingIndicator, binding_orSeperator,
          passwordContainer, passwordEditText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, pointing to the view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
