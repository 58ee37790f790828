/*
 * Fills one leaderboard row for a League.User inside a Groupie list. The row-filling logic lives
 * in companion View extensions that take the store and formatter as parameters. bind gets a
 * Formatter from Koin and an AppStore from the "userSession" scope, then calls populate. populate
 * sets rank, name, formatted metric, avatar, favourite star, medal and chevron. Tapping another
 * non-anonymous user's avatar dispatches a favourites toggle to the store. unbind cancels any
 * pending avatar load and resets the avatar, medal and row click, so a recycled view starts clean.
 * Photos load asynchronously through Coil, with drawable fallbacks.
 */
package com.talmetro.carv.ui.main.leaderboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.clear
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.talmetro.carv.R
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.visibleIf
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class LeaderboardEntryItem(
    val user: League.User,
    private val showChevron: Boolean,
    private val onClick: (() -> Unit)? = null,
) :
    Item(), KoinComponent {
    private val formatter: Formatter by inject()

    // The store lives in the logged-in user's session scope.
    private val store: AppStore by lazy {
        // Resolved on first use; getOrCreateScope creates the scope under that id if it is not
        // open yet, then the store comes from it.
        getKoin().getOrCreateScope("userSession", named("session"))
            .get(AppStore::class)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            // darkIncognito is always false here, so an anonymous current user gets the grey
            // incognito icon in this list.
            populate(store, user, formatter, false, showChevron, onClick)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)

        // Cancels any Coil request still aimed at this view, so a slow photo for the previous user
        // cannot land on the recycled row.
        viewHolder.itemView.findViewById<ImageView>(R.id.circularImageView).clear()
        viewHolder.itemView.findViewById<ImageView>(R.id.circularImageView).setImageResource(R.drawable.ic_avatar1)
        viewHolder.itemView.findViewById<ImageView>(R.id.leaderboardEntryMedal).visibility = View.GONE

        // Clears the row tap with a no-op, because populate installs a row listener only when
        // onClick is non-null.
        viewHolder.itemView.setOnSingleClickListener { }
    }

    /**
     * Any two entries count as the same item, so the diff decides rebinding only through the user
     * comparison in hasSameContentAs.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is LeaderboardEntryItem
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is LeaderboardEntryItem && other.user == user
    }

    override fun getLayout(): Int {
        return R.layout.item_leaderboard_entry
    }

    companion object {

        fun View.populate(
            store: AppStore,
            user: League.User,
            formatter: Formatter,
            darkIncognito: Boolean,
            showChevron: Boolean,
            onClick: (() -> Unit)? = null,
        ) {
            findViewById<TextView>(R.id.leaderboardEntryRank).apply {
                // Rank 0 or below hides the rank view; its text is still set just after.
                visibility = if (user.rank > 0) View.VISIBLE else View.GONE
            }
            findViewById<TextView>(R.id.leaderboardEntryRank).text = user.rank.toString()

            findViewById<TextView>(R.id.leaderboardEntryName).text = user.name

            // A null metric leaves statText null, which shows as an empty stat.
            val metric = user.metric?.let { formatter.format(it).displayStr }

            var statText = metric
            if (metric != null) {
                // Only SKI_IQ and NUMBER_OF_TURNS wrap the formatted value in a string resource;
                // other kinds show the formatted text as is.
                when (user.kind) {
                    LeaderboardMetric.SKI_IQ -> {
                        statText = context.getString(R.string.leaderboard_iq_entry_stat, metric)
                    }
                    LeaderboardMetric.NUMBER_OF_TURNS -> {
                        statText = context.getString(R.string.leaderboard_turns_entry_stat, metric)
                    }
                    else -> {}
                }
            }

            findViewById<TextView>(R.id.leaderboardEntryStat).text = statText ?: ""

            findViewById<ImageView>(R.id.circularImageView)
                .setAvatarForUser(user, darkIncognito = darkIncognito)

            // The star, and the avatar tap that toggles favourites, appear only for other users
            // who are not anonymous.
            val showFavourite = !user.currentUser && !user.anonymous
            findViewById<ImageView>(R.id.favouriteStar).visibility =
                if (showFavourite) View.VISIBLE else View.GONE
            if (showFavourite) {
                findViewById<ImageView>(R.id.favouriteStar).setImageResource(
                    if (user.favourite) R.drawable.ic_star_gold_in_white_circle else R.drawable.ic_star_grey_in_white_circle
                )
                findViewById<ImageView>(R.id.circularImageView).setOnSingleClickListener {
                    // toggle
                    store.dispatch(
                        LeaderboardEvents.ToggleUserInFavourites(
                            user, store.leaderboardState.appliedFilter.selectedLocationFilter
                        )
                    )
                }
            } else {
                // A recycled row must not keep the previous user's avatar tap.
                findViewById<ImageView>(R.id.circularImageView).apply { setOnClickListener(null); isClickable = false }
            }

            findViewById<ImageView>(R.id.leaderboardEntryMedal).visibility =
                visibleIf(user.rank in 1L..3L)
            findViewById<ImageView>(R.id.leaderboardEntryMedal).setMedalFromRank(user.rank)

            findViewById<ImageView>(R.id.chevron).visibility =
                visibleIf(showChevron)
            // With no onClick, the row keeps whatever listener it already had.
            if (onClick != null) {
                setOnSingleClickListener {
                    onClick()
                }
            }

        }

        fun ImageView.setMedalFromRank(rank: Long) {
            when (rank) {
                1L -> setImageResource(R.drawable.ic_crown_gold)
                2L -> setImageResource(R.drawable.ic_crown_silver)
                3L -> setImageResource(R.drawable.ic_crown_bronze)
            }
        }

        fun ImageView.setAvatarForUser(user: League.User, darkIncognito: Boolean = false) {
            // Anonymous users and null or empty photos use a local drawable and start no network
            // load.
            if (user.anonymous || user.photo.isNullOrEmpty()) {
                setImageResource(defaultAvatarForUser(user, darkIncognito))
            } else {
                with(context) {
                    val loader = Coil.imageLoader(this)

                    val request = ImageRequest.Builder(this)
                        .data(user.photo)
                        .target(this@setAvatarForUser)
                        .apply {
                            crossfade(true)
                            // The same default avatar covers both the loading and the failed
                            // state.
                            placeholder(R.drawable.ic_avatar1)
                            error(R.drawable.ic_avatar1)
                            transformations(CircleCropTransformation())
                        }.build()

                    loader.enqueue(request)
                }
            }
        }

        /**
         * Cases are checked in order. An anonymous user who is not the current user gets grey
         * incognito whatever darkIncognito is. Another named user at rank 4 gets ic_avatar1 and at
         * rank 5 gets ic_avatar2; rank -3 gives -1 from % 2, so also ic_avatar2.
         */
        private fun defaultAvatarForUser(user: League.User, darkIncognito: Boolean): Int {
            return when {
                user.anonymous && user.currentUser && darkIncognito -> R.drawable.ic_incognito_black
                user.anonymous -> R.drawable.ic_incognito_grey
                user.currentUser -> R.drawable.ic_avatar_dark
                (user.rank % 2) == 0L -> R.drawable.ic_avatar1
                else -> R.drawable.ic_avatar2
            }
        }
    }
}
