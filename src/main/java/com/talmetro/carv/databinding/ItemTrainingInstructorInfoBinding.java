/*
 * Binds the item_training_instructor_info layout, a ConstraintLayout root with a
 * ShapeableImageView picture and four TextViews for flag, description, name and title. inflate
 * builds the tree and passes it to bind. bind resolves the five children by ID in field order and
 * returns an instance only when all of them exist; otherwise it throws with the first missing ID's
 * resource name.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talmetro.carv.R;

public final class ItemTrainingInstructorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material ImageView subclass that can clip its image to a shape.
   */
  @NonNull
  public final ShapeableImageView imageviewInstructorPicture;

  @NonNull
  public final TextView textviewFlag;

  @NonNull
  public final TextView textviewInstructorDescription;

  @NonNull
  public final TextView textviewInstructorName;

  @NonNull
  public final TextView textviewInstructorTitle;

  /**
   * Private; only bind constructs instances, after every argument has passed its null check.
   */
  private ItemTrainingInstructorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageviewInstructorPicture, @NonNull TextView textviewFlag,
      @NonNull TextView textviewInstructorDescription, @NonNull TextView textviewInstructorName,
      @NonNull TextView textviewInstructorTitle) {
    this.rootView = rootView;
    this.imageviewInstructorPicture = imageviewInstructorPicture;
    this.textviewFlag = textviewFlag;
    this.textviewInstructorDescription = textviewInstructorDescription;
    this.textviewInstructorName = textviewInstructorName;
    this.textviewInstructorTitle = textviewInstructorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingInstructorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingInstructorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_training_instructor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingInstructorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The picture is looked up first, so a layout missing both the picture and the name reports
    // imageview_instructor_picture.
    missingId: {
      id = R.id.imageview_instructor_picture;
      ShapeableImageView imageviewInstructorPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInstructorPicture == null) {
        break missingId;
      }

      id = R.id.textview_flag;
      TextView textviewFlag = ViewBindings.findChildViewById(rootView, id);
      if (textviewFlag == null) {
        break missingId;
      }

      id = R.id.textview_instructor_description;
      TextView textviewInstructorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstructorDescription == null) {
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

      // Throws ClassCastException if the root is some other view type.
      return new ItemTrainingInstructorInfoBinding((ConstraintLayout) rootView,
          imageviewInstructorPicture, textviewFlag, textviewInstructorDescription,
          textviewInstructorName, textviewInstructorTitle);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
