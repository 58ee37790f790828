/*
 * Wraps the item_profile_summary layout so callers get typed references to its two hexagonal
 * badges, profile image and three text views instead of looking each one up by id. Either inflate
 * overload builds the view tree and hands its root to bind, which finds every child in a fixed
 * order and returns one object holding them all. bind can also be called directly on a tree
 * inflated elsewhere. Instances come only from these static methods, and a layout lacking any of
 * the six ids fails fast with an exception naming it.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.badge.HexagonalBadge;

public final class ItemProfileSummaryBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the public fields are all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HexagonalBadge badgeLevel;

  @NonNull
  public final HexagonalBadge badgeSkiIq;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final AppCompatTextView textviewSkiIq;

  @NonNull
  public final AppCompatTextView textviewSkillLevel;

  @NonNull
  public final AppCompatTextView textviewWelcome;

  private ItemProfileSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HexagonalBadge badgeLevel, @NonNull HexagonalBadge badgeSkiIq,
      @NonNull ImageView imageProfile, @NonNull AppCompatTextView textviewSkiIq,
      @NonNull AppCompatTextView textviewSkillLevel, @NonNull AppCompatTextView textviewWelcome) {
    this.rootView = rootView;
    this.badgeLevel = badgeLevel;
    this.badgeSkiIq = badgeSkiIq;
    this.imageProfile = imageProfile;
    this.textviewSkiIq = textviewSkiIq;
    this.textviewSkillLevel = textviewSkillLevel;
    this.textviewWelcome = textviewWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs,
    // rather than the parent. The parent is passed only so the inflater can create layout params
    // for the root. Attaching is done by the next step, which calls addView on the parent, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the id being searched, so after a break it names the view that was not found; if
    // several are missing, the earliest in this order (badge_level first) is the one reported.
    missingId: {
      id = R.id.badge_level;
      HexagonalBadge badgeLevel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLevel == null) {
        break missingId;
      }

      id = R.id.badge_ski_iq;
      HexagonalBadge badgeSkiIq = ViewBindings.findChildViewById(rootView, id);
      if (badgeSkiIq == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.textview_ski_iq;
      AppCompatTextView textviewSkiIq = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkiIq == null) {
        break missingId;
      }

      id = R.id.textview_skill_level;
      AppCompatTextView textviewSkillLevel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkillLevel == null) {
        break missingId;
      }

      id = R.id.textview_welcome;
      AppCompatTextView textviewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textviewWelcome == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemProfileSummaryBinding((ConstraintLayout) rootView, badgeLevel, badgeSkiIq,
          imageProfile, textviewSkiIq, textviewSkillLevel, textviewWelcome);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
