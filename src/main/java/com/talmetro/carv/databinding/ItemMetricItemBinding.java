/*
 * Holds typed references to a metric row's root ConstraintLayout, two TextViews and an ImageView,
 * all taken from layout item_metric_item. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the instance only when all three are found. Otherwise it
 * throws a NullPointerException naming the first missing id. The references are final and set once
 * in the private constructor.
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

public final class ItemMetricItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView metricItemText;

  @NonNull
  public final TextView metricValueText;

  @NonNull
  public final ImageView rightIcon;

  private ItemMetricItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView metricItemText, @NonNull TextView metricValueText,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.metricItemText = metricItemText;
    this.metricValueText = metricValueText;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetricItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent still lets the root take that parent's layout
    // params. Attaching is done by the addView below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_metric_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetricItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.metricItemText;
      TextView metricItemText = ViewBindings.findChildViewById(rootView, id);
      if (metricItemText == null) {
        break missingId;
      }

      id = R.id.metricValueText;
      TextView metricValueText = ViewBindings.findChildViewById(rootView, id);
      if (metricValueText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new ItemMetricItemBinding((ConstraintLayout) rootView, metricItemText, metricValueText,
          rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
