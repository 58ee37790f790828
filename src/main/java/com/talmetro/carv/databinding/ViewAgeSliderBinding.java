/*
 * Holds typed references to the three child views of the age slider layout: a title, a right-hand
 * text and a MultiSlider, under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up each child by id and either builds the holder or throws, naming the first id it could
 * not find. The fields are final, so callers read them directly once a binding exists.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

import io.apptik.widget.MultiSlider;

public final class ViewAgeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final MultiSlider slider;

  @NonNull
  public final TextView title;

  private ViewAgeSliderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rightText,
      @NonNull MultiSlider slider, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.slider = slider;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here, and attaching happens separately below.
    // A true attachToParent with a null parent therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_age_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgeSliderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.slider;
      MultiSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewAgeSliderBinding((ConstraintLayout) rootView, rightText, slider, title);
    }
    // Reached only through a break. For example, with right_text present but slider absent, id
    // still holds R.id.slider, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
