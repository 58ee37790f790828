/*
 * Combines two flags into the native crash feature state. Availability is persisted in
 * SharedPreferences by setAvailable, and the enabled choice is kept by setState in a static
 * in-memory map. getState reports ENABLED only when availability is true, the choice is not false,
 * the SDK is not disabled and crash reporting is enabled.
 */
package com.instabug.ndkcrash.configurations;

import android.content.SharedPreferences;

import com.instabug.library.Feature;
import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateProvider;
import com.instabug.library.core.InstabugCore;
import com.instabug.ndkcrash.di.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public class NdkFeatureStateStore implements NdkFeatureState {

	/**
	 * The map is static, so the choice is shared by all instances and is not persisted; an unset
	 * entry counts as enabled.
	 */
	public static final Map<String, Object> featureStates = new HashMap<String, Object>();

	public final SharedPreferences sharedPreferences;
	public SharedPreferences.Editor editor;

	public NdkFeatureStateStore() {
		this.sharedPreferences = ServiceLocator.getSharedPreferences();

		// Without preferences, editor stays null, setAvailable does nothing, and the feature reads
		// as unavailable and disabled.
		if (sharedPreferences != null) {
			editor = sharedPreferences.edit();
		}

	}
	@Override
	public Feature.State getState() {
		if (sharedPreferences == null || !sharedPreferences.getBoolean("NDK_CRASHES_FEATURE_AVAILABILITY", false)) {
			return Feature.State.DISABLED;
		}

		// A null entry, meaning setState was never called, passes this check.
		if ((featureStates.get("NDK_CRASHES_FEATURE_STATE") == null ||  (Boolean)featureStates.get("NDK_CRASHES_FEATURE_STATE"))
				&& InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED
				&& InstabugCore.isFeatureEnabled(Feature.CRASH_REPORTING)) {
			return Feature.State.ENABLED;
		} else {
			return Feature.State.DISABLED;
		}
	}

	@Override
	public void setState(Feature.State state) {
		featureStates.put("NDK_CRASHES_FEATURE_STATE", state == Feature.State.ENABLED ? true : false);
	}

	@Override
	public void setAvailable(boolean isAvailable) {
		if(editor != null) {
			// apply writes to disk asynchronously, but reads from these preferences see the new
			// value at once.
			editor.putBoolean("NDK_CRASHES_FEATURE_AVAILABILITY", isAvailable).apply();
		}

	}

	@Override
	public boolean isAvailable() {
		return sharedPreferences != null && sharedPreferences.getBoolean("NDK_CRASHES_FEATURE_AVAILABILITY", false);

	}

}
