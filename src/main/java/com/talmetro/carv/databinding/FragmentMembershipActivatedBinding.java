package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talmetro.carv.R;

/**
 * Binds fragment_membership_activated: the confirmation texts and the button that closes the sheet.
 */
public final class FragmentMembershipActivatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonGetStarted;

  @NonNull
  public final TextView textviewMembershipForEmail;

  @NonNull
  public final TextView textviewRenewalDate;

  @NonNull
  public final TextView textviewTitle;

  private FragmentMembershipActivatedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonGetStarted, @NonNull TextView textviewMembershipForEmail,
      @NonNull TextView textviewRenewalDate, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.textviewMembershipForEmail = textviewMembershipForEmail;
    this.textviewRenewalDate = textviewRenewalDate;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_membership_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipActivatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_get_started;
      MaterialButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.textview_membership_for_email;
      TextView textviewMembershipForEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipForEmail == null) {
        break missingId;
      }

      id = R.id.textview_renewal_date;
      TextView textviewRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewRenewalDate == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new FragmentMembershipActivatedBinding((LinearLayout) rootView, buttonGetStarted,
          textviewMembershipForEmail, textviewRenewalDate, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
