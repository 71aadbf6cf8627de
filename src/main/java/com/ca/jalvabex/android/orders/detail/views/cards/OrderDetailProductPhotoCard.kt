/*
 * Card that shows a title, a description and a row of up to three equal-width photo slots.
 * initData hides the whole card for null data. initGoodsPhotoViews rebuilds the row on each bind,
 * using real photos first and blank filler slots after them. When there are more than three
 * photos, the third slot shows a mask with the bean's photoCount. Tapping a photo opens an XPopup
 * image viewer at that index over the bean's converted list.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailDeliveryProductPhotoCardLayoutBinding
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.glide.ImageLoader
import com.ca.jalvabex.model.order.detail.OrderDetailProductPhotoCardBean
import com.lxj.xpopup.XPopup

class OrderDetailProductPhotoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) : KTXSupportLinearLayout<OrderDetailDeliveryProductPhotoCardLayoutBinding,
        OrderDetailProductPhotoCardBean>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): OrderDetailDeliveryProductPhotoCardLayoutBinding {
        return OrderDetailDeliveryProductPhotoCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
        setPadding(12.dp2px(),14.dp2px(),12.dp2px(),14.dp2px())
    }

    override fun initData(data: OrderDetailProductPhotoCardBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.apply {
                title.text = data.title
                desc.text = data.des
            }
            initGoodsPhotoViews(data)
        } else {
            visibility = View.GONE
        }
    }

    private fun initGoodsPhotoViews(data: OrderDetailProductPhotoCardBean) {
        // Null entries are dropped first, so a list holding only nulls is treated like an empty
        // one and hides the row.
        val photos = data.photos?.filterNotNull()?.takeIf { it.isNotEmpty() }
        if (photos == null) {
            viewBinding.photoListLayout.isVisible = false
        } else {
            viewBinding.photoListLayout.isVisible = true
            // Clears the old slots so that repeated binds do not stack extra views.
            viewBinding.photoListLayout.removeAllViews()
            val totalCount = photos.size
            val maxCount = 3
            // Always adds three slots, so that each photo keeps one third of the width. For
            // example, 2 photos give two photos and one blank slot, and 5 photos give photos 0 to
            // 2 with the mask on slot 2.
            for (i in 0 until maxCount) {
                viewBinding.photoListLayout.addView(
                    if (i >= totalCount) {
                        getPlanItemView()
                    } else {
                        getPhotoItemView(photos[i], i, totalCount > maxCount && i == maxCount - 1)
                    })
            }
        }
    }

    private fun getPhotoItemView(item: OrderDetailProductPhotoCardBean.PhotoItem, position: Int,isLastPhoto: Boolean): View {
        // Inflated with no parent, so the layout params from the XML root are not applied; the
        // weighted params are set below instead.
        val view = LayoutInflater.from(context).inflate(R.layout.order_detail_delivery_product_photo_card_item_layout, null)
        val ivPhoto = view.findViewById<GlideImageView>(R.id.photo)
        val tvMask = view.findViewById<TextView>(R.id.shadow_view)
        tvMask.isVisible = isLastPhoto
        // The mask text comes from photoCount on the bound bean, not from the filtered list size.
        // The cast relies on viewData being the bean passed to initData.
        tvMask.text = resources.getString(R.string.runErrand_sheet,(viewData as OrderDetailProductPhotoCardBean).photoCount)
        ivPhoto.setPlaceHolder(R.drawable.common_goods_default_icon)
            .setErrorHolder(R.drawable.common_goods_default_icon)
            .loadImageByUrl(item.url)
        // Zero width with weight 1 splits the row evenly between the three slots.
        val layoutParams = LinearLayoutCompat.LayoutParams(
            0,
               LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        layoutParams.weight = 1f
        view.layoutParams = layoutParams
        view.setOnClickListener {
            (viewData as OrderDetailProductPhotoCardBean).convert().let { list ->
                XPopup.Builder(context)
                        .asImageViewer(null, position, list, null, ImageLoader())
                        .show()
            }
        }
        return view
    }

    /**
     * Filler slot with no image, no mask and no click; it only keeps the photo widths steady.
     */
    private fun getPlanItemView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.order_detail_delivery_product_photo_card_item_layout, null)
        val layoutParams = LinearLayoutCompat.LayoutParams(
                0,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        layoutParams.weight = 1f
        view.layoutParams = layoutParams
        view.findViewById<TextView>(R.id.shadow_view).isVisible = false
        return view
    }
}
