/*
 * Gives typed handles to the item_recent_activity_card layout: a CardView containing a navigation
 * indicator image, an InfoChip, and six text views. Those six are a date, a location, and label
 * and value pairs for distance and speed. Both inflate overloads create the tree and pass its root
 * to bind. bind resolves all eight children in declaration order and only then constructs the
 * binding. A layout missing any of these ids makes bind throw with that id's resource name.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.InfoChip;

public final class ItemRecentActivityCardBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so that getRoot can return the CardView type rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageviewNavIndicator;

  @NonNull
  public final InfoChip infochipSkiiq;

  @NonNull
  public final AppCompatTextView textviewDate;

  @NonNull
  public final AppCompatTextView textviewDistanceLabel;

  @NonNull
  public final AppCompatTextView textviewDistanceValue;

  @NonNull
  public final AppCompatTextView textviewLocation;

  @NonNull
  public final AppCompatTextView textviewSpeedLabel;

  @NonNull
  public final AppCompatTextView textviewSpeedValue;

  private ItemRecentActivityCardBinding(@NonNull CardView rootView,
      @NonNull ImageView imageviewNavIndicator, @NonNull InfoChip infochipSkiiq,
      @NonNull AppCompatTextView textviewDate, @NonNull AppCompatTextView textviewDistanceLabel,
      @NonNull AppCompatTextView textviewDistanceValue,
      @NonNull AppCompatTextView textviewLocation, @NonNull AppCompatTextView textviewSpeedLabel,
      @NonNull AppCompatTextView textviewSpeedValue) {
    this.rootView = rootView;
    this.imageviewNavIndicator = imageviewNavIndicator;
    this.infochipSkiiq = infochipSkiiq;
    this.textviewDate = textviewDate;
    this.textviewDistanceLabel = textviewDistanceLabel;
    this.textviewDistanceValue = textviewDistanceValue;
    this.textviewLocation = textviewLocation;
    this.textviewSpeedLabel = textviewSpeedLabel;
    this.textviewSpeedValue = textviewSpeedValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is not attached and its root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root that bind needs rather than the
    // parent. Passing the parent still lets the inflater compute layout params. The separate
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentActivityCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field declaration order and stop at the first null. Because id is updated
    // before each search, after a break it is the id that failed. For example, it is textview_date
    // when the image and chip were found but the date view was not.
    missingId: {
      id = R.id.imageview_nav_indicator;
      ImageView imageviewNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNavIndicator == null) {
        break missingId;
      }

      id = R.id.infochip_skiiq;
      InfoChip infochipSkiiq = ViewBindings.findChildViewById(rootView, id);
      if (infochipSkiiq == null) {
        break missingId;
      }

      id = R.id.textview_date;
      AppCompatTextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_distance_label;
      AppCompatTextView textviewDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewDistanceLabel == null) {
        break missingId;
      }

      id = R.id.textview_distance_value;
      AppCompatTextView textviewDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewDistanceValue == null) {
        break missingId;
      }

      id = R.id.textview_location;
      AppCompatTextView textviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocation == null) {
        break missingId;
      }

      id = R.id.textview_speed_label;
      AppCompatTextView textviewSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpeedLabel == null) {
        break missingId;
      }

      id = R.id.textview_speed_value;
      AppCompatTextView textviewSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpeedValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast then requires the root to be a
      // CardView.
      return new ItemRecentActivityCardBinding((CardView) rootView, imageviewNavIndicator,
          infochipSkiiq, textviewDate, textviewDistanceLabel, textviewDistanceValue,
          textviewLocation, textviewSpeedLabel, textviewSpeedValue);
    }
    // The resource name replaces the bare integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
