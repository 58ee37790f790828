/*
 * Binds the fragment_activity_day layout, whose MotionLayout root holds back and share buttons, a
 * list, a guideline, an InfoChip and a MapView, to one holder. inflate creates the tree and calls
 * bind. bind resolves the children in a fixed order and builds the holder only when every required
 * view is present. The root itself is stored twice, as the private rootView and as
 * motionlayoutContainer, so both refer to the same object.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.InfoChip;

public final class FragmentActivityDayBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RecyclerView dayOverviewList;

  @NonNull
  public final Guideline halfway;

  @NonNull
  public final InfoChip infoChip;

  @NonNull
  public final MapView mapView;

  /**
   * Same instance as getRoot, not a separate child view.
   */
  @NonNull
  public final MotionLayout motionlayoutContainer;

  @NonNull
  public final ImageView shareButton;

  private FragmentActivityDayBinding(@NonNull MotionLayout rootView, @NonNull ImageView buttonBack,
      @NonNull RecyclerView dayOverviewList, @NonNull Guideline halfway,
      @NonNull InfoChip infoChip, @NonNull MapView mapView,
      @NonNull MotionLayout motionlayoutContainer, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.dayOverviewList = dayOverviewList;
    this.halfway = halfway;
    this.infoChip = infoChip;
    this.mapView = mapView;
    this.motionlayoutContainer = motionlayoutContainer;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityDayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the MotionLayout root rather than the parent. Attaching with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.dayOverviewList;
      RecyclerView dayOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (dayOverviewList == null) {
        break missingId;
      }

      // The Guideline is treated as a required view; if halfway is absent, binding stops and the
      // exception names it.
      id = R.id.halfway;
      Guideline halfway = ViewBindings.findChildViewById(rootView, id);
      if (halfway == null) {
        break missingId;
      }

      id = R.id.info_chip;
      InfoChip infoChip = ViewBindings.findChildViewById(rootView, id);
      if (infoChip == null) {
        break missingId;
      }

      // The MapView is only located here; nothing in this holder starts it or forwards lifecycle
      // calls to it.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // motionlayoutContainer is taken from the root directly, with no lookup and no null check,
      // so it can never be the missing ID. The cast runs before shareButton is searched. A
      // non-MotionLayout root with shareButton also absent therefore fails with
      // ClassCastException, not the missing-view exception.
      MotionLayout motionlayoutContainer = (MotionLayout) rootView;

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // rootView and motionlayoutContainer receive the same cast root, so getRoot and the field
      // return one object.
      return new FragmentActivityDayBinding((MotionLayout) rootView, buttonBack, dayOverviewList,
          halfway, infoChip, mapView, motionlayoutContainer, shareButton);
    }
    // Only the first view found missing is named, in the form
    // "com.talmetro.carv:id/map_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
