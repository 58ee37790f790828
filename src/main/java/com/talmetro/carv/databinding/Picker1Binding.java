/*
 * Inflates or wraps the picker1 layout and holds typed references to its ConstraintLayout root and
 * its single NumberPicker. Both inflate overloads end in bind, which looks the picker up under the
 * root and either builds the binding or throws an exception naming the missing id.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class Picker1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker picker11;

  private Picker1Binding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker picker11) {
    this.rootView = rootView;
    this.picker11 = picker11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Picker1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Picker1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build matching layout
    // params; attaching happens separately below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.picker1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Picker1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      NumberPicker picker11 = ViewBindings.findChildViewById(rootView, R.id.picker1_1);
      if (picker11 == null) {
        id = R.id.picker1_1;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new Picker1Binding((ConstraintLayout) rootView, picker11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
