/*
 * Binds the fragment_welcome layout, whose root is a ScrollView holding a nested hero layout, two
 * ForwardButtons, an inner ConstraintLayout and a TextView. bind finds each child by ID in a fixed
 * order and stops at the first missing one. The hero view is then passed to
 * ItemHeroImageAndTextBinding.bind, so callers reach its children through the nested binding
 * rather than through a raw View. scrollView and the root returned by getRoot are the same object.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemHeroImageAndTextBinding hero;

  @NonNull
  public final ForwardButton personalizeButton;

  /**
   * The inner ConstraintLayout found by R.id.root, not the ScrollView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ForwardButton skipButton;

  @NonNull
  public final TextView welcomeText;

  private FragmentWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull ItemHeroImageAndTextBinding hero, @NonNull ForwardButton personalizeButton,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView,
      @NonNull ForwardButton skipButton, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.hero = hero;
    this.personalizeButton = personalizeButton;
    this.root = root;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hero;
      // The hero is looked up as a plain View because only the nested binding's own bind gives it
      // a type.
      View hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }
      // The nested bind checks the hero's own children and throws its own exception if one is
      // missing, before any later view here is looked up.
      ItemHeroImageAndTextBinding binding_hero = ItemHeroImageAndTextBinding.bind(hero);

      id = R.id.personalizeButton;
      ForwardButton personalizeButton = ViewBindings.findChildViewById(rootView, id);
      if (personalizeButton == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No lookup is needed: the scroll view is the root itself, so this step can never break out,
      // and id still holds R.id.root here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.skipButton;
      ForwardButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The same ScrollView is passed twice, once as the private root and once as the public
      // scrollView field.
      return new FragmentWelcomeBinding((ScrollView) rootView, binding_hero, personalizeButton,
          root, scrollView, skipButton, welcomeText);
    }
    // For example, if welcome_text is the only missing view, every earlier lookup succeeds, id
    // equals R.id.welcome_text, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
