/*
 * Binds the view_achievement_card layout, which is inflated straight into a caller-supplied parent
 * rather than into its own root, so the binding's root is that parent. The single inflate requires
 * a parent, adds the layout's views to it, and then runs bind on the parent. bind looks up six
 * children in a fixed order: container, graphic, bottom label, description, score, score detail.
 * The first one absent ends the lookup with a NullPointerException naming it; otherwise the six
 * are kept as final public fields.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ViewAchievementCardBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it holds whatever parent the card was inflated into
   * or whatever view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutContainer;

  @NonNull
  public final ImageView imageviewGraphic;

  @NonNull
  public final TextView textviewBottomLabel;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewScore;

  @NonNull
  public final TextView textviewScoreDetail;

  private ViewAchievementCardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout constraintlayoutContainer,
      @NonNull ImageView imageviewGraphic, @NonNull TextView textviewBottomLabel,
      @NonNull TextView textviewDescription, @NonNull TextView textviewScore,
      @NonNull TextView textviewScoreDetail) {
    this.rootView = rootView;
    this.constraintlayoutContainer = constraintlayoutContainer;
    this.imageviewGraphic = imageviewGraphic;
    this.textviewBottomLabel = textviewBottomLabel;
    this.textviewDescription = textviewDescription;
    this.textviewScore = textviewScore;
    this.textviewScoreDetail = textviewScoreDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views need a container to be added
   * to.
   */
  @NonNull
  public static ViewAchievementCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the card's views become the
    // parent's children and the parent is what gets bound.
    inflater.inflate(R.layout.view_achievement_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAchievementCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search beneath rootView. When calling bind directly, pass the view that contains
      // these ids, such as the same parent given to inflate.
      ConstraintLayout constraintlayoutContainer = ViewBindings.findChildViewById(rootView, R.id.constraintlayout_container);
      if (constraintlayoutContainer == null) {
        id = R.id.constraintlayout_container;
        break missingId;
      }

      ImageView imageviewGraphic = ViewBindings.findChildViewById(rootView, R.id.imageview_graphic);
      if (imageviewGraphic == null) {
        id = R.id.imageview_graphic;
        break missingId;
      }

      TextView textviewBottomLabel = ViewBindings.findChildViewById(rootView, R.id.textview_bottomLabel);
      if (textviewBottomLabel == null) {
        id = R.id.textview_bottomLabel;
        break missingId;
      }

      TextView textviewDescription = ViewBindings.findChildViewById(rootView, R.id.textview_description);
      if (textviewDescription == null) {
        id = R.id.textview_description;
        break missingId;
      }

      TextView textviewScore = ViewBindings.findChildViewById(rootView, R.id.textview_score);
      if (textviewScore == null) {
        id = R.id.textview_score;
        break missingId;
      }

      TextView textviewScoreDetail = ViewBindings.findChildViewById(rootView, R.id.textview_score_detail);
      if (textviewScoreDetail == null) {
        id = R.id.textview_score_detail;
        break missingId;
      }

      // No cast of rootView happens, so any View type is accepted as the root.
      return new ViewAchievementCardBinding(rootView, constraintlayoutContainer, imageviewGraphic,
          textviewBottomLabel, textviewDescription, textviewScore, textviewScoreDetail);
    }
    // For example, a parent that holds the first four views but lacks textview_score reports
    // textview_score, and textview_score_detail is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
