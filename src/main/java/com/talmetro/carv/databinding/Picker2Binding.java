/*
 * Binds the picker2 layout: a ConstraintLayout root holding two NumberPickers, a decimal-point
 * TextView and a message TextView. inflate builds the view tree and hands it to bind, which looks
 * up the four children in a fixed order. The first one missing stops the lookup, and its id
 * becomes the text of a NullPointerException. A successful bind exposes all four as final public
 * fields, alongside the root returned by getRoot.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class Picker2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker picker21;

  @NonNull
  public final NumberPicker picker22;

  @NonNull
  public final TextView picker2DecimalPoint;

  @NonNull
  public final TextView picker2Message;

  private Picker2Binding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker picker21,
      @NonNull NumberPicker picker22, @NonNull TextView picker2DecimalPoint,
      @NonNull TextView picker2Message) {
    this.rootView = rootView;
    this.picker21 = picker21;
    this.picker22 = picker22;
    this.picker2DecimalPoint = picker2DecimalPoint;
    this.picker2Message = picker2Message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Picker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Picker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params. Attaching afterwards
    // with addView keeps the returned root equal to the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.picker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Picker2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported: with picker2_1 present and picker2_2 absent,
    // id becomes picker2_2 and the two TextViews are never searched.
    missingId: {
      NumberPicker picker21 = ViewBindings.findChildViewById(rootView, R.id.picker2_1);
      if (picker21 == null) {
        id = R.id.picker2_1;
        break missingId;
      }

      NumberPicker picker22 = ViewBindings.findChildViewById(rootView, R.id.picker2_2);
      if (picker22 == null) {
        id = R.id.picker2_2;
        break missingId;
      }

      TextView picker2DecimalPoint = ViewBindings.findChildViewById(rootView, R.id.picker2_decimalPoint);
      if (picker2DecimalPoint == null) {
        id = R.id.picker2_decimalPoint;
        break missingId;
      }

      TextView picker2Message = ViewBindings.findChildViewById(rootView, R.id.picker2_message);
      if (picker2Message == null) {
        id = R.id.picker2_message;
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new Picker2Binding((ConstraintLayout) rootView, picker21, picker22, picker2DecimalPoint,
          picker2Message);
    }
    // getResourceName yields package:type/entry, e.g. "com.talmetro.carv:id/picker2_1", which
    // ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
