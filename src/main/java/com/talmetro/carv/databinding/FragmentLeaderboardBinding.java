/*
 * Gives typed access to the views of the fragment_leaderboard layout, so callers read fields
 * instead of looking views up by id. Either inflate overload builds the view tree and passes its
 * root to bind, which finds each required child by id and fails on the first one absent before it
 * calls the private constructor. The resulting object is immutable: every field is final, and
 * getRoot returns the top ConstraintLayout, which leaderboardParent also references.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talmetro.carv.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downChevron;

  @NonNull
  public final ImageView favoritesStar;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final View filterGroup;

  @NonNull
  public final TextView filterNumber;

  @NonNull
  public final ViewPager2 leaderboardPager;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout leaderboardParent;

  @NonNull
  public final TextView leaderboardPicker;

  @NonNull
  public final SearchView leaderboardSearch;

  @NonNull
  public final TabLayout tabs;

  private FragmentLeaderboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downChevron,
      @NonNull ImageView favoritesStar, @NonNull ImageView filterButton, @NonNull View filterGroup,
      @NonNull TextView filterNumber, @NonNull ViewPager2 leaderboardPager,
      @NonNull ConstraintLayout leaderboardParent, @NonNull TextView leaderboardPicker,
      @NonNull SearchView leaderboardSearch, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.downChevron = downChevron;
    this.favoritesStar = favoritesStar;
    this.filterButton = filterButton;
    this.filterGroup = filterGroup;
    this.filterNumber = filterNumber;
    this.leaderboardPager = leaderboardPager;
    this.leaderboardParent = leaderboardParent;
    this.leaderboardPicker = leaderboardPicker;
    this.leaderboardSearch = leaderboardSearch;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no parent-derived layout params and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent, while a non-null parent still lets LayoutInflater create matching layout params;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.downChevron;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException here rather than producing the missing-view message.
      ImageView downChevron = ViewBindings.findChildViewById(rootView, id);
      if (downChevron == null) {
        break missingId;
      }

      id = R.id.favoritesStar;
      ImageView favoritesStar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesStar == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_group;
      View filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_number;
      TextView filterNumber = ViewBindings.findChildViewById(rootView, id);
      if (filterNumber == null) {
        break missingId;
      }

      id = R.id.leaderboard_pager;
      ViewPager2 leaderboardPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPager == null) {
        break missingId;
      }

      // No id is set for this step because no lookup can fail here; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout leaderboardParent = (ConstraintLayout) rootView;

      id = R.id.leaderboard_picker;
      TextView leaderboardPicker = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPicker == null) {
        break missingId;
      }

      id = R.id.leaderboard_search;
      SearchView leaderboardSearch = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardSearch == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this cast cannot fail once the
      // leaderboardParent cast above has succeeded.
      return new FragmentLeaderboardBinding((ConstraintLayout) rootView, downChevron, favoritesStar,
          filterButton, filterGroup, filterNumber, leaderboardPager, leaderboardParent,
          leaderboardPicker, leaderboardSearch, tabs);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup. For example, if only the tabs view is absent, id is R.id.tabs. getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
