/*
 * Reads the ndk flag from the crashes object of a features JSON and stores it as the availability
 * of native crash reporting.
 */
package com.instabug.ndkcrash.configurations;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.ndkcrash.di.ServiceLocator;

import org.json.JSONObject;

public class NdkConfigurationHandlerImpl implements NdkConfigurationHandler {

	@Override
	public boolean handleConfiguration(String featuresJson) {
		try {
			if (featuresJson == null) {
				return false;
			}
			JSONObject featuresJsonObject = new JSONObject(featuresJson);
			JSONObject crashesFeaturesObject = featuresJsonObject.optJSONObject("crashes");
			if (crashesFeaturesObject != null) {
				// A missing ndk key counts as false, so a crashes object without it turns native
				// crash reporting off.
				boolean ndkEnabled = crashesFeaturesObject.optBoolean("ndk", false);
				ServiceLocator.getCrashConfigurations().setAvailable(ndkEnabled);
				InstabugSDKLogger.d(
						"NDKConfigurationHandler", "ndk crash reporting BE flag is " + ndkEnabled);
			}
			// Returns true for any parsable JSON, even one with no crashes object, in which case
			// availability is left unchanged; null or malformed JSON returns false.
			return true;
		} catch (Exception e) {
			InstabugSDKLogger.e(e, e.toString());
		}
		return false;
	}

}
