/*
 * Inflates or wraps the item_tip_full layout and holds typed references to its eleven required
 * child views plus its FrameLayout root. Callers either use inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already have. bind looks up every
 * child by ID and constructs the object only once all of them are found, so a returned instance
 * never holds a null view. All references are final and set once in the constructor.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemTipFullBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the item, reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ImageView icon;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references
   * rather than to a single child.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView infoValue;

  @NonNull
  public final ImageView thumbsDown;

  @NonNull
  public final ImageView thumbsUp;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tipTextview;

  @NonNull
  public final TextView tipTitleTextview;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemTipFullBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView chevronRight, @NonNull ImageView icon, @NonNull Group infoGroup,
      @NonNull TextView infoLabel, @NonNull TextView infoValue, @NonNull ImageView thumbsDown,
      @NonNull ImageView thumbsUp, @NonNull ConstraintLayout tipLayout,
      @NonNull TextView tipTextview, @NonNull TextView tipTitleTextview) {
    this.rootView = rootView;
    this.card = card;
    this.chevronRight = chevronRight;
    this.icon = icon;
    this.infoGroup = infoGroup;
    this.infoLabel = infoLabel;
    this.infoValue = infoValue;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
    this.tipLayout = tipLayout;
    this.tipTextview = tipTextview;
    this.tipTitleTextview = tipTitleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the item root rather than the
    // parent; a non-null parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_tip_full, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipFullBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out with id still holding that view's
    // ID. For example, if card is found but chevronRight is not, the message names chevronRight
    // and the later nine views are never searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_group;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.info_label;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.info_value;
      TextView infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      id = R.id.thumbsDown;
      ImageView thumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDown == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      ImageView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      id = R.id.tip_title_textview;
      TextView tipTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemTipFullBinding((FrameLayout) rootView, card, chevronRight, icon, infoGroup,
          infoLabel, infoValue, thumbsDown, thumbsUp, tipLayout, tipTextview, tipTitleTextview);
    }
    // Reached only through a break, so id is the first missing view's ID; its resource name makes
    // the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
