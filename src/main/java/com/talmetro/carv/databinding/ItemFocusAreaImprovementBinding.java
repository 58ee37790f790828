/*
 * Holds typed references to the five required children of the item_focus_area_improvement layout,
 * with a CardView as root. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view to bind. Both paths run bind's checks, so a constructed binding
 * always has every field set.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemFocusAreaImprovementBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Guideline is looked up and required like any visible child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageviewChevron;

  @NonNull
  public final TextView textviewFocusAreaCaption;

  @NonNull
  public final TextView textviewImprovement;

  @NonNull
  public final TextView textviewMetricName;

  private ItemFocusAreaImprovementBinding(@NonNull CardView rootView, @NonNull Guideline guideline8,
      @NonNull ImageView imageviewChevron, @NonNull TextView textviewFocusAreaCaption,
      @NonNull TextView textviewImprovement, @NonNull TextView textviewMetricName) {
    this.rootView = rootView;
    this.guideline8 = guideline8;
    this.imageviewChevron = imageviewChevron;
    this.textviewFocusAreaCaption = textviewFocusAreaCaption;
    this.textviewImprovement = textviewImprovement;
    this.textviewMetricName = textviewMetricName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusAreaImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container: the root gets no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusAreaImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params for the
    // root without adding it yet.
    View root = inflater.inflate(R.layout.item_focus_area_improvement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusAreaImprovementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order: with textview_improvement and textview_metric_name both missing,
    // the loop stops at textview_improvement and only that name is reported.
    missingId: {
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageview_chevron;
      ImageView imageviewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChevron == null) {
        break missingId;
      }

      id = R.id.textview_focus_area_caption;
      TextView textviewFocusAreaCaption = ViewBindings.findChildViewById(rootView, id);
      if (textviewFocusAreaCaption == null) {
        break missingId;
      }

      id = R.id.textview_improvement;
      TextView textviewImprovement = ViewBindings.findChildViewById(rootView, id);
      if (textviewImprovement == null) {
        break missingId;
      }

      id = R.id.textview_metric_name;
      TextView textviewMetricName = ViewBindings.findChildViewById(rootView, id);
      if (textviewMetricName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a CardView.
      return new ItemFocusAreaImprovementBinding((CardView) rootView, guideline8, imageviewChevron,
          textviewFocusAreaCaption, textviewImprovement, textviewMetricName);
    }
    // getResourceName turns the failing integer id back into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
