// Stand-in for groupie's OnAsyncUpdateListener (library not served), written from this app's callers.
package com.xwray.groupie;

/** Called once GroupAdapter.updateAsync has put the new groups on screen. */
public interface OnAsyncUpdateListener {
    void onUpdateComplete();
}
