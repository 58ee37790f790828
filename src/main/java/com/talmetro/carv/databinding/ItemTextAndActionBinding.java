/*
 * Binds the item_text_and_action layout: an action TextView and a title TextView under a
 * LinearLayout root. inflate creates the tree, optionally attaches it, and passes the root to
 * bind. bind looks up textview_action and then textview_title, throwing a NullPointerException
 * that names the first one absent.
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

public final class ItemTextAndActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewAction;

  @NonNull
  public final TextView textviewTitle;

  private ItemTextAndActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewAction, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewAction = textviewAction;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextAndActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextAndActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.item_text_and_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextAndActionBinding bind(@NonNull View rootView) {
    int id;
    // If textview_action is missing, textview_title is never searched and id still holds
    // R.id.textview_action when the exception is built.
    missingId: {
      id = R.id.textview_action;
      TextView textviewAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewAction == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTextAndActionBinding((LinearLayout) rootView, textviewAction, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
