/*
 * Contract NDKCrashPlugin drives: start and stop follow the SDK state, startSession and sleep
 * follow sessions.
 */
package com.instabug.ndkcrash;

public interface NDKCrashManager {

    void start();

    void stop();

    void sleep();

    void startSession(String sessionId);
}
