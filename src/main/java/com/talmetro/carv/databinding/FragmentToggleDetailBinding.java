/*
 * Wraps the fragment_toggle_detail layout. A RecyclerView, a divider, a footer layout and a start
 * button are held directly, and two included sections are held as their own nested bindings.
 * Inflation goes through bind, which finds each view by id in a fixed order. For header and
 * toggle_section, the found view is handed to the nested binding's bind before the next lookup.
 * Any view not found ends bind with a NullPointerException naming that id.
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
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentToggleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * A nested binding, not a view. The header's own children are reached through its fields, and
   * its root is the view found under R.id.header.
   */
  @NonNull
  public final ItemImageHeaderBinding header;

  @NonNull
  public final ForwardButton startButton;

  @NonNull
  public final ViewSwitchToggleBinding toggleSection;

  private FragmentToggleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull View divider,
      @NonNull ConstraintLayout footer, @NonNull ItemImageHeaderBinding header,
      @NonNull ForwardButton startButton, @NonNull ViewSwitchToggleBinding toggleSection) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.startButton = startButton;
    this.toggleSection = toggleSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToggleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToggleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_toggle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToggleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentRecycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only the nested binding's bind needs it; the stored
      // field is the binding built from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before start_button is looked up, so whatever the nested bind does with a bad header
      // happens first.
      ItemImageHeaderBinding headerBinding = ItemImageHeaderBinding.bind(header);

      id = R.id.start_button;
      ForwardButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toggle_section;
      View toggleSection = ViewBindings.findChildViewById(rootView, id);
      if (toggleSection == null) {
        break missingId;
      }
      // Same pattern as header: the view under toggle_section is bound by ViewSwitchToggleBinding,
      // and only that binding is kept.
      ViewSwitchToggleBinding toggleSectionBinding = ViewSwitchToggleBinding.bind(toggleSection);

      // rootView is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentToggleDetailBinding((ConstraintLayout) rootView, contentRecycler, divider,
          footer, headerBinding, startButton, toggleSectionBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
