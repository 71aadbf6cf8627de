/*
 * Shows a dialog about cancelling a VIP subscription, filled from privilege tips data, with two
 * buttons that either move toward cancelling or keep the subscription. showDialog builds the
 * fragment, puts its inputs into the arguments bundle and shows it. initView styles the views and
 * wires the buttons to the presenter and the listener, and initData fills the texts. The presenter
 * reports a successful close through onCloseVipSubscribeSuccess, which passes the message on and
 * dismisses the dialog.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.databinding.VipManagerCloseSubscribeDialogFragmentLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.vip.manager.VipCancelSubscribeContact
import com.ca.jalvabex.android.vip.manager.presenter.VipCloseSubscribeDialogBasePresenter
import com.ca.jalvabex.android.vip.manager.widgets.VipRetentionPrivilegeViewModel
import com.ca.jalvabex.domain.vip.VipCloseVipSubscribeRequest
import com.ca.jalvabex.model.vip.CloseReasonResult
import com.ca.jalvabex.model.vip.VipPrivilegeTipsData

/**
 * 弹窗流程
 * 1. 点击左侧按钮时，若需要挽留，回调提示类型的弹窗告知权益信息；否则直接提交关闭订阅。
 * 2. 点击右侧按钮继续使用会员。
 * 3. 关闭订阅接口成功后，回调提示信息并关闭弹窗。
 */
class VipCancelSubscribeDialogFragment :
    VipCancelSubscribeBaseDialogFragment<VipManagerCloseSubscribeDialogFragmentLayoutBinding, VipCloseSubscribeDialogBasePresenter<VipCancelSubscribeContact.VipCloseSubscribeBaseIView>>(),
    VipCancelSubscribeContact.VipCloseSubscribeBaseIView {

    companion object {
        private const val KEY_DATA = "data"

        private const val KEY_RETENTION_TAG = "retention_tag"

        /**
         * Sent as the source in both the close request and the continue-to-use call.
         */
        private const val PAGE_SOURCE = "VIP_CANCEL_AT_PRIVILEGE_PAGE"

        private const val FRAGMENT_TAG = "vip_cancel_subscribe_dialog_fragment"

        /**
         * Creates the fragment through the manager's fragment factory and shows it with state loss
         * allowed. It returns the instance so the caller can attach a listener afterwards. The
         * close reason goes into the same arguments bundle under the "data_close_reason" key.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            privilegeInfo: VipPrivilegeTipsData?,
            isNeedRetention: Boolean = false,
            closeReasonResult: CloseReasonResult
        ): VipCancelSubscribeDialogFragment =
            (fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                VipCancelSubscribeDialogFragment::class.java.name
            )
                .apply {
                    arguments = bundleOf(
                        KEY_DATA to privilegeInfo, KEY_RETENTION_TAG to isNeedRetention,
                        "data_close_reason" to closeReasonResult
                    )
                } as VipCancelSubscribeDialogFragment)
                .apply { showAllowingStateLoss(fragmentManager, FRAGMENT_TAG) }
    }

    /**
     * Held only in this field and not in the arguments, so every call through it uses a safe call
     * and is skipped while it is unset.
     */
    private var listener: VipCloseSubscribeClickListener? = null
    private var privilegeInfo: VipPrivilegeTipsData? by IntentParcelableProperty(KEY_DATA)
    /**
     * Nullable, so the check at the left button compares with true and a missing value counts as
     * false.
     */
    private var isNeedRetention: Boolean? by IntentBooleanProperty(KEY_RETENTION_TAG)
    override fun createFactory(): IPresenter.Factory<VipCloseSubscribeDialogBasePresenter<VipCancelSubscribeContact.VipCloseSubscribeBaseIView>> {
        return IPresenter.Factory { VipCloseSubscribeDialogBasePresenter() }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VipManagerCloseSubscribeDialogFragmentLayoutBinding {
        return VipManagerCloseSubscribeDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            clContainer.background = getCardBackground()
            tvRightBtn.background = getBtnBackground()
            vTitleBackground.background = shapeDrawable {
                // GradientDrawable reads eight radii as x/y pairs for top-left, top-right,
                // bottom-right and bottom-left. Here the top corners get 14dp and the bottom
                // corners stay square.
                cornerRadii = floatArrayOf(
                    14f.dp2px(),
                    14f.dp2px(),
                    14f.dp2px(),
                    14f.dp2px(),
                    0f.dp2px(),
                    0f.dp2px(),
                    0f.dp2px(),
                    0f.dp2px(),
                )

                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // With TOP_BOTTOM orientation, the first color sits at the top and fades into the
                // second color at the bottom.
                colors = intArrayOf(
                    requireContext().getCompatColor(ca.jalvabex.android.login.R.color.common_color_FDF4E4),
                    requireContext().getCompatColor(ca.jalvabex.android.login.R.color.common_color_FFFFFF)
                )
                shape = GradientDrawable.RECTANGLE
            }
            tvLeftBtn.onNoDoubleClickListener {
                // With retention, the reason is handed to the listener and the dialog closes
                // without a request. Otherwise the close request is sent and the dialog stays open
                // until the presenter reports success.
                if (isNeedRetention == true) {
                    listener?.onSkipRewardTipsDialog(closeReasonResult)
                    dismissAllowingStateLoss()
                } else {
                    // closeReasonResult is inherited, and a null value sends null for both the
                    // description and the type.
                    val requestBean: CloseReasonResult? = closeReasonResult
                    supportPresenter.closeSubscribeVip(
                        VipCloseVipSubscribeRequest(
                            requestBean?.reasonDescription,
                            requestBean?.reasonType,
                            source = PAGE_SOURCE
                        )
                    )
                }
            }

            // The presenter is notified first, then the listener, then the dialog closes.
            tvRightBtn.onNoDoubleClickListener {
                supportPresenter.continueToUseVip(PAGE_SOURCE)
                listener?.onContinueToUse()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When privilegeInfo is null, the title and both lists keep whatever the layout shows.
        privilegeInfo?.apply {
            viewBinding.tvTitle.text = title.getFTHtmlFormatValue()
            viewBinding.vipRetentionCloseTipsView.updateViewWithData(
                VipRetentionPrivilegeViewModel(
                    subTitle,
                    importantNotes?.filterNotNull()
                )
            )
            viewBinding.vipRetentionPrivilegeView.updateViewWithData(
                VipRetentionPrivilegeViewModel(
                    privilegeTitle,
                    privilegeDetails?.map { it.detailDesc }?.toList()?.filterNotNull()
                )
            )
        }
    }

    override fun onCloseVipSubscribeSuccess(msg: String?) {
        // A null message skips the listener, but the dialog is still dismissed.
        msg?.let {
            listener?.onClosedVipSubscribe(it)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Resolves the string resource and sends it through the String overload, so both paths behave
     * the same.
     */
    override fun onCloseVipSubscribeSuccess(@StringRes msgResId: Int) {
        onCloseVipSubscribeSuccess(getString(msgResId))
    }

    fun setVipCloseSubscribeClickListener(listener: VipCloseSubscribeClickListener) {
        this.listener = listener
    }
}
