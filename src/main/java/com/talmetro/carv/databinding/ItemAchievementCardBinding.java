/*
 * Binds the item_achievement_card layout, whose root is an AchievementCardView with no children
 * exposed. The binding only carries that root, so callers reach the card through getRoot.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.AchievementCardView;

public final class ItemAchievementCardBinding implements ViewBinding {
  @NonNull
  private final AchievementCardView rootView;

  private ItemAchievementCardBinding(@NonNull AchievementCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AchievementCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself comes back and can be cast in bind; with
    // attachToParent true the card is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_achievement_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementCardBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, as the binding has no child views to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an AchievementCardView, or this cast throws a ClassCastException.
    return new ItemAchievementCardBinding((AchievementCardView) rootView);
  }
}
