/*
 * Shows a dialog built from a VipRewardData argument: a title, a subtitle and a list of VIP-day
 * and coupon reward rows, plus two buttons. The left button asks the presenter to close the VIP
 * subscription. The right button either continues use or claims the reward, depending on the
 * reward status. showDialog puts the data into arguments, creates the fragment through the
 * FragmentManager's fragment factory and shows it; initView wires the buttons and initData fills
 * the content. Presenter results come back through onReceiveAwardSuccess and the two
 * onCloseVipSubscribeSuccess overloads, which notify the optional listener and dismiss.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerRewardDialogFragmentLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.vip.common.widgets.VipCouponPackageView
import com.ca.jalvabex.android.vip.common.widgets.VipCouponPackageViewStyle
import com.ca.jalvabex.android.vip.manager.VipCancelSubscribeContact
import com.ca.jalvabex.android.vip.manager.presenter.VipRewardDialogPresenter
import com.ca.jalvabex.android.vip.manager.widgets.VipDaysRewardView
import com.ca.jalvabex.android.vip.manager.widgets.VipDaysViewData
import com.ca.jalvabex.domain.vip.VipCloseVipSubscribeRequest
import com.ca.jalvabex.model.vip.CloseReasonResult
import com.ca.jalvabex.model.vip.VipCouponInfoData
import com.ca.jalvabex.model.vip.VipCouponPackageData
import com.ca.jalvabex.model.vip.VipDaysRewardData
import com.ca.jalvabex.model.vip.VipRetentionRewardsStatus
import com.ca.jalvabex.model.vip.VipRewardData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * 挽留-奖励
 */
class VipRewardDialogFragment :
    VipCancelSubscribeBaseDialogFragment<VipManagerRewardDialogFragmentLayoutBinding,
            VipRewardDialogPresenter<VipCancelSubscribeContact.VipCloseSubscribeBaseIView>>(),
    VipCancelSubscribeContact.VipCloseSubscribeBaseIView {

    /**
     * 传进来的数据
     */
    private var vipRewardData: VipRewardData? by IntentParcelableProperty(KEY_DATA)
    /**
     * Set only by setVipRewardsClickListener and held as a plain field, so it is not restored if
     * the fragment is recreated; while it is null, every callback is skipped through the safe call
     * but dismissal still happens.
     */
    private var listener: VipRewardsClickListener? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VipManagerRewardDialogFragmentLayoutBinding {
        return VipManagerRewardDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory() = IPresenter.Factory {
        VipRewardDialogPresenter<VipCancelSubscribeContact.VipCloseSubscribeBaseIView>()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            clContainer.background = getCardBackground()
            tvRightBtn.background = getBtnBackground()
            // 取消订阅
            tvLeftBtn.onNoDoubleClickListener {
                // The reason fields come from the nullable closeReasonResult and the retention
                // status from the reward data. PAGE_SOURCE marks the request as coming from this
                // dialog.
                supportPresenter.closeSubscribeVip(
                    VipCloseVipSubscribeRequest(
                        reasonDescription = closeReasonResult?.reasonDescription,
                        reasonType = closeReasonResult?.reasonType,
                        retentionStatus = vipRewardData?.status,
                        source = PAGE_SOURCE
                    )
                )
            }
            // 领取奖励or继续使用
            tvRightBtn.onNoDoubleClickListener {
                // In claim status the button is labelled continue (see initData), so this path
                // reports continue-to-use to the presenter and the listener and dismisses at once.
                // The other path only sends the claim, and the dialog stays open until
                // onReceiveAwardSuccess.
                if (isClaimStatus()) {
                    // 继续使用
                    supportPresenter.continueToUseVip(PAGE_SOURCE)
                    listener?.onContinueToUse()
                    dismissAllowingStateLoss()
                } else {
                    // 领取奖励
                    supportPresenter.retentionReward()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        vipRewardData?.let {
            // When there is no VIP detail and the coupon list is null or empty, nothing is bound
            // and the layout keeps its defaults, including the button text.
            if (it.vipDetail == null && it.couponPackageDetail?.couponList.isNullOrEmpty()) return
            viewBinding.apply {
                tvTitle.text = it.title
                tvSubTitle.text = it.subTitle
                // The label follows the same isClaimStatus check the click handler uses, so the
                // text and the action stay consistent.
                tvRightBtn.text = if (isClaimStatus()) {
                    resources.getString(R.string.vip_dialog_btn_continue)
                } else {
                    resources.getString(R.string.vip_dialog_btn_claim)
                }
                initRewardsView(it.couponPackageDetail, it.vipDetail)
            }
        }
    }

    /**
     * Compares the passed status with the status value of the CLAIM entry; any other value means
     * the reward has not been claimed yet.
     */
    private fun isClaimStatus() =
        vipRewardData?.status == VipRetentionRewardsStatus.CLAIM.status

    private fun initRewardsView(
        couponPackageDetail: VipCouponPackageData?,
        vipDetail: VipDaysRewardData?
    ) {
        viewBinding.llBenefitsContainer.apply {
            // Clearing first keeps repeated calls from stacking duplicate rows. Rows are added in
            // a fixed order: the VIP-days title and row, then the coupon title and one view per
            // coupon. Any builder that returns null is skipped.
            removeAllViews()
            vipDetail?.apply {
                // 补充VIP天数标题
                initRewardsTitleView(title)?.let { addView(it) }
                // 补充VIP天数布局
                initVipDaysRewardsView(vipDays, vipDescription)?.let { addView(it) }
            }
            couponPackageDetail?.let {
                // 补充优惠券标题
                initRewardsTitleView(it.title)?.let { titleView -> addView(titleView) }
                // 补充优惠券
                it.couponList?.forEach { couponData ->
                    // 优惠券
                    initVipCouponPackageView(couponData)?.let { couponView -> addView(couponView) }
                }
            }
        }
    }

    /**
     * 补充VIP天数布局
     */
    private fun initVipDaysRewardsView(vipDays: String?, description: String?): View? {
        // Both strings must be non-blank. For example, vipDays "7" with a blank description
        // produces no row at all.
        if (!vipDays.isNotNullOrEmptyOrBlank() || !description.isNotNullOrEmptyOrBlank()) {
            return null
        }
        // context is null once the fragment is detached, so no view is built then.
        return context?.let {
            VipDaysRewardView(it).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 6.dp2px()
                }
                updateViewWithData(
                    VipDaysViewData(
                        leftContent = vipDays,
                        rightContent = description
                    )
                )
            }
        }
    }

    /**
     * 奖励标题
     */
    private fun initRewardsTitleView(title: String?): TextView? {
        // A null or blank title adds no header, so a section can show without a title.
        if (!title.isNotNullOrEmptyOrBlank()) return null
        return context?.let {
            AppCompatTextView(it).apply {
                // The title is passed through getFTHtmlFormatValue rather than set as raw text.
                text = title.getFTHtmlFormatValue()
                setTextColor(it.getCompatColor(R.color.common_color_80420D))
                setTextSize(14f)
                setTextStyleCompat(TextStyleCompatEnum.BOLD)
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 10.dp2px()
                }
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * 补充优惠券布局
     */
    private fun initVipCouponPackageView(vipCouponData: VipCouponInfoData): VipCouponPackageView? {
        // Returns null when detached. Unlike the other builders it does not check the coupon
        // fields, so every coupon in the list gets a view.
        return context?.let {
            VipCouponPackageView(it).apply {
                // The style values are converted with dp2px and sp2px before they are passed in,
                // and the style is set before the data is bound.
                setStyleSize(
                    VipCouponPackageViewStyle(
                        leftXBigHorizontalMargin = 12.dp2px(),
                        leftXSmallHorizontalMargin = 6.dp2px(),
                        leftSmallTextSize = 10f.sp2px(),
                        leftBigTextSize = 17f.sp2px(),
                        rightTextSize = 11f.sp2px()
                    )
                )
                updateViewWithData(vipCouponData)
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 6.dp2px()
                }
            }
        }
    }

    /**
     * Called after a successful claim. The listener is told first, then the dialog closes without
     * requiring saved state.
     */
    override fun onReceiveAwardSuccess() {
        listener?.onReceiveAward()
        // 关闭弹框
        dismissAllowingStateLoss()
    }

    override fun onCloseVipSubscribeSuccess(msg: String?) {
        // A null message skips the listener call, but the dialog is still dismissed.
        msg?.let {
            listener?.onClosedVipSubscribe(it)
        }
        dismissAllowingStateLoss()
    }

    override fun onCloseVipSubscribeSuccess(msgResId: Int) {
        // Resolves the string resource and sends it through the String overload, so both paths end
        // the same way.
        onCloseVipSubscribeSuccess(getString(msgResId))
    }

    fun setVipRewardsClickListener(listener: VipRewardsClickListener) {
        this.listener = listener
    }

    companion object {
        private const val PAGE_SOURCE = "VIP_CANCEL_AT_RETENTION_PAGE"
        private const val KEY_DATA = "data"
        private const val FRAGMENT_TAG = "vip_reward_dialog_fragment"

        /**
         * @param fragmentManager FragmentManager
         * @param vipRewardData   VipRewardData
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            vipRewardData: VipRewardData?,
            closeReasonResult: CloseReasonResult?
        ): VipRewardDialogFragment {
            // The reward data goes under KEY_DATA, the same key the vipRewardData delegate reads;
            // the close reason goes under its own key.
            val bundle = bundleOf(
                KEY_DATA to vipRewardData,
                "data_close_reason" to closeReasonResult
            )

            // instantiate returns a plain Fragment, so the result is cast below. The arguments are
            // attached before the fragment is shown.
            return fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                VipRewardDialogFragment::class.java.name
            ).apply {
                arguments = bundle
            }.run {
                this as VipRewardDialogFragment
                // Shows the dialog under FRAGMENT_TAG and returns the same instance so the caller
                // can attach a listener.
                showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
                this
            }
        }
    }

}
