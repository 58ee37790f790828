/*
 * Binds the graph value label layout: a speech-bubble image, a chevron, value and date texts, and
 * an inner ConstraintLayout, all under a FrameLayout root. Both inflate overloads pass the
 * inflated root to bind, which resolves the five ids in a fixed order and fails on the first
 * missing one. The root and layoutContent are separate views, so the container that holds the
 * label's contents is reached through layoutContent, not getRoot.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ViewGraphValueLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView graphLabelChevron;

  @NonNull
  public final TextView graphLabelDate;

  @NonNull
  public final TextView graphLabelValue;

  @NonNull
  public final ImageView imageviewSpeechBubble;

  /**
   * A child container found by id, distinct from the FrameLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  private ViewGraphValueLabelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView graphLabelChevron, @NonNull TextView graphLabelDate,
      @NonNull TextView graphLabelValue, @NonNull ImageView imageviewSpeechBubble,
      @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.graphLabelChevron = graphLabelChevron;
    this.graphLabelDate = graphLabelDate;
    this.graphLabelValue = graphLabelValue;
    this.imageviewSpeechBubble = imageviewSpeechBubble;
    this.layoutContent = layoutContent;
  }

  /**
   * Returns the root narrowed to FrameLayout, which is the type this label layout is bound with.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraphValueLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraphValueLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. A true attachToParent then calls addView on
    // it, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.view_graph_value_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraphValueLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.graph_label_chevron;
      ImageView graphLabelChevron = ViewBindings.findChildViewById(rootView, id);
      if (graphLabelChevron == null) {
        break missingId;
      }

      id = R.id.graph_label_date;
      TextView graphLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (graphLabelDate == null) {
        break missingId;
      }

      id = R.id.graph_label_value;
      TextView graphLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (graphLabelValue == null) {
        break missingId;
      }

      id = R.id.imageview_speech_bubble;
      ImageView imageviewSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSpeechBubble == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Looked up like any other child. Although it is a ConstraintLayout, it is never the root,
      // which is cast to FrameLayout.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a ConstraintLayout or other root
      // throws ClassCastException.
      return new ViewGraphValueLabelBinding((FrameLayout) rootView, graphLabelChevron,
          graphLabelDate, graphLabelValue, imageviewSpeechBubble, layoutContent);
    }
    // For example, if all views but imageview_speech_bubble and layout_content exist, the message
    // names imageview_speech_bubble, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
