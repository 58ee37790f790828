/*
 * Binds the item_bar_chart layout, whose root is a CustomBarChart. The barChart field and getRoot
 * return the same chart, and bind does no child lookups.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.main.activity.runview.list.CustomBarChart;

public final class ItemBarChartBinding implements ViewBinding {
  @NonNull
  private final CustomBarChart rootView;

  @NonNull
  public final CustomBarChart barChart;

  private ItemBarChartBinding(@NonNull CustomBarChart rootView, @NonNull CustomBarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public CustomBarChart getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarChartBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException whose message names the
    // parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException, so this binding only accepts views
    // inflated from a layout rooted at CustomBarChart.
    CustomBarChart barChart = (CustomBarChart) rootView;
    return new ItemBarChartBinding((CustomBarChart) rootView, barChart);
  }
}
