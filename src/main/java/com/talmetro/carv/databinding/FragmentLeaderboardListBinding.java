/*
 * Binds the fragment_leaderboard_list layout to typed fields, including two nested bindings for
 * included layouts. inflate builds the tree and passes the root to bind. bind looks up each child
 * by id in a fixed order, wraps the two included views with their own binding classes, and throws
 * with the first missing id's name. Views for the loading, empty and error states are all required
 * together, so the layout must contain every state, whichever one is shown.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class FragmentLeaderboardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other Group fields, this is a ConstraintLayout helper: changing its visibility
   * applies to the views it references, so a whole block can be shown or hidden in one call.
   */
  @NonNull
  public final Group currentUsersLeaderboardInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final RecyclerView leaderboardEntryRecycler;

  /**
   * Same object as the root; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout leaderboardListParent;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView loadingSubtitle;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Holds a binding for an included layout rather than a View; its inner views are reached through
   * this object's fields, and getRoot on it returns the included view.
   */
  @NonNull
  public final ItemLeaderboardEntryBinding userLeaderboardEntry;

  @NonNull
  public final ViewErrorBinding warning;

  private FragmentLeaderboardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group currentUsersLeaderboardInfo, @NonNull View divider,
      @NonNull Group emptyGroup, @NonNull TextView emptySubtitle, @NonNull TextView emptyTitle,
      @NonNull Group errorGroup, @NonNull TextView errorSubtitle, @NonNull TextView errorTitle,
      @NonNull RecyclerView leaderboardEntryRecycler,
      @NonNull ConstraintLayout leaderboardListParent, @NonNull Group loadingGroup,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView loadingSubtitle,
      @NonNull TextView loadingTitle, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull ItemLeaderboardEntryBinding userLeaderboardEntry, @NonNull ViewErrorBinding warning) {
    this.rootView = rootView;
    this.currentUsersLeaderboardInfo = currentUsersLeaderboardInfo;
    this.divider = divider;
    this.emptyGroup = emptyGroup;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.errorGroup = errorGroup;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.leaderboardEntryRecycler = leaderboardEntryRecycler;
    this.leaderboardListParent = leaderboardListParent;
    this.loadingGroup = loadingGroup;
    this.loadingSpinner = loadingSpinner;
    this.loadingSubtitle = loadingSubtitle;
    this.loadingTitle = loadingTitle;
    this.swiperefresh = swiperefresh;
    this.userLeaderboardEntry = userLeaderboardEntry;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; with a non-null parent,
    // LayoutInflater still builds layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.current_users_leaderboard_info;
      // The lookup searches every depth below rootView, so views nested inside swiperefresh or the
      // included layouts are found from the root too.
      Group currentUsersLeaderboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (currentUsersLeaderboardInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorSubtitle;
      TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.leaderboard_entry_recycler;
      RecyclerView leaderboardEntryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardEntryRecycler == null) {
        break missingId;
      }

      // Needs no lookup and no id; a root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout leaderboardListParent = (ConstraintLayout) rootView;

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loadingSubtitle;
      TextView loadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubtitle == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      // Found as a descendant of the root, not as the root itself; a refresh container placed at
      // the top of the layout would have no match below rootView.
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.user_leaderboard_entry;
      // The included view is fetched as a plain View first, so the presence check and the
      // missing-id message refer to the include's own id.
      View userLeaderboardEntry = ViewBindings.findChildViewById(rootView, id);
      if (userLeaderboardEntry == null) {
        break missingId;
      }
      // Resolving the entry's inner views is left to ItemLeaderboardEntryBinding.bind; only the
      // included root is checked by this method.
      ItemLeaderboardEntryBinding binding_userLeaderboardEntry = ItemLeaderboardEntryBinding.bind(userLeaderboardEntry);

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      // Called only after the include is found; its inner views are resolved by
      // ViewErrorBinding.bind, not here.
      ViewErrorBinding binding_warning = ViewErrorBinding.bind(warning);

      // Several arguments share a type (six TextViews and four Groups), so two swapped arguments
      // would still compile and wire the wrong fields. The order must follow the constructor's
      // parameter list exactly.
      return new FragmentLeaderboardListBinding((ConstraintLayout) rootView,
          currentUsersLeaderboardInfo, divider, emptyGroup, emptySubtitle, emptyTitle, errorGroup,
          errorSubtitle, errorTitle, leaderboardEntryRecycler, leaderboardListParent, loadingGroup,
          loadingSpinner, loadingSubtitle, loadingTitle, swiperefresh, binding_userLeaderboardEntry,
          binding_warning);
    }
    // id still holds the id of the step that broke out, for example R.id.warning when only the
    // warning include is absent, and getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
