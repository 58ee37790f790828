/*
 * Wraps the view_map_info_window layout so its root and two TextViews, title and text, are reached
 * through typed final fields. The inflate overloads create the tree and hand it to bind. bind
 * checks the two text views by id and fails with the missing id's resource name if either is
 * absent. The layoutContent field is the root itself rather than a separate child.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ViewMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView textviewText;

  @NonNull
  public final TextView textviewTitle;

  private ViewMapInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView textviewText,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.textviewText = textviewText;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that is also stored in layoutContent.
    return rootView;
  }

  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so the
    // returned binding's root is the inflated layout, not parent.
    View root = inflater.inflate(R.layout.view_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapInfoWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // layoutContent is not searched for: it is rootView cast to ConstraintLayout. The cast comes
      // before any id is set, so a root of the wrong class throws ClassCastException at once and
      // never reaches the message code below.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.textview_text;
      // The declared type is checked only on assignment, so if textview_text is a view that is not
      // a TextView, this line throws ClassCastException instead of breaking out.
      TextView textviewText = ViewBindings.findChildViewById(rootView, id);
      if (textviewText == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ViewMapInfoWindowBinding((ConstraintLayout) rootView, layoutContent, textviewText,
          textviewTitle);
    }
    // If textview_text exists but textview_title does not, id is R.id.textview_title and its
    // resource name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
