/*
 * Binds the item_promo_banner layout, a CardView wrapping a single image. inflate builds the tree
 * and passes its root to bind, which finds the image by id and returns the binding, or throws
 * naming the id if it is absent.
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

public final class ItemPromoBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageviewPromoBanner;

  private ItemPromoBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView imageviewPromoBanner) {
    this.rootView = rootView;
    this.imageviewPromoBanner = imageviewPromoBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attachToRoot false makes inflate return the card
    // itself. The view is attached only by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one child the label block has a single exit, so id is imageview_promo_banner whenever
    // the error path runs.
    missingId: {
      id = R.id.imageview_promo_banner;
      ImageView imageviewPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPromoBanner == null) {
        break missingId;
      }

      // The root must be a CardView; the cast fails otherwise.
      return new ItemPromoBannerBinding((CardView) rootView, imageviewPromoBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
