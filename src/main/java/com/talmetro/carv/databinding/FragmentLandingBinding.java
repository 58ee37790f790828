/*
 * Binds the landing layout: a ScrollView root with three ForwardButtons, a tagline TextView and an
 * included layout bound by FragmentSplashBinding. Creation runs from inflate to bind. bind finds
 * each child by id in order, binds the include, casts the root, and throws a NullPointerException
 * naming the first missing id.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ForwardButton fittingButton;

  /**
   * Holds the binding that FragmentSplashBinding.bind produced for the view with id include, not
   * that view itself.
   */
  @NonNull
  public final FragmentSplashBinding include;

  @NonNull
  public final ForwardButton loginButton;

  @NonNull
  public final ForwardButton signup;

  @NonNull
  public final TextView tagline;

  private FragmentLandingBinding(@NonNull ScrollView rootView, @NonNull ForwardButton fittingButton,
      @NonNull FragmentSplashBinding include, @NonNull ForwardButton loginButton,
      @NonNull ForwardButton signup, @NonNull TextView tagline) {
    this.rootView = rootView;
    this.fittingButton = fittingButton;
    this.include = include;
    this.loginButton = loginButton;
    this.signup = signup;
    this.tagline = tagline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from it; addView below runs
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.fittingButton;
      ForwardButton fittingButton = ViewBindings.findChildViewById(rootView, id);
      if (fittingButton == null) {
        break missingId;
      }

      id = R.id.include;
      // This method checks only that the included root exists, then passes it to
      // FragmentSplashBinding.bind and keeps that result.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FragmentSplashBinding bindingInclude = FragmentSplashBinding.bind(include);

      id = R.id.loginButton;
      ForwardButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signup;
      ForwardButton signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.tagline;
      TextView tagline = ViewBindings.findChildViewById(rootView, id);
      if (tagline == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a top element other than ScrollView throws
      // ClassCastException here.
      return new FragmentLandingBinding((ScrollView) rootView, fittingButton, bindingInclude,
          loginButton, signup, tagline);
    }
    // A missing signup button, for example, yields a message ending in id/signup, since the first
    // failed lookup is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
