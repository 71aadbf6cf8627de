/*
 * Schedules the periodic splash-ad worker and finds or deletes cached ad files. Cached ads live
 * under externalCacheDir/loadingAds/nation/weChatId, a folder that getAdsCacheDirectoryPath builds
 * and creates on demand. findCacheAdsFile reads the current nation and id from ApplicationMemory
 * to pick that folder.
 */
package com.ca.jalvabex.domain.loadingads

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import ca.jalvabex.common.cache.ApplicationMemory

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

internal object LoadingAdsUtils {
    private const val ADS_PATH = "loadingAds"
    private const val TAG = "LoadingAdsWorkManager"
    private val constraints by lazy {
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    /**
     * Runs LoadingAdsWorker every 15 minutes, and only while a network connection is available.
     */
    private fun buildPeriodicWorkRequest(): PeriodicWorkRequest =
        PeriodicWorkRequest.Builder(LoadingAdsWorker::class.java, 15, TimeUnit.MINUTES).setConstraints(
            constraints
        ).build()

    fun startLoadingAdsWorkManager(context: Context) {
        // 重新入队，替换已有的同名周期任务
        WorkManager.getInstance(context).apply {
            enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                buildPeriodicWorkRequest()
            )
        }
    }

    /**
     * Emits the first file in the current user's cache folder whose name satisfies condition,
     * skipping subfolders. An empty or missing folder makes firstOrError end in a
     * NoSuchElementException. The work runs on the IO scheduler, and the result arrives on the
     * main thread.
     */
    fun findCacheAdsFile(context: Context, condition: (String) -> Boolean): Single<File> {
        return Observable.create<String> {
            // When external cache is unavailable the path is empty, so the listing yields no
            // files.
            it.onNext(
                getAdsCacheDirectoryPath(
                    context,
                    ApplicationMemory.getInstance().getWechatId().toString(),
                    ApplicationMemory.getInstance().getNation()
                )?.absolutePath.orEmpty()
            )
            it.onComplete()
        }.flatMap { path ->
            Observable.fromIterable(getFiles(path)).filter { it.isFile && condition.invoke(it.name) }
        }.firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    //删除整个文件夹，包括内部的所有文件
    private fun deleteDirectoryWithFiles(directoryPath: String) {
        val directory = File(directoryPath)
        if (directory.exists() && directory.isDirectory) {
            deleteRecursively(directory)
        }
    }

    /**
     * Goes depth-first, deleting children before their parent, because File.delete fails on a
     * non-empty directory. The delete results are ignored.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                deleteRecursively(child)
            }
        }
        file.delete()
    }

    private fun getFiles(path: String): List<File> {
        return File(path).listFiles()?.toList() ?: emptyList()
    }

    /**
     * 开屏广告缓存目录
     */
    fun getAdsCacheDirectoryPath(
        context: Context,
        weChatId: String?,
        nation: String?
    ): File? =
        context.externalCacheDir?.let { cacheRoot ->
            File(
                cacheRoot,
                ADS_PATH + File.separator + nation + File.separator + weChatId + File.separator
            ).apply {
                if (!exists()) mkdirs()
            }
        }
}
