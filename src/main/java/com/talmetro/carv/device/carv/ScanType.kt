/*
 * Marks whether a scan pairs a new tracker or finds a saved one.
 */
package com.talmetro.carv.device.carv

enum class ScanType {
    New, Known
}
