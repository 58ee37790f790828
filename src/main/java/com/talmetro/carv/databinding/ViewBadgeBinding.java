/*
 * Binds the badge views (a hexagonal background, a wreath image and a text) that the badge layout
 * places directly into a caller-supplied parent. Unlike a standalone layout, the binding has no
 * root of its own: inflate adds the layout's children to parent and then binds parent itself.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.badge.HexagonalBadgeBackgroundView;

import java.util.Objects;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HexagonalBadgeBackgroundView badgeBackground;

  @NonNull
  public final ImageView badgeWreath;

  @NonNull
  public final TextView textviewBadgeText;

  private ViewBadgeBinding(@NonNull View rootView,
      @NonNull HexagonalBadgeBackgroundView badgeBackground, @NonNull ImageView badgeWreath,
      @NonNull TextView textviewBadgeText) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.badgeWreath = badgeWreath;
    this.textviewBadgeText = textviewBadgeText;
  }

  /**
   * Returns whichever view was passed to bind, which after inflate is the parent container rather
   * than a view from the layout file.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before anything is inflated,
    // because the layout's children need a container to land in.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent. A second call adds a second set of children to the same parent.
    inflater.inflate(R.layout.view_badge, parent);
    // Binds parent rather than the inflate result, since the looked-up views now live under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.badge_background;
      HexagonalBadgeBackgroundView badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.badge_wreath;
      ImageView badgeWreath = ViewBindings.findChildViewById(rootView, id);
      if (badgeWreath == null) {
        break missingId;
      }

      id = R.id.textview_badge_text;
      TextView textviewBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (textviewBadgeText == null) {
        break missingId;
      }

      // No cast is made, so any View containing the three ids can be bound.
      return new ViewBadgeBinding(rootView, badgeBackground, badgeWreath, textviewBadgeText);
    }
    // For instance, if badge_background is found but badge_wreath is not, the message names
    // badge_wreath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
