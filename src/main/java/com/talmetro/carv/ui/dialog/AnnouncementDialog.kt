/*
 * Builds a dialog whose body is a RecyclerView list: a hero image with a title, three check-mark
 * lines and a pair of large buttons. The content comes from the constructor values. Each button
 * runs its lambda with the dialog as receiver, so callers can dismiss it or reach its members.
 * onCreateDialog builds the list and wraps it in an AlertDialog, and onDestroyView detaches the
 * adapter.
 */
package com.talmetro.carv.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseDialogFragment
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.BigButtonsItem
import com.talmetro.carv.ui.components.list.item.HeroItem
import com.talmetro.carv.ui.components.list.item.LeftIconWithTextItem
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import org.koin.android.ext.android.inject

/**
 * Declared open so it can be subclassed; screenName is passed straight to BaseDialogFragment.
 */
open class AnnouncementDialog(
    screenName: String,
    val heroImage: Int = R.drawable.img_jg_tg_perisher,
    val heroText: String,
    val checkItems: Triple<String, String, String>,
    val leftButton: Pair<String, AnnouncementDialog.() -> Unit>,
    val rightButton: Pair<String, AnnouncementDialog.() -> Unit>
) : BaseDialogFragment(screenName) {

    val prefs: AppPreferences by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        // The view is inflated with a null parent because the AlertDialog provides the container.
        // clipToOutline makes the children clip to the background's outline.
        val customView = layoutInflater.inflate(R.layout.recyclerview, null)
        customView.clipToOutline = true
        customView.setBackgroundResource(R.drawable.background_grey3_16r)

        customView.findViewById<RecyclerView>(R.id.recyclerView).addOptInDecoration(customView.context)
        customView.findViewById<RecyclerView>(R.id.recyclerView).adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(
                HeroItem(
                    img = heroImage,
                    title = heroText
                ).inset(
                    bottom = 8.dp2px
                )
            )
            // The Triple fixes the list at exactly three check lines, added in order: first,
            // second, third.
            add(checkItem(checkItems.first))
            add(checkItem(checkItems.second))
            add(checkItem(checkItems.third))
            // The click lambdas pass this@AnnouncementDialog explicitly because inside the apply
            // block `this` is the adapter.
            add(
                BigButtonsItem(
                    BigButtonsItem.Button(
                        text = leftButton.first,
                        onClick = {
                            leftButton.second(
                                this@AnnouncementDialog
                            )
                        }
                    ),
                    BigButtonsItem.Button(
                        text = rightButton.first,
                        onClick = {
                            rightButton.second(
                                this@AnnouncementDialog
                            )
                        }
                    )
                ).inset(
                    top = 8.dp2px
                )
            )
        }

        val builder = AlertDialog.Builder(activity, R.style.Dialog)
        setStyle(STYLE_NO_FRAME, 0)
        builder.setView(customView)

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter when the view is destroyed drops the items, whose click lambdas
        // hold the dialog.
        dialog?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
    }

    /**
     * Shared style for each check line: a check icon and text in one grey at size 16, inset 24dp
     * on the sides and 8dp above and below.
     */
    private fun checkItem(text: String): Item =
        LeftIconWithTextItem(
            icon = R.drawable.ic_check,
            text = text,
            textSize = 16f,
            textColor = R.color.grey_berp_score,
            iconTint = R.color.grey_berp_score
        ).inset(
            left = 24.dp2px,
            right = 24.dp2px,
            top = 8.dp2px,
            bottom = 8.dp2px
        )
}
