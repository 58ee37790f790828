/*
 * Binds the item_training_drill layout, a MaterialCardView root with a start button, two
 * ImageViews and four TextViews. Callers either inflate, which builds the tree and delegates to
 * bind, or bind a view they already have. bind resolves all seven children by ID and constructs
 * the instance only after every lookup succeeds. The field set matches ItemTrainingLessonBinding,
 * except that this one has imageviewDrillIcon where that one has textviewLessonDuration.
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

public final class ItemTrainingDrillBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete MaterialCardView type, so callers can use card methods
   * without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonStartLesson;

  @NonNull
  public final ImageView imageviewDrillIcon;

  @NonNull
  public final ImageView imageviewVideoThumbnail;

  @NonNull
  public final TextView textviewLessonDescription;

  @NonNull
  public final TextView textviewLessonTitle;

  @NonNull
  public final TextView textviewLessonType;

  @NonNull
  public final TextView textviewVideoDuration;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemTrainingDrillBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonStartLesson, @NonNull ImageView imageviewDrillIcon,
      @NonNull ImageView imageviewVideoThumbnail, @NonNull TextView textviewLessonDescription,
      @NonNull TextView textviewLessonTitle, @NonNull TextView textviewLessonType,
      @NonNull TextView textviewVideoDuration) {
    this.rootView = rootView;
    this.buttonStartLesson = buttonStartLesson;
    this.imageviewDrillIcon = imageviewDrillIcon;
    this.imageviewVideoThumbnail = imageviewVideoThumbnail;
    this.textviewLessonDescription = textviewLessonDescription;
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
  public static ItemTrainingDrillBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent, leaving it detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the item root rather than the parent. Attaching
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_training_drill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingDrillBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The seven lookups run in field order and the first null stops the search. For example, a
    // layout lacking imageview_drill_icon throws naming that ID, even if later views are also
    // missing.
    missingId: {
      id = R.id.button_start_lesson;
      MaterialButton buttonStartLesson = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartLesson == null) {
        break missingId;
      }

      id = R.id.imageview_drill_icon;
      ImageView imageviewDrillIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDrillIcon == null) {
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

      // ClassCastException if the layout root is not a MaterialCardView.
      return new ItemTrainingDrillBinding((MaterialCardView) rootView, buttonStartLesson,
          imageviewDrillIcon, imageviewVideoThumbnail, textviewLessonDescription, textviewLessonTitle,
          textviewLessonType, textviewVideoDuration);
    }
    // id holds the ID whose lookup failed; it is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
