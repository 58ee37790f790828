/*
 * Marker that groups achievement redux actions and adds no members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Action

interface AchievementAction : Action
