/*
 * An RxJava filter that lets through only the RefreshMenu calibration event.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import io.reactivex.functions.Predicate

object IsRefreshMenu : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is CalibrationFragmentEvent.RefreshMenu
    }
}
