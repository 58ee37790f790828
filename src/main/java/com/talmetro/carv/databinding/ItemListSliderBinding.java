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
import io.apptik.widget.MultiSlider;

/**
 * Binds item_list_slider: a label, the current value and a one-thumb slider. ViewCarvDebugBinding
 * binds its include through this class.
 */
public final class ItemListSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentValueLabel;

  @NonNull
  public final MultiSlider slider;

  @NonNull
  public final TextView sliderLabel;

  private ItemListSliderBinding(@NonNull LinearLayout rootView, @NonNull TextView currentValueLabel,
      @NonNull MultiSlider slider, @NonNull TextView sliderLabel) {
    this.rootView = rootView;
    this.currentValueLabel = currentValueLabel;
    this.slider = slider;
    this.sliderLabel = sliderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentValueLabel;
      TextView currentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentValueLabel == null) {
        break missingId;
      }

      id = R.id.slider;
      MultiSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderLabel;
      TextView sliderLabel = ViewBindings.findChildViewById(rootView, id);
      if (sliderLabel == null) {
        break missingId;
      }

      return new ItemListSliderBinding((LinearLayout) rootView, currentValueLabel, slider,
          sliderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
