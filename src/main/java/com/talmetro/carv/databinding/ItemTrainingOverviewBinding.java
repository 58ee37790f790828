/*
 * Binds the item_training_overview layout, a ConstraintLayout root containing a Barrier, a
 * ShapeableImageView background, a RecyclerView for a video list and two TextViews. inflate builds
 * the tree and passes it to bind. bind looks up the five children by ID and returns an instance
 * only when all are present. Nothing here sets the RecyclerView's adapter or layout manager; the
 * binding only holds the reference.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talmetro.carv.R;

public final class ItemTrainingOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing and only positions itself at the edge of the views it references. It
   * still needs a matching ID in the layout, or bind fails.
   */
  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final ShapeableImageView imageviewBackground;

  @NonNull
  public final RecyclerView recyclerviewVideoList;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewHeadline;

  private ItemTrainingOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierImage, @NonNull ShapeableImageView imageviewBackground,
      @NonNull RecyclerView recyclerviewVideoList, @NonNull TextView textviewDescription,
      @NonNull TextView textviewHeadline) {
    this.rootView = rootView;
    this.barrierImage = barrierImage;
    this.imageviewBackground = imageviewBackground;
    this.recyclerviewVideoList = recyclerviewVideoList;
    this.textviewDescription = textviewDescription;
    this.textviewHeadline = textviewHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the item root as the returned view. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_training_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // barrier_image is checked first, so a layout missing the Barrier fails naming barrier_image
    // before the image or the list is searched.
    missingId: {
      id = R.id.barrier_image;
      Barrier barrierImage = ViewBindings.findChildViewById(rootView, id);
      if (barrierImage == null) {
        break missingId;
      }

      id = R.id.imageview_background;
      ShapeableImageView imageviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackground == null) {
        break missingId;
      }

      id = R.id.recyclerview_video_list;
      RecyclerView recyclerviewVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideoList == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_headline;
      TextView textviewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeadline == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemTrainingOverviewBinding((ConstraintLayout) rootView, barrierImage,
          imageviewBackground, recyclerviewVideoList, textviewDescription, textviewHeadline);
    }
    // id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
