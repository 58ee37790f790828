/*
 * Handles the response to the crash-create request. When a body is present, it marks the crash as
 * created and stores the server's "id" as the crash token. It then updates the cache and hands the
 * crash to the synchronizer to upload its state logs. Failures are only logged.
 */
package com.instabug.ndkcrash.sync;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.ndkcrash.models.NdkCrash;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashCreateCallback implements Request.Callbacks<RequestResponse, Throwable> {
    public final CrashSynchronizerImpl syncer;
    public final NdkCrash crash;

    public CrashCreateCallback(final CrashSynchronizerImpl crashSynchronizer, final NdkCrash crash) {
        this.syncer = crashSynchronizer;
        this.crash = crash;
    }

    @Override
    public void onSucceeded(RequestResponse requestResponse) {


        // With no body the crash keeps syncStatus 0, so the next synchronize posts it again.
        if (requestResponse.getResponseBody() == null) {
            return;
        }
        try {
            crash.syncStatus = 1;
            JSONObject response = new JSONObject((String) requestResponse.getResponseBody());
            // The token read here is required by uploadStateLogs, which returns early without one.
            crash.crashToken = response.getString("id");
            syncer.crashCache.updateCrash(crash);
            syncer.uploadStateLogs(crash);
        } catch (JSONException e) {
            InstabugSDKLogger.e(e, e.toString());
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        InstabugSDKLogger.e(throwable, throwable.toString());
    }
}
