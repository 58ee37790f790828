/*
 * Builds the Koin dependency graph that wires the app's shared services: the native App object and
 * its config, the Room database, the login store, the BLE client, phone sensors and audio output.
 * Most bindings resolve their constructor arguments by type with get(), and Koin resolves them
 * lazily, so the order of declarations here does not matter. Named scopes keyed to the leaderboard
 * search fragments hold the lists those screens show. The "session" scope holds per-user objects
 * derived from the App's active user. Both stores attach exception-logging handlers when they are
 * created, then detach them and destroy themselves when their scope closes.
 */
package com.talmetro.carv.di

import android.content.Context
import androidx.room.Room
import com.github.pwittchen.reactivesensors.library.ReactiveSensors
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.Environment
import com.talmetro.carv.database.Database
import com.talmetro.carv.database.room.AppDatabase
import com.talmetro.carv.database.room.MIGRATION_7_8
import com.talmetro.carv.device.carv.CarvDeviceScanner
import com.talmetro.carv.device.phone.AudioFeedback
import com.talmetro.carv.device.phone.HeadphoneControls
import com.talmetro.carv.device.phone.PhoneSensorHandlers
import com.talmetro.carv.device.phone.PhoneSensors
import com.talmetro.carv.device.phone.texttospeech.SpeechEngine
import com.talmetro.carv.getRustAppConfig
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.logging.addLogAppStateExceptionHandler
import com.talmetro.carv.nfr.logging.addLogLoginStateExceptionHandler
import com.talmetro.carv.nfr.logging.removeLogAppStateExceptionHandler
import com.talmetro.carv.nfr.logging.removeLogLoginStateExceptionHandler
import com.talmetro.carv.proto.data.AppConfig
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.provider.device.DeviceInfoProvider
import com.talmetro.carv.provider.device.DeviceInfoProviderImpl
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.login.LoginStore
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.rust.LeaderboardManager
import com.talmetro.carv.rust.User
import com.talmetro.carv.ui.components.list.item.scorebar.model.factory.PersonalizedMetricScoreBarModelFactory
import com.talmetro.carv.ui.main.leaderboard.filter.CountrySearchFragment
import com.talmetro.carv.ui.main.leaderboard.filter.PisteSearchFragment
import com.talmetro.carv.ui.main.leaderboard.filter.ResortSearchFragment
import com.polidea.rxandroidble2.RxBleClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber

/**
 * Qualifier matched by the scope(named(...)) block below that holds the logged-in user's objects.
 */
const val LOGGED_IN_SESSION_QUALIFIER = "session"
const val LOGGED_IN_SESSION_ID = "userSession"

fun commonModule() = module {
    single{
        androidContext().getRustAppConfig(get())
    }
    single { Environment(androidContext(), get()) }
    // setup() runs on the Environment before App.new, so the environment is prepared before the
    // native app is built. The log divides nanoseconds by 1e6 to give milliseconds, so 12,500,000
    // ns is logged as 12.5 ms.
    single {
        val config = get<AppConfig>()
        val environment = get<Environment>()
        environment.setup()
        val startNanos = System.nanoTime()
        val app = App.new(config)
        Timber.v("Took ${(System.nanoTime() - startNanos) / 1e6} ms to create rust app on thread ${Thread.currentThread().name}")
        app
    }
    // Schema version 7 moves to 8 through MIGRATION_7_8. Any other version change has no migration
    // here, so Room drops and recreates the tables and the stored data is lost.
    single {
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "carv-database")
            .addMigrations(MIGRATION_7_8)
            .fallbackToDestructiveMigration()
            .build()
    }
    single { Database(get()) }
    single<DeviceInfoProvider> { DeviceInfoProviderImpl() }
    // The LoginStore is a root singleton built from five injected dependencies. Calling
    // subscribe() with no handler starts its updates stream as soon as the store is created.
    single {
        LoginStore(
            get(),
            get(),
            get(),
            get(),
            get())
            .also { loginStore ->
                get<InstabugDelegate>().printStateOnBugReportSubmission(
                    loginStore,
                    prefs = get()
                )
                // This handler is paired with removeLogLoginStateExceptionHandler in the close
                // callback, so it is detached when the scope holding the store closes.
                loginStore.addLogLoginStateExceptionHandler()
                loginStore.updates.subscribe()
            }
            .doOnScopeClose(this) { loginStore ->
                removeLogLoginStateExceptionHandler()
                Timber.w("Destroying login store $loginStore on scope ${this@single} close")
                loginStore.destroy()
            }
    }
    // This is a factory, so each injection builds a new Formatter from the current useMetricUnits
    // preference. A change to the setting therefore applies to later injections.
    factory {
        when {
            get<AppPreferences>().useMetricUnits -> Formatter.si()
            else -> Formatter.imperial()
        }
    }
    single { RxBleClient.create(get<Context>())}
    single { ReactiveSensors(androidContext()) }
    single { PhoneSensors(androidContext(), get(), PhoneSensorHandlers, get()) }
    single { HeadphoneControls(androidContext()) }
    single {
        CarvDeviceScanner(
            androidContext(),
            get())
    }
    single { SpeechEngine(androidContext(), get()) }
    single { AudioFeedback(androidContext()) }

    // Each search fragment's scope holds its own leaderboard list. The piste list needs a Resort
    // passed as a parameter when it is resolved.
    scope(named<CountrySearchFragment>()) {
        scoped { LeaderboardManager.countries() }
    }
    scope(named<ResortSearchFragment>()) {
        scoped { LeaderboardManager.allResorts() }
    }
    scope(named<PisteSearchFragment>()) {
        scoped { params -> LeaderboardManager.pistes(params.get<Resort>()) }
    }

    // activeUser()!! throws if no user is logged in, so this scope must only be resolved after
    // login. The sync, activity and leaderboard objects are each created once per scope from that
    // User.
    scope(named(LOGGED_IN_SESSION_QUALIFIER)) {
        scoped { get<App>().activeUser()!! }
        scoped { get<User>().sync() }
        scoped { get<User>().activity() }
        scoped { get<User>().leaderboard() }
        // The AppStore is built from the context plus 18 dependencies resolved by type. It lives
        // only as long as the session scope.
        scoped {
            AppStore(
                androidContext(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            ).also { appStore ->
                get<InstabugDelegate>().printStateOnBugReportSubmission(
                    get(),
                    appStore,
                    get()
                )
                appStore.addLogAppStateExceptionHandler()
            }.doOnScopeClose(this) { appStore ->
                Timber.w("doOnScopeClose for AppStore")
                // The scope is closing, so the Koin instance is used to re-run bug-report state
                // printing with only the LoginStore. This matches the LoginStore setup above and
                // happens before the AppStore is destroyed.
                val koin = getKoin()
                koin.get<InstabugDelegate>().printStateOnBugReportSubmission(
                    koin.get<LoginStore>(),
                    prefs = koin.get()
                )
                removeLogAppStateExceptionHandler()
                Timber.w("Destroying AppStore $appStore on scope ${this@scoped} close")
                appStore.destroy()
            }
        }
        // The score bar factory is built from the session's User, so each session scope gets its
        // own instance.
        scoped { get<User>().run { PersonalizedMetricScoreBarModelFactory(this) }}
    }
}
