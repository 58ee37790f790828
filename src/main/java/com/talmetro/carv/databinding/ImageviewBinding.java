/*
 * Binds the imageview layout, whose root is itself the only view of interest, an ImageView. No
 * child lookups take place, so bind can fail only on a null or wrongly typed root.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmetro.carv.R;

public final class ImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewBinding bind(@NonNull View rootView) {
    // rootView is checked by hand because no ViewBindings lookup here would otherwise reach it;
    // the message names the argument rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageView and the root field refer to the same view, since the layout has no children to
    // find.
    ImageView imageView = (ImageView) rootView;
    return new ImageviewBinding((ImageView) rootView, imageView);
  }
}
