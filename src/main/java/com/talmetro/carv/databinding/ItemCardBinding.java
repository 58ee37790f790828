/*
 * Binds the item_card layout, whose root is a CardView, to typed fields for its icons, header
 * image, chip, two texts and a constraint Group. Both inflate overloads build the view tree and
 * delegate to bind. bind looks up each child in a fixed order and stops at the first one not
 * found, naming it in a NullPointerException. The root doubles as the card field, so getRoot and
 * card return the same object.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.InfoChip;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; bind takes both from the one root, so no child lookup is made for
   * it.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView chevronRight;

  /**
   * A ConstraintLayout Group, looked up and required like the drawn children.
   */
  @NonNull
  public final Group contentClickGroup;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final InfoChip infoChip;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleView;

  private ItemCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView chevronRight, @NonNull Group contentClickGroup,
      @NonNull ImageView headerImage, @NonNull InfoChip infoChip, @NonNull ImageView playIcon,
      @NonNull TextView subtitle, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.card = card;
    this.chevronRight = chevronRight;
    this.contentClickGroup = contentClickGroup;
    this.headerImage = headerImage;
    this.infoChip = infoChip;
    this.playIcon = playIcon;
    this.subtitle = subtitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the inflater
    // never attaches on its own.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child exists.
      CardView card = (CardView) rootView;

      id = R.id.chevronRight;
      // Lookups run in declaration order, so if several children are absent the exception names
      // the first, chevronRight before titleView. The found view is cast to the local's type on
      // assignment, so a view with this id but another class throws ClassCastException.
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.contentClickGroup;
      Group contentClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentClickGroup == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.infoChip;
      InfoChip infoChip = ViewBindings.findChildViewById(rootView, id);
      if (infoChip == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and card hold the same
      // object.
      return new ItemCardBinding((CardView) rootView, card, chevronRight, contentClickGroup,
          headerImage, infoChip, playIcon, subtitle, titleView);
    }
    // Reached only through a break, with id set to the last identifier tried, which is the one
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
