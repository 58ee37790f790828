/*
 * Boots the app under Robolectric the way a launcher would and records what it shows. It finds the
 * launcher activity by resolving a MAIN/LAUNCHER intent for the app's own package, then builds and
 * resumes it. It lets the main looper run five seconds of virtual time, prints the visible view
 * tree through the recursive dump, and renders the whole window into a PNG.
 */
package com.talmetro.carv

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Not a test: starts the app as its host does (the manifest's Application, then its launcher activity), prints the
 * screen's visible views with their texts and writes target/screenshot.png. See the README for the command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val ctx = RuntimeEnvironment.getApplication()
        // This is set before the activity is built, so any check for Bluetooth LE made during
        // start-up finds the feature present.
        shadowOf(ctx.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true) // a phone that pairs trackers
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.packageName)
        // first() throws NoSuchElementException when no activity answers the launcher intent, so
        // the run stops before printing anything.
        val info = ctx.packageManager.queryIntentActivities(main, 0).first().activityInfo
        println("Application: ${ctx.javaClass.name}; launcher activity: ${info.name}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        // setup() drives the activity through create, start, resume and visible, and the explicit
        // class on the intent makes getIntent match a real launch.
        val activity = Robolectric.buildActivity(cls, main.setClassName(ctx, info.name)).setup().get()
        // Posts delayed by up to five seconds of the paused looper's virtual clock run now, so
        // screens loaded after start-up are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val root = activity.window.decorView
        dump(root, 0)
        // The bitmap takes the decor view's laid-out size, and createBitmap throws
        // IllegalArgumentException if layout left a zero width or height.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // Passing -Dscreenshot=path overrides the default path, and a relative path resolves
        // against the working directory.
        val out = File(System.getProperty("screenshot", "target/screenshot.png"))
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot ${root.width}x${root.height}: ${out.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids that have no resource entry, such as generated ones,
        // and those views print without an @id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " @$id" else "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
