/*
 * Callbacks a goods-photo share screen implements: it receives a possibly null QR-code bitmap, the
 * share options, and success or failure messages.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.graphics.Bitmap

import ca.jalvabex.common.base.iml.IView

import com.jalvabex.ca.share.model.ShareItemBean

interface ShareGoodsPhotoView : IView {
    fun onUpdateGoodsQRCode(bitmap: Bitmap?)
    fun initShareRecyclerView(data: List<ShareItemBean>)
    fun onShareSuccess(message: String, isFinishActivity: Boolean)
    fun onShareFailed(message: String?)
}
