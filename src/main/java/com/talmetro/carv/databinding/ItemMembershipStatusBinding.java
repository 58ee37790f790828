package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

/**
 * Binds item_membership_status: the status icon, the renewal text and the manage/activate action.
 */
public final class ItemMembershipStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final TextView textviewButton;

  @NonNull
  public final TextView textviewRenewDate;

  private ItemMembershipStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewStatus, @NonNull TextView textviewButton,
      @NonNull TextView textviewRenewDate) {
    this.rootView = rootView;
    this.imageviewStatus = imageviewStatus;
    this.textviewButton = textviewButton;
    this.textviewRenewDate = textviewRenewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membership_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_status;
      ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatus == null) {
        break missingId;
      }

      id = R.id.textview_button;
      TextView textviewButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewButton == null) {
        break missingId;
      }

      id = R.id.textview_renew_date;
      TextView textviewRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewRenewDate == null) {
        break missingId;
      }

      return new ItemMembershipStatusBinding((LinearLayout) rootView, imageviewStatus,
          textviewButton, textviewRenewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
