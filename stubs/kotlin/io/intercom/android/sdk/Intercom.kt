// Plain stand-in for the Intercom SDK (a support chat backed by Intercom's servers, which can't be had here): it keeps
// what the app hands it (the registered user, attributes, events) and opens no messenger.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    var registration: Registration? = null
        private set
    val attributes = mutableMapOf<String, Any?>()
    val events = mutableListOf<String>()

    fun registerIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun updateUser(userAttributes: UserAttributes) {
        attributes.putAll(userAttributes.customAttributes)
    }

    fun logEvent(eventName: String) {
        events.add(eventName)
    }

    fun logout() {
        registration = null
        attributes.clear()
    }

    fun displayMessenger() {}

    fun displayHelpCenter() {}

    companion object {
        private var instance: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            if (instance == null) instance = Intercom()
        }

        @JvmStatic
        fun client(): Intercom = instance ?: throw IllegalStateException("Intercom is not initialized")
    }
}
