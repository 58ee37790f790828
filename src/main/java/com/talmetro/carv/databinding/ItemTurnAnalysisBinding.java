/*
 * Binds the turn analysis item: left and right arrows, four text labels, a LegendBar and an
 * ArcView graph. The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * all eight children in order, casting each one to the type its field declares. It returns a
 * binding only when every child is present, so callers can use all eight fields without null
 * checks. The first absent child stops the chain and is named in the thrown NullPointerException.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.main.activity.berp.ArcView;
import com.talmetro.carv.ui.main.activity.berp.LegendBar;

public final class ItemTurnAnalysisBinding implements ViewBinding {
    public final ImageView curvedArrowLeft;
    public final ImageView curvedArrowRight;
    public final TextView leftLabel;
    public final TextView leftTurnLabel;
    /**
     * LegendBar is one of the app's own view classes; the layout must declare a LegendBar, or a
     * subclass, at legendBar.
     */
    public final LegendBar legendBar;
    public final TextView rightLabel;
    public final TextView rightTurnLabel;
    /**
     * Returned by getRoot as the ConstraintLayout that the layout inflates to.
     */
    private final ConstraintLayout rootView;
    /**
     * Also an app-defined view; the cast in bind requires the layout's turnAnalysisGraph element
     * to be an ArcView.
     */
    public final ArcView turnAnalysisGraph;

    private ItemTurnAnalysisBinding(ConstraintLayout rootView, ImageView curvedArrowLeft, ImageView curvedArrowRight, TextView leftLabel, TextView leftTurnLabel, LegendBar legendBar, TextView rightLabel, TextView rightTurnLabel, ArcView turnAnalysisGraph) {
        this.rootView = rootView;
        this.curvedArrowLeft = curvedArrowLeft;
        this.curvedArrowRight = curvedArrowRight;
        this.leftLabel = leftLabel;
        this.leftTurnLabel = leftTurnLabel;
        this.legendBar = legendBar;
        this.rightLabel = rightLabel;
        this.rightTurnLabel = rightTurnLabel;
        this.turnAnalysisGraph = turnAnalysisGraph;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTurnAnalysisBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root is detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    public static ItemTurnAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false and the view is added by hand, so root is the item rather than the
        // parent; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_turn_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTurnAnalysisBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it names the first
        // missing view; with both arrows and leftLabel present but leftTurnLabel absent, the
        // message reports leftTurnLabel.
        int id = R.id.curvedArrowLeft;
        ImageView curvedArrowLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.curvedArrowLeft);
        if (curvedArrowLeft != null) {
            id = R.id.curvedArrowRight;
            ImageView curvedArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.curvedArrowRight);
            if (curvedArrowRight != null) {
                id = R.id.leftLabel;
                TextView leftLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftLabel);
                if (leftLabel != null) {
                    id = R.id.leftTurnLabel;
                    TextView leftTurnLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftTurnLabel);
                    if (leftTurnLabel != null) {
                        id = R.id.legendBar;
                        // The lookup itself only tests for presence; if a view of another class
                        // has this id, the cast throws ClassCastException instead of the
                        // NullPointerException below.
                        LegendBar legendBar = (LegendBar) ViewBindings.findChildViewById(rootView, R.id.legendBar);
                        if (legendBar != null) {
                            id = R.id.rightLabel;
                            TextView rightLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.rightLabel);
                            if (rightLabel != null) {
                                id = R.id.rightTurnLabel;
                                TextView rightTurnLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.rightTurnLabel);
                                if (rightTurnLabel != null) {
                                    id = R.id.turnAnalysisGraph;
                                    ArcView turnAnalysisGraph = (ArcView) ViewBindings.findChildViewById(rootView, R.id.turnAnalysisGraph);
                                    if (turnAnalysisGraph != null) {
                                        // Requires a ConstraintLayout root; every child has
                                        // already been found by the time this cast runs.
                                        return new ItemTurnAnalysisBinding((ConstraintLayout) rootView, curvedArrowLeft, curvedArrowRight, leftLabel, leftTurnLabel, legendBar, rightLabel, rightTurnLabel, turnAnalysisGraph);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
