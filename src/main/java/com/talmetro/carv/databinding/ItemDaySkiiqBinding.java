/*
 * Binds the item_day_skiiq layout to a LineChart and to an included chip layout. bind first finds
 * the view under the infoChip id and wraps it with SkiIqHighestChipBinding.bind, then finds the
 * chart. A failed lookup, or a failure inside the nested bind, ends in a NullPointerException
 * instead of a partly built binding.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.talmetro.carv.R;

public final class ItemDaySkiiqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the InfoChip view fields in other bindings, this is a nested binding for an included
   * layout; its view is reached through getRoot.
   */
  @NonNull
  public final SkiIqHighestChipBinding infoChip;

  @NonNull
  public final LineChart lineChart;

  private ItemDaySkiiqBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkiIqHighestChipBinding infoChip, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.infoChip = infoChip;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySkiiqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySkiiqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_skiiq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySkiiqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoChip;
      // Typed as a plain View because it is wrapped by the nested bind below rather than cast.
      View infoChip = ViewBindings.findChildViewById(rootView, id);
      if (infoChip == null) {
        break missingId;
      }
      // Runs before lineChart is looked up, so a nested failure is reported even when the chart is
      // also missing.
      SkiIqHighestChipBinding binding_infoChip = SkiIqHighestChipBinding.bind(infoChip);

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDaySkiiqBinding((ConstraintLayout) rootView, binding_infoChip, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
