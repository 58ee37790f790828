/*
 * Defines the Intercom operations that the app calls. EVENT_SESSION_COMPLETE is an event name
 * meant for sendEvent.
 */
package com.talmetro.carv.nfr

interface IntercomDelegate {
    companion object {
        const val EVENT_SESSION_COMPLETE = "completed_session"
    }

    fun register(id: String, email: String)
    fun logout()
    fun setBleUnsupported()
    fun displayMessenger()
    fun displayHelpCenter()
    fun sendEvent(eventName: String)
}
