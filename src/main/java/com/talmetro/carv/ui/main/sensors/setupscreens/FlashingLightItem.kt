/*
 * A Groupie list row that shows a tracker vector drawing tinted in one color and, once play is
 * tapped, makes it blink according to a FlashTiming pattern. bind sets the label and tint, hides
 * the play button for Solid timing, and makes the button switch between starting an Rx timer
 * stream and disposing it. Each Boolean the stream emits goes through toggleFlash to colorTracker,
 * which repaints the drawing's "carv_logo" group. Subscriptions are gathered in
 * compositeDisposable, which bind creates and unbind disposes, so bind has to run before unbind.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.main.sensors.setupscreens.TrackerLightFragment.FlashTiming
import com.talmetro.carv.ui.util.color
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.utils.dp2px
import com.sdsmdg.harjot.vectormaster.VectorMasterView
import com.sdsmdg.harjot.vectormaster.models.GroupModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class FlashingLightItem(
    val text: String,
    val flashColor: Int,
    val flashes: FlashTiming
) : Item() {
    /**
     * Flips on each click to choose between starting and pausing; unbind resets it to false.
     */
    var playing = false
    lateinit var compositeDisposable:CompositeDisposable
    /**
     * The running flash subscription. It is disposed on pause and is also held in
     * compositeDisposable, so unbind stops it too.
     */
    var flashDisposable: Disposable? = null

    init {
        // Adds 24dp of inset on the left and right, and none on the top or bottom.
        inset(24.dp2px, 0, 24.dp2px, 0)
    }
    override fun getLayout() = R.layout.item_tracker_flashes
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Created fresh on each bind because a disposed CompositeDisposable would immediately
        // dispose anything added to it after unbind.
        compositeDisposable = CompositeDisposable()
        val root = viewHolder.itemView
        root.findViewById<TextView>(R.id.textView).text = text
        val color = root.color(flashColor)
        colorTracker(root, color)
        // Solid timing has nothing to animate, so the play button is hidden.
        root.findViewById<ImageView>(R.id.play_button).visibility = if (flashes is FlashTiming.Solid) View.GONE else View.VISIBLE
        root.findViewById<ImageView>(R.id.play_button).setOnSingleClickListener {
            if (playing){
                Timber.v("Clicked pause flashes for $text")
                playing = !playing
                root.findViewById<ImageView>(R.id.play_button).setImageResource(R.drawable.ic_playbuttondark)
                if(flashDisposable != null){
                    flashDisposable?.dispose()
                }
                // A flash may have left the drawing gray, so pausing restores the full color.
                colorTracker(root, color)
            } else {
                Timber.v("Clicked play flashes for $text")
                playing = !playing
                root.findViewById<ImageView>(R.id.play_button).setImageResource(R.drawable.ic_pause)
                if(flashes is FlashTiming.FlashPauseRepeat){
                    val localFlashes = flashes
                    // startWith(0) starts the first burst at once, and every pausedMs a new burst
                    // replaces any unfinished one through switchMap. A burst emits true flashes
                    // times, one every periodBetweenLedOn, and share lets the delayed copy emit
                    // false ledOnDuration after each true. With 3 flashes, a 200ms period and 50ms
                    // on, the light turns on at 200, 400 and 600ms and off at 250, 450 and 650ms.
                    val ledOnTimer = Observable.interval(localFlashes.pausedMs.toLong(), TimeUnit.MILLISECONDS)
                        .startWith(0L)
                        .switchMap { _ ->
                            val singleRep = Observable.interval(localFlashes.periodBetweenLedOn.toLong(), TimeUnit.MILLISECONDS)
                                .take(localFlashes.flashes.toLong())
                                .map { true }
                                .share()
                            singleRep.mergeWith(singleRep.delay(flashes.ledOnDuration.toLong(), TimeUnit.MILLISECONDS)
                                .map { false })
                        }
                   // startWith(false) shows the light off as soon as play is tapped, before the
                   // first interval tick.
                   flashDisposable = ledOnTimer.observeOn(AndroidSchedulers.mainThread())
                        .startWith(false)
                        .subscribe { toggleFlash(root, it, color) }.addTo(compositeDisposable)
                }else{
                    when (flashes) {
                        is FlashTiming.FlashEvery -> {
                            // The light turns on every periodBetweenLedOn and off ledOnDuration
                            // later. With 1000ms and 100ms, it is on at 1000ms, off at 1100ms and
                            // on again at 2000ms.
                            val ledOnTimer = Observable.interval(flashes.periodBetweenLedOn.toLong(), TimeUnit.MILLISECONDS)
                                .map { true }
                                .share()
                            flashDisposable = ledOnTimer.mergeWith(ledOnTimer.delay(flashes.ledOnDuration.toLong(), TimeUnit.MILLISECONDS)
                                .map { false }).observeOn(AndroidSchedulers.mainThread())
                                .startWith(false)
                                .subscribe { toggleFlash(root, it, color) }.addTo(compositeDisposable)


                        }
                        else -> {
                            // No flashing: only the initial "off" state is shown
                            flashDisposable = Observable.never<Boolean>().observeOn(AndroidSchedulers.mainThread())
                                .startWith(false)
                                .subscribe { toggleFlash(root, it, color) }.addTo(compositeDisposable)
                        }
                    }
                }
            }

        }
    }

    /**
     * Resets the icon and stops every stream, so a recycled view is not repainted by this item.
     */
    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        playing = false
        viewHolder.itemView.findViewById<ImageView>(R.id.play_button).setImageResource(R.drawable.ic_playbuttondark)
        compositeDisposable.dispose()
    }

    /**
     * A null value leaves the colors unchanged.
     */
    private fun toggleFlash(root:View, ledOn: Boolean?, color:Int) {
        if(ledOn == true){
            colorTracker(root, color)
        }else if(ledOn == false){
            colorTracker(root, Color.DKGRAY)
        }
    }

    /**
     * Any two FlashingLightItems count as the same item. Content is compared only by text, so a
     * change in color or timing alone counts as unchanged.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is FlashingLightItem
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = other is FlashingLightItem && other.text == this.text

    private fun colorTracker(view:View, color:Int)  {
            // Only the "carv_logo" group is tinted. If it is missing, nothing is recolored, but
            // the view is still invalidated.
            val group = view.findViewById<VectorMasterView>(R.id.tracker).getGroupModelByName("carv_logo")
        if (group != null) {
            setColorRecursively(group, color)
        }
        view.findViewById<VectorMasterView>(R.id.tracker).invalidate()
    }

    /**
     * Works depth first, setting the fill of every path in all nested groups.
     */
    private fun setColorRecursively(group:GroupModel, color: Int){
        group.groupModels.forEach {
            setColorRecursively(it, color)
        }
        group.pathModels.forEach {
            it.fillColor = color
        }
    }
}
