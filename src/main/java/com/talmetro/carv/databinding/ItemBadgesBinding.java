/*
 * Binds the item_badges layout: a ConstraintLayout root with five border Views, a Guideline and
 * seven SkiLevelBadgeViews. bind needs all thirteen children and looks them up in a fixed order:
 * borders, then the guideline, then levels 1 to 7. The first absent one stops the lookups and
 * becomes the subject of the exception, so a caller that gets an instance can use every field
 * without null checks.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.badge.SkiLevelBadgeView;

public final class ItemBadgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * border1 to border5 are typed only as View, so callers get no subtype-specific methods on them.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final View border4;

  @NonNull
  public final View border5;

  /**
   * The Guideline is a ConstraintLayout helper that is found like any other child; it is required
   * just as the visible views are.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * level1 to level7 map to IDs level1 to level7 in the same order, so index n in a name matches
   * index n in its ID.
   */
  @NonNull
  public final SkiLevelBadgeView level1;

  @NonNull
  public final SkiLevelBadgeView level2;

  @NonNull
  public final SkiLevelBadgeView level3;

  @NonNull
  public final SkiLevelBadgeView level4;

  @NonNull
  public final SkiLevelBadgeView level5;

  @NonNull
  public final SkiLevelBadgeView level6;

  @NonNull
  public final SkiLevelBadgeView level7;

  private ItemBadgesBinding(@NonNull ConstraintLayout rootView, @NonNull View border1,
      @NonNull View border2, @NonNull View border3, @NonNull View border4, @NonNull View border5,
      @NonNull Guideline guideline, @NonNull SkiLevelBadgeView level1,
      @NonNull SkiLevelBadgeView level2, @NonNull SkiLevelBadgeView level3,
      @NonNull SkiLevelBadgeView level4, @NonNull SkiLevelBadgeView level5,
      @NonNull SkiLevelBadgeView level6, @NonNull SkiLevelBadgeView level7) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.border5 = border5;
    this.guideline = guideline;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
    this.level6 = level6;
    this.level7 = level7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs border_1 to border_5 keep their underscore, while the Java fields drop it, so a
      // search for a field name will not find the XML ID.
      id = R.id.border_1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border_2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border_3;
      View border3 = ViewBindings.findChildViewById(rootView, id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.border_4;
      View border4 = ViewBindings.findChildViewById(rootView, id);
      if (border4 == null) {
        break missingId;
      }

      id = R.id.border_5;
      View border5 = ViewBindings.findChildViewById(rootView, id);
      if (border5 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.level1;
      SkiLevelBadgeView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      SkiLevelBadgeView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      SkiLevelBadgeView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      SkiLevelBadgeView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level5;
      SkiLevelBadgeView level5 = ViewBindings.findChildViewById(rootView, id);
      if (level5 == null) {
        break missingId;
      }

      id = R.id.level6;
      SkiLevelBadgeView level6 = ViewBindings.findChildViewById(rootView, id);
      if (level6 == null) {
        break missingId;
      }

      id = R.id.level7;
      SkiLevelBadgeView level7 = ViewBindings.findChildViewById(rootView, id);
      if (level7 == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order; rootView must be a ConstraintLayout or
      // the cast throws.
      return new ItemBadgesBinding((ConstraintLayout) rootView, border1, border2, border3, border4,
          border5, guideline, level1, level2, level3, level4, level5, level6, level7);
    }
    // For example, if level3 and level6 are both missing, the block exits at level3, so only
    // R.id.level3 is named and level4 to level7 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
