/*
 * Holds typed references to the views of the item_day_title layout: a ConstraintLayout root, a
 * nested callout binding and three TextViews. Both inflate overloads build the view tree and pass
 * it to bind, which resolves each required child by id in a fixed order. bind then either
 * constructs the binding or throws, naming the first id it could not find. Fields are final and
 * set only by the private constructor, so an instance refers to one inflated tree.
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

public final class ItemDayTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the child found under autogen_name_callout as a binding made by
   * ViewAutogenNameCalloutBinding.bind, not as a bare View.
   */
  @NonNull
  public final ViewAutogenNameCalloutBinding autogenNameCallout;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView runsView;

  private ItemDayTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAutogenNameCalloutBinding autogenNameCallout, @NonNull TextView dateTitle,
      @NonNull TextView locationTitle, @NonNull TextView runsView) {
    this.rootView = rootView;
    this.autogenNameCallout = autogenNameCallout;
    this.dateTitle = dateTitle;
    this.locationTitle = locationTitle;
    this.runsView = runsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. The add below happens only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_day_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.autogen_name_callout;
      View autogenNameCallout = ViewBindings.findChildViewById(rootView, id);
      if (autogenNameCallout == null) {
        break missingId;
      }
      ViewAutogenNameCalloutBinding binding_autogenNameCallout = ViewAutogenNameCalloutBinding.bind(autogenNameCallout);

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.runs_view;
      TextView runsView = ViewBindings.findChildViewById(rootView, id);
      if (runsView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemDayTitleBinding((ConstraintLayout) rootView, binding_autogenNameCallout,
          dateTitle, locationTitle, runsView);
    }
    // id still holds the last id tried, so if location_title is absent the message ends with a
    // resource name of the form package:id/location_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
