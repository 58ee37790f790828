/*
 * Shows one activity day as a card in a Groupie list. bind fills three metric cells, the place,
 * date, run count and an IQ chip from the Activity, while mapBind draws the activity's polylines
 * on the card's map and fits the camera to their bounds. The polylines and bounds are computed
 * lazily on first use and reused on every later bind of the same item. Taps on the card, its
 * MapView and the rendered map all go to the one callback set through clicks, and unbind sets the
 * card and MapView click listeners to null.
 */
package com.talmetro.carv.ui.main.activity.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.map.MapHolder
import com.talmetro.carv.ui.components.map.MapItem
import com.talmetro.carv.ui.components.map.toBounds
import com.talmetro.carv.ui.components.map.toLineOption
import com.talmetro.carv.ui.components.view.InfoChip
import com.talmetro.carv.ui.components.view.InfoChipConfig
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.Item
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class DayCardItem(private val context: Context, private val activity: Activity) : MapItem(), KoinComponent {

    private val formatter: Formatter by inject()

    /**
     * Built once on first access with the blue06 colour from the item's context, so rebinding the
     * same item does not recompute the lines.
     */
    private val path: List<PolylineOptions> by lazy { activity.toLineOption(context.getColor(R.color.blue06)) }

    /**
     * Null when the activity has no bounds; mapBind then leaves the camera where it is.
     */
    private val latLngBounds: LatLngBounds? by lazy { activity.toBounds() }

    /**
     * Starts as a no-op lambda, so taps before clicks is called do nothing instead of failing.
     */
    private var clicked: ((activity: Activity) -> Unit)? = { _ -> }

    /**
     * The id comes from the day's hashCode; every item whose day is null gets id 0.
     */
    override fun getId(): Long = activity.day?.hashCode()?.toLong() ?: 0L

    override fun bind(viewHolder: MapHolder, position: Int) {
        super.bind(viewHolder, position)

        with(viewHolder.itemView) {
            with(findViewById<View>(R.id.metrics_view)) {
                findViewById<View>(R.id.left_cell).findViewById<TextView>(R.id.label_view).text =
                    context.getString(R.string.distance)
                findViewById<View>(R.id.left_cell).findViewById<TextView>(R.id.value_view).text =
                    formatter.formatWithDefault(activity.distance?.metric)
                findViewById<View>(R.id.middle_cell).findViewById<TextView>(R.id.label_view).text =
                    context.getString(R.string.descent)
                findViewById<View>(R.id.middle_cell).findViewById<TextView>(R.id.value_view).text =
                    formatter.formatWithDefault(activity.descent?.metric)
                findViewById<View>(R.id.right_cell).findViewById<TextView>(R.id.label_view).text =
                    context.getString(R.string.max_speed)
                findViewById<View>(R.id.right_cell).findViewById<TextView>(R.id.value_view).text =
                    formatter.formatWithDefault(activity.maxSpeed?.metric)
            }
            findViewById<TextView>(R.id.locationView).text = activity.place
            findViewById<TextView>(R.id.dateView).text =
                String.format(activity.date, DateTimeFormatter.ofPattern("dd MMMM"))
            findViewById<TextView>(R.id.runsView).text =
                context.getString(R.string.no_of_runs, activity.noOfRuns)
            findViewById<InfoChip>(R.id.info_chip).apply {
                // A null iq counts as 0.0, so the chip is hidden unless the value is strictly
                // positive; it is still configured either way.
                visibility = if ((activity.iq?.value ?: 0.0) > 0.0) View.VISIBLE else View.GONE
            }.configureFrom(
                InfoChipConfig(
                    "Ski:IQ™",
                    activity.iq.formatWithDefault(formatter)
                )
            )
            findViewById<MapView>(R.id.mapView).setOnSingleClickListener {
                clicked?.invoke(activity)
            }
            setOnSingleClickListener { clicked?.invoke(activity) }
        }
    }

    override fun mapBind(mapView: MapView, map: GoogleMap, position: Int) {
        // Taps on the map surface go to the same callback as taps on the card.
        map.setOnMapClickListener { clicked?.invoke(activity) }

        path.forEach { map.addPolyline(it) }
        map.uiSettings.setAllGesturesEnabled(true)
        map.uiSettings.isMapToolbarEnabled = false
        // Padding 0 fits the route exactly to the map edges; with no bounds, only a warning is
        // logged.
        latLngBounds?.also { map.moveCamera(CameraUpdateFactory.newLatLngBounds(it, 0)) } ?: run {
            Timber.w("No lat lng bounds to zoom to")
        }

        map.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    override fun unbind(viewHolder: MapHolder) {
        // The superclass unbind runs first, before this item's listeners are cleared.
        super.unbind(viewHolder)
        with (viewHolder.itemView) {
            findViewById<MapView>(R.id.mapView).setOnClickListener(null)
            setOnClickListener(null)
        }
    }

    override fun map(rootView: View): MapView = rootView.findViewById(R.id.mapView)

    /**
     * Returns this item, so the callback can be set in the same expression that creates the item.
     */
    fun clicks(callback: (activity: Activity) -> Unit) = apply {
        clicked = callback
    }

    override fun getLayout(): Int = R.layout.item_day_card

    /**
     * Two items count as the same entry when their activity days are equal, whatever their other
     * fields.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is DayCardItem && other.activity.day == activity.day

    /**
     * Only place, distance, descent, max speed and run count are compared, so a change only in
     * date, IQ or route is treated as unchanged content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        when (other) {
            is DayCardItem ->
                other.activity.place == activity.place &&
                    other.activity.distance == activity.distance &&
                    other.activity.descent == activity.descent &&
                    other.activity.maxSpeed == activity.maxSpeed &&
                    other.activity.noOfRuns == activity.noOfRuns
            else -> false
        }
}
