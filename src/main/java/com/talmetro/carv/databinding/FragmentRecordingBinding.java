/*
 * Gives typed access to the recording screen's views: two banners, a main stat label and value, a
 * content pager, a scroll container and four included sub-layouts, each wrapped in its own binding
 * object. inflate builds the layout from its resource without attaching it first, then binds the
 * result; bind can also be called on a view already inflated from that layout. Lookups run in a
 * fixed order, and the first missing view ends binding with an exception naming its resource id,
 * so no partly built object is returned.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talmetro.carv.R;

public final class FragmentRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included layout: bind finds the include by its id and wraps that view, so its
   * inner views are reached through this object rather than directly from the root.
   */
  @NonNull
  public final ItemModeIntroCardBinding cardModeDetail;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final TextView errorBanner;

  @NonNull
  public final TextView mainStatLabel;

  /**
   * Typed as AppCompatTextView, unlike the banners and the label, so bind requires the view under
   * main_stat_value to be of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView mainStatValue;

  @NonNull
  public final ItemDayMetricsSummaryBinding metricsView;

  @NonNull
  public final ViewRecordingControlsBinding recordingControls;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final SwitchAudioCoachBinding switchAudioCoach;

  @NonNull
  public final TextView warningBanner;

  private FragmentRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemModeIntroCardBinding cardModeDetail, @NonNull ViewPager2 contentPager,
      @NonNull TextView errorBanner, @NonNull TextView mainStatLabel,
      @NonNull AppCompatTextView mainStatValue, @NonNull ItemDayMetricsSummaryBinding metricsView,
      @NonNull ViewRecordingControlsBinding recordingControls,
      @NonNull ConstraintLayout scrollContainer,
      @NonNull SwitchAudioCoachBinding switchAudioCoach, @NonNull TextView warningBanner) {
    this.rootView = rootView;
    this.cardModeDetail = cardModeDetail;
    this.contentPager = contentPager;
    this.errorBanner = errorBanner;
    this.mainStatLabel = mainStatLabel;
    this.mainStatValue = mainStatValue;
    this.metricsView = metricsView;
    this.recordingControls = recordingControls;
    this.scrollContainer = scrollContainer;
    this.switchAudioCoach = switchAudioCoach;
    this.warningBanner = warningBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself; the manual addView
    // afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup the block is left early, and id then still holds the id that was not
    // found.
    missingId: {
      id = R.id.card_mode_detail;
      View cardModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardModeDetail == null) {
        break missingId;
      }
      // Only a non-null view reaches the included layout's binding, and the wrapper, not the raw
      // view, is what gets stored.
      ItemModeIntroCardBinding binding_cardModeDetail = ItemModeIntroCardBinding.bind(cardModeDetail);

      id = R.id.content_pager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.error_banner;
      TextView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.main_stat_label;
      TextView mainStatLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainStatLabel == null) {
        break missingId;
      }

      id = R.id.main_stat_value;
      AppCompatTextView mainStatValue = ViewBindings.findChildViewById(rootView, id);
      if (mainStatValue == null) {
        break missingId;
      }

      id = R.id.metrics_view;
      View metricsView = ViewBindings.findChildViewById(rootView, id);
      if (metricsView == null) {
        break missingId;
      }
      ItemDayMetricsSummaryBinding binding_metricsView = ItemDayMetricsSummaryBinding.bind(metricsView);

      id = R.id.recording_controls;
      View recordingControls = ViewBindings.findChildViewById(rootView, id);
      if (recordingControls == null) {
        break missingId;
      }
      ViewRecordingControlsBinding binding_recordingControls = ViewRecordingControlsBinding.bind(recordingControls);

      id = R.id.scroll_container;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.switch_audio_coach;
      View switchAudioCoach = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioCoach == null) {
        break missingId;
      }
      SwitchAudioCoachBinding binding_switchAudioCoach = SwitchAudioCoachBinding.bind(switchAudioCoach);

      id = R.id.warning_banner;
      TextView warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view whose top view is another
      // type fails with ClassCastException even after every child was found.
      return new FragmentRecordingBinding((ConstraintLayout) rootView, binding_cardModeDetail,
          contentPager, errorBanner, mainStatLabel, mainStatValue, binding_metricsView,
          binding_recordingControls, scrollContainer, binding_switchAudioCoach, warningBanner);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
