/*
 * Sealed root for UI results; it adds no members to Result.
 */
package com.talmetro.carv.redux.ui

import com.zenreria.rxredux.core.Result

sealed class UiResult : Result
