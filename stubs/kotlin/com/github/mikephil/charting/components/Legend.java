// Stand-in for MPAndroidChart's Legend (library not served), written from this app's callers.
package com.github.mikephil.charting.components;

/** A row of colour boxes and data set labels under the chart. */
public class Legend extends ComponentBase {
}
