/*
 * Binds the profile_fragment layout, whose CoordinatorLayout root also serves as the
 * htabMaincontent field, plus a ViewPager2 and a TabLayout found beneath it. inflate creates the
 * tree and passes it to bind. bind checks the pager first, then the tabs, and throws a
 * NullPointerException naming the first one absent.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talmetro.carv.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final ViewPager2 profilePager;

  @NonNull
  public final TabLayout profileTabs;

  private ProfileFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout htabMaincontent, @NonNull ViewPager2 profilePager,
      @NonNull TabLayout profileTabs) {
    this.rootView = rootView;
    this.htabMaincontent = htabMaincontent;
    this.profilePager = profilePager;
    this.profileTabs = profileTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The root itself is the htabMaincontent view, so it is taken by cast instead of by lookup. A
    // root of another type throws ClassCastException here, before any child is checked.
    CoordinatorLayout htabMaincontent = (CoordinatorLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both pager and tabs are missing, only profilePager is reported, since it is checked
      // first.
      ViewPager2 profilePager = ViewBindings.findChildViewById(rootView, R.id.profilePager);
      if (profilePager == null) {
        id = R.id.profilePager;
        break missingId;
      }

      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, R.id.profileTabs);
      if (profileTabs == null) {
        id = R.id.profileTabs;
        break missingId;
      }

      // rootView and htabMaincontent end up as the same object.
      return new ProfileFragmentBinding((CoordinatorLayout) rootView, htabMaincontent, profilePager,
          profileTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
