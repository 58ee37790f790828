/*
 * Uploads cached native crashes to the API in two steps per crash. A create request posts the
 * crash as parameters, and a state-logs request posts the state's log items under the token the
 * create returned. synchronize walks every cached crash and restores its State from the saved
 * file, falling back to the non-changing state. It then either sends the create request, whose
 * CrashCreateCallback stores the token and chains into uploadStateLogs, or goes straight to
 * uploadStateLogs when the crash was already created. Requests run on the calling thread. The
 * state file and the session's cached crashes are removed only after a state-logs upload succeeds.
 */
package com.instabug.ndkcrash.sync;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.model.State;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.ndkcrash.cache.NdkCrashCache;
import com.instabug.ndkcrash.di.ServiceLocator;
import com.instabug.ndkcrash.models.NdkCrash;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashSynchronizerImpl implements CrashSynchronizer {

    /**
     * Taken from ServiceLocator at construction and shared with CrashCreateCallback, which updates
     * crashes through it.
     */
    public final NdkCrashCache crashCache;

    public CrashSynchronizerImpl() {
        this.crashCache = ServiceLocator.getCrashCache();
    }

    /**
     * <p>
     * 1- get all crashes from cache,
     * 2- try to load the state from the crash state file path,
     * 3- if that fails, fall back to the non-changing state and store it to its crash,
     * 4- if syncStatus == 0 upload the crash with its state items, stacktrace, title and duration as params,
     * 5- otherwise upload the state logs of the already created crash
     * </p>
     */
    @Override
    public void synchronize() {
        Request request;
        State currentState;
        List<NdkCrash> crashes = crashCache.getAllCrashes();

        for (NdkCrash crash : crashes) {
            try {
                // A null result, a failed cast or any load exception all lead to the same
                // fallback, the non-changing state built from the app context.
                currentState = (State) ServiceLocator.getFileStorage().load(crash.statePath);
                if (currentState != null) {
                    crash.state = currentState;
                } else {
                    Context context;
                    synchronized (ServiceLocator.class) {
                        context = Instabug.getApplicationContext();
                    }
                    crash.state = State.getNonChangingState(context);
                }
            } catch (Exception ignored) {
                InstabugSDKLogger.e("Instabug-NDKCrashReporting", "Falling back to static snapshot", ignored);
                Context context;
                synchronized (ServiceLocator.class) {
                    context = Instabug.getApplicationContext();
                }
                crash.state = State.getNonChangingState(context);
            }
            // A status of 0 means the server has not created this crash yet.
            if (crash.syncStatus == 0) {
                Request.Builder builder = new Request.Builder()
                        .url("https://api.instabug.com/api/sdk/v3/crashes/ndk")
                        .method("POST")
                        .hasUuid(false);
                List<State.StateItem> params = new ArrayList<>();
                try {
                    // Added first, so it is still sent when the JSON parsing below throws.
                    // Parameters added before a JSONException are kept, because the exception only
                    // stops the additions that follow.
                    params.add(new State.StateItem("handled", false));
                    State crashState = crash.state;
                    if (crashState != null) {
                        params.addAll(crashState.getStateItems());
                    }
                    if (crash.crashJson != null) {
                        JSONObject crashJson = new JSONObject(crash.crashJson);

                        // Builds one crashed thread whose stacktrace is the backtrace minus its
                        // null entries; for example, [f1, null, f2] becomes [f1, f2].
                        JSONArray threads = new JSONArray();
                        JSONObject crashedThread = new JSONObject();
                        crashedThread.put("crashed", true);
                        JSONArray trace = new JSONArray();
                        JSONArray backTrace = crashJson.getJSONArray("backtrace");
                        for (int i = 0; i < backTrace.length(); i++) {

                            if (!backTrace.isNull(i)) {
                                trace.put(backTrace.get(i));
                            }
                        }
                        crashedThread.put("stacktrace", trace);
                        threads.put(crashedThread);
                        params.add(new State.StateItem("threads", threads));

                        // For example, signalName "SIGSEGV" with signalDesc "Segmentation fault"
                        // gives the title "SIGSEGV (Segmentation fault)".
                        params.add(new State.StateItem("title", crashJson.get("signalName") + " (" + crashJson.get("signalDesc") + ")"));
                        params.add(new State.StateItem("duration", crashJson.get("sessionDuration")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Items whose value is null are dropped rather than sent.
                for (State.StateItem pair : params) {
                    if (pair.getValue() != null) {
                        builder.addParameter(new RequestParameter<>(pair.getKey(), pair.getValue()));
                    }
                }

                // When the state has a UUID, it is sent as an explicit "UUID" parameter.
                if (crash.state != null && crash.state.getUuid() != null) {
                    builder.addParameter(new RequestParameter<>("UUID", crash.state.getUuid()));
                }

                request = builder.build();
                NetworkManager networkManager = new NetworkManager();
                // Blocks until the request finishes, and the callback can call uploadStateLogs
                // within this same call chain.
                networkManager.doRequestOnSameThread(1, request, new CrashCreateCallback(this, crash));
            } else {
                uploadStateLogs(crash);
            }
        }


    }

    /**
     * Sends nothing until a create request has produced a token.
     */
    public final void uploadStateLogs(final NdkCrash crash) {
        if (crash.crashToken == null) {
            return;
        }

        Request stateRequest;
        String url = "https://api.instabug.com/api/sdk/v3/crashes/:crash_token/state_logs";
        Request.Builder builder = new Request.Builder()
                .url(url.replaceAll(":crash_token", crash.crashToken))
                .method("POST")
                .hasUuid(false);

        ArrayList<State.StateItem> params = null;
        if (crash.state != null) {
            params = crash.state.getLogsItems();
        }

        if (params != null && params.size() > 0) {
            for (State.StateItem pair : params) {
                // Unlike the create parameters, these items are filtered on a null key rather than
                // a null value.
                if (pair.getKey() != null) {
                    builder.addParameter(new RequestParameter<>(pair.getKey(), pair.getValue()));
                }
            }
        }

        if (crash.state != null && crash.state.getUuid() != null) {
            builder.addParameter(new RequestParameter<>("UUID", crash.state.getUuid()));
        }

        stateRequest = builder.build();
        NetworkManager networkManager = new NetworkManager();
        networkManager.doRequestOnSameThread(1, stateRequest, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse requestResponse) {
                // On success the state file is deleted and every cached crash of the same session
                // is removed, so that session is not uploaded again.
                ServiceLocator.getFileStorage().delete2(crash.statePath);
                crashCache.deleteCrashesInSession(crash.sessionId);
            }

            @Override
            public void onFailed(Throwable throwable) {
                InstabugSDKLogger.e(throwable, throwable.toString());
            }
        });
    }
}
