/*
 * Shares to WeChat through the SDK handle in WXApiManager. doShare checks that the app is
 * installed and that the payload is set and passes checkParams. It then loads a thumbnail on a
 * worker thread and compresses it, and back on the main thread it builds and sends a
 * SendMessageToWX request. A single WxShareData object flows through these steps and is mutated in
 * place, mainly its thumbnailBimap. Subclasses supply the media object for their payload type D
 * and may add parameter checks.
 */
package com.jalvabex.ca.share.core.wechat

import ca.jalvabex.android.common.compressBitmap
import com.bumptech.glide.Glide
import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.ca.share.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

abstract class BaseWxShareAction<D>(requestManager: ShareRequestManager) : ShareAction<WxShareData<D>>(requestManager) {

    override fun doShare(data: WxShareData<D>) {
        executeWxShare(data)
    }

    /**
     * The checks run in order, and the first one that fails dispatches its result and stops. A
     * missing app gives APP_UNINSTALL, and a null payload or a false checkParams gives
     * PARAMS_ERROR.
     */
    private fun executeWxShare(data: WxShareData<D>) {
        //check WeChat apk is exist
        val isApkExist = Utils.checkApkExist(context!!, "com.tencent.mm")
        if (!isApkExist) {
            dispatchShareFailed(data, ShareResult.APP_UNINSTALL)
            return
        }
        if (data.data == null) {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
            return
        }
        if (!checkParams(data.data!!)) {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
            return
        }
        // let returns doWxShare's Unit, so the elvis branch runs only when wxApi is null.
        WXApiManager.wxApi?.let { doWxShare(it, data) }
            ?: dispatchShareFailed(data, ShareResult.OTHER_ERROR)
    }

    /**
     * Subclasses override this to validate their payload, and the default accepts any non-null
     * payload.
     */
    open fun checkParams(data: D): Boolean {
        return true
    }

    open fun doWxShare(wxApi: IWXAPI, data: WxShareData<D>) {
        // A new single-thread executor per share keeps the blocking Glide loads off the main
        // thread. observeOn moves shareToWx back to the main thread, and any error in the chain
        // becomes OTHER_ERROR.
        subscription.add(
            convertWXThumbnailObserver(data)
                .subscribeOn(
                    Schedulers.from(
                        Executors.newSingleThreadExecutor()
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loadedData -> shareToWx(wxApi, loadedData) },
                    { dispatchShareFailed(data, ShareResult.OTHER_ERROR) }
                )
        )
    }

    open fun shareToWx(wxApi: IWXAPI, loadedData: WxShareData<D>) {
        wxApi.sendReq(createSendMessageToWxRequest(loadedData))
        // Success is dispatched right after sendReq, whatever sendReq returns.
        dispatchShareSuccess(loadedData)
    }

    /**
     * The sources are tried in priority order. An existing bitmap or non-empty thumbnailData
     * passes on unchanged and uncompressed, a URL is loaded next, and otherwise thumbnailRes is
     * used.
     */
    open fun convertWXThumbnailObserver(data: WxShareData<D>): Observable<WxShareData<D>> {
        return Observable.just(data)
            .flatMap {
                val thumbnailData = data.thumbnailData
                val thumbnailUrl = data.thumbnailUrl
                if (data.thumbnailBimap != null) {
                    Observable.just(it)
                } else if (thumbnailData != null && thumbnailData.isNotEmpty()) {
                    Observable.just(it)
                } else if (!thumbnailUrl.isNullOrEmpty()) {
                    ambLoadThumbnailByUrl(data)
                } else {
                    loadThumbnailByRes(data)
                }
            }
    }

    private fun ambLoadThumbnailByUrl(
        data: WxShareData<D>,
    ): Observable<WxShareData<D>> {
        // amb forwards whichever source emits first and disposes the other. For example, a URL
        // that takes 5 s loses once the resource bitmap arrives, which happens after the 3000 ms
        // timer plus its own load time.
        return Observable.amb(listOf(
            delayLoadThumbnailByRes(data),
            loadThumbnailByUrl(data)
        ))
    }


    private fun delayLoadThumbnailByRes(data: WxShareData<D>): Observable<WxShareData<D>> {
        return Observable.timer(3000, TimeUnit.MILLISECONDS)
            .flatMap { loadThumbnailByRes(data) }
    }


    private fun loadThumbnailByRes(
        data: WxShareData<D>
    ): Observable<WxShareData<D>> {
        return Observable.create<WxShareData<D>> {
            // submit().get() blocks until Glide finishes. If it throws inside create, the error
            // fails the whole chain.
            val bitmap = Glide.with(context!!)
                .asBitmap()
                .load(data.thumbnailRes)
                .submit()
                .get()
            // A recycled bitmap is dropped, so the share continues without a thumbnail and
            // compressBitmap leaves it null.
            if (!bitmap.isRecycled) {
                data.thumbnailBimap = bitmap
            }
            it.onNext(data)
        }.flatMap { compressBitmap(it) }
    }

    private fun loadThumbnailByUrl(
        data: WxShareData<D>
    ): Observable<WxShareData<D>> {
        return Observable.create<WxShareData<D>> {
            try {
                val bitmap = Glide.with(context!!)
                    .asBitmap()
                    .load(data.thumbnailUrl)
                    .submit()
                    .get()
                // Both amb sources write into the same data object, so a disposed load must not
                // overwrite the winner's bitmap.
                if (!bitmap.isRecycled && !it.isDisposed) {
                    data.thumbnailBimap = bitmap
                }
                it.onNext(data)
            } catch (e: Exception) {
                // After amb has picked the other source, this observer is disposed and the share
                // continues with that source, so the failure is not reported.
                if (!it.isDisposed) {
                    it.onError(e)
                }
            }
        }.onErrorReturn { data }
            .flatMap {
                // onErrorReturn has turned a failed URL load into data without a bitmap. A broken
                // URL therefore falls back to the resource instead of ending the share.
                if (data.thumbnailBimap == null) {
                    loadThumbnailByRes(data)
                } else {
                    compressBitmap(it)
                }
            }
    }

    private fun compressBitmap(data: WxShareData<D>): Observable<WxShareData<D>> {
        return Observable.create<WxShareData<D>> {
            // Mini program payloads pass a limit of 1024*128 = 131072 to compressBitmap, and other
            // payloads pass 1024*32 = 32768.
            if (data.data is WxShareMiniProgramData) {
                data.thumbnailBimap = data.thumbnailBimap?.compressBitmap(maxSize = (1024 * 128).toLong())
            } else {
                data.thumbnailBimap = data.thumbnailBimap?.compressBitmap(maxSize = (1024 * 32).toLong())
            }
            it.onNext(data)
            it.onComplete()
        }
    }

    private fun createSendMessageToWxRequest(data: WxShareData<D>): SendMessageToWX.Req {
        val request = SendMessageToWX.Req()
        request.scene = createRequestScene(data)
        request.transaction = System.currentTimeMillis().toString()
        request.message = createMessageObject(data)
        return request
    }


    // maps the share scene to the WeChat SDK scene value
    private fun createRequestScene(data: WxShareData<D>): Int {
        // For example, scene 3 maps to 1 and scene 1 maps to 2. Any value outside 0 to 4 falls
        // back to 0, the same as scene 0.
        return when (data.scene) {
            0 -> {
                0 //分享到好友会话
            }

            1 -> {
                2 //分享到微信收藏
            }
            2 -> {
                4
            }
            3 -> {
                1 //分享到朋友圈
            }
            4 -> {
                3
            }
            else -> {
                0 //分享到好友会话
            }
        }
    }


    private fun createMessageObject(data: WxShareData<D>): WXMediaMessage {
        val media = WXMediaMessage()
        media.title = data.title
        media.description = data.description
        val thumbnailData = data.thumbnailData
        // Thumbnail bytes supplied in advance take precedence, and any bitmap is then ignored. The
        // payload is non-null here because executeWxShare rejected a null one before loading
        // began.
        if (thumbnailData != null && thumbnailData.isNotEmpty()) {
            media.thumbData = data.thumbnailData
            media.mediaObject = this.createMediaObject(data.data!!)
            return media
        }
        // If there are neither bytes nor a bitmap, the message is sent with no thumbnail.
        data.thumbnailBimap?.let { media.setThumbImage(data.thumbnailBimap) }
        media.mediaObject = this.createMediaObject(data.data!!)
        return media
    }

    /***
     * 创建IMediaObject对象，由子类实现
     * [WXMediaMessage.mediaObject]
     */
    abstract fun createMediaObject(data: D): WXMediaMessage.IMediaObject
}
