package com.talmetro.carv.ui.main.training.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.ui.main.training.item.TrainingVideoOverviewItem
import com.talmetro.carv.ui.util.AssetPackImage

class VideoThumbnailToTrainingVideoOverviewItemModelMapper :
    Mapper<TrainingEntry.VideoThumbnail, TrainingVideoOverviewItem.Model> {

    override fun map(input: TrainingEntry.VideoThumbnail): TrainingVideoOverviewItem.Model {
        // A thumbnail without a video counts as subscription-gated. isLocked is true
        // exactly when video is null, and the model's video is then null too.
        return TrainingVideoOverviewItem.Model(
            title = input.title,
            description = input.subtitle,
            previewUri = AssetPackImage.from(input.thumbnail),
            isLocked = input.video == null,
            video = input.video
        )
    }
}
