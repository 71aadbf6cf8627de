/*
 * Landing screen for errand orders, combining a map, an address card and two banners. On first
 * load and on each relocate it finds the device position, moves the map and asks the presenter for
 * nearby address data. Map drags, address picks, errand type changes and recommended-address taps
 * each re-run that query. Results come back through onQueryAddressSuccess or onQueryAddressFailed.
 * Picking an address and starting an order both require login first. A successful return from the
 * order screen resets the card and locates again.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.delegate.ErrandLocationDelegate
import com.ca.jalvabex.customer.app.p_order.errand.delegate.ErrandSelectAddressDelegate
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAdsData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandNearbyAddressData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandNearbyAddressRequest
import com.ca.jalvabex.customer.app.p_order.errand.presenter.ErrandLandingPresenter
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandLandingBannerViewData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.map.ErrandMapExtension
import com.ca.jalvabex.customer.databinding.ErrandLandingPageActivityLayoutBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.jalvabex.ca.map.model.LatLngCompat
import org.jetbrains.anko.topPadding

class ErrandLandingActivity: KTXSupportBaseActivity<ErrandLandingPageActivityLayoutBinding, ErrandLandingPresenter>(), ErrandLandingIView {

    companion object {

        /**
         * Fixed coefficient passed with the first banner into bannerView's data;
         * COEFFICIENT_BANNER_GUIDE does the same for guideBannerView.
         */
        private const val COEFFICIENT_BANNER = 0.1965811966

        private const val COEFFICIENT_BANNER_GUIDE = 0.404558405

        /**
         * A null context does nothing because of the safe call.
         */
        fun startAct(context: Context?) {
            context?.startActivity(Intent(context, ErrandLandingActivity::class.java).createIntent())
        }
    }


    private val mLocationDelegate: ErrandLocationDelegate = ErrandLocationDelegate(this)

    private val mSelectAddressDelegate: ErrandSelectAddressDelegate = ErrandSelectAddressDelegate(this)

    /**
     * 创建跑腿下单页面
     * */
    private val mErrandOrderActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        // Registered in a property initializer so registration happens before the activity starts,
        // as the Activity Result API needs. Only RESULT_OK clears the address views and re-runs
        // locating; any other result leaves the page unchanged.
        if (it.resultCode == RESULT_OK) {
            viewBinding.errandInitCard.resetAddressViews()
            initLandingPage()
        }
    }


    override fun createViewBinding(): ErrandLandingPageActivityLayoutBinding {
        return ErrandLandingPageActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<ErrandLandingPresenter> {
        return IPresenter.Factory { ErrandLandingPresenter() }
    }

    /**
     * Only wires views and listeners; the first location query is started later from initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        with(viewBinding){
            // 背景渐变
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@ErrandLandingActivity)
            // Vertical gradient from the theme green at the top to white at the bottom.
            vGradientBg.background = shapeDrawable {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    ContextCompat.getColor(this@ErrandLandingActivity, R.color.app_theme_green),
                    ContextCompat.getColor(this@ErrandLandingActivity, R.color.common_color_FFFFFF)
                )
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                shape = GradientDrawable.RECTANGLE
            }
            // 标题栏
            with(titleView) {
                // The theme is full screen, so the title is pushed down by the status bar height
                // to avoid drawing under it.
                topPadding = statusBarHeight
                setFinishIconClickListener {
                    finish()
                }
                with(viewTreeObserver) {
                    addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            // Removed on the first layout pass so the margin is set once, after
                            // titleView has a measured height.
                            titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            with(cardView) {
                                // cardView's parent must be a ConstraintLayout for this cast to
                                // hold; its top margin then equals the title height.
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                params.topMargin = this@ErrandLandingActivity.viewBinding.titleView.height
                                layoutParams = params
                            }
                        }
                    })
                }
            }

            // 地图定位
            with(mapCardLayout){
                // 竟然不消费地图滑动事件，当手指滑动地图时，ScrollView禁止拦截它的touch事件
                mapCardLayout.setMapViewOnTouchListener {  view, motionEvent ->
                    if (motionEvent?.action == MotionEvent.ACTION_UP) {
                        // On finger up the ScrollView may intercept again; on down, move and other
                        // actions it is blocked, so drags move the map instead of scrolling the
                        // page.
                        viewBinding.scrollView.requestDisallowInterceptTouchEvent(false)
                    } else {
                        viewBinding.scrollView.requestDisallowInterceptTouchEvent(true)
                    }
                    // Returning false leaves the event unconsumed, so the map still handles it.
                    false
                }
                // 地图移动回调
                setOnMapMoveChangeListener(object : ErrandMapExtension.OnMapMoveChangeListener {
                    override fun onBegin() {
                        // Switches to the positioning style as soon as dragging starts; onEnd then
                        // queries the address at the new centre.
                        setMapViewPositingStyle()
                    }

                    override fun onEnd(latLngCompat: LatLngCompat) {
                        queryAddressByLocation(latLngCompat)
                    }
                })
                // Relocate runs the same locate flow as page start: positioning style, then device
                // location.
                setReLocateClickListener {
                    setMapViewPositingStyle()
                    this@ErrandLandingActivity.startLocation()
                }

                // 审核开关
                if (AuditSwitchManager.instance.isHiddenMapView()) {
                    // With the map hidden, the init card's margins are zeroed, but only when its
                    // params are LinearLayout params.
                    mapCardLayout.visibility = View.GONE
                    // 调整初始卡片位置
                    val params = errandInitCard.layoutParams
                    if (params is LinearLayout.LayoutParams) {
                        params.setMargins(0, 0, 0, 0)
                        errandInitCard.layoutParams = params
                    }
                }
            }

            // 点击进入开始下单流程
            errandInitCard.run {
                // 设置地址
                setOnAddressClickListener {
                    // Address selection runs only when logged in, either now or after a successful
                    // login.
                    isLogin {
                        mSelectAddressDelegate.startSelectAddressActivity(it) { data, type ->
                            // 防止切换了address类型
                            this@with.errandInitCard.run {
                                // The picker reports the address type it was opened for. If it
                                // still matches the card's main address view, the map recentres
                                // and the nearby query carries the picked addressId. Otherwise
                                // only the shipping address is updated, with no map move or query.
                                if (currentMainAddressView().getAddressType() == type) {
                                    val latLngCompat = LatLngCompat(data.latitude, data.longitude)
                                    this@ErrandLandingActivity.viewBinding.mapCardLayout.moveMapCamera(latLngCompat)
                                    this@ErrandLandingActivity.getCenterPointAndQueryNearby(latLngCompat, data.addressId)
                                } else {
                                    updateShippingAddress(data, type)
                                }
                            }
                        }
                    }
                }
                // 开始下单
                setOnStartErrandOrderListener { data, data2 ->
                    isLogin {
                        // Launched through the registered launcher so a RESULT_OK return resets
                        // this page.
                        ErrandOrderActivity.startActivity(
                            this@ErrandLandingActivity, mErrandOrderActivityLauncher, data, data2
                        )
                    }
                }

                // 切换跑腿类型后重新查询附近地址
                setErrandTypeChangedListener {
                    // A null type or missing address data skips the query. A missing lat or lng
                    // becomes 0.0.
                    it?.run {
                        addressData?.run {
                            getCenterPointAndQueryNearby(LatLngCompat(lat ?: 0.0, lng ?: 0.0), addressId)
                        }
                    }
                }

                // 点击推荐地址
                setOnRecommendAddressClickListener {
                    // Same path as a matching picked address: move the camera, then query with the
                    // recommended addressId.
                    val latLngCompat = LatLngCompat(it.lat ?: 0.0, it.lng ?: 0.0)
                    viewBinding.mapCardLayout.moveMapCamera(latLngCompat)
                    this@ErrandLandingActivity.getCenterPointAndQueryNearby(latLngCompat, it.addressId)
                }
            }
        }
    }

    /**
     * The default argument is evaluated at call time, so a call with no arguments uses the map's
     * current centre.
     */
    private fun getCenterPointAndQueryNearby(latLngCompat: LatLngCompat = viewBinding.mapCardLayout.getMapCenterPoint(), addressId: String? = null) {
        queryAddressByLocation(latLngCompat, addressId)
    }

    private fun startLocation() {
        // First lambda gets the device coordinates: recentre the map and query there. Second
        // lambda is the fallback: query at whatever the map centre is now.
        mLocationDelegate.startLocation({ latitude, longitude ->
            val latLngCompat = LatLngCompat(latitude.toDouble(), longitude.toDouble())
            viewBinding.mapCardLayout.moveMapCamera(latLngCompat)
            getCenterPointAndQueryNearby(latLngCompat)
        }) {
            getCenterPointAndQueryNearby()
        }
    }

    /**
     * Starts locating before requesting ads; the ads arrive separately through showBannerView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initLandingPage()
        supportPresenter.queryErrandAds()
    }

    override fun createThemeData(): ThemeData {
        // Full screen here is why initView pads the title by the status bar height.
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(-1)
            .setStatusBarBgColor(R.color.transaction)
            .build()
    }

    /**
     * 地址查询
     * */
    private fun queryAddressByLocation(
        latLngCompat: LatLngCompat, addressId: String? = null,
        addressType: String? = viewBinding.errandInitCard.getCurrentErrandType()?.type
    ) {
        // Every query shows the positioning style and the querying animation.
        // onQueryAddressSuccess and onQueryAddressFailed both end the animation. addressType
        // defaults to the card's current errand type, and a null type is sent as an empty string.
        setMapViewPositingStyle()
        viewBinding.mapCardLayout.startQueryingAnimate()
        supportPresenter.queryAddressByLocation(
            ErrandNearbyAddressRequest(latLngCompat.latitude, latLngCompat.longitude, addressType.orEmpty(), addressId)
        )
    }

    private fun setMapViewPositingStyle() {
        viewBinding.run {
            mapCardLayout.setPositingStyle()
            errandInitCard.setMainAddressPositingStyle()
        }
    }

    /**
     * Each part of the response is optional; a null part leaves its view as it was.
     */
    override fun onQueryAddressSuccess(data: ErrandNearbyAddressData) {
        with(viewBinding) {
            // 地图更新附近快递员信息窗口
            mapCardLayout.startQueryCompleteAnimate()
            // popupInfo fills the map marker's info window.
            data.popupInfo?.let {
                mapCardLayout.updateMarkerWindowData(it.content)
            }
            // 展示推荐地址选项
            data.recommendedAddress?.let { address->
                errandInitCard.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The recommended address is shown after the card's next layout pass.
                            // The listener removes itself, so each response shows it at most once.
                            viewBinding.errandInitCard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            viewBinding.errandInitCard.showRecommendAddressView(address)
                        }
                    }
                )
            }
            // 更新GeoAddress
            data.geoAddress?.run {
                errandInitCard.updateGeoAddress(this)
            }
        }
    }

    /**
     * Ends the querying animation and puts both the marker window and the geo address into their
     * error state.
     */
    override fun onQueryAddressFailed() {
        with(viewBinding) {
            // 地图更新错误信息窗口
            mapCardLayout.startQueryCompleteAnimate()
            mapCardLayout.updateMarkerWindowError()
            // 更新GeoAddress
            errandInitCard.setErrorGeoAddress()
        }
    }

    override fun showBannerView(data: ErrandAdsData?) {
        // Only the first banner is used. Null data or an empty list passes null photo and link to
        // bannerView.
        val banner = data?.banners?.firstOrNull()?.photo
        val link = data?.banners?.firstOrNull()?.link
        viewBinding.run {
            bannerView.updateViewWithData(ErrandLandingBannerViewData(banner, link, COEFFICIENT_BANNER))
            // The service-process image and link go to guideBannerView with their own coefficient;
            // they may be null too.
            guideBannerView.updateViewWithData(ErrandLandingBannerViewData(data?.serviceProcess?.photo, data?.serviceProcess?.link, COEFFICIENT_BANNER_GUIDE))
        }
    }

    private fun isLogin(block: () -> Unit) {
        // When already logged in, block runs at once. Otherwise login starts and block runs only
        // on loginSuccess. A cancel drops the action.
        if (UserInfoHolder.getmInstance().isLogin) {
            block()
        } else{
            FTLoginUnifyManager.getInstance().startLogin(this, object: FTLoginResultObserver {
                override fun loginSuccess() {
                    block()
                }
                override fun loginCancel() {
                }
            })
        }
    }


    /**
     * Shared by initData and the order-result callback. It resets the map and card styling, then
     * starts device location.
     */
    private fun initLandingPage(){
        setMapViewPositingStyle()
        startLocation()
    }
}
