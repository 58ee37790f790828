/*
 * Kinds of app update dialog that ShowAppUpdateDialog can request.
 */
package com.talmetro.carv.redux.dialog

enum class UpdateDialogType {
    LARGE,
    SMALL,

    REMINDER
}
