/*
 * Toast request result: a message shown briefly unless duration says otherwise.
 */
package com.talmetro.carv.redux.ui

import android.widget.Toast

data class ShowToast(
    val message: String,
    val duration: Int = Toast.LENGTH_SHORT
): UiResult()
