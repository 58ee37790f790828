/*
 * Binds the item_progress_line_chart layout, whose root view is itself a ProgressLineChart, so
 * there are no children to search. inflate builds the tree, and bind casts the root and stores the
 * same object both as the root and as lineChart.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.main.activity.metric_detail.list.ProgressLineChart;

public final class ItemProgressLineChartBinding implements ViewBinding {
  @NonNull
  private final ProgressLineChart rootView;

  @NonNull
  public final ProgressLineChart lineChart;

  private ItemProgressLineChartBinding(@NonNull ProgressLineChart rootView,
      @NonNull ProgressLineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public ProgressLineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressLineChartBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear message, because casting null below would succeed and let a
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; lineChart and rootView end up
    // as the same instance.
    ProgressLineChart lineChart = (ProgressLineChart) rootView;

    return new ItemProgressLineChartBinding((ProgressLineChart) rootView, lineChart);
  }
}
