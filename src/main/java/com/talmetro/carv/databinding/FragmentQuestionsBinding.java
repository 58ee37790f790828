/*
 * Holds typed references to the questions screen's back button, forward button, recycler and root
 * ConstraintLayout. inflate builds the layout and then binds it, and bind can also be used on a
 * view already inflated from that layout. bind checks each required child in turn and stops at the
 * first missing one with an exception naming its resource id.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.BackButton;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ForwardButton forwardButton;

  @NonNull
  public final RecyclerView questionRecycler;

  /**
   * Refers to the same object as rootView, since bind casts the passed root for both fields, so
   * either can be used.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton backButton, @NonNull ForwardButton forwardButton,
      @NonNull RecyclerView questionRecycler, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.questionRecycler = questionRecycler;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to apply to
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than the parent;
    // attaching is done by hand instead, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the view being looked up, so after any break it names the first missing
    // view for the message below.
    missingId: {
      id = R.id.back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ForwardButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.question_recycler;
      RecyclerView questionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionRecycler == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentQuestionsBinding((ConstraintLayout) rootView, backButton, forwardButton,
          questionRecycler, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
