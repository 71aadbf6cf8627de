/*
 * Fetches the falling pop-up ad for a page, prepares its image, and shows it.
 * getFallingPopViewData requests the ad on the IO scheduler. When the reply succeeds and carries
 * an icon, it chains downloadAdvertsImage, which downloads a resized thumbnail, stores the file on
 * the same bean and re-emits it as a success response. The listener receives the bean on the main
 * thread. showFallingPopView later rejects image-type ads whose download left no file, so for
 * those ads the download step must run first.
 */
package ca.jalvabex.common.ui.widgets.falling.impl

import android.content.Context
import android.graphics.drawable.Drawable
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideDownloadApi
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getScreenWidthPx
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.ui.widgets.falling.FallingPopViewDataGetListener
import ca.jalvabex.common.ui.widgets.falling.FallingPopViewService
import ca.jalvabex.common.ui.widgets.falling.showFallingPopViewV2
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.bumptech.glide.request.transition.Transition
import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import com.ca.jalvabex.model.coupon.BaseFallingPopViewBean
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2
import com.ca.jalvabex.model.coupon.FallingPopViewType
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 浮窗广告
 */
class FallingPopViewServiceV2Impl : FallingPopViewService {

    /**
     * 获取浮窗广告数据
     */
    override fun getFallingPopViewData(
        repository: CouponApiRepository,
        pageSource: String?,
        openFlag: String?,
        listener: FallingPopViewDataGetListener
    ): Disposable {
        // The request runs on the IO scheduler and the listener is called on the main thread. The
        // returned Disposable lets the caller cancel both the request and any pending download.
        return repository.getFallingPopUpV2(pageSource, openFlag)
            .flatMap {
                // Only a successful reply with a non-blank icon starts a download. Any other
                // reply, failed ones included, passes through unchanged, so the listener still
                // gets onSuccess with whatever data it holds, possibly null.
                return@flatMap if (it.isSuccess && it.data?.icon.isNotNullOrEmptyOrBlank()) {
                    downloadAdvertsImage(it.data!!)
                } else {
                    Observable.just(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onSuccess(it.data)
            }, {
                // Reached on stream errors. These include an exception thrown while building the
                // thumbnail URL inside Observable.create, which RxJava routes to onError.
                listener.onFailed()
            })
    }

    /**
     * 根据请求的url返回满足尺寸的url
     */
    private fun getThumbnailImageSizeUrl(type: String?, url: String): String {
        // Image-type ads get a wide thumbnail and every other type a square one. For example, with
        // a 1080 px screen and 20.dp2px() returning 60, the width passed is 1020 px. The !! makes
        // a null formatted URL throw.
        return if (FallingPopViewType.FALLING_POP_IMAGE.type == type) {
            ThumbnailSizeModelImpl(url).formatThumbnailImageSizeUrl(
                BaseApplication.getApplication().getScreenWidthPx - 20.dp2px(),
                70.dp2px()
            )!!
        } else {
            ThumbnailSizeModelImpl(url).formatThumbnailImageSizeUrl(
                42.dp2px(),
                42.dp2px()
            )!!
        }
    }

    /**
     * 下载图片文件
     */
    private fun downloadAdvertsImage(data: FallingPopViewBeanV2): Observable<BaseResponse2<FallingPopViewBeanV2?, ExtraData?>> {
        // Emits one response for either download outcome and never an error, so a failed image
        // still lets the ad data reach the listener.
        return Observable.create {
            (GlideLoaderCompat.asDownload() as GlideDownloadApi).downloadThumbnailFile(
                context = BaseApplication.getApplication(),
                url = getThumbnailImageSizeUrl(
                    data.type,
                    data.icon!!
                ),
                option = null,
                listener = object : OnImageLoaderListener<File> {

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // Nothing is emitted once the subscriber has disposed, for example after
                        // the caller cancels the returned Disposable.
                        if (!it.isDisposed) {
                            // The file is written into the bean that came from the request, so
                            // showFallingPopView sees it through the same object.
                            data.imageFile = resource
                            it.onNext(
                                BaseResponse2<FallingPopViewBeanV2?, ExtraData?>().apply {
                                    this.code =
                                        ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                                    this.data = data
                                }
                            )
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (!it.isDisposed) {
                            // A failed download clears the file instead of failing the stream.
                            // showFallingPopView then refuses the ad if it is the image type.
                            data.imageFile = null
                            it.onNext(
                                BaseResponse2<FallingPopViewBeanV2?, ExtraData?>().apply {
                                    this.code =
                                        ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                                    this.data = data
                                }
                            )
                        }
                    }

                })
        }
    }

    override fun showFallingPopView(
        data: BaseFallingPopViewBean?,
        context: Context?,
        reportShowErrorBlock: () -> Unit,
        reportShowSuccessBlock: () -> Unit,
        fallingPopViewClickBlock: ((String) -> Unit)?,
        fallingPopViewDcmViewTrackBlock: ((DcmThirdAdsModel) -> Unit)?,
        fallingPopViewDcmClickTrackBlock: ((DcmThirdAdsModel) -> Boolean)?
    ): BasePopupView? {
        // Returns null without calling either report block when input is missing, the id is blank,
        // or the bean is not the V2 model.
        if (data == null || context == null || data.id.isNullOrEmptyOrBlank() || data !is FallingPopViewBeanV2) return null
        // An image ad without a downloaded file cannot be shown, so the error block runs instead
        // of the success block.
        if (data.type == FallingPopViewType.FALLING_POP_IMAGE.type && data.imageFile == null) {
            reportShowErrorBlock.invoke()
            return null
        }
        // Success is reported before showFallingPopViewV2 is called, whatever that call returns.
        reportShowSuccessBlock.invoke()
        return data.showFallingPopViewV2(
            context = context,
            fallingPopViewClickBlock = fallingPopViewClickBlock,
            fallingPopViewDcmViewTrackBlock = fallingPopViewDcmViewTrackBlock,
            fallingPopViewDcmClickTrackBlock = fallingPopViewDcmClickTrackBlock
        )
    }
}
