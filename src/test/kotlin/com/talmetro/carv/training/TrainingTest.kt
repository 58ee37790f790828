package com.talmetro.carv.training

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.itemTypes
import com.talmetro.carv.home.row
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.components.list.item.WhatIsSkiIqCardItem
import com.zenreria.rxredux.core.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class TrainingTest : AppTest() {
    @Test
    fun `the training tab shows the engine's content and the Ski IQ card, and a pack asks a non-member for a membership`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_training))
        // The engine stand-in's training content is empty: only the Ski:IQ card, which opens its article.
        val list = main.findViewById<RecyclerView>(R.id.recyclerview_container)
        assertEquals(listOf(WhatIsSkiIqCardItem::class.java), list.itemTypes())
        tap(row(list, 0))
        val article = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, article.action)
        assertEquals(main.getString(R.string.new_ski_iq_learn_more_url), article.dataString)

        // What a pack card sends when tapped (the engine has none here): non-members get the membership dialog.
        Dispatcher.dispatch(TrainingEvents.Navigation.OpenTrainingPack(TrainingEntry(title = "Carving")))
        waitFor("membership dialog") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText(main.getString(R.string.membership_required_dialog_title)) != null
        }
        assertEquals(R.id.nav_training, main.destination())
    }
}
