/*
 * Binds the item_ski_stats layout: a LineChart from the charting library, plus value and title
 * text views, under a ConstraintLayout root. inflate builds the tree, optionally attaches it, and
 * passes the root to bind. bind looks up chart, metric_value_text and title_text in that order and
 * wraps them. The first one missing ends the search with a NullPointerException naming it.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.talmetro.carv.R;

public final class ItemSkiStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView metricValueText;

  @NonNull
  public final TextView titleText;

  private ItemSkiStatsBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull TextView metricValueText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chart = chart;
    this.metricValueText = metricValueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkiStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkiStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens only in the explicit
    // step below.
    View root = inflater.inflate(R.layout.item_ski_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkiStatsBinding bind(@NonNull View rootView) {
    int id;
    // If chart and metric_value_text exist but title_text does not, id still holds R.id.title_text
    // at the break, so the message names title_text.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.metric_value_text;
      TextView metricValueText = ViewBindings.findChildViewById(rootView, id);
      if (metricValueText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSkiStatsBinding((ConstraintLayout) rootView, chart, metricValueText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
