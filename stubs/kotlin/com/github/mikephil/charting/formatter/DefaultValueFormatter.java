// Stand-in for MPAndroidChart's DefaultValueFormatter (library not served): fixed decimals.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class DefaultValueFormatter extends ValueFormatter {

    private final String mFormat;

    public DefaultValueFormatter(int digits) {
        mFormat = "%." + Math.max(0, digits) + "f";
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, mFormat, value);
    }
}
