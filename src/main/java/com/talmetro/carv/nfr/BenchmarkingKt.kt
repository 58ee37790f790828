/*
 * Offers a reusable timing helper in the Benchmarking style and renders grouped results as one
 * text line per measure.
 */
@file:JvmName("BenchmarkingKt")

package com.talmetro.carv.nfr

import kotlin.system.measureNanoTime

inline fun benchmark(measure: String, repetitions: Int, crossinline block: () -> Unit) = measureNanoTime {
    for (time in (1..repetitions)) {
        block()
    }
}.let { BenchmarkResult(measure, repetitions, it / 1e6) }

/**
 * Each line lists the times at three decimals, ordered by repetition count, then the measure name,
 * e.g. "0.120, 1.050 - empty".
 */
fun Map<String, List<BenchmarkResult>>.asTable() = entries.joinToString("\n") { entry ->
    entry.value.sortedBy { result -> result.repetitions }.joinToString { "%.3f".format(it.time, it.repetitions) } + " - " + entry.key
}
