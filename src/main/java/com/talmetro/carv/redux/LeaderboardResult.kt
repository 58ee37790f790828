/*
 * Leaderboard action that is also a library Result; it declares no members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Result

interface LeaderboardResult : LeaderboardAction, Result
