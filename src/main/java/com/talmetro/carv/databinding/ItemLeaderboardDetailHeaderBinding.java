/*
 * Holds typed references to the six required children of the item_leaderboard_detail_header
 * layout, under a ConstraintLayout root. The children are a back button, two barriers, a photo, a
 * subtitle and a title. Callers inflate through one of the two inflate methods, which both hand
 * the new tree to bind, or call bind on an existing view. Bind checks the children in a fixed
 * order and either builds the binding or throws naming the first absent one.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.BackButton;

public final class ItemLeaderboardDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton back;

  /**
   * Both barriers are required by bind just like visible children, so dropping either from the
   * layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemLeaderboardDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton back, @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight,
      @NonNull ImageView photo, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.photo = photo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater derive layout params without adding
    // the view yet.
    View root = inflater.inflate(R.layout.item_leaderboard_detail_header, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookup order is back, barrierLeft, barrierRight, photo, subtitle, title; with photo and
    // title both missing, the loop stops at photo and only photo is reported.
    missingId: {
      id = com.instabug.all.R.id.back;
      BackButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barrierLeft;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = coil.base.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a ConstraintLayout,
      // even after all six lookups succeed.
      return new ItemLeaderboardDetailHeaderBinding((ConstraintLayout) rootView, back, barrierLeft,
          barrierRight, photo, subtitle, title);
    }
    // The failing integer id is mapped back to its resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
