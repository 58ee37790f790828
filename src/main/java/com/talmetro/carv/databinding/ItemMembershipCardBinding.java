package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

/**
 * Binds item_membership_card: a card whose only child is the activate button.
 */
public final class ItemMembershipCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ForwardButton forwardbuttonActivate;

  private ItemMembershipCardBinding(@NonNull CardView rootView,
      @NonNull ForwardButton forwardbuttonActivate) {
    this.rootView = rootView;
    this.forwardbuttonActivate = forwardbuttonActivate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forwardbutton_activate;
      ForwardButton forwardbuttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (forwardbuttonActivate == null) {
        break missingId;
      }

      return new ItemMembershipCardBinding((CardView) rootView, forwardbuttonActivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
