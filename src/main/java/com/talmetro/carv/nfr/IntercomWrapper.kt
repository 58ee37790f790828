/*
 * Passes each IntercomDelegate call on to the Intercom client given at construction. Registering
 * builds a Registration from the user id and email before identifying the user. Logout and event
 * logging go straight to the client, and neither method here uses app.
 */
package com.talmetro.carv.nfr

import android.app.Application
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import timber.log.Timber

class IntercomWrapper(
    val app: Application,
    val client: Intercom
) : IntercomDelegate {

    override fun register(id: String, email: String) {
        // Both the id and the email are set on the same Registration, so a single register call
        // identifies the user by both.
        val registration = Registration.create().withUserId(id).withEmail(email)
        Timber.i("Setting user details (registering) in Intercom")
        client.registerIdentifiedUser(registration)
    }

    override fun logout() {
        Timber.i("Logging out of Intercom")
        client.logout()
    }

    override fun setBleUnsupported() {
        // This path only ever writes false to the Ble_Supported attribute, and nothing here sets
        // it back to true.
        client.updateUser(UserAttributes.Builder().withCustomAttribute("Ble_Supported", false).build())
    }

    override fun displayMessenger() {
        client.displayMessenger()
    }

    override fun displayHelpCenter() {
        client.displayHelpCenter()
    }

    override fun sendEvent(eventName: String) {
        client.logEvent(eventName)
    }
}
