/*
 * Binds the view_square_icon_button layout to three typed final fields, a CardView, an ImageView
 * and a TextView, plus its root ConstraintLayout. The inflate overloads build the tree and both
 * finish in bind. bind returns a complete binding or throws naming the first id it could not
 * resolve.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ViewSquareIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView child found by the id button, separate from the root returned by getRoot().
   */
  @NonNull
  public final CardView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ViewSquareIconButtonBinding(@NonNull ConstraintLayout rootView, @NonNull CardView button,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSquareIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attach, so the root has
    // no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSquareIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, and bind's cast applies
    // to that view rather than to parent.
    View root = inflater.inflate(R.layout.view_square_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSquareIconButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order is button, icon, label. The first of these absent from the layout is the one named
      // in the exception.
      id = R.id.button;
      CardView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // children were found.
      return new ViewSquareIconButtonBinding((ConstraintLayout) rootView, button, icon, label);
    }
    // id holds the id of the lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
