/*
 * Binds the view_switch_toggle layout to a SwitchCompat, a plain bordering View, two TextViews and
 * the root ConstraintLayout, all as final fields. The inflate overloads build the tree and
 * delegate to bind. bind resolves the four ids in order and throws, naming the first missing one,
 * or returns the filled binding.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ViewSwitchToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchToggle;

  /**
   * Typed only as View, so any view class in the layout with id switch_toggle_border satisfies
   * bind.
   */
  @NonNull
  public final View switchToggleBorder;

  @NonNull
  public final TextView textviewToggleSubtitle;

  @NonNull
  public final TextView textviewToggleTitle;

  private ViewSwitchToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchToggle, @NonNull View switchToggleBorder,
      @NonNull TextView textviewToggleSubtitle, @NonNull TextView textviewToggleTitle) {
    this.rootView = rootView;
    this.switchToggle = switchToggle;
    this.switchToggleBorder = switchToggleBorder;
    this.textviewToggleSubtitle = textviewToggleSubtitle;
    this.textviewToggleTitle = textviewToggleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. Attaching is impossible through this overload, so the caller
    // adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned binding rooted at
    // this layout's own root, even when a parent is given.
    View root = inflater.inflate(R.layout.view_switch_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchToggleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.switch_toggle;
      // If switch_toggle in the layout is not a SwitchCompat or a subclass of it, the generic
      // lookup throws ClassCastException on this assignment.
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.switch_toggle_border;
      View switchToggleBorder = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleBorder == null) {
        break missingId;
      }

      id = R.id.textview_toggle_subtitle;
      TextView textviewToggleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewToggleSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_toggle_title;
      TextView textviewToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewToggleTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a wrong root class is reported as
      // ClassCastException, not as a missing id.
      return new ViewSwitchToggleBinding((ConstraintLayout) rootView, switchToggle,
          switchToggleBorder, textviewToggleSubtitle, textviewToggleTitle);
    }
    // For example, a layout with everything but textview_toggle_title reports
    // R.id.textview_toggle_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
