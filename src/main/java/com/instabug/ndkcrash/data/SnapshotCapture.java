/*
 * Marker interface with no methods, implemented by the snapshot capture service.
 */
package com.instabug.ndkcrash.data;

public interface SnapshotCapture {}
