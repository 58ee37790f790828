/*
 * Wraps the fragment_training_pack layout, whose root is a MotionLayout, and exposes eleven child
 * views: a back image, two Material buttons, a header background, an instructor picture, a tab
 * strip, four text views and a ViewPager2. The inflate overloads create the tree and pass it to
 * bind. bind finds each child by id in the order the fields are declared, and constructs the
 * object only when all eleven are present. The first missing id stops bind with a
 * NullPointerException, so every public field is non-null once an instance exists. getRoot returns
 * the root typed as MotionLayout, so callers can use its MotionLayout methods without a cast.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.talmetro.carv.R;

public final class FragmentTrainingPackBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * A plain ImageView here, so bind accepts any ImageView under button_back.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MaterialButton buttonStartLesson;

  @NonNull
  public final MaterialButton buttonWatchTrailer;

  @NonNull
  public final ImageView imageviewHeaderBackground;

  /**
   * ShapeableImageView is a Material ImageView subclass; bind assigns to this type, so a plain
   * ImageView under this id throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageviewInstructorPicture;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textviewInstructorName;

  @NonNull
  public final TextView textviewInstructorTitle;

  @NonNull
  public final TextView textviewLessonContent;

  @NonNull
  public final TextView textviewLessonTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, with every reference already checked.
   */
  private FragmentTrainingPackBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView buttonBack, @NonNull MaterialButton buttonStartLesson,
      @NonNull MaterialButton buttonWatchTrailer, @NonNull ImageView imageviewHeaderBackground,
      @NonNull ShapeableImageView imageviewInstructorPicture, @NonNull TabLayout tabs,
      @NonNull TextView textviewInstructorName, @NonNull TextView textviewInstructorTitle,
      @NonNull TextView textviewLessonContent, @NonNull TextView textviewLessonTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonStartLesson = buttonStartLesson;
    this.buttonWatchTrailer = buttonWatchTrailer;
    this.imageviewHeaderBackground = imageviewHeaderBackground;
    this.imageviewInstructorPicture = imageviewInstructorPicture;
    this.tabs = tabs;
    this.textviewInstructorName = textviewInstructorName;
    this.textviewInstructorTitle = textviewInstructorTitle;
    this.textviewLessonContent = textviewLessonContent;
    this.textviewLessonTitle = textviewLessonTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no generated layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated MotionLayout rather than the
    // parent; attaching is done below when asked for.
    View root = inflater.inflate(R.layout.fragment_training_pack, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_start_lesson;
      MaterialButton buttonStartLesson = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartLesson == null) {
        break missingId;
      }

      id = R.id.button_watch_trailer;
      MaterialButton buttonWatchTrailer = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatchTrailer == null) {
        break missingId;
      }

      id = R.id.imageview_header_background;
      ImageView imageviewHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHeaderBackground == null) {
        break missingId;
      }

      // Worked case: if only imageview_instructor_picture were missing, the four lookups above
      // succeed, id is set to this value, and the break skips the six lookups after it.
      id = R.id.imageview_instructor_picture;
      ShapeableImageView imageviewInstructorPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInstructorPicture == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textview_instructor_name;
      TextView textviewInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstructorName == null) {
        break missingId;
      }

      id = R.id.textview_instructor_title;
      TextView textviewInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstructorTitle == null) {
        break missingId;
      }

      id = R.id.textview_lesson_content;
      TextView textviewLessonContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewLessonContent == null) {
        break missingId;
      }

      id = R.id.textview_lesson_title;
      TextView textviewLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLessonTitle == null) {
        break missingId;
      }

      // Final lookup; passing it means all eleven views exist.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MotionLayout throws
      // ClassCastException, after every child lookup has already passed.
      return new FragmentTrainingPackBinding((MotionLayout) rootView, buttonBack, buttonStartLesson,
          buttonWatchTrailer, imageviewHeaderBackground, imageviewInstructorPicture, tabs,
          textviewInstructorName, textviewInstructorTitle, textviewLessonContent,
          textviewLessonTitle, viewPager);
    }
    // Gives the full resource name, for example "com.talmetro.carv:id/viewPager", for the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
