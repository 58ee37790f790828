/*
 * Binds the view_sync_bar_syncing layout to a ProgressBar, two TextViews and the root
 * ConstraintLayout, which is also stored as downloadingNotification. The inflate overloads create
 * the tree and call bind. bind resolves the three child ids in order and throws with the first
 * missing id's resource name, or returns the filled binding.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ViewSyncBarSyncingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout, identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout downloadingNotification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView syncBarSyncingText;

  private ViewSyncBarSyncingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadingNotification, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView syncBarSyncingText) {
    this.rootView = rootView;
    this.downloadingNotification = downloadingNotification;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.syncBarSyncingText = syncBarSyncingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncBarSyncingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyncBarSyncingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below solely when
    // attachToParent is true, so a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_sync_bar_syncing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyncBarSyncingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any id is set. A wrong root class therefore throws
      // ClassCastException without reaching the missing-id message.
      ConstraintLayout downloadingNotification = (ConstraintLayout) rootView;

      // The lookup order is progressBar, progressText, sync_bar_syncing_text, and the earliest
      // missing one is the one reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sync_bar_syncing_text;
      TextView syncBarSyncingText = ViewBindings.findChildViewById(rootView, id);
      if (syncBarSyncingText == null) {
        break missingId;
      }

      // Reaching this point means all three ids resolved to views of their declared types under
      // the root.
      return new ViewSyncBarSyncingBinding((ConstraintLayout) rootView, downloadingNotification,
          progressBar, progressText, syncBarSyncingText);
    }
    // For example, if progressBar and progressText exist but sync_bar_syncing_text does not, the
    // message carries R.id.sync_bar_syncing_text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
