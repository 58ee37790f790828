/*
 * Binds the challenge detail layout: a ConstraintLayout root holding a RecyclerView, a score
 * TextView, a ForwardButton and an included header that gets its own nested binding. inflate
 * creates the views and passes them to bind. bind looks up each child by id, wraps the header view
 * in ItemImageHeaderBinding and throws a NullPointerException naming the first id it cannot find.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentChallengeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * Holds the nested binding for the included header rather than the raw view, so the header's
   * children are reached through this object.
   */
  @NonNull
  public final ItemImageHeaderBinding header;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final ForwardButton startButton;

  private FragmentChallengeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull ItemImageHeaderBinding header,
      @NonNull TextView scoreTextView, @NonNull ForwardButton startButton) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.header = header;
    this.scoreTextView = scoreTextView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params come from it; attaching happens below and
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because the included root is handed to
      // ItemImageHeaderBinding.bind instead of being stored.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; anything it throws
      // passes straight out of this method before scoreTextView is checked.
      ItemImageHeaderBinding bindingHeader = ItemImageHeaderBinding.bind(header);

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.startButton;
      ForwardButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // All lookups have passed by now; a top element other than ConstraintLayout still fails here
      // with ClassCastException.
      return new FragmentChallengeDetailBinding((ConstraintLayout) rootView, contentRecyclerView,
          bindingHeader, scoreTextView, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
