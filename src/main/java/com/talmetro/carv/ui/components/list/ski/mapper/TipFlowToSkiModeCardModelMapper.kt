/*
 * Turns a TipFlow into a card by checking which inner variant is set and delegating to the
 * injected challenge, drill or monitor mapper.
 */
package com.talmetro.carv.ui.components.list.ski.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.ui.components.list.ski.MonitorModeCardModel
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.components.list.ski.SkiModeCardModel

class TipFlowToSkiModeCardModelMapper(
    private val challengeMapper: Mapper<ChallengeInfo, SkiModeCardItem.Model>,
    private val drillMapper: Mapper<Drills, SkiModeCardItem.Model>,
    private val monitorMapper: Mapper<Monitor, MonitorModeCardModel>
) : Mapper<TipFlow, SkiModeCardModel?> {

    /**
     * The result is null when no variant is set. It is also null when the variant is set but its
     * matching field (challenge, drill or monitor) is null, so callers must handle missing cards.
     */
    override fun map(input: TipFlow): SkiModeCardModel? = when (input.tipFlowInner) {
        is TipFlow.TipFlowInner.Challenge -> input.challenge?.let({ challengeMapper.map(it) })
        is TipFlow.TipFlowInner.Drill -> input.drill?.let({ drillMapper.map(it) })
        is TipFlow.TipFlowInner.Monitor -> input.monitor?.let({ monitorMapper.map(it) })
        null -> null
    }
}
