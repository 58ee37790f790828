package com.talmetro.carv.proto.data

import kotlin.reflect.KProperty1

/**
 * Reference to the property Technique.Pressure19.score, used by the Pressure19 descriptor.
 */
internal object Pressure19ScoreProperty :
    KProperty1<Technique.Pressure19, Double> by Technique.Pressure19::score
