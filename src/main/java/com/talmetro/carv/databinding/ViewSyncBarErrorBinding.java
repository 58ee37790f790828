/*
 * Binds the view_sync_bar_error layout to its root ConstraintLayout and one TextView.
 * layoutSyncBarError is the root itself. The inflate overloads create the tree and call bind. bind
 * throws with the resource name of sync_bar_error_text if that view is absent.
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

public final class ViewSyncBarErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(), obtained by casting rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutSyncBarError;

  @NonNull
  public final TextView syncBarErrorText;

  private ViewSyncBarErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSyncBarError, @NonNull TextView syncBarErrorText) {
    this.rootView = rootView;
    this.layoutSyncBarError = layoutSyncBarError;
    this.syncBarErrorText = syncBarErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncBarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyncBarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sync_bar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps root, never parent, whether or not root was added to parent above.
    return bind(root);
  }

  @NonNull
  public static ViewSyncBarErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root of the wrong class throws ClassCastException here, before the text view is looked
      // for.
      ConstraintLayout layoutSyncBarError = (ConstraintLayout) rootView;

      id = R.id.sync_bar_error_text;
      // The only lookup in this bind, so it is the only way the missing-id path below is reached.
      TextView syncBarErrorText = ViewBindings.findChildViewById(rootView, id);
      if (syncBarErrorText == null) {
        break missingId;
      }

      return new ViewSyncBarErrorBinding((ConstraintLayout) rootView, layoutSyncBarError,
          syncBarErrorText);
    }
    // Only R.id.sync_bar_error_text can be named here, since it is the sole id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
