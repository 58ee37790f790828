/*
 * Logs each ViewPager2 page selection through logNavigation with the pager name, the position and
 * any text onSelected returns, empty by default.
 */
package com.talmetro.carv.nfr.logging

import android.app.Activity

import androidx.viewpager2.widget.ViewPager2

class LoggingPageChangeListener2(val activity: Activity, val name: String, val onSelected: (position: Int) -> String = { _ -> "" }) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val details = onSelected(position)
        logNavigation("Selected $name page $position: $details")
    }
}
