/*
 * Binds the simple_setting_cell layout: two ImageViews and a title TextView under a
 * ConstraintLayout root, which is also exposed as the root field. bind looks up icon,
 * imageview_icon and title in that order and throws a NullPointerException naming the first one
 * absent. The icon and title ids are constants of coil.base.R rather than the app's own R, so the
 * layout's views must carry ids equal to those constants.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class SimpleSettingCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private SimpleSettingCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imageviewIcon, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageviewIcon = imageviewIcon;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSettingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSettingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_setting_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSettingCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Uses the id constant from coil.base.R, not from com.talmetro.carv.R.
      ImageView icon = ViewBindings.findChildViewById(rootView, coil.base.R.id.icon);
      if (icon == null) {
        id = coil.base.R.id.icon;
        break missingId;
      }

      ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, R.id.imageview_icon);
      if (imageviewIcon == null) {
        id = R.id.imageview_icon;
        break missingId;
      }

      // The root is both rootView and the root field. Its cast happens between lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException only after icon and
      // imageview_icon are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // title is checked last, after the root cast.
      TextView title = ViewBindings.findChildViewById(rootView, coil.base.R.id.title);
      if (title == null) {
        id = coil.base.R.id.title;
        break missingId;
      }

      return new SimpleSettingCellBinding((ConstraintLayout) rootView, icon, imageviewIcon, root,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
