/*
 * Binds the item_tracker_flashes layout, a ConstraintLayout root holding an ImageView play button,
 * a TextView and a VectorMasterView. inflate creates the tree and passes it to bind. bind finds
 * the three children by ID in a fixed order and either returns a fully populated instance or
 * throws naming the first view it could not find.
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
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

public final class ItemTrackerFlashesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView textView;

  /**
   * VectorMasterView comes from the vectormaster library, not from the Android framework or
   * AndroidX.
   */
  @NonNull
  public final VectorMasterView tracker;

  private ItemTrackerFlashesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playButton, @NonNull TextView textView, @NonNull VectorMasterView tracker) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.textView = textView;
    this.tracker = tracker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerFlashesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerFlashesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_tracker_flashes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerFlashesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The search order is play_button, textView, tracker. For example, if only tracker is missing,
    // the first two lookups succeed and the message names tracker.
    missingId: {
      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tracker;
      VectorMasterView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemTrackerFlashesBinding((ConstraintLayout) rootView, playButton, textView,
          tracker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
