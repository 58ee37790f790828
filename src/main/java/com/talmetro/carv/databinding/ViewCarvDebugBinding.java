/*
 * Binds the debug layout's views under a ConstraintLayout root: four LineCharts, two info
 * TextViews, a reset Button and an included slider layout. The included slider is exposed as its
 * own nested ItemListSliderBinding, not as a raw view. Lookups follow a fixed order, which decides
 * which missing id an error reports. Callers typically use inflate with or without a parent, and
 * both paths go through bind.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.talmetro.carv.R;

public final class ViewCarvDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the included slider layout, so its children are reached through this
   * object's fields instead of by separate id lookups.
   */
  @NonNull
  public final ItemListSliderBinding dataRateSlider;

  @NonNull
  public final LineChart gpsChart;

  @NonNull
  public final LineChart leftChart;

  @NonNull
  public final TextView leftInfo;

  @NonNull
  public final Button resetFreqHisory;

  @NonNull
  public final LineChart rightChart;

  @NonNull
  public final TextView rightInfo;

  @NonNull
  public final LineChart sensorChart;

  private ViewCarvDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemListSliderBinding dataRateSlider, @NonNull LineChart gpsChart,
      @NonNull LineChart leftChart, @NonNull TextView leftInfo, @NonNull Button resetFreqHisory,
      @NonNull LineChart rightChart, @NonNull TextView rightInfo,
      @NonNull LineChart sensorChart) {
    this.rootView = rootView;
    this.dataRateSlider = dataRateSlider;
    this.gpsChart = gpsChart;
    this.leftChart = leftChart;
    this.leftInfo = leftInfo;
    this.resetFreqHisory = resetFreqHisory;
    this.rightChart = rightChart;
    this.rightInfo = rightInfo;
    this.sensorChart = sensorChart;
  }

  /**
   * Narrows the return type to ConstraintLayout, so layout-specific calls need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarvDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarvDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, which lets the parent supply layout
    // parameters. The attachToParent flag then decides the addView, and a null parent with a true
    // flag throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_carv_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarvDebugBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data_rate_slider;
      // The included layout is first found as a plain View because its type depends on the
      // included file's root.
      View dataRateSlider = ViewBindings.findChildViewById(rootView, id);
      if (dataRateSlider == null) {
        break missingId;
      }
      // The nested binding is built from the included root before any of the later ids are
      // checked.
      ItemListSliderBinding binding_dataRateSlider = ItemListSliderBinding.bind(dataRateSlider);

      id = R.id.gps_chart;
      LineChart gpsChart = ViewBindings.findChildViewById(rootView, id);
      if (gpsChart == null) {
        break missingId;
      }

      id = R.id.left_chart;
      LineChart leftChart = ViewBindings.findChildViewById(rootView, id);
      if (leftChart == null) {
        break missingId;
      }

      id = R.id.left_info;
      TextView leftInfo = ViewBindings.findChildViewById(rootView, id);
      if (leftInfo == null) {
        break missingId;
      }

      id = R.id.resetFreqHisory;
      Button resetFreqHisory = ViewBindings.findChildViewById(rootView, id);
      if (resetFreqHisory == null) {
        break missingId;
      }

      id = R.id.right_chart;
      LineChart rightChart = ViewBindings.findChildViewById(rootView, id);
      if (rightChart == null) {
        break missingId;
      }

      id = R.id.right_info;
      TextView rightInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightInfo == null) {
        break missingId;
      }

      id = R.id.sensor_chart;
      LineChart sensorChart = ViewBindings.findChildViewById(rootView, id);
      if (sensorChart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown instead of a binding.
      return new ViewCarvDebugBinding((ConstraintLayout) rootView, binding_dataRateSlider, gpsChart,
          leftChart, leftInfo, resetFreqHisory, rightChart, rightInfo, sensorChart);
    }
    // Lookups stop at the first gap. For example, if gps_chart and sensor_chart are both absent,
    // only gps_chart's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
