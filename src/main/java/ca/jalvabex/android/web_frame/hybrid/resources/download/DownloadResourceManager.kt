/*
 * Keeps at most one tracked download task per URL and runs the tasks on a shared pool of ten
 * threads. The singleton holds taskList keyed by request URL. startDownloadResource submits a new
 * task when no task exists for that URL or the previous one has finished, and it leaves a running
 * task alone. This way repeated requests for a URL that is still in flight start no second
 * download. Every task wraps a callable built around the one lazily created engineer.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import ca.jalvabex.android.web_frame.HybridWebManager
import ca.jalvabex.android.web_frame.hybrid.resources.model.ResRequestModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class DownloadResourceManager private constructor() {

    private val taskList = ConcurrentHashMap<String, DownloadResourceTask>()

    /**
     * Created on first use and shared by all tasks, so every download goes through the same
     * engineer.
     */
    private val downloadEngineer: DownloadResourceEngineer<ResRequestModel, ByteArray> by lazy {
        DownloadResourceEngineerFactory().get()
    }

    private val executor =
        Executors.newFixedThreadPool(10) { r: Runnable? -> Thread(r).apply { name = "DownloadResource(${(0..100).random()})" } }

    companion object {
        val instance: DownloadResourceManager
            get() {
                return SingleTon.INSTANCE
            }
    }

    fun startDownloadResource(request: ResRequestModel) {
        val url = request.url
        HybridWebManager.printLog("start download resource:$url")
        val task = taskList[url]
        if (task != null) {
            // A finished task, whether it succeeded or failed, is replaced with a fresh one, so
            // the same URL can be downloaded again.
            if (task.isDone) {
                HybridWebManager.printLog("download resource task is done:$url")
                taskList[url] = startNewTask(request)
            } else {
                HybridWebManager.printLog("download resource task is running:$url")
            }
        } else {
            taskList[url] = startNewTask(request)
        }
    }

    private fun startNewTask(request: ResRequestModel): DownloadResourceTask {
        val callable = getDownloadCallable(request)
        val task = DownloadResourceTask(
            request,
            callable
        )
        HybridWebManager.printLog("start new download task:${request.url}")
        executor.submit(task)
        return task
    }

    private fun getDownloadCallable(request: ResRequestModel): DownLoadResourceCallable<ResRequestModel, ByteArray> {
        return DownLoadResourceCallableImpl(request, downloadEngineer)
    }

    private object SingleTon {
        val INSTANCE = DownloadResourceManager()
    }
}
