/*
 * Binds the item_settings_textentry layout, exposing the label TextView and the EditText as public
 * fields and the ConstraintLayout root through getRoot. inflate creates the tree from the layout
 * and passes its root to bind. bind fails with a NullPointerException naming the first required id
 * it cannot find.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemSettingsTextentryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configLabel;

  @NonNull
  public final EditText editable;

  private ItemSettingsTextentryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configLabel, @NonNull EditText editable) {
    this.rootView = rootView;
    this.configLabel = configLabel;
    this.editable = editable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsTextentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTextentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params apply to the root, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_settings_textentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTextentryBinding bind(@NonNull View rootView) {
    int id;
    // config_label is checked before editable, so if both are missing only config_label is
    // reported, because the break skips the second search.
    missingId: {
      id = R.id.config_label;
      TextView configLabel = ViewBindings.findChildViewById(rootView, id);
      if (configLabel == null) {
        break missingId;
      }

      id = R.id.editable;
      EditText editable = ViewBindings.findChildViewById(rootView, id);
      if (editable == null) {
        break missingId;
      }

      return new ItemSettingsTextentryBinding((ConstraintLayout) rootView, configLabel, editable);
    }
    // getResourceName returns the full package:type/entry name of the failing id, which the
    // message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
