package com.talmetro.carv.ui.main.training.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.TrainingPack
import com.talmetro.carv.ui.main.training.item.TrainingInstructorInfoItem
import com.talmetro.carv.ui.util.AssetPackImage

class TrainingPackInstructorToTrainingInstructorInfoItemModelMapper :
    Mapper<TrainingPack.Instructor, TrainingInstructorInfoItem.Model> {

    override fun map(input: TrainingPack.Instructor): TrainingInstructorInfoItem.Model {
        // Field names differ from the proto: subtitle fills title and bio fills description, while
        // flag passes through unchanged.
        return TrainingInstructorInfoItem.Model(
            image = AssetPackImage.from(input.image),
            flag = input.flag,
            name = input.name,
            title = input.subtitle,
            description = input.bio
        )
    }
}
