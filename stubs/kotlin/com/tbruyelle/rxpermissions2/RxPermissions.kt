// Stand-in for rxpermissions' RxPermissions (library not served), written from this app's callers.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions for a fragment, through a headless child fragment and the
 * Activity Result API. Permissions already granted are not asked for again.
 */
class RxPermissions(private val fragment: Fragment) {

    private var logging = false

    fun setLogging(logging: Boolean) {
        this.logging = logging
    }

    /**
     * Emits one Permission per name, in the order given, once the user has answered, then
     * completes. Subscribe on the main thread.
     */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        val context = fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        log("requestEach ${permissions.joinToString()}, asking for ${missing.joinToString()}")
        if (missing.isEmpty()) {
            Observable.fromIterable(permissions.map { Permission(it, true) })
        } else {
            requestFragment().request(missing.toTypedArray()).flatMapObservable { results ->
                Observable.fromIterable(permissions.map { name ->
                    val granted = results[name]
                        ?: (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED)
                    Permission(
                        name,
                        granted,
                        !granted && fragment.shouldShowRequestPermissionRationale(name)
                    )
                })
            }
        }
    }

    private fun requestFragment(): RequestFragment {
        val manager = fragment.childFragmentManager
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        return RequestFragment().also {
            manager.beginTransaction().add(it, TAG).commitNow()
        }
    }

    private fun log(message: String) {
        if (logging) Log.d(TAG, message)
    }

    /** Headless fragment that holds the permission launcher and hands on its results. */
    class RequestFragment : Fragment() {

        private var pending: PublishSubject<Map<String, Boolean>>? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val subject = pending
            pending = null
            subject?.onNext(results)
            subject?.onComplete()
        }

        fun request(permissions: Array<String>): io.reactivex.Single<Map<String, Boolean>> {
            val subject = PublishSubject.create<Map<String, Boolean>>()
            pending = subject
            launcher.launch(permissions)
            return subject.firstOrError()
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
