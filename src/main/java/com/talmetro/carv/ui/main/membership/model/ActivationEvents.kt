/*
 * Lists the outcomes of an activation attempt: success, a validation message, or an error that
 * carries a snackbar to show.
 */
package com.talmetro.carv.ui.main.membership.model

import com.talmetro.carv.redux.ui.ShowSnackbar

sealed class ActivationEvents {
    object Success : ActivationEvents()
    data class VaildationError(val message: String) : ActivationEvents()
    data class Error(val snackbar: ShowSnackbar) : ActivationEvents()
}
