/*
 * Binds the freeski layout, whose ScrollView root exposes no child views, so bind only checks the
 * root for null and casts it.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmetro.carv.R;

public final class FragmentFreeskiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentFreeskiBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeskiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeskiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freeski, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeskiBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this check is what makes a null root fail;
    // without it the cast below would accept null and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is anything other than a ScrollView.
    return new FragmentFreeskiBinding((ScrollView) rootView);
  }
}
