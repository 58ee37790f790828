/*
 * Binds the views of the item_settings_switch layout to typed fields. inflate builds the view
 * tree, attaches it to a parent only when asked, and hands the root to bind. bind looks up the
 * help image, the switch and the title by id and wraps them together with the root. bind also
 * works on a tree inflated elsewhere, as long as all three ids are present and the root is a
 * ConstraintLayout.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView help;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TextView title;

  private ItemSettingsSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView help,
      @NonNull SwitchCompat switchToggle, @NonNull TextView title) {
    this.rootView = rootView;
    this.help = help;
    this.switchToggle = switchToggle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply the root's layout params for that parent, but
    // attachToRoot is false, so attaching happens only in the step below. With a null parent,
    // those layout params are not applied.
    View root = inflater.inflate(R.layout.item_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view.
    // For example, if help is found but switch_toggle is not, the exception names switch_toggle
    // and title is never searched.
    missingId: {
      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSettingsSwitchBinding((ConstraintLayout) rootView, help, switchToggle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
