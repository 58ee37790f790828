/*
 * Renders the profile header row of a Groupie list from one immutable Model: photo, name, ski IQ
 * badge, level text, progress stats and a range bar. Each bind rewrites every view from the model,
 * and three flags hide whole view groups without clearing their text. Diffing treats any two
 * header items as the same row, so only a model change triggers a rebind.
 */
package com.talmetro.carv.ui.main.profile.tabs.me.item

import androidx.core.view.isVisible
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemProfileHeaderBinding
import com.talmetro.carv.ui.components.badge.HexagonalBadge
import com.talmetro.carv.ui.components.berp.PersonalizedRangeDefinition
import com.talmetro.carv.ui.components.view.photo.loadProfilePhotoWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ProfileHeaderItem(
    private val model: Model,
    private val onProfilePictureClick: () -> Unit
) : com.xwray.groupie.kotlinandroidextensions.Item() {

    /**
     * As a data class, Model gives hasSameContentAs a field-by-field equals over all thirteen
     * properties.
     */
    data class Model(
        val profilePicture: String?,
        val name: String,
        val level: String,
        val nextLevel: Int?,
        val levelName: String,
        val levelRange: String,
        val levelProgress: Double?,
        val maxIq: String,
        val pointToNextLevel: Int?,
        val skiIqBadge: HexagonalBadge.Model? = null,
        val showSkiIqBadge: Boolean = true,
        val showLevelInfo: Boolean = true,
        val showProgressStats: Boolean = true
    )

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ItemProfileHeaderBinding.bind(viewHolder.itemView)) {
            imageviewProfilePicture.loadProfilePhotoWithFallback(model.profilePicture)
            // The click only invokes the callback given to the constructor.
            imageviewProfilePicture.setOnSingleClickListener { onProfilePictureClick() }
            
            badgeSkiIq.isVisible = model.showSkiIqBadge
            // A null skiIqBadge leaves the badge's current model as it was, so a recycled view
            // keeps its earlier badge.
            model.skiIqBadge?.let { badgeSkiIq.model = it }
            
            textviewProfileName.text = model.name
            
            groupLevelInfo.isVisible = model.showLevelInfo
            textviewProfileLevel.text = model.level
            textviewProfileLevelName.text = model.levelName
            textviewSkiIqRange.text = model.levelRange
            
            groupProgressStats.isVisible = model.showProgressStats
            textviewMaxSkiIqValue.text = model.maxIq
            // A null value shows empty text rather than "null".
            textviewPointsToNextLevelValue.text = model.pointToNextLevel?.toString().orEmpty()
            // For example, nextLevel = 5 gives "Points to level 5", and null gives an empty label.
            textviewPointsToNextLevelLabel.text = model.nextLevel?.let { "Points to level $it" }.orEmpty()

            // The first range value is left at its default
            rangebarProgressLevel.setProgress(
                PersonalizedRangeDefinition(
                    targetZoneLower = 0.0,
                    targetZoneUpper = model.levelProgress ?: 0.0
                )
            )
        }
    }

    /**
     * Any two header items count as the same row, since a list is expected to hold a single
     * header.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is ProfileHeaderItem

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is ProfileHeaderItem && model == other.model

    override fun getLayout() = R.layout.item_profile_header
}
