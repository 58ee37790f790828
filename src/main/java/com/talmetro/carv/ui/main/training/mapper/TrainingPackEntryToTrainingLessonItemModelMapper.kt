/*
 * Turns a training pack entry into a lesson item model that carries two duration texts: a
 * whole-minute count for the short label and a fully formatted duration.
 */
package com.talmetro.carv.ui.main.training.mapper

import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatStr
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.ui.TrainingPack
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.main.training.item.TrainingLessonItem
import com.talmetro.carv.ui.util.AssetPackImage

class TrainingPackEntryToTrainingLessonItemModelMapper(
    private val stringProvider: StringResourceProvider,
    private val formatter: Formatter
) : Mapper<TrainingPack.Entry, TrainingLessonItem.Model> {

    override fun map(input: TrainingPack.Entry): TrainingLessonItem.Model {
        // lessonDuration drops the leftover seconds before dividing. For example, 150.0 s gives
        // 150 % 60 = 30, then (150 - 30) / 60 = 2, which fills R.string.minutes. Anything under 60
        // s, such as 59.9, gives 0. lessonDurationFull instead sends the raw seconds through the
        // Formatter.
        return TrainingLessonItem.Model(
            videoThumbnail = AssetPackImage.from(input.thumbnail),
            lessonDuration = stringProvider.getString(
                R.string.minutes, ((input.duration - input.duration % 60.0) / 60.0).toInt()
            ),
            lessonDurationFull = formatter.formatStr(input.duration, Metric.Quantity.DURATION),
            lessonTitle = input.title,
            lessonDescription = input.description,
            video = input.video
        )
    }
}
