/*
 * Declares the operations the app uses for Instabug bug reporting and feedback: user identity and
 * attributes, file attachments, event logging and showing report forms.
 */
package com.talmetro.carv.nfr

import android.net.Uri
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.login.LoginStore

interface InstabugDelegate {

    fun attachPanicsToInstabug(databaseDir: String?)

    fun identifyUser(name:String, email:String)

    fun setInstabugAttribute(pref: String, newValue: String)

    /**
     * appStore defaults to null here, so callers may omit it; implementations inherit this
     * default.
     */
    fun printStateOnBugReportSubmission(loginStore: LoginStore, appStore: AppStore? = null, prefs: AppPreferences)

    fun setWelcomeMessage(enable: Boolean)

    fun show()

    fun addFileAttachment(uri: Uri, filenameWithExtension: String)

    fun logUserEvent(event: String)

    fun showFeedbackForm(vararg tags: String)

    fun showBugReportingForm(vararg tags: String)
}
