/*
 * Runs in the background on a schedule to fetch splash-ad info for the current user. It acts only
 * when ApplicationMemory reports inCity with a non-blank WeChat id and nation, and only while the
 * app is in the foreground. Every path returns success.
 */
package com.ca.jalvabex.domain.loadingads

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.cache.ApplicationMemory

import com.jalvabex.utils.SystemUtil

import kotlinx.coroutines.delay

class LoadingAdsWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val inCity = ApplicationMemory.getInstance().inCity()
        val wechatId = ApplicationMemory.getInstance().getWechatId().toString()
        val nation = ApplicationMemory.getInstance().getNation()
        if (inCity && !(wechatId.isNullOrEmptyOrBlank() || nation.isNullOrEmptyOrBlank())) {
            return if (ActivityStackManager.getInstance().appForeground) {
                // Waits 1000 ms, then checks again for cancellation, foreground state and a
                // validated network before querying.
                delay(NETWORK_READY_DELAY_MS)
                if (isStopped) {
                    Result.success()
                } else {
                    if (ActivityStackManager.getInstance().appForeground
                        && SystemUtil.isNetworkValidated(appContext)
                    ) {
                        try {
                            // A failed query is caught and still reported as success, so
                            // WorkManager does not retry this run and the next period tries again.
                            QuerySplashAdsInfoUseCase().execute(LoadingAdsRequest(wechatId, nation))
                            Result.success()
                        } catch (e: Exception) {
                            Result.success()
                        }
                    } else {
                        Result.success()
                    }
                }
            } else {
                Result.success()
            }
        }

        return Result.success()
    }


    companion object {
        private const val NETWORK_READY_DELAY_MS = 1000L
    }
}
