package com.talmetro.carv.ui.main.profile.tabs.me

import com.talmetro.carv.utils.isDebug

/**
 * Debug builds insert "debug.", giving com.talmetro.carv.debug.android.fileprovider.
 */
val FILE_PROVIDER_AUTHORITY =
    "com.talmetro.carv." + (if (isDebug()) "debug." else "") + "android.fileprovider"
