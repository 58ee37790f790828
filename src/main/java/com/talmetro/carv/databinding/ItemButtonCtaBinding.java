/*
 * Wraps the item_button_cta layout so callers reach its one text child through a typed field
 * instead of repeated lookups. Callers either inflate a fresh view tree, which is then passed to
 * bind, or hand an already inflated root to bind directly. bind checks that the child exists
 * before building the object, so a returned binding never holds a null text view.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemButtonCtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewText;

  private ItemButtonCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewText) {
    this.rootView = rootView;
    this.textviewText = textviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it; attaching is done
    // by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_button_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonCtaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_text;
      TextView textviewText = ViewBindings.findChildViewById(rootView, id);
      // A null lookup leaves id holding the missing view's identifier and jumps past the return to
      // the exception below.
      if (textviewText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemButtonCtaBinding((ConstraintLayout) rootView, textviewText);
    }
    // Turns the numeric id back into its resource name, so a root lacking textview_text reports
    // that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
