/*
 * Holds one benchmark measurement: its name, repetition count and time.
 */
package com.talmetro.carv.nfr

data class BenchmarkResult(val measure: String, val repetitions: Int, val time: Double)
