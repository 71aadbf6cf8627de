/*
 * Renders the top of a goods detail page: the goods photo, an appointment-time badge and a
 * flash-sale countdown, all driven by one GoodsDetailsBean. The initData step fills these pieces
 * in turn, while initViews styles them and wires the badge tap. The tap reads the bound viewData
 * when it fires, so it always uses the latest bean. The photo loads only once per view, because
 * the image view's tag records the first URL loaded.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getGoodTimeModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.preload.GoodsImagePreLoader
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.GoodShowTimeDialog
import com.ca.jalvabex.customer.databinding.GoodsDetailBigImageCardViewBinding

class GoodsDetailBigImageCardViewCompat @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<GoodsDetailBigImageCardViewBinding, GoodsDetailsBean>(
    context,
    attr,
    defStyleAttr
) {


    override fun createViewBinding(): GoodsDetailBigImageCardViewBinding {
        return GoodsDetailBigImageCardViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Each of the three labels gets its own rounded 8 dp background colour.
        viewBinding.apply {
            tvImagePageDetails.background = shapeDrawable {
                cornerRadius = dp2px(8f)
                color = ContextCompat.getColor(context, R.color.common_color_4D000000)
            }
            goodSeckillView.background = shapeDrawable {
                cornerRadius = dp2px(8f)
                color = ContextCompat.getColor(context, R.color.common_color_12BABA)
            }

            llAppointTime.run {
                background = shapeDrawable {
                    cornerRadius = dp2px(8f)
                    color = ContextCompat.getColor(context, R.color.common_color_0DD36A)
                }

                onNoDoubleClickListener {
                    // If no bean is bound, or getGoodTimeModel returns null, the tap shows
                    // nothing.
                    viewData?.let {
                        var model = getGoodTimeModel(context, it)
                        model?.let { m->
                            var dialog = GoodShowTimeDialog(context,m)
                            dialog.showDialog()
                        }
                    }
                }
            }
        }
    }

    override fun initData(data: GoodsDetailsBean?) {
        updateGoodsPhoto(data?.photo)
        // Comparing with true treats a null bean or null flag as false, which hides the badge.
        viewBinding.llAppointTime.isVisible = data?.isShowGoodTime==true
        // Only an explicit true picks the appoint-time text, so null data shows the selling text.
        viewBinding.tvAppointTime.text = if (data?.isAppointTimeGood == true) context.getString(R.string.appoint_time_war) else context.getString(
            R.string.appoint_time_selling
        )
        initSeckillView(data)

    }

    /**
     * 秒杀倒计时
     */
    private fun initSeckillView(data: GoodsDetailsBean?) {
        viewBinding.goodSeckillView.apply {
            // With a timestamp 5000 ms later than System.currentTimeMillis(), the difference is
            // 5000 > 0 and the countdown shows. A past or null timestamp, or a non-seckill good,
            // hides it.
            if (data?.isSeckillGoods == true && data.cutDownTimeStamp?.let { it - System.currentTimeMillis() > 0 } == true) {
                isVisible = true
                // The condition above has already checked that the timestamp is not null.
                updateViewWithData(data.cutDownTimeStamp!!)
            } else {
                isVisible = false
            }
        }
    }

    fun updateGoodsPhoto(imgUrl: String?) {
        // Any non-empty String tag blocks loading. A tag that is not a String counts as empty.
        val tag = viewBinding.ivGoodsImg.tag
        val hasPreload = if (tag is String) tag else ""
        // For example, a first call with url "a" loads the image and sets the tag to "a". A later
        // call with "b" then does nothing.
        if (TextUtils.isEmpty(hasPreload) && !TextUtils.isEmpty(imgUrl)) {
            // Glide receives the URL returned by the preloader, but the tag stores the original
            // imgUrl.
            val highUrl = GoodsImagePreLoader.preloadUrl(context, imgUrl)
            viewBinding.ivGoodsImg.load(highUrl, RequestOptions().placeholder(R.mipmap.ph_goods)
                .error(R.mipmap.ph_goods)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false))
            viewBinding.ivGoodsImg.tag = imgUrl
        }
    }
}
