/*
 * Shows the first stored ski's make, model, length, radius, width underfoot and purchase year as
 * list rows, and turns each edit into a store dispatch. Store updates are mapped to the boot
 * room's ski list, and the rows are rebuilt from its first entry, or from a default Skis when the
 * list is empty. Each row opens a picker or input dialog seeded with the current value. The row
 * changes only when the store emits the updated state.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo

import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Skis
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.addInsetDividerDecoration
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.MandatoryHorizontalListItem
import com.talmetro.carv.ui.dialog.picker.SingleNumberPickerDialog
import com.talmetro.carv.ui.dialog.picker.SingleStringPickerDialog
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.utils.forDisplay
import com.talmetro.carv.utils.indexOfDefault0
import com.talmetro.carv.utils.mapToString
import com.talmetro.carv.utils.stringOrNullIf0
import com.talmetro.carv.utils.text
import com.zenreria.rxredux.android.connect
import com.xwray.groupie.kotlinandroidextensions.Item

import org.threeten.bp.LocalDate

class SkisFragment : BootroomFragment() {

    companion object {
        /**
         * Picker labels come from the keys and the current make is located among the values, so
         * both rely on this one map's shared order; a picked label is mapped back to a SkiMake
         * through makes[text].
         */
        val makes = Skis.SkiMake.values.forDisplay()
    }

    /**
     * Read once per fragment instance; it is both the default and the upper bound of the
     * purchase-year picker.
     */
    private val year = LocalDate.now().year

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addInsetDividerDecoration(context = recyclerView.context)
    }

    override fun onStart() {
        super.onStart()

        // rebuild the list whenever the stored skis change
        store.updates.map { it.profileState.bootRoom.skis }.connect(this) { skiList ->
            groupAdapter.update(buildList(skiList.getOrNull(0) ?: Skis()))
        }
    }

    /**
     * Rows come in a fixed order, and a numeric field of 0 counts as unset and is passed through
     * stringOrNullIf0. The two inset rows add 16dp below Model and below Width underfoot,
     * splitting the list into three groups.
     */
    private fun buildList(skis : Skis): List<Item> {

        return listOf(MandatoryHorizontalListItem("Make", skis.skiMake.text()).clicks {
            // The picker is seeded with the current make's position in makes.values, which matches
            // the label order of makes.keys.
            SingleStringPickerDialog("Make", makes.values.indexOfDefault0(skis.skiMake), makes.keys.mapToString()){ _, _, text ->
                store.dispatch(ProfileEvents.SkiInfo.SetSkiMake(makes[text]))
            }.show(requireActivity().supportFragmentManager, "YearOfPurchase")
        },
                MandatoryHorizontalListItem("Model", skis.skiModel)
                        .clicks {
                            // A free-text dialog prefilled with the current model; whatever is
                            // typed is dispatched unchanged.
                            MaterialDialog(requireContext()).show {
                                title(text = "Model")
                                input(prefill = skis.skiModel) { _, text ->
                                    store.dispatch(ProfileEvents.SkiInfo.SetSkiModel(text))
                                }
                            }
                        }
                        .inset(bottom = resources.getDimensionPixelOffset(R.dimen.dp16)),
                MandatoryHorizontalListItem("Length", skis.skiLength.stringOrNullIf0()).clicks {
                    // A length of 0 opens the picker at 180 within 80..200, so skiLength 0 starts
                    // at 180 and 170 starts at 170.
                    SingleNumberPickerDialog("Length", if (skis.skiLength ==0) 180 else skis.skiLength, (80..200)) { _, i ->
                        store.dispatch(ProfileEvents.SkiInfo.SetSkiLength(i))
                    }.show(requireActivity().supportFragmentManager, "YearOfPurchase")
                },
                MandatoryHorizontalListItem("Radius", skis.skiRadius.stringOrNullIf0()).clicks {
                    // An unset radius starts the picker at 20, within 10..30.
                    SingleNumberPickerDialog("Radius", if (skis.skiRadius ==0) 20 else skis.skiRadius, (10..30)) { _, i ->
                        store.dispatch(ProfileEvents.SkiInfo.SetSkiRadius(i))
                    }.show(requireActivity().supportFragmentManager, "YearOfPurchase")
                },
                MandatoryHorizontalListItem("Width underfoot", skis.skiUnderfoot.stringOrNullIf0())
                        .clicks {
                            // An unset width starts the picker at 75, within 60..130.
                            SingleNumberPickerDialog("Width underfoot", if (skis.skiUnderfoot ==0) 75 else skis.skiUnderfoot, (60..130)) { _, i ->
                                store.dispatch(ProfileEvents.SkiInfo.SetSkiWidthUnderfoot(i))
                            }.show(requireActivity().supportFragmentManager, "YearOfPurchase")
                        }
                        .inset(bottom = resources.getDimensionPixelOffset(R.dimen.dp16)),
                MandatoryHorizontalListItem("Year of purchase", skis.yearOfPurchase.stringOrNullIf0()).clicks {
                    // An unset year starts at the current year, which is also the highest choice,
                    // so the range runs from 1990 up to that year.
                    SingleNumberPickerDialog("Year of purchase", if (skis.yearOfPurchase ==0) year else skis.yearOfPurchase, (1990..year)) { _, i ->
                        store.dispatch(ProfileEvents.SkiInfo.SetSkiPurchaseYear(i))
                    }.show(requireActivity().supportFragmentManager, "YearOfPurchase")
                }
        )
    }
}
