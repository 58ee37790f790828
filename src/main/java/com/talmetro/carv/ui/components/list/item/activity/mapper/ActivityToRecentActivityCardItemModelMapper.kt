/*
 * Turns an Activity into the card's Model. The date, distance, maximum speed and Ski:IQ become
 * display strings through the injected Formatter, and the score also decides whether the chip is
 * shown.
 */
package com.talmetro.carv.ui.components.list.item.activity.mapper

import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.list.item.activity.RecentActivityCardItem
import org.threeten.bp.format.DateTimeFormatter

class ActivityToRecentActivityCardItemModelMapper constructor(
    private val formatter: Formatter
) : Mapper<Activity, RecentActivityCardItem.Model> {

    override fun map(input: Activity): RecentActivityCardItem.Model {
        val date = input.date
            .format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
        val place = input.place
        val distance = formatter.formatWithDefault(input.distance?.metric)
        val maxSpeed = formatter.formatWithDefault(input.maxSpeed?.metric)
        val skiIq = input.iq.formatWithDefault(formatter)
        // A null iq counts as 0.0, so the chip shows only for a strictly positive score: 0.0 hides
        // it and 87.0 shows it.
        val showSkiIq = (input.iq?.value ?: 0.0) > 0.0

        return RecentActivityCardItem.Model(
            id = input.day,
            date = date,
            place = place,
            distance = distance,
            maxSpeed = maxSpeed,
            skiIq = skiIq,
            showSkiIq = showSkiIq
        )
    }
}
