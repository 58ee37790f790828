/*
 * Holds the views of the dialog_end_of_session layout: a ConstraintLayout root with a barrier, a
 * dismiss button, a badge image and a focus-area RecyclerView. The inflate overloads create the
 * tree and pass it to bind. bind resolves the four children in order and either returns a holder
 * whose fields are all set or throws on the first missing ID. Callers show getRoot and work
 * through the public fields.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;

public final class DialogEndOfSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final MaterialButton buttonDismiss;

  @NonNull
  public final ImageView imageviewBadge;

  @NonNull
  public final RecyclerView recyclerviewFocusArea;

  private DialogEndOfSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull MaterialButton buttonDismiss,
      @NonNull ImageView imageviewBadge, @NonNull RecyclerView recyclerviewFocusArea) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.buttonDismiss = buttonDismiss;
    this.imageviewBadge = imageviewBadge;
    this.recyclerviewFocusArea = recyclerviewFocusArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndOfSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndOfSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the inflated root itself, so bind gets the ConstraintLayout.
    // Attachment happens separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_end_of_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndOfSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barrier is required like any visible view. If the layout lacks barrier_top, binding
      // stops here and the exception names barrier_top before the button is even looked up.
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      MaterialButton buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.imageview_badge;
      ImageView imageviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBadge == null) {
        break missingId;
      }

      id = R.id.recyclerview_focus_area;
      RecyclerView recyclerviewFocusArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFocusArea == null) {
        break missingId;
      }

      // bind accepts any View, but this cast succeeds only when the root is a ConstraintLayout,
      // matching what getRoot declares.
      return new DialogEndOfSessionBinding((ConstraintLayout) rootView, barrierTop, buttonDismiss,
          imageviewBadge, recyclerviewFocusArea);
    }
    // id still holds the last ID tried, which is the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
