/*
 * Wraps the view_location_filter_buttons layout in an object whose final fields hold its root
 * ConstraintLayout, three SquareIconButton children and a TextView title. Both inflate overloads
 * build the view tree and then pass it to bind. bind looks up each child by id in a fixed order
 * and either returns a binding with every field filled or throws naming the first id it could not
 * find. The binding keeps only these view references, so a caller binds once and reads the fields.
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

import com.talmetro.carv.R;
import com.talmetro.carv.ui.main.leaderboard.filter.view.SquareIconButton;

public final class ViewLocationFilterButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareIconButton countryFilter;

  @NonNull
  public final SquareIconButton globalFilter;

  @NonNull
  public final SquareIconButton resortFilter;

  @NonNull
  public final TextView title;

  private ViewLocationFilterButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareIconButton countryFilter, @NonNull SquareIconButton globalFilter,
      @NonNull SquareIconButton resortFilter, @NonNull TextView title) {
    this.rootView = rootView;
    this.countryFilter = countryFilter;
    this.globalFilter = globalFilter;
    this.resortFilter = resortFilter;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationFilterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so whoever later adds
    // getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationFilterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still turns the root's layout_* attributes
    // into params that suit parent, but defers the add. When attachToParent is true, parent must
    // not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_location_filter_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationFilterButtonsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.country_filter;
      // Lookups run in field order, so when several children are missing only the earliest one in
      // this sequence is reported.
      SquareIconButton countryFilter = ViewBindings.findChildViewById(rootView, id);
      if (countryFilter == null) {
        break missingId;
      }

      id = R.id.global_filter;
      SquareIconButton globalFilter = ViewBindings.findChildViewById(rootView, id);
      if (globalFilter == null) {
        break missingId;
      }

      id = R.id.resort_filter;
      SquareIconButton resortFilter = ViewBindings.findChildViewById(rootView, id);
      if (resortFilter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-id error.
      return new ViewLocationFilterButtonsBinding((ConstraintLayout) rootView, countryFilter,
          globalFilter, resortFilter, title);
    }
    // For example, if country_filter is present but global_filter is not, id still holds
    // R.id.global_filter and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
