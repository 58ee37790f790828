/*
 * Creates a Handler whose looper belongs to a newly started HandlerThread of its own, at
 * background priority unless a priority is given.
 */
package com.talmetro.carv.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import java.util.concurrent.Semaphore

class CustomHandler protected constructor(handlerName: String, handlerPriority: Int): Handler(startHandlerThread(handlerName,
        handlerPriority
)) {
    constructor(name: String): this(name, Process.THREAD_PRIORITY_BACKGROUND)

    companion object {
        private fun startHandlerThread(handlerName: String, handlerPriority: Int): Looper {
            val startingSemaphore = Semaphore(0)
            val handlerThread: HandlerThread = object : HandlerThread(handlerName, handlerPriority) {
                override fun onLooperPrepared() {
                    startingSemaphore.release()
                }
            }
            handlerThread.start()
            // Blocks until onLooperPrepared releases the single permit. This ensures the looper
            // exists before it is handed to the Handler constructor.
            startingSemaphore.acquireUninterruptibly()
            return handlerThread.looper
        }
    }
}
