/*
 * Binds the ski_iq_highest_chip layout, whose LinearLayout root doubles as the infoChip field and
 * holds a TextView with id info_chip_value. bind casts the root, then looks for the value text,
 * throwing a NullPointerException with its resource name if it is absent.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class SkiIqHighestChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoChip;

  @NonNull
  public final TextView infoChipValue;

  private SkiIqHighestChipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoChip,
      @NonNull TextView infoChipValue) {
    this.rootView = rootView;
    this.infoChip = infoChip;
    this.infoChipValue = infoChipValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiIqHighestChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkiIqHighestChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ski_iq_highest_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkiIqHighestChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookup: a root that is not a LinearLayout throws ClassCastException even
      // if info_chip_value exists.
      LinearLayout infoChip = (LinearLayout) rootView;

      // The only lookup that can fail, so a missing-id error here can only name info_chip_value.
      TextView infoChipValue = ViewBindings.findChildViewById(rootView, R.id.info_chip_value);
      if (infoChipValue == null) {
        id = R.id.info_chip_value;
        break missingId;
      }

      // rootView and infoChip are the same LinearLayout.
      return new SkiIqHighestChipBinding((LinearLayout) rootView, infoChip, infoChipValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
