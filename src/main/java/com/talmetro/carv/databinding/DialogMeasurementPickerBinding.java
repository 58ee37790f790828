/*
 * Binds the dialog_measurement_picker layout, a ConstraintLayout root holding two NumberPickers, a
 * decimal-point label, a unit label and a unit Spinner, to one holder. Inflating goes through
 * bind, which finds each child in a fixed order. bind builds the holder only when all five are
 * present; otherwise it throws with the resource name of the first one missing. The public fields
 * are final and stay set to the same view instances for the life of the holder.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

/**
 * Every public field is non-null once bind returns, so callers can configure the pickers and
 * labels without null checks.
 */
public final class DialogMeasurementPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker measurementPicker21;

  @NonNull
  public final NumberPicker measurementPicker22;

  @NonNull
  public final TextView measurementPicker2DecimalPoint;

  @NonNull
  public final TextView measurementPicker2UnitRight;

  @NonNull
  public final Spinner measurementUnitPicker;

  private DialogMeasurementPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker measurementPicker21, @NonNull NumberPicker measurementPicker22,
      @NonNull TextView measurementPicker2DecimalPoint,
      @NonNull TextView measurementPicker2UnitRight, @NonNull Spinner measurementUnitPicker) {
    this.rootView = rootView;
    this.measurementPicker21 = measurementPicker21;
    this.measurementPicker22 = measurementPicker22;
    this.measurementPicker2DecimalPoint = measurementPicker2DecimalPoint;
    this.measurementPicker2UnitRight = measurementPicker2UnitRight;
    this.measurementUnitPicker = measurementUnitPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasurementPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasurementPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root rather than the parent;
    // with attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_measurement_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasurementPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If measurement_picker_2_2 and measurement_unit_picker
      // are both absent, the message names measurement_picker_2_2 and the Spinner lookup never
      // runs.
      id = R.id.measurement_picker_2_1;
      NumberPicker measurementPicker21 = ViewBindings.findChildViewById(rootView, id);
      if (measurementPicker21 == null) {
        break missingId;
      }

      id = R.id.measurement_picker_2_2;
      NumberPicker measurementPicker22 = ViewBindings.findChildViewById(rootView, id);
      if (measurementPicker22 == null) {
        break missingId;
      }

      id = R.id.measurement_picker_2_decimal_point;
      TextView measurementPicker2DecimalPoint = ViewBindings.findChildViewById(rootView, id);
      if (measurementPicker2DecimalPoint == null) {
        break missingId;
      }

      id = R.id.measurement_picker_2_unit_right;
      TextView measurementPicker2UnitRight = ViewBindings.findChildViewById(rootView, id);
      if (measurementPicker2UnitRight == null) {
        break missingId;
      }

      id = R.id.measurement_unit_picker;
      Spinner measurementUnitPicker = ViewBindings.findChildViewById(rootView, id);
      if (measurementUnitPicker == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new DialogMeasurementPickerBinding((ConstraintLayout) rootView, measurementPicker21,
          measurementPicker22, measurementPicker2DecimalPoint, measurementPicker2UnitRight,
          measurementUnitPicker);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
