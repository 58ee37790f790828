/*
 * Lists the five RLDCM kinds: RUN, LIFT, CHALLENGE, DRILL and MONITOR.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

enum class RLDCM {
    RUN,
    LIFT,
    CHALLENGE,
    DRILL,
    MONITOR
}
