/*
 * Shows the result screen after a review is submitted, rebuilt from an EvaluateSuccessBean plus
 * order sn, business type and an all-good-rate flag carried in the launching intent. initView
 * wires the gradient header, click handlers and the pending-review list once, while initData fills
 * the content and runs again from onNewIntent, so every field is read through intent-backed
 * getters. The presenter supplies refund-tip data back through showEvaluateRefundTipCardView and
 * showRefundTipOptionDialog. A shared EvaluateSuccessViewModel's LiveData shows or hides the
 * DelivererReviewsFragment container that initData may attach. Each pass of initData also picks a
 * follow-up prompt: an app-rating request, a voucher dialog or the system notification dialog.
 */
package com.ca.jalvabex.customer.app.evaluate.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationHelper
import ca.jalvabex.common.ui.widgets.notification.NotificationShowViewTrackUtil
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationDialogFragment
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationDialogViewModel
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTrackEventListener
import com.ca.jalvabex.android.deliverer.view.fragment.DelivererReviewsFragment
import com.ca.jalvabex.android.evaluate.view.card.EvaluateRefundTipsCardModel
import com.ca.jalvabex.android.evaluate.view.card.EvaluateSuccessRewardPointCardData
import com.ca.jalvabex.android.evaluate.viewmodel.EvaluateSuccessViewModel
import com.ca.jalvabex.android.orders.detail.views.fragments.RefundTipsOptionDialogFragment
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.evaluate.EvaluateSuccessContact
import com.ca.jalvabex.customer.app.evaluate.adapter.EvaluateSuccessOrderListAdapter
import com.ca.jalvabex.customer.app.evaluate.presenter.EvaluateSuccessPresenter
import com.ca.jalvabex.customer.app.p_order.common.dialog.VoucherExclusiveDiscountDialog
import com.ca.jalvabex.customer.app.p_order.common.dialog.VoucherExclusiveDiscountModule
import com.ca.jalvabex.customer.databinding.ActivityEvaluateSuccessLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkRouteManager
import com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext
import com.ca.jalvabex.domain.providers.FeatureOrderProvider
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils
import com.ca.jalvabex.model.coupon.VoucherDiscountCouponModel
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.detail.RefundTipsApplyModel
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel
import com.ca.jalvabex.model.order.evaluate.AppRateSceneType
import com.ca.jalvabex.model.order.evaluate.EvaluateSuccessBean
import com.ca.jalvabex.model.order.evaluate.NotEvaluateOrder
import com.ca.jalvabex.spi.ServiceRegistry
import org.jetbrains.anko.topPadding

/**
 * 评价成功页面
 * */

class EvaluateSuccessV2Activity :
    KTXSupportBaseActivity<ActivityEvaluateSuccessLayoutBinding, EvaluateSuccessPresenter>(),
    EvaluateSuccessContact.View {

    /**
     * The binding is inflated with no parent view group, using the inflater that getInflater
     * returns for this activity.
     */
    override fun createViewBinding(): ActivityEvaluateSuccessLayoutBinding {
        return ActivityEvaluateSuccessLayoutBinding.inflate(
            getInflater(this)
        )
    }

    /**
     * Each call of the factory lambda builds a fresh EvaluateSuccessPresenter with no arguments.
     */
    override fun createFactory(): IPresenter.Factory<EvaluateSuccessPresenter> {
        return IPresenter.Factory { EvaluateSuccessPresenter() }
    }

    /**
     * Created lazily with an empty list and filled later by setNewData in initData; the item
     * decoration below reads the same instance's data to find the last row.
     */
    private val _orderListAdapter by lazy {
        EvaluateSuccessOrderListAdapter(emptyList()).apply {
            setOnItemClickListener { adapter, _, position ->
                if (CollectionUtils.checkPositionInCollection(adapter.data, position)) {
                    // Items that are not NotEvaluateOrder are ignored by the safe cast instead of
                    // raising a cast exception.
                    val order = adapter.data[position] as? NotEvaluateOrder
                    if (order == null) {
                        return@setOnItemClickListener
                    } else {
                        // orderBizType is read from the current intent at click time, so it
                        // follows any intent set by onNewIntent.
                        EvaluateTrackUtils.orderListReviewClick("Reviewfinish", orderBizType)
                        PublishEvaluateActivity.startActivity(this@EvaluateSuccessV2Activity, order.sn,
                            order.businessType, "Reviewfinish", EvaluateEntranceSource.REVIEW_MORE.source)
                    }
                }
            }
        }
    }

    /**
     * One-time view setup; content that depends on intent extras is left to initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EvaluateTrackUtils.commonParamTrack("ReviewFinishPageView")
        // The page draws under the status bar, which is why the top padding below is set to the
        // status bar height.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this)
        viewBinding.llPageContent.background = shapeDrawable {
            setColors(intArrayOf(
                ContextCompat.getColor(viewBinding.llPageContent.context, R.color.common_color_4AEDED),
                ContextCompat.getColor(viewBinding.llPageContent.context, R.color.common_color_F5F5F5)
            ))
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // MATCH_PARENT is -1, which GradientDrawable treats as no intrinsic width, so only the
            // 270dp height is fixed.
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(270))
        }

        viewBinding.llPageContent.topPadding = StatusBarUtils.getStatusBarHeight(this@EvaluateSuccessV2Activity)

        viewBinding.tvBack.onNoDoubleClickListener l@{
            EvaluateTrackUtils.commonParamTrack("ReviewFinishButtonClick")
            finish()
            return@l
        }

        // The presenter's answer arrives through showRefundTipOptionDialog.
        viewBinding.refundTipCardView.setOnTipModifyClickListener {
            supportPresenter.queryOrderRefundTipInfo(orderSn)
        }

        viewBinding.tvMore.onNoDoubleClickListener l@{
            EvaluateTrackUtils.commonParamTrack("ReviewFinishMoreClick")
            // This entry passes 1 to MyEvaluateActivity, while the "see" entry below uses its
            // default argument.
            MyEvaluateActivity.startActivity(this@EvaluateSuccessV2Activity, 1)
            return@l
        }

        viewBinding.tvSeeEvaluate.onNoDoubleClickListener l@{
            EvaluateTrackUtils.commonParamTrack("ReviewFinishViewClick")
            MyEvaluateActivity.startActivity(this@EvaluateSuccessV2Activity)
            return@l
        }
        viewBinding.rvEvaluateList.apply {
            layoutManager = LinearLayoutManager(this@EvaluateSuccessV2Activity)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // A view being removed can report NO_POSITION (-1); then position + 1 is 0,
                    // never equals a size above 1, and the view gets the spacing.
                    val position = parent.getChildLayoutPosition(view)
                    // Every row gets 16dp bottom spacing except the last row of a list with more
                    // than one item. With 3 items, positions 0 and 1 get 16dp and position 2 gets
                    // none; a single item at position 0 still gets 16dp because size > 1 fails.
                    if (!CollectionUtils.checkCollectionEmpty(_orderListAdapter.data) && _orderListAdapter.data.size > 1 && (position + 1) == _orderListAdapter.data.size) return
                    outRect.set(0, 0, 0, dp2px(16))
                }
            })
            adapter = _orderListAdapter
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to 16dp square
        // here; if the resource fails to load the title shows no icon.
        val drawable =
            AppCompatResources.getDrawable(this, R.mipmap.voucher_pay_success_selected_icon)
                ?.apply {
                    setBounds(0, 0, dp2px(16), dp2px(16))
                }
        viewBinding.tvTitle.run {
            setCompoundDrawables(drawable, null, null, null)
            compoundDrawablePadding = dp2px(8)
        }
        // 配送员打赏相关
        val evaluateSuccessViewModel = ViewModelProvider(this).get(EvaluateSuccessViewModel::class.java)
        // Only the container's visibility follows this LiveData; the fragment itself is attached
        // in initData.
        evaluateSuccessViewModel.getLoadDelivererInfoStateLiveData().observe(this as LifecycleOwner) { showFragment  ->
            if (showFragment) {
                displayDelivererRewardFragment()
            } else {
                removeDelivererRewardFragment()
            }
        }
    }

    override fun createThemeData(): ThemeData {
        return ThemeData.Builder().setDarkMode(true).setFullScreen(true)
            .setWindowBackgroundStyle(1)
            .setWindowBackgroundColor(ContextCompat.getColor(this, R.color.common_color_F4F4F4))
            .build()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first: the getters below read the activity's intent, and without it
        // initData would redisplay the old extras.
        setIntent(intent)
        initData(intent.extras)
    }

    /**
     * Falls back to the string form of WM_BUSINESS_TYPE when the extra is missing.
     */
    private val orderBizType: String
        get() {
            return intent?.getStringExtra(ORDER_BUSINESS_TYPE)
                ?: OrderBusinessType.WM_BUSINESS_TYPE.toString() //默认外卖
        }

    private val orderSn: String?
        get() {
            return intent?.getStringExtra(ORDER_SN)
        }

    /**
     * API 33 and up use the typed getParcelableExtra overload; older versions use the untyped one.
     */
    private val evaluateSuccessBean: EvaluateSuccessBean?
        get() {
            return intent?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra(INTENT_EVALUATE_SUCCESS_DATA, EvaluateSuccessBean::class.java)
                } else {
                    getParcelableExtra(INTENT_EVALUATE_SUCCESS_DATA)
                }
            }
        }

    private val isAllGoodRate: Boolean
        get() {
            // Missing extra or missing intent both give false.
            return intent?.getBooleanExtra(IS_ALL_GOOD_RATE, false) ?: false
        }

    /**
     * Everything here runs only when the bean extra is present; without it the views stay empty
     * and no prompt or refresh event fires.
     */
    override fun initData(savedInstanceState: Bundle?) {
        evaluateSuccessBean?.run {
            viewBinding.tvEvaluateTitle.text = this.getEvaluateTitle()
            viewBinding.tvEvaluateContent.apply {
                text = this@run.getEvaluateContent()
                // The content view is hidden when the text is null, empty or blank.
                visibility = if (this@run.getEvaluateContent().isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }

            viewBinding.cvRewardPoint.updateViewWithData(
                EvaluateSuccessRewardPointCardData(
                    this.platformScore,
                    this.restaurantScore
                )
            )
            viewBinding.rbEvaluateScore.rating = this.getEvaluateRate().toFloat()
            // An empty list is turned into null, so both null and empty hide the pending-review
            // section and skip its tracking event.
            this.orderList?.run {
                if (this.isEmpty()) null else this
            }?.let {
                viewBinding.llNotEvaluate.visibility = View.VISIBLE
                EvaluateTrackUtils.commonParamTrack("ReviewFinishMoreView")
                _orderListAdapter.setNewData(it)
            } ?: let {
                viewBinding.llNotEvaluate.visibility = View.GONE
            }

            // 是否显示配送员打赏
            if (isDisplayRewardDeliverer == true) {
                viewBinding.refundTipCardView.updateViewWithData(null)
                // The !! throws if the intent was started without ORDER_SN while this branch is
                // taken; the refund tip card is cleared first so it does not show alongside the
                // fragment.
                attachDelivererRewardFragment(orderSn!!)
            } else {
                removeDelivererRewardFragment()
                // The result comes back through showEvaluateRefundTipCardView.
                supportPresenter.queryEvaluateRefundTipApplyInfo(orderSn)
            }

            if (isAllGoodRate) {
                // Only the first registered FeatureOrderProvider is asked; if none is found, no
                // follow-up prompt is shown at all.
                ServiceRegistry.findServiceLoader(FeatureOrderProvider::class.java)
                    .toList().firstOrNull()?.run {
                    requestAppEvaluateGetMili(
                        FragmentActivityRouteContext(this@EvaluateSuccessV2Activity),
                        AppRateSceneType.SCENE_EVALUATE_SUCCESS.type,
                        block = {
                            if (!it) {
                                // The notification dialog appears only when the rating request's
                                // callback reports false.
                                showSystemNotificationDialog()
                            }
                        })
                }
            } else {
                // Without all-good ratings, a popup coupon takes priority; the notification dialog
                // is the fallback when popup is null.
                this.popup?.run {
                    showVoucherExclusiveDiscountDialog(this)
                } ?: let {
                    showSystemNotificationDialog()
                }
            }
            // Fires on each initData run that has a bean, including runs from onNewIntent.
            AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("EVALUATION_SUCCESS")
        }
    }

    override fun getPageLifecycleOwner(): LifecycleOwner {
        return this@EvaluateSuccessV2Activity
    }

    /**
     * 展示评价后退款提现引导卡片
     * */
    override fun showEvaluateRefundTipCardView(data: RefundTipsApplyModel?) {
        // A null model passes null to the card, the same call used elsewhere to clear it.
        viewBinding.refundTipCardView.updateViewWithData(data?.let {
            EvaluateRefundTipsCardModel(it.icon, it.chargeName)
        })
    }

    override fun showRefundTipOptionDialog(data: RefundTipsOptionModel?) {
        data?.run {
            // The trailing callback clears the refund tip card, using the same null update as the
            // deliverer branch of initData.
            RefundTipsOptionDialogFragment.showRefundTipsOptionDialog(
                supportFragmentManager, this@EvaluateSuccessV2Activity, this, "REVIEW"
            ) {
                viewBinding.refundTipCardView.updateViewWithData(null)
            }
        }
    }

    override fun showSystemNotificationDialog() {
        //弹出系统通知
        if (ActivityRemindNotificationHelper.isNeedShowOrderServiceRemindNotification()) {
            // Shown only when the helper reports it is needed; the time recorded right after lets
            // the helper decide later calls.
            SystemNotificationDialogFragment.showDialog(
                supportFragmentManager,
                this,
                true,
                SystemNotificationDialogViewModel(
                    SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_EVALUATE,
                    R.string.ui_system_notification_dialog_top_title_evaluate,
                    R.string.ui_system_notification_dialog_top_content_evaluate,
                    R.drawable.ui_system_notification_dialog_bar_evalute_icon,
                    R.string.ui_system_notification_dialog_desc_content_evaluate
                ), trackEventListener
            )
            ActivityRemindNotificationHelper.setOrderServiceRemindNotificationTime()
        }
    }

    private fun showVoucherExclusiveDiscountDialog(popupData: VoucherDiscountCouponModel) {
        VoucherExclusiveDiscountDialog(this, VoucherExclusiveDiscountModule(
            popupData,
            sureBtnName = getString(R.string.evaluate_success_voucher_detainment_sure_btn),
            cancelBtnName = getString(R.string.evaluate_success_voucher_detainment_cancel_btn),
            title = getString(R.string.evaluate_success_voucher_detainment_title),
            explanation = getString(R.string.evaluate_success_voucher_explanation),
        )) {
            // A null or blank link leaves the screen as it is; a usable link is routed to and this
            // activity finishes.
            popupData.link?.run {
                (if (this.isNotNullOrEmptyOrBlank()) this else null)
            }?.let {
                LinkRouteManager.navigate(this@EvaluateSuccessV2Activity, it)
                finish()
            }
        }.showDialog()
    }

    /**
     * Forwards each dialog event's typeCode to the matching NotificationShowViewTrackUtil call.
     */
    private val trackEventListener = object : SystemNotificationTrackEventListener {
        override fun viewShowEvent(bizViewType: SystemNotificationBizViewType) {
            NotificationShowViewTrackUtil.systemNotificationPushView(bizViewType.typeCode)
        }

        override fun viewCloseEvent(bizViewType: SystemNotificationBizViewType) {
            NotificationShowViewTrackUtil.systemNotificationPushViewClose(bizViewType.typeCode)
        }

        override fun viewClickOpenSuccessEvent(bizViewType: SystemNotificationBizViewType) {
            NotificationShowViewTrackUtil.systemNotificationPushClickSuccess(bizViewType.typeCode)
        }
    }


    /**
     * 展示添加配送员打赏和评论Fragment
     */
    private fun attachDelivererRewardFragment(orderSn: String) {
        supportFragmentManager.beginTransaction().apply {
            // replace rather than add, so repeated initData runs swap in a new fragment instead of
            // stacking another in the container.
            replace(R.id.deliverer_container_layout, DelivererReviewsFragment.createFragment(orderSn))
            // commitAllowingStateLoss does not throw when called after the activity state was
            // saved.
            commitAllowingStateLoss()
        }
    }

    /**
     * 设置配送员打赏评论Fragment为可见
     */
    private fun displayDelivererRewardFragment() {
        // Only the container is shown; the attached fragment is not touched.
        viewBinding.delivererContainerLayout.visibility = View.VISIBLE
    }

    /**
     * 设置配送员打赏评论Fragment不可见
     */
    private fun removeDelivererRewardFragment() {
        // Hides the container without detaching any fragment already placed in it.
        viewBinding.delivererContainerLayout.visibility = View.GONE
    }

    companion object {
        /**
         * These keys must match the getters above, which read the same names back from the intent.
         */
        const val ORDER_BUSINESS_TYPE = "ORDER_BUSINESS_TYPE"
        const val ORDER_SN = "orderSn"
        const val INTENT_EVALUATE_SUCCESS_DATA = "INTENT_EVALUATE_SUCCESS_DATA"
        const val IS_ALL_GOOD_RATE = "isAllGoodRate"

        fun startActivity(
            context: Context,
            evaluateSuccessBean: EvaluateSuccessBean,
            orderBizType: String?,
            orderSn: String?,
            isAllGoodRate: Boolean,
        ) {
            // orderBizType and orderSn may be null here; the getters then fall back to the default
            // business type and a null sn.
            context.startActivity(context.createIntent<EvaluateSuccessV2Activity>(
                INTENT_EVALUATE_SUCCESS_DATA to evaluateSuccessBean,
                ORDER_BUSINESS_TYPE to orderBizType,
                ORDER_SN to orderSn,
                IS_ALL_GOOD_RATE to isAllGoodRate,
            ))
        }
    }
}
