/*
 * Binds item_selectable_right, a ConstraintLayout row with an icon and a title text view. Either
 * inflate overload builds the tree and forwards the root to bind. bind looks up rightIcon and then
 * selectableItemRightTitle, and returns a binding holding both, or throws with the resource name
 * of the first id not found.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemSelectableRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView selectableItemRightTitle;

  private ItemSelectableRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightIcon, @NonNull TextView selectableItemRightTitle) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.selectableItemRightTitle = selectableItemRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row root that bind expects, and the
    // parent supplies only layout params. addView below attaches the row when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_selectable_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.selectableItemRightTitle;
      TextView selectableItemRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectableItemRightTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemSelectableRightBinding((ConstraintLayout) rootView, rightIcon,
          selectableItemRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
