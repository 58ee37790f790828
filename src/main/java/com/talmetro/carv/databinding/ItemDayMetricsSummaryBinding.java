/*
 * Binds the item_day_metrics_summary layout, which holds three included cells, each wrapped in its
 * own ItemDayMetricsSummaryCellBinding. bind finds the left, middle and right container views by
 * id in that order. It binds each one right after finding it, so every cell's label and value
 * children are checked during this call. ItemDayCardBinding reaches this class through its
 * metricsView include.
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

import com.talmetro.carv.R;

public final class ItemDayMetricsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each cell binding's getRoot is the view found under its id here, so leftCell.getRoot() is the
   * view with id leftCell.
   */
  @NonNull
  public final ItemDayMetricsSummaryCellBinding leftCell;

  @NonNull
  public final ItemDayMetricsSummaryCellBinding middleCell;

  @NonNull
  public final ItemDayMetricsSummaryCellBinding rightCell;

  private ItemDayMetricsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDayMetricsSummaryCellBinding leftCell,
      @NonNull ItemDayMetricsSummaryCellBinding middleCell,
      @NonNull ItemDayMetricsSummaryCellBinding rightCell) {
    this.rootView = rootView;
    this.leftCell = leftCell;
    this.middleCell = middleCell;
    this.rightCell = rightCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayMetricsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayMetricsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_metrics_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayMetricsSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftCell;
      View leftCell = ViewBindings.findChildViewById(rootView, id);
      if (leftCell == null) {
        break missingId;
      }
      // Binding the left cell before looking up the middle one means a left cell lacking labelView
      // throws, naming labelView, even if middleCell is also absent.
      ItemDayMetricsSummaryCellBinding binding_leftCell = ItemDayMetricsSummaryCellBinding.bind(leftCell);

      id = R.id.middleCell;
      View middleCell = ViewBindings.findChildViewById(rootView, id);
      if (middleCell == null) {
        break missingId;
      }
      ItemDayMetricsSummaryCellBinding binding_middleCell = ItemDayMetricsSummaryCellBinding.bind(middleCell);

      id = R.id.rightCell;
      View rightCell = ViewBindings.findChildViewById(rootView, id);
      if (rightCell == null) {
        break missingId;
      }
      ItemDayMetricsSummaryCellBinding binding_rightCell = ItemDayMetricsSummaryCellBinding.bind(rightCell);

      // The cast throws ClassCastException if this root is not a ConstraintLayout.
      return new ItemDayMetricsSummaryBinding((ConstraintLayout) rootView, binding_leftCell,
          binding_middleCell, binding_rightCell);
    }
    // Only this level's ids reach here; a failure inside a cell throws from the cell's own bind
    // with the cell's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
