/*
 * Binds the info_chip layout: a ConstraintLayout root holding an icon ImageView and two
 * AppCompatTextViews for a label and a value. bind checks the three children in order and throws
 * with the name of the first one it cannot find. The public root field and getRoot give back the
 * same ConstraintLayout.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class InfoChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoChipIcon;

  @NonNull
  public final AppCompatTextView infoChipLabel;

  @NonNull
  public final AppCompatTextView infoChipValue;

  @NonNull
  public final ConstraintLayout root;

  private InfoChipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoChipIcon,
      @NonNull AppCompatTextView infoChipLabel, @NonNull AppCompatTextView infoChipValue,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.infoChipIcon = infoChipIcon;
    this.infoChipLabel = infoChipLabel;
    this.infoChipValue = infoChipValue;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, label, value; if both the label and value are missing, only
      // info_chip_label appears in the error, because the block exits at the first failure.
      id = R.id.info_chip_icon;
      ImageView infoChipIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoChipIcon == null) {
        break missingId;
      }

      id = R.id.info_chip_label;
      AppCompatTextView infoChipLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoChipLabel == null) {
        break missingId;
      }

      id = R.id.info_chip_value;
      AppCompatTextView infoChipValue = ViewBindings.findChildViewById(rootView, id);
      if (infoChipValue == null) {
        break missingId;
      }

      // The root needs no lookup because it is rootView itself, so this step has no failure
      // branch.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new InfoChipBinding((ConstraintLayout) rootView, infoChipIcon, infoChipLabel,
          infoChipValue, root);
    }
    // getResourceName turns the int ID held in id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
