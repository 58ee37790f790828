/*
 * Holds typed references to the four required children of the item_graph_card layout, under a
 * MaterialCardView root. The children are a chip, an icon, a line chart and a title. Inflating and
 * binding are separate steps: each inflate method produces the view tree and then hands it to
 * bind. Bind either returns a fully populated instance or throws naming the first missing child.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.InfoChip;

public final class ItemGraphCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the incoming view, so it is never a different
   * object from the one passed in.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final InfoChip chipLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemGraphCardBinding(@NonNull MaterialCardView rootView, @NonNull InfoChip chipLayout,
      @NonNull ImageView icon, @NonNull LineChart lineChart, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.icon = icon;
    this.lineChart = lineChart;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the card root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; adding the view happens
    // in the check below.
    View root = inflater.inflate(R.layout.item_graph_card, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The chip is checked first and the title last; if the chip and the chart are both absent,
    // only the chip's id appears in the thrown message.
    missingId: {
      id = R.id.chip_layout;
      InfoChip chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = coil.base.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a MaterialCardView.
      return new ItemGraphCardBinding((MaterialCardView) rootView, chipLayout, icon, lineChart,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
