/*
 * Rating action that is also a library Result, with no extra members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Result

interface RatingResult : RatingAction, Result
