/*
 * Binds the item_dialog_buttons layout: two plain Views and two TextViews under a ConstraintLayout
 * root. inflate creates the tree and optionally attaches it, then defers to bind. bind resolves
 * the four children by id in order and throws on the first one absent, so a binding is never built
 * with a null field.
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

public final class ItemDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on the two border children without a
   * cast.
   */
  @NonNull
  public final View borderMiddle;

  @NonNull
  public final View borderTop;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  private ItemDialogButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderMiddle, @NonNull View borderTop, @NonNull TextView leftButton,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.borderMiddle = borderMiddle;
    this.borderTop = borderTop;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_buttons, parent, false);
    // parent must be non-null here; adding after inflation keeps the view out of parent until the
    // binding is about to be built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogButtonsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.border_middle;
      View borderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (borderMiddle == null) {
        break missingId;
      }

      id = R.id.border_top;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemDialogButtonsBinding((ConstraintLayout) rootView, borderMiddle, borderTop,
          leftButton, rightButton);
    }
    // The order of checks decides what is reported: if both left_button and right_button are
    // missing, left_button is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
