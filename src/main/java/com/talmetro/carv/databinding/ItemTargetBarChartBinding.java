/*
 * Binds the item_target_bar_chart layout, whose root view is itself a TargetBarChart. The binding
 * therefore looks up no children, and both of its fields point at that one view.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.main.activity.metric_detail.list.TargetBarChart;

public final class ItemTargetBarChartBinding implements ViewBinding {
  @NonNull
  private final TargetBarChart rootView;

  /**
   * The same instance as rootView, exposed publicly under its chart name.
   */
  @NonNull
  public final TargetBarChart targetBarChart;

  private ItemTargetBarChartBinding(@NonNull TargetBarChart rootView,
      @NonNull TargetBarChart targetBarChart) {
    this.rootView = rootView;
    this.targetBarChart = targetBarChart;
  }

  @Override
  @NonNull
  public TargetBarChart getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below just when requested.
    View root = inflater.inflate(R.layout.item_target_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBarChartBinding bind(@NonNull View rootView) {
    // After this null check, the cast below throws ClassCastException if the layout's root is not
    // a TargetBarChart.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TargetBarChart targetBarChart = (TargetBarChart) rootView;

    return new ItemTargetBarChartBinding((TargetBarChart) rootView, targetBarChart);
  }
}
