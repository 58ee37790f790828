/*
 * Binds the item_feedback_card layout: a MaterialCardView root holding two ImageViews and a title
 * TextView. inflate produces the card from the layout, optionally adds it to a parent, and returns
 * bind's result. bind resolves the three children by id in the listed order. It constructs the
 * binding only when every child exists, otherwise it throws with the resource name of the first
 * absent id.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talmetro.carv.R;

public final class ItemFeedbackCardBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot gives callers the card's own API directly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageviewThumbsDown;

  @NonNull
  public final ImageView imageviewThumbsUp;

  @NonNull
  public final TextView textviewTitle;

  private ItemFeedbackCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewThumbsDown, @NonNull ImageView imageviewThumbsUp,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewThumbsDown = imageviewThumbsDown;
    this.imageviewThumbsUp = imageviewThumbsUp;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach, so layout params match parent while the
    // add is left to the explicit call below. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feedback_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.imageview_thumbs_down;
      // The returned view is cast to ImageView by the generic lookup; a differently typed child
      // with this id throws ClassCastException instead of returning null.
      ImageView imageviewThumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThumbsDown == null) {
        break missingId;
      }

      id = R.id.imageview_thumbs_up;
      ImageView imageviewThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThumbsUp == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView requires the layout root to be that class.
      return new ItemFeedbackCardBinding((MaterialCardView) rootView, imageviewThumbsDown,
          imageviewThumbsUp, textviewTitle);
    }
    // For example, with both thumb images present and textview_title missing, id holds
    // R.id.textview_title when the block is left, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
