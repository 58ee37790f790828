/*
 * Binds the simple_video_progress_bar layout: a ConstraintLayout root and one plain View with id
 * exo_progress_placeholder. inflate builds the tree, optionally attaches it to a parent, and
 * passes it to bind. bind either returns the binding or throws a NullPointerException carrying the
 * resource name of the missing placeholder.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class SimpleVideoProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  private SimpleVideoProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View exoProgressPlaceholder) {
    this.rootView = rootView;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleVideoProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleVideoProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_video_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleVideoProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child; without it, bind never reaches the root cast.
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, R.id.exo_progress_placeholder);
      if (exoProgressPlaceholder == null) {
        id = R.id.exo_progress_placeholder;
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is another type.
      return new SimpleVideoProgressBarBinding((ConstraintLayout) rootView, exoProgressPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
