/*
 * Activity action that is also a Result and declares no members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Result

interface ActivityResult : ActivityAction, Result
