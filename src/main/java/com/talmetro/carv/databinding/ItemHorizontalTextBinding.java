/*
 * Holds typed references to the left and right text views of the item_horizontal_text layout,
 * under a LinearLayout root. Either inflate method builds the tree and passes it to bind, which
 * checks both children before creating the binding.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemHorizontalTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewLeft;

  @NonNull
  public final TextView textviewRight;

  private ItemHorizontalTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewLeft, @NonNull TextView textviewRight) {
    this.rootView = rootView;
    this.textviewLeft = textviewLeft;
    this.textviewRight = textviewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is forwarded only for layout params; the view is attached, if requested, by the next
    // step.
    View root = inflater.inflate(R.layout.item_horizontal_text, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // textview_left is checked before textview_right; when both are absent, only textview_left is
    // named.
    missingId: {
      id = R.id.textview_left;
      TextView textviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (textviewLeft == null) {
        break missingId;
      }

      id = R.id.textview_right;
      TextView textviewRight = ViewBindings.findChildViewById(rootView, id);
      if (textviewRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemHorizontalTextBinding((LinearLayout) rootView, textviewLeft, textviewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
