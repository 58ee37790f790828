/*
 * Maps a Monitor to its card, using the Monitor itself as the id and its name and summary as title
 * and subtitle.
 */
package com.talmetro.carv.ui.components.list.ski.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.ui.components.list.ski.MonitorModeCardModel

class MonitorToMonitorModeCardModelMapper :
    Mapper<Monitor, MonitorModeCardModel> {

    override fun map(input: Monitor) = MonitorModeCardModel(
        id = input,
        title = input.name,
        subtitle = input.summary
    )
}
