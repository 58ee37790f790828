/*
 * Binds the item_tip_feedback layout: thumbs-down and thumbs-up images and a title text under a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it to a parent, and passes
 * the root to bind. bind finds the three children by id and wraps them, or throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemTipFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbsDown;

  @NonNull
  public final ImageView thumbsUp;

  @NonNull
  public final TextView titleView;

  private ItemTipFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbsDown, @NonNull ImageView thumbsUp, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_tip_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as thumbs_down, thumbs_up, titleView. If thumbs_up is missing, for example, the
    // message names thumbs_up and titleView is never searched.
    missingId: {
      id = R.id.thumbs_down;
      ImageView thumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDown == null) {
        break missingId;
      }

      id = R.id.thumbs_up;
      ImageView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTipFeedbackBinding((ConstraintLayout) rootView, thumbsDown, thumbsUp,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
