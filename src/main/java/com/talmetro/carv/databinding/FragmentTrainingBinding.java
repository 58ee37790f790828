/*
 * Wraps the fragment_training layout, whose FrameLayout root holds one required RecyclerView. The
 * inflate overloads build the tree and pass it to bind. bind returns the binding only if
 * recyclerview_container is found, and otherwise throws a NullPointerException naming it.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class FragmentTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewContainer;

  private FragmentTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerviewContainer) {
    this.rootView = rootView;
    this.recyclerviewContainer = recyclerviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the next lines attach it and need a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview_container;
      RecyclerView recyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout's root must be one; any other type throws
      // ClassCastException.
      return new FragmentTrainingBinding((FrameLayout) rootView, recyclerviewContainer);
    }
    // Only recyclerview_container can reach here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
