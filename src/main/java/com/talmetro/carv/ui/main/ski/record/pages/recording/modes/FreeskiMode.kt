/*
 * Provides the freeski pieces of the recording screen: a helper that opens the tip screen for one
 * card, and a mapper that wraps a card in a ratable tip item showing its Ski:IQ. The mapper takes
 * the learn-more action as a callback and does not navigate itself.
 */
package com.talmetro.carv.ui.main.ski.record.pages.recording.modes

import androidx.navigation.fragment.findNavController

import com.talmetro.carv.R
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.main.ski.record.pages.RecordingFragment
import com.talmetro.carv.ui.main.ski.record.pages.RecordingFragmentDirections
import com.talmetro.carv.ui.main.ski.record.pages.recording.RatableTipCardItem
import com.talmetro.carv.utils.navigateSafely

fun RecordingFragment.navigateToTipFragment(
    freeskiTip: FreeskiLiveCard,
    sessionId: String
) {
    // Passes the card's run index, the session id and the card itself as a proto parcel to the tip
    // destination.
    findNavController().navigateSafely(R.id.nav_ski, RecordingFragmentDirections.actionRecordingFragmentToTipFragment(
            runIndex = freeskiTip.runIndexInSession, sessionId = sessionId, tip = freeskiTip.toProtoParcel()
        ))
}
/**
 * The IQ value is wrapped as a dimensionless whole-number Metric before formatting, and only its
 * display value is shown.
 */
fun FreeskiLiveCard.toCardItem(
    formatter: Formatter,
    sessionId: String,
    onLearnMore: () -> Unit,
) = RatableTipCardItem(
    info = "Ski:IQ\u2122" to formatter.format(Metric(iq, Metric.Quantity.DIMLESS_WHOLE)).displayValue,
    tip = this,
    sessionId = sessionId,
    runIndex = runIndexInSession,
    onLearnMore = onLearnMore
)
