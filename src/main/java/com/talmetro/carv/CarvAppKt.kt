/*
 * Top-level helpers: a trademark-suffixed text constant, a check that logs whether the app is
 * exempt from battery optimisation and returns that flag, and an Activity extension that logs a
 * navigation and opens a URL.
 */
@file:JvmName("CarvAppKt")

package com.talmetro.carv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import com.talmetro.carv.nfr.logging.logNavigation
import timber.log.Timber

const val SKI_IQ_TM = "Ski:IQ\u2122"

fun Context.getAndLogIsIgnoringBatteryOptimisations(): Boolean {
  val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
  val appIsIgnoringBatteryOptimizations: Boolean = powerManager.isIgnoringBatteryOptimizations(packageName)
  if (appIsIgnoringBatteryOptimizations) {
    Timber.i("Battery optimisation disabled - Nice. ")
  } else {
    Timber.w("Battery optimisation enabled, sessions may stop without warning!")
  }
  return appIsIgnoringBatteryOptimizations
}

fun Activity.startUrlActivity(url: String) {
  logNavigation("to URL $url")
  // An implicit ACTION_VIEW intent lets the system pick a handler. startActivity throws
  // ActivityNotFoundException if there is none.
  startActivity(Intent(Intent.ACTION_VIEW).also {
    it.data = Uri.parse(url)
  })
}
