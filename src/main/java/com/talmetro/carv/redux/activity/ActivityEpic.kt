/*
 * Builds the "activity" epic, which turns incoming actions into follow-up actions for the activity
 * screen. Each withEpic block filters the shared action stream by type, then maps or flatMaps it
 * to a call on the Activity or App object, whose emissions flow back as actions. Sync results
 * trigger a day reload and hide the sync bar, while user events load days, one day, the most
 * recent activity or demo data, upload app data, or open a promo URL.
 */
package com.talmetro.carv.redux.activity

import com.talmetro.carv.engine.rxLoadDay
import com.talmetro.carv.engine.rxLoadDays
import com.talmetro.carv.engine.rxLoadMostRecent
import com.talmetro.carv.engine.rxUploadAppData
import com.talmetro.carv.proto.ui.SyncStatus
import com.talmetro.carv.redux.ActivityAction
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.Activity
import com.talmetro.carv.rust.App
import com.talmetro.carv.sync.SyncResult
import com.talmetro.carv.utils.justObservable
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.dsl.buildEpic

import io.reactivex.Observable

import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

import timber.log.Timber

fun activityEpic(activity: Activity, app: App): (EpicParams<ActivityAction, AppState>) -> Observable<Action> =
    buildEpic<ActivityAction, AppState>("activity") {
    withEpic { (actions) ->
        actions.filter { SyncResult.SyncSuccess::class.java.isInstance(it) }
            .cast(SyncResult.SyncSuccess::class.java).filter {
            // Only Done, Download and Upload statuses pass, and distinctUntilChanged then drops
            // successive equal emissions, so days reload once per change into Done: Download,
            // Done, Done loads once, while Done, Upload, Done loads twice.
            it.status?.value is SyncStatus.Done
                || it.status?.value is SyncStatus.Download
                || it.status?.value is SyncStatus.Upload
        }.distinctUntilChanged().filter {
            it.status?.value is SyncStatus.Done
        }.flatMap {
            Timber.i("Sync done, Loading days")
            activity.rxLoadDays()
        }
    }

    withEpic { (actions) ->
        actions.filter { SyncResult::class.java.isInstance(it) }
            .cast(SyncResult::class.java).distinctUntilChanged().filter {
            // Here distinctUntilChanged runs over every SyncResult before this filter, so a
            // non-success result between two Done successes lets the second one through again.
            it is SyncResult.SyncSuccess && it.status?.value is SyncStatus.Done
        }.flatMap {
            // Each qualifying Done emits HideSyncBar after two seconds, and flatMap keeps earlier
            // timers running, so two quick Done results hide the bar twice.
            Observable.timer(2L, TimeUnit.SECONDS).map {
                ActivityResults.HideSyncBar
            }
        }
    }

    withEpic { (actions) ->
        actions.filter { ActivityEvents.UploadAppData::class.java.isInstance(it) }
            .cast(ActivityEvents.UploadAppData::class.java)
            .flatMap { upload ->
                upload.path?.let {
                    // A null path skips the upload and emits an UploadAppDataError holding a
                    // FileNotFoundException, so the stream still yields a result.
                    app.rxUploadAppData(it.absolutePath)
                } ?: ActivityResults.UploadAppDataResult.UploadAppDataError(
                    FileNotFoundException("Invalid Path ${upload.path}")
                ).justObservable()
            }
    }

    withEpic { (actions) ->
        actions.filter { ActivityEvents.LoadDays::class.java.isInstance(it) }
            .cast(ActivityEvents.LoadDays::class.java)
            .flatMap {
                // Reloads on request whatever the sync state, using the same call as the
                // sync-driven reload above.
                activity.rxLoadDays()
            }
    }

    withEpic { (actions) ->
        actions.filter { ActivityEvents.ViewSampleActivity::class.java.isInstance(it) }
            .cast(ActivityEvents.ViewSampleActivity::class.java).map {
            // Uses map, so demo() runs synchronously on the thread delivering the action.
            ActivityResults.LoadedDemo(activity.demo())
        }
    }

    withEpic { (actions) ->
        actions.filter { ActivityEvents.LoadDay::class.java.isInstance(it) }
            .cast(ActivityEvents.LoadDay::class.java).flatMap {
            activity.rxLoadDay(it.date)
        }
    }

    withEpic { (actions) ->
        actions.filter { ActivityEvents.LoadRecentActivity::class.java.isInstance(it) }
            .cast(ActivityEvents.LoadRecentActivity::class.java).flatMap {
            activity.rxLoadMostRecent()
        }
    }

    // Converts the banner tap into the generic OpenUrl action carrying the banner's target URL.
    withEpic { (actions) ->
        actions.filter { ActivityEvents.TappedPromoBanner::class.java.isInstance(it) }
            .cast(ActivityEvents.TappedPromoBanner::class.java)
            .map { OpenUrl(it.targetUrl) }
    }
}
