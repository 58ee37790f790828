/*
 * Shows a skier's ski-history profile as a list, built from the store's bootroom state. Each state
 * update rebuilds the whole list. Some rows navigate to other screens. The rest open picker
 * dialogs, and the chosen value is dispatched to the store as a ProfileEvents.UserInfo event, so
 * the next update redraws the row. Companion maps pair each display label with its enum value, and
 * the picker dialogs rely on those pairs.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.MandatoryHorizontalListItem
import com.talmetro.carv.ui.dialog.picker.SingleNumberPickerDialog
import com.talmetro.carv.ui.dialog.picker.SingleStringPickerDialog
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.utils.countItems
import com.talmetro.carv.utils.forDisplay
import com.talmetro.carv.utils.indexOfDefault0
import com.talmetro.carv.utils.mapToString
import com.talmetro.carv.utils.nullIf0
import com.talmetro.carv.utils.stringOrNullIf0
import com.talmetro.carv.utils.text
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Store
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import org.threeten.bp.LocalDate

class SkiHistoryFragment : BootroomFragment() {
    override fun onStart() {
        super.onStart()

        // Every emitted bootroom replaces the adapter's contents with a freshly built list, so
        // rows are never patched individually and always mirror current state.
        store.updates
            .map { it.profileState.bootRoom }
            .connect(this) {
                groupAdapter.update(buildList(it))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Rows come in a fixed order, and the top and bottom insets split them into visual sections. A
     * subtitle is null whenever the skier, or the field on the skier, is absent.
     */
    private fun buildList(bootroom: BootRoom): List<Item<GroupieViewHolder>> = listOf(
        MandatoryHorizontalListItem(
            "Preferred runs",
            bootroom.skier?.preferredRuns?.text(),
            chevron = true
        )
            .clicks {
                findNavController().navigate(
                    SkiHistoryFragmentDirections.actionSkiHistoryFragmentToPreferredRunsFragment()
                )
            }
            .inset(top = Dimensions.dp16),
        MandatoryHorizontalListItem(
            "Preferred terrain",
            bootroom.skier?.preferredTerrain?.text(),
        )
            .clicks {
                // The dialog lists the map's keys. Prefill is the position of the current value
                // among the map's values, and the selection is looked up in the same map. Keys and
                // values must therefore stay paired in the same order for the prefill and the
                // dispatched value to match.
                SingleStringPickerDialog(
                    title = "Prefered terrain",
                    prefill = preferredTerrain.values.indexOfDefault0(bootroom.skier?.preferredTerrain),
                    values = preferredTerrain.keys.mapToString(),
                    callback = { _, _, selected ->
                        store.dispatch(
                            ProfileEvents.UserInfo.SetPreferredTerrain(
                                preferredTerrain[selected]
                            )
                        )
                    }
                ).show(requireActivity().supportFragmentManager, "PreferedTerrain")
            }
            .inset(bottom = Dimensions.dp16),
        MandatoryHorizontalListItem(
            "Skill level",
            bootroom.skier?.skillLevel?.text(),
            chevron = true
        )
            .clicks {
                findNavController().navigate(
                    SkiHistoryFragmentDirections.actionSkiHistoryFragmentToSkillLevelFragment()
                )
            },
        MandatoryHorizontalListItem(
            "Type of skier",
            bootroom.skier?.skierType?.text()
        )
            .clicks {
                // This uses the same key/value pairing as the terrain picker. Here the map comes
                // from forDisplay with no text lambda.
                SingleStringPickerDialog(
                    title = "Type of skier",
                    prefill = skierTypes.values.indexOfDefault0(bootroom.skier?.skierType),
                    values = skierTypes.keys.mapToString(),
                    callback = { _, _, selected ->
                        store.dispatch(ProfileEvents.UserInfo.SetSkierType(skierTypes[selected]))
                    }
                ).show(requireActivity().supportFragmentManager, "TypeOfSkier")
            },
        MandatoryHorizontalListItem(
            title = "Qualifications",
            subtitle = countItems(bootroom.skier?.skierQualifications),
            chevron = true,
        )
            .clicks {
                findNavController().navigate(
                    SkiHistoryFragmentDirections.actionSkiHistoryFragmentToSkiQualificationsFragment()
                )
            }
            .inset(bottom = Dimensions.dp16),
        skiingSinceItem(store, requireActivity().supportFragmentManager, bootroom),
        MandatoryHorizontalListItem(
            "Yearly ski days",
            bootroom.skier?.timeSkiedPerYear?.text()
        )
            .clicks {
                // This follows the same picker pattern. The chosen value is dispatched as
                // SetAvgSkiDaysPerYear, and the row shows timeSkiedPerYear's text.
                SingleStringPickerDialog(
                    title = "Yearly ski days",
                    prefill = timeSkiedPerYear.values.indexOfDefault0(bootroom.skier?.timeSkiedPerYear),
                    values = timeSkiedPerYear.keys.mapToString(),
                    callback = { _, _, selected ->
                        store.dispatch(ProfileEvents.UserInfo.SetAvgSkiDaysPerYear(timeSkiedPerYear[selected]))
                    }
                ).show(requireActivity().supportFragmentManager, "YearlySkiDays")
            },
    )

    companion object {
        // These maps are built once per process in the companion and shared by every fragment
        // instance and every picker opened from it.
        val preferredTerrain = SkierInfo.PreferredTerrain.values.forDisplay { text() }
        val skierTypes = SkierInfo.SkierType.values.forDisplay()
        val timeSkiedPerYear = SkierInfo.TimeSkiedPerYear.values.forDisplay { text() }

        // Any enum value not matched here gives null, so its row shows no subtitle.
        fun SkierInfo.PreferredTerrain.text(): String? = when (this) {
            SkierInfo.PreferredTerrain.ON_PISTE -> "On piste"
            SkierInfo.PreferredTerrain.OFF_PISTE -> "Off piste"
            SkierInfo.PreferredTerrain.BUMPS -> "Bumps "
            SkierInfo.PreferredTerrain.PARK -> "Park"
            SkierInfo.PreferredTerrain.CROSS_COUNTRY -> "Cross country"
            else -> null
        }

        // Like the terrain labels, any unmatched value gives null and the row is left without a
        // subtitle.
        fun SkierInfo.TimeSkiedPerYear.text(): String? = when (this) {
            SkierInfo.TimeSkiedPerYear.ONE_TO_SEVEN_DAYS -> "1 - 7 days"
            SkierInfo.TimeSkiedPerYear.ONE_TO_TWO_WEEKS -> "1 - 2 weeks"
            SkierInfo.TimeSkiedPerYear.TWO_TO_FOUR_WEEKS -> "2 - 4 weeks"
            SkierInfo.TimeSkiedPerYear.ONE_TO_THREE_MONTHS -> "1 - 3 months"
            SkierInfo.TimeSkiedPerYear.THREE_TO_SIX_MONTHS -> "3 - 6 months"
            SkierInfo.TimeSkiedPerYear.SIX_PLUS_MONTHS -> "6+ months"
            else -> null
        }

        // The store and fragment manager are passed in because companion code has no fragment
        // instance to take them from.
        fun skiingSinceItem(store: Store<*>, fragmentManager: FragmentManager, bootroom: BootRoom): ClickableItem {
            val item = MandatoryHorizontalListItem(
                "Skiing since",
                bootroom.skier?.skiingSince?.stringOrNullIf0()
            )

            return item.clicks {
                // The year is read when the row is clicked, not when the list is built, so the
                // range stays current even if the screen stays open.
                val currentYear = LocalDate.now().year
                // The picker offers 101 years, from 100 years ago up to and including the current
                // year. A stored 0 counts as unset through nullIf0, so an unset or missing value
                // prefills five years back. For example, with current year Y and skiingSince 0,
                // the prefill is Y - 5.
                SingleNumberPickerDialog(
                    title = "Skiing since",
                    prefill = bootroom.skier?.skiingSince?.nullIf0() ?: currentYear - 5,
                    values = IntRange(currentYear - 100, currentYear),
                    callback = { _, selected ->
                        store.dispatch(ProfileEvents.UserInfo.SetSkiingSince(selected))
                    }
                ).show(fragmentManager, "Skiing since")
            }
        }
    }
}
