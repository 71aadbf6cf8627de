/*
 * Defines what the goods photo share screen needs from its presenter: the share option list,
 * sharing a rendered bitmap through a chosen option, and a QR code bitmap whose result comes back
 * through the view rather than as a return value.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import android.content.Context
import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.view.ShareGoodsPhotoView
import com.jalvabex.ca.share.model.ShareItemBean

interface ShareGoodsPhotoPresenter : IPresenter<ShareGoodsPhotoView> {
    fun loadShareItemList(context: Context, shareData: RestaurantShareEntity?): List<ShareItemBean>
    fun doGoodsPhotoShare(
        activity: AppCompatActivity,
        shareData: ShareItemBean,
        shareBitMap: Bitmap?
    )

    fun createGoodsQRCodeBitmap(content: String?, height: Int)
}
