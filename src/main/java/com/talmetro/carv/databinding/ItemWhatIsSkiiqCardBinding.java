/*
 * Binds the "what is" card item, whose root is a MaterialCardView holding a ForwardButton. The
 * inflate overloads inflate the layout and pass the root to bind. bind needs only the button; it
 * then stores the root twice, as the private root for getRoot and as the public root field.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.view.ForwardButton;

public final class ItemWhatIsSkiiqCardBinding implements ViewBinding {
    public final ForwardButton buttonLearnMore;
    /**
     * Same instance as rootView; bind passes the one card root for both.
     */
    public final MaterialCardView root;
    private final MaterialCardView rootView;

    private ItemWhatIsSkiiqCardBinding(MaterialCardView rootView, ForwardButton buttonLearnMore, MaterialCardView root) {
        this.rootView = rootView;
        this.buttonLearnMore = buttonLearnMore;
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static ItemWhatIsSkiiqCardBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach; the caller places the returned card.
        return inflate(inflater, null, false);
    }

    public static ItemWhatIsSkiiqCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false and the view is added manually if requested; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_what_is_skiiq_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWhatIsSkiiqCardBinding bind(View rootView) {
        ForwardButton buttonLearnMore = (ForwardButton) ViewBindings.findChildViewById(rootView, R.id.button_learn_more);
        if (buttonLearnMore != null) {
            // The cast requires the root to be a MaterialCardView and throws ClassCastException
            // otherwise.
            MaterialCardView materialCardView = (MaterialCardView) rootView;
            return new ItemWhatIsSkiiqCardBinding((MaterialCardView) rootView, buttonLearnMore, materialCardView);
        }
        // Only one child is required, so the missing id is always button_learn_more and no id
        // variable is needed.
        String missingId = rootView.getResources().getResourceName(R.id.button_learn_more);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
