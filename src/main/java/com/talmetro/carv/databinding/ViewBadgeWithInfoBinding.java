/*
 * Binds a hexagonal badge, a ski level name view and a range text that the badge-with-info layout
 * adds straight into a caller's container. inflate requires that container, fills it and then
 * binds it, so the binding's root is the container rather than a view from the layout. bind works
 * the same way on any view that already holds the three ids.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.badge.HexagonalBadge;
import com.talmetro.carv.ui.components.badge.SkiLevelNameView;

import java.util.Objects;

public final class ViewBadgeWithInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HexagonalBadge badgeHexagonal;

  @NonNull
  public final SkiLevelNameView badgeName;

  @NonNull
  public final AppCompatTextView textviewBadgeRange;

  private ViewBadgeWithInfoBinding(@NonNull View rootView,
      @NonNull HexagonalBadge badgeHexagonal, @NonNull SkiLevelNameView badgeName,
      @NonNull AppCompatTextView textviewBadgeRange) {
    this.rootView = rootView;
    this.badgeHexagonal = badgeHexagonal;
    this.badgeName = badgeName;
    this.textviewBadgeRange = textviewBadgeRange;
  }

  /**
   * Returns the container passed to bind, typed only as View because its class depends on the
   * caller.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException labelled "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the inflated views to parent, so
    // nothing needs to be added afterwards.
    inflater.inflate(R.layout.view_badge_with_info, parent);
    // The views were placed under parent, so parent is what gets searched.
    return bind(parent);
  }

  @NonNull
  public static ViewBadgeWithInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.badge_hexagonal;
      HexagonalBadge badgeHexagonal = ViewBindings.findChildViewById(rootView, id);
      if (badgeHexagonal == null) {
        break missingId;
      }

      id = R.id.badge_name;
      SkiLevelNameView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.textview_badge_range;
      AppCompatTextView textviewBadgeRange = ViewBindings.findChildViewById(rootView, id);
      if (textviewBadgeRange == null) {
        break missingId;
      }

      // The root is stored uncast, so this binding accepts any View type as its container.
      return new ViewBadgeWithInfoBinding(rootView, badgeHexagonal, badgeName, textviewBadgeRange);
    }
    // The message names the first id missing in lookup order; with only textview_badge_range
    // absent, that is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
