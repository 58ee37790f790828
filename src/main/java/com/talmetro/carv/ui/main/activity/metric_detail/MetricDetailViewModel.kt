/*
 * Builds the data for a metric detail screen when constructed, choosing between the sample
 * activity and the user's own metric, target and history. Properties are set in declaration order,
 * and later ones depend on earlier ones: `format` comes from `metric`, and the chart entries use
 * `format` and `dateFormatter`. Progress rows become dated chart entries, of which the 50 most
 * recent are kept. The change between the first and last kept values is formatted with a sign. The
 * `shouldShow*` methods only read this precomputed state.
 */
package com.talmetro.carv.ui.main.activity.metric_detail

import androidx.lifecycle.ViewModel
import com.talmetro.carv.engine.ktx.formatStr
import com.talmetro.carv.engine.ktx.sampleRecentMetric
import com.talmetro.carv.engine.ktx.sampleTargetMetric
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.ui.Progress
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.rust.ProgressInfo
import com.talmetro.carv.rust.User
import com.talmetro.carv.ui.main.activity.metric_detail.list.ProgressLineChartItem
import com.talmetro.carv.utils.defaultZoneOffsetSeconds
import com.talmetro.carv.utils.degreesToRadians
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale
import kotlin.math.max

class MetricDetailViewModel(
    val store: AppStore,
    val user: User,
    val metricType: MetricType,
    val config: MetricDetailFragment.Config,
    val formatter: Formatter
) : ViewModel() {

    val dateFormatter = DateTimeFormatter.ofPattern("dd MMM")

    val metricInfo by lazy { App.getMetric(metricType) }
    val bodytext = metricInfo.longDesc

    val userIsMember = store.profileState.isMember()
    private val isSampleActivity = store.activityState.viewingSampleActivity

    val metric = when {
        isSampleActivity -> metricType.sampleRecentMetric()
        else -> user.getRecentMetric(metricType)
    }

    /**
     * With no recent metric, values are formatted as percentages.
     */
    val format = metric?.value?.quantity ?: Metric.Quantity.PERCENTAGE

    val target = if (isSampleActivity) metricType.sampleTargetMetric() else {
        // Non-members get no target unless viewing the sample activity.
        if (userIsMember) user.getMetricTarget(metricType, defaultZoneOffsetSeconds) else null
    }

    val metricProgressInfo by lazy { ProgressInfo.metric(metricType) }
    val maxMetric = user.getMaxMetric(metricType)
    /**
     * The chart top sits just above the progress info's max unless the user's best is higher. For
     * example, a max of 0.8 and a best of 0.5 give 0.81, and no max gives 1.01.
     */
    val progressChartMaxY = max(
        maxMetric?.value?.value ?: 0.0, (metricProgressInfo.max?.value ?: 1.0) + 0.01
    ).toFloat()

    val yGranularity = when (metricType) {
        // Edge angle axes step in thirds of 90 degrees, which is 30 degrees or about 0.524
        // radians.
        MetricType.EDGE_ANGLE, MetricType.MAX_EDGE_ANGLE -> 90.degreesToRadians().toFloat() / 3.0f
        else -> 0.2f
    }

    val progress =  user.metricProgress(metricType)
    /**
     * Rows whose item is null or whose date is invalid are dropped before sorting.
     */
    val entries = (0..progress.rows()).mapNotNull {
        progress.itemFor(it)
    }.filter { it.hasValidDate() }.map {
        val date = it.toLocalDate()
        ProgressLineChartItem.ProgressGraphEntry(
            date,
            date.format(dateFormatter).uppercase(Locale.getDefault()),
            it.value,
            formatter.format(Metric(it.value, format))
        )
    }.sortedBy { it.date }.takeLast(50)

    val dateOfFirstProgressItem = entries.firstOrNull()?.date?.format(dateFormatter) ?: "--"
    val mostRecentScoreDate = entries.lastOrNull()?.date?.format(dateFormatter)
        ?: if (isSampleActivity) "10 March 2020" else "--"

    /**
     * Values 0.4, 0.55 and 0.7 give 0.3, shown with a plus sign. A change of zero also gets a plus
     * sign.
     */
    val calculatedProgress = entries.map { it.value }.calculateProgress().let {
        val progressStr = formatter.formatStr(it, format)
        if (it >= 0) "+$progressStr" else "$progressStr"
    }

    fun shouldShowProgressGraphs(): Boolean {
        // `&&` binds tighter than `||`, so a sample activity ignores config and membership. The
        // turn comparison types are still excluded.
        return (isSampleActivity || config.shouldShowProgressGraph && userIsMember) &&
                (metricType != MetricType.TURN_COMPARISON_EDGING && metricType != MetricType.TURN_COMPARISON_PRESSURE)
    }

    fun shouldShowProgressLineChart(): Boolean {
        // This counts raw rows, not the filtered entries.
        return progress.rows() > 2
    }

    // Logs how long each flow lookup takes
    val relatedFlows = metricInfo.associatedFlows.mapNotNull {
        val start = System.nanoTime()
        val flow = user.getFlow(it)
        Timber.v("Took " + (System.nanoTime() - start) / 1E06 + " ms to get flow on thread " + Thread.currentThread().name)
        flow
    }

    fun shouldShowRelatedFlows(): Boolean {
        return relatedFlows.isNotEmpty()
    }

    companion object {
        /**
         * `LocalDate.of` throws on an impossible date such as month 13, and that case returns
         * false.
         */
        fun Progress.hasValidDate(): Boolean =
            runCatching { toLocalDate() }.getOrNull() != null

        fun Progress.toLocalDate(): LocalDate =
            LocalDate.of(year, month, day)

        /**
         * Lists with fewer than two values give 0.0.
         */
        fun List<Double>.calculateProgress(): Double =
            if (size >= 2) get(size - 1) - get(0) else 0.0
    }
}
