/*
 * Holds the views of the fragment_activity layout: a ConstraintLayout root with a RecyclerView and
 * two empty-state text views. inflate builds the tree and hands it to bind. bind finds the three
 * children in order and either returns a complete holder or throws, naming the first ID it could
 * not find.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final TextView emptyActivityContent;

  @NonNull
  public final TextView emptyActivityTitle;

  private FragmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityList, @NonNull TextView emptyActivityContent,
      @NonNull TextView emptyActivityTitle) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.emptyActivityContent = emptyActivityContent;
    this.emptyActivityTitle = emptyActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not the parent, which bind needs; adding to
    // the parent is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activity_list is checked first, so if it is missing the message names it even when both
      // empty-state views are absent too.
      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.empty_activity_content;
      TextView emptyActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityContent == null) {
        break missingId;
      }

      id = R.id.empty_activity_title;
      TextView emptyActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityTitle == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; any other root type throws ClassCastException here
      // after all three lookups succeed.
      return new FragmentActivityBinding((ConstraintLayout) rootView, activityList,
          emptyActivityContent, emptyActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
