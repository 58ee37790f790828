/*
 * Binds the fragment_leaderboard_search layout to final, typed fields. inflate builds the tree
 * detached, optionally adds it to the parent, and calls bind. bind resolves seven children in a
 * fixed order, throws with the first missing id's resource name, and otherwise builds the binding
 * around the ConstraintLayout root.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class FragmentLeaderboardSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  /**
   * A separate view from divider; both ids are required, so a layout containing only one of them
   * fails in bind.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView leaderboardSearchRecycler;

  /**
   * This is the platform android.widget.SearchView, not the AppCompat one used by the leaderboard
   * binding. The layout's search view must be this class or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  private FragmentLeaderboardSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull View dividerTop, @NonNull RecyclerView leaderboardSearchRecycler,
      @NonNull SearchView search, @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeButton = closeButton;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.leaderboardSearchRecycler = leaderboardSearchRecycler;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent, which is
    // what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_leaderboard_search, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backIcon;
      // Each lookup searches the whole subtree under rootView, and its result is cast to the
      // declared field type on assignment.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.leaderboard_search_recycler;
      RecyclerView leaderboardSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardSearchRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      // A view with this id but an unrelated class is not reported as missing; it throws
      // ClassCastException at this assignment.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout, matching the getRoot
      // return type.
      return new FragmentLeaderboardSearchBinding((ConstraintLayout) rootView, backIcon,
          closeButton, divider, dividerTop, leaderboardSearchRecycler, search, title);
    }
    // Only a break reaches this line; id then names the first view whose lookup returned null, for
    // example R.id.search when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
