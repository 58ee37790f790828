/*
 * Gives typed access to the item_progress_title layout: a ConstraintLayout root holding a Barrier
 * and three text views. inflate creates the tree and forwards its root to bind. bind looks up the
 * four children in order and builds the binding, or throws naming the first id it cannot find.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemProgressTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other children. It is looked up like the
   * others, so removing it from the layout makes bind fail even though it draws nothing.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final TextView textviewProgressPercentage;

  @NonNull
  public final TextView textviewProgressSince;

  @NonNull
  public final TextView textviewProgressTitle;

  private ItemProgressTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull TextView textviewProgressPercentage,
      @NonNull TextView textviewProgressSince, @NonNull TextView textviewProgressTitle) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.textviewProgressPercentage = textviewProgressPercentage;
    this.textviewProgressSince = textviewProgressSince;
    this.textviewProgressTitle = textviewProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind, and the parent supplies
    // only layout params. Attaching happens in the separate addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_progress_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label block lets each failed lookup jump straight to the error path with id still set to
    // the missing id. barrier_buttons is checked first, so it is reported before any text view.
    missingId: {
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.textview_progress_percentage;
      TextView textviewProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textviewProgressPercentage == null) {
        break missingId;
      }

      id = R.id.textview_progress_since;
      TextView textviewProgressSince = ViewBindings.findChildViewById(rootView, id);
      if (textviewProgressSince == null) {
        break missingId;
      }

      id = R.id.textview_progress_title;
      TextView textviewProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewProgressTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemProgressTitleBinding((ConstraintLayout) rootView, barrierButtons,
          textviewProgressPercentage, textviewProgressSince, textviewProgressTitle);
    }
    // getResourceName converts the int id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
