/*
 * Marker subtype of Result that declares no members of its own.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Result

interface AndroidLifecycleResult : Result
