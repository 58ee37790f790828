/*
 * Moves native crash directories found on disk into the crash cache, in two passes over the
 * crashes directory. The first pass deletes every subdirectory that holds no stacktrace.txt. The
 * second pass turns each remaining subdirectory into an NdkCrash, loading its state from a
 * snapshot file and its JSON from the other files. It then saves the state to a new state file,
 * caches the crash and posts a session-crashed event when a session id is known, and deletes the
 * directory. Entries whose path ends with the cached-crashes path are skipped in both passes, and
 * the cache is trimmed afterwards.
 */
package com.instabug.ndkcrash.migration;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.NDKSessionCrashedEvent;
import com.instabug.library.core.eventbus.OnSessionCrashedEventBus;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.model.State;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.ndkcrash.di.ServiceLocator;
import com.instabug.ndkcrash.models.NdkCrash;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LegacyCrashMigrator implements CrashMigrator {


    /**
     * Synchronized on the migrator, so two calls on the same instance never walk the directory at
     * once.
     */
    @Override
    public synchronized void migrate(String crashesPath, String cachedCrashesPath) {
        File appCrashesDir;
        File[] listOfFiles;
        File[] listOfFiles2;
        appCrashesDir = new File(crashesPath);
        File[] crashes = null;

        // A missing path, or one that is not a directory, leaves crashes null, so the pass is
        // skipped.
        if (appCrashesDir.exists() && appCrashesDir.isDirectory()) {
            crashes = appCrashesDir.listFiles();
        }

        if (crashes != null) {
            for (File file : crashes) {
                // Matching is by path suffix, so the cached-crashes entry is never touched here;
                // plain files are skipped too.
                if (!file.getAbsolutePath().endsWith(cachedCrashesPath) && file.isDirectory()) {
                    boolean dirFlag = true; //flag to delete unneeded trash from ndk crashes dir

                    if ((listOfFiles2 = file.listFiles()) != null) {

                        for (File tempfile : listOfFiles2) {
                            if (tempfile.getAbsolutePath().endsWith("stacktrace.txt")) {
                                dirFlag = false;
                            }
                        }
                    }

                    // A directory with no stacktrace.txt is deleted whole, and so is one whose
                    // listing came back null.
                    if (dirFlag) {
                        InstabugSDKLogger.v("Instabug-NDKCrashReporting",
                                "removing " + file.getAbsolutePath());
                        ServiceLocator.getFileStorage().delete2(file.getAbsolutePath());
                    }
                }
            }
        }

        // Lists the directory again so the second pass sees only the entries that survived the
        // deletions.
        appCrashesDir = new File(crashesPath);
        crashes = null;

        if (appCrashesDir.exists() && appCrashesDir.isDirectory()) {
            crashes = appCrashesDir.listFiles();
        }

        if (crashes != null) {
            for (File crash : crashes) {
                boolean dirFlag = true; //stays true while no stacktrace is found in the crash dir

                if (!crash.getAbsolutePath().endsWith(cachedCrashesPath) && crash.isDirectory()) {
                    if ((listOfFiles = crash.listFiles()) != null) {
                        for (File tempfile : listOfFiles) {
                            if (tempfile.getAbsolutePath().endsWith("stacktrace.txt")) {
                                dirFlag = false;
                            }
                        }
                    }

                    if (!dirFlag) {
                        //handle a single crash
                        NdkCrash crashObj = new NdkCrash();
                        // Files named snapshot or snapshot-old are loaded as a State. Every other
                        // file, stacktrace.txt included, is read as text into crashJson, so when
                        // several such files exist the last one in the listing wins.
                        if (listOfFiles != null && listOfFiles.length > 0) {
                            for (File file : listOfFiles) {
                                if (file.getAbsolutePath().endsWith("snapshot") || file.getAbsolutePath()
                                                                                     .endsWith("snapshot-old")) {
                                    try {
                                        Object state =
                                                ServiceLocator.getFileStorage().load(file.getAbsolutePath());

                                        if (state instanceof State) {
                                            crashObj.state = (State) state;

                                            // Once the current snapshot loads as a State, its -old
                                            // backup is no longer needed and is deleted.
                                            if (file.getAbsolutePath().endsWith("snapshot")) {
                                                ServiceLocator.getFileStorage()
                                                              .delete2(file.getAbsolutePath() + "-old");
                                            }
                                        }

                                    } catch (Exception e) {
                                        // A failed load is logged and the crash goes on without
                                        // state.
                                        InstabugSDKLogger.e(e, e.toString(), e);

                                    }
                                } else {
                                    crashObj.crashJson = ServiceLocator.getFileStorage().readText(file.getAbsolutePath());
                                }

                            }

                            // The session id is the crash directory's own name; for example, a
                            // directory ".../abc123" gives sessionId "abc123".
                            File sessionFile = listOfFiles[0].getParentFile();
                            if (sessionFile != null) {
                                crashObj.sessionId = sessionFile.getName();
                            }

                        }

                        //write the crash state to a file
                        Context context;
                        // Holds the same monitor that ServiceLocator's synchronized static getters
                        // use while it reads the app context.
                        synchronized (ServiceLocator.class) {
                            context = Instabug.getApplicationContext();
                        }
                        // The state is written out only when a context exists and a snapshot was
                        // loaded; otherwise statePath stays null.
                        if (context != null && crashObj.state != null) {
                            File file = DiskUtils.createStateTextFile(
                                    context,
                                    "ndk_crash_state");
                            ServiceLocator.getFileStorage().save(crashObj.state, file.getAbsolutePath());
                            crashObj.statePath = file.getPath();
                        }

                        // Crashes without a session id are not cached, but their directory is
                        // still deleted below.
                        if (crashObj.sessionId != null) {
                            ServiceLocator.getCrashCache().saveCrash(crashObj);
                        }

                        // Deleting the directory after caching stops the next migration from
                        // picking this crash up again.
                        ServiceLocator.getFileStorage().delete2(crash.getAbsolutePath());
                        String sessionId = crashObj.sessionId;
                        long sessionDuration = 0;
                        // sessionDuration stays 0 when there is no JSON or when parsing it or
                        // reading "sessionDuration" throws.
                        if (crashObj.crashJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(crashObj.crashJson);
                                sessionDuration = jsonObject.getLong("sessionDuration");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (sessionId != null) {
                            final NDKSessionCrashedEvent sessionCrashedEvent =
                                    new NDKSessionCrashedEvent(
                                            sessionId,
                                            sessionDuration);
                            OnSessionCrashedEventBus.getInstance()
                                                    .post(sessionCrashedEvent);
                        }
                    }
                }
            }
            // Runs only when the second listing succeeded, passing a limit of 100 to the cache.
            ServiceLocator.getCrashCache().trimCrashes(100);
        }
    }

    // true when none of the files is a stacktrace
    public final boolean hasNoStacktrace(File[] files) {
        // An empty array yields true. The migrate passes do the same suffix check inline instead
        // of calling this method.
        for (File file : files) {
            if (file.getAbsolutePath().endsWith("stacktrace.txt")) {
                return false;
            }
        }
        return true;
    }

}
