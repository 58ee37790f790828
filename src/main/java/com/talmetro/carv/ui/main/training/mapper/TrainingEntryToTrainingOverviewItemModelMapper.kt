/*
 * Builds the overview model for a training entry, copying its image, title and subtitle directly
 * and turning its video thumbnails into video overview models through the injected content mapper.
 */
package com.talmetro.carv.ui.main.training.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.ui.main.training.item.TrainingOverviewItem
import com.talmetro.carv.ui.main.training.item.TrainingVideoOverviewItem
import com.talmetro.carv.ui.util.AssetPackImage

class TrainingEntryToTrainingOverviewItemModelMapper(
    private val contentMapper: Mapper<TrainingEntry.VideoThumbnail, TrainingVideoOverviewItem.Model>
) : Mapper<TrainingEntry, TrainingOverviewItem.Model> {

    override fun map(input: TrainingEntry): TrainingOverviewItem.Model {
        return TrainingOverviewItem.Model(
            backgroundUri = AssetPackImage.from(input.backgroundImage),
            title = input.title,
            description = input.subtitle,
            videoOverviews = (input.content?.value as? TrainingEntry.VideoCarousel)?.videoThumbnails?.let {
                // Only VideoCarousel content yields thumbnails; null content or any other content
                // type gives an empty videoOverviews list through orEmpty.
                contentMapper.map(it)
            }.orEmpty()
        )
    }
}
