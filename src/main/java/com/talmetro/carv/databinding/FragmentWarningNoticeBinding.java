/*
 * Holds typed references to the views of the fragment_warning_notice layout: a ConstraintLayout
 * root with a ForwardButton, a ScrollView and two TextViews inside it. Both inflate overloads end
 * in bind, and callers can also pass an already inflated view to bind directly. bind looks up
 * every child by ID and either returns a fully filled instance or throws, so an instance never
 * holds a null view.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentWarningNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForwardButton agreeButton;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView title;

  private FragmentWarningNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForwardButton agreeButton, @NonNull TextView contentView,
      @NonNull ScrollView scroller, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentView = contentView;
    this.scroller = scroller;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while the parent can still supply layout parameters; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_warning_notice, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out of this labelled block leaves the ID
    // of the first missing view, checked in the order below.
    missingId: {
      id = R.id.agreeButton;
      ForwardButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentWarningNoticeBinding((ConstraintLayout) rootView, agreeButton, contentView,
          scroller, title);
    }
    // For example, if contentView is absent, id still equals R.id.contentView and the message ends
    // with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
