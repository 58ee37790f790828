/*
 * Card model for one monitor mode, keyed by a Monitor value.
 */
package com.talmetro.carv.ui.components.list.ski

import com.talmetro.carv.proto.data.Monitor

data class MonitorModeCardModel(
    val id: Monitor,
    val title: String,
    val subtitle: String? = null,
) : SkiModeCardModel
