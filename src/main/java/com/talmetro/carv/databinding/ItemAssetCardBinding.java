/*
 * Binds the item_asset_card layout: a CardView root holding a header ImageView and a play-button
 * ImageView. cardRoot is the root itself, while the two images are found by ID and must both be
 * present for bind to return.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemAssetCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ImageView playButtonView;

  private ItemAssetCardBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ImageView headerImageView, @NonNull ImageView playButtonView) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.headerImageView = headerImageView;
    this.playButtonView = playButtonView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_asset_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetCardBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws a ClassCastException,
    // and a null root passes the cast only to throw a NullPointerException on the first lookup.
    CardView cardRoot = (CardView) rootView;

    int id;
    missingId: {
      // The header image is checked first, so when both images are missing the error names
      // headerImageView.
      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.playButtonView;
      ImageView playButtonView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonView == null) {
        break missingId;
      }

      return new ItemAssetCardBinding((CardView) rootView, cardRoot, headerImageView,
          playButtonView);
    }
    // Only the two image IDs can reach this point; a bad root fails earlier, at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
