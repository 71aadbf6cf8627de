/*
 * Renders a banner carousel row in the home list and reports banner events to an optional
 * listener. convert takes the row bean's bannerItemData and stops early when it is null or has no
 * banners. Otherwise it fires a browse event and sets up the BGABanner with a fresh image adapter,
 * click delegate and data list. The inner adapter loads each banner photo with a placeholder, and
 * the delegate sends clicks to the listener. setListener must be called before binding for those
 * events to reach a caller.
 */
package com.ca.jalvabex.customer.app.market.home.adapter.provider

import android.view.View
import ca.jalvabex.android.widgets.bgabanner.BGABanner
import ca.jalvabex.android.widgets.image.GlideImageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.model.common.BannerItemBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class MarketRestStaggeredBannerProvider :
    BaseItemProvider<MarketRestStaggeredGoodsTypeBean, BaseViewHolder>() {

    /**
     * Nullable and read at call time, so every event is silently dropped until setListener
     * supplies a listener.
     */
    private var listener: RestWaterfallBannerListener? = null

    interface RestWaterfallBannerListener {

        fun onBannerBrowse()
        fun onBannerClick(itemBean: BannerItemBean?)
    }

    override fun layout(): Int {
        return R.layout.market_rest_home_category_goods_banner_layout
    }

    fun setListener(listener: RestWaterfallBannerListener? = null) {
        this.listener = listener
    }

    override fun convert(
        holder: BaseViewHolder,
        typeBean: MarketRestStaggeredGoodsTypeBean,
        position: Int,
    ) {
        val bannerData = typeBean.bannerItemData
        bannerData ?: return
        if (bannerData.banner.isNullOrEmpty()) return
        // Runs on every bind that has banners, so a row that scrolls out of view and back reports
        // another browse.
        listener?.onBannerBrowse()
        holder.getView<BGABanner>(R.id.category_banner).apply {
            // auto play only with a positive interval and more than one banner
            setAutoPlayAble((bannerData.autoPlayInterval ?: 0) > 0 && bannerData.banner!!.size > 1)
            // A new adapter and delegate are created on each bind rather than reused.
            setAdapter(BannerAdapter())
            setDelegate(BannerDelegate())
            setData(R.layout.market_rest_homt_banner_item, bannerData.banner, null)
        }
    }

    override fun createViewHolder(view: View): BaseViewHolder {
        return BaseViewHolder(view)
    }

    override fun viewType(): Int {
        return 1
    }

    private inner class BannerAdapter : BGABanner.Adapter<GlideImageView, BannerItemBean> {

        override fun fillBannerItem(
            banner: BGABanner,
            itemView: GlideImageView,
            model: BannerItemBean?,
            position: Int
        ) {
            // A null model leaves the item view as it was and loads nothing.
            model ?: return
            itemView.setPlaceHolder(R.drawable.common_icon_placeholder_home_banner)
                .setErrorHolder(R.drawable.common_icon_placeholder_home_banner).loadThumbnail(model.photo)
        }

    }

    private inner class BannerDelegate : BGABanner.Delegate<GlideImageView, BannerItemBean> {

        override fun onBannerItemClick(
            banner: BGABanner,
            itemView: GlideImageView,
            model: BannerItemBean?,
            position: Int
        ) {
            // The model may be null and is passed on unchanged.
            listener?.onBannerClick(model)
        }

    }
}
