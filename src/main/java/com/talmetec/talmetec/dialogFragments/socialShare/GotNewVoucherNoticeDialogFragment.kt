/*
 * A new-coupon notice that the user cannot cancel, closed only by its two buttons. The close
 * button logs a dismissal event and closes the dialog. The view-coupon button moves the home
 * screen to the reward menu, calls the optional callback, logs the click and closes the dialog.
 * Showing the view also logs an event.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import unnamed.GotNewVoucherNoticeBinding

class GotNewVoucherNoticeDialogFragment : BaseDialogFragment2() {
    interface ICallback {
        fun clickCTA()
    }

    /**
     * Stays null until setCallback is called. The view-coupon button still works without it and
     * just skips the callback.
     */
    private var callback: ICallback? = null

    override fun getLayoutId() = R.layout.got_new_voucher_notice

    override fun getStyleRes() = R.style.NoTitleDialog

    override fun getWidthRatio() = 0.4

    override fun isFullScreen() = true

    lateinit var binding: GotNewVoucherNoticeBinding

    fun getCallback(): ICallback? = callback

    fun setCallback(callback: ICallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This is logged each time the view is created, not once per fragment.
        AnalyticsManager.trackEvent("Homepage - new coupon alert is shown")
        binding = GotNewVoucherNoticeBinding.inflate(inflater)
        binding.btnClose.setOnClickListener {
            AnalyticsManager.trackEvent("Homepage - dismissed new coupon alert")
            dismiss()
        }
        binding.btnViewCoupon.setOnClickListener {
            // The tab switch is posted, so it takes effect after the callback and the dismissal.
            (requireActivity() as HomeActivity).navigateToMenu(MenuType.REWARD)
            getCallback()?.clickCTA()
            AnalyticsManager.trackEvent("Homepage - clicked view coupon from new coupon alert")
            dismiss()
        }
        return binding.root
    }
}
