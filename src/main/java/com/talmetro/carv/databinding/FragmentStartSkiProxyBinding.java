/*
 * Gives typed access to a screen with a start button, a current-mode label and value, an inner
 * ConstraintLayout and a container that hosts a fragment. inflate builds the layout from its
 * resource and binds it, and bind can be used on a view already inflated from it. All five
 * children are required and are looked up in order; the first missing one ends binding with an
 * exception naming its resource id.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;

public final class FragmentStartSkiProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final ConstraintLayout constraintController;

  @NonNull
  public final TextView currentMode;

  @NonNull
  public final TextView currentModeLabel;

  /**
   * A FragmentContainerView only holds the place for a fragment; the fragment inside it is reached
   * through a fragment manager, not through this field.
   */
  @NonNull
  public final FragmentContainerView fragmentVideo;

  private FragmentStartSkiProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonStart, @NonNull ConstraintLayout constraintController,
      @NonNull TextView currentMode, @NonNull TextView currentModeLabel,
      @NonNull FragmentContainerView fragmentVideo) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.constraintController = constraintController;
    this.currentMode = currentMode;
    this.currentModeLabel = currentModeLabel;
    this.fragmentVideo = fragmentVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartSkiProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartSkiProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the inflater return the layout root; the manual addView that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_start_ski_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartSkiProxyBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the missing view's id for the message after the block.
    missingId: {
      id = R.id.button_start;
      MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.constraint_controller;
      ConstraintLayout constraintController = ViewBindings.findChildViewById(rootView, id);
      if (constraintController == null) {
        break missingId;
      }

      id = R.id.current_mode;
      TextView currentMode = ViewBindings.findChildViewById(rootView, id);
      if (currentMode == null) {
        break missingId;
      }

      id = R.id.current_mode_label;
      TextView currentModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentModeLabel == null) {
        break missingId;
      }

      id = R.id.fragment_video;
      FragmentContainerView fragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new FragmentStartSkiProxyBinding((ConstraintLayout) rootView, buttonStart,
          constraintController, currentMode, currentModeLabel, fragmentVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
