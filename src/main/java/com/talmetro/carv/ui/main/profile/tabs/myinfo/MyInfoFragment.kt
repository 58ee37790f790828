/*
 * Builds the profile "My Info" screen as a Groupie list of rows, and opens pickers and dialogs
 * that write changes back to the store. On start the fragment subscribes to the store's profile
 * state and rebuilds the whole list on each emission, so every edit goes out as a dispatched
 * ProfileEvents action and comes back as a fresh list. Weight and height are stored as metric
 * values and converted only for display and for picker prefills, using the units chosen in prefs.
 * The companion builds the general-info rows and holds the conversion helpers, taking the store
 * and fragment manager as arguments rather than reading them from the fragment.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo

import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.dialog.picker.WeightUnit
import timber.log.Timber
import android.text.InputType
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.proto.data.SkierInfo.Sex
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.BorderedHorizontalListItem
import com.talmetro.carv.ui.components.list.item.ListItemVerticalInverse
import com.talmetro.carv.ui.components.list.item.MandatoryHorizontalListItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.TitleSmallItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.dialog.picker.HeightMeasurement
import com.talmetro.carv.ui.dialog.picker.HeightPickerDialog
import com.talmetro.carv.ui.dialog.picker.HeightMeasurement.HeightCm
import com.talmetro.carv.ui.dialog.picker.HeightMeasurement.HeightIn
import com.talmetro.carv.ui.dialog.picker.HeightMeasurement.HeightFtAndInches
import com.talmetro.carv.ui.dialog.picker.MeasurementPickerConfig
import com.talmetro.carv.ui.dialog.picker.PickerEntries
import com.talmetro.carv.ui.dialog.picker.PickerMeasurement
import com.talmetro.carv.ui.dialog.picker.SingleNumberPickerDialog
import com.talmetro.carv.ui.dialog.picker.SingleStringPickerDialog
import com.talmetro.carv.ui.dialog.picker.WeightMeasurement
import com.talmetro.carv.ui.dialog.picker.WeightMeasurement.WeightKg
import com.talmetro.carv.ui.dialog.picker.WeightMeasurement.WeightLbs
import com.talmetro.carv.ui.dialog.picker.WeightMeasurement.WeightStone
import com.talmetro.carv.ui.dialog.picker.WeightPickerDialog
import com.talmetro.carv.ui.main.profile.ProfileFragmentDirections
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.utils.cm2in
import com.talmetro.carv.utils.kg2lbs
import com.talmetro.carv.utils.dp2px
import com.talmetro.carv.utils.forDisplay
import com.talmetro.carv.utils.stringOrNullIf0
import com.talmetro.carv.utils.text
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Store
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import org.threeten.bp.LocalDateTime

/**
 * Picks a Formatter for a weight unit: kg uses the SI formatter, while lbs and stone share the
 * imperial one. The lookup is timed and logged at verbose level with the current thread name; for
 * example, 2,500,000 elapsed nanoseconds divided by 1,000,000.0 logs 2.5 ms.
 */
private fun formatter(unit: WeightUnit): Formatter {
    val start = System.nanoTime()
    val formatter = when (unit) {
        WeightUnit.kg -> Formatter.si()
        WeightUnit.lbs -> Formatter.imperial()
        WeightUnit.stone -> Formatter.imperial()
    }

    val after = System.nanoTime()
    val diff = (after - start) / 1_000_000.0

    Timber.v("Took $diff ms to get weight Formatter on thread ${Thread.currentThread().name}")
    return formatter
}

/**
 * Height counterpart of the weight overload: cm maps to the SI formatter, both inch-based units
 * map to the imperial one, and the lookup gets the same timing log.
 */
private fun formatter(unit: HeightUnit): Formatter {
    val start = System.nanoTime()
    val formatter = when (unit) {
        HeightUnit.cm -> Formatter.si()
        HeightUnit.`in` -> Formatter.imperial()
        HeightUnit.ftAndIn -> Formatter.imperial()
    }

    val after = System.nanoTime()
    val diff = (after - start) / 1_000_000.0

    Timber.v("Took $diff ms to get height Formatter on thread ${Thread.currentThread().name}")
    return formatter
}

class MyInfoFragment :
    BootroomFragment(Analytics.screenName(Screen.PROFILE_MYINFO)) {

    override fun onStart() {
        super.onStart()
        // Rebuilds the entire list from the profile state on each emission. The click lambdas
        // capture that snapshot, so dialogs prefill from the state as of the last rebuild.
        store.updates.map { it.profileState }.connect(this) { state ->
            groupAdapter.update(buildList(state), false)
        }
    }

    /**
     * Returns three sections and one text item in display order: goals, history and general info;
     * then skis and boots; then the explanation text; then the account rows.
     */
    private fun buildList(state: ProfileState): List<Group> {
        Timber.d("Building My Info list")
        val bootRoom = state.bootRoom
        val skier = bootRoom.skier
        return listOf(
            Section().apply {
                // The goals and history rows and the rows from getGeneralInfoItems are joined with
                // flatten so they share one section. The goals subtitle is the number of selected
                // goals passed through stringOrNullIf0, and it is null when there is no skier. The
                // history row is flagged as not set while skiingHistoryComplete() is false.
                update(
                    listOf(
                        listOf(
                            MandatoryHorizontalListItem(
                                title = "Skiing goals",
                                chevron = true,
                                subtitle = skier?.skiingGoals?.size?.stringOrNullIf0()
                            ).clicks {
                                findNavController().navigate(ProfileFragmentDirections.actionProfileTabToSkiGoalsFragment())
                            },
                            MandatoryHorizontalListItem(
                                title = "Skiing history",
                                chevron = true,
                                notSet = !state.skiingHistoryComplete()
                            ).clicks {
                                findNavController().navigate(ProfileFragmentDirections.actionProfileTabToSkiHistoryFragment())
                            }
                        ),
                        getGeneralInfoItems(
                            store,
                            skier,
                            requireActivity().supportFragmentManager,
                            prefs.weightUnit,
                            prefs.heightUnit
                        )
                    ).flatten()
                )
            },
            Section().apply {
                // The skis and boots rows show only the make of the first entry in each list, and
                // an empty list gives a null subtitle. The skis row is inset by 24 dp, converted
                // to pixels, to separate it from the section above.
                update(
                    listOf(
                        BorderedHorizontalListItem(
                            ListItemData(
                                title = "Skis",
                                showChevron = true,
                                subtitle = bootRoom.skis.firstOrNull()?.skiMake?.text()
                            )
                        ).clicks {
                            findNavController().navigate(ProfileFragmentDirections.actionProfileTabToSkisFragment())
                        }.inset(top = 24.dp2px),
                        BorderedHorizontalListItem(
                            ListItemData(
                                title = "Boots",
                                showChevron = true,
                                subtitle = bootRoom.boots.firstOrNull()?.bootMake?.text()
                            )
                        ).clicks {
                            findNavController().navigate(ProfileFragmentDirections.actionProfileTabToBootsFragment())
                        }
                    )
                )
            },
            TextItem.bodyText(getString(R.string.profile_my_info_explanation)),
            Section().apply {
                // Read once per rebuild, so the row subtitle and the dialog prefill show the same
                // value.
                val preferredName = state.preferredNameWithDefault()
                setHeader(TitleSmallItem("Account"))
                // The email row falls back to an empty string when the profile, user or email is
                // null, and it has no click handler.
                update(
                    listOf(
                        BorderedHorizontalListItem(
                            ListItemData(
                                title = "Your preferred name",
                                showChevron = true,
                                subtitle = preferredName
                            )
                        ).clicks {
                            // Opens a person-name text input prefilled with the current name.
                            // Confirming dispatches SetPreferredName with the entered text, and
                            // the row shows the new name only after the store emits and the list
                            // is rebuilt.
                            MaterialDialog(requireContext()).show {
                                title(text = "Preferred name")
                                input(
                                    prefill = preferredName,
                                    inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                ) { _, text ->
                                    store.dispatch(ProfileEvents.SetPreferredName(text.toString()))
                                }
                            }
                        },
                        TextItem.bodyText(getString(R.string.profile_my_info_nickname_explanation)),
                        ListItemVerticalInverse(
                            ListItemData(
                                title = "Email address",
                                subtitle = state.profile?.user?.email ?: ""
                            )
                        ).withDivider()
                    )
                )
            }
        )
    }

    companion object {
        /**
         * Builds the four general-info rows (year of birth, weight, height and sex). Each row
         * opens a picker dialog shown through the given fragment manager and dispatches a
         * ProfileEvents.UserInfo action on confirm. Because all inputs arrive as parameters, the
         * rows can be built without a fragment instance.
         */
        fun getGeneralInfoItems(
            store: Store<*>,
            skierInfo: SkierInfo?,
            fragmentManager: FragmentManager,
            weightUnit: WeightUnit,
            heightUnit: HeightUnit
        ): List<Item> {
            return listOf(
                MandatoryHorizontalListItem(
                    title = "Year of Birth",
                    subtitle = skierInfo?.yearOfBirth?.stringOrNullIf0()
                ).clicks {
                    // The year is read when the row is clicked, not when the list is built. In
                    // year Y the picker offers Y-100 through Y-17, which is 84 values, and
                    // prefills Y-40 when no year of birth is stored.
                    val thisYear = LocalDateTime.now().year
                    SingleNumberPickerDialog(
                        title = "Year of Birth",
                        prefill = skierInfo?.yearOfBirth ?: (thisYear - 40),
                        values = ((thisYear - 100)..(thisYear - 17))
                    ) { _, value ->
                        store.dispatch(ProfileEvents.UserInfo.SetBirthYear(value))
                    }.show(fragmentManager, "YearOfBirth")
                }.inset(top = 20.dp2px).withDivider(),
                MandatoryHorizontalListItem(
                    title = "Weight",
                    data = skierInfo?.weight,
                    subtitle = formatWeight(skierInfo?.weight, weightUnit)
                ).clicks {
                    // Gives each unit its own wheel setup. Kg runs 1 to 150 and lbs 1 to 300, each
                    // with a second wheel of 0 to 9. Stone uses 1 to 20 st with 0 to 13 lb, since
                    // a stone is 14 lb. The prefill is the stored value converted to the user's
                    // preferred unit.
                    WeightPickerDialog(
                        prefill = prefillWeight(skierInfo?.weight?.value, weightUnit),
                        values = mapOf(
                            WeightUnit.kg to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..150)),
                                    PickerEntries((0..9))
                                ),
                                unitRight = "kg"
                            ),
                            WeightUnit.lbs to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..300)),
                                    PickerEntries((0..9))
                                ),
                                unitRight = "lbs"
                            ),
                            WeightUnit.stone to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..20), "st"),
                                    PickerEntries((0..13), "lb")
                                ),
                                false
                            )
                        )
                    ) { pickerMeasurement: PickerMeasurement<WeightUnit> ->
                        store.dispatch(ProfileEvents.UserInfo.SetWeight(pickerMeasurement))
                    }.show(fragmentManager, "WeightPicker")
                }.withDivider(),
                MandatoryHorizontalListItem(
                    title = "Height",
                    data = skierInfo?.height,
                    subtitle = formatHeight(skierInfo?.height, heightUnit)
                ).clicks {
                    // Follows the weight pattern. Cm runs 1 to 300 and inches 1 to 120, each with
                    // a second wheel of 0 to 9. Feet run 1 to 9 with inches 0 to 11, since a foot
                    // is 12 inches.
                    HeightPickerDialog(
                        prefill = prefillHeight(skierInfo?.height?.value, heightUnit),
                        values = mapOf(
                            HeightUnit.cm to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..300)),
                                    PickerEntries((0..9))
                                ),
                                unitRight = "cm"
                            ),
                            HeightUnit.`in` to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..120)),
                                    PickerEntries((0..9))
                                ),
                                unitRight = "inches"
                            ),
                            HeightUnit.ftAndIn to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..9), "ft"),
                                    PickerEntries((0..11), "in")
                                ),
                                false
                            )
                        )
                    ) { pickerMeasurement: PickerMeasurement<HeightUnit> ->
                        store.dispatch(ProfileEvents.UserInfo.SetHeight(pickerMeasurement))
                    }.show(fragmentManager, "HeightPicker")
                }.withDivider(),
                MandatoryHorizontalListItem(
                    title = "Sex",
                    subtitle = skierInfo?.sex?.text()
                ).clicks {
                    // The picker lists the display texts that key the sex map. indexOf returns -1
                    // when no sex is stored or the stored value is not among the map's values. The
                    // chosen text is looked up back in the map to get the Sex value that is
                    // dispatched.
                    SingleStringPickerDialog(
                        title = "Sex",
                        prefill = sex.values.indexOf(skierInfo?.sex),
                        values = sex.keys.toList()
                    ) { _, _, text ->
                        store.dispatch(ProfileEvents.UserInfo.SetSex(sex[text]))
                    }.show(fragmentManager, "Sex")
                }.withDivider()
            )
        }

        // Display text mapped to its Sex value, used by the Sex picker
        val sex = Sex.values.forDisplay { text() }
        /**
         * Turns a stored weight into the picker's starting value. Null falls back to the unit's
         * default and kg is passed through unchanged. Both lbs and stone are built from the kg2lbs
         * result, so the stone measurement is constructed from pounds.
         */
        fun prefillWeight(metricWeight: Double?, unit: WeightUnit): WeightMeasurement {
            if (metricWeight == null) return defaultWeight(unit)
            return when (unit) {
                WeightUnit.kg -> WeightKg(metricWeight)
                WeightUnit.lbs -> WeightLbs(kg2lbs(metricWeight))
                WeightUnit.stone -> WeightStone(kg2lbs(metricWeight))
            }
        }

        /**
         * Height counterpart of prefillWeight. Null uses the unit's default and cm is passed
         * through, while inches and feet-and-inches are both built from cm2in of the stored value.
         */
        fun prefillHeight(metricHeight: Double?, unit: HeightUnit): HeightMeasurement {
            if (metricHeight == null) return defaultHeight(unit)
            return when (unit) {
                HeightUnit.cm -> HeightCm(metricHeight)
                HeightUnit.`in` -> HeightIn(cm2in(metricHeight))
                HeightUnit.ftAndIn -> HeightFtAndInches(cm2in(metricHeight))
            }
        }

        /**
         * Fixed starting values, one per unit, used when no weight is stored.
         */
        private fun defaultWeight(weightUnit: WeightUnit): WeightMeasurement = when (weightUnit) {
            WeightUnit.kg -> WeightKg(62, 0)
            WeightUnit.lbs -> WeightLbs(135, 0)
            WeightUnit.stone -> WeightStone(10, 0)
        }

        /**
         * Unlike the other defaults, feet-and-inches is derived from cm2in(170.0), so it starts at
         * the same height as the 170 cm default rather than from separate numbers.
         */
        private fun defaultHeight(heightUnit: HeightUnit): HeightMeasurement = when (heightUnit) {
            HeightUnit.cm -> HeightCm(170, 0)
            HeightUnit.`in` -> HeightIn(67, 0)
            HeightUnit.ftAndIn -> HeightFtAndInches(cm2in(170.0))
        }

        /**
         * Gives null when no weight is stored or when the formatter returns null. Each call builds
         * a new Formatter through the timed helper above.
         */
        private fun formatWeight(weight: Metric?, unit: WeightUnit) =
            weight?.let { formatter(unit).format(it)?.displayStr }

        /**
         * Height counterpart of formatWeight, with the same null cases.
         */
        private fun formatHeight(height: Metric?, unit: HeightUnit) =
            height?.let { formatter(unit).format(it)?.displayStr }

        /**
         * Gives display text for the three listed Sex values. Any other value yields null, which
         * leaves the row's subtitle empty.
         */
        fun Sex.text() = when (this) {
            Sex.MALE -> "Male"
            Sex.FEMALE -> "Female"
            Sex.WONT_SAY -> "Prefer not to say"
            else -> null
        }
    }
}
