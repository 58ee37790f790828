/*
 * Binds the item_setup_carv_device_card layout, whose root is a MaterialCardView, to fields for a
 * ForwardButton, a boot image, a description and a title. inflate builds the tree, may attach it,
 * and passes the root to bind. bind resolves each child by id in declaration order and stops at
 * the first one missing, throwing with that id's resource name. The root is exposed twice: through
 * getRoot and through the public root field.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class ItemSetupCarvDeviceCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ForwardButton buttonSetup;

  @NonNull
  public final ImageView imageviewBoot;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root view rather than
   * by searching.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  private ItemSetupCarvDeviceCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ForwardButton buttonSetup, @NonNull ImageView imageviewBoot,
      @NonNull MaterialCardView root, @NonNull TextView textviewDescription,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonSetup = buttonSetup;
    this.imageviewBoot = imageviewBoot;
    this.root = root;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetupCarvDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupCarvDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setup_carv_device_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupCarvDeviceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_setup, imageview_boot, textview_description, textview_title.
    // If imageview_boot is missing, for example, the message names it and neither text view is
    // searched.
    missingId: {
      id = R.id.button_setup;
      ForwardButton buttonSetup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetup == null) {
        break missingId;
      }

      id = R.id.imageview_boot;
      ImageView imageviewBoot = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBoot == null) {
        break missingId;
      }

      // The root field is filled by a cast, not a search, so it can never be missing and id is
      // left unchanged. A root of any other type throws ClassCastException here.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The same MaterialCardView is passed twice, once as rootView and once as the public root
      // field.
      return new ItemSetupCarvDeviceCardBinding((MaterialCardView) rootView, buttonSetup,
          imageviewBoot, root, textviewDescription, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
