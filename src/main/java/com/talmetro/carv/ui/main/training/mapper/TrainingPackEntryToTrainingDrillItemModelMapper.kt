/*
 * Maps a training pack entry to a drill item model. The entry's duration is formatted as a
 * duration quantity by the injected Formatter, and the thumbnail, header, title, description and
 * video are passed across.
 */
package com.talmetro.carv.ui.main.training.mapper

import com.talmetro.carv.engine.ktx.formatStr
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.ui.TrainingPack
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.main.training.item.TrainingDrillItem
import com.talmetro.carv.ui.util.AssetPackImage

class TrainingPackEntryToTrainingDrillItemModelMapper(
    private val formatter: Formatter
) : Mapper<TrainingPack.Entry, TrainingDrillItem.Model> {

    override fun map(input: TrainingPack.Entry): TrainingDrillItem.Model {
        // The entry's header fills lessonType. The video is copied as it stands, with no null
        // check here.
        return TrainingDrillItem.Model(
            videoThumbnail = AssetPackImage.from(input.thumbnail),
            lessonDuration = formatter.formatStr(input.duration, Metric.Quantity.DURATION),
            lessonType = input.header,
            lessonTitle = input.title,
            lessonDescription = input.description,
            video = input.video
        )
    }
}
