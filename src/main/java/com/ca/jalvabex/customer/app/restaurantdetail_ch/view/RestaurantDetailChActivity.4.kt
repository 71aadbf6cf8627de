package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.view.View
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.groupdelivery.track.GroupDeliveryTrackUtil
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCostTipDialog
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantTitleBarDataModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantNameAndLogoCardModule
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.OnCountDownTimerListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShareDeliveryShippingType
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailContentModule
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ca.jalvabex.model.common.PromptTipEntity
import com.ca.jalvabex.model.common.RestaurantType
import com.ethanhua.skeleton.SkeletonScreen

class RestaurantDetailChActivity :
    KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(),
    RestaurantDetailChContact.View, RestaurantDetailChContact.ShopCartDataLoader {

    private var data: ChRestaurantDetailBean? = null
    private var pageModel: RestaurantDetailPageModel? = null
    private var restaurantCostTipDialog: RestaurantCostTipDialog? = null
    private var restaurantStatusDialog: RestaurantStatusDialog? = null
    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    private var skeletonScreenBottom: SkeletonScreen? = null
    private var skeletonScreenTop: SkeletonScreen? = null
    private var selectedShippingType = 0

    //积分兑换
    private val pointsRedeemCardClickImpl = PointsRedeemCardClickImpl()

    private val shopCartObserver = ShopCartObserverImpl()

    private val restaurantLoginObserver = RestaurantLoginObserverImpl()

    private val restaurantScoreObserver = RestaurantScoreObserverImpl()

    private var downTimerCompleteObserver = DownTimerCompleteObserverImpl()

    private val restaurantSingleTaskObserver = RestaurantSingleTaskObserverImpl()

    /**
     * @param attributeBen 切换shippingType的时候需要实时更新数据就需要传入一个实时创建的[ChRestaurantDetailDiscountBean]，否则就使用旧数据
     */
    private fun updateViewWithAttributeBean(attributeBen: ChRestaurantDetailDiscountBean? = null) {
        //状态提示view刷新
        updateStatusPromView()
        val contentView = getMViewBinding().customContentView
        val contentModule = getRestaurantDetailContentModule(attributeBen)
        contentView.updateContentViewByShippingType(
            contentModule,
            getSelectedShippingType(),
            {
                showPointDeliveryPromDialog(it)
            },
            pointsRedeemCardClickImpl
        )

        //vip
        contentView.initJoinVipView(contentModule.discountInfo?.vipDiscList, {
            getMemberCenterData("MERCHANT_DETAIL")
        }, {
            FTLoginUnifyManager.getInstance().startLogin(this)
        })

        // The floating status bar is only refreshed when an order can be committed for the
        // selected shipping type and that type is not a share-delivery type; otherwise the view
        // keeps whatever it showed before.
        if (data?.couldCommitOrder(getSelectedShippingType()) == true && !isShareDeliveryShippingType(
                getSelectedShippingType()
            )
        ) {
            contentView.updateFloatingStatusView(
                data?.findRestaurantStatusByShipping(getSelectedShippingType())?.title
            )
        }
    }

    private fun changeShippingTypeWithData(shippingType: Int) {
        // The view model switches data first, then both tracking events are sent with the new
        // shipping type.
        chRestaurantViewModel.changeToSelectedShippingTypeData(shippingType)
        //GIO埋点
        groupDeliveryTabClickTrack(shippingType)
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.restTabClick(data?.restaurantId, shippingType.toString())
        )
    }

    private fun groupDeliveryTabClickTrack(shippingType: Int) {
        // Only shipping types 13 and 12 send the group delivery tab click event; every type still
        // sends the general tab click event.
        if (13 == shippingType || 12 == shippingType) {
            GroupDeliveryTrackUtil.restaurantDetailGroupDeliveryTabClick()
        }
    }

    /**
     * The login, shop cart, countdown completion and score observers are registered as a group
     * here; the single task and mini cart observers are registered separately once content data
     * has loaded.
     */
    private fun registerObserver() {
        LoginSubscription.getInstance().registerLoginObserver(restaurantLoginObserver)
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
        BulkRestaurantDownTimerCompleteSubscription.getInstance()
            .registerDownTimerCompleteObserver(downTimerCompleteObserver)
        RestaurantScoreSubscription.getInstance()
            .registerRestaurantScoreObserver(restaurantScoreObserver)
    }

    /**
     * @return 返回页面是否是栈顶activity
     */
    private fun isRestaurantActivityIsStackTop(): Boolean {
        val stackTopActivity =
            ActivityStackManager.getInstance()
                .getStackTopActivityExceptAssignActivity(BaseLoginActivity::class.java)
        // Login activities are skipped when finding the top of the stack, so a login screen opened
        // over this page still counts as this page being on top; the match is by local class name,
        // so any instance of this activity class matches.
        return stackTopActivity?.localClassName == this.localClassName
    }

    private fun showRestaurantStatusDialog() {
        restaurantStatusDialog = RestaurantStatusDialog(
            this,
            data?.findRestaurantStatusByShipping(getSelectedShippingType())?.title,
            ""
        )
        restaurantStatusDialog?.run {
            // Back press and outside taps are both disabled, so the user must press the confirm
            // button.
            setDisableBackPressDismiss()
            setDisableOutsideDismiss()
            setRight(R.string.dialogBtn_iGotIt)
            setOnConfirmClickListener {
                dismiss()
                // Confirming the blocking status dialog is the only way to close it, and doing so
                // reloads the page with the default shipping type rather than the one that
                // triggered the dialog.
                resetRestaurantPage(getDefaultShippingType())
            }
            showDialog()
        }
    }

    private fun getDefaultShippingType(): Int {
        // Falls back to shipping type 1 when the page model, or its shipping type, is absent.
        return pageModel?.shippingType ?: 1
    }

    /**
     * 统一上报的埋点参数：
     * restaurantId、snId、shippingType（当前选中type）、storeType、rTraceId
     */
    override fun createReportParams(): MutableMap<String, String?> {
        val reportPrams = mutableMapOf<String, String?>()
        reportPrams["restaurantId"] = pageModel?.encryptedRestaurantId
        reportPrams["snId"] = pageModel?.sn
        // The shipping type is read at call time, so the report carries whichever tab is selected
        // when the parameters are built.
        reportPrams["shippingType"] = getSelectedShippingType().toString()
        reportPrams["rTraceId"] = pageModel?.rTraceId

        // storeType is reported as BULK only for a bulk shipping type and as TAKE_OUT for every
        // other type.
        if (isBulkRestaurant(getSelectedShippingType())) {
            reportPrams["storeType"] = RestaurantType.BULK.value.toString()
        } else {
            reportPrams["storeType"] = RestaurantType.TAKE_OUT.value.toString()
        }
        return reportPrams
    }

    override fun createEventKey(): String {
        return "RESTAURANT_DETAIL_DURATION"
    }

    override fun getRestaurantDetailPageModel(): RestaurantDetailPageModel? {
        return pageModel
    }

    override fun showContentPageView(data: ChRestaurantDetailBean) {
        this.data = data

        hideSkeletonScreen()

        // selectedShippingType must be set from the new data before binding below, because the
        // content module, status view and magic tab data all read the selected type.
        selectedShippingType = data.currentShippingType

        getMViewBinding().run {
            emptyPageLayout.visibility = View.GONE
            contentPage.visibility = View.VISIBLE
            serverErrorLayout.visibility = View.GONE
            //展开折叠布局
            appBarLayout.setExpanded(true)

            initStatusPromptView()

            customContentView.bindData(
                contentModule = getRestaurantDetailContentModule(),
                selectedShippingType,
                { getMemberCenterData("MERCHANT_DETAIL") },
                { FTLoginUnifyManager.getInstance().startLogin(this@RestaurantDetailChActivity) },
                {
                    // Store offers are queried with the sn that matches the currently selected
                    // shipping type, read when the callback fires.
                    supportPresenter.queryRestaurantStoreOffersList(
                        data.restaurantId,
                        getSnByShippingType(selectedShippingType),
                        selectedShippingType,
                        pageModel?.rTraceId,
                        it
                    )
                },
                {
                    switchBarClick(it)
                },
                {
                    showPointDeliveryPromDialog(it)
                },
                {
                    getMemberCenterData("MERCHANT_DETAIL")
                },
                PublicizeTagClickImpl(data, this@RestaurantDetailChActivity)
            )

            titleBarCardView.initData(
                RestaurantTitleBarDataModel(
                    !data.isHiddenCollected,
                    data.isCollected,
                    data.isShowCollectRedPacket
                )
            )
            //置顶magic tab view
            chRestaurantViewModel.updateMagicTabViewData(
                android.util.Pair(
                    selectedShippingType,
                    data.getShippingTypeDocsList(selectedShippingType)
                )
            )
            registerMiniShopCartShareObserver()
            // Registered per restaurant id on each content load; a repeat load registers the same
            // observer again with whatever id the new data carries.
            RestaurantSingleTaskSubscription.getInstance()
                .registerRestaurantSingleTaskObserver(data.restaurantId, restaurantSingleTaskObserver)
        }
    }

    internal fun showRestaurantCostTipsDialog(info: PromptTipEntity?) {
        // Any dialog still showing is dismissed first so only one cost tip dialog exists at a
        // time.
        restaurantCostTipDialog?.dismiss()
        restaurantCostTipDialog = RestaurantCostTipDialog(this@RestaurantDetailChActivity, info)
        restaurantCostTipDialog?.run {
            showDialog()
        }
    }

    /**
     * 用[ChRestaurantDetailBean]的店铺id注册mini购物车共享观察者
     */
    private fun registerMiniShopCartShareObserver() {
        // A null restaurant id is passed through as is when data has not loaded yet.
        MiniShopCartShareViewModel.getInstance().registerMiniShopCartShareObserver(data?.restaurantId)
    }

    private fun hideSkeletonScreen() {
        // Both skeletons are hidden together; either may be null and is then skipped.
        skeletonScreenTop?.hide()
        skeletonScreenBottom?.hide()
    }

    /**
     * @param attributeBen 切换shippingType的时候需要实时更新数据就需要传入一个实时创建的[ChRestaurantDetailDiscountBean]，否则就使用旧数据
     */
    private fun getRestaurantDetailContentModule(
        attributeBen: ChRestaurantDetailDiscountBean? = null,
    ): RestaurantDetailContentModule {
        // An explicitly passed attribute bean wins over the presenter cache, so switching shipping
        // type can render fresh discount, bulk and points data before the cache is updated; with
        // no argument the cached bean for the current type is used, and it may be null.
        val detailAttributeCacheBean =
            attributeBen
                ?: supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        val contentModuleBuilder = RestaurantDetailContentModule.Builder()
        // When data is still null nothing is set on the builder, so an empty content module is
        // built rather than failing.
        data?.run {
            val statusInfo = this.findRestaurantStatusByShipping(getSelectedShippingType())
            contentModuleBuilder.setBannerList(this.detailPhotos?.filterNotNull())
            contentModuleBuilder.setRestaurantVideoUrl(videoUrl)
            // Unlike every other lookup here, the shipping type given to the builder excludes
            // group purchase.
            contentModuleBuilder.setShippingType(getSelectedShippingTypeExcludeGroupPurchase())
            contentModuleBuilder.setRestaurantLogo(this.restaurantLogo)
            contentModuleBuilder.setRestaurantName(this.restaurantName)
            contentModuleBuilder.setRestaurantDiscountText(this.restaurantDiscountText)
            contentModuleBuilder.setBulkEntity(detailAttributeCacheBean?.bulk)
            contentModuleBuilder.setStatusEntity(statusInfo)
            contentModuleBuilder.setRestaurantRate(this.rate?.toDouble())
            contentModuleBuilder.setTopDescByShipping(this.findRestaurantTopDescByShipping(getSelectedShippingType()))
            contentModuleBuilder.setRankTagList(this.rankTagStyleList)
            contentModuleBuilder.setDiscountInfo(detailAttributeCacheBean?.discountInfo)
            contentModuleBuilder.setRemarkCardInfo(detailAttributeCacheBean?.remarkCard)
            contentModuleBuilder.setRemarkPopupInfo(detailAttributeCacheBean?.noticeInfo?.remarkInfo)
            contentModuleBuilder.setTabList(this.tabList?.filterNotNull())
            contentModuleBuilder.setPoints(detailAttributeCacheBean?.points)
            contentModuleBuilder.setPointsInfoDto(detailAttributeCacheBean?.pointsInfoDto)
            // apply changes the shared additionalInfo object itself, stamping it with this
            // restaurant's id before handing it on.
            contentModuleBuilder.setRestaurantDetailAdditionInfo(this.additionalInfo?.apply {
                photoRestaurantId = this@run.restaurantId
            })
            contentModuleBuilder.setRestaurantRateType(this.restaurantRateType)
            contentModuleBuilder.setMiliInfoDto(detailAttributeCacheBean?.miliInfoDto)
            contentModuleBuilder.setExpressDelivery(isExpressDelivery)
            contentModuleBuilder.setPrivacyPackaging(privacyPackaging)
            contentModuleBuilder.setStorePointsBanner(detailAttributeCacheBean?.pointsBanner)
            contentModuleBuilder.setNotice(announcements)
        }
        return contentModuleBuilder.build()
    }

    private fun initStatusPromptView() {
        // The presenter owns the countdown timer; the status view only asks it to start or cancel.
        getMViewBinding().statusLayout.setOnCountDownListener(object :
                OnCountDownTimerListener {
                override fun onStartCountDown(millisUntilFinished: Long) {
                    supportPresenter.startCountDownTimer(millisUntilFinished)
                }

                override fun onStopCountDown() {
                    supportPresenter.cancelCountDownTimer()
                }
            })
        // The status card shows only logo, bulk and status information; the other two card fields
        // are passed as null.
        val detailAttributeCacheBean =
            supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        val statusInfo = data?.findRestaurantStatusByShipping(getSelectedShippingType())
        val nameAndLogoCardModule = RestaurantNameAndLogoCardModule(
            data?.restaurantLogo, null, null, detailAttributeCacheBean?.bulk, statusInfo
        )
        getMViewBinding().statusLayout.bindDataWithRestaurant(nameAndLogoCardModule)
    }

}
