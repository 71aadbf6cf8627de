/*
 * Shows a full-width bottom banner image in the multi-type list and opens its link when tapped.
 * createViewHolder sizes the image once per holder from the screen width, convert loads the banner
 * url into it on each bind, and onClick sends a tracking event before navigating.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ktx.getGetScreenWidthPx
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.track.GroupPurchaseTracker
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewType
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class BottomBannerViewProvider : BaseItemProvider<MultipleViewListModel, BaseViewHolder>() {

    /**
     * The link passed on is null when the item or its bottomBannerModel is null; the event is sent
     * before navigation either way.
     */
    override fun onClick(helper: BaseViewHolder?, data: MultipleViewListModel?, position: Int) {
        super.onClick(helper, data, position)
        GroupPurchaseTracker.sendInStoreBannerClickEvent()
        LinkSkipActivityManager.skipActivity(mContext, data?.bottomBannerModel?.link, "1")
    }

    override fun viewType(): Int {
        return MultipleViewType.TYPE_BOTTOM_BANNER.type
    }

    override fun layout(): Int {
        return R.layout.item_group_purchase_bottom_banner_view
    }

    /**
     * Width is the screen width minus 24dp and height is BANNER_RADIO of that width: a 1080 px
     * screen at density 3 gives 1080 - 72 = 1008 px wide and 1008 × 0.19943 ≈ 201 px tall after
     * truncation.
     */
    override fun createViewHolder(view: View): BaseViewHolder {
        val context = view.context
        val screenWidth = context.getGetScreenWidthPx()
        val item = view.findViewById<GlideImageViewCompat>(R.id.iv_bottom_banner)
        val ip = item.layoutParams
        ip.width = screenWidth - BANNER_DEFAULT_PADDING.dp2px()
        ip.height = (ip.width * BANNER_RADIO).toInt()
        item.layoutParams = ip
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, model: MultipleViewListModel?, position: Int) {
        if (model == null) return
        var iv = holder.getView<GlideImageViewCompat>(R.id.iv_bottom_banner) as ImageLoadView
        // The same drawable stands in while the image loads and when loading fails.
        iv.loadThumbnail(
            model.bottomBannerModel?.url,
            placeHolder =  R.drawable.common_icon_banner_place_big,
            error = R.drawable.common_icon_banner_place_big
        )
    }

    companion object {
        const val BANNER_RADIO = 0.19943
        const val BANNER_DEFAULT_PADDING = 24
    }

}
