/*
 * Stores native crash records as rows of one SQLite table, reached through the shared
 * DatabaseManager, with one method per cache operation. Most methods fetch the manager instance
 * under a lock on ServiceLocator.class, open the database and run a single query, delete, update
 * or insert. Each method catches every exception and logs it, and most also report it as a
 * non-fatal. Callers therefore get an empty list, false or no effect instead of an exception.
 * Updates and session deletes match rows by session_id, while trimming treats a higher rowid as a
 * newer crash.
 */
package com.instabug.ndkcrash.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.library.Instabug;
import com.instabug.library.diagnostics.nonfatals.NonFatals;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.ndkcrash.di.ServiceLocator;
import com.instabug.ndkcrash.models.NdkCrash;

import java.util.ArrayList;
import java.util.List;

public class NdkCrashDatabaseCache implements NdkCrashCache {

    public NdkCrashDatabaseCache() {
    }

    @Override
    public void clearAll() {
        try {
            InstabugSDKLogger.v("Instabug-NDKCrashReporting", "Clearing NDK crashes");
            DatabaseManager databaseManager;
            synchronized (ServiceLocator.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SQLiteDatabaseWrapper db = databaseManager.openDatabase();
            // Passing a null selection and null arguments removes every row in the table.
            db.delete("ndk_crashes_table", null, null);

        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
            NonFatals.reportNonFatal(e, "Error while deleting all NDK crashes: " + e.getMessage());
        }
    }

    @Override
    public List<NdkCrash> getAllCrashes() {
        // The list is created before the try, so callers get an empty list, never null, when the
        // table is empty or anything fails.
        List<NdkCrash> crashes = new ArrayList<>();
        try {
            DatabaseManager databaseManager;
            synchronized (ServiceLocator.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SQLiteDatabaseWrapper db;

            Cursor cursor = null;
            //open connection
            db = databaseManager.openDatabase();
            try {
                //Cursor points to a location in your results
                cursor = db.query("ndk_crashes_table",
                        null,
                        null,
                        null, null, null, null);

                // moveToFirst returns false on an empty result, which skips the loop and leaves
                // the list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    // Loop through all Results
                    do {
                        // Only the session id, crash JSON and state path are read back; the sync
                        // state and server token columns written by updateCrash stay unset on the
                        // returned objects.
                        NdkCrash crash = new NdkCrash();
                        crash.sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
                        crash.crashJson = cursor.getString(cursor
                                .getColumnIndex("crash_stack_trace"));
                        crash.statePath = cursor.getString(cursor
                                .getColumnIndex("state_file"));

                        crashes.add(crash);
                    } while(cursor.moveToNext());
                }

            } catch (Exception e) {
                // A query or column-read failure is only logged here; crashes read before the
                // failure are still returned.
                InstabugSDKLogger.e("Instabug-NDKCrashReporting", "DB operation failed", e);
            } finally {
                // The cursor is closed even after a failed read, and a failure to close is logged
                // rather than thrown.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        InstabugSDKLogger.e("Instabug-NDKCrashReporting", "Cursor not closed", e);
                    }
                }
            }
        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
            NonFatals.reportNonFatal(e, "Error while getting all NDK crashes: " + e.getMessage());
        }
        return crashes;
    }

    @Override
    public void deleteCrashesInSession(final String sessionId) {
        try {
            DatabaseManager databaseManager;
            synchronized (ServiceLocator.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SQLiteDatabaseWrapper db = databaseManager.openDatabase();

            // Deletes every row whose session_id equals the argument, so all crashes of that
            // session are removed at once.
            db.delete("ndk_crashes_table",
                    "session_id = ?", new String[] { sessionId });

        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
            NonFatals.reportNonFatal(e, "error while deleting all NDK crashes in session: " + e.getMessage());
        }
    }

    @Override
    public void trimCrashes(int crashesCountPerSession) {
        try {
            DatabaseManager databaseManager;
            synchronized (ServiceLocator.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SQLiteDatabaseWrapper db = databaseManager.openDatabase();

            // Selects rowids newest first, skips the first N rows through OFFSET and takes all the
            // rest, since SQLite treats LIMIT -1 as no limit.
            String subquery = "SELECT rowid FROM ndk_crashes_table ORDER BY rowid DESC LIMIT ? OFFSET ?";

            String deleteQuery = "rowid IN ("
                    + subquery
                    + ")";

            // The count applies to the whole table, not to each session. With rowids 1 to 7 and a
            // count of 5, the subquery returns 2 and 1, so the five newest rows, 3 to 7, stay. A
            // count of 0 deletes every row.
            db.delete("ndk_crashes_table", deleteQuery, new String[]{"-1", String.valueOf(crashesCountPerSession)});
        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
            NonFatals.reportNonFatal(e, "Error while triming NDK crashes: " + e.getMessage());
        }
    }

    @Override
    public void updateCrash(NdkCrash crash) {
        try {
            // Fills the changeable columns, including the sync state and server token that
            // saveCrash never sets; session_id is left out because it is the match key.
            ContentValues values = new ContentValues();
            values.put("crash_stack_trace", crash.crashJson);
            values.put("state_file", crash.statePath);
            values.put("sync_state", crash.syncStatus);
            values.put("temp_server_token", crash.crashToken);

            DatabaseManager databaseManager;
            synchronized (ServiceLocator.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SQLiteDatabaseWrapper db = databaseManager.openDatabase();

            // Matches on session_id, so every row sharing the crash's session id gets the same
            // values; when no row matches, nothing changes.
            db.update("ndk_crashes_table",
                    values,
                    "session_id = ?", new String[]{crash.sessionId});
        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
            NonFatals.reportNonFatal(e, "error while updating NDK crash: " + e.getMessage());
        }
    }

    @Override
    public boolean saveCrash(NdkCrash crash) {
        try {
            DatabaseManager databaseManager;
            synchronized (ServiceLocator.class) {
                databaseManager = DatabaseManager.getInstance();
            }
            SQLiteDatabaseWrapper db = databaseManager.openDatabase();
            ContentValues values = new ContentValues();
            values.put("session_id", crash.sessionId);
            values.put("crash_stack_trace", crash.crashJson);
            values.put("state_file", crash.statePath);

            // The result is treated as a row id, with -1 meaning the insert failed.
            long insertedRow = db.insertWithOnConflict("ndk_crashes_table",
                    null, values);

            return insertedRow != -1;
        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
            NonFatals.reportNonFatal(e, "Error while saving NDK crash: " + e.getMessage());
            // Any exception during the insert also results in false.
            return false;
        }
    }

    @Override
    public List<String> getStateFiles() {
        List<String> files = new ArrayList<>();
        // Without an application context, the database is not touched and an empty list is
        // returned.
        if (Instabug.getApplicationContext() == null) return files;

        Cursor cursor = null;
        try {
            SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();

            //Cursor points to a location in your results
            cursor = db.query("ndk_crashes_table",
                    new String[] {"state_file"},
                    null,
                    null,
                    null, null,
                    null);

            if (cursor != null && cursor.moveToFirst()) {
                // Loop through all Results
                do {
                    files.add(cursor.getString(cursor.getColumnIndex("state_file")));

                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            // Failures here are only logged, not reported as non-fatal, and paths gathered before
            // the failure are still returned.
            InstabugSDKLogger.e(e, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }
}
