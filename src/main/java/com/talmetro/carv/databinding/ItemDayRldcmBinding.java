/*
 * Binds the item_day_rldcm layout's eight children, two images, a plain View named line and five
 * texts, to typed fields. The inflate overloads create the view tree and pass it to bind. bind
 * looks the children up in declaration order and returns a binding only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first missing one.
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

public final class ItemDayRldcmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ball;

  @NonNull
  public final ImageView chevronRight;

  /**
   * Declared as a plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView statLabel;

  @NonNull
  public final TextView statValue;

  @NonNull
  public final TextView subStat;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ItemDayRldcmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ball,
      @NonNull ImageView chevronRight, @NonNull View line, @NonNull TextView statLabel,
      @NonNull TextView statValue, @NonNull TextView subStat, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.ball = ball;
    this.chevronRight = chevronRight;
    this.line = line;
    this.statLabel = statLabel;
    this.statValue = statValue;
    this.subStat = subStat;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayRldcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayRldcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_day_rldcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayRldcmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ball;
      // Lookups run in this fixed order, so if ball and titleView are both missing the message
      // names ball.
      ImageView ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigning to View means a found view under this id can never fail the cast, unlike the
      // typed lookups around it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.statLabel;
      TextView statLabel = ViewBindings.findChildViewById(rootView, id);
      if (statLabel == null) {
        break missingId;
      }

      id = R.id.statValue;
      TextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      id = R.id.subStat;
      TextView subStat = ViewBindings.findChildViewById(rootView, id);
      if (subStat == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDayRldcmBinding((ConstraintLayout) rootView, ball, chevronRight, line, statLabel,
          statValue, subStat, subtitleView, titleView);
    }
    // id still holds the identifier whose lookup returned null, which getResourceName turns into
    // its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
