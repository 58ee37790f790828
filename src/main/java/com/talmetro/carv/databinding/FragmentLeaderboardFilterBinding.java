/*
 * Binds the fragment_leaderboard_filter layout to final, typed fields. The path and the failure
 * behaviour are the same as in the other bindings here: inflate builds the tree without attaching
 * it, optionally adds it to the parent, then calls bind. bind resolves seven children in a fixed
 * order, stops at the first id that is missing, and then throws with that id's resource name.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class FragmentLeaderboardFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView dragHandle;

  /**
   * Typed as a Button here, while the view with the same filter_button id in fragment_leaderboard
   * is an ImageView. Each binding casts only against the class used in its own layout.
   */
  @NonNull
  public final Button filterButton;

  @NonNull
  public final TextView filterButtonText;

  @NonNull
  public final TextView filterNumber;

  /**
   * bind checks only that this container view exists; the fragment it may host is not looked up
   * here.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Button resetButton;

  private FragmentLeaderboardFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull ImageView dragHandle, @NonNull Button filterButton,
      @NonNull TextView filterButtonText, @NonNull TextView filterNumber,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.dragHandle = dragHandle;
    this.filterButton = filterButton;
    this.filterButtonText = filterButtonText;
    this.filterNumber = filterNumber;
    this.fragmentContainer = fragmentContainer;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the real attach happens below so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_leaderboard_filter, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider2;
      // Like every lookup here, this searches views at any depth below rootView, not only its
      // direct children.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterButtonText;
      TextView filterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonText == null) {
        break missingId;
      }

      id = R.id.filter_number;
      TextView filterNumber = ViewBindings.findChildViewById(rootView, id);
      if (filterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentLeaderboardFilterBinding((ConstraintLayout) rootView, divider2, dragHandle,
          filterButton, filterButtonText, filterNumber, fragmentContainer, resetButton);
    }
    // id names the view whose lookup returned null, since each step assigns id before its lookup
    // and breaks right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
