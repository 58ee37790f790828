/*
 * Holds typed references to the views of one leaderboard row from the item_leaderboard_entry
 * layout. These are a chevron, an avatar image, a favourite star, a medal image, and text views
 * for name, rank and stat. It also exposes the ConstraintLayout root both through getRoot and as
 * leaderboardItemContainer. Both inflate methods build the tree and pass it to bind, which runs
 * seven child lookups in a fixed order. Bind throws on the first missing child, so a constructed
 * instance always has every field set.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemLeaderboardEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView circularImageView;

  @NonNull
  public final ImageView favouriteStar;

  @NonNull
  public final ImageView leaderboardEntryMedal;

  @NonNull
  public final TextView leaderboardEntryName;

  @NonNull
  public final TextView leaderboardEntryRank;

  @NonNull
  public final TextView leaderboardEntryStat;

  /**
   * Refers to the same view as rootView; bind sets it by casting the root rather than searching
   * for a child, so it has no presence check.
   */
  @NonNull
  public final ConstraintLayout leaderboardItemContainer;

  private ItemLeaderboardEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull ImageView circularImageView,
      @NonNull ImageView favouriteStar, @NonNull ImageView leaderboardEntryMedal,
      @NonNull TextView leaderboardEntryName, @NonNull TextView leaderboardEntryRank,
      @NonNull TextView leaderboardEntryStat,
      @NonNull ConstraintLayout leaderboardItemContainer) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.circularImageView = circularImageView;
    this.favouriteStar = favouriteStar;
    this.leaderboardEntryMedal = leaderboardEntryMedal;
    this.leaderboardEntryName = leaderboardEntryName;
    this.leaderboardEntryRank = leaderboardEntryRank;
    this.leaderboardEntryStat = leaderboardEntryStat;
    this.leaderboardItemContainer = leaderboardItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build layout params for the row root; the next check decides
    // whether it is added.
    View root = inflater.inflate(R.layout.item_leaderboard_entry, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The seven lookups run from chevron through leaderboard_entry_stat; if favouriteStar is the
    // first absent child, the medal, name, rank and stat are never checked and the message names
    // favouriteStar.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.circularImageView;
      ImageView circularImageView = ViewBindings.findChildViewById(rootView, id);
      if (circularImageView == null) {
        break missingId;
      }

      id = R.id.favouriteStar;
      ImageView favouriteStar = ViewBindings.findChildViewById(rootView, id);
      if (favouriteStar == null) {
        break missingId;
      }

      id = R.id.leaderboard_entry_medal;
      ImageView leaderboardEntryMedal = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardEntryMedal == null) {
        break missingId;
      }

      id = R.id.leaderboard_entry_name;
      TextView leaderboardEntryName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardEntryName == null) {
        break missingId;
      }

      id = R.id.leaderboard_entry_rank;
      TextView leaderboardEntryRank = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardEntryRank == null) {
        break missingId;
      }

      id = R.id.leaderboard_entry_stat;
      TextView leaderboardEntryStat = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardEntryStat == null) {
        break missingId;
      }

      // No lookup happens here, so this line cannot exit the block; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout leaderboardItemContainer = (ConstraintLayout) rootView;

      return new ItemLeaderboardEntryBinding((ConstraintLayout) rootView, chevron, circularImageView,
          favouriteStar, leaderboardEntryMedal, leaderboardEntryName, leaderboardEntryRank,
          leaderboardEntryStat, leaderboardItemContainer);
    }
    // getResourceName converts the failing integer id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
