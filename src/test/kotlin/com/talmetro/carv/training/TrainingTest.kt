/*
 * Walks the training tab, whose RecyclerView must hold one overview item per pack from
 * App.trainingTabContent followed by the Ski IQ card. The card's row opens a view intent to the
 * learn-more URL. A non-member who taps a pack gets the membership dialog and stays on the tab.
 * Once a Normal membership is dispatched to the store, a pack opens its own screen showing its
 * name and each entry's title.
 */
package com.talmetro.carv.training

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.itemTypes
import com.talmetro.carv.home.row
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.proto.ui.Normal
import com.talmetro.carv.proto.ui.TrainingPack
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.components.list.item.WhatIsSkiIqCardItem
import com.talmetro.carv.ui.main.training.item.TrainingPackOverviewItem
import com.zenreria.rxredux.core.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A tall screen gives the RecyclerView room to lay out every pack row and the final card for the
 * row lookups.
 */
@Config(qualifiers = "w411dp-h2400dp")
class TrainingTest : AppTest() {
    @Test
    fun `the training tab lists the engine's packs and the Ski IQ card, and a pack asks a non-member for a membership and opens with its lessons for a member`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_training))
        val list = main.findViewById<RecyclerView>(R.id.recyclerview_container)
        val packs = App.trainingTabContent().entries
        assertEquals(packs.map { TrainingPackOverviewItem::class.java } + WhatIsSkiIqCardItem::class.java, list.itemTypes())
        // Index packs.size is the row after the last pack, which is the Ski IQ card.
        tap(row(list, packs.size))
        // The card starts an activity instead of navigating, so the intent is read from the
        // shadow.
        val article = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, article.action)
        assertEquals(main.getString(R.string.new_ski_iq_learn_more_url), article.dataString)

        // Packs are members-only: a non-member gets the membership dialog.
        tap(row(list, packs[0].title))
        waitFor("membership dialog") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText(main.getString(R.string.membership_required_dialog_title)) != null
        }
        assertEquals(R.id.nav_training, main.destination())
        ShadowDialog.getLatestDialog().dismiss()

        // The test's own call makes the user a member: the pack opens with its lessons and drill.
        Dispatcher.dispatch(ProfileResults.RefreshedCurrentUserMembership(Membership(kind = Membership.Kind.Normal(Normal()))))
        // With the membership in place, the second pack opens; its content, taken as a
        // TrainingPack, gives the name and entries expected on screen.
        tap(row(list, packs[1].title))
        waitFor("training pack") { main.destination() == R.id.nav_trainingPackFragment }
        val pack = packs[1].content!!.value as TrainingPack
        assertNotNull(main.window.decorView.findText(pack.details!!.name))
        pack.entries.forEach { entry -> waitFor(entry.title) { main.window.decorView.findText(entry.title) != null } }
    }
}
