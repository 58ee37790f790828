package com.talmetro.carv.ui

/**
 * Request codes must stay distinct so activity results can be told apart.
 */
const val REQUEST_ENABLE_BT = 1001

const val REQUEST_UPDATE_APP = 1002
