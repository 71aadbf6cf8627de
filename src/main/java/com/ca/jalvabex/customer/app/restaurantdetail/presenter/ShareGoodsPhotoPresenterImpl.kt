/*
 * Builds share options for a goods photo, then carries out a share or renders a QR code off the
 * main thread and returns the result to ShareGoodsPhotoView. loadShareItemList turns the server's
 * shareTypes into ShareItemBean entries. Each entry's platform string ("wechat", "wechatFriend" or
 * "download") later steers doShare, the success text and the WeChat scene. doGoodsPhotoShare
 * compresses the bitmap on the io scheduler, then on the main thread builds either a WeChat image
 * request or a download request and reports success or failure to the view. Both Rx chains are
 * registered through addSubscription from BasePresenter.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.compressBitmap
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ZxingUtils
import ca.jalvabex.android.widgets.selectcountry.service.SimpleOptional

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.view.ShareGoodsPhotoView
import com.ca.jalvabex.customer.base.FTApplication
import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.core.download.DownLoadImageData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareImageData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareItemUiBean
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream

class ShareGoodsPhotoPresenterImpl : BasePresenter<ShareGoodsPhotoView>(),
    ShareGoodsPhotoPresenter {

    override fun loadShareItemList(
        context: Context,
        shareData: RestaurantShareEntity?
    ): List<ShareItemBean> {
        val shareTypes = shareData?.shareTypes
        // Null or empty shareTypes give an empty list. Otherwise unknown keys are dropped, and the
        // remaining keys keep their order and any repeats: ["poster", "qq", "wx"] yields the
        // download item, then the WeChat item.
        return if (!shareTypes.isNullOrEmpty()) {
            shareTypes
                .filter { it == "wxline" || it == "wx" || it == "poster" }
                .map {
                    when (it) {
                        "wxline" -> {
                            createWxLineShareItemBean(shareData)
                        }
                        "wx" -> {
                            createWxShareItemBean(shareData)
                        }
                        else -> { //poster
                            createCustomShareItemBean(shareData)
                        }
                    }
                }.filterNotNull()
        } else {
            emptyList()
        }
    }


    private fun createWxShareItemBean(shareInfoBean: RestaurantShareEntity?): ShareItemBean {
        // The WxShareData given here carries no image; the payload actually shared is built later
        // in createWxShareImageData.
        return ShareItemBean(
            "wechat",
            "pic",
            ShareItemUiBean(
                icon = R.drawable.ic_wx_share_friend,
                title = FTApplication.getApp().getString(R.string.ui_share_wx)
            ),
            WxShareData<WxShareImageData>()
        )
    }


    private fun createWxLineShareItemBean(shareInfoBean: RestaurantShareEntity?): ShareItemBean {
        return ShareItemBean(
            "wechatFriend",
            "pic",
            ShareItemUiBean(
                icon = R.drawable.ic_wx_share_circle_of_friends,
                title = FTApplication.getApp()
                    .getString(R.string.ui_share_wx_circle_of_friends)
            ),
            WxShareData<WxShareImageData>()
        )
    }

    private fun createCustomShareItemBean(shareInfoBean: RestaurantShareEntity?): ShareItemBean {
        return ShareItemBean(
            "download",
            "pic",
            ShareItemUiBean(
                icon = R.mipmap.ic_share_download,
                title = FTApplication.getApp().getString(R.string.share_download)
            ),
            DownLoadImageData()
        )
    }

    override fun doGoodsPhotoShare(
        activity: AppCompatActivity,
        shareData: ShareItemBean,
        shareBitMap: Bitmap?
    ) {
        // Obtained on the caller's thread so that the main-thread subscriber can build the share
        // request from it.
        val mShareManager = FTSharePlatform.with(activity)

        addSubscription(
            Observable.create<SimpleOptional<Bitmap>> {
                if (shareBitMap != null) {
                    it.onNext(
                        SimpleOptional.of(
                            shareBitMap.compressBitmap(
                                maxSize = 32 * 1024L
                            )
                        )
                    )
                    it.onComplete()
                }
                it.onNext(SimpleOptional.empty())
                it.onComplete()

            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { data ->
                    doShare(mShareManager, shareData, shareBitMap?.toWxThumbData(), data?.get())
                }, Consumer {})
        )
    }

    /**
     * Encodes the whole bitmap at JPEG quality 95 with no scaling, so the array grows with the
     * bitmap's dimensions.
     */
    private fun Bitmap.toWxThumbData(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        outputStream.reset()
        this.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
        return outputStream.toByteArray()
    }

    private fun doShare(
        shareRequestManager: ShareRequestManager,
        shareData: ShareItemBean,
        shareBitMap: ByteArray?,
        thumbnailBimap: Bitmap?
    ) {
        // Both WeChat platforms share one branch and differ only by scene. Any other platform,
        // including "download", saves the bytes instead.
        when (shareData.platform) {
            "wechatFriend", "wechat" -> {
                shareRequestManager.asWxPic()
                    .withData(createWxShareImageData(shareData, shareBitMap, thumbnailBimap))
            }
            else -> {

                shareRequestManager.asDownload().withData(createShareDownloadData(shareBitMap))
            }
        }
            .setResultBlock(
                { getView()?.onShareSuccess(getShareSuccessText(shareData.platform), shareData.platform != "download") },
                { _, _, msg ->
                    getView()?.onShareFailed(msg)
                }
            )
            .share()
    }

    private fun getShareSuccessText(platform: String): String {
        return FTApplication.getApp().getString(
            if (platform != "download") {
                R.string.ui_share_success
            } else {
                R.string.share_download_success
            }
        )
    }

    private fun createShareDownloadData(shareBitMap: ByteArray?): DownLoadImageData {
        return DownLoadImageData().apply {
            imageBytes = shareBitMap
        }
    }

    private fun createWxShareImageData(
        shareData: ShareItemBean,
        shareBitMap: ByteArray?,
        thumbnailBimap: Bitmap?
    ): WxShareData<WxShareImageData> {
        return WxShareData<WxShareImageData>().apply {
            // "wechatFriend" maps to scene 3 and everything else to 0; TextUtils.equals also
            // accepts a null platform.
            scene = if (TextUtils.equals("wechatFriend", shareData.platform)) 3 else 0
            this.thumbnailBimap = thumbnailBimap
            data = WxShareImageData().apply {
                imageData = shareBitMap
            }
        }
    }

    override fun createGoodsQRCodeBitmap(content: String?, height: Int) {
        addSubscription(
            Observable.create<SimpleOptional<Bitmap>> {
                // Null or empty content emits an empty optional instead of calling ZxingUtils, so
                // the view still gets a callback.
                if (content.isNullOrEmpty()) {
                    it.onNext(SimpleOptional.empty())
                } else {
                    it.onNext(
                        SimpleOptional.of(
                            ZxingUtils.createQRCode(
                                content,
                                height,
                                null,
                                0.2f,
                                HashMap<EncodeHintType, Any>().apply {
                                    put(EncodeHintType.CHARACTER_SET, "utf-8")
                                    //设置二维码容错
                                    put(
                                        EncodeHintType.ERROR_CORRECTION,
                                        ErrorCorrectionLevel.H
                                    )
                                    put(EncodeHintType.MARGIN, 0) //边距
                                }
                            )
                        )
                    )
                }
                it.onComplete()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { getView()?.onUpdateGoodsQRCode(it.get()) },
                { getView()?.onUpdateGoodsQRCode(null) }
            )
        )
    }
}
