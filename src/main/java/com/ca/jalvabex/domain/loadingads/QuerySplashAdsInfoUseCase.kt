/*
 * Fetches a list of splash-ad image URLs for a WeChat id and makes a per-user, per-nation cache
 * directory match it. Each URL is turned into a file name. Cached entries whose names are not on
 * the new list are deleted, and only names not already cached are downloaded. Downloads run at
 * most three at a time inside a supervisor scope, and each callback-based download is wrapped in a
 * cancellable suspension that resumes once, on success or on any error callback. After a
 * successful download, the file length is compared with the total from the first progress
 * callback, and a mismatched file is deleted and reported to Sentry.
 */
package com.ca.jalvabex.domain.loadingads

import ca.jalvabex.android.common.FileExtension
import ca.jalvabex.android.common.getFileNameAndExtensionFromUrl
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.mvvm.viewmodel.RequestLauncher
import ca.jalvabex.common.base.usecase.CoroutineUseCaseCompat
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.download.DownloadErrorException
import ca.jalvabex.lib_net.download.FileDownloadListener
import ca.jalvabex.lib_net.download.impl.FileDownloadRequestImpl
import com.ca.jalvabex.datasource.common.CommonApiService
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * 请求开屏广告接口数据并下载
 */
class QuerySplashAdsInfoUseCase : CoroutineUseCaseCompat<LoadingAdsRequest, Unit>() {

    /**
     * All work, including network and file access, runs on the IO dispatcher. An empty URL list
     * returns before the cache is read, so the existing cached files are left as they are.
     */
    override suspend fun execute(request: LoadingAdsRequest) {
        withContext(Dispatchers.IO) {
            val imageUrls = queryLoadingAdsInfo(request.weChatId)
            if (imageUrls.isEmpty()) return@withContext
            processImageUrls(imageUrls, request)
        }
    }

    /**
     * 处理图片URL列表：解析文件名 → 清理旧文件 → 下载新文件
     */
    private suspend fun processImageUrls(imageUrls: List<String>, request: LoadingAdsRequest) {
        val cacheDir =
            LoadingAdsUtils.getAdsCacheDirectoryPath(
                BaseApplication.getApplication(),
                request.weChatId,
                request.nation
            )
                ?: return
        // The directory is not created here. If it is missing, nothing is deleted or downloaded.
        if (!cacheDir.exists()) return

        // If listFiles returns null, this is an empty list, so every valid URL is queued for
        // download.
        val existingFileNames = cacheDir.listFiles()?.map { it.name } ?: emptyList()
        val newFileNames = mutableListOf<Pair<String, String>>() // fileName to imageUrl
        val filesToDownload = mutableListOf<Pair<String, String>>() // fileName to imageUrl

        imageUrls.forEach { imageUrl ->
            val result = try {
                URL(imageUrl).getFileNameAndExtensionFromUrl()
            } catch (e: Exception) {
                // A malformed URL makes the URL constructor throw. Substituting nulls sends it
                // into the blank-name check below, so that URL is reported and skipped instead of
                // ending the whole loop.
                FileExtension(null, null)
            }
            if (result.fileName.isNullOrEmptyOrBlank() || result.fileExtension.isNullOrEmptyOrBlank()) {
                reportSentryForDownLoadError(
                    imageUrl,
                    "file name or file extension is empty",
                    request.weChatId,
                    request.nation
                )
                return@forEach
            }
            // For example, fileName "banner" with extension "png" gives the cache name
            // "banner.png".
            val newFileName = "${result.fileName}.${result.fileExtension}"
            newFileNames.add(newFileName to imageUrl)
            // Files are matched by name only. A name that is already cached is never downloaded
            // again, even if the image behind the URL has changed.
            if (newFileName !in existingFileNames) {
                filesToDownload.add(newFileName to imageUrl)
            }
        }

        // 删除不在新API响应中的旧广告文件
        val newFileNameSet = newFileNames.map { it.first }.toSet()
        // If every URL was rejected above, the name set is empty and every cached entry is
        // deleted. Directories are removed recursively because a plain delete would fail on a
        // non-empty directory.
        existingFileNames
            .filter { it !in newFileNameSet }
            .forEach { fileName ->
                val outdatedFile = File(cacheDir, fileName)
                if (outdatedFile.exists()) {
                    if (outdatedFile.isDirectory) {
                        LoadingAdsUtils.deleteRecursively(outdatedFile)
                    } else {
                        outdatedFile.delete()
                    }
                }
            }

        if (filesToDownload.isEmpty()) return

        // 下载新文件
        downloadNewFiles(filesToDownload, cacheDir, request)
    }

    /**
     * 有限并发下载：使用 Semaphore 限制同时下载数，supervisorScope 保证单个失败不影响其他
     */
    private suspend fun downloadNewFiles(
        filesToDownload: List<Pair<String, String>>,
        cacheDir: File,
        request: LoadingAdsRequest
    ) = supervisorScope {
        // With five files, five coroutines start, but only three hold permits and download at
        // once. The other two wait until a permit is released.
        val semaphore = Semaphore(DOWNLOAD_CONCURRENCY)
        filesToDownload.map { (fileName, imageUrl) ->
            async {
                semaphore.withPermit {
                    val fileSavePath = cacheDir.absolutePath + File.separator + fileName
                    downloadSingleFile(imageUrl, fileSavePath, request)
                }
            }
        }.awaitAll()
    }

    /**
     * 将 FileDownloadRequestImpl + FileDownloadListener 回调包装为 suspendCancellableCoroutine，
     * 协程取消时自动取消下载
     */
    private suspend fun downloadSingleFile(
        imageUrl: String,
        fileSavePath: String,
        request: LoadingAdsRequest
    ) {
        suspendCancellableCoroutine { continuation ->
            val isCompleted = AtomicBoolean(false)
            val downloadApi = FileDownloadRequestImpl(imageUrl, fileSavePath)
            // Written only by the first progress update. It stays null if the result arrives
            // before any progress is reported.
            var contentLength: Long? = null

            fun complete() {
                // compareAndSet lets only the first caller through. The isActive check skips
                // resuming a continuation that has already been cancelled.
                if (isCompleted.compareAndSet(false, true) && continuation.isActive) {
                    continuation.resume(Unit)
                }
            }

            // On cancellation the flag is set first, so late listener callbacks do nothing, and
            // then the underlying download is stopped.
            continuation.invokeOnCancellation {
                isCompleted.set(true)
                downloadApi.cancel()
            }

            downloadApi.startWithProgress(
                BaseApplication.getApplication(),
                object : FileDownloadListener {
                    override fun onRequestStart() {}

                    override fun onRequestResult(
                        filePath: String?,
                    ) {
                        // The length check runs before resuming, so a bad file is already deleted
                        // by the time awaitAll in the caller returns.
                        checkImageContentLength(fileSavePath, contentLength, request, imageUrl)
                        complete()
                    }

                    override fun onRequestError(cause: Throwable?) {
                        reportSentryForDownLoadError(
                            imageUrl,
                            "file download failed\n${cause?.message}",
                            request.weChatId,
                            request.nation
                        )
                        complete()
                    }

                    override fun onProgressUpdate(progress: Long, total: Long) {
                        if (contentLength == null) {
                            contentLength = total
                        }
                    }

                    // Like onRequestError, this reports the failure and then resumes normally. A
                    // failed download therefore does not throw out of downloadSingleFile.
                    override fun downloadErrorListener(error: DownloadErrorException?) {
                        reportSentryForDownLoadError(
                            imageUrl,
                            "file download failed\n${error?.errorMessage}",
                            request.weChatId,
                            request.nation
                        )
                        complete()
                    }

                }
            )
        }
    }

    /**
     * 校验下载完成后的文件长度是否和图片资源响应头中的一致
     */
    private fun checkImageContentLength(
        fileSavePath: String,
        contentLength: Long?,
        request: LoadingAdsRequest,
        imageUrl: String,
    ) {
        try {
            val file = File(fileSavePath)
            val fileSize = file.length()
            // For example, a reported total of 2048 with 1536 bytes on disk counts as a mismatch.
            // A null total also causes deletion, even if the file is complete. A missing file has
            // length 0, which also counts as a mismatch.
            if (contentLength == null || fileSize != contentLength) {//下载中断
                // Removing the partial file means its name is absent on the next run, so it is
                // queued for download again.
                LoadingAdsUtils.deleteRecursively(file)
                //上报Sentry监控，下载缺陷率监控
                SentryMetricsV2.captureEvent {
                    module("SplashAdsDownloadError")
                    eventKey("SplashAdsCheckLengthError")
                    message {
                        message("资源长度不一致")
                    }
                    eventExtra(
                        mapOf(
                            "fileUrl" to imageUrl,
                            "wechatId" to request.weChatId,
                            "nation" to request.nation,
                            "fileSize" to fileSize,
                            "contentLength" to (contentLength ?: 0L)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            //上报Sentry监控，下载缺陷率监控
            SentryMetricsV2.captureEvent {
                // Reached when reading or deleting the file throws. It is reported under the same
                // event key as a length mismatch, but with the exception text in place of the
                // sizes.
                module("SplashAdsDownloadError")
                eventKey("SplashAdsCheckLengthError")
                message {
                    message("开屏广告文件下载失败")
                }
                eventExtra(
                    mapOf(
                        "fileUrl" to imageUrl,
                        "errorMsg" to e.toString(),
                        "wechatId" to request.weChatId,
                        "nation" to request.nation
                    )
                )
            }
        }
    }

    /**
     * Used both for URLs that yield no usable name and for the two download error callbacks. A
     * null message is sent as an empty string.
     */
    private fun reportSentryForDownLoadError(
        imageUrl: String,
        errorMsg: String?,
        wechatId: String,
        nation: String
    ) {
        SentryMetricsV2.captureEvent {
            module("SplashAdsDownloadError")
            eventKey("SplashAdsDownloadError")
            message {
                message("开屏广告文件下载失败")
            }
            eventExtra(
                mapOf(
                    "fileUrl" to imageUrl,
                    "errorMsg" to (errorMsg ?: ""),
                    "wechatId" to wechatId,
                    "nation" to nation
                )
            )
        }
    }

    /**
     * distinct removes repeated URLs so each one is processed once. Null data becomes an empty
     * list, which makes execute return without touching the cache.
     */
    private suspend fun queryLoadingAdsInfo(weChatId: String): List<String> {
        val baseResponse = RequestLauncher.launch {
            FTRetrofitClientV3
                .getService(CommonApiService::class.java)
                .suspendQueryLoadingAdsInfo(weChatId, REQUEST_PARAM_ADS_TYPE)
        }
        return baseResponse.data?.distinct() ?: emptyList()
    }

    companion object {
        private const val REQUEST_PARAM_ADS_TYPE = "4"
        /**
         * Number of permits in the download semaphore, which is the largest number of files
         * fetched at the same time.
         */
        private const val DOWNLOAD_CONCURRENCY = 3
    }
}

/**
 * Adapts plain lambdas to FileDownloadListener, forwarding each callback to its matching lambda.
 * Every lambda defaults to a no-op, so callers pass only the callbacks they need.
 */
fun addFileDownloadListener(
    onRequestStart: () -> Unit = {},
    onRequestResult: (String) -> Unit = {},
    onRequestError: (Throwable) -> Unit = {},
    onProgressUpdate: (Long, Long) -> Unit = { _, _ -> },
    downloadErrorListener: (DownloadErrorException) -> Unit = {}
): FileDownloadListener {
    return object : FileDownloadListener {
        override fun onRequestStart() {
            onRequestStart()
        }

        override fun onRequestResult(url: String) {
            onRequestResult(url)
        }

        override fun onRequestError(e: Throwable) {
            onRequestError(e)
        }

        override fun onProgressUpdate(currentProgress: Long, fileTotalSize: Long) {
            onProgressUpdate(currentProgress, fileTotalSize)
        }

        override fun downloadErrorListener(e: DownloadErrorException) {
            downloadErrorListener(e)
        }
    }
}
