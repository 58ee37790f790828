/*
 * Binds the view_sync_bar_synced layout to its root ConstraintLayout and one TextView, middleText.
 * downloadingNotification is the root itself. Both inflate overloads end in bind. bind fails with
 * the resource name of middleText when that view is missing.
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

public final class ViewSyncBarSyncedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root under another name. It is the same object getRoot() returns, not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout downloadingNotification;

  @NonNull
  public final TextView middleText;

  private ViewSyncBarSyncedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadingNotification, @NonNull TextView middleText) {
    this.rootView = rootView;
    this.downloadingNotification = downloadingNotification;
    this.middleText = middleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncBarSyncedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyncBarSyncedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so bind receives it and not parent. Adding to
    // parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sync_bar_synced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyncBarSyncedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before the text lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout downloadingNotification = (ConstraintLayout) rootView;

      // This camelCase id must match the layout's android:id exactly for the lookup to succeed.
      id = R.id.middleText;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      return new ViewSyncBarSyncedBinding((ConstraintLayout) rootView, downloadingNotification,
          middleText);
    }
    // With a single lookup, this path always reports middleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
