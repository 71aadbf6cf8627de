/*
 * Shows the restaurant card on a goods-detail page. bindData hides the card when the bean has no
 * restaurantInfo; otherwise it fills the name, logo, label bubble and status text, and registers a
 * click handler. At click time that handler calls whatever callback setClickListener last stored,
 * so the two calls can come in either order. The logo's view tag remembers an already loaded
 * image, so later binds do not reload it.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailRestInfoCardViewBinding

class FanDealsGoodsDetailRestInfoCardView : ConstraintLayout {
    /**
     * Every constructor chains to the four-argument one, which inflates this binding, so it is set
     * before bindData can run.
     */
    private lateinit var viewBinding: FanDealsGoodsDetailRestInfoCardViewBinding
    private var itemClicked: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        viewBinding = FanDealsGoodsDetailRestInfoCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Each bind registers the click listener on the card again.
     */
    fun bindData(data: GoodsDetailsBean?) {
        val restaurantInfo = data?.restaurantInfo
        if (restaurantInfo == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // 更新餐厅图片和名称
            updateRestaurantNameAndPhoto(restaurantInfo.fanDealsDetailRestaurantIcon, restaurantInfo.restaurantName)
            // 正常点击事件
            onNoDoubleClickListener() { itemClicked?.invoke() }
            // 餐厅label
            updateRestaurantLabel(restaurantInfo.storeFavourableLabel)
            // 更新展示距离信息
            updateRestauarntDistanceInfo(restaurantInfo.restaurantStateLabel)
        }
    }

    // 更新展示距离信息
    private fun updateRestauarntDistanceInfo(distanceInfo: String?) {
        // The status label goes through getFTHtmlFormatValue before it is displayed.
        viewBinding.tvBugDesc.text = distanceInfo.getFTHtmlFormatValue()
    }

    // 更新餐厅图片和名称
    private fun updateRestaurantNameAndPhoto(logo: String?, name: String?) {
        viewBinding.tvRestName.text = name
        // Once a non-blank logo has been loaded and stored in the tag, later binds skip both
        // loading and visibility changes, even for a different logo. A blank logo sets no tag, so
        // the next bind tries again.
        val ivRestTag = viewBinding.ivRest.tag as? String ?: ""
        // 已加载过图片则不再重新加载
        if (!ivRestTag.isNotNullOrEmptyOrBlank()) {
            if (logo.isNotNullOrEmptyOrBlank()) {
                viewBinding.ivRest.loadThumbnail(logo)
                viewBinding.ivRest.tag = logo
                viewBinding.ivRest.visibility = View.VISIBLE
            } else {
                viewBinding.ivRest.visibility = View.GONE
            }
        }
    }

    // 更新餐厅label数据
    private fun updateRestaurantLabel(storeFavourableLabel: String?) {
        // A null or blank label hides the whole bubble layout. Otherwise the label text goes into
        // it.
        storeFavourableLabel?.takeIf { it.isNotNullOrEmptyOrBlank() }?.apply {
            viewBinding.restaurantBubbleLayout.visibility = View.VISIBLE
            viewBinding.tvStoreLabel.text = this
        } ?: let {
            viewBinding.restaurantBubbleLayout.visibility = View.GONE
        }
    }

    /**
     * Only the latest callback is kept, and it is read when the card is tapped.
     */
    fun setClickListener(itemClicked: () -> Unit) {
        this.itemClicked = itemClicked
    }
}
