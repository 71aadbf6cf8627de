/*
 * Drives a restaurant landing list screen. It shows a skeleton placeholder, asks the presenter for
 * the first page in initData, and then switches to the content, server-error or activity-ended
 * state through showContentView and the PursuitRestLandingIView callbacks. Subclasses supply the
 * recycler view setup and the tracking reports sent when scrolling stops. The header widget and
 * title style are chosen from the pursuitType intent extra. The page counter is shared state:
 * subclasses advance it with addPageNum, and a reload resets it to 1. startAct picks the Ch or En
 * subclass from app config.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.view.ChPursuitRestLandingActivity
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitOperateType
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitType
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.presenter.PursuitRestaurantLandingPresenter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.AgainRestaurantLandingInfoWidget
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.CustomPursuitInfoView
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.PursuitRestaurantLandingInfoWidget
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.view.EnPursuitRestLandingActivity
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ActivityBasePursuitRestaurantLandingBinding
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import com.google.android.material.appbar.AppBarLayout

abstract class PursuitRestLandingBaseActivity :
    KTXSupportBaseActivity<ActivityBasePursuitRestaurantLandingBinding, PursuitRestaurantLandingPresenter>(),
    PursuitRestLandingIView {
    /**
     * Assigned in initSkeletonScreen during initView, so showContentView and both error views must
     * not run before initView.
     */
    private lateinit var userSkeletonScreen: SkeletonScreen
    /**
     * Stays null until the error view stub is inflated, so a non-null value also means the stub
     * has already been inflated.
     */
    private var serverErrorLayout: RelativeLayout? = null
    /**
     * Same inflate-once role as serverErrorLayout, but for the activity-end stub.
     */
    private var activityEndLayout: RelativeLayout? = null
    private var activityEndBackIv: ImageView? = null
    private var errorBackIv: ImageView? = null
    protected var sessionId: String? = null
    /**
     * Read from the launch intent; startAct writes the extras under keys spelled like these
     * property names.
     */
    protected var pursuitType: String? by IntentStringProperty()
    protected var orderSn: String? by IntentStringProperty()
    protected var topShopId: String? by IntentStringProperty()
    /**
     * Page counter that starts at 1. addPageNum moves it forward, and reloadLandingData sets it
     * back to 1.
     */
    protected var page = 1
    /**
     * Built on first access in initView, when the pursuitType extra can be read to choose the
     * widget.
     */
    protected val landingInfoView: View by lazy { createLandingInfoView() }

    override fun createViewBinding(): ActivityBasePursuitRestaurantLandingBinding {
        return ActivityBasePursuitRestaurantLandingBinding.inflate(
            layoutInflater
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSkeletonScreen()
        with(viewBinding) {
            // The header widget goes into the toolbar before the title view is styled.
            toolbarLayout.addView(landingInfoView)
            initRecyclerView()
            initTitleView()
        }
    }

    /**
     * The skeleton set up in initView stays visible until a show* method swaps it out.
     */
    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getRestLandingData()
    }

    abstract fun initRecyclerView()

    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .build()
    }

    private fun initSkeletonScreen() {
        userSkeletonScreen = Skeleton.bind(viewBinding.skeletonView)
            .load(R.layout.pursuit_landing_skeleton_view)
            .show()
    }

    protected fun showContentView() {
        // Hides the skeleton and both error layouts; the layouts are null-safe because they may
        // never have been inflated.
        userSkeletonScreen.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.clContentLayout.visibility = View.VISIBLE
        serverErrorLayout?.visibility = View.GONE
        activityEndLayout?.visibility = View.GONE
    }

    override fun showServiceErrorView() {
        // Inflates or reveals the error layout first, then hides the skeleton and the content.
        initErrorView()
        userSkeletonScreen.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.clContentLayout.visibility = View.GONE
    }

    override fun showActivityEndView() {
        initActivityEndView()
        userSkeletonScreen.hide()
        viewBinding.skeletonView.visibility = View.GONE
        viewBinding.clContentLayout.visibility = View.GONE
    }


    protected fun addPageNum() {
        page++
    }

    private fun initTitleView() {
        with(viewBinding) {
            landingTitleView.bindData(isPursuit())
            landingTitleView.setOnBackClickListener {
                finish()
            }
            // A zero offset (fully expanded) gives style 1f, and an offset beyond 64dp gives 0f.
            // Between these, the style is 1 - percent, and a negative percent leaves the style
            // unchanged. For example, on a density-3 screen 64dp is 192px, so an offset of -200
            // gives 0f.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset == 0) {
                    landingTitleView.changeTitleStyle(1f)
                    return@OnOffsetChangedListener
                }
                if (Math.abs(verticalOffset) > dp2px(64f)) {
                    landingTitleView.changeTitleStyle(0f)
                    return@OnOffsetChangedListener
                }
                val percent = ColorUtils.getAppbarLayoutOffsetPercent(
                    appBarLayout, verticalOffset, dp2px(64f).toInt()
                )
                if (percent < 0) {
                    return@OnOffsetChangedListener
                }
                landingTitleView.changeTitleStyle(1 - percent)
                return@OnOffsetChangedListener
            })
        }
    }

    /**
     * Casts the widget built by createLandingInfoView; if that widget is not a
     * CustomPursuitInfoView, a ClassCastException is thrown.
     */
    protected fun initCountDownView(timeStamp: Long?) {
        (landingInfoView as CustomPursuitInfoView).bindData(timeStamp)
    }

    protected fun setRefreshLayoutLoadMoreStatus(isCanLoadMore: Boolean) = with(viewBinding) {
        // Load-more is switched on again on every call; noMoreData is the inverse of
        // isCanLoadMore, so passing false marks the list as finished.
        ftRefresh.enableLoadMore(true)
        ftRefresh.loadMoreFinish(noMoreData = !isCanLoadMore)
    }

    private fun createLandingInfoView(): View {
        if (isPursuit()) {
            return PursuitRestaurantLandingInfoWidget(this)
        }
        return AgainRestaurantLandingInfoWidget(this)
    }

    /**
     * A null pursuitType or any other value counts as not pursuit, which selects the "again"
     * widget and title style.
     */
    private fun isPursuit(): Boolean {
        return pursuitType == PursuitType.TYPE_PURSUIT_REST.type
    }

    /**
     * Called by the error view's reload button; resetting page makes the request fetch the first
     * page again.
     */
    private fun reloadLandingData() {
        showLoadingDialog()
        page = 1
        supportPresenter.getRestLandingData()
    }

    private fun initActivityEndView() {
        // The stub is inflated only on the first call because a ViewStub cannot be inflated a
        // second time; later calls just make the layout visible.
        activityEndLayout?.let {
            it.visibility = View.VISIBLE
            return
        }
        val inflate = viewBinding.viewStubEndLayout.inflate()
        activityEndLayout = inflate.findViewById(R.id.activity_end_layout)
        activityEndBackIv = inflate.findViewById(R.id.end_back_iv)
        activityEndBackIv?.onNoDoubleClickListener {
            finish()
        }
        // The blank page is centered in the inflated layout through CENTER_IN_PARENT layout
        // params.
        val activityEndView = BlankPageView.Builder()
            .setContent(resources.getString(R.string.pursuit_rest_landing_activity_end_desc))
            .setIcon(R.drawable.common_server_empty_icon)
            .build(this)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        activityEndView.layoutParams = layoutParams
        activityEndLayout?.addView(activityEndView)
    }

    private fun initErrorView() {
        // Same inflate-once pattern as initActivityEndView.
        serverErrorLayout?.let {
            it.visibility = View.VISIBLE
            return
        }
        val inflate = viewBinding.viewStubErrorLayout.inflate()
        serverErrorLayout = inflate.findViewById(R.id.server_error_layout)
        errorBackIv = inflate.findViewById(R.id.error_back_iv)
        errorBackIv?.onNoDoubleClickListener {
            finish()
        }

        // Unlike the end view, this one has a gray-stroked reload button that calls
        // reloadLandingData.
        val errorView = BlankPageView.Builder()
            .setContent(resources.getString(R.string.common_servers_error_prompt_text))
            .setSureBtnContent(resources.getString(R.string.common_servers_error_reload_text)) {
                reloadLandingData()
            }
            .setSureButtonStyle(
                ContextCompat.getColor(this, R.color.common_color_333333),
                R.drawable.widget_bg_long_btn_stroke_gray
            )
            .isShowSureBtn(true)
            .setIcon(R.drawable.common_server_error_icon)
            .build(this)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        errorView.layoutParams = layoutParams
        serverErrorLayout?.addView(errorView)
    }

    /**
     * Turns off auto-size scaling for this screen by returning false.
     */
    override fun supportAutoSize(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs an exit operation for orderSn, which may be null if the launch intent had no order.
        supportPresenter.operateLog(
            orderSn,
            PursuitOperateType.EXIT_APPEND.type
        )
    }

    inner class OnFTRefreshListenerImpl : FTRefreshListener {
        /**
         * Pull-to-refresh is ignored; only load-more is forwarded to the presenter.
         */
        override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {}
        override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
            supportPresenter.loadMoreRestLandingData()
        }
    }

    abstract fun reportTrackerEvent(recyclerView: RecyclerView)

    inner class OnScrollListenerImpl : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Tracking is reported only when scrolling has settled, while the feedback popup is
            // dismissed on every scroll state change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }

            RestaurantFeedbackManager.instance.dissmissPopupView()
        }
    }

    companion object {
        /**
         * These keys must match the names IntentStringProperty reads for the delegated properties
         * above.
         */
        private const val KEY_PURSUIT_TYPE = "pursuitType"
        private const val KEY_ORDER_SN = "orderSn"
        private const val KEA_TOP_SHOP_ID = "topShopId"

        /**
         * orderSn: 订单号
         * topShopId: 父级门店id
         * */
        fun startAct(context: Context?, pursuitType: String?, orderSn: String?, topShopId: String? = null){
            // A null context means no activity is started.
            context?.let {
                // Both branches pass the same three extras; only the target subclass differs.
                if (FTApplication.getConfig().jumpCNHome) {
                    it.startActivity(Intent(it, ChPursuitRestLandingActivity::class.java).createIntent(
                        KEY_PURSUIT_TYPE to pursuitType,
                        KEY_ORDER_SN to orderSn,
                        KEA_TOP_SHOP_ID to topShopId
                    ))
                } else {
                    it.startActivity(Intent(it, EnPursuitRestLandingActivity::class.java).createIntent(
                        KEY_PURSUIT_TYPE to pursuitType,
                        KEY_ORDER_SN to orderSn,
                        KEA_TOP_SHOP_ID to topShopId
                    ))
                }
            }
        }
    }

}
