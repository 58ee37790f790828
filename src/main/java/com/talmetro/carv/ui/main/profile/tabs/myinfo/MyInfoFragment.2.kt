package com.talmetro.carv.ui.main.profile.tabs.myinfo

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
import com.talmetro.carv.ui.dialog.picker.HeightUnit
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
import com.talmetro.carv.ui.dialog.picker.WeightUnit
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

import timber.log.Timber

class MyInfoFragment :
    BootroomFragment(Analytics.screenName(Screen.PROFILE_MYINFO)) {

    override fun onStart() {
        super.onStart()
        // The whole list is rebuilt from the profile state on every emission, and the adapter
        // diffs it without detecting moves.
        store.updates.map { it.profileState }.connect(this) { state ->
            groupAdapter.update(buildList(state), false)
        }
    }

    private fun buildList(state: ProfileState): List<Group> {
        Timber.d("Building My Info list")
        val bootRoom = state.bootRoom
        val skier = bootRoom.skier
        return listOf(
            Section().apply {
                update(
                    listOf(
                        listOf(
                            MandatoryHorizontalListItem(
                                title = "Skiing goals",
                                clickable = true,
                                value = skier?.skiingGoals?.size?.stringOrNullIf0()
                            ).clicks {
                                findNavController().navigate(ProfileFragmentDirections.actionProfileTabToSkiGoalsFragment())
                            },
                            MandatoryHorizontalListItem(
                                title = "Skiing history",
                                clickable = true,
                                alert = !state.skiingHistoryComplete()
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
                update(
                    listOf(
                        BorderedHorizontalListItem(
                            ListItemData(
                                title = "Skis",
                                clickable = true,
                                bordered = true,
                                value = bootRoom.skis.firstOrNull()?.skiMake?.text()
                            )
                        ).clicks {
                            findNavController().navigate(ProfileFragmentDirections.actionProfileTabToSkisFragment())
                        }.inset(top = 24.dp2px),
                        BorderedHorizontalListItem(
                            ListItemData(
                                title = "Boots",
                                clickable = true,
                                bordered = true,
                                value = bootRoom.boots.firstOrNull()?.bootMake?.text()
                            )
                        ).clicks {
                            findNavController().navigate(ProfileFragmentDirections.actionProfileTabToBootsFragment())
                        }
                    )
                )
            },
            TextItem.bodyText(getString(R.string.profile_my_info_explanation)),
            Section().apply {
                // Read once per rebuild. The dialog prefill shows the name as of the last render,
                // not the name at the moment of the click.
                val preferredName = state.preferredNameWithDefault()
                setHeader(TitleSmallItem("Account"))
                update(
                    listOf(
                        BorderedHorizontalListItem(
                            ListItemData(
                                title = "Your preferred name",
                                clickable = true,
                                bordered = true,
                                value = preferredName
                            )
                        ).clicks {
                            MaterialDialog(requireContext()).show {
                                title(text = "Preferred name")
                                // Whatever text is entered is dispatched as-is, including an empty
                                // string.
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
                                value = state.profile?.user?.email ?: ""
                            )
                        ).withDivider()
                    )
                )
            }
        )
    }

    companion object {
        /**
         * Kept in the companion and given the store and fragment manager explicitly, so these rows
         * can be built without a MyInfoFragment instance.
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
                    value = skierInfo?.yearOfBirth?.stringOrNullIf0()
                ).clicks {
                    // Bounds are relative to the current year, so skiers aged 17 to 100 can be
                    // picked. With no stored skier the picker opens 40 years back.
                    val thisYear = LocalDateTime.now().year
                    SingleNumberPickerDialog(
                        title = "Year of Birth",
                        initialValue = skierInfo?.yearOfBirth ?: (thisYear - 40),
                        range = ((thisYear - 100)..(thisYear - 17))
                    ) { _, value ->
                        store.dispatch(ProfileEvents.UserInfo.SetBirthYear(value))
                    }.show(fragmentManager, "YearOfBirth")
                }.inset(top = 20.dp2px).withDivider(),
                MandatoryHorizontalListItem(
                    title = "Weight",
                    metric = skierInfo?.weight,
                    value = formatWeight(skierInfo?.weight, weightUnit)
                ).clicks {
                    WeightPickerDialog(
                        initialValue = prefillWeight(skierInfo?.weight?.value, weightUnit),
                        config = mapOf(
                            WeightUnit.kg to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..150)),
                                    PickerEntries((0..9))
                                ),
                                unit = "kg"
                            ),
                            WeightUnit.lbs to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..300)),
                                    PickerEntries((0..9))
                                ),
                                unit = "lbs"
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
                    metric = skierInfo?.height,
                    value = formatHeight(skierInfo?.height, heightUnit)
                ).clicks {
                    HeightPickerDialog(
                        initialValue = prefillHeight(skierInfo?.height?.value, heightUnit),
                        config = mapOf(
                            HeightUnit.cm to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..300)),
                                    PickerEntries((0..9))
                                ),
                                unit = "cm"
                            ),
                            HeightUnit.`in` to MeasurementPickerConfig(
                                listOf(
                                    PickerEntries((1..120)),
                                    PickerEntries((0..9))
                                ),
                                unit = "inches"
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
                    value = skierInfo?.sex?.text()
                ).clicks {
                    // Entries are the map's keys and the initial index is looked up in its values.
                    // Both come from the same map, so positions line up. A Sex missing from the
                    // map gives -1.
                    SingleStringPickerDialog(
                        title = "Sex",
                        initialIndex = sex.values.indexOf(skierInfo?.sex),
                        entries = sex.keys.toList()
                    ) { _, _, text ->
                        store.dispatch(ProfileEvents.UserInfo.SetSex(sex[text]))
                    }.show(fragmentManager, "Sex")
                }.withDivider()
            )
        }

        // Display text mapped to its Sex value, used by the Sex picker
        val sex = Sex.values.forDisplay { it.text() }
        /**
         * Weight is stored in kg. Both lbs and stone are built from pounds, e.g. 70 kg becomes
         * about 154.3 lb for either picker.
         */
        fun prefillWeight(metricWeight: Double?, unit: WeightUnit): WeightMeasurement {
            if (metricWeight == null) return defaultWeight(unit)
            return when (unit) {
                WeightUnit.kg -> WeightKg(metricWeight)
                WeightUnit.lbs -> WeightLbs(metricWeight.kg2lbs())
                WeightUnit.stone -> WeightStone(metricWeight.kg2lbs())
            }
        }

        /**
         * Height is stored in cm. Both inches and feet-and-inches are built from inches, e.g. 180
         * cm becomes about 70.9 in.
         */
        fun prefillHeight(metricHeight: Double?, unit: HeightUnit): HeightMeasurement {
            if (metricHeight == null) return defaultHeight(unit)
            return when (unit) {
                HeightUnit.cm -> HeightCm(metricHeight)
                HeightUnit.`in` -> HeightIn(metricHeight.cm2in())
                HeightUnit.ftAndIn -> HeightFtAndInches(metricHeight.cm2in())
            }
        }

        /**
         * Used only when no weight is stored. The values are rough equivalents rather than exact
         * conversions: 62 kg is about 136.7 lb, and 10 st is 140 lb.
         */
        private fun defaultWeight(weightUnit: WeightUnit): WeightMeasurement = when (weightUnit) {
            WeightUnit.kg -> WeightKg(62, 0)
            WeightUnit.lbs -> WeightLbs(135, 0)
            WeightUnit.stone -> WeightStone(10, 0)
        }

        /**
         * Used only when no height is stored. 170 cm is about 66.9 in, so 67 in is the nearest
         * whole inch.
         */
        private fun defaultHeight(heightUnit: HeightUnit): HeightMeasurement = when (heightUnit) {
            HeightUnit.cm -> HeightCm(170, 0)
            HeightUnit.`in` -> HeightIn(67, 0)
            HeightUnit.ftAndIn -> HeightFtAndInches(10, 0)
        }

        /**
         * Null when no weight is stored or when the formatter returns null, leaving the row
         * without a value.
         */
        private fun formatWeight(weight: Metric?, unit: WeightUnit) =
            weight?.let { formatter(unit).format(it)?.displayStr }

        /**
         * Null when no height is stored or when the formatter returns null.
         */
        private fun formatHeight(height: Metric?, unit: HeightUnit) =
            height?.let { formatter(unit).format(it)?.displayStr }

        /**
         * Any Sex besides these three gives null, so the row shows no value.
         */
        fun Sex.text() = when (this) {
            Sex.MALE -> "Male"
            Sex.FEMALE -> "Female"
            Sex.WONT_SAY -> "Prefer not to say"
            else -> null
        }
    }
}
