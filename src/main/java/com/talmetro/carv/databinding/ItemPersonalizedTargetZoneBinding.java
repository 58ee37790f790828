/*
 * Binds layout item_personalized_target_zone, exposing the ConstraintLayout root twice, as getRoot
 * and as the field root, plus a CardView and two TextViews. bind takes the root by cast first,
 * then looks up targetZoneIcon, targetZoneText and textview_learn_more in that order. It throws a
 * NullPointerException that names the first one not found. Both inflate overloads return whatever
 * bind returns.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemPersonalizedTargetZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same instance as rootView, set from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView targetZoneIcon;

  @NonNull
  public final TextView targetZoneText;

  @NonNull
  public final TextView textviewLearnMore;

  private ItemPersonalizedTargetZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull CardView targetZoneIcon,
      @NonNull TextView targetZoneText, @NonNull TextView textviewLearnMore) {
    this.rootView = rootView;
    this.root = root;
    this.targetZoneIcon = targetZoneIcon;
    this.targetZoneText = targetZoneText;
    this.textviewLearnMore = textviewLearnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizedTargetZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalizedTargetZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated view, not the field of the same name. Attaching is
    // deferred to addView so the parent only provides layout params; attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_personalized_target_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizedTargetZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken before any lookup and without assigning id. Each later break still follows an id
      // assignment, so the reported name is always one of the three child ids.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.targetZoneIcon;
      CardView targetZoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (targetZoneIcon == null) {
        break missingId;
      }

      id = R.id.targetZoneText;
      TextView targetZoneText = ViewBindings.findChildViewById(rootView, id);
      if (targetZoneText == null) {
        break missingId;
      }

      id = R.id.textview_learn_more;
      TextView textviewLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textviewLearnMore == null) {
        break missingId;
      }

      return new ItemPersonalizedTargetZoneBinding((ConstraintLayout) rootView, root, targetZoneIcon,
          targetZoneText, textviewLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
