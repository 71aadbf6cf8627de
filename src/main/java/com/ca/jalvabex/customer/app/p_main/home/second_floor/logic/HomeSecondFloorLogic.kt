/*
 * Drives the home second-floor advert by running HomeSecondFloorTask on its own HandlerThread and
 * publishing results through secondFloorLiveData with postValue. startAsync posts the task at once
 * with the id last shown; each success posts a changed model and reschedules the task for that
 * model's expiry. A HomeSecondFloorCloseException clears the LiveData to null and drops queued
 * runs, while other errors are only printed in debug builds.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.logic

import android.os.Handler
import android.os.HandlerThread

import androidx.lifecycle.MutableLiveData

import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.datastore.BuildConfigDelegate

class HomeSecondFloorLogic : HomeSecondFloorLogicInterface {
    companion object {
        private const val TAG = "HomeSecondFloorLogic"
    }

    override val secondFloorLiveData = MutableLiveData<HomeSecondFloorModel>()

    private val handleThread: HandlerThread = HandlerThread(TAG)

    /**
     * Started in init before handler is built, because property initializers run in order and the
     * looper is only available once the thread is running.
     */
    init {
        handleThread.start()
    }

    private val handler = Handler(handleThread.looper)

    private val mHomeSecondFloorTask = HomeSecondFloorTask(onLoadSuccess = {
        //延迟到下载二楼后检测,避免多次更新UI
        if (!checkDataValid(it)) {
            // Skipped when equal, for example when a refresh returns the same id, link and expiry
            // with a newly downloaded file, since equals ignores the file.
            postUpdateView(it)
        }

        //开启下一次加载任务
        startDelayRefreshTask(it)
    }, onLoadFailed = {
        if (it is HomeSecondFloorCloseException) {
            //需要关闭二楼
            postUpdateView(null)

            cancelSecondFloorTask()
        } else if (BuildConfigDelegate.DEBUG) {
            //其它错误打印堆栈
            it.printStackTrace()
        }
    })


    /**
     * PS:避免多次刷新UI，每一次重新开始任务时都需要判断
     */
    private fun checkDataValid(data: HomeSecondFloorModel): Boolean =
        secondFloorLiveData.value == data


    /**
     * 更新二楼view
     */
    private fun postUpdateView(data: HomeSecondFloorModel?) {
        secondFloorLiveData.postValue(data)
    }

    /**
     * 下一次刷新广告任务
     */
    private fun startDelayRefreshTask(data: HomeSecondFloorModel) {
        val nextRefreshTaskTime = data.delayTime
        // delayTime is expiry minus now: an expiry 60000 ms ahead schedules a refresh in 60 s,
        // while a null or past expiry gives zero or less and nothing is scheduled.
        if (nextRefreshTaskTime > 0L) {
            //开始延迟任务
            startDelayAsync(nextRefreshTaskTime, data.id)
        }
    }

    /**
     * 延迟异步执行二楼广告请求任务
     */
    private fun startDelayAsync(delayTime: Long, id: String?) {
        if (!ApplicationMemory.getInstance().isOpenSecondFloor()) {
            //本地缓存二楼已经关闭,更新UI
            postUpdateView(null)
            return
        }

        val handler = handler
        //开始任务之前先停止任务
        cancelSecondFloorTask()
        val task = mHomeSecondFloorTask
        task.advertsId = id
        handler.postDelayed(task, delayTime)
    }


    /**
     * 立刻开始异步加载二楼广告
     */
    override fun startAsync() {
        val isOpen = ApplicationMemory.getInstance().isOpenSecondFloor()
        if (!isOpen) {
            //本地缓存二楼已经关闭,更新UI
            postUpdateView(null)
            return
        }

        val handler = handler
        //开始任务之前先停止任务
        cancelSecondFloorTask()
        val task = mHomeSecondFloorTask
        val lastId = secondFloorLiveData.value?.id
        task.advertsId = lastId
        handler.post(task)
    }


    /**
     * 释放订阅并取消二楼广告请求任务
     */
    override fun restore() = with(mHomeSecondFloorTask) {
        // Disposes the in-flight request as well, since removeCallbacks only drops runs still
        // queued on the handler.
        getDisposable()?.dispose()
        cancelSecondFloorTask()
    }

    /**
     * 取消二楼广告请求任务
     */
    private fun cancelSecondFloorTask(): Unit = with(handler) {
        removeCallbacks(mHomeSecondFloorTask)
    }
}
