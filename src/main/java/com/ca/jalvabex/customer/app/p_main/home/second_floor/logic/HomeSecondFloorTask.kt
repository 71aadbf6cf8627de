/*
 * Loads one second-floor advert as a Runnable that HomeSecondFloorLogic posts to its handler. Each
 * run drops the previous subscription, requests the advert on the io scheduler with advertsId,
 * then downloads its image through Glide and builds a HomeSecondFloorModel. Results reach the
 * owner only through the two callbacks, with HomeSecondFloorCloseException for no data or a DCM
 * channel and HomeSecondFloorBusinessException for other failures.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.logic

import android.graphics.drawable.Drawable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideDownloadApi
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getScreenHeightPx
import ca.jalvabex.common.ktx.getScreenWidthPx
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel

import com.bumptech.glide.request.transition.Transition
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.model.common.HomeSecondFloorAdvertsModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * 二楼广告加载任务
 */
class HomeSecondFloorTask(
    private val onLoadSuccess: (HomeSecondFloorModel) -> Unit,
    private val onLoadFailed: (Throwable) -> Unit
) : Runnable {
    private var dispose: Disposable? = null
    private val apiRepository = CommonApiRepository()

    /**
     * Set by the owner just before each post and read when run builds the request, so the value at
     * run time is the one sent.
     */
    var advertsId: String? = null

    override fun run() {
        // Disposes any earlier request still in flight so only the newest run can reach the
        // callbacks.
        dispose?.dispose()

        dispose = getHomeSecondFloorAdverts()
            .subscribeOn(Schedulers.io())
            .subscribe({
                onLoadSuccess(it)
            }, {
                onLoadFailed(it)
            })
    }

    /**
     * 获取dispose
     */
    fun getDisposable(): Disposable? = dispose

    /**
     * 获取二楼数据和二楼广告图片
     */
    private fun getHomeSecondFloorAdverts(): Observable<HomeSecondFloorModel> =
        apiRepository.getHomeSecondFloor(advertsId).flatMap {
            when (it.isSuccess) {
                true -> {
                    // The DCM check ignores case, and a null channel does not match, so data with
                    // no channel still goes on to the download.
                    if (it.data != null && !MarketingAdsChannel.DCM.desc.equals(
                            it.data.channel,
                            true
                        )
                    ) {
                        //请求成功,下载广告图片
                        downloadAdvertsImage(it.data)
                    } else {
                        //无数据或投放渠道是DCM，则不走后端的广告下发，关闭二楼
                        Observable.error(HomeSecondFloorCloseException())
                    }
                }
                else -> {
                    //请求失败
                    Observable.error(HomeSecondFloorBusinessException("request error : ${it.code},${it.message}"))
                }
            }


        }

    /**
     * 下载广告图片
     */
    private fun downloadAdvertsImage(data: HomeSecondFloorAdvertsModel?) =
        Observable.create<HomeSecondFloorModel> { emitter ->
            var model: HomeSecondFloorAdvertsModel? = null
            // Re-checks the data before downloading: a blank photoLink, an expired advert or a DCM
            // channel all end in the error branch below rather than a download.
            if (data != null
                && data.photoLink.isNotNullOrEmptyOrBlank()
                && !data.isExpired()
                && !MarketingAdsChannel.DCM.desc
                    .equals(data.channel, true)
            ) {
                model = data
            }

            // The thumbnail URL is sized to the screen width and height in pixels before the file
            // download starts.
            if (model != null) {
                (GlideLoaderCompat.asDownload() as GlideDownloadApi)
                    .downloadThumbnailFile(
                        BaseApplication.getApplication(),
                        ThumbnailSizeModelImpl(model.photoLink).formatThumbnailImageSizeUrl(
                            BaseApplication.getApplication().getScreenWidthPx,
                            BaseApplication.getApplication().getScreenHeightPx
                        ),
                        option = null,
                        listener = object : OnImageLoaderListener<File> {
                            override fun onResourceReady(
                                resource: File,
                                transition: Transition<in File>?
                            ) {
                                // A run that was disposed meanwhile, by a newer run or by restore,
                                // has its result dropped instead of delivered.
                                if (!emitter.isDisposed) {
                                    // Maps server fields onto the model: skipLink becomes link,
                                    // expireTime becomes timestamp and photoLink becomes icon, all
                                    // of which the owner later compares for equality.
                                    emitter.onNext(
                                        HomeSecondFloorModel(
                                            resource,
                                            model.skipLink,
                                            model.id,
                                            model.expireTime,
                                            model.photoLink,
                                            model.popularizePlanId,
                                            model.popularizePlanType,
                                            model.materialId,
                                            model.bannerType
                                        )
                                    )
                                }
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                // Failed downloads surface as a business error, which the owner
                                // only prints in debug builds, so no refresh is scheduled after
                                // it.
                                if (!emitter.isDisposed) {
                                    emitter.onError(
                                        HomeSecondFloorBusinessException("download image file error")
                                    )
                                }
                            }
                        })
            } else {
                // Reached for invalid or expired data; like a download failure, this does not
                // close the second floor.
                emitter.onError(HomeSecondFloorBusinessException("icon is null or data is expired"))
            }
        }
}
