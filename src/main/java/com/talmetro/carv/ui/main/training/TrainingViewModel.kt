/*
 * Supplies the training tab's card models and turns item clicks into store events. The card list
 * is read from App.trainingTabContent() once, when the view model is built, and kept for its
 * lifetime. The fragment maps each model back to a list item.
 */
package com.talmetro.carv.ui.main.training

import androidx.lifecycle.ViewModel
import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.main.training.item.TrainingOverviewItem
import com.talmetro.carv.ui.main.training.item.TrainingPackComingSoonItem
import com.talmetro.carv.ui.main.training.item.TrainingPackOverviewItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.zenreria.rxredux.core.Dispatcher

class TrainingViewModel(
    private val store: AppStore,
    private val stringProvider: StringResourceProvider,
    trainingOverviewMapper: Mapper<TrainingEntry, TrainingOverviewItem.Model>,
    trainingPackOverviewMapper: Mapper<TrainingEntry, TrainingPackOverviewItem.Model>,
) : ViewModel() {

    /**
     * Video carousels and training packs go through the injected mappers, and upcoming packs are
     * built inline. Any other content yields null and is dropped. The list is typed Any, so the
     * fragment must match these same model types.
     */
    val trainingCards: List<Any> = App.trainingTabContent().entries.mapNotNull { entry ->
        when (entry.content) {
            is TrainingEntry.Content.VideoCarousel -> trainingOverviewMapper.map(entry)
            is TrainingEntry.Content.TrainingPack -> trainingPackOverviewMapper.map(entry)
            is TrainingEntry.Content.UpcomingTrainingPack -> TrainingPackComingSoonItem.Model(
                id = entry,
                title = entry.title,
                backgroundUri = AssetPackImage.from(entry.backgroundImage)
            )
            else -> null
        }
    }


    fun navigateLearnMoreSkiIq() {
        // Goes through the global Dispatcher rather than the injected store, with the URL taken
        // from string resources.
        Dispatcher.dispatch(OpenUrl(stringProvider.getString(R.string.new_ski_iq_learn_more_url)))
    }

    fun openTrainingVideo(asset: Asset) {
        store.dispatch(MediaEvents.PlayMembersOnlyVideo(asset))
    }

    fun openTrainingPack(trainingEntry: TrainingEntry) {
        store.dispatch(TrainingEvents.Navigation.OpenTrainingPack(trainingEntry))
    }
}
