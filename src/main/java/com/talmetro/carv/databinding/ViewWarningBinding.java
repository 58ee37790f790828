/*
 * Binds the view_warning layout, a ConstraintLayout root holding three ImageViews and two
 * TextViews, to typed fields. The inflate overloads inflate the layout, attach it if asked, and
 * hand the root to bind. bind looks up each child by ID in a fixed order and constructs the
 * binding only once all five are found.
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

/**
 * A view binding class for the layout file "view_warning".
 * <p>
 * This class provides direct access to the views in the layout.
 */
public final class ViewWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconBottomRight;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewWarningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView iconBottomRight, @NonNull ImageView infoIcon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.iconBottomRight = iconBottomRight;
    this.infoIcon = infoIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and addView does it instead. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarningBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break leaves id naming the first absent view in
    // the order closeIcon, iconBottomRight, infoIcon, subtitle, title.
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iconBottomRight;
      ImageView iconBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (iconBottomRight == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws ClassCastException at
      // this cast.
      return new ViewWarningBinding((ConstraintLayout) rootView, closeIcon, iconBottomRight,
          infoIcon, subtitle, title);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
