/*
 * Requests the Bluetooth and location runtime permissions a fragment needs and explains denials in
 * dialogs. permissionRequest asks for all four permissions through RxPermissions. A denial opens
 * one of two dialogs. After a normal denial, a rationale dialog's positive button re-runs the
 * whole request. After a permanent denial, a dialog's positive button opens the app's system
 * settings. The returned Observable emits one Boolean after every result has arrived.
 */
package com.talmetro.carv.device.phone.gps

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talmetro.carv.R
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

import timber.log.Timber

/**
 * Android 8.0 (API 26) gate for the Location accuracy getters used by the mapper.
 */
fun is26OrAbove() = Build.VERSION.SDK_INT >= 26

private fun Context.hasPermission(permission: String) =
  ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Requires both the fine and the coarse grant; lastKnownGps accepts either one.
 */
fun Context.hasLocationPermissions() =
  hasPermission(permission.ACCESS_FINE_LOCATION) && hasPermission(permission.ACCESS_COARSE_LOCATION)

/**
 * Requests the permission we need to work. Requests them again after a rationale is shown as necessary
 *
 * True will be emitted if permissions are now approved
 */
fun permissionRequest(fragment: Fragment): Observable<Boolean> {
  val rxPermissions = RxPermissions(fragment).also {
    it.setLogging(true)
  }

  // requireContext and viewLifecycleOwner throw unless the fragment is attached and its view
  // exists, so call this only after the view is created.
  return doPermissionRequest(rxPermissions, fragment.requireContext(), fragment.viewLifecycleOwner)
}

/**
 * requestEach emits one Permission per name. reduce ANDs the granted flags, starting from true, so
 * the single value is true only when all four are granted. For example, Bluetooth granted but fine
 * location denied gives false.
 */
private fun doPermissionRequest(
  rxPermissions: RxPermissions,
  ctx: Context,
  lifecycleOwner: LifecycleOwner
): Observable<Boolean> = rxPermissions
  .requestEach(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN, permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
  .doOnNext {
    if (!it.granted) {
      if (it.shouldShowRequestPermissionRationale) {
        // The user DIDN'T click on "never ask again"
        val rationale = when (it.name) {
          // Only the four requested names are mapped; any other name throws IllegalStateException
          // inside doOnNext, which errors the stream.
          permission.BLUETOOTH -> R.string.permission_bluetooth_rationale
          permission.BLUETOOTH_ADMIN -> R.string.permission_bluetooth_rationale
          permission.ACCESS_COARSE_LOCATION -> R.string.permission_location_rationale
          permission.ACCESS_FINE_LOCATION -> R.string.permission_location_rationale
          else -> throw IllegalStateException()
        }
        Timber.i("${it.name} permission should show rationale ${ctx.getString(rationale)}")
        permissionDialog(ctx, lifecycleOwner, rationale) {
          // Re-requests all four permissions in a new subscription. Its Boolean is discarded, so
          // the outer Observable's result does not reflect the retry.
          doPermissionRequest(rxPermissions, ctx, lifecycleOwner).subscribe()
        }
      } else {
        // The user DID click on "never ask again"
        val errorMessage = when (it.name) {
          permission.ACCESS_FINE_LOCATION -> R.string.permission_denied_location_coarse
          permission.BLUETOOTH -> R.string.permission_denied_bluetooth
          permission.BLUETOOTH_ADMIN -> R.string.permission_denied_bluetooth
          permission.ACCESS_COARSE_LOCATION -> R.string.permission_denied_location_coarse
          else -> throw IllegalStateException()
        }
        Timber.i("${it.name} permission denied. Should never ask again. ${ctx.getString(errorMessage)} ")
        permissionDialog(
          ctx,
          lifecycleOwner,
          errorMessage,
          R.string.permission_denied,
          R.string.go_to_settings,
          R.string.ok
        ) {
          // For a permanent denial, the only action offered is sending the user to settings.
          openSettings(ctx)
        }
      }
    }
  }
  .map { PermissionResult(it) }
  .reduce(true) { a, b -> a && b.permission.granted }
  .toObservable()

/**
 * Builds and shows a dialog. Only the positive button runs dialogCallback; the negative button
 * just logs.
 */
private fun permissionDialog(
  ctx: Context,
  owner: LifecycleOwner,
  @StringRes messageRes: Int,
  @StringRes titleRes: Int = R.string.permission_error,
  @StringRes posBtnRes: Int = R.string.fix,
  @StringRes negBtnRes: Int = R.string.cancel,
  dialogCallback: (dialog: MaterialDialog) -> Unit = {}
): Unit = MaterialDialog(ctx).run {
  title(titleRes)
  message(messageRes)
  // Ties the dialog to the owner's lifecycle, so it is dismissed when that owner is destroyed.
  lifecycleOwner(owner)
  positiveButton(posBtnRes) {
    Timber.d( "Permission dialog positive button pressed")
    dialogCallback(this)
  }
  negativeButton(negBtnRes) {
    Timber.d( "Permission dialog negative button pressed")
  }
  show()
}

private fun openSettings(context: Context) {
  val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
  // The package URI makes the settings screen open on this app's details rather than a generic
  // list.
  val uri = Uri.fromParts("package", context.packageName, null)
  settings.data = uri
  ContextCompat.startActivity(context, settings, null)
}
