/*
 * Marker grouping all training actions; it adds nothing beyond Action itself.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Action

interface TrainingAction : Action
