/*
 * Binds the item_expanding_header layout: an icon ImageView and a title TextView inside a
 * ConstraintLayout root. The inflate overloads create the tree and call bind, which finds both
 * children by id and either builds the binding or throws with the name of the first missing id.
 * The title's id comes from a library's R class rather than the app's.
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

public final class ItemExpandingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerTitle;

  private ItemExpandingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerIcon, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets parent-sized layout params. Attaching happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expanding_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandingHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // The title is looked up with the aboutlibraries R.id.header_title, so the layout's
      // header_title view must carry that library id. An app-declared id of the same name would
      // not be found here.
      id = com.mikepenz.aboutlibraries.R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Built only after both children resolved; the cast assumes a ConstraintLayout root.
      return new ItemExpandingHeaderBinding((ConstraintLayout) rootView, headerIcon, headerTitle);
    }
    // If the title is missing, the reported name comes from the library's resource package, not
    // the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
