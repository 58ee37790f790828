/*
 * Wraps the views of the devdialog_leaderboard layout, a LinearLayout root holding a drag handle,
 * two buttons and a title text, in one holder with typed final fields. Both inflate overloads end
 * in bind. bind looks up every required child in a fixed order and either builds the holder or
 * throws an exception naming the first ID it could not find. getRoot hands back the same root view
 * that bind received.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class DevdialogLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final Button faekEmpty;

  @NonNull
  public final Button fakeError;

  @NonNull
  public final TextView title;

  private DevdialogLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragHandle, @NonNull Button faekEmpty, @NonNull Button fakeError,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.faekEmpty = faekEmpty;
    this.fakeError = fakeError;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevdialogLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevdialogLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, which is
    // what bind needs. A given parent still supplies layout params, and attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.devdialog_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevdialogLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID just tried. For example, if faekEmpty is absent, the message names faekEmpty,
    // and fakeError and title are never searched.
    missingId: {
      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.faekEmpty;
      Button faekEmpty = ViewBindings.findChildViewById(rootView, id);
      if (faekEmpty == null) {
        break missingId;
      }

      id = R.id.fakeError;
      Button fakeError = ViewBindings.findChildViewById(rootView, id);
      if (fakeError == null) {
        break missingId;
      }

      id = coil.base.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DevdialogLeaderboardBinding((LinearLayout) rootView, dragHandle, faekEmpty,
          fakeError, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
