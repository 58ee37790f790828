/*
 * Binds the info layout's icon image, info icon image, subtitle and title under a ConstraintLayout
 * root. The layout shares the infoIcon, subtitle and title ids with the error layout, but each
 * bind searches only the view it is given, so the same ids resolve independently. Inflation and
 * binding follow the usual path: inflate, optionally attach, then bind or throw.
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

public final class ViewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ImageView besides infoIcon, looked up by its own id.
   */
  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageviewIcon,
      @NonNull ImageView infoIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageviewIcon = imageviewIcon;
    this.infoIcon = infoIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the generic View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned, then attaches only if asked. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageview_icon;
      ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewInfoBinding((ConstraintLayout) rootView, imageviewIcon, infoIcon, subtitle,
          title);
    }
    // With imageview_icon present but infoIcon absent, id holds R.id.infoIcon, and that name is
    // reported even if subtitle and title are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
