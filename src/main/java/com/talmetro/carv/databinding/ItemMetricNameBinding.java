/*
 * Binds layout item_metric_name: a ConstraintLayout root holding an included callout section and
 * two TextViews. The inflate overloads defer to bind, which resolves the callout, then name_label,
 * then nameValue. It stops at the first one absent and reports that id's resource name in a
 * NullPointerException. The callout is not stored as a raw view; it is wrapped through
 * ViewAutogenNameCalloutBinding.bind, so callers reach its children through that nested binding.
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

public final class ItemMetricNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAutogenNameCalloutBinding autogenNameCallout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  private ItemMetricNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAutogenNameCalloutBinding autogenNameCallout, @NonNull TextView nameLabel,
      @NonNull TextView nameValue) {
    this.rootView = rootView;
    this.autogenNameCallout = autogenNameCallout;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetricNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetricNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_metric_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetricNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.autogen_name_callout;
      View autogenNameCallout = ViewBindings.findChildViewById(rootView, id);
      if (autogenNameCallout == null) {
        break missingId;
      }
      // The found included view is bound by its own binding class at once, before the remaining
      // lookups. If a later view is missing, this nested binding is dropped along with the rest.
      ViewAutogenNameCalloutBinding binding_autogenNameCallout = ViewAutogenNameCalloutBinding.bind(autogenNameCallout);

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      return new ItemMetricNameBinding((ConstraintLayout) rootView, binding_autogenNameCallout,
          nameLabel, nameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
