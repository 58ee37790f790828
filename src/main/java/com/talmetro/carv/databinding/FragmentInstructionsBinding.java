/*
 * Binds the instructions layout: a ScrollView holding title and body TextViews, an ExoPlayer
 * PlayerView and an included info item that gets a nested ItemInfoBinding. bind finds each child
 * by id, wraps the include, casts the root, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.talmetro.carv.R;

public final class FragmentInstructionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included info item, so the item's own children are reached through it.
   */
  @NonNull
  public final ItemInfoBinding buttonInfo;

  @NonNull
  public final TextView textviewText;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final PlayerView videoInstructions;

  private FragmentInstructionsBinding(@NonNull ScrollView rootView,
      @NonNull ItemInfoBinding buttonInfo, @NonNull TextView textviewText,
      @NonNull TextView textviewTitle, @NonNull PlayerView videoInstructions) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.textviewText = textviewText;
    this.textviewTitle = textviewTitle;
    this.videoInstructions = videoInstructions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; attaching is a separate step below that needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.fragment_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.button_info;
      // Kept as a plain View only until it is passed to ItemInfoBinding.bind; the field stores the
      // resulting nested binding.
      View buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }
      ItemInfoBinding bindingButtonInfo = ItemInfoBinding.bind(buttonInfo);

      id = R.id.textview_text;
      TextView textviewText = ViewBindings.findChildViewById(rootView, id);
      if (textviewText == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.video_instructions;
      PlayerView videoInstructions = ViewBindings.findChildViewById(rootView, id);
      if (videoInstructions == null) {
        break missingId;
      }

      // This ScrollView cast ties the binding to the layout's top element; any other root type
      // throws ClassCastException.
      return new FragmentInstructionsBinding((ScrollView) rootView, bindingButtonInfo,
          textviewText, textviewTitle, videoInstructions);
    }
    // A missing video view, for instance, produces a message ending in id/video_instructions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
