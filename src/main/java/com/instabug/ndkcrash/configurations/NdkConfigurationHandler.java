/*
 * Applies a feature-flags JSON string to native crash reporting.
 */
package com.instabug.ndkcrash.configurations;

public interface NdkConfigurationHandler {
	boolean handleConfiguration(String featuresJson);
}
