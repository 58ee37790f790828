/*
 * Binds the item_day_card layout: a CardView root holding date, location and runs texts, an
 * InfoChip, a MapView and an included metrics block. bind resolves direct views by id and, for
 * metricsView, passes the found view to ItemDayMetricsSummaryBinding.bind, which in turn binds
 * three cell layouts. One call here therefore builds a three-level tree of bindings. A missing
 * view at any level aborts the whole bind with a NullPointerException naming that view.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.InfoChip;

public final class ItemDayCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final InfoChip infoChip;

  @NonNull
  public final TextView locationView;

  /**
   * The binding only keeps this reference; no MapView lifecycle call is made here.
   */
  @NonNull
  public final MapView mapView;

  /**
   * A nested binding, not a view; its getRoot returns the view found under the metricsView id.
   */
  @NonNull
  public final ItemDayMetricsSummaryBinding metricsView;

  @NonNull
  public final TextView runsView;

  private ItemDayCardBinding(@NonNull CardView rootView, @NonNull TextView dateView,
      @NonNull InfoChip infoChip, @NonNull TextView locationView, @NonNull MapView mapView,
      @NonNull ItemDayMetricsSummaryBinding metricsView, @NonNull TextView runsView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.infoChip = infoChip;
    this.locationView = locationView;
    this.mapView = mapView;
    this.metricsView = metricsView;
    this.runsView = runsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.infoChip;
      InfoChip infoChip = ViewBindings.findChildViewById(rootView, id);
      if (infoChip == null) {
        break missingId;
      }

      id = R.id.locationView;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.metricsView;
      // Typed as a plain View because it is handed to the nested bind below rather than cast to a
      // widget class.
      View metricsView = ViewBindings.findChildViewById(rootView, id);
      if (metricsView == null) {
        break missingId;
      }
      // This nested bind can throw on its own, naming an id from the included layout such as
      // leftCell. It runs before runsView is checked, so a tree missing both a cell child and
      // runsView reports the nested failure.
      ItemDayMetricsSummaryBinding binding_metricsView = ItemDayMetricsSummaryBinding.bind(metricsView);

      id = R.id.runsView;
      TextView runsView = ViewBindings.findChildViewById(rootView, id);
      if (runsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemDayCardBinding((CardView) rootView, dateView, infoChip, locationView, mapView,
          binding_metricsView, runsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
