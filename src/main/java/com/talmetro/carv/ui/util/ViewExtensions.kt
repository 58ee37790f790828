/*
 * Extension helpers for views, contexts, fragments, toolbars, bottom sheets and text views. They
 * cover visibility toggles, colour and drawable lookups from resources, and property delegates
 * that react only to real changes. Status bar styling all goes through one private helper, and
 * there is animated fragment replacement and readable names for bottom sheet states. The functions
 * are top-level and independent, with no shared state between them.
 */
package com.talmetro.carv.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.talmetro.carv.R

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import timber.log.Timber

/**
 * Each visibility helper writes only when the value differs. gone removes the view from layout,
 * while hide keeps its space.
 */
fun View.gone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.hide() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

fun View.show() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * Position of this view on the screen.
 */
fun View.onScreenPosition(): Point {
    val location = IntArray(2)

    // Fills index 0 with x and index 1 with y, in screen pixels.
    getLocationOnScreen(location)

    val x: Int = location[0]
    val y: Int = location[1]

    return Point(x, y)
}

fun Context.screenSize(): Point {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    // getRealSize reports the whole display, without subtracting areas used by system decoration.
    wm.defaultDisplay.getRealSize(point)
    return point
}

fun View.color(@ColorRes res: Int): Int {
    // A null theme resolves the colour resource without theme attributes.
    return ResourcesCompat.getColor(this.resources, res, null)
}

fun Context.color(@ColorRes res: Int): Int {
    return ResourcesCompat.getColor(this.resources, res, null)
}

fun Fragment.setToolbarTitle(title: String) {
    val activity = requireActivity()
    if (activity is AppCompatActivity) {
        activity.supportActionBar?.title = title
    } else {
        // The title is left unchanged in this case.
        Timber.w("Couldn't set supportActionBar title as activity isn't an AppCompatActivity")
    }
}

fun View.snackbar(text: String): Snackbar {
    // The snackbar is returned unshown, so the caller must call show().
    return Snackbar.make(this, text, Snackbar.LENGTH_SHORT)
}

fun View.lightOrDarkBlueDependingOn(bool: Boolean): Int {
    return if (bool) {
        context.getColor(R.color.blue06)
    } else {
        context.getColor(R.color.graphiteBlue100)
    }
}

fun View.greyOrBlackDependingOn(bool: Boolean): Int {
    return if (bool) {
        context.getColor(R.color.grey10)
    } else {
        context.getColor(R.color.grey07)
    }
}

fun View.radioButtonFrom(bool: Boolean): Drawable? {
    return if (bool) {
        context.getDrawable(R.drawable.ic_radio_selected)
    } else {
        context.getDrawable(R.drawable.ic_radio_unselected)
    }
}

fun View.checkboxFrom(bool: Boolean): Drawable? {
    return if (bool) {
        context.getDrawable(R.drawable.ic_checkbox_checked)
    } else {
        context.getDrawable(R.drawable.ic_checkbox_unchecked)
    }
}

/**
 * A change to a different value triggers invalidate() so the view redraws, while assigning an
 * equal value does nothing.
 */
fun <T> View.invalidatingDelegate(
    initialValue: T
): ReadWriteProperty<Any?, T> =
    comparingDelegate(initialValue) { invalidate() }

fun <T> View.comparingDelegate(
    initialValue: T,
    onChange: (newValue: T) -> Unit
): ReadWriteProperty<Any?, T> {
    // The new value is stored either way, but onChange runs only when old and new differ by
    // equals. Setting 5 and then 5 again calls it once.
    return Delegates.observable(initialValue) { _: KProperty<*>, oldValue: T, newValue: T ->
        if (oldValue != newValue) {
            onChange(newValue)
        }
    }
}

fun View.greyBg() {
    setBackgroundColor(ResourcesCompat.getColor(resources, R.color.grey02, null))
}

fun ImageView.tint(@ColorRes color: Int) {
    // color(color) resolves the resource id through View.color. SRC_ATOP paints the tint only over
    // the image's opaque pixels.
    imageTintList = ColorStateList.valueOf(color(color))
    imageTintMode = PorterDuff.Mode.SRC_ATOP
}

fun RecyclerView.removeAllItemDecoration() {
    // Index 0 is removed repeatedly because each removal shifts the rest down. An empty list skips
    // the loop.
    while (this.itemDecorationCount > 0) {
        this.removeItemDecorationAt(0)
    }
}

fun FragmentManager.replaceFragmentWithAnimation(
    fragment: Fragment,
    @IdRes container: Int,
    tag: String,
    modify: FragmentTransaction.() -> Unit = {}
) {
    val transaction = beginTransaction()
    // The first two animations run on replace; the last two run when the back stack is popped.
    transaction.setCustomAnimations(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right,
    )
    // The caller's modify runs before replace, so it can add options to the same transaction; by
    // default it does nothing.
    transaction.modify()
    transaction.replace(container, fragment)
    // Adding under tag lets Back reverse this replace using the pop animations.
    transaction.addToBackStack(tag)
    transaction.commit()
}

fun View.insetBackButton(backButtonView: View) {
    // Moves the back button down by the top system inset each time insets are dispatched, e.g. a
    // 24 px inset gives translationY 24.
    setOnApplyWindowInsetsListener { _, insets ->
        backButtonView.translationY = insets.systemWindowInsetTop.toFloat()
        insets
    }
}

fun Fragment.whiteStatusBar() {
    setStatusBarColor(R.color.white, true)
}

fun Fragment.transparentStatusBarWithDarkText() {
    setStatusBarColor(R.color.transparent, darkText = true, transparent = true)
}

fun Fragment.transparentStatusBarWithLightText() {
    setStatusBarColor(R.color.transparent, darkText = false, transparent = true)
}

fun Fragment.blue10StatusBar() {
    setStatusBarColor(R.color.blue10, darkText = false)
}

fun Fragment.grey02StatusBar() {
    setStatusBarColor(R.color.grey02, darkText = true)
}

/**
 * Does nothing when the fragment has no activity. darkText requests a light status bar with dark
 * icons, and transparent lets the layout extend under the status bar.
 */
private fun Fragment.setStatusBarColor(@ColorRes color: Int, darkText: Boolean = false, transparent: Boolean = false) {
    activity?.window?.apply {
        //  Clear translucent status bar flag.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        //  Allow drawing system bar background.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The assignment replaces all earlier flags. For example, darkText true with transparent
        // false leaves only LIGHT_STATUS_BAR, and false with false clears everything.
        decorView.systemUiVisibility = when (darkText to transparent) {
            (true to true) -> View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            (true to false) -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            (false to true) -> View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else -> 0
        }
        statusBarColor = ContextCompat.getColor(requireContext(), color)
    }
}

fun Toolbar.setColors(@ColorRes textColor: Int, @ColorRes backgroundColor: Int) {
    val color = context.getColor(textColor)
    setBackgroundColor(context.getColor(backgroundColor))
    setTitleTextColor(color)

    // The navigation icon is swapped for the chevron and tinted only when one exists and is
    // visible; a null icon skips this.
    if (navigationIcon?.isVisible == true) {
        setNavigationIcon(R.drawable.ic_chevron_left_dark)
        navigationIcon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    // The overflow icon is always replaced and tinted with the text colour, whether or not a menu
    // is shown.
    overflowIcon = ContextCompat.getDrawable(context, R.drawable.ic_menu_overflow)
    overflowIcon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

fun BottomSheetDialog.expand() {
    // Runs each time the dialog is shown, replacing any show listener set earlier.
    setOnShowListener { dialog ->
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val layoutParams = bottomSheet.layoutParams
        // The full-height sheet, together with isFitToContents false and skipCollapsed true below,
        // opens expanded and skips the collapsed state when dragged down.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isFitToContents = false
    }
}

fun TextView.setColors(vararg colors: Int) {
    // A single colour clears any gradient shader from an earlier call, because the shader would
    // otherwise override the text colour.
    if (colors.size == 1) {
        paint.shader = null
        setTextColor(colors.first())
    } else {
        // The gradient runs diagonally from (0,0) to (text width, textSize), e.g. (120, 40), with
        // colours spaced evenly because positions are null. Width is measured only now, so later
        // text changes do not resize it.
        val width = paint.measureText(text.toString())

        paint.shader = LinearGradient(
            0F,
            0F,
            width,
            textSize,
            colors,
            null,
            Shader.TileMode.REPEAT
        )
    }
}

/**
 * Turns a state constant into its name for logging; any unlisted value gives "Unknown".
 */
fun bottomSheetStateFromInt(@BottomSheetBehavior.State state: Int): String {
    return when (state) {
        BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
        BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
        BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
        BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
        BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
        BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
        else -> "Unknown"
    }
}

/**
 * For example, visibleIf(false) gives GONE and visibleIf(false, gone = false) gives INVISIBLE.
 */
fun visibleIf(shouldBeVisible: Boolean, gone: Boolean = true) =
    if (shouldBeVisible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
