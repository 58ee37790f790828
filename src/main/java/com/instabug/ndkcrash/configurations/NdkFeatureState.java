/*
 * Reads and sets the native crash feature state and its availability flag.
 */
package com.instabug.ndkcrash.configurations;

import com.instabug.library.Feature;

public interface NdkFeatureState {

	Feature.State getState();

	void setState(Feature.State state);

	void setAvailable(boolean isAvailable);

	boolean isAvailable();
}
