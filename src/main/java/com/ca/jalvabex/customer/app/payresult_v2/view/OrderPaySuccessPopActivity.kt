/*
 * Shows a full-screen pop-up after an order payment succeeds, built from an OrderPaySuccessModel
 * carried in the launching intent, and moves on to OrderPaySuccessDetailActivity when dismissed.
 * The companion launcher opens this activity only when there is payment data; otherwise it routes
 * to the history order detail inside the main screen. initData fills the views from the entity and
 * asks the presenter for order-task info, tracking and, unless a pickup or pin-code dialog takes
 * over, an evaluate red package. The presenter answers through the View callbacks below: reward
 * points, order task status, the falling pop view and the in-app review flow. The confirm button
 * and system back both lead to the detail screen and finish this activity.
 */
package com.ca.jalvabex.customer.app.payresult_v2.view

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.order.R
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getScreenWidthPx
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.widgets.falling.FallingPopViewHelper
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskGetTaskType
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusListener
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusModule

import com.ca.jalvabex.android.orders.complete.OrderPaySuccessTrackUtil
import com.ca.jalvabex.android.orders.complete.view.dialog.MealMePickupPromptDialog
import com.ca.jalvabex.android.orders.complete.view.dialog.PinCodePromptDialog
import com.ca.jalvabex.android.orders.complete.view.widgets.OrderSuccessRewardPointsCardData
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.payresult_v2.presenter.OrderPaySuccessPopPresenter
import com.ca.jalvabex.customer.databinding.OrderPaySuccessPopActivityLayoutBinding
import com.ca.jalvabex.datastore.user.UserHonorCacheUtil
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.coupon.FallingPopViewPageSource
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.user.UserHonorInfoModel
import com.ca.jalvabex.spi.ServiceRegistry
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import jalvabex.common.android.prompt.toast.FTToast

/**
 * 支付成功页弹窗模式
 */
class OrderPaySuccessPopActivity :
    KTXSupportBaseActivity<OrderPaySuccessPopActivityLayoutBinding, OrderPaySuccessPopPresenter>(), OrderPaySuccessPopContact.View {
    /**
     * Intent and bundle keys; the two task keys label the ids in the home-page refresh bundle.
     */
    companion object {
        const val CAN_RECEIVE_TASK_ORDER_ID: String = "canReceiveTaskOrderId"
        const val TASK_ORDER_ID = "taskOrderId"
        const val ORDER_PAY_SUCCESS_KEY_ORDER_SN = "key_order_sn"
        const val ORDER_PAY_SUCCESS_KEY_DATA = "key_data"
        /**
         * Entry point for callers. A null model skips the pop-up entirely, because the activity
         * reads everything from this extra and would show nothing without it.
         */
        fun startOrderPaySuccessPopActivity(
            context: Context,
            orderSn: String,
            data: OrderPaySuccessModel?
        ) {
            if (data != null) {
                val intent = Intent(context, OrderPaySuccessPopActivity::class.java).createIntent(
                    ORDER_PAY_SUCCESS_KEY_ORDER_SN to orderSn,
                    ORDER_PAY_SUCCESS_KEY_DATA to data
                )
                context.startActivity(intent)
            } else {
                startOrderDetail(context, orderSn)
            }
        }

        /**
         * Fallback route: the main_v2 screen receives a MainIntentBean, under the key it reads,
         * that points it at the history order detail for orderSn.
         */
        private fun startOrderDetail(context: Context, orderSn: String) {
            val bundle = Bundle()
            bundle.putParcelable(
                "KEY_MAIN_INTENT_DATA",
                MainIntentBean.changeToHistoryOrderDetail(orderSn)
            )
            JustRouter.getInstance().withBundle(bundle).path("/app/skip/main_v2")
                .navigation(context)
        }
    }

    /**
     * Full-screen theme, so the content card can slide up over the whole window.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .apply { setFullScreen(true) }
            .build()
    }

    override fun createViewBinding(): OrderPaySuccessPopActivityLayoutBinding {
        return OrderPaySuccessPopActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<OrderPaySuccessPopPresenter> {
        return IPresenter.Factory { OrderPaySuccessPopPresenter() }
    }

    private val screenWidth: Int by lazy {
        this.getScreenWidthPx
    }

    /**
     * Both properties are backed by intent extras under the keys the launcher writes, so they hold
     * whatever startOrderPaySuccessPopActivity put in.
     */
    private var orderSn: String? by IntentStringProperty(
        ORDER_PAY_SUCCESS_KEY_ORDER_SN
    )

    private var paySuccessEntity: OrderPaySuccessModel? by IntentParcelableProperty(
        ORDER_PAY_SUCCESS_KEY_DATA
    )

    /**
     * Created only in initData once an entity exists; while null, requestFallingPopView does
     * nothing.
     */
    private var fallingPopViewHelper: FallingPopViewHelper? = null

    override fun initView(savedInstanceState: Bundle?) {
        initOnBackPressed()
        viewBinding.orderPaySuccessRewardCard.apply {
            this.translationY = this.height.toFloat()
        }
        // The presenter does the reward request; a success comes back through
        // onRewardPointSuccess, which updates this same card.
        mViewBinding.orderPaySuccessRewardCard.setRewardPointBtnClickListener {
            supportPresenter.doRewardOrderPoints(orderSn)
        }
        // onNoDoubleClickListener filters repeated taps, so a quick double tap does not open the
        // detail screen twice.
        mViewBinding.tvSure.onNoDoubleClickListener {
            startOrderSuccessDetail()
        }
    }

    /**
     * The callback is enabled from the start, so back never just closes the pop-up; it always
     * opens the detail screen first and then finishes.
     */
    private fun initOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startOrderSuccessDetail()
                }
            }
        )
    }

    /**
     * 跳转支付成功详情页
     */
    private fun startOrderSuccessDetail() {
        // Passes the same order number and model on, so the detail screen shows the data this
        // pop-up was opened with.
        OrderPaySuccessDetailActivity.start(this, orderSn, paySuccessEntity)
        finishAnimate()
    }

    private fun finishAnimate() {
        // Cancels the slide-in animation started by showPopCardView before finishing, so it does
        // not keep running on a closing view.
        viewBinding.clContentLayout.animate().cancel()
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no model nothing below runs: no views filled, no helper created and no presenter
        // requests.
        val entity = this.paySuccessEntity ?: return
        // The third lambda receives a link and opens it through the first FeatureMainProvider that
        // the service loader finds; blank links are dropped.
        fallingPopViewHelper = FallingPopViewHelper.bindFallingPopUpViewBlockRequest(FragmentActivityRouteContext(this), { false }, {
            FallingPopViewPageSource.FALLING_PAGE_ORDER_PAY_SUCCESS.type
        }, {
            if (it.isNotNullOrEmptyOrBlank()) {
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()?.startLinkSkip(this, it)
            }
        })
        viewBinding.apply {

            // Unit and price are joined with no space, so a priceUnit of "$" and a price of
            // "12.50" put "$12.50" into the string resource.
            tvTitleStatus.text = getString(
                R.string.order_pay_success,
                "${entity.priceUnit}${entity.price}"
            )

            tvTitleDiscount.run {
                // The discount line is shown only when the text is not blank; its HTML-formatted
                // text is set either way.
                isVisible = entity.orderDiscount.isNullOrEmptyOrBlank().not()
                text = entity.orderDiscount.getFTHtmlFormatValue()
            }
            orderPaySuccessRewardCard.apply {
                // Reward card data is built from pointsInfo, and membership counts as false when
                // the model leaves it unset.
                updateViewWithData(
                    OrderSuccessRewardPointsCardData(
                        platformPointModel = paySuccessEntity?.pointsInfo?.platformReward,
                        restaurantPointModel = paySuccessEntity?.pointsInfo?.merchantReward,
                        isMembership = paySuccessEntity?.membership ?: false,
                        platformScoreDescList = paySuccessEntity?.pointsInfo?.platformScoreDescList,
                        cashbackPointModel = paySuccessEntity?.pointsInfo?.cashbackReward
                    )
                )
            }
            vOrderVoteView.updateViewWithData(paySuccessEntity?.popupCard)
            initBannerView()
            initUserHonorView()
            // The order task reply arrives in updateOrderTaskStatusView, which is also what slides
            // the content card into view.
            supportPresenter.requestOrderTaskUserInfo(orderSn)
            supportPresenter.sendEventTracker(orderSn, entity.payType, entity.shippingType)
        }
        // Dialog order: a MealMe contact name wins over a pin code, and either dialog returns
        // early, so the evaluate red package is requested only when neither is shown.
        if (entity.getMealMeContactName().isNotNullOrEmptyOrBlank()) {
            MealMePickupPromptDialog(this, entity.getMealMeContactName()!!).showDialog()
            return
        }
        // pin code逻辑
        if (entity.getPinCode().isNotNullOrEmptyOrBlank()) {
            PinCodePromptDialog(this, entity.confirmationCode!!).showDialog()
            return
        }
        supportPresenter.requestEvaluateRedPackage(orderSn, entity.restaurantId)
    }

    private fun initUserHonorView() {
        // Honor status comes from the local cache; missing data is treated as a non-honor user.
        val userHonorData: UserHonorInfoModel? = UserHonorCacheUtil.instance.getUserHonorData()
        if (userHonorData == null || !userHonorData.isAnnualHonorUser) {
            viewBinding.ivAnnualHonoraryUserMedal.visibility = View.GONE
            viewBinding.tvAnnualHonoraryUserDesc.visibility = View.GONE
            val rlAmount =
                viewBinding.tvTitleStatus.getLayoutParams() as LinearLayoutCompat.LayoutParams
            // Without the medal the amount title gets 30dp side margins; the honor branch below
            // uses 70dp instead.
            rlAmount.setMargins(dp2px(30), rlAmount.topMargin, dp2px(30), rlAmount.bottomMargin)
        } else {
            viewBinding.ivAnnualHonoraryUserMedal.visibility = View.VISIBLE
            // 显示文案
            val annualHonoraryUserDesc = viewBinding.tvAnnualHonoraryUserDesc
            annualHonoraryUserDesc.visibility = View.VISIBLE
            // 设置渐变
            this.setTextColorGradient(
                annualHonoraryUserDesc,
                R.color.common_color_CA61D0,
                R.color.common_color_441F8E
            )
            // 左右边距改为70dp
            val rlAmount =
                viewBinding.tvTitleStatus.getLayoutParams() as LinearLayoutCompat.LayoutParams
            rlAmount.setMargins(dp2px(70), rlAmount.topMargin, dp2px(70), rlAmount.bottomMargin)
        }
    }

    /**
     * Paints the text with a left-to-right gradient. With no end color the start color is used
     * twice, which gives a solid color. It returns without change when the view has no context.
     */
    private fun setTextColorGradient(
        textView: TextView,
        startColorResId: Int,
        endColorResId: Int? = null
    ) {
        val startColor = ContextCompat.getColor(textView.context ?: return, startColorResId)
        val endColor = ContextCompat.getColor(textView.context ?: return, endColorResId ?: startColorResId)

        // 获取 TextView 的文本大小
        val textSize = textView.paint.textSize

        // 计算渐变的宽度
        val textWidth = textSize * textView.text.length

        // 渐变方向从左到右
        val gradient = LinearGradient(
            0f, 0f, textWidth, 0f,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )

        // 应用渐变到 TextView 的 paint
        textView.paint.shader = gradient

        // 刷新视图
        textView.invalidate()
    }

    /**
     * Picks one ad: a video with a non-blank URL comes first, otherwise the first non-null banner,
     * otherwise both views are hidden.
     */
    private fun initBannerView() {
        val videoUrl = paySuccessEntity?.videoAds?.videoUrl
        if (videoUrl.isNotNullOrEmptyOrBlank()) {
            viewBinding.adsVideo.updateViewWithData(paySuccessEntity?.videoAds)
            viewBinding.adBanner.isGone = true
            return
        }
        // Null entries are removed before choosing, so a list holding only nulls hides both views,
        // the same as a missing list.
        paySuccessEntity?.popupBanner?.filterNotNull()?.let { list ->
            if (list.isNotEmpty()) {
                viewBinding.adBanner.updateViewWithData(list[0])
                viewBinding.adsVideo.isGone = true
            } else {
                viewBinding.adBanner.isGone = true
                viewBinding.adsVideo.isGone = true
            }
        } ?: let {
            viewBinding.adBanner.isGone = true
            viewBinding.adsVideo.isGone = true
        }
    }

    override fun onRewardPointSuccess(totalPoint: String) {
        viewBinding.orderPaySuccessRewardCard.setRewardPointsGetSuccess(totalPoint)
        // The toast uses the application context, not this activity.
        FTToast.showToast(
            BaseApplication.getApplication(),
            getString(
                R.string.reward_points_success
            )
        )
    }

    /**
     * 展示工单状态视图
     */
    override fun updateOrderTaskStatusView(bean: OrderTaskStatusBean?) {
        // A null bean still slides the content card in; it only skips the task view and the
        // home-page refresh.
        val data = bean ?: let {
            showPopCardView()
            return
        }
        // The home page is told to refresh when task data arrives and again when receiving fails,
        // so both outcomes send the same task ids.
        notifyHomePageOrderTaskAutoRefresh(data.taskOrderId, data.canReceiveTaskOrderId)
        viewBinding.vOrderTaskStatusView.apply {
            updateViewWithData(
                OrderTaskStatusModule(
                    data,
                    OrderTaskGetTaskType.ORDER_SUCCESS
                )
            )
            showPopCardView()
            // Only link skips and receive failures act here; a failure hides the task view.
            setOrderTaskStatusListener(object : OrderTaskStatusListener {
                override fun onSkipLink(link: String) {
                    LinkSkipActivityManager.skipActivity(this@apply.context, link)
                }
                override fun onReceivedFailed() {
                    this@OrderPaySuccessPopActivity.viewBinding.vOrderTaskStatusView.isGone = true
                    notifyHomePageOrderTaskAutoRefresh(data.taskOrderId, data.canReceiveTaskOrderId)
                }
                override fun onChangeData(orderTaskStatusModule: OrderTaskStatusModule) { }
                override fun onSkipOrderTaskActivity(orderTaskStatusBean: OrderTaskStatusBean) {  }
            })
        }
    }

    /**
     * 显示卡片弹窗view
     */
    private fun showPopCardView() {
        // Starts the card one card-height below its place; the animation is posted so it runs
        // after the view is queued for layout, then slides up to 0 over 500ms.
        viewBinding.clContentLayout.translationY = viewBinding.clContentLayout.height.toFloat()
        viewBinding.clContentLayout.apply {
            post {
                animate()
                    .translationY(0f)
                    .setDuration(500)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
                isVisible = true
            }
        }
    }

    /**
     * The delay from ApplicationMemory is multiplied by 1000, so a returned 5 becomes 5000 passed
     * to restartFallingPopView.
     */
    override fun requestFallingPopView(needDelayShow: Boolean) {
        if (needDelayShow) {
            fallingPopViewHelper?.restartFallingPopView(
                ApplicationMemory.getInstance().getFallingPopViewDelayTime(5) * 1000L
            )
        } else {
            fallingPopViewHelper?.restartFallingPopView()
        }
    }

    override fun getFragmentActivity(): FragmentActivity {
        return this
    }

    /**
     * 通知首页刷新工单信息
     */
    private fun notifyHomePageOrderTaskAutoRefresh(taskOrderId: String?, canReceiveTaskOrderId: String?) {
        // Sends the task ids under TASK_ORDER_ID and CAN_RECEIVE_TASK_ORDER_ID with the
        // REFRESH_ORDER_TASK event.
        AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent(
            "REFRESH_ORDER_TASK",
            bundleOf(
                TASK_ORDER_ID to taskOrderId,
                CAN_RECEIVE_TASK_ORDER_ID to canReceiveTaskOrderId
            )
        )
    }

    /**
     * Set only in initEvaluate; showEvaluate is reached only from that request's listener, so it
     * is initialized by the time it is read.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * 初始化评价接口
     */
    override fun initEvaluate() {
        reviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo?> = reviewManager.requestReviewFlow()
        // A failed review-info request is ignored with no report; only a later launch failure is
        // reported.
        request.addOnCompleteListener { info ->
            if (info.isSuccessful) {
                showEvaluate(info.result)
            }
        }
    }

    /**
     * A null ReviewInfo shows nothing. A successful launch is tracked, and a failed launch sends a
     * Sentry event with the error text and scene "1".
     */
    private fun showEvaluate(reviewInfo: ReviewInfo?) {
        reviewInfo ?: return
        val flow: Task<Void> = reviewManager.launchReviewFlow(this, reviewInfo)
        flow.addOnSuccessListener {
            OrderPaySuccessTrackUtil.reviewPopupViewEvent()
        }
        flow.addOnFailureListener {
            // 异常走点。报警。
            val extraData: MutableMap<String, Any?> = HashMap()
            extraData["errorMsg"] = it.toString()
            extraData["scene"] = "1"
            SentryMetrics.catchEvent(
                "Reviews_PopupView_Module",
                "Launch_Review_Flow_Failed",
                "拉起评价失败",
                extraData
            )
        }
    }

}
