/*
 * Hosts the member coupon picker: a one-page pager holding a single MemberCouponsListFragment,
 * plus a button to go on without a coupon. Callers launch it through the companion with a
 * primeType, which the activity reads back and passes to the fragment. The screen finishes with
 * RESULT_OK, either carrying a coupon set by the fragment or with no data when no coupon is taken.
 * Coupons brought back from the redeem-code screen are fed into the fragment's use check, or else
 * the list is reloaded.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import ca.jalvabex.android.coupon.databinding.ActivitySelectCouponsV2Binding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.IntentStringProperty

import com.ca.jalvabex.coupon.code.tracker.RedeemCouponTrack
import com.ca.jalvabex.coupon.code.view.RedeemCouponCodeActivity
import com.ca.jalvabex.coupon.list.view.BaseDisplayCouponsActivity
import com.ca.jalvabex.model.coupon.Coupon

/**
 * 选择优惠券页面
 */
class MemberSelectCouponsActivity :
    BaseDisplayCouponsActivity<MemberSelectCouponsContact.View, MemberSelectCouponsPresenter>(),
    MemberSelectCouponsContact.View {
    /**
     * Read from the launch intent under PRIME_TYPE, the same key the companion writes.
     */
    private val primeType by IntentStringProperty(PRIME_TYPE)

    /**
     * Lazy so the pager and the redeem callback share this one fragment instance; the callback
     * must reach the fragment that is on screen.
     */
    private val vipCouponListFragment by lazy {
        MemberCouponsListFragment.newInstance(primeType)
    }

    /**
     * Registered as a field initialiser because AndroidX requires registration before the activity
     * reaches STARTED.
     */
    private val redeemCouponListActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // Any other result code, such as a cancel, is ignored.
            RESULT_OK -> {
                val data: Intent? = result.data
                // The typed getParcelableExtra exists from API 33; older versions use the
                // deprecated generic form.
                val coupon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra("selected_coupon", Coupon::class.java)
                } else {
                    data?.getParcelableExtra<Coupon>("selected_coupon")
                }
                // A returned coupon goes straight to the fragment's use check; without one, the
                // list is reloaded instead.
                if (coupon != null) {
                    vipCouponListFragment.onCouponUseCheck(coupon)
                } else {
                    vipCouponListFragment.refreshCouponList()
                }
            }
            else -> {
            }
        }
    }

    override fun createFactory(): IPresenter.Factory<MemberSelectCouponsPresenter> {
        return IPresenter.Factory { MemberSelectCouponsPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Shows the not-use button that onClick handles.
        mViewBinding.tvNotUseCoupons.visibility = View.VISIBLE
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The pager has one page only: the member list fragment.
     */
    override fun createFragmentList(): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(vipCouponListFragment)
        return fragmentList
    }

    override fun initOffScreenPageLimit(): Int {
        return 1
    }

    override fun initTabNames(): MutableList<Int> {
        // No tab names, since there is just one page.
        return arrayListOf()
    }

    override fun onClick(v: View?) {
        v?.let {
            if (mViewBinding.tvNotUseCoupons.id == it.id) {
                // RESULT_OK with no data, in contrast to the fragment's result, which carries the
                // coupon.
                setResult(RESULT_OK, null)
                finish()
            }
        }
    }

    override fun startExchangeCouponsPage() {
        // Started through the launcher so its result reaches the callback above; the same 3 is
        // sent as text to the tracker.
        RedeemCouponCodeActivity.startActivity(this, 3, redeemCouponListActivityResult)
        RedeemCouponTrack.sendRedeemCouponEntranceClickTrack("3")
    }

    companion object {
        private const val PRIME_TYPE = "primeType"

        /**
         * Nothing happens when context is null, and with a null launcher the intent is built but
         * never launched.
         */
        fun startActivityForResult(launcher: ActivityResultLauncher<Intent>?, context: Context?, primeType: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, MemberSelectCouponsActivity::class.java)
            intent.putExtras(bundleOf(PRIME_TYPE to primeType))
            launcher?.launch(intent)
        }
    }
}
