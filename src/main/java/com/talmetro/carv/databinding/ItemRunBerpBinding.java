/*
 * Binds item_run_berp, a ConstraintLayout row with a BerpProgressBar, two images and two text
 * views. inflate builds the tree and hands the root to bind. bind looks up the five children by id
 * in order and returns one binding holding them, or throws naming the first id not found.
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
import com.talmetro.carv.ui.components.berp.BerpProgressBar;

public final class ItemRunBerpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to a BerpProgressBar variable in bind, so a view of another type
   * under the berpBar id throws ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public final BerpProgressBar berpBar;

  @NonNull
  public final ImageView berpIcon;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView techniqueScore;

  @NonNull
  public final TextView techniqueTitle;

  private ItemRunBerpBinding(@NonNull ConstraintLayout rootView,
      @NonNull BerpProgressBar berpBar, @NonNull ImageView berpIcon,
      @NonNull ImageView chevronRight, @NonNull TextView techniqueScore,
      @NonNull TextView techniqueTitle) {
    this.rootView = rootView;
    this.berpBar = berpBar;
    this.berpIcon = berpIcon;
    this.chevronRight = chevronRight;
    this.techniqueScore = techniqueScore;
    this.techniqueTitle = techniqueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunBerpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunBerpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself, which bind needs, while the
    // parent still supplies layout params. addView below attaches the row and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_run_berp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunBerpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On each null lookup, control jumps past the return with id naming that view; berpBar is
    // checked first and techniqueTitle last.
    missingId: {
      id = R.id.berpBar;
      BerpProgressBar berpBar = ViewBindings.findChildViewById(rootView, id);
      if (berpBar == null) {
        break missingId;
      }

      id = R.id.berpIcon;
      ImageView berpIcon = ViewBindings.findChildViewById(rootView, id);
      if (berpIcon == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.techniqueScore;
      TextView techniqueScore = ViewBindings.findChildViewById(rootView, id);
      if (techniqueScore == null) {
        break missingId;
      }

      id = R.id.techniqueTitle;
      TextView techniqueTitle = ViewBindings.findChildViewById(rootView, id);
      if (techniqueTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemRunBerpBinding((ConstraintLayout) rootView, berpBar, berpIcon, chevronRight,
          techniqueScore, techniqueTitle);
    }
    // Converts id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
