/*
 * Shows a debug screen that charts live per-device and sensor event histories taken from the
 * Redux-style store. The layout is inflated in onCreateView. onResume warns with a toast when
 * event sampling is off. onStart wires the reset button and data-rate slider, sets fixed axis
 * settings on four line charts, and subscribes to store updates. Each throttled update replaces
 * every chart's data with new LineDataSets built from the current debugState histories. The
 * extension colored styles each data set for these charts.
 */
package com.talmetro.carv.ui.main.ski.record.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.redux.debug.DebugEvents
import com.talmetro.carv.redux.device.types.CarvDeviceState
import com.talmetro.carv.redux.ui.ShowToast
import com.talmetro.carv.ui.components.view.setupDataRateSlider
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * All view lookups go through requireView(), so each one is only valid while the fragment's view
 * exists.
 */
class DebugFragment : BaseFragment() {

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.view_carv_debug, container, false)


    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the toast reappears each time the screen comes back
        // while sampling is off; the charts still subscribe either way.
        if(!prefs.eventSampling) {
            store.dispatch(ShowToast("This view requires 'Event sampling' to be enabled via settings"))
        }
    }

    override fun onStart() {
        super.onStart()

        // The reset only dispatches an action. The charts show the cleared counters on the next
        // throttled store emission, not immediately.
        requireView().findViewById<Button>(R.id.resetFreqHisory).setOnSingleClickListener {
            store.dispatch(DebugEvents.ResetEventHistoryCounters)
        }
        // The slider is seeded from the left device's dataRate once per start; later store changes
        // to that rate are not pushed back into it here.
        requireView().findViewById<View>(R.id.dataRateSlider).setupDataRateSlider(store.carvDevicesState.left.dataRate)

        // Left axis steps by 10 for packet counts and RSSI, while the right axis steps by 1
        // without grid lines for the DBF status series bound to it below.
        requireView().findViewById<LineChart>(R.id.leftChart).also {
            it.description = Description().apply {
                text = "Left Carv Data"
            }
            it.axisLeft.apply {
                granularity = 10f
            }
            it.axisRight.apply {
                setDrawGridLines(false)
                granularity = 1f
            }
            it.xAxis.apply {
                axisMinimum = 0f
                granularity = 1f
            }
        }
        // Same axis setup as the left chart, for the right device's series.
        requireView().findViewById<LineChart>(R.id.rightChart).also {
            it.description = Description().apply {
                text = "Right Carv Data"
            }
            it.axisLeft.apply {
                granularity = 10f
            }
            it.axisRight.apply {
                setDrawGridLines(false)
                granularity = 1f
            }
            it.xAxis.apply {
                axisMinimum = 0f
                granularity = 1f
            }
        }

        // The right axis is disabled because all four sensor series stay on the default left axis,
        // stepped by 5.
        requireView().findViewById<LineChart>(R.id.sensorChart).also {
            it.description = Description().apply {
                text = "Sensor Data"
            }
            it.axisLeft.apply {
                granularity = 5f
            }
            it.axisRight.apply {
                isEnabled = false
            }
            it.xAxis.apply {
                axisMinimum = 0f
                granularity = 1f
            }
        }

        // No x minimum is set here because GPS x values are offsets from the first event, so the
        // first point sits at 0 anyway.
        requireView().findViewById<LineChart>(R.id.gpsChart).also {
            it.description = Description().apply {
                text = "GPS Data"
            }
            it.axisRight.apply {
                isEnabled = true
            }
            it.xAxis.apply {
                granularity = 1f
            }
        }

        // throttleLatest emits the first update at once, then at most one per second, keeping the
        // newest. Charts are therefore redrawn about once a second instead of on every store
        // change. AutoDispose ends the subscription at the lifecycle event matching onStart, i.e.
        // onStop, so a later onStart adds one new subscription rather than stacking them.
        store.updates
            .throttleLatest(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { state ->
                val leftState: CarvDeviceState = state.carvDevicesState.left
                val rightState: CarvDeviceState = state.carvDevicesState.right

                // These labels show the requested rate (dataRate), not the measured packet rate
                // plotted below.
                requireView().findViewById<TextView>(R.id.leftInfo).text =
                    "Left: rssi: ${leftState.rssi}, requestedHz: ${leftState.dataRate}"

                requireView().findViewById<TextView>(R.id.rightInfo).text =
                    "Right: rssi: ${rightState.rssi}, requestedHz: ${rightState.dataRate}"

                val debugState = state.debugState
                debugState.apply {

                    // Each history map becomes one series, with key as x and value as y in the
                    // map's iteration order. The chart's data is replaced wholesale and
                    // invalidate() forces a redraw.
                    requireView().findViewById<LineChart>(R.id.leftChart).also {
                        it.data = LineData(
                            LineDataSet(leftPacketFrequencyHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "<- leftPackets").colored(
                                resolvedColor = it.context.getColor(R.color.blue07)
                            ),
                            LineDataSet(leftRssiHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "<- leftRssi").colored(
                                resolvedColor = it.context.getColor(R.color.runGreen)
                            ),
                            LineDataSet(leftDBFHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "leftDBFStatuses ->").colored(
                                resolvedColor = it.context.getColor(R.color.red10)
                            ).apply {
                                // DBF statuses use the right axis so their small values are not
                                // flattened against the left axis's packet and RSSI scale.
                                axisDependency = YAxis.AxisDependency.RIGHT
                            },
                        )
                    }.invalidate()

                    // Mirrors the left chart using the right device's histories, colors and axis
                    // split.
                    requireView().findViewById<LineChart>(R.id.rightChart).also {
                        it.data = LineData(
                            LineDataSet(rightPacketFrequencyHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "<- rightPackets").colored(
                                resolvedColor = it.context.getColor(R.color.blue07)
                            ),
                            LineDataSet(rightRssiHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "<- rightRssi").colored(
                                resolvedColor = it.context.getColor(R.color.runGreen)
                            ),
                            LineDataSet(rightDBFHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "rightDBFStatuses ->").colored(
                                resolvedColor = it.context.getColor(R.color.red10)
                            ).apply {
                                axisDependency = YAxis.AxisDependency.RIGHT
                            },
                        )
                    }.invalidate()

                    // These four event-count series share the left axis; the gps series here
                    // counts events, while gpsChart below plots the GPS values themselves.
                    requireView().findViewById<LineChart>(R.id.sensorChart).also {
                        it.data = LineData(
                            LineDataSet(gpsEventCountHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "gps").colored(
                                resolvedColor = it.context.getColor(R.color.red10)
                            ),
                            LineDataSet(orientationEventHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "orientation").colored(
                                resolvedColor = it.context.getColor(R.color.orangeish)
                            ),
                            LineDataSet(accelerometerEventHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "accelerometer").colored(
                                resolvedColor = it.context.getColor(R.color.runGreen)
                            ),
                            LineDataSet(pressureEventHistory.map { Entry(it.key.toFloat(), it.value.toFloat()) }, "pressure").colored(
                                resolvedColor = it.context.getColor(R.color.blue07)
                            ),
                        )
                    }.invalidate()

                    requireView().findViewById<LineChart>(R.id.gpsChart).also { gpsChart ->
                        // GPS times are plotted relative to the first recorded event
                        val epochOffset: Double = gpsEventHistory.getOrNull(0)?.gpsProto?.time?.toDouble() ?: 0.0
                        // Subtracting the offset as Double before converting to Float keeps
                        // precision that a large epoch time would lose as a Float. Example: times
                        // 1000 and 1005 plot at x = 0 and 5. With an empty history the offset is
                        // 0.0 and every series is empty.
                        gpsChart.data = LineData(
                            LineDataSet(gpsEventHistory.map { Entry((it.gpsProto.time - epochOffset).toFloat(), it.gpsProto.altitude.toFloat()) }, "<- altitude").colored(
                                resolvedColor = gpsChart.context.getColor(R.color.blue08)
                            ),
                            LineDataSet(gpsEventHistory.map { Entry((it.gpsProto.time - epochOffset).toFloat(), it.gpsProto.speed) }, "speed ->").colored(
                                resolvedColor = gpsChart.context.getColor(R.color.red06)
                            ).apply {
                                // Speed and both accuracies share the right axis, leaving altitude
                                // alone on the left.
                                axisDependency = YAxis.AxisDependency.RIGHT
                            },
                            LineDataSet(gpsEventHistory.map { Entry((it.gpsProto.time - epochOffset).toFloat(), it.gpsProto.verticalAccuracy.toFloat()) }, "vertical accuracy ->").colored(
                                resolvedColor = gpsChart.context.getColor(R.color.orangeish)
                            ).apply {
                                axisDependency = YAxis.AxisDependency.RIGHT
                            },
                            LineDataSet(gpsEventHistory.map { Entry((it.gpsProto.time - epochOffset).toFloat(), it.gpsProto.horizontalAccuracy.toFloat()) }, "horizontal accuracy ->").colored(
                                resolvedColor = gpsChart.context.getColor(R.color.green06)
                            ).apply {
                                axisDependency = YAxis.AxisDependency.RIGHT
                            },
                        )
                    }.invalidate()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * Hides point circles and value labels, sets the line color and returns the same instance so it
 * can be chained inside LineData(...). resolvedColor must already be a color int, as from
 * getColor, not a resource id.
 */
fun LineDataSet.colored(resolvedColor: Int): LineDataSet {
    setDrawCircles(false)
    setDrawValues(false)
    color = resolvedColor
    return this
}
