/*
 * Wraps the Instabug SDK behind InstabugDelegate and passes each call on to the static Instabug or
 * BugReporting methods. Construction sets the welcome message state and two user attributes with
 * fixed values, so later reports carry them. The submit handler logs the login store, the optional
 * app store and preference state through Timber at the moment a user submits. Both form methods
 * clear the earlier tags before adding new ones, so tags do not carry over between forms.
 */
package com.talmetro.carv.nfr

import android.net.Uri
import com.instabug.bug.BugReporting
import com.instabug.library.Instabug
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.login.LoginStore
import java.io.File
import timber.log.Timber

/**
 * Instabug wrapper
 */
class InstabugReporter(enableWelcome: Boolean = true) : InstabugDelegate {
    init {
        setWelcomeMessage(enableWelcome)
        setInstabugAttribute("AppGitHash", "8962ef9")
        setInstabugAttribute("EngineGitHash", "ca8215f")
    }

    override fun attachPanicsToInstabug(databaseDir: String?) {
        // The attachment is always named panics.txt. With a null directory, File uses the bare
        // file name, which is a relative path.
        val fileUri = Uri.fromFile(File(databaseDir, "panics.txt"))
        addFileAttachment(fileUri, "panics.txt")
    }

    override fun addFileAttachment(uri: Uri, filenameWithExtension: String) {
        Instabug.addFileAttachment(uri, filenameWithExtension)
    }

    override fun identifyUser(name: String, email: String) {
        Timber.i("Setting users name and email in Instabug")
        Instabug.identifyUser(name, email)
    }

    override fun setInstabugAttribute(pref: String, newValue: String) {
        Instabug.setUserAttribute(pref, newValue)
    }

    override fun setWelcomeMessage(enable: Boolean) {
        // True makes the welcome message LIVE, and false makes it DISABLED.
        if (enable) {
            Instabug.setWelcomeMessageState(WelcomeMessage.State.LIVE)
        } else {
            Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
        }
    }

    override fun printStateOnBugReportSubmission(loginStore: LoginStore, appStore: AppStore?, prefs: AppPreferences) {
        // This only registers the handler. The captured stores are read when a report is
        // submitted, which may be long after this call.
        Instabug.onReportSubmitHandler {
            // Hopefully these are non-descructive if destroyed
            try {
                Timber.w("User submitted a bug! App State below. ")
                Timber.d(loginStore.currentViewState().debuggingOutput())
                // The app store may be null. When it is present, its state is logged at verbose
                // level, below the debug level used for the other outputs.
                appStore?.let { Timber.v(it.currentViewState().debuggingOutput()) }
                Timber.d(prefs.importantToString())
            } catch (e: Throwable) {
                Timber.w("Couldn't log app state, maybe the store was destroyed? $e")
            }
        }
    }

    override fun showBugReportingForm(vararg tags: String) {
        addTags(*tags)
        // Report type 0: bug
        BugReporting.show(0)
    }

    override fun showFeedbackForm(vararg tags: String) {
        addTags(*tags)
        // Report type 1: feedback
        BugReporting.show(1)
    }

    override fun show() {
        Instabug.show()
    }

    override fun logUserEvent(event: String) {
        Instabug.logUserEvent(event)
    }

    private fun addTags(vararg tags: String) {
        // Resetting first replaces tags rather than adding to them. Calling it with no tags leaves
        // none set.
        Instabug.resetTags()
        Instabug.addTags(*tags)
    }
}
