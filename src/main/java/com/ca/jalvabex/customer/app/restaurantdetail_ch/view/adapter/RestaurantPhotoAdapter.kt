/*
 * Shows restaurant photos as a two-column grid of square thumbnails, each with an optional
 * caption, and opens a full-screen image viewer when one is tapped. convert sizes each cell from
 * imageViewWidth, loads the thumbnail and sets the caption. On a tap it passes the viewer the URL
 * list from imageUrls and a start index counted the same way, so the viewer opens on the tapped
 * photo. Null entries in photoList bind nothing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ui.glide.ImageLoader

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoInfoBean
import com.ca.jalvabex.customer.base.FTApplication
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup

class RestaurantPhotoAdapter(val photoList: List<RestaurantPhotoInfoBean?>) :
    BaseQuickAdapter<RestaurantPhotoInfoBean, BaseViewHolder>(R.layout.restaurant_adapter_photo_item_layout, photoList) {

    /**
     * Recomputed on every read: the screen width minus 10dp padding on each side and one 8dp gap,
     * halved. At density 3 on a 1080px screen this gives (1080 - 60 - 24) / 2 = 498px.
     */
    private val imageViewWidth : Int
        get() {
            val padding = dp2px(10) * 2
            val marginHorizontal = dp2px(8)
            val screenWidth = FTApplication.getApp().getScreenWidthPx - padding
            return ((screenWidth - marginHorizontal) / 2)
        }

    override fun convert(helper: BaseViewHolder, data: RestaurantPhotoInfoBean?) {
        data?.let {
            val ivPhoto = helper.getView<GlideImageViewCompat>(R.id.iv_photo)
            val layoutParams = ivPhoto.layoutParams
            // Width and height use the same value so every cell is square.
            layoutParams.width = imageViewWidth
            layoutParams.height = imageViewWidth
            ivPhoto.layoutParams = layoutParams
            ivPhoto.loadThumbnail(data.fileUrl, placeHolder = R.mipmap.ph_goods, error = R.mipmap.ph_goods)
            ivPhoto.setOnClickListener {
                // The viewer gets every non-blank URL. The start index counts only the earlier
                // photos that have a non-blank URL, so it matches the filtered list.
                val startIndex = getData().take(helper.layoutPosition - headerLayoutCount)
                    .count { it?.fileUrl.isNotNullOrEmptyOrBlank() }
                XPopup.Builder(ivPhoto.context)
                    .asImageViewer(null, startIndex, imageUrls, null, ImageLoader())
                    .show()
            }

            // The caption view is hidden when the description is null, empty or blank, but its
            // text is still set.
            helper.getView<View>(R.id.tv_desc).isVisible =
                data.fileDescribeContent.isNotNullOrEmptyOrBlank()
            helper.getView<TextView>(R.id.tv_desc).text = data.fileDescribeContent
        }
    }

    /**
     * Rebuilt from the adapter's current data on each tap. It skips null beans and blank URLs and
     * keeps list order, which the start index in convert depends on.
     */
    private val imageUrls : List<String>
        get() {
            val tempList = ArrayList<String>()
            data.filterNotNull().forEach {
                if (it.fileUrl.isNotNullOrEmptyOrBlank()) {
                    tempList.add(it.fileUrl!!)
                }
            }
            return tempList
        }
}
