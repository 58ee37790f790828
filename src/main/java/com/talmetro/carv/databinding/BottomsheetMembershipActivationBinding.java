package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

/**
 * Binds bottomsheet_membership_activation: a close icon above the container that hosts the
 * activation and activated steps.
 */
public final class BottomsheetMembershipActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerMembership;

  @NonNull
  public final ImageView imageviewCloseIcon;

  private BottomsheetMembershipActivationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerMembership, @NonNull ImageView imageviewCloseIcon) {
    this.rootView = rootView;
    this.fragmentContainerMembership = fragmentContainerMembership;
    this.imageviewCloseIcon = imageviewCloseIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMembershipActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMembershipActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_membership_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMembershipActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_membership;
      FrameLayout fragmentContainerMembership = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMembership == null) {
        break missingId;
      }

      id = R.id.imageview_close_icon;
      ImageView imageviewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseIcon == null) {
        break missingId;
      }

      return new BottomsheetMembershipActivationBinding((LinearLayout) rootView,
          fragmentContainerMembership, imageviewCloseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
