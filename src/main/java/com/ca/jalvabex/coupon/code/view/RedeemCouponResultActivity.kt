/*
 * Lists the coupons from a redeemed code and returns the user's choice to the launcher. The redeem
 * data and page-from value come from intent extras. initData hands that data to
 * RedeemCouponResultPresenter, which answers by calling showCouponList with view-type beans for
 * the adapter. A tapped coupon is returned under KEY_SELECTED_COUPON when pageFrom is 1 or 3. For
 * any other value, the tap opens the coupon button's link through FeatureMainProvider instead.
 * Toolbar back and system back both finish with RESULT_OK and no data.
 */
package com.ca.jalvabex.coupon.code.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.IntentIntProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.databinding.RedeemCouponResultListActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.coupon.code.adapter.RedeemCouponListAdapter
import com.ca.jalvabex.coupon.code.presenter.RedeemCouponResultPresenter
import com.ca.jalvabex.coupon.code.tracker.RedeemCouponTrack
import com.ca.jalvabex.coupon.list.adapter.OnCouponItemClickListener
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData
import com.ca.jalvabex.spi.ServiceRegistry

class RedeemCouponResultActivity :
    KTXSupportBaseActivity<RedeemCouponResultListActivityLayoutBinding, RedeemCouponResultPresenter>(),
    RedeemCouponResultIView {

    companion object {
        private const val KEY_REDEEM_COUPON_RESULT = "redeem_coupon_result"
        /**
         * Public so that the launching side can read the chosen Coupon from the result intent.
         */
        const val KEY_SELECTED_COUPON = "selected_coupon"
        /**
         * pageFrom is stored under RedeemCouponCodeActivity's key, so both screens read one extra
         * name.
         */
        fun startActivity(
            context: Context?,
            resultData: RedeemCouponCodeData,
            pageFrom: Int,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            context?.let {
                launcher.launch(
                    it.createIntent<RedeemCouponResultActivity>(
                        KEY_REDEEM_COUPON_RESULT to resultData,
                        RedeemCouponCodeActivity.KEY_PAGE_FROM to pageFrom,
                    ),
                )
            }
        }
    }

    private val pageFrom: Int? by IntentIntProperty(RedeemCouponCodeActivity.KEY_PAGE_FROM)
    /**
     * This is null when the extra is absent; initData then skips the presenter and the list stays
     * empty.
     */
    private var resultData: RedeemCouponCodeData? by IntentParcelableProperty(
        KEY_REDEEM_COUPON_RESULT,
    )

    override fun createViewBinding(): RedeemCouponResultListActivityLayoutBinding {
        return RedeemCouponResultListActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<RedeemCouponResultPresenter> {
        return IPresenter.Factory { RedeemCouponResultPresenter() }
    }

    /**
     * Lazily created; the first access happens in initView, before initData can deliver data to
     * it.
     */
    private val couponListAdapter by lazy {
        RedeemCouponListAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cusTitle.setTitleClickListener(CusToolbarClickListener())
        couponListAdapter.apply {
            setCouponsItemClickListener(CouponItemClickListener())
        }
        mViewBinding.rvCouponList.apply {
            layoutManager = LinearLayoutManager(this@RedeemCouponResultActivity)
            addItemDecoration(ItemDecoration())
            adapter = couponListAdapter
        }
        // The callback is enabled from the start, so every back press goes through
        // startNullIntentFinish instead of the default finish.
        initOnBackPressed()
    }

    override fun initData(savedInstanceState: Bundle?) {
        resultData?.let {
            supportPresenter.convertViewType(it)
        }
    }

    /**
     * Replaces whatever the adapter held with the converted list.
     */
    override fun showCouponList(list: List<CouponViewTypeBean>) {
        couponListAdapter.setNewData(list)
    }

    inner class CusToolbarClickListener : CusToolBar.ClickListener {
        override fun onLeftClickCallback() {
            // Shares the back-press path, so the toolbar and the system back button produce the
            // same result.
            startNullIntentFinish()
        }

        override fun onRightClickCallback() {
        }
    }

    private fun initOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startNullIntentFinish()
                }
            },
        )
    }

    /**
     * The intent only carries the coupon extra back through setResult; it does not start any
     * activity.
     */
    private fun startCouponIntentFinish(coupon: Coupon) {
        setResult(
            Activity.RESULT_OK,
            createIntent<RedeemCouponResultActivity>(KEY_SELECTED_COUPON to coupon),
        )
        finish()
    }

    /**
     * RESULT_OK rather than cancelled, so RedeemCouponCodeActivity also finishes; its caller gets
     * RESULT_OK with no coupon extra.
     */
    private fun startNullIntentFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    inner class CouponItemClickListener : OnCouponItemClickListener {
        override fun onItemClick(coupon: Coupon) {
            // A null pageFrom falls to else. For example, the default 2 from the code screen opens
            // the link and keeps this screen open.
            when (pageFrom) {
                1 -> {
                    startCouponIntentFinish(coupon)
                }
                3 -> {
                    startCouponIntentFinish(coupon)
                }
                else -> {
                    // No button, no link or no registered FeatureMainProvider means the tap does
                    // nothing; only the first provider found is used.
                    coupon.button?.link?.let {
                        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                            .toList().toList().firstOrNull()
                            ?.startLinkSkip(
                                this@RedeemCouponResultActivity,
                                it,
                            )
                    }
                }
            }
            // The click is tracked for every branch, even after finish was requested; a null
            // pageFrom is tracked as an empty string.
            RedeemCouponTrack.sendRedeemCouponButtonClickTrack(
                pageFrom?.toString() ?: "",
            )
        }
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every item, the last one included, gets a 10dp gap below it.
            outRect.set(0, 0, 0, dp2px(10))
        }
    }

    override fun supportAutoSize(): Boolean {
        return false
    }
}
