/*
 * Stateless top-level helpers used across the app for device and time info, unit and number
 * conversion, navigation, layout and logging. Each getter recomputes its value on every read from
 * the clock, time zone rules or system display metrics, so results follow the system at call time
 * rather than being cached.
 */
package com.talmetro.carv.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.geo.Coordinate
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.zenreria.rxredux.core.Dispatcher
import com.talmetro.carv.proto.data.Coordinate as CarvCoordinate

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Date

import kotlin.math.PI

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

import timber.log.Timber

fun deviceInfo() = SessionConfig.PhoneInfo(
    Build.MANUFACTURER,
    Build.MODEL,
    Build.VERSION.RELEASE + "(${Build.VERSION.SDK_INT})",
    Build.SUPPORTED_ABIS.joinToString()
)

val seconds: Double
    get() = System.currentTimeMillis() / 1000.0

fun getDate() = Date()

/**
 * Uses the offset in effect right now, so the value changes across daylight-saving transitions.
 */
val defaultZoneOffsetSeconds: Int
    get() = ZoneId.systemDefault().rules.getOffset(Instant.now()).totalSeconds

/**
 * Measures the Bundle by writing it into a pooled Parcel; the parcel is recycled only after
 * marshall has copied its bytes out.
 */
fun Bundle.sizeBytes(): Int {
    val parcel = Parcel.obtain()
    parcel.writeValue(this)
    val bytes = parcel.marshall()
    parcel.recycle()
    return bytes.size
}

/**
 * Navigates only when the current destination's id equals from; a null or different destination is
 * logged as an error and no navigation happens.
 */
fun NavController.navigateSafely(
        from: Int,
        to: NavDirections
) {
    val currentDestination = currentDestination
    if (currentDestination != null && currentDestination.id == (from)
    )
        navigate(to)
    else Timber.e("Tried to nav from a destination which wasn't expected: ${currentDestination?.label}")
}

/**
 * Rounds half-up to decimalLength places, then returns the integer part and the fraction digits as
 * an Int, e.g. 2.46 with the default length becomes 2.5, giving (2, 5).
 */
fun Double.parts(decimalLength: Int = 1): Pair<Int, Int> {
    val bigDecimal = BigDecimal(this).setScale(decimalLength, RoundingMode.HALF_UP)
    val integerPart = bigDecimal.toInt()
    val fraction =
        bigDecimal.subtract(BigDecimal(integerPart)).round(MathContext(decimalLength, RoundingMode.HALF_UP))
    return (integerPart to fraction.toPlainString().substringAfter(".").toInt())
        .also { Timber.v("Split $bigDecimal into parts ${it.first} and ${it.second}") }
}

fun Double.formatPlaces(places: Int = 9) = String.format("%.${places}f", this)

fun <T> Collection<T>.mapToString() = map { it.toString() }

inline fun <T> whenSide(
        side: Side?,
        l: T?,
        r: T?
) = when (side) {
    Side.Left -> l
    Side.Right -> r
    else -> null
}

fun <T> logTime(
        action: String,
        function: () -> T
): T {
    val start = System.nanoTime()
    val res = function()
    Timber.v("Took ${(System.nanoTime() - start) / 1_000_000.0} ms to $action on thread ${Thread.currentThread().name}")
    return res
}

fun isDebug() = false

/**
 * Scales by the system display density and truncates, e.g. 3 at density 2.625 gives 7.875 and then
 * 7.
 */
val Int.dp2px: Int
    get() {
        val scale = Resources.getSystem().displayMetrics.density
        return (this * scale).toInt()
    }

val Float.sp2px: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this, Resources.getSystem().displayMetrics
        )
    }

val Int.px2dp: Int
    get() {
        val scale = Resources.getSystem().displayMetrics.density
        return (this / scale).toInt()
    }

fun colorList(
        vararg v: String
) = v.map { Color.parseColor(it) }

fun todo(what: String = "") {
    Dispatcher.dispatch(ShowSnackbar("Not yet implemented: $what"))
}

/**
 * Clones the layout's current constraints first, so only the changes made in modify differ when
 * the set is applied back.
 */
fun ConstraintLayout.modifyConstraints(modify: (ConstraintSet.() -> Unit)) {
    val cS = ConstraintSet()
    cS.clone(this)
    cS.modify()
    cS.applyTo(this)
}

fun CarvCoordinate.toGeoCoord() = Coordinate(longitude, latitude)

/**
 * Runs block only when both values are non-null; otherwise returns null without calling it.
 */
inline fun <T1, T2, R> whenNotNull(
        p1: T1?,
        p2: T2?,
        block: (T1, T2) -> R
): R? = when {
    p1 != null && p2 != null -> block(p1, p2)
    else -> null
}

fun Int.degreesToRadians() = this * (PI / 180.0)

fun lazyPaint(function: Paint.() -> Unit) = lazy { Paint().apply { function() } }
