package com.talmetro.carv.redux.ui

/**
 * Asks the activity on screen to open the url in a browser.
 */
data class OpenUrl(val url: String) : UiResult()
