/*
 * Binds the fragment_leaderboard_filters layout, whose root is a NestedScrollView, to typed final
 * fields. Two of those fields have app-defined view classes, AgeSlider and LocationFilterButtons.
 * inflate builds the tree and hands the root to bind. bind looks up six children in order and
 * throws with the resource name of the first one not found; only if all are found does it
 * construct the object.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.main.leaderboard.filter.view.AgeSlider;
import com.talmetro.carv.ui.main.leaderboard.filter.view.LocationFilterButtons;

public final class FragmentLeaderboardFiltersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The layout's age_slider view must be an AgeSlider or a subclass, because the lookup result is
   * cast to this type when bind assigns it.
   */
  @NonNull
  public final AgeSlider ageSlider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final LocationFilterButtons locationFilters;

  @NonNull
  public final TextView title;

  private FragmentLeaderboardFiltersBinding(@NonNull NestedScrollView rootView,
      @NonNull AgeSlider ageSlider, @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull RecyclerView filterRecycler, @NonNull LocationFilterButtons locationFilters,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ageSlider = ageSlider;
    this.closeButton = closeButton;
    this.divider = divider;
    this.filterRecycler = filterRecycler;
    this.locationFilters = locationFilters;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root itself while still giving it
    // layout params that suit the parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard_filters, parent, false);
    // attachToParent true with a null parent fails at addView; pass a parent whenever the flag is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardFiltersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.age_slider;
      AgeSlider ageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ageSlider == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.location_filters;
      // LocationFilterButtons is matched by its declared class, so a layout view of another class
      // with this id throws ClassCastException rather than being treated as missing.
      LocationFilterButtons locationFilters = ViewBindings.findChildViewById(rootView, id);
      if (locationFilters == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, after every child lookup, so a wrong root type
      // shows up only once all the children have been found.
      return new FragmentLeaderboardFiltersBinding((NestedScrollView) rootView, ageSlider,
          closeButton, divider, filterRecycler, locationFilters, title);
    }
    // Reached only by a break from the block; id holds the first id whose lookup returned null,
    // and getResourceName turns it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
