/*
 * Runs a repeating fetch loop on its own HandlerThread, driven by four message types. START calls
 * the API client; a successful result posts SUCCESS, which resets the retry strategy, stores the
 * data in the cache and schedules the next START after the jittered interval. Any other result
 * posts ERROR, which schedules START after the retry strategy's delay or, when it has none, the
 * interval. startSyncLoop and stopSyncLoop flip isRunning and clear pending messages, and all
 * events run one at a time on the handler thread.
 */
package com.ca.jalvabex.remote_config.config

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.ca.jalvabex.remote_config.manager.RemoteConfigManager
import com.ca.jalvabex.remote_config.model.RemoteConfiguration
import com.ca.jalvabex.remote_config.model.ResultData
import com.ca.jalvabex.remote_config.strategy.ExponentialBackoffStrategy
import com.ca.jalvabex.remote_config.strategy.RetryStrategy
import kotlin.random.Random

internal class RemoteConfigFetcher constructor(
    private val apiServer: RemoteConfigApiClient = RemoteConfigApiClient(),
    private val cache: RemoteConfigCache = RemoteConfigCache(),
    private val retryStrategy: RetryStrategy = ExponentialBackoffStrategy()
) {
    /**
     * Read and written by the threads that call start and stop, hence volatile; the loop never
     * clears it by itself.
     */
    @Volatile
    private var isRunning: Boolean = false

    private val mHandlerThread: HandlerThread = HandlerThread("remote config")

    private val mHandler: Handler

    // Sync interval plus a random jitter of 0..100 seconds
    private val mSyncTimeInterval: Long
        get() = RemoteConfigManager.syncIntervalTime + (0..100).random(Random).toLong() * 1000L

    /**
     * All message handling, including the blocking network call, runs on the dedicated thread,
     * never on the caller's.
     */
    init {
        mHandlerThread.start()
        mHandler = object : Handler(mHandlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_START -> loadRemoteConfigStartEvent()

                    MSG_ERROR -> loadRemoteConfigErrorEvent()

                    MSG_SUCCESS -> loadRemoteConfigSuccessEvent(msg.obj as? RemoteConfiguration)

                    MSG_CANCEL -> loadRemoteConfigCancelEvent()
                }
            }
        }
    }


    internal fun startSyncLoop() {
        RemoteConfigManager.printLog("startSyncLoop")
        if (isRunning) {
            return
        }
        isRunning = true
        // Clearing first drops any delayed START or retry still queued, so only one loop runs.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendMessage(Message.obtain(mHandler, MSG_START))
    }

    internal fun stopSyncLoop() {
        RemoteConfigManager.printLog("stopSyncLoop")
        if (!isRunning) {
            return
        }
        isRunning = false
        mHandler.removeCallbacksAndMessages(null)
        // If a START is mid-call when stop runs, its SUCCESS or ERROR is posted after this
        // CANCEL's queueing but before CANCEL runs, so the cancel handler's clear removes it.
        mHandler.sendMessage(Message.obtain(mHandler, MSG_CANCEL))
    }

    private fun loadRemoteConfigCancelEvent() {
        RemoteConfigManager.printLog("loadRemoteConfigCancelEvent:${formatTime(System.currentTimeMillis())}")
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun loadRemoteConfigStartEvent() {
        RemoteConfigManager.printLog("loadRemoteConfigStartEvent:${formatTime(System.currentTimeMillis())}")
        val resultData = loadRemoteConfig()
        if (resultData != null && resultData.isSuccess()) {
            mHandler.sendMessage(Message.obtain(mHandler, MSG_SUCCESS, resultData.data))
        } else {
            mHandler.sendMessage(Message.obtain(mHandler, MSG_ERROR))
        }
    }

    private fun loadRemoteConfigErrorEvent() {
        RemoteConfigManager.printLog("loadRemoteConfigErrorEvent:${formatTime(System.currentTimeMillis())}")
        // Example: with a 60000 ms interval and no strategy delay, the retry waits between 60000
        // and 160000 ms.
        val retryDelay = retryStrategy.getNextRetryDelay() ?: mSyncTimeInterval
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_START), retryDelay)
    }

    private fun loadRemoteConfigSuccessEvent(data: RemoteConfiguration?) {
        RemoteConfigManager.printLog("loadRemoteConfigSuccessEvent:${data}")
        // Resetting after a success makes the next failure start from the strategy's first delay
        // again.
        retryStrategy.reset()
        cache.setProperties(data)
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_START), mSyncTimeInterval)
    }

    private fun loadRemoteConfig(): ResultData? {
        return apiServer.loadRemoteConfig()
    }

    companion object {
        /**
         * Values used as Message.what to pick the handler branch.
         */
        private const val MSG_START = 0x01
        private const val MSG_ERROR = 0x02
        private const val MSG_SUCCESS = 0x03
        private const val MSG_CANCEL = 0x04
    }
}
