/*
 * Implements IntercomDelegate with empty bodies, so callers can hold the interface even when no
 * Intercom action should happen.
 */
package com.talmetro.carv.nfr

class IntercomDelegateNoop() : IntercomDelegate {
    override fun register(id: String, email: String) {
    }

    override fun logout() {
    }

    override fun setBleUnsupported() {
    }

    override fun displayMessenger() {
    }

    override fun displayHelpCenter() {
    }

    override fun sendEvent(eventName: String) {
    }
}
