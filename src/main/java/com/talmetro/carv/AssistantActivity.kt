/*
 * Routes an assistant or voice intent by login state. When the native App reports a user, it
 * passes the intent to the deep-link handler with the session AppStore, opens MainActivity and
 * finishes. Otherwise it opens LoginActivity and finishes without handling the intent. Intents
 * delivered later to a running instance only go to the deep-link handler.
 */
package com.talmetro.carv

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talmetro.carv.navigation.handleDeeplinkIntent
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import timber.log.Timber

class AssistantActivity : AppCompatActivity() {
  private val app: App by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<App>() }
  /**
   * Koin returns the existing scope with id "userSession" if there is one and creates it
   * otherwise, so this activity uses that scope's AppStore.
   */
  private val store: AppStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoin().getOrCreateScope("userSession", named("session")).get<AppStore>()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Timber.w("AssistantActivity: onCreate "+ intent)
    if (app.hasUser()) {
      Timber.v("AssistantActivity: app has user")
      intent?.apply { handleDeeplinkIntent(this, store) }
      startActivity(Intent(this, MainActivity::class.java))
      finish()
    } else {
      Timber.w("AssistantActivity: User tried to invoke voice command without being logged in")
      startActivity(Intent(this, LoginActivity::class.java))
      finish()
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    Timber.w("AssistantActivity: onNewIntent $intent")
    intent?.let { handleDeeplinkIntent(it, store) }
  }
}
