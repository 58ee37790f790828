/*
 * Binds the switch_audio_coach layout: a ConstraintLayout root holding a SwitchCompat toggle and
 * two TextViews for title and subtitle. bind looks them up in the order switch, subtitle, title,
 * stopping at the first absent one and raising a NullPointerException with its resource name.
 * Otherwise all three become final public fields.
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

public final class SwitchAudioCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat SwitchCompat, so the view with this id in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TextView textviewToggleSubtitle;

  @NonNull
  public final TextView textviewToggleTitle;

  private SwitchAudioCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchToggle, @NonNull TextView textviewToggleSubtitle,
      @NonNull TextView textviewToggleTitle) {
    this.rootView = rootView;
    this.switchToggle = switchToggle;
    this.textviewToggleSubtitle = textviewToggleSubtitle;
    this.textviewToggleTitle = textviewToggleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchAudioCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchAudioCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_audio_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchAudioCoachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The type is checked by the assignment: a view with this id that is not a SwitchCompat
      // throws ClassCastException rather than being reported as a missing id.
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, R.id.switch_toggle);
      if (switchToggle == null) {
        id = R.id.switch_toggle;
        break missingId;
      }

      // Subtitle is checked before title, so with both absent the message names
      // textview_toggle_subtitle.
      TextView textviewToggleSubtitle = ViewBindings.findChildViewById(rootView, R.id.textview_toggle_subtitle);
      if (textviewToggleSubtitle == null) {
        id = R.id.textview_toggle_subtitle;
        break missingId;
      }

      TextView textviewToggleTitle = ViewBindings.findChildViewById(rootView, R.id.textview_toggle_title);
      if (textviewToggleTitle == null) {
        id = R.id.textview_toggle_title;
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new SwitchAudioCoachBinding((ConstraintLayout) rootView, switchToggle,
          textviewToggleSubtitle, textviewToggleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
