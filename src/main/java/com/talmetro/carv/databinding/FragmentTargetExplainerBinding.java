/*
 * Wraps the fragment_target_explainer layout: a back button, a divider, a scroll view, five image
 * views and nine text views under a ConstraintLayout root, all held as final typed fields. The two
 * inflate overloads create the tree from that layout and pass it to bind, and bind can also be
 * called on a view tree inflated elsewhere. bind looks up the seventeen children one at a time in
 * a fixed order and builds the object only when every lookup succeeds, so no field is ever null. A
 * missing view ends the lookups with a NullPointerException whose message names the first absent
 * id.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.BackButton;

public final class FragmentTargetExplainerBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton buttonBack;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageviewAbility;

  @NonNull
  public final ImageView imageviewRecentRuns;

  @NonNull
  public final ImageView imageviewSkiIq;

  @NonNull
  public final ImageView imageviewThumbsDown;

  @NonNull
  public final ImageView imageviewThumbsUp;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textviewAbilityDescription;

  @NonNull
  public final TextView textviewAbilityTitle;

  @NonNull
  public final TextView textviewFeedback;

  @NonNull
  public final TextView textviewRecentRunsDescription;

  @NonNull
  public final TextView textviewRecentRunsTitle;

  @NonNull
  public final TextView textviewSkiIqDescription;

  @NonNull
  public final TextView textviewSkiIqTitle;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTargetExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton buttonBack, @NonNull View divider, @NonNull ImageView imageviewAbility,
      @NonNull ImageView imageviewRecentRuns, @NonNull ImageView imageviewSkiIq,
      @NonNull ImageView imageviewThumbsDown, @NonNull ImageView imageviewThumbsUp,
      @NonNull ScrollView scrollView, @NonNull TextView textviewAbilityDescription,
      @NonNull TextView textviewAbilityTitle, @NonNull TextView textviewFeedback,
      @NonNull TextView textviewRecentRunsDescription, @NonNull TextView textviewRecentRunsTitle,
      @NonNull TextView textviewSkiIqDescription, @NonNull TextView textviewSkiIqTitle,
      @NonNull TextView textviewSubtitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.divider = divider;
    this.imageviewAbility = imageviewAbility;
    this.imageviewRecentRuns = imageviewRecentRuns;
    this.imageviewSkiIq = imageviewSkiIq;
    this.imageviewThumbsDown = imageviewThumbsDown;
    this.imageviewThumbsUp = imageviewThumbsUp;
    this.scrollView = scrollView;
    this.textviewAbilityDescription = textviewAbilityDescription;
    this.textviewAbilityTitle = textviewAbilityTitle;
    this.textviewFeedback = textviewFeedback;
    this.textviewRecentRunsDescription = textviewRecentRunsDescription;
    this.textviewRecentRunsTitle = textviewRecentRunsTitle;
    this.textviewSkiIqDescription = textviewSkiIqDescription;
    this.textviewSkiIqTitle = textviewSkiIqTitle;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, which a fragment can return as its view.
    return rootView;
  }

  @NonNull
  public static FragmentTargetExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_target_explainer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the same checks apply on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static FragmentTargetExplainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the views below rootView at any depth, but never rootView itself.
      id = R.id.button_back;
      // The result is assigned straight to BackButton, so a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      BackButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageview_ability;
      ImageView imageviewAbility = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAbility == null) {
        break missingId;
      }

      id = R.id.imageview_recent_runs;
      ImageView imageviewRecentRuns = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRecentRuns == null) {
        break missingId;
      }

      id = R.id.imageview_ski_iq;
      ImageView imageviewSkiIq = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSkiIq == null) {
        break missingId;
      }

      id = R.id.imageview_thumbs_down;
      ImageView imageviewThumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThumbsDown == null) {
        break missingId;
      }

      id = R.id.imageview_thumbs_up;
      ImageView imageviewThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThumbsUp == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textview_ability_description;
      TextView textviewAbilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAbilityDescription == null) {
        break missingId;
      }

      id = R.id.textview_ability_title;
      TextView textviewAbilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAbilityTitle == null) {
        break missingId;
      }

      // If the layout lacked only textview_feedback, the ten lookups before it would succeed, id
      // would hold R.id.textview_feedback at the break, and the six lookups after it would never
      // run.
      id = R.id.textview_feedback;
      TextView textviewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeedback == null) {
        break missingId;
      }

      id = R.id.textview_recent_runs_description;
      TextView textviewRecentRunsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecentRunsDescription == null) {
        break missingId;
      }

      id = R.id.textview_recent_runs_title;
      TextView textviewRecentRunsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecentRunsTitle == null) {
        break missingId;
      }

      id = R.id.textview_ski_iq_description;
      TextView textviewSkiIqDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkiIqDescription == null) {
        break missingId;
      }

      id = R.id.textview_ski_iq_title;
      TextView textviewSkiIqTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSkiIqTitle == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      // Last lookup; passing it means all seventeen views were found.
      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another layout type throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentTargetExplainerBinding((ConstraintLayout) rootView, buttonBack, divider,
          imageviewAbility, imageviewRecentRuns, imageviewSkiIq, imageviewThumbsDown,
          imageviewThumbsUp, scrollView, textviewAbilityDescription, textviewAbilityTitle,
          textviewFeedback, textviewRecentRunsDescription, textviewRecentRunsTitle,
          textviewSkiIqDescription, textviewSkiIqTitle, textviewSubtitle, textviewTitle);
    }
    // The message carries the full resource name, for example
    // "com.talmetro.carv:id/textview_feedback".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
