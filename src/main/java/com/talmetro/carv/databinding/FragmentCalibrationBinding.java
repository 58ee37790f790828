/*
 * Wraps the calibration screen's layout in an object whose final fields point straight at its
 * child views, so callers skip repeated lookups. Both inflate overloads end in bind, which looks
 * up each of eighteen required children by resource id in a fixed order. It builds the instance
 * only when every lookup succeeds. If any lookup comes back null, bind throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it to one before calling the private constructor.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.insert_force.InsertForceView;

import eo.view.batterymeter.BatteryMeterView;

public final class FragmentCalibrationBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; every public field below
   * holds a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryMeterView batteryView;

  @NonNull
  public final ImageView emptyForceInsert;

  @NonNull
  public final TextView errorBanner;

  @NonNull
  public final MaterialButton forceButton;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final MaterialButton motionButton;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views can be shown or hidden as one.
   */
  @NonNull
  public final Group motionGroupView;

  @NonNull
  public final ImageView motionView;

  @NonNull
  public final HorizontalScrollView scrollButtons;

  @NonNull
  public final InsertForceView sensorPadForceView;

  @NonNull
  public final TextView storingTrackers;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton trackerButton;

  /**
   * Also a Group, separate from motionGroupView, so its referenced views can be toggled
   * independently of that set.
   */
  @NonNull
  public final Group trackerGroupView;

  @NonNull
  public final ImageView trackerImageView;

  @NonNull
  public final TextView watchVideoButton;

  /**
   * Only bind calls this, and only after checking every argument for null, so each field holds a
   * real view.
   */
  private FragmentCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryMeterView batteryView, @NonNull ImageView emptyForceInsert,
      @NonNull TextView errorBanner, @NonNull MaterialButton forceButton,
      @NonNull TextView infoButton, @NonNull Button mainButton, @NonNull MaterialButton motionButton,
      @NonNull Group motionGroupView, @NonNull ImageView motionView,
      @NonNull HorizontalScrollView scrollButtons, @NonNull InsertForceView sensorPadForceView,
      @NonNull TextView storingTrackers, @NonNull TextView subtitleView, @NonNull TextView title,
      @NonNull MaterialButton trackerButton, @NonNull Group trackerGroupView,
      @NonNull ImageView trackerImageView, @NonNull TextView watchVideoButton) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.emptyForceInsert = emptyForceInsert;
    this.errorBanner = errorBanner;
    this.forceButton = forceButton;
    this.infoButton = infoButton;
    this.mainButton = mainButton;
    this.motionButton = motionButton;
    this.motionGroupView = motionGroupView;
    this.motionView = motionView;
    this.scrollButtons = scrollButtons;
    this.sensorPadForceView = sensorPadForceView;
    this.storingTrackers = storingTrackers;
    this.subtitleView = subtitleView;
    this.title = title;
    this.trackerButton = trackerButton;
    this.trackerGroupView = trackerGroupView;
    this.trackerImageView = trackerImageView;
    this.watchVideoButton = watchVideoButton;
  }

  /**
   * Satisfies ViewBinding by returning the same view bind received, typed as the ConstraintLayout
   * it was cast to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params from the root's
   * layout attributes; the root is then added by addView only when asked. Because parent is
   * dereferenced in that case, it must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same bind used for views that already exist, so both paths
    // enforce the same required ids.
    return bind(root);
  }

  /**
   * Works on any root, whether from inflate or from an existing view; lookups go through
   * ViewBindings.findChildViewById, which searches rootView's descendants.
   */
  @NonNull
  public static FragmentCalibrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss: if batteryView and title were both
      // absent, only batteryView's id would appear in the exception.
      id = R.id.batteryView;
      // Returns null when no descendant carries the id, which sends control to the break below.
      BatteryMeterView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.emptyForceInsert;
      ImageView emptyForceInsert = ViewBindings.findChildViewById(rootView, id);
      if (emptyForceInsert == null) {
        break missingId;
      }

      id = R.id.errorBanner;
      TextView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.forceButton;
      MaterialButton forceButton = ViewBindings.findChildViewById(rootView, id);
      if (forceButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // The lookup depends only on the id constant, which here is snake_case while the field is
      // camelCase.
      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.motionButton;
      MaterialButton motionButton = ViewBindings.findChildViewById(rootView, id);
      if (motionButton == null) {
        break missingId;
      }

      id = R.id.motionGroupView;
      Group motionGroupView = ViewBindings.findChildViewById(rootView, id);
      if (motionGroupView == null) {
        break missingId;
      }

      id = R.id.motionView;
      ImageView motionView = ViewBindings.findChildViewById(rootView, id);
      if (motionView == null) {
        break missingId;
      }

      id = R.id.scroll_buttons;
      HorizontalScrollView scrollButtons = ViewBindings.findChildViewById(rootView, id);
      if (scrollButtons == null) {
        break missingId;
      }

      id = R.id.sensorPadForceView;
      InsertForceView sensorPadForceView = ViewBindings.findChildViewById(rootView, id);
      if (sensorPadForceView == null) {
        break missingId;
      }

      id = R.id.storingTrackers;
      TextView storingTrackers = ViewBindings.findChildViewById(rootView, id);
      if (storingTrackers == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackerButton;
      MaterialButton trackerButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerButton == null) {
        break missingId;
      }

      id = R.id.trackerGroupView;
      Group trackerGroupView = ViewBindings.findChildViewById(rootView, id);
      if (trackerGroupView == null) {
        break missingId;
      }

      id = R.id.trackerImageView;
      ImageView trackerImageView = ViewBindings.findChildViewById(rootView, id);
      if (trackerImageView == null) {
        break missingId;
      }

      id = R.id.watch_video_button;
      TextView watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentCalibrationBinding((ConstraintLayout) rootView, batteryView,
          emptyForceInsert, errorBanner, forceButton, infoButton, mainButton, motionButton,
          motionGroupView, motionView, scrollButtons, sensorPadForceView, storingTrackers,
          subtitleView, title, trackerButton, trackerGroupView, trackerImageView,
          watchVideoButton);
    }
    // getResourceName returns the package:type/entry form, so a missing title yields a message
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
