/*
 * Binds the home screen layout: a LinearLayout root with a Toolbar, a RecyclerView for the content
 * and four included sync-bar layouts, each wrapped in its own nested binding. bind checks the
 * children in order, binding each include right after finding it. It throws a NullPointerException
 * naming the first missing id. All four sync-bar bindings exist at once, and nothing here chooses
 * which one is shown.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewHomeContent;

  /**
   * The four sync-bar fields are nested bindings for four separate included layouts with distinct
   * ids, all present under the same root at the same time.
   */
  @NonNull
  public final ViewSyncBarErrorBinding syncBarError;

  @NonNull
  public final ViewSyncBarSyncedBinding syncBarSynced;

  @NonNull
  public final ViewSyncBarSyncingBinding syncBarSyncing;

  @NonNull
  public final ViewSyncBarUpdateRequiredBinding syncBarUpdateRequired;

  @NonNull
  public final Toolbar toolbarHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewHomeContent, @NonNull ViewSyncBarErrorBinding syncBarError,
      @NonNull ViewSyncBarSyncedBinding syncBarSynced,
      @NonNull ViewSyncBarSyncingBinding syncBarSyncing,
      @NonNull ViewSyncBarUpdateRequiredBinding syncBarUpdateRequired,
      @NonNull Toolbar toolbarHome) {
    this.rootView = rootView;
    this.recyclerviewHomeContent = recyclerviewHomeContent;
    this.syncBarError = syncBarError;
    this.syncBarSynced = syncBarSynced;
    this.syncBarSyncing = syncBarSyncing;
    this.syncBarUpdateRequired = syncBarUpdateRequired;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; addView
    // below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.recyclerview_home_content;
      RecyclerView recyclerviewHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHomeContent == null) {
        break missingId;
      }

      id = R.id.sync_bar_error;
      // Found as a plain View because only the nested binding built from it is stored.
      View syncBarError = ViewBindings.findChildViewById(rootView, id);
      if (syncBarError == null) {
        break missingId;
      }
      // Binding each include right after its lookup means that if a nested bind throws, later ids
      // such as sync_bar_synced are never checked.
      ViewSyncBarErrorBinding bindingSyncBarError = ViewSyncBarErrorBinding.bind(syncBarError);

      id = R.id.sync_bar_synced;
      View syncBarSynced = ViewBindings.findChildViewById(rootView, id);
      if (syncBarSynced == null) {
        break missingId;
      }
      ViewSyncBarSyncedBinding bindingSyncBarSynced = ViewSyncBarSyncedBinding.bind(syncBarSynced);

      id = R.id.sync_bar_syncing;
      View syncBarSyncing = ViewBindings.findChildViewById(rootView, id);
      if (syncBarSyncing == null) {
        break missingId;
      }
      ViewSyncBarSyncingBinding bindingSyncBarSyncing = ViewSyncBarSyncingBinding.bind(syncBarSyncing);

      id = R.id.sync_bar_update_required;
      View syncBarUpdateRequired = ViewBindings.findChildViewById(rootView, id);
      if (syncBarUpdateRequired == null) {
        break missingId;
      }
      ViewSyncBarUpdateRequiredBinding bindingSyncBarUpdateRequired = ViewSyncBarUpdateRequiredBinding.bind(syncBarUpdateRequired);

      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other top element throws ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, recyclerviewHomeContent,
          bindingSyncBarError, bindingSyncBarSynced, bindingSyncBarSyncing,
          bindingSyncBarUpdateRequired, toolbarHome);
    }
    // The message carries the package:type/entry name, e.g. ending in id/toolbar_home if the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
