/*
 * Binds layout item_profile_header: a ConstraintLayout root holding a HexagonalBadge, two
 * ConstraintLayout Group helpers, a ShapeableImageView, a RangeBar and eight TextViews. Both
 * inflate overloads hand the inflated root to bind. bind looks up all thirteen children by id in a
 * fixed order and constructs the binding only if every one is found. The first missing id ends the
 * lookup and is reported by resource name in a NullPointerException, so later ids are never
 * checked on that path.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.badge.HexagonalBadge;
import com.talmetro.carv.ui.components.berp.RangeBar;

public final class ItemProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HexagonalBadge badgeSkiIq;

  /**
   * Group is a ConstraintLayout helper rather than a container; changing its visibility applies to
   * the views it references in the same root.
   */
  @NonNull
  public final Group groupLevelInfo;

  /**
   * A second Group, separate from groupLevelInfo, so the two sets of referenced views are
   * controlled independently.
   */
  @NonNull
  public final Group groupProgressStats;

  @NonNull
  public final ShapeableImageView imageviewProfilePicture;

  @NonNull
  public final RangeBar rangebarProgressLevel;

  @NonNull
  public final TextView textviewMaxSkiIqLabel;

  @NonNull
  public final TextView textviewMaxSkiIqValue;

  @NonNull
  public final TextView textviewPointsToNextLevelLabel;

  @NonNull
  public final TextView textviewPointsToNextLevelValue;

  @NonNull
  public final TextView textviewProfileLevel;

  @NonNull
  public final TextView textviewProfileLevelName;

  @NonNull
  public final TextView textviewProfileName;

  @NonNull
  public final TextView textviewSkiIqRange;

  /**
   * The parameters follow the field order, which matches the lookup order in bind, the only
   * caller.
   */
  private ItemProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HexagonalBadge badgeSkiIq, @NonNull Group groupLevelInfo,
      @NonNull Group groupProgressStats, @NonNull ShapeableImageView imageviewProfilePicture,
      @NonNull RangeBar rangebarProgressLevel, @NonNull TextView textviewMaxSkiIqLabel,
      @NonNull TextView textviewMaxSkiIqValue, @NonNull TextView textviewPointsToNextLevelLabel,
      @NonNull TextView textviewPointsToNextLevelValue, @NonNull TextView textviewProfileLevel,
      @NonNull TextView textviewProfileLevelName, @NonNull TextView textviewProfileName,
      @NonNull TextView textviewSkiIqRange) {
    this.rootView = rootView;
    this.badgeSkiIq = badgeSkiIq;
    this.groupLevelInfo = groupLevelInfo;
    this.groupProgressStats = groupProgressStats;
    this.imageviewProfilePicture = imageviewProfilePicture;
    this.rangebarProgressLevel = rangebarProgressLevel;
    this.textviewMaxSkiIqLabel = textviewMaxSkiIqLabel;
    this.textviewMaxSkiIqValue = textviewMaxSkiIqValue;
    this.textviewPointsToNextLevelLabel = textviewPointsToNextLevelLabel;
    this.textviewPointsToNextLevelValue = textviewPointsToNextLevelValue;
    this.textviewProfileLevel = textviewProfileLevel;
    this.textviewProfileLevelName = textviewProfileLevelName;
    this.textviewProfileName = textviewProfileName;
    this.textviewSkiIqRange = textviewSkiIqRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the parent contributes only
    // layout params. The addView below does the attaching and throws if parent is null in that
    // case.
    View root = inflater.inflate(R.layout.item_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order matters for error reporting. For example, if both textview_profile_level and
      // textview_profile_name are absent, id still holds textview_profile_level at the break, so
      // that is the one named.
      id = R.id.badge_ski_iq;
      HexagonalBadge badgeSkiIq = ViewBindings.findChildViewById(rootView, id);
      if (badgeSkiIq == null) {
        break missingId;
      }

      // Groups are found like any other child; a Group missing from the layout fails bind just as
      // a missing TextView does.
      id = R.id.group_level_info;
      Group groupLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupLevelInfo == null) {
        break missingId;
      }

      id = R.id.group_progress_stats;
      Group groupProgressStats = ViewBindings.findChildViewById(rootView, id);
      if (groupProgressStats == null) {
        break missingId;
      }

      id = R.id.imageview_profile_picture;
      ShapeableImageView imageviewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfilePicture == null) {
        break missingId;
      }

      id = R.id.rangebar_progress_level;
      RangeBar rangebarProgressLevel = ViewBindings.findChildViewById(rootView, id);
      if (rangebarProgressLevel == null) {
        break missingId;
      }

      id = R.id.textview_max_ski_iq_label;
      TextView textviewMaxSkiIqLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMaxSkiIqLabel == null) {
        break missingId;
      }

      id = R.id.textview_max_ski_iq_value;
      TextView textviewMaxSkiIqValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewMaxSkiIqValue == null) {
        break missingId;
      }

      id = R.id.textview_points_to_next_level_label;
      TextView textviewPointsToNextLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPointsToNextLevelLabel == null) {
        break missingId;
      }

      id = R.id.textview_points_to_next_level_value;
      TextView textviewPointsToNextLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPointsToNextLevelValue == null) {
        break missingId;
      }

      id = R.id.textview_profile_level;
      TextView textviewProfileLevel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileLevel == null) {
        break missingId;
      }

      id = R.id.textview_profile_level_name;
      TextView textviewProfileLevelName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileLevelName == null) {
        break missingId;
      }

      id = R.id.textview_profile_name;
      TextView textviewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileName == null) {
        break missingId;
      }

      id = R.id.textview_ski_iq_range;
      TextView textviewSkiIqRange = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkiIqRange == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new ItemProfileHeaderBinding((ConstraintLayout) rootView, badgeSkiIq, groupLevelInfo,
          groupProgressStats, imageviewProfilePicture, rangebarProgressLevel,
          textviewMaxSkiIqLabel, textviewMaxSkiIqValue, textviewPointsToNextLevelLabel,
          textviewPointsToNextLevelValue, textviewProfileLevel, textviewProfileLevelName,
          textviewProfileName, textviewSkiIqRange);
    }
    // getResourceName turns the last assigned id into its package:type/entry form, so the message
    // names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
