/*
 * Folds each profile-related action into a new immutable ProfileState and returns it. Actions with
 * no branch return the old state unchanged. LoadedProfile works out the skill level and the
 * current and next ability levels from state.abilityLevels, so those levels must already be
 * loaded. Edits to skis, boots and skier info go through modifySkis, modifySkiBoot and
 * reduceUserInfo, which rewrite only the boot room part of the state. The two multi-choice helpers
 * at the end treat one enum value as a "none" option that cannot be selected alongside any other
 * choice.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.engine.ktx.modifySkiBoot
import com.talmetro.carv.engine.ktx.modifySkierInfo
import com.talmetro.carv.engine.ktx.modifySkis
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.SkiBoots
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.redux.profile.types.IsUserAdminResults
import com.talmetro.carv.redux.profile.types.LoadAbilityLevelResults
import com.talmetro.carv.redux.profile.types.LoadBootRoomResult
import com.talmetro.carv.redux.profile.types.LoadProfileResult
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.profile.types.SkillLevel
import com.talmetro.carv.redux.profile.types.ToggleLeaderboardResult
import com.talmetro.carv.ui.dialog.picker.HeightMeasurement
import com.talmetro.carv.ui.dialog.picker.WeightMeasurement
import com.talmetro.carv.ui.main.profile.tabs.myinfo.BootsFragment
import com.talmetro.carv.utils.in2cm
import com.talmetro.carv.utils.lbs2kg
import com.zenreria.rxredux.core.Action
import timber.log.Timber

/**
 * Reducer lambda that starts from oldState and replaces state with a copy in the matching branch.
 * An action that no branch matches falls through, so the same oldState instance is returned.
 */
val profileReducer = { oldState: ProfileState, action: Action ->
    var state = oldState
    when (action) {
        is LoadProfileResult.Loading -> {
            // loading is cleared by either LoadedProfile or ProfileLoadError.
            state = state.copy(loading = true)
        }
        is IsUserAdminResults.IsUserAdminResult -> {
            state = state.copy(isAdmin = action.isAdmin)
        }
        is ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess -> {
            state = state.copy(celebratedImprovements = action.improvements)
        }
        is LoadProfileResult.ProfileLoadError -> {
            // On error only the loading flag is cleared, so any profile loaded earlier stays in
            // state.
            state = state.copy(loading = false)
        }
        is LoadProfileResult.LoadedProfile -> {
            val maxSkiIq = action.maxSkiIq
            val skillLevelTemp = maxSkiIq?.skillLevel
            val skillLevelTempValue = maxSkiIq?.skiIq?.value
            // Known is used only when the skill level is present and the ski IQ value is present
            // and not 0.0. For example, skiIq 0.0 with a skill level set still gives Unknown.
            val skillLevel = if (skillLevelTempValue != null && skillLevelTempValue != 0.0 && null != skillLevelTemp) {
                SkillLevel.Known(skillLevelTemp)
            } else {
                SkillLevel.Unknown
            }
            // Look up the ability level matching the known skill level
            val abilityLevel = if (skillLevel is SkillLevel.Known) {
                // This uses whatever abilityLevels are in state when the profile arrives. If
                // LoadedAbilityLevels comes later, abilityLevel stays null until the next
                // LoadedProfile. UNRECOGNIZED levels never match.
                state.abilityLevels.find { it.level == (skillLevel).level && it.level !is TipInfo.SkillLevel.UNRECOGNIZED }
            } else null

            // The next level is found by numeric value plus one. For example, a current level
            // value of 3 looks up the entry whose value is 4. The result is null when there is no
            // current level or no higher entry.
            val nextLevelNumber = abilityLevel?.let { it.level.value + 1 }
            val nextLevel = state.abilityLevels.find { it.level.value == nextLevelNumber }

            // If the profile has no user or no first name, the name already in state is kept.
            state = state.copy(
                profile = action.profile,
                loading = false,
                maxSkiIq = maxSkiIq,
                achievements = action.achievements,
                skillLevel = skillLevel,
                name = action.profile.user?.firstName ?: state.name,
                membership =  action.membership,
                abilityLevel =  abilityLevel,
                nextAbilityLevel =  nextLevel,
            )
        }

        is ProfileEvents.SetPreferredName -> {
            state = state.copy(
                preferredName = action.value
            )
        }

        is ToggleLeaderboardResult.ToggleLeaderboardSuccess -> {
            // Leaderboard visibility is taken from the user returned by the toggle, not flipped
            // locally.
            state = state.copy(
                visibleOnLeaderBoard = action.user.visibleOnLeaderboard
            )
        }
        is LoadBootRoomResult.LoadedBootroom -> {
            state = state.copy(
                bootRoom = action.bootRoom
            )
        }
        is LoadAbilityLevelResults.LoadedAbilityLevels -> {
            state = state.copy(
                abilityLevels = action.levels.sortedBy { it.level.value }
            )
        }
        is ProfileResults.RefreshedCurrentUserMembership -> {
            // Only membership is replaced here, and the rest of the loaded profile is left as it
            // is.
            state = state.copy(
                membership =  action.membership,
            )
        }
        is ProfileEvents.UserInfo -> {
            // Every UserInfo action changes only the boot room. reduceUserInfo returns it
            // unchanged for subtypes it does not handle.
            val bootRoom = reduceUserInfo(state.bootRoom, action)

            state = state.copy(
                bootRoom = bootRoom
            )
        }
        is ProfileEvents.SkiInfo.SetSkiMake -> {
            // A null make keeps the current make rather than clearing it.
            state = state.modifySkis {
                it.copy(
                    skiMake = action.value ?: it.skiMake
                )
            }
        }
        is ProfileEvents.SkiInfo.SetSkiModel -> {
            state = state.modifySkis {
                // The value is stored as its string form.
                it.copy(
                    skiModel = action.value.toString()
                )
            }
        }
        is ProfileEvents.SkiInfo.SetSkiLength -> {
            state = state.modifySkis { skis ->
                skis.copy(skiLength = action.value)
            }
        }
        is ProfileEvents.SkiInfo.SetSkiRadius -> {
            state = state.modifySkis { skis ->
                skis.copy(skiRadius = action.value)
            }
        }
        is ProfileEvents.SkiInfo.SetSkiWidthUnderfoot -> {
            state = state.modifySkis { skis ->
                skis.copy(skiUnderfoot = action.value)
            }
        }
        is ProfileEvents.SkiInfo.SetSkiPurchaseYear -> {
            state = state.modifySkis {
                it.copy(
                    yearOfPurchase = action.value
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootMake -> {
            // As with the ski make, a null boot make leaves the existing one in place.
            state = state.modifySkiBoot {
                it.copy(
                    bootMake = action.value
                        ?: it.bootMake
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootModel -> {
            state = state.modifySkiBoot {
                it.copy(
                    bootModel = action.value.toString()
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootMondopoint -> {
            state = state.modifySkiBoot {
                // The mondopoint is stored as whole times ten plus decimal. For example, whole 27
                // and decimal 5 give 275.
                val value = (action.whole * 10) + action.decimal
                it.copy(
                    mondopoint = value
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootPurchaseYear -> {
            state = state.modifySkiBoot {
                it.copy(
                    yearOfPurchase = action.value
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootFlex -> {
            // A null flex keeps the previous flex.
            state = state.modifySkiBoot {
                it.copy(
                    bootFlex = action.value
                        ?: it.bootFlex
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootWarmersInstalled -> {
            state = state.modifySkiBoot { skiBoots ->
                skiBoots.copy(
                    bootWarmersInstalled = action.value
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootShellMods -> {
            state = state.modifySkiBoot { skiBoots ->
                val mods = action.value.mapNotNull {
                    BootsFragment.shellMods[it]
                }

                // The mapped list is the full new selection. The helper compares it with the
                // stored list to find the single item that was toggled, then applies the none
                // rule.
                skiBoots.copy(
                    bootShellModifications =
                    handleMultiChoiceNoneSelectionStrings(
                        skiBoots.bootShellModifications,
                        mods,
                        SkiBoots.BootShellModifications.NONE_BOOT_SHELL_MODIFICATION
                    )
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootBoardMods -> {
            state = state.modifySkiBoot { skiBoots ->
                val mods = action.value.mapNotNull {
                    // Board modifications use the same lookup and toggle handling as shell
                    // modifications, through BootsFragment.boardMods.
                    BootsFragment.boardMods[it]
                }

                skiBoots.copy(
                    bootBoardModifications =
                    handleMultiChoiceNoneSelectionStrings(
                        skiBoots.bootBoardModifications,
                        mods,
                        SkiBoots.BootBoardModifications.NONE_BOOT_BOARD_MODIFICATION
                    )
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootLinerMods -> {
            state = state.modifySkiBoot { skiBoots ->
                val mods = action.value.mapNotNull {
                    // Liner modifications follow the same pattern, using BootsFragment.linerMods.
                    BootsFragment.linerMods[it]
                }

                skiBoots.copy(
                    linerModifications =
                    handleMultiChoiceNoneSelectionStrings(
                        skiBoots.linerModifications,
                        mods,
                        SkiBoots.LinerModifications.NONE_LINER_MODIFICATIONS
                    )
                )
            }
        }
        is ProfileEvents.BootInfo.SetBootInsoleMake -> {
            state = state.modifySkiBoot {
                it.copy(
                    insoleMake = action.value.toString()
                )
            }
        }
    }
    state
}

/**
 * Applies one UserInfo event to the skier info inside the boot room and returns the updated
 * BootRoom. Any other action returns the boot room it was given.
 */
fun reduceUserInfo(
    bootRoom: BootRoom,
    action: Action
) = when (action) {
    is ProfileEvents.UserInfo.SetSkiGoal -> {
        bootRoom.modifySkierInfo {
            // Selecting a goal appends it to the list, and deselecting it removes every occurrence
            // of it.
            val skiingGoals = if (action.selected) {
                it.skiingGoals + action.value
            } else {
                it.skiingGoals - action.value
            }

            it.copy(skiingGoals = skiingGoals)
        }
    }
    is ProfileEvents.UserInfo.SetBirthYear -> {
        bootRoom.modifySkierInfo { it.copy(yearOfBirth = action.value) }
    }
    is ProfileEvents.UserInfo.SetWeight -> {
        bootRoom.modifySkierInfo {
            // Weight is always stored in kilograms. Pounds are converted directly, and stone is
            // converted through its total in pounds. Any other measurement type yields null, which
            // leaves the skier info unchanged.
            val value = when (val measurement = action.measurement) {
                is WeightMeasurement.WeightKg -> {
                    measurement.kg
                }
                is WeightMeasurement.WeightLbs -> {
                    lbs2kg(measurement.lbs)
                }
                is WeightMeasurement.WeightStone -> {
                    lbs2kg(measurement.totalLbs)
                }
                else -> null
            }

            if (value != null) {
                it.copy(
                    weight = Metric(
                        value = value,
                        quantity = Metric.Quantity.WEIGHT
                    )
                )
            } else {
                it
            }
        }
    }
    is ProfileEvents.UserInfo.SetHeight -> {
        bootRoom.modifySkierInfo {
            // Height is always stored in centimetres. Inches are converted directly, and
            // feet-and-inches are converted through their total in inches. Other measurement types
            // leave the height as it was.
            val value = when (val measurement = action.measurement) {
                is HeightMeasurement.HeightCm -> {
                    measurement.cm
                }
                is HeightMeasurement.HeightIn -> {
                    in2cm(measurement.inches)
                }
                is HeightMeasurement.HeightFtAndInches -> {
                    in2cm(measurement.totalInches)
                }
                else -> null
            }

            if (value != null) {
                it.copy(
                    height = Metric(
                        value = value,
                        quantity = Metric.Quantity.HUMAN_HEIGHT
                    )
                )
            } else {
                it
            }

        }
    }
    is ProfileEvents.UserInfo.SetSex -> {
        // For sex, runs, terrain, skill level, skier type and days per year, a null value keeps
        // the stored field.
        bootRoom.modifySkierInfo { it.copy(sex = action.value ?: it.sex) }
    }
    is ProfileEvents.UserInfo.SetPreferredRuns -> {
        bootRoom.modifySkierInfo {
            it.copy(preferredRuns = action.value ?: it.preferredRuns)
        }
    }
    is ProfileEvents.UserInfo.SetPreferredTerrain -> {
        bootRoom.modifySkierInfo {
            it.copy(preferredTerrain = action.value ?: it.preferredTerrain)
        }
    }
    is ProfileEvents.UserInfo.SetSkillLevel -> {
        bootRoom.modifySkierInfo {
            it.copy(skillLevel = action.value ?: it.skillLevel)
        }
    }
    is ProfileEvents.UserInfo.SetSkierType -> {
        bootRoom.modifySkierInfo {
            it.copy(skierType = action.value ?: it.skierType)
        }
    }
    is ProfileEvents.UserInfo.SetQualifications -> {
        bootRoom.modifySkierInfo {
            // Qualifications follow the none rule. Choosing NONE_SKI_QUALIFICATIONS clears every
            // other qualification, and choosing any other qualification removes NONE.
            it.copy(
                skierQualifications =
                handleMultiChoiceNoneSelection(
                    action.value,
                    action.selected,
                    it.skierQualifications,
                    SkierInfo.SkiQualification.NONE_SKI_QUALIFICATIONS
                )
            )
        }
    }
    is ProfileEvents.UserInfo.SetSkiingSince -> {
        bootRoom.modifySkierInfo { it.copy(skiingSince = action.value) }
    }
    is ProfileEvents.UserInfo.SetAvgSkiDaysPerYear -> {
        bootRoom.modifySkierInfo {
            it.copy(timeSkiedPerYear = action.value ?: it.timeSkiedPerYear)
        }
    }
    else -> {
        bootRoom
    }
}

/**
 * Works out the one value toggled between the stored list and the new list from their sizes. For
 * example, existing [A] and list [A, B] give B as selected, while existing [A, B] and list [A]
 * give B as deselected. Any other size difference is logged, and the new list is returned without
 * applying the none rule.
 */
fun <T> handleMultiChoiceNoneSelectionStrings(
    existing: List<T>,
    list: List<T>,
    none: T
): List<T> {
    val value = when (list.size) {
        existing.size + 1 -> {
            list.minus(existing).first()
        }
        existing.size - 1 -> {
            existing.minus(list).first()
        }
        else -> {
            Timber.e("Multiple choice selection difference greater than 1, this shouldn't happen")
            return list
        }
    }
    // Whether the toggled value was selected is decided by whether it appears in the new list.
    return handleMultiChoiceNoneSelection(value, value in list, existing, none)
}

fun <T> handleMultiChoiceNoneSelection(
    value: T,
    selected: Boolean,
    existing: List<T>,
    none: T
): List<T> {
    // Selecting none replaces the whole list with [none]. Selecting anything else appends it and
    // drops none: existing [NONE] plus X gives [X]. Deselecting removes the value from the list.
    return if (value == none && selected) {
        listOf(value)
    } else if (selected) {
        existing + value - none
    } else {
        existing - value
    }
}
