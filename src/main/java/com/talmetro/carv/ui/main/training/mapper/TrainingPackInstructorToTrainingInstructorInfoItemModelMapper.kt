package com.talmetro.carv.ui.main.training.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.TrainingPack
import com.talmetro.carv.ui.main.training.item.TrainingInstructorInfoItem
import com.talmetro.carv.ui.util.AssetPackImage

class TrainingPackInstructorToTrainingInstructorInfoItemModelMapper :
    Mapper<TrainingPack.Instructor, TrainingInstructorInfoItem.Model> {

    override fun map(input: TrainingPack.Instructor): TrainingInstructorInfoItem.Model {
        // Field names differ from the proto: subtitle fills instructorTitle and bio fills instructorDescription, while
        // flag passes through unchanged.
        return TrainingInstructorInfoItem.Model(
            instructorPicture = AssetPackImage.from(input.image),
            flag = input.flag,
            instructorName = input.name,
            instructorTitle = input.subtitle,
            instructorDescription = input.bio
        )
    }
}
