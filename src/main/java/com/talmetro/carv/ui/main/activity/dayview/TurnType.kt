/*
 * Marks a turn as counted or excluded; a true subPar flag gives SUBPAR.
 */
package com.talmetro.carv.ui.main.activity.dayview

enum class TurnType { NORMAL, SUBPAR }
