/*
 * Implements InstabugDelegate with empty bodies, so every call returns at once without effect. It
 * can be used wherever a delegate is required but nothing should be reported, and callers need no
 * null checks or branches.
 */
package com.talmetro.carv.nfr

import android.net.Uri
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.login.LoginStore

class InstabugDelegateNoop : InstabugDelegate {
    override fun attachPanicsToInstabug(databaseDir: String?) {}
    override fun identifyUser(name: String, email: String) {}
    override fun setInstabugAttribute(pref: String, newValue: String) {}
    /**
     * The default for appStore is not repeated, because Kotlin overrides may not redeclare default
     * values; calls through this class still get null from the interface.
     */
    override fun printStateOnBugReportSubmission(loginStore: LoginStore, appStore: AppStore?, prefs: AppPreferences) {}
    override fun setWelcomeMessage(enable: Boolean) {}
    override fun show() {}
    override fun addFileAttachment(uri: Uri, filenameWithExtension: String) {}
    override fun logUserEvent(event: String) {}
    /**
     * Any number of tags, including none, is accepted and ignored.
     */
    override fun showFeedbackForm(vararg tags: String) {}
    override fun showBugReportingForm(vararg tags: String) {}
}
