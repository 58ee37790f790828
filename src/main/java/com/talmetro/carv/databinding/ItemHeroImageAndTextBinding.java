/*
 * Holds typed references to the image, subtitle and title views of the item_hero_image_and_text
 * layout, under a ConstraintLayout root. Callers obtain an instance by inflating through either
 * inflate method or by binding an existing view. Bind verifies each child in turn before the
 * constructor runs.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemHeroImageAndTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final AppCompatTextView heroSubtitle;

  @NonNull
  public final AppCompatTextView heroText;

  private ItemHeroImageAndTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView heroImage, @NonNull AppCompatTextView heroSubtitle,
      @NonNull AppCompatTextView heroText) {
    this.rootView = rootView;
    this.heroImage = heroImage;
    this.heroSubtitle = heroSubtitle;
    this.heroText = heroText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come from no container and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only lets the inflater create fitting layout params; attaching is
    // handled by the following check.
    View root = inflater.inflate(R.layout.item_hero_image_and_text, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroImageAndTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The block is exited early at the first null lookup: if hero_image is missing, neither text
    // view is checked and the message names hero_image.
    missingId: {
      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.hero_subtitle;
      AppCompatTextView heroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (heroSubtitle == null) {
        break missingId;
      }

      id = R.id.hero_text;
      AppCompatTextView heroText = ViewBindings.findChildViewById(rootView, id);
      if (heroText == null) {
        break missingId;
      }

      // ClassCastException results here when the root passed in is not a ConstraintLayout.
      return new ItemHeroImageAndTextBinding((ConstraintLayout) rootView, heroImage, heroSubtitle,
          heroText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
