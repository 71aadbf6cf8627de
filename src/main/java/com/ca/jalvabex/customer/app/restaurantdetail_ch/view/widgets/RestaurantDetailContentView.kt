/*
 * A custom ConstraintLayout that draws the upper part of a restaurant detail screen: banner, name
 * and logo card, identity tags, remark card, coupon and discount tags, a tab switch bar, a
 * join-VIP card, points cards and a scrolling notice. The host calls bindData with a
 * RestaurantDetailContentModule and its callbacks, and bindData hands each part of the module to a
 * private init helper that feeds a child view from the view binding. When the shipping type
 * changes, updateContentViewByShippingType refreshes only the parts that depend on it.
 * fragmentContainerHelper and mTabAdapter are set by the switch bar setup, so the tab methods do
 * nothing until bindData has run. Most click callbacks check the login state first and send
 * logged-out users to the login callback.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsInfo
import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsType
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantIdentityTagsListener
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantIdentityTagsModule
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardClickListener
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.CouponClickAction
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.PublicizeTagClickListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantCouponTagsModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantRemarkInfoDataModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantNameAndLogoCardModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.RestaurantSwitchBarAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantBannerGroupModule
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantNameAndLogoCardView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShareDeliveryShippingType
import com.ca.jalvabex.customer.databinding.LayoutRestaurantDetailContentChBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponData
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountTagsData
import com.ca.jalvabex.model.restaurant.detail.RestaurantJoinVipEntity
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

/**
 * Typed on RestaurantBean through the base class, but initData ignores it, so all content arrives
 * through bindData and the update methods.
 */
class RestaurantDetailContentView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<LayoutRestaurantDetailContentChBinding, RestaurantBean>(
        context,
        attrs,
        defStyleAttr
    ) {

    // Tracks the selected page of the switch bar. It is null until initSwitchBarView runs, so the
    // safe calls on it do nothing before then.
    private var fragmentContainerHelper: FragmentContainerHelper? = null
    // Kept so updateBackToTopIconVisible can change the tab list in place and then ask the
    // navigator to redraw.
    private var mTabAdapter: RestaurantSwitchBarAdapter? = null

    override fun createViewBinding(): LayoutRestaurantDetailContentChBinding {
        // Passing this as the parent attaches the inflated children straight to this layout.
        return LayoutRestaurantDetailContentChBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // With clipping turned off, children can draw past their own bounds and past this view's
        // padding.
        setClipChildren(false)
        setClipToPadding(false)
        initFloatingStatusView()
    }

    private fun initFloatingStatusView() {
        // The margin is set only when the params are ConstraintLayout params. Example: a status
        // bar height of 72 plus a dp2px(25) of 75 gives a top margin of 147.
        if (viewBinding.statusFloatingView.layoutParams is ConstraintLayout.LayoutParams) {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
            val layoutParam = (viewBinding.statusFloatingView.layoutParams as ConstraintLayout.LayoutParams)
            layoutParam.topMargin = statusBarHeight + dp2px(25);
        }
    }

    fun updateFloatingStatusView(statusTitle: String?) {
        // A null title leaves the floating view showing what it had before.
        statusTitle?.let {
            viewBinding.statusFloatingView.bindData(it)
        }
    }

    // Rebuilds every section except the points cards from the module. Those are set by
    // initABGroupIntegralCardView or updateContentViewByShippingType. Each call also creates a new
    // switch bar adapter and helper.
    fun bindData(
        module: RestaurantDetailContentModule,
        shippingType: Int,
        onBuyMembershipBlock: (() -> Unit)?,
        onStartLoginBlock: (() -> Unit)?,
        onMoreDiscountClick: ((hasCouponTag: Boolean) -> Unit)?,
        onSwitchBarClick: (Int) -> Unit,
        remarkCardClickBlock: (PromptDescEntity) -> Unit,
        clickJoinVipBtn: () -> Unit,
        tagClickListener: PublicizeTagClickListener? = null
    ) {
        initPhotoAndName(module, shippingType)
        initIdentityTagsView(module, tagClickListener)
        initRemarkInfoCard(
            RestaurantRemarkInfoDataModel(
                remarkCardInfo = module.remarkCardInfo,
                remarkPopupInfo = module.remarkPopupInfo
            ), remarkCardClickBlock
        )
        initCouponTagsView(
            module.discountInfo?.couponList,
            module.discountInfo?.descInfoList,
            onStartLoginBlock,
            onBuyMembershipBlock,
            onMoreDiscountClick
        )
        initSwitchBarView(module, onSwitchBarClick)
        initJoinVipView(module.discountInfo?.vipDiscList, clickJoinVipBtn, onStartLoginBlock)
        initNoticeView(module.notice)
    }

    // A null or blank notice hides the TextView, and any other value shows it.
    private fun initNoticeView(notice: String?) {
        viewBinding.tvNotice.apply {
            text = notice
            visibility = if (notice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }

        // After three seconds, and only if the notice is still attached, this container's selected
        // state is set to match whether there is a notice. Selection-aware children can react to
        // that change.
        viewBinding.tvNotice.postDelayed({
            if (viewBinding.tvNotice.isAttachedToWindow) {
                isSelected = notice.isNotNullOrEmptyOrBlank()
            }
        }, 3000L)
    }

    // Null entries are dropped, and a null list becomes an empty one. The card's button runs
    // clickJoinVipBtn when the user is logged in and the login callback otherwise.
    fun initJoinVipView(
        vipList: List<RestaurantJoinVipEntity?>?,
        clickJoinVipBtn: () -> Unit,
        onStartLoginBlock: (() -> Unit)?
    ) {
        val data = JoinVipViewModule(vipList?.filterNotNull() ?: ArrayList(), clickJoinVipBtn = {
            when (UserInfoHolder.getmInstance().isLogin()) {
                true -> clickJoinVipBtn()
                else -> onStartLoginBlock?.invoke()
            }
        })
        viewBinding.joinVipCard.updateViewWithData(data)
    }

    fun initABGroupIntegralCardView(
        module: RestaurantDetailContentModule,
        listener: RestaurantStorePointsCardClickListener?
    ) {
        initStorePointsCardView(module, listener)
    }

    // The section shows when there is a store points banner or non-blank points in miliInfoDto. If
    // both exist, the banner wins and the platform card is cleared. If neither exists, the whole
    // frame is hidden.
    private fun initStorePointsCardView(
        data: RestaurantDetailContentModule,
        listener: RestaurantStorePointsCardClickListener?
    ) {

        val storePointModule = if (data.storePointsBanner != null ||
            data.miliInfoDto?.points.isNotNullOrEmptyOrBlank()
        ) {
            data
        } else {
            null
        }

        if (storePointModule != null) {
            viewBinding.flIntegralLayout.visibility = View.VISIBLE
            if (data.storePointsBanner != null) {
                viewBinding.viewStorePoints.apply {
                    updateViewWithData(
                        data.storePointsBanner.apply {
                            pointsInfoDtoBean = data.pointsInfoDto
                        })
                    setCardViewClickListener(listener)
                }
                // Passing null to the other card keeps only one points card filled at a time.
                viewBinding.viewPlatformPointCard.updateViewWithData(null)
            } else {
                viewBinding.viewStorePoints.updateViewWithData(null)
                viewBinding.viewPlatformPointCard.updateViewWithData(data.miliInfoDto)
            }

        } else {
            viewBinding.flIntegralLayout.visibility = View.GONE
        }
    }

    // The guide is removed only while the store points card is visible.
    fun removeStorePointsGuideView() {
        if (viewBinding.viewStorePoints.visibility == View.VISIBLE) viewBinding.viewStorePoints.removeGuideView()
    }

    private fun initIdentityTagsView(
        data: RestaurantDetailContentModule,
        tagClickListener: PublicizeTagClickListener?
    ) {
        viewBinding.vIdentityTagsView.apply {
            updateViewWithData(RestaurantIdentityTagsModule(convertToIdentityTagsModule(data)))
            // Tag clicks send the tag's styleType to the host listener. A null tag bean gives
            // null.
            setRestaurantIdentityTagsListener(object : RestaurantIdentityTagsListener {
                override fun onClickPublicizeTag(data: RestaurantRankTagBean?) {
                    tagClickListener?.onTagClick(data?.styleType)
                }
            })
        }
    }

    // Builds the tags in a fixed order: privacy packaging (only when its title is non-blank), the
    // star rating with its type, the per-capita and category text, then one publicize tag for each
    // non-null rank tag. Example: a rate, a blank topDescByShipping and rank tags [a, null] give
    // [STARS, PUBLICIZE(a)].
    private fun convertToIdentityTagsModule(data: RestaurantDetailContentModule): List<IdentityTagsInfo> {
        val result = ArrayList<IdentityTagsInfo>()

        data.privacyPackaging?.let { privacyPackagingBean ->
            val privacyPackaging = if (privacyPackagingBean.title.isNotNullOrEmptyOrBlank()) {
                privacyPackagingBean
            } else {
                null
            }
            privacyPackaging?.let {
                result.add(
                    IdentityTagsInfo.Builder(IdentityTagsType.PRIVACY_PACKAGING)
                        .setPrivacyPackaging(it)
                        .build()
                )
            }
        }

        data.restaurantRate?.let {
            result.add(
                IdentityTagsInfo.Builder(IdentityTagsType.STARS)
                    .setScore(it)
                    .setScoreType(data.restaurantRateType)
                    .build()
            )
        }

        // This text depends on the shipping type, and updateContentViewByShippingType later
        // replaces only this tag.
        if (data.topDescByShipping.isNotNullOrEmptyOrBlank()) {
            result.add(
                IdentityTagsInfo.Builder(IdentityTagsType.PER_CAPITA_AND_CATEGORY)
                    .setPreCapitaTag(data.topDescByShipping)
                    .build()
            )
        }

        data.rankTagList?.filterNotNull()?.forEach {
            result.add(
                IdentityTagsInfo.Builder(IdentityTagsType.PUBLICIZE)
                    .setPublicizeTag(it)
                    .build()
            )
        }

        return result
    }

    private fun initRemarkInfoCard(
        data: RestaurantRemarkInfoDataModel,
        remarkCardClickBlock: (PromptDescEntity) -> Unit
    ) {
        viewBinding.remarkInfoCard.updateViewWithData(data)
        viewBinding.remarkInfoCard.setRemarkCardClickBlock(remarkCardClickBlock)
    }

    private fun initCouponTagsView(
        couponTagsList: List<RestaurantCouponData?>?,
        discountTagsList: List<RestaurantDiscountTagsData?>?,
        onStartLoginBlock: (() -> Unit)?,
        onBuyMembershipBlock: (() -> Unit)?,
        onMoreDiscountClick: ((hasCouponTag: Boolean) -> Unit)?
    ) {
        viewBinding.getCouponList.apply {
            updateViewWithData(
                RestaurantCouponTagsModule(
                    couponTagsList?.filterNotNull(),
                    discountTagsList?.filterNotNull()
                )
            )
            // Every coupon action checks login first. Logged-out users get onStartLoginBlock. For
            // voucher coupons, the tracking event is sent only after the discount callback runs
            // for a logged-in user.
            setCouponItemClickBlock { hasCouponTag, clickAction ->

                when (clickAction) {
                    CouponClickAction.ACTION_BUY_MEMBERSHIP -> {
                        when (UserInfoHolder.getmInstance().isLogin()) {
                            true -> onBuyMembershipBlock?.invoke()
                            else -> onStartLoginBlock?.invoke()
                        }
                    }
                    CouponClickAction.ACTION_SHOP_DISCOUNT -> {
                        when (UserInfoHolder.getmInstance().isLogin()) {
                            true -> onMoreDiscountClick?.invoke(hasCouponTag)
                            else -> onStartLoginBlock?.invoke()
                        }
                    }
                    CouponClickAction.ACTION_VOUCHER_COUPONS -> {
                        when (UserInfoHolder.getmInstance().isLogin()) {
                            true -> {
                                onMoreDiscountClick?.invoke(hasCouponTag)
                                VoucherTrackUtils.voucherPackLabelClickTracker()
                            }
                            else -> onStartLoginBlock?.invoke()
                        }
                    }
                }
            }
            // The more-discount callback is passed on as it is, with no login check at this level.
            setMoreDiscountClick(onMoreDiscountClick)
        }
    }

    fun getBannerAndMapView(): View {
        return viewBinding.topBannerGroupView
    }

    fun getTabIndicatorView(): View {
        return viewBinding.restaurantSwitchBar
    }

    fun getNameAndBannerCard(): RestaurantNameAndLogoCardView {
        return viewBinding.nameAndBannerCard
    }

    // Has no effect until bindData has created the helper.
    fun moveToSelectedMagicIndicator(position: Int) {
        fragmentContainerHelper?.handlePageSelected(position)
    }

    private fun initPhotoAndName(
        data: RestaurantDetailContentModule,
        selectedShippingType: Int
    ) {
        with(viewBinding) {
            // A null shippingType falls back to 1, and a null express flag counts as false.
            topBannerGroupView.initData(
                RestaurantBannerGroupModule(
                    bannerList = data.bannerList,
                    restaurantVideoUrl = data.restaurantVideoUrl,
                    shippingType = data.shippingType ?: 1,
                    photoAdditionInfo = data.restaurantDetailAdditionInfo,
                    isExpressDelivery = data.isExpressDelivery == true
                )
            )
            nameAndBannerCard.initData(
                RestaurantNameAndLogoCardModule(
                    restaurantLogo = data.restaurantLogo,
                    restaurantName = data.restaurantName,
                    restaurantDiscountText = data.restaurantDiscountText,
                    bulkEntity = data.bulkEntity,
                    statusEntity = data.statusEntity
                )
            )

            // Uses the selected shipping type from the caller, not data.shippingType. The status
            // prompt stays only for share-delivery types.
            if (!isShareDeliveryShippingType(selectedShippingType)) {
                nameAndBannerCard.setStatusPromptGone()
            }
        }
    }

    // Refreshes the coupon tags, remark card, per-capita tag, name card prompt and points cards
    // for a new shipping type. The banner, switch bar, join-VIP card and notice are left as they
    // are.
    fun updateContentViewByShippingType(
        module: RestaurantDetailContentModule,
        selectedShippingType: Int,
        onPointDeliveryCardClick: (PromptDescEntity) -> Unit,
        onStorePointsGuideViewClick: RestaurantStorePointsCardClickListener?
    ) {
        //update restaurant discount
        viewBinding.getCouponList.updateViewWithData(
            RestaurantCouponTagsModule(
                module.discountInfo?.couponList?.filterNotNull(),
                module.discountInfo?.descInfoList?.filterNotNull()
            )
        )

        //update point delivery info
        initRemarkInfoCard(
            RestaurantRemarkInfoDataModel(
                remarkCardInfo = module.remarkCardInfo,
                remarkPopupInfo = module.remarkPopupInfo
            ), onPointDeliveryCardClick
        )

        //update per capital & category
        viewBinding.vIdentityTagsView.updatePreCapitaAndCategoryTag(module.topDescByShipping)
        // Update prompt of the restaurant name and logo card
        viewBinding.nameAndBannerCard.singleUpdatePromptView(
            RestaurantNameAndLogoCardModule(
                restaurantLogo = module.restaurantLogo,
                restaurantName = module.restaurantName,
                restaurantDiscountText = module.restaurantDiscountText,
                bulkEntity = module.bulkEntity,
                statusEntity = module.statusEntity
            )
        )

        // The status prompt is hidden again here because singleUpdatePromptView may have brought
        // it back.
        if (!isShareDeliveryShippingType(selectedShippingType)) {
            viewBinding.nameAndBannerCard.setStatusPromptGone()
        }

        // The discount tags are pushed a second time through their own updater after the full
        // coupon module above.
        viewBinding.getCouponList.updateDiscountTags(module.discountInfo?.descInfoList?.filterNotNull())
        // The points cards are rebuilt here as well, since they change with the shipping type.
        initABGroupIntegralCardView(module, onStorePointsGuideViewClick)
    }

    private fun initSwitchBarView(
        data: RestaurantDetailContentModule,
        onSwitchBarClick: (Int) -> Unit
    ) {
        // A fresh helper and navigator replace any earlier ones, so tab state from an earlier bind
        // is lost.
        fragmentContainerHelper = FragmentContainerHelper(viewBinding.restaurantSwitchBar)
        val commonNavigator = CommonNavigator(context)
        mTabAdapter =
            RestaurantSwitchBarAdapter(data.tabList, object : RestaurantSwitchBarAdapter.SwitchBarClickListener {
                // On a tab click, the indicator moves first, then the host gets the index, and
                // then the analytics event is sent.
                override fun onSwitchBarClick(index: Int) {
                    fragmentContainerHelper?.handlePageSelected(index)
                    onSwitchBarClick.invoke(index)
                    // Index click gio
                    indicatorClickGio(index)
                }
            })
        commonNavigator.adapter = mTabAdapter
        viewBinding.restaurantSwitchBar.navigator = commonNavigator
    }

    fun updateBackToTopIconVisible(isVisible: Boolean) {
        // The index counts only non-null tabs. If the first entry is null, the next tab becomes
        // index 0 and gets the flag. All tabs are then redrawn.
        mTabAdapter?.tabList?.filterNotNull()?.forEachIndexed { index, it ->
            if (index == 0) {
                it.isShowBackToTopIcon = isVisible
            }
        }
        mTabAdapter?.notifyDataSetChanged()
    }

    private fun indicatorClickGio(index: Int) {
        // The tab index is sent as a string under typeName. Example: the third tab sends "2".
        val map = hashMapOf<String, String>()
        map["typeName"] = index.toString()
        AnalyticsManager.getGrowingIOServer()
            .event(AnalyticsEvent.create("BusinessTabbarClick", map))
    }

    // Left empty because this view is filled through bindData.
    override fun initData(data: RestaurantBean?) {

    }

    // Replaces only the coupon tags. The discount tags stay as they were.
    fun updateGetCouponList(getCouponList: List<RestaurantCouponData?>?) {
        viewBinding.getCouponList.updateCouponTags(getCouponList?.filterNotNull())
    }

}
