/*
 * Binds the view_recording_controls layout to nine typed final fields plus the root
 * ConstraintLayout. These cover a Barrier, a plain bordering View, two MaterialButtons, two
 * ImageViews, two TextViews and a nested ConstraintLayout. Both inflate overloads end in bind.
 * bind resolves the nine ids one after another and stops at the first one it cannot find. Callers
 * then work with these fields instead of calling findViewById themselves. No state is held beyond
 * the view references.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;

public final class ViewRecordingControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Even a layout helper like this Barrier must carry the barrier_buttons id in the layout, or
   * bind throws.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final View borderTop;

  @NonNull
  public final MaterialButton buttonStart;

  /**
   * Held as an ImageView, not a button type, so click handling on it goes through the plain View
   * API.
   */
  @NonNull
  public final ImageView buttonStop;

  @NonNull
  public final MaterialButton buttonViewDay;

  @NonNull
  public final TextView currentMode;

  @NonNull
  public final TextView currentModeLabel;

  @NonNull
  public final ImageView downChevron;

  /**
   * A separate ConstraintLayout found by id under the root, distinct from the object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout modeSelectorGroup;

  private ViewRecordingControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull View borderTop, @NonNull MaterialButton buttonStart,
      @NonNull ImageView buttonStop, @NonNull MaterialButton buttonViewDay,
      @NonNull TextView currentMode, @NonNull TextView currentModeLabel,
      @NonNull ImageView downChevron, @NonNull ConstraintLayout modeSelectorGroup) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.borderTop = borderTop;
    this.buttonStart = buttonStart;
    this.buttonStop = buttonStop;
    this.buttonViewDay = buttonViewDay;
    this.currentMode = currentMode;
    this.currentModeLabel = currentModeLabel;
    this.downChevron = downChevron;
    this.modeSelectorGroup = modeSelectorGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordingControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root view, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.view_recording_controls, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a true flag with the null parent of the one-argument
      // overload would throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordingControlsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The nine checks run in field order. If both barrier_buttons and button_stop are missing,
      // only barrier_buttons appears in the exception.
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.border_top;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.button_start;
      // findChildViewById is generic, so a button_start view in the layout that is not a
      // MaterialButton makes this assignment throw ClassCastException rather than break out.
      MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.button_stop;
      ImageView buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.button_view_day;
      MaterialButton buttonViewDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewDay == null) {
        break missingId;
      }

      id = R.id.current_mode;
      TextView currentMode = ViewBindings.findChildViewById(rootView, id);
      if (currentMode == null) {
        break missingId;
      }

      id = R.id.current_mode_label;
      TextView currentModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentModeLabel == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours, and must match the layout's android:id
      // exactly.
      id = R.id.downChevron;
      ImageView downChevron = ViewBindings.findChildViewById(rootView, id);
      if (downChevron == null) {
        break missingId;
      }

      id = R.id.mode_selector_group;
      // The search covers descendants at any depth, so children placed inside mode_selector_group
      // are still found from the root.
      ConstraintLayout modeSelectorGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectorGroup == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A non-ConstraintLayout root is
      // therefore reported as ClassCastException, not as a missing id.
      return new ViewRecordingControlsBinding((ConstraintLayout) rootView, barrierButtons, borderTop,
          buttonStart, buttonStop, buttonViewDay, currentMode, currentModeLabel, downChevron,
          modeSelectorGroup);
    }
    // id keeps the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
