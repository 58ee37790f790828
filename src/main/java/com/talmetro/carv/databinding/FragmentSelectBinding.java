/*
 * Gives typed access to a screen split into mirrored left and right halves: each half has a force
 * view, an insert image, an insert status text, a tracker button, a tracker status image and a
 * debug text, and a guideline sits between them. inflate builds the layout from its resource and
 * binds it, and bind works on any view already inflated from it. All thirteen children are
 * required and are looked up one after another; the first absent one stops binding with an
 * exception naming its resource id.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.insert_force.InsertForceView;

public final class FragmentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InsertForceView forceviewLeft;

  @NonNull
  public final InsertForceView forceviewRight;

  /**
   * A Guideline is itself a view in the hierarchy, so it is found and kept like the other children
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guideHalfway;

  @NonNull
  public final TextView leftDebug;

  @NonNull
  public final ImageView leftInsert;

  @NonNull
  public final TextView leftInsertStatus;

  /**
   * Declared as a plain Button while the right-hand counterpart is a MaterialButton, so code
   * shared between the two sides can rely only on Button methods without a cast.
   */
  @NonNull
  public final Button leftTrackerButton;

  @NonNull
  public final ImageView leftTrackerStatus;

  @NonNull
  public final TextView rightDebug;

  @NonNull
  public final ImageView rightInsert;

  @NonNull
  public final TextView rightInsertStatus;

  @NonNull
  public final MaterialButton rightTrackerButton;

  @NonNull
  public final ImageView rightTrackerStatus;

  private FragmentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsertForceView forceviewLeft, @NonNull InsertForceView forceviewRight,
      @NonNull Guideline guideHalfway, @NonNull TextView leftDebug, @NonNull ImageView leftInsert,
      @NonNull TextView leftInsertStatus, @NonNull Button leftTrackerButton,
      @NonNull ImageView leftTrackerStatus, @NonNull TextView rightDebug,
      @NonNull ImageView rightInsert, @NonNull TextView rightInsertStatus,
      @NonNull MaterialButton rightTrackerButton, @NonNull ImageView rightTrackerStatus) {
    this.rootView = rootView;
    this.forceviewLeft = forceviewLeft;
    this.forceviewRight = forceviewRight;
    this.guideHalfway = guideHalfway;
    this.leftDebug = leftDebug;
    this.leftInsert = leftInsert;
    this.leftInsertStatus = leftInsertStatus;
    this.leftTrackerButton = leftTrackerButton;
    this.leftTrackerStatus = leftTrackerStatus;
    this.rightDebug = rightDebug;
    this.rightInsert = rightInsert;
    this.rightInsertStatus = rightInsertStatus;
    this.rightTrackerButton = rightTrackerButton;
    this.rightTrackerStatus = rightTrackerStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have nothing to apply to until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with attachToParent
    // true, the parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was missing, and
    // nothing after it is looked up.
    missingId: {
      id = R.id.forceview_left;
      // The result is assigned straight to the declared type, so a view with this id but of
      // another class fails with ClassCastException rather than returning null.
      InsertForceView forceviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (forceviewLeft == null) {
        break missingId;
      }

      id = R.id.forceview_right;
      InsertForceView forceviewRight = ViewBindings.findChildViewById(rootView, id);
      if (forceviewRight == null) {
        break missingId;
      }

      id = R.id.guide_halfway;
      Guideline guideHalfway = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfway == null) {
        break missingId;
      }

      id = R.id.left_debug;
      TextView leftDebug = ViewBindings.findChildViewById(rootView, id);
      if (leftDebug == null) {
        break missingId;
      }

      id = R.id.left_insert;
      ImageView leftInsert = ViewBindings.findChildViewById(rootView, id);
      if (leftInsert == null) {
        break missingId;
      }

      id = R.id.left_insert_status;
      TextView leftInsertStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftInsertStatus == null) {
        break missingId;
      }

      id = R.id.left_tracker_button;
      Button leftTrackerButton = ViewBindings.findChildViewById(rootView, id);
      if (leftTrackerButton == null) {
        break missingId;
      }

      id = R.id.left_tracker_status;
      ImageView leftTrackerStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftTrackerStatus == null) {
        break missingId;
      }

      id = R.id.right_debug;
      TextView rightDebug = ViewBindings.findChildViewById(rootView, id);
      if (rightDebug == null) {
        break missingId;
      }

      id = R.id.right_insert;
      ImageView rightInsert = ViewBindings.findChildViewById(rootView, id);
      if (rightInsert == null) {
        break missingId;
      }

      id = R.id.right_insert_status;
      TextView rightInsertStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightInsertStatus == null) {
        break missingId;
      }

      id = R.id.right_tracker_button;
      MaterialButton rightTrackerButton = ViewBindings.findChildViewById(rootView, id);
      if (rightTrackerButton == null) {
        break missingId;
      }

      id = R.id.right_tracker_status;
      ImageView rightTrackerStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightTrackerStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must also be a ConstraintLayout
      // or the cast throws.
      return new FragmentSelectBinding((ConstraintLayout) rootView, forceviewLeft, forceviewRight,
          guideHalfway, leftDebug, leftInsert, leftInsertStatus, leftTrackerButton,
          leftTrackerStatus, rightDebug, rightInsert, rightInsertStatus, rightTrackerButton,
          rightTrackerStatus);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
