/*
 * Binds the full-screen video layout: an ExoPlayer PlayerView, a refresh ImageView and an
 * error-description TextView under a ConstraintLayout root. Either inflate overload creates the
 * views and hands them to bind. bind finds the three children by id in that order, throws a
 * NullPointerException naming the first one missing, and otherwise casts the root and builds the
 * binding.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.talmetro.carv.R;

public final class FragmentFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonRefresh;

  @NonNull
  public final TextView textviewErrorDescription;

  /**
   * ExoPlayer's view for displaying playback; this class only stores it and never assigns it a
   * player.
   */
  @NonNull
  public final PlayerView videoFullscreen;

  private FragmentFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonRefresh, @NonNull TextView textviewErrorDescription,
      @NonNull PlayerView videoFullscreen) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.textviewErrorDescription = textviewErrorDescription;
    this.videoFullscreen = videoFullscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // Lookups depend only on these snake_case id constants, not on the camelCase field names.
      id = R.id.button_refresh;
      ImageView buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.textview_error_description;
      TextView textviewErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewErrorDescription == null) {
        break missingId;
      }

      id = R.id.video_fullscreen;
      PlayerView videoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (videoFullscreen == null) {
        break missingId;
      }

      return new FragmentFullScreenVideoBinding((ConstraintLayout) rootView, buttonRefresh,
          textviewErrorDescription, videoFullscreen);
    }
    // Turns the failed id into its package:type/entry name, so a missing player view gives a
    // message ending in id/video_fullscreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
