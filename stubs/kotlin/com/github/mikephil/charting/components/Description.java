// Stand-in for MPAndroidChart's Description (library not served), written from this app's callers.
package com.github.mikephil.charting.components;

/** Text drawn at the chart's bottom right. */
public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
