/*
 * Shows a restaurant header card: name, logo, a row of identity tags and a status area, and hands
 * out its child cards so callers can fill them. bindData hides the whole card when the data is
 * null. Otherwise it wires the card click, fills the name and logo, and rebuilds the tags through
 * convertToIdentityTagsModule, which adds them in a fixed order: privacy packaging, stars,
 * per-capita/category, then publicize tags. The status area is not touched by bindData;
 * updateRestaurantStatusView sets it. It chooses statusView for shared-delivery shipping types and
 * the text status row otherwise. Clicking a fee-rank publicize tag opens a cost tip dialog, and
 * the card holds at most one such dialog.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.glide.compat.DiskCacheEnum
import ca.jalvabex.android.widgets.image.glide.compat.ScaleTypeEnum
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.toDouble2
import com.bumptech.glide.request.RequestOptions
import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsInfo
import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsType
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantIdentityTagsListener
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantIdentityTagsModule
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCostTipDialog
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantCouponTagsView
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantRemarkInfoView
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsType
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.OnCountDownTimerListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShareDeliveryShippingType
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.JoinVipView
import com.ca.jalvabex.customer.databinding.MarketRestHomeInfoCardLayoutBinding
import com.ca.jalvabex.model.common.PromptTipEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailRateTypeEnum
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity

class MarketRestHomeInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<MarketRestHomeInfoCardLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * The same placeholder is used while loading and on error, and the image is center-cropped and
     * cached on disk and in memory.
     */
    private val defaultLoginOption: RequestOptions =
        createRequestOption {
            placeHolder(R.mipmap.ph_60_60)
            error(R.mipmap.ph_60_60)
            scaleType(ScaleTypeEnum.CENTER_CROP)
            diskCacheStrategy(DiskCacheEnum.ALL)
            skipMemoryCache(false)
        }
    /**
     * The click handler set in bindData captures the parameter itself, not this field.
     */
    private var listener: OnMarketRestHomeInfoListener? = null
    /**
     * The dialog is kept so that showRestaurantCostTipsDialog can dismiss it before showing
     * another.
     */
    private var restaurantCostTipDialog: RestaurantCostTipDialog? = null

    override fun initView() {
    }

    override fun createViewBinding(): MarketRestHomeInfoCardLayoutBinding {
        return MarketRestHomeInfoCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(
        shippingType: Int,
        restData: ChRestaurantDetailBean?,
        listener: OnMarketRestHomeInfoListener? = null,
    ) {
        // This is stored even when null, so rebinding without a listener clears the old one.
        this.listener = listener
        if (restData != null) {
            this.visibility = View.VISIBLE
            // Each bind replaces the click handler, so only the latest listener gets clicks.
            viewBinding.clRestContent.onNoDoubleClickListener {
                listener?.onRestClicked()
            }
            initRestNameAndPhoto(restData)
            initIdentityTagsView(shippingType, restData)
        } else {
            this.visibility = View.GONE
        }
    }

    internal fun showRestaurantCostTipsDialog(info: PromptTipEntity) {
        // An earlier dialog is dismissed first, so repeated tag clicks never stack dialogs.
        restaurantCostTipDialog?.dismiss()
        restaurantCostTipDialog = RestaurantCostTipDialog(context, info)
        restaurantCostTipDialog?.showDialog()
    }

    private fun initRestNameAndPhoto(restData: ChRestaurantDetailBean) {
        viewBinding.tvRestName.text = restData.restaurantName
        // The logo is loaded even when the URL is empty; the lines below then hide the icon and
        // its container in that case.
        viewBinding.ivIcon.loadThumbnail(
            url = restData.restaurantLogo,
            options = defaultLoginOption
        )
        viewBinding.ivIcon.visibility =
            if (restData.restaurantLogo.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.clIcon.visibility =
            if (restData.restaurantLogo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun initIdentityTagsView(
        shippingType: Int,
        restData: ChRestaurantDetailBean?,
    ) {
        viewBinding.vIdentityTagsView.apply {
            updateViewWithData(
                identityTagsModules = RestaurantIdentityTagsModule(
                    convertToIdentityTagsModule(
                        shippingType,
                        restData
                    )
                )
            )
            // The listener is set again on every bind and captures this bind's restData, so a
            // click reads the latest data.
            setRestaurantIdentityTagsListener(object : RestaurantIdentityTagsListener {
                override fun onClickPublicizeTag(tag: RestaurantRankTagBean?) {
                    // Only fee-rank tags react, and nothing shows when disclosureComplianceInfo is
                    // null.
                    if (StyleTagsType.FEE_RANK.style == tag?.styleType) {
                        restData?.disclosureComplianceInfo
                            ?.let { showRestaurantCostTipsDialog(it) }
                    }
                }
            })
        }
    }

    private fun convertToIdentityTagsModule(
        shippingType: Int,
        restData: ChRestaurantDetailBean?
    ): List<IdentityTagsInfo> {
        // Modules are added in the order below, and each kind is skipped when its data is missing
        // or blank.
        val modules = mutableListOf<IdentityTagsInfo>()

//     -- 隐私打包
        restData?.privacyPackaging?.takeIf { it.title.isNotNullOrEmptyOrBlank() }?.let {
            modules.add(
                IdentityTagsInfo.Builder(IdentityTagsType.PRIVACY_PACKAGING).apply {
                    setPrivacyPackaging(it)
                }.build()
            )
        }

// -- 星级
        val rate = restData?.rate.toDouble2()
        // A tag is added only for a positive rate. For example, a rate of 4.5 adds a STARS tag
        // with score 4.5 and the takeaway score type, while 0 adds nothing.
        if (rate > 0) {
            modules.add(IdentityTagsInfo.Builder(IdentityTagsType.STARS).apply {
                setScore(restData?.rate.toDouble2())
                setScoreType(RestaurantDetailRateTypeEnum.TAKEAWAY.type)
            }.build())
        }

//     -- 人均消费、店铺品类
        val preCaptiTopDesc = restData?.findRestaurantTopDescByShipping(shippingType)
        // The description is picked by shipping type, so the same restaurant can show a different
        // per-capita text for each shipping type.
        if (preCaptiTopDesc.isNotNullOrEmptyOrBlank()) {
            modules.add(
                IdentityTagsInfo.Builder(IdentityTagsType.PER_CAPITA_AND_CATEGORY).apply {
                    setPreCapitaTag(preCaptiTopDesc)
                }.build()
            )
        }

//     -- 宣传标签
        restData?.rankTagStyleList?.filterNotNull()?.forEach { tag ->
            modules.add(IdentityTagsInfo.Builder(IdentityTagsType.PUBLICIZE).apply {
                // One publicize module is added per non-null tag, in list order. For example, [a,
                // null, b] yields two modules.
                setPublicizeTag(tag)
            }.build())
        }

        return modules
    }

    /**
     * When orders can be committed, the title is shown with isSelected true. Otherwise desc is
     * shown with isSelected false. In both cases the text and its row are hidden if the chosen
     * string is null or empty. A null status hides only the row and leaves the text view's old
     * state.
     */
    private fun initRestStatus(restaurantStatus: RestaurantStatusEntity?) {
        restaurantStatus?.let { restStatus ->
            if (restStatus.shouldCommitOrder) {
                val title = restStatus.title
                viewBinding.tvRestStatusTitle.visibility = if (title.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                viewBinding.tvRestStatusTitle.isSelected = true
                viewBinding.tvRestStatusTitle.text = title
                viewBinding.llRestStatus.visibility = if (title.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                val desc = restStatus.desc
                viewBinding.tvRestStatusTitle.visibility = if (desc.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                viewBinding.tvRestStatusTitle.isSelected = false
                viewBinding.tvRestStatusTitle.text = desc
                viewBinding.llRestStatus.visibility = if (desc.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        } ?: let {
            // The outer let runs on this view, so it is only used here to hide the row when the
            // status is null.
            viewBinding.llRestStatus.visibility = View.GONE
        }
    }

    /**
     * Only the per-capita/category tag is changed, and the other tags keep their state.
     */
    fun updateRestAttrInfo(topDescByShipping: String?) {
        viewBinding.vIdentityTagsView.updatePreCapitaAndCategoryTag(topDescByShipping)
    }

    /**
     * Nothing changes when restData is null, and both status views keep their previous visibility.
     */
    fun updateRestaurantStatusView(
        shippingType: Int,
        restData: ChRestaurantDetailBean?,
        bulk: RestaurantBulkEntity?,
    ) {
        restData?.let {
            if (isShareDeliveryShippingType(shippingType)) {
                // In shared delivery, statusView is bound with an empty string plus the bulk data,
                // and the text status row is hidden so only one status shows.
                viewBinding.statusView.bindData("", bulk)
                viewBinding.statusView.setVisibilityCompat(true)
                viewBinding.llRestStatus.visibility = View.GONE
            } else {
                // Otherwise the text status comes from the shipping type's status entry, and
                // statusView is hidden.
                initRestStatus(it.findRestaurantStatusByShipping(shippingType))
                viewBinding.statusView.visibility = View.GONE
            }
        }
    }

    /**
     * The remaining time is passed straight to statusView, which only shows it in the
     * shared-delivery case.
     */
    fun singleUpdateCountDownTimerView(time: Long) {
        viewBinding.statusView.updateCountDownView(time)
    }

    fun setStatusCountDownListener(listener: OnCountDownTimerListener) {
        viewBinding.statusView.setOnCountDownListener(listener)
    }


    /**
     * These child cards are not filled by this class, so callers bind them through these getters.
     */
    fun getCouponTagsView(): RestaurantCouponTagsView = viewBinding.couponTagsView

    fun getRemarkInfoCard(): RestaurantRemarkInfoView = viewBinding.remarkInfoCard

    fun getJoinVipCard(): JoinVipView = viewBinding.joinVipCard

    fun getStorePointsCard(): RestaurantStorePointsCardView = viewBinding.redeemIntegralCard

    interface OnMarketRestHomeInfoListener {
        fun onRestClicked()
    }
}
