/*
 * Marker that groups activity redux actions and adds no members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Action

interface ActivityAction : Action
