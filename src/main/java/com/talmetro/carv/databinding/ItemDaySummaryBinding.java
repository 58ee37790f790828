/*
 * Binds the item_day_summary layout's nine text children to fields. Five carry count and point
 * names, and the others are equals plus three named textView45, textView47 and textView50. Both
 * inflate overloads create the tree and call bind. bind looks up all nine in declaration order and
 * returns a binding only when each is found as a TextView. The first missing one is named in a
 * NullPointerException.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemDaySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView challengeCount;

  @NonNull
  public final TextView drillCount;

  /**
   * A field named equals neither hides nor overrides Object.equals, since Java keeps fields and
   * methods apart; binding.equals reads this TextView while binding.equals(x) still calls the
   * method.
   */
  @NonNull
  public final TextView equals;

  @NonNull
  public final TextView pointXp;

  @NonNull
  public final TextView pointsCount;

  @NonNull
  public final TextView runCountOverview;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView50;

  private ItemDaySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeCount, @NonNull TextView drillCount, @NonNull TextView equals,
      @NonNull TextView pointXp, @NonNull TextView pointsCount, @NonNull TextView runCountOverview,
      @NonNull TextView textView45, @NonNull TextView textView47, @NonNull TextView textView50) {
    this.rootView = rootView;
    this.challengeCount = challengeCount;
    this.drillCount = drillCount;
    this.equals = equals;
    this.pointXp = pointXp;
    this.pointsCount = pointsCount;
    this.runCountOverview = runCountOverview;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, which fails at addView if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_day_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.challengeCount;
      // Nine lookups run in this order, so with several views absent the exception names the
      // earliest, challengeCount before textView50.
      TextView challengeCount = ViewBindings.findChildViewById(rootView, id);
      if (challengeCount == null) {
        break missingId;
      }

      id = R.id.drillCount;
      TextView drillCount = ViewBindings.findChildViewById(rootView, id);
      if (drillCount == null) {
        break missingId;
      }

      id = R.id.equals;
      // The local named equals shadows nothing here; it is an ordinary variable passed on to the
      // constructor.
      TextView equals = ViewBindings.findChildViewById(rootView, id);
      if (equals == null) {
        break missingId;
      }

      id = R.id.pointXp;
      TextView pointXp = ViewBindings.findChildViewById(rootView, id);
      if (pointXp == null) {
        break missingId;
      }

      id = R.id.pointsCount;
      TextView pointsCount = ViewBindings.findChildViewById(rootView, id);
      if (pointsCount == null) {
        break missingId;
      }

      id = R.id.runCountOverview;
      TextView runCountOverview = ViewBindings.findChildViewById(rootView, id);
      if (runCountOverview == null) {
        break missingId;
      }

      id = R.id.textView45;
      // The numbered text views are required just like the named ones; dropping any of them from
      // the layout makes bind throw.
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDaySummaryBinding((ConstraintLayout) rootView, challengeCount, drillCount,
          equals, pointXp, pointsCount, runCountOverview, textView45, textView47, textView50);
    }
    // Reached only through a break, so id is the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
