/*
 * Shows the first boot in the profile's boot room as an editable list and sends every edit to the
 * store as an event. In onStart it subscribes to store updates, narrows them to the boots list,
 * and on each change rebuilds every row from that boot. Each row's click opens a picker or a
 * dialog, and its result is dispatched. The new state then comes back through the same
 * subscription and redraws the list. The three multi-choice dialogs are kept in fields so later
 * updates can re-sync their checked items, and onDestroyView dismisses and clears them.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.checkItems
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.uncheckItems
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.SkiBoots
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.MandatoryHorizontalListItem
import com.talmetro.carv.ui.components.list.item.SwitchItem
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.dialog.picker.DoublePickerDialog
import com.talmetro.carv.ui.dialog.picker.SingleNumberPickerDialog
import com.talmetro.carv.ui.dialog.picker.SingleStringPickerDialog
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.utils.forDisplay
import com.talmetro.carv.utils.indexOfDefault0
import com.talmetro.carv.utils.indexOfIn
import com.talmetro.carv.utils.mirror
import com.talmetro.carv.utils.countItems
import com.talmetro.carv.utils.nullIfEmpty
import com.talmetro.carv.utils.stringOrNullIf0
import com.talmetro.carv.utils.text
import com.talmetro.carv.utils.mapToString
import com.zenreria.rxredux.android.connect
import org.threeten.bp.LocalDate
import timber.log.Timber

class BootsFragment : BootroomFragment(config = RecyclerViewConfig(fullHeight = true, hasFixedSize = true)) {

    companion object {
        /**
         * Keys serve as the labels a picker shows and are used to look up the chosen item, while
         * values are compared with the fields stored on the boot.
         */
        val makes = SkiBoots.BootMake.values.forDisplay()
        val shellMods = SkiBoots.BootShellModifications.values.forDisplay()
        val boardMods = SkiBoots.BootBoardModifications.values.forDisplay()
        val linerMods = SkiBoots.LinerModifications.values.forDisplay()
        /**
         * The map keeps insertion order, so position i in keys matches position i in values, and
         * the flex picker depends on this. Position 0 is key 1 ("Don't know"), position 1 is 50,
         * and the last position is 150.
         */
        val bootFlex = mapOf(1 to "Don't know") +
                (50..150).map { Pair(it, it.toString()) }

        /**
         * Fraction index 0 means a whole size and index 1 means a half size, so they are written
         * as the digits 0 and 5.
         */
        val mondopointFractions = listOf("0", "5")

        /**
         * Returns null for any flex that is not a key, such as 0 or 49, so the row then shows no
         * subtitle.
         */
        private fun bootFlexSubtitle(flex: Int) = bootFlex[flex]

        // Splits a mondopoint value (in tenths) into whole size and fraction index
        fun prefillMondopoint(mondopoint: Int): Pair<Int, Int> {
            // The value is stored in tenths. For 265, the whole part is 26 and the remainder 265 -
            // 260 = 5 gives fraction index 1. A remainder other than 5 gives index 0, so 272
            // becomes (27, 0). An unset 0 prefills as 27.0.
            return when (mondopoint) {
                0 -> Pair(27, 0)
                else -> Pair(mondopoint / 10, if (mondopoint - mondopoint / 10 * 10 == 5) 1 else 0)
            }
        }
    }

    /**
     * These hold the open multi-choice dialogs so that each store update can re-check their items.
     */
    private var bootShellModsDialog: MaterialDialog? = null
    private var bootBoardModsDialog: MaterialDialog? = null
    private var linerModsDialog: MaterialDialog? = null

    override fun onStart() {
        super.onStart()
        store.updates
            .map { it.profileState.bootRoom.boots }
            .connect(this) { boots ->
                Timber.d("Boots changed")
                // Only the first boot is edited. An empty list falls back to a default SkiBoots so
                // every row can still render.
                val boot = boots.getOrNull(0) ?: SkiBoots()
                // All rows are rebuilt on every emission, so each click handler captures the boot
                // from the latest state.
                groupAdapter.update(
                    listOf(
                        MandatoryHorizontalListItem(
                            title = "Make",
                            subtitle = boot.bootMake.text()
                        ).clicks {
                            // Prefill is the position of the current make among the map's values.
                            // The callback gets the picked label string and maps it back to the
                            // make through the map.
                            SingleStringPickerDialog(
                                title = "Make",
                                prefill = makes.values.indexOfDefault0(boot.bootMake),
                                values = makes.keys.mapToString()
                            ) { _, _, make -> store.dispatch(ProfileEvents.BootInfo.SetBootMake(makes[make])) }
                                .show(requireActivity().supportFragmentManager, "Make")
                        },
                        MandatoryHorizontalListItem(
                            title = "Model",
                            subtitle = boot.bootModel.nullIfEmpty()
                        ).clicks {
                            // Free-text entry prefilled with the stored model. The typed text is
                            // dispatched unchanged when the input is confirmed.
                            MaterialDialog(requireContext()).show {
                                title(text = "Model")
                                input(prefill = boot.bootModel) { _, text ->
                                    store.dispatch(ProfileEvents.BootInfo.SetBootModel(text))
                                }
                            }
                        },
                        MandatoryHorizontalListItem(
                            title = "Mondopoint",
                            subtitle = (boot.mondopoint / 10.0).stringOrNullIf0()
                        ).clicks {
                            // The help text comes from a string resource that is formatted with a
                            // size-chart address.
                            val message = resources.getString(
                                R.string.profile_mondopoint_help,
                                "https://boots.example/blog/ski-boot-size-chart"
                            )
                            // The picker has two columns, whole sizes 22 to 31 and the two
                            // fractions. Picking size 26 with fraction index 1 dispatches
                            // SetBootMondopoint(26, 5).
                            DoublePickerDialog(
                                "Mondopoint",
                                message,
                                prefillMondopoint(boot.mondopoint),
                                Pair(22..31, mondopointFractions)
                            ) { _, size, fractionIndex ->
                                store.dispatch(
                                    ProfileEvents.BootInfo.SetBootMondopoint(
                                        size,
                                        mondopointFractions[fractionIndex].toIntOrNull() ?: 0
                                    )
                                )
                            }.show(requireActivity().supportFragmentManager, "YearOfPurchase")
                        }.inset(bottom = Dimensions.dp24),
                        MandatoryHorizontalListItem(
                            title = "Year of purchase",
                            subtitle = boot.yearOfPurchase.stringOrNullIf0()
                        ).clicks {
                            // The range runs from 1990 up to the current year. An unset year of 0
                            // is prefilled with the current year.
                            val year = LocalDate.now().year
                            SingleNumberPickerDialog(
                                title = "Year of purchase",
                                prefill = if (boot.yearOfPurchase == 0) year else boot.yearOfPurchase,
                                values = 1990..year
                            ) { _, yearOfPurchase -> store.dispatch(ProfileEvents.BootInfo.SetBootPurchaseYear(yearOfPurchase)) }
                                .show(requireActivity().supportFragmentManager, "YearOfPurchase")
                        }.inset(bottom = Dimensions.dp24),
                        MandatoryHorizontalListItem(
                            title = "Boot flex",
                            subtitle = bootFlexSubtitle(boot.bootFlex)
                        ).clicks {
                            // The callback uses the picked position, not the label, and maps it
                            // through the ordered keys. Position 0 dispatches 1 and position 1
                            // dispatches 50.
                            SingleStringPickerDialog(
                                title = "Boot flex",
                                prefill = bootFlex.keys.indexOfDefault0(boot.bootFlex),
                                values = bootFlex.values.mapToString()
                            ) { _, index, _ ->
                                store.dispatch(ProfileEvents.BootInfo.SetBootFlex(bootFlex.keys.toList()[index]))
                            }.show(requireActivity().supportFragmentManager, "BootFlex")
                        },
                        SwitchItem(
                            SelectableItemData("Bootwarmers installed", boot.bootWarmersInstalled, false)
                        ) { selected -> store.dispatch(ProfileEvents.BootInfo.SetBootWarmersInstalled(selected)) },
                        MandatoryHorizontalListItem(
                            title = "Boot shell modifications",
                            subtitle = countItems(boot.bootShellModifications)
                        ).clicks {
                            // The dialog is stored so the subscription can update it. Because
                            // waitForPositiveButton is false, each toggle dispatches the full
                            // current selection at once, and OK only closes the dialog.
                            bootShellModsDialog = MaterialDialog(requireContext()).show {
                                title(text = "Boot shell modifications")
                                // Initial checks are the positions of the stored modifications
                                // among the option values.
                                listItemsMultiChoice(
                                    items = shellMods.keys.toList(),
                                    waitForPositiveButton = false,
                                    allowEmptySelection = true,
                                    initialSelection = boot.bootShellModifications.indexOfIn(
                                        shellMods.values
                                    )
                                ) { _, _, options ->
                                    store.dispatch(ProfileEvents.BootInfo.SetBootShellMods(options))
                                }
                                positiveButton(R.string.ok)
                            }
                        },
                        MandatoryHorizontalListItem(
                            title = "Bootboard modifications",
                            subtitle = countItems(boot.bootBoardModifications)
                        ).clicks {
                            // Same flow as shell modifications. Each toggle dispatches the whole
                            // bootboard selection at once.
                            bootBoardModsDialog = MaterialDialog(requireContext()).show {
                                title(text = "Bootboard modifications")
                                listItemsMultiChoice(
                                    items = boardMods.keys.toList(),
                                    waitForPositiveButton = false,
                                    allowEmptySelection = true,
                                    initialSelection = boot.bootBoardModifications.indexOfIn(
                                        boardMods.values
                                    )
                                ) { _, _, options ->
                                    store.dispatch(ProfileEvents.BootInfo.SetBootBoardMods(options))
                                }
                                positiveButton(R.string.ok)
                            }
                        }.inset(bottom = Dimensions.dp24),
                        MandatoryHorizontalListItem(
                            title = "Liner Modifications",
                            subtitle = countItems(boot.linerModifications)
                        ).clicks {
                            // Same flow again, for liner modifications.
                            linerModsDialog = MaterialDialog(requireContext()).show {
                                title(text = "Liner Modifications")
                                listItemsMultiChoice(
                                    items = linerMods.keys.toList(),
                                    waitForPositiveButton = false,
                                    allowEmptySelection = true,
                                    initialSelection = boot.linerModifications.indexOfIn(
                                        linerMods.values
                                    )
                                ) { _, _, options ->
                                    store.dispatch(ProfileEvents.BootInfo.SetBootLinerMods(options))
                                }
                                positiveButton(R.string.ok)
                            }
                        }.inset(bottom = Dimensions.dp24),
                        MandatoryHorizontalListItem(
                            title = "Insole make",
                            subtitle = boot.insoleMake
                        ).clicks {
                            // Free-text entry prefilled with the stored insole make. The text is
                            // dispatched as typed.
                            MaterialDialog(requireContext()).show {
                                title(text = "Insole make")
                                input(prefill = boot.insoleMake) { _, text ->
                                    store.dispatch(ProfileEvents.BootInfo.SetBootInsoleMake(text))
                                }
                            }
                        }
                    )
                )
                // Keep any open selection dialogs in sync with the updated boots
                bootShellModsDialog?.let { dialog ->
                    dialog.run {
                        // The checked positions are recomputed from the new state, so an open
                        // dialog reflects changes that come back through the store.
                        val selected = boot.bootShellModifications.indexOfIn(
                            shellMods.values
                        )
                        // Stored modifications are checked and the positions given by mirror over
                        // the option count are unchecked, so the dialog's checks match the new
                        // state.
                        checkItems(selected)
                        uncheckItems(selected.mirror(shellMods.size))
                    }
                }
                bootBoardModsDialog?.let { dialog ->
                    dialog.run {
                        val selected = boot.bootBoardModifications.indexOfIn(
                            boardMods.values
                        )
                        checkItems(selected)
                        uncheckItems(selected.mirror(boardMods.size))
                    }
                }
                linerModsDialog?.let { dialog ->
                    dialog.run {
                        val selected = boot.linerModifications.indexOfIn(
                            linerMods.values
                        )
                        checkItems(selected)
                        uncheckItems(selected.mirror(linerMods.size))
                    }
                }
            }
    }

    /**
     * Open dialogs are dismissed before the view goes away. Nulling the fields stops a later
     * subscription from re-syncing dialogs that belong to the old view.
     */
    override fun onDestroyView() {
        bootShellModsDialog?.dismiss()
        bootBoardModsDialog?.dismiss()
        linerModsDialog?.dismiss()
        bootShellModsDialog = null
        bootBoardModsDialog = null
        linerModsDialog = null
        super.onDestroyView()
    }
}
