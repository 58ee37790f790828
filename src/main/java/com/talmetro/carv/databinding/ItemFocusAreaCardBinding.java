/*
 * Binds the item_focus_area_card layout, whose FrameLayout root contains a button, a
 * ConstraintLayout container, an ImageView, a RangeBar and five TextViews. Both inflate overloads
 * turn the layout into views and pass the root to bind. bind looks up the nine children one at a
 * time in a fixed order below the root, and stops at the first id with no matching view. Only when
 * all nine are found does the private constructor store them in final fields, so a returned
 * binding never has a null field.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.berp.RangeBar;

public final class ItemFocusAreaCardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, the root returned by getRoot; the layout root must be that class for
   * bind's cast to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonShowMeHow;

  /**
   * Held as its own field, apart from the views around the bar, so callers can act on the
   * container as a whole.
   */
  @NonNull
  public final ConstraintLayout constraintRangeBarContainer;

  @NonNull
  public final ImageView imageviewMetricGraphic;

  /**
   * A RangeBar from the app's components; its lookup fails with ClassCastException if the view
   * under rangebar_metric_score is of another class.
   */
  @NonNull
  public final RangeBar rangebarMetricScore;

  @NonNull
  public final TextView textviewBarLabelLeft;

  @NonNull
  public final TextView textviewBarLabelRight;

  @NonNull
  public final TextView textviewMetricName;

  @NonNull
  public final TextView textviewScoreText;

  @NonNull
  public final TextView textviewWhyExplainer;

  private ItemFocusAreaCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonShowMeHow,
      @NonNull ConstraintLayout constraintRangeBarContainer,
      @NonNull ImageView imageviewMetricGraphic, @NonNull RangeBar rangebarMetricScore,
      @NonNull TextView textviewBarLabelLeft, @NonNull TextView textviewBarLabelRight,
      @NonNull TextView textviewMetricName, @NonNull TextView textviewScoreText,
      @NonNull TextView textviewWhyExplainer) {
    this.rootView = rootView;
    this.buttonShowMeHow = buttonShowMeHow;
    this.constraintRangeBarContainer = constraintRangeBarContainer;
    this.imageviewMetricGraphic = imageviewMetricGraphic;
    this.rangebarMetricScore = rangebarMetricScore;
    this.textviewBarLabelLeft = textviewBarLabelLeft;
    this.textviewBarLabelRight = textviewBarLabelRight;
    this.textviewMetricName = textviewMetricName;
    this.textviewScoreText = textviewScoreText;
    this.textviewWhyExplainer = textviewWhyExplainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusAreaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusAreaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params fitted to parent. The
    // following addView attaches it when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_focus_area_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusAreaCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.button_show_me_how;
      MaterialButton buttonShowMeHow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMeHow == null) {
        break missingId;
      }

      id = R.id.constraint_range_bar_container;
      // A container found by id is matched like any leaf view; findChildViewById searches all
      // descendants of the root, not only direct children.
      ConstraintLayout constraintRangeBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintRangeBarContainer == null) {
        break missingId;
      }

      id = R.id.imageview_metric_graphic;
      ImageView imageviewMetricGraphic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMetricGraphic == null) {
        break missingId;
      }

      id = R.id.rangebar_metric_score;
      RangeBar rangebarMetricScore = ViewBindings.findChildViewById(rootView, id);
      if (rangebarMetricScore == null) {
        break missingId;
      }

      id = R.id.textview_bar_label_left;
      TextView textviewBarLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (textviewBarLabelLeft == null) {
        break missingId;
      }

      id = R.id.textview_bar_label_right;
      TextView textviewBarLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (textviewBarLabelRight == null) {
        break missingId;
      }

      id = R.id.textview_metric_name;
      TextView textviewMetricName = ViewBindings.findChildViewById(rootView, id);
      if (textviewMetricName == null) {
        break missingId;
      }

      // This id mixes snake_case and camelCase (textview_scoreText); the field name is derived
      // from it as textviewScoreText.
      id = R.id.textview_scoreText;
      TextView textviewScoreText = ViewBindings.findChildViewById(rootView, id);
      if (textviewScoreText == null) {
        break missingId;
      }

      id = R.id.textview_why_explainer;
      TextView textviewWhyExplainer = ViewBindings.findChildViewById(rootView, id);
      if (textviewWhyExplainer == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter list exactly. Every parameter
      // after the root is a View subtype, so swapping two TextViews would compile but bind the
      // wrong views.
      return new ItemFocusAreaCardBinding((FrameLayout) rootView, buttonShowMeHow,
          constraintRangeBarContainer, imageviewMetricGraphic, rangebarMetricScore,
          textviewBarLabelLeft, textviewBarLabelRight, textviewMetricName, textviewScoreText,
          textviewWhyExplainer);
    }
    // With nine sequential checks, only the first failure is reported. If textview_bar_label_left
    // and textview_why_explainer are both missing, the message names textview_bar_label_left, and
    // fixing it would then surface the second on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
