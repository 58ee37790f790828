/*
 * Times calls into the Benchmark bridge class, each repeated a chosen number of times, and groups
 * the timings by measurement name. The public results(vararg) runs the private results(Int) once
 * per repetition count, then appends each BenchmarkResult to the list kept under its measure key,
 * so every list follows the order in which the counts were passed. The private overload wraps each
 * call kind in measureNanoTime around a loop of the given length and turns nanoseconds into
 * milliseconds by dividing by 1e6. A "baseline" entry times the empty loop alone, so loop overhead
 * can be set against the other entries. The buffers and the proto user are built once per instance
 * and reused by every loop, which keeps building the inputs out of the timings.
 */
package com.talmetro.carv.nfr

import com.talmetro.carv.proto.net.LeaderboardUser
import com.talmetro.carv.rust.Benchmark
import timber.log.Timber
import kotlin.system.measureNanoTime

/**
 * The benchmark instance is the receiver for the "self" calls and the argument for the ref calls;
 * by default it comes from Benchmark.get() at construction. As a data class, equality and hashCode
 * use only this constructor property, not the buffers or user declared in the body.
 */
data class Benchmarking(private val benchmark: Benchmark = Benchmark.get()) {

    /**
     * One-byte input shared by the small-payload inBytes and inOutBytes measurements.
     */
    private val oneByteBuffer = ByteArray(1)
    /**
     * 1000-byte input for the "1kb" measurements, so the kilobyte here is decimal, not 1024.
     */
    private val kilobyteBuffer = ByteArray(1000)
    /**
     * Default-constructed proto passed to every proto measurement; the same object is reused
     * across all repetitions.
     */
    private val user = LeaderboardUser()

    /**
     * For each repetition count run results of [results]
     * and merge them toghether in appropriate measurment results list.
     */
    fun results(vararg times: Int) = mutableMapOf<String, List<BenchmarkResult>>().apply {
        // Each count yields a full set of measurements; results(10, 100) runs every measurement at
        // 10 repetitions and then at 100.
        for(time in times){
            // A single Int argument selects the private non-vararg overload, so this is not a
            // recursive call.
            val results = results(time)
            // Logs the raw list for this count at verbose level before it is merged.
            Timber.v("Benchmarked ${time} repetitions: ${results}")
            for(result in results){
                val measure = result.measure
                // Lists are read-only, so + builds a new list that replaces the map entry; with
                // counts 10 and 100, "empty" goes from [r10] to [r10, r100]. The !! holds because
                // containsKey was just checked and no null value is ever stored.
                val merged = if(this.containsKey(measure)) this[measure]!! + result else listOf(result)
                this[measure] = merged
            }
        }
    }

    /**
     * Provides benchmarking results of calling interoperability code [times] times
     * There are 8 kinds of type of interoperabilty measurements:
     * 1) value in
     * 2) value out
     * 3) value in-out
     * 4) ref in
     * 5) mut ref in
     * 6) self value in
     * 7) self value out
     * 8) self value in-out
     */
    private fun results(times: Int) = listOf(

        measureNanoTime { for (time in (1..times)) { } }.let {BenchmarkResult("baseline", times, it / 1e6)},

        measureNanoTime { for (time in (1..times)) { Benchmark.empty() } }.let {BenchmarkResult("empty", times, it / 1e6)},
        measureNanoTime { for (time in (1..times)) { benchmark.selfEmpty() } }.let { BenchmarkResult("selfEmpty", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.inI64(Long.MAX_VALUE) } }.let {BenchmarkResult("inI64", times, it / 1e6)},
        measureNanoTime { for (time in (1..times)) { benchmark.selfInI64(Long.MAX_VALUE) } }.let {BenchmarkResult("selfInI64", times, it / 1e6)},

        measureNanoTime { for (time in (1..times)) { Benchmark.outI64() } }.let { BenchmarkResult("outI64", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfOutI64() } }.let { BenchmarkResult("selfOutI64", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.inString("in string") } }.let { BenchmarkResult("inString", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInString("in string") } }.let { BenchmarkResult("selfInString", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.outString() } }.let { BenchmarkResult("outString", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfOutString() } }.let { BenchmarkResult("selfOutString", times, it / 1e6) },

        measureNanoTime { for (time in (1..times)) { Benchmark.inOutString("in out string") } }.let { BenchmarkResult("inOutString", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInOutString("in out string") } }.let { BenchmarkResult("selfInOutString", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.inBytes(oneByteBuffer) } }.let { BenchmarkResult("inBytes1b", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInBytes(oneByteBuffer) } }.let { BenchmarkResult("selfInBytes1", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.inBytes(kilobyteBuffer) } }.let { BenchmarkResult("inBytes1kb", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInBytes(kilobyteBuffer) } }.let { BenchmarkResult("selfInBytes1kb", times, it / 1e6) },

        measureNanoTime { for (time in (1..times)) { Benchmark.outBytes() } }.let { BenchmarkResult("outBytes", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfOutBytes() } }.let { BenchmarkResult("selfOutBytes", times, it / 1e6) },

        measureNanoTime { for (time in (1..times)) { Benchmark.inOutBytes(oneByteBuffer) } }.let { BenchmarkResult("inOutBytes1", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInOutBytes(oneByteBuffer) } }.let { BenchmarkResult("selfInOutBytes1b", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.inOutBytes(kilobyteBuffer) } }.let { BenchmarkResult("inOutBytes1kb", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInOutBytes(kilobyteBuffer) } }.let { BenchmarkResult("selfInOutBytes1kb", times, it / 1e6) },

        measureNanoTime { for (time in (1..times)) { Benchmark.inProto(user) } }.let { BenchmarkResult("inProto", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInProto(user) } }.let { BenchmarkResult("selfInProto", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.outProto() } }.let { BenchmarkResult("outProto", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.outProtoNone() } }.let { BenchmarkResult("outProtoNone", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.outProtoSome() } }.let { BenchmarkResult("outProtoSome", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfOutProtoNone() } }.let { BenchmarkResult("selfOutProtoNone", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfOutProto() } }.let { BenchmarkResult("selfOutProto", times, it / 1e6) },

        measureNanoTime { for (time in (1..times)) { Benchmark.inOutProto(user) } }.let { BenchmarkResult("inOutProto", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInOutProto(user) } }.let { BenchmarkResult("selfInOutProto", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.getSome() } }.let { BenchmarkResult("some", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.getNone() } }.let { BenchmarkResult("none", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { benchmark.selfInRef(benchmark) } }.let { BenchmarkResult("selfInRef", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.inRef(benchmark) } }.let { BenchmarkResult("inRef", times, it / 1e6) },
        measureNanoTime { for (time in (1..times)) { Benchmark.inMut(benchmark) } }.let { BenchmarkResult("inMutableRef", times, it / 1e6) },
        Benchmark.get().let { other -> measureNanoTime { for (time in (1..times)) { benchmark.selfInMut(other) } } }.let { BenchmarkResult("selfInMutableRef", times, it / 1e6) }
    )
}
