package com.talmetro.carv.ui.main.training.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.ui.main.training.item.TrainingPackOverviewItem
import com.talmetro.carv.ui.util.AssetPackImage

class TrainingEntryToTrainingPackOverviewItemModelMapper :
    Mapper<TrainingEntry, TrainingPackOverviewItem.Model> {

    override fun map(input: TrainingEntry): TrainingPackOverviewItem.Model {
        // The whole entry is carried along as id, so fields not copied into the model stay
        // reachable from it.
        return TrainingPackOverviewItem.Model(
            id = input,
            backgroundUri = AssetPackImage.from(input.backgroundImage),
            title = input.title,
            isNew = input.isNew
        )
    }
}
