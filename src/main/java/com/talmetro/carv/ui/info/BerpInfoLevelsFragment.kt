/*
 * Base bottom sheet for skill information, logged as the BERP_INFORMATION screen with the skill as
 * an analytics property. state() emits the AreaInfo passed in once, and subclasses turn it into
 * list rows through items(). After the view is created, the plain text title is hidden and a
 * tinted skill icon is shown in its place.
 */
package com.talmetro.carv.ui.info

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.ui.AreaInfo
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.dialog.BottomSheetWithRecycler
import com.talmetro.carv.ui.util.tint
import com.talmetro.carv.utils.justObservable
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable
import java.util.Locale

abstract class BerpInfoLevelsFragment(val area: AreaInfo?) : BottomSheetWithRecycler<AreaInfo>(Analytics.screenName(Screen.BERP_INFORMATION)) {


    /**
     * Uses Locale.ROOT so the logged value does not depend on device language, e.g. PRESSURE
     * becomes "pressure"; a missing area logs "unknown".
     */
    override fun analyticsProperties(): Map<String, AnalyticsProperty> = mapOf(
        "skill" to AnalyticsEvents.textProperty(
            area?.skill?.name?.toLowerCase(Locale.ROOT) ?: "unknown"
        )
    )

    abstract override fun items(state: AreaInfo): List<Item>

    /**
     * Runs after super.onViewCreated so the title and iconTitle views from the base layout already
     * exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).visibility = View.GONE
        val iconTitle = requireView().findViewById<ImageView>(R.id.iconTitle)
        iconTitle.visibility = View.VISIBLE
        // The icon is set only when an area is present, but the tint is applied either way.
        area?.skill?.let {
            val icon = it.icon()
            iconTitle.setImageResource(icon)
        }
        iconTitle.tint(R.color.graphiteBlue100)
    }

    // With no area the sheet never receives a state
    override fun state(): Observable<AreaInfo> = area?.justObservable() ?: Observable.never()
}
