/*
 * Wraps the fragment_stepped layout so callers get typed references to its back and forward
 * buttons, divider, fragment container, root layout and three text views without repeated lookups.
 * Either inflate overload creates the view tree and passes it to bind. bind looks up each child by
 * id in a fixed order and builds the object only when every one is found. The first missing view
 * stops bind with a NullPointerException naming that id, so an instance never holds a null view.
 * getRoot hands back the top-level ConstraintLayout, which a fragment can return as its view.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.BackButton;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentSteppedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton buttonBack;

  @NonNull
  public final ForwardButton buttonForward;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Same object as the private rootView, because bind casts rootView itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textviewClose;

  @NonNull
  public final TextView textviewSkip;

  @NonNull
  public final TextView textviewTitle;

  private FragmentSteppedBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton buttonBack,
      @NonNull ForwardButton buttonForward, @NonNull View dividerTop,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout root,
      @NonNull TextView textviewClose, @NonNull TextView textviewSkip,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonForward = buttonForward;
    this.dividerTop = dividerTop;
    this.fragmentContainer = fragmentContainer;
    this.root = root;
    this.textviewClose = textviewClose;
    this.textviewSkip = textviewSkip;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSteppedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSteppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is still given so the
    // root's layout params are generated from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_stepped, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSteppedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_back;
      BackButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_forward;
      ForwardButton buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast without an id lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before textview_close is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textview_close;
      TextView textviewClose = ViewBindings.findChildViewById(rootView, id);
      if (textviewClose == null) {
        break missingId;
      }

      id = R.id.textview_skip;
      TextView textviewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkip == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new FragmentSteppedBinding((ConstraintLayout) rootView, buttonBack, buttonForward,
          dividerTop, fragmentContainer, root, textviewClose, textviewSkip, textviewTitle);
    }
    // getResourceName gives the full name, for example "com.talmetro.carv:id/textview_skip".
    // The message therefore names the first id that failed, in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
