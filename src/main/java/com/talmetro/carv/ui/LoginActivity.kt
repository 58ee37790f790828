/*
 * Hosts the sign-in navigation graph and shows the login store's UI actions. It ties the action
 * bar to the login nav host, with splash and landing as top-level screens. On every destination
 * change it hides the toolbar on onboarding screens. While the activity is started, it turns URL,
 * toast and snackbar actions from the store into platform calls. Activity results go to the
 * callback manager before the superclass sees them.
 */
package com.talmetro.carv.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.facebook.CallbackManager
import com.google.android.material.snackbar.Snackbar
import com.talmetro.carv.R
import com.talmetro.carv.nfr.logging.logNavigation
import com.talmetro.carv.redux.login.LoginStore
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.redux.ui.ShowToast
import com.talmetro.carv.startUrlActivity
import com.talmetro.carv.ui.components.BugReportingActivity
import com.talmetro.carv.ui.util.setColors
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.zenreria.rxredux.android.actions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.activity_login.*
import org.koin.android.ext.android.inject

class LoginActivity : BugReportingActivity() {

    /**
     * Created once per activity instance; in this class it only receives results, through
     * onActivityResult.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Resolved lazily by Koin, so the store is first fetched when onStart subscribes to its
     * actions.
     */
    private val loginStore: LoginStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        setSupportActionBar(toolbar)

        // Splash and landing count as top-level, so the action bar shows no Up arrow on them. The
        // fallback listener returns false, so Up is reported as not handled when there is nothing
        // to pop.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_splashFragment,
                R.id.nav_landingFragment
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        val navController = findNavController(R.id.nav_host_fragment_login)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Runs on every destination change, including the graph's start destination, so the
        // toolbar state is set before the user can navigate.
        navController.addOnDestinationChangedListener { _, navDestination, _ ->
            logNavigation("${navDestination.label}")
            // Onboarding screens are shown without the toolbar
            val showToolbar = when (navDestination.id) {
                R.id.nav_welcomeFragment,
                R.id.nav_loadingFragment,
                R.id.nav_landingFragment,
                R.id.nav_questionsFragment,
                R.id.nav_instructionsFragment,
                R.id.nav_splashFragment -> false
                else -> true
            }

            toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
            // fitsSystemWindows follows the toolbar state, so toolbar-less onboarding screens lay
            // out without the system window insets.
            login_activity_root.fitsSystemWindows = showToolbar
            // Colors are reapplied on each change, even when the toolbar has just been hidden.
            toolbar.setColors(R.color.black, R.color.white)
        }

        window?.setBackgroundDrawableResource(R.color.white)
    }

    override fun onStart() {
        super.onStart()
        // The AutoDispose scope ends this subscription at the matching onStop. Each restart
        // subscribes again, and actions emitted while stopped are not handled here.
        loginStore.actions(AndroidLifecycleScopeProvider.from(this)) { action ->
            when (action) {
                is OpenUrl -> startUrlActivity(action.url)
                is ShowToast -> Toast.makeText(this, action.message, action.duration).show()
                is ShowSnackbar -> {
                    val snackbar = Snackbar.make(
                        login_activity_root,
                        action.message,
                        action.duration
                    )
                    // A snackbar gets an action button only when a label is present; the listener
                    // is passed as given.
                    if(action.actionMessage!= null) {
                        snackbar.setAction(action.actionMessage, action.actionListener)
                    }
                    snackbar.show()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The superclass is consulted only when the nav controller has nothing to pop.
        return findNavController(R.id.nav_host_fragment_login).navigateUp() || super.onSupportNavigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Called before the superclass and for every request code, so the callback manager sees
        // each result unfiltered.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
