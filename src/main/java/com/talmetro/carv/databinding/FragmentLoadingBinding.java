/*
 * Binds the fragment_loading layout's image, text and progress views to final fields. inflate
 * builds the tree and hands its root to bind, which finds each of the three views by id in order
 * and throws with the first missing one's resource name. Otherwise it wraps them around the
 * ConstraintLayout root.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heroImage;

  /**
   * The layout's view with this id must be an AppCompatTextView or a subclass, because the lookup
   * result is cast to this type.
   */
  @NonNull
  public final AppCompatTextView heroText;

  @NonNull
  public final ProgressBar loader;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView heroImage,
      @NonNull AppCompatTextView heroText, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.heroImage = heroImage;
    this.heroText = heroText;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root, because it is not attached at inflation; a
    // non-null parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.heroText;
      AppCompatTextView heroText = ViewBindings.findChildViewById(rootView, id);
      if (heroText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all three views were found.
      return new FragmentLoadingBinding((ConstraintLayout) rootView, heroImage, heroText, loader);
    }
    // Reached only by a break; id holds the id whose lookup returned null, for example R.id.loader
    // when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
