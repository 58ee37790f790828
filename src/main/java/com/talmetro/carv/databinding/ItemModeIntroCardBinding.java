/*
 * Binds layout item_mode_intro_card, whose root is a FrameLayout rather than a ConstraintLayout,
 * so getRoot and the constructor use that type. bind finds emptyTipLayout, mode_text and
 * mode_title in that order. As soon as one is missing, it converts the current id to its resource
 * name for the exception message. The fields are assigned once in the private constructor, which
 * only bind calls, after every lookup has succeeded.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemModeIntroCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested ConstraintLayout found by id inside the root, distinct from the root view itself.
   */
  @NonNull
  public final ConstraintLayout emptyTipLayout;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView modeTitle;

  private ItemModeIntroCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout emptyTipLayout, @NonNull TextView modeText,
      @NonNull TextView modeTitle) {
    this.rootView = rootView;
    this.emptyTipLayout = emptyTipLayout;
    this.modeText = modeText;
    this.modeTitle = modeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params without attaching. The explicit addView
    // below attaches, and it needs parent non-null in that case.
    View root = inflater.inflate(R.layout.item_mode_intro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeIntroCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyTipLayout;
      ConstraintLayout emptyTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipLayout == null) {
        break missingId;
      }

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind fails with ClassCastException if the view is not
      // a FrameLayout.
      return new ItemModeIntroCardBinding((FrameLayout) rootView, emptyTipLayout, modeText,
          modeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
