/*
 * Binds the item_training_lesson layout, a MaterialCardView root with a start button, a video
 * thumbnail and five TextViews. inflate builds the tree and hands it to bind, which resolves all
 * seven children by ID and creates the instance only after every one is found. The fields match
 * ItemTrainingDrillBinding, except that this one has textviewLessonDuration where that one has
 * imageviewDrillIcon. The lesson duration and the video duration are separate views with distinct
 * IDs.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.talmetro.carv.R;

public final class ItemTrainingLessonBinding implements ViewBinding {
  /**
   * Kept as the concrete MaterialCardView type, so getRoot callers get card-specific methods
   * without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonStartLesson;

  @NonNull
  public final ImageView imageviewVideoThumbnail;

  @NonNull
  public final TextView textviewLessonDescription;

  @NonNull
  public final TextView textviewLessonDuration;

  @NonNull
  public final TextView textviewLessonTitle;

  @NonNull
  public final TextView textviewLessonType;

  @NonNull
  public final TextView textviewVideoDuration;

  /**
   * Private; reached only from bind, with views already checked for null.
   */
  private ItemTrainingLessonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonStartLesson, @NonNull ImageView imageviewVideoThumbnail,
      @NonNull TextView textviewLessonDescription, @NonNull TextView textviewLessonDuration,
      @NonNull TextView textviewLessonTitle, @NonNull TextView textviewLessonType,
      @NonNull TextView textviewVideoDuration) {
    this.rootView = rootView;
    this.buttonStartLesson = buttonStartLesson;
    this.imageviewVideoThumbnail = imageviewVideoThumbnail;
    this.textviewLessonDescription = textviewLessonDescription;
    this.textviewLessonDuration = textviewLessonDuration;
    this.textviewLessonTitle = textviewLessonTitle;
    this.textviewLessonType = textviewLessonType;
    this.textviewVideoDuration = textviewVideoDuration;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_training_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups go in field order and stop at the first null. For example, if
    // textview_lesson_duration is absent, the three earlier views are found, the search stops
    // there, and the message names that ID.
    missingId: {
      id = R.id.button_start_lesson;
      MaterialButton buttonStartLesson = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartLesson == null) {
        break missingId;
      }

      id = R.id.imageview_video_thumbnail;
      ImageView imageviewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.textview_lesson_description;
      TextView textviewLessonDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewLessonDescription == null) {
        break missingId;
      }

      id = R.id.textview_lesson_duration;
      TextView textviewLessonDuration = ViewBindings.findChildViewById(rootView, id);
      if (textviewLessonDuration == null) {
        break missingId;
      }

      id = R.id.textview_lesson_title;
      TextView textviewLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLessonTitle == null) {
        break missingId;
      }

      id = R.id.textview_lesson_type;
      TextView textviewLessonType = ViewBindings.findChildViewById(rootView, id);
      if (textviewLessonType == null) {
        break missingId;
      }

      id = R.id.textview_video_duration;
      TextView textviewVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideoDuration == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a MaterialCardView.
      return new ItemTrainingLessonBinding((MaterialCardView) rootView, buttonStartLesson,
          imageviewVideoThumbnail, textviewLessonDescription, textviewLessonDuration,
          textviewLessonTitle, textviewLessonType, textviewVideoDuration);
    }
    // Uses the ID left in id by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
