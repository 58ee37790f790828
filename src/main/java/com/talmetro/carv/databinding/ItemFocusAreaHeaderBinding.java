/*
 * Holds typed references to the three required children of the item_focus_area_header layout, plus
 * its LinearLayout root. Both inflate methods end in bind, so an instance only exists once every
 * child has been found.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.berp.RangeBar;

public final class ItemFocusAreaHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it receives, so it is that
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutEmptyHeaderContent;

  @NonNull
  public final RangeBar rangebarDummy;

  @NonNull
  public final TextView textviewFocusAreas;

  private ItemFocusAreaHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutEmptyHeaderContent, @NonNull RangeBar rangebarDummy,
      @NonNull TextView textviewFocusAreas) {
    this.rootView = rootView;
    this.linearlayoutEmptyHeaderContent = linearlayoutEmptyHeaderContent;
    this.rangebarDummy = rangebarDummy;
    this.textviewFocusAreas = textviewFocusAreas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusAreaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusAreaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_focus_area_header, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusAreaHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Control leaves this block only when a lookup returns null, and id then names that child:
    // with rangebar_dummy missing, textview_focus_areas is never checked and the message names
    // rangebar_dummy.
    missingId: {
      id = R.id.linearlayout_empty_header_content;
      LinearLayout linearlayoutEmptyHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEmptyHeaderContent == null) {
        break missingId;
      }

      id = R.id.rangebar_dummy;
      RangeBar rangebarDummy = ViewBindings.findChildViewById(rootView, id);
      if (rangebarDummy == null) {
        break missingId;
      }

      id = R.id.textview_focus_areas;
      TextView textviewFocusAreas = ViewBindings.findChildViewById(rootView, id);
      if (textviewFocusAreas == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout, even if
      // every child was found.
      return new ItemFocusAreaHeaderBinding((LinearLayout) rootView,
          linearlayoutEmptyHeaderContent, rangebarDummy, textviewFocusAreas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
