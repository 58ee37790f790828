/*
 * Binds the item_empty_recent_activity_card layout, whose root is a CardView holding a
 * MaterialButton and two TextViews. The inflate overloads create the card from the layout and pass
 * it to bind. bind resolves the three children by id in order, builds the binding when all exist,
 * and otherwise throws naming the id that failed.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;

public final class ItemEmptyRecentActivityCardBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card without a cast by the caller.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as MaterialButton; the view under button_add_sample_activity must be that class or
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonAddSampleActivity;

  @NonNull
  public final TextView textviewDistanceLabel;

  @NonNull
  public final TextView textviewLocation;

  private ItemEmptyRecentActivityCardBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonAddSampleActivity,
      @NonNull TextView textviewDistanceLabel, @NonNull TextView textviewLocation) {
    this.rootView = rootView;
    this.buttonAddSampleActivity = buttonAddSampleActivity;
    this.textviewDistanceLabel = textviewDistanceLabel;
    this.textviewLocation = textviewLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyRecentActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyRecentActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the card for parent. The conditional
    // addView then attaches it, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_empty_recent_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyRecentActivityCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.button_add_sample_activity;
      MaterialButton buttonAddSampleActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSampleActivity == null) {
        break missingId;
      }

      id = R.id.textview_distance_label;
      TextView textviewDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewDistanceLabel == null) {
        break missingId;
      }

      id = R.id.textview_location;
      TextView textviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocation == null) {
        break missingId;
      }

      // The cast to CardView requires the layout root to be a CardView; a different root fails
      // here even though all children were found.
      return new ItemEmptyRecentActivityCardBinding((CardView) rootView,
          buttonAddSampleActivity, textviewDistanceLabel, textviewLocation);
    }
    // For example, if only textview_location is absent, the first two lookups pass and the message
    // names textview_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
