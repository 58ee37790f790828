/*
 * Binds the item_target_zone layout: two CardView icons with text labels for a pro zone and a
 * target zone, plus a subtitle, all under a ConstraintLayout root. inflate builds the tree, may
 * attach it to a parent, and passes the root to bind. bind resolves the children by id in
 * declaration order. The first id not found stops the search and is reported in a
 * NullPointerException. The root is held both as the private rootView and as the public root
 * field.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemTargetZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView proZoneIcon;

  @NonNull
  public final TextView proZoneText;

  /**
   * The same object as rootView, filled by casting the root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CardView targetZoneIcon;

  @NonNull
  public final TextView targetZoneText;

  private ItemTargetZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView proZoneIcon, @NonNull TextView proZoneText,
      @NonNull ConstraintLayout root, @NonNull TextView subtitle,
      @NonNull CardView targetZoneIcon, @NonNull TextView targetZoneText) {
    this.rootView = rootView;
    this.proZoneIcon = proZoneIcon;
    this.proZoneText = proZoneText;
    this.root = root;
    this.subtitle = subtitle;
    this.targetZoneIcon = targetZoneIcon;
    this.targetZoneText = targetZoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params; attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.item_target_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetZoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is proZoneIcon, proZoneText, subtitle, targetZoneIcon, targetZoneText. For
    // example, if subtitle is missing, the message names subtitle and the two target-zone views
    // are never searched.
    missingId: {
      id = R.id.proZoneIcon;
      CardView proZoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (proZoneIcon == null) {
        break missingId;
      }

      id = R.id.proZoneText;
      TextView proZoneText = ViewBindings.findChildViewById(rootView, id);
      if (proZoneText == null) {
        break missingId;
      }

      // A cast, not a search, so id is not reassigned and a later miss still reports its own id. A
      // root of another type throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.targetZoneIcon;
      CardView targetZoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetZoneIcon == null) {
        break missingId;
      }

      id = R.id.targetZoneText;
      TextView targetZoneText = ViewBindings.findChildViewById(rootView, id);
      if (targetZoneText == null) {
        break missingId;
      }

      // The cast result root is passed twice, filling both the private rootView and the public
      // root field with the same view.
      return new ItemTargetZoneBinding(root, proZoneIcon, proZoneText, root, subtitle,
          targetZoneIcon, targetZoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
