/*
 * Dialog that lists a coupon collection handed in through its arguments and shows how many coupons
 * are available. newInstance serializes the CouponList under the "RESTAURANT_ID" key, and
 * onViewCreated reads it back. It then fills a generic binding adapter and calls showCoupons to
 * set the highlighted count.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BindingListAdapter
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.ktExt.viewBinding
import unnamed.FragmentCouponShowInRestaurantBinding

class CouponShowsInRestaurantDialogFragment : BaseDialogFragment2() {
    override fun getDimAmount(): Double = 0.5
    private val binding by viewBinding(FragmentCouponShowInRestaurantBinding::bind)

    /**
     * A null response or null list leaves both the list and the count text untouched.
     */
    private fun showCoupons(response: CouponList?, couponRvAdapter: BindingListAdapter<Coupon>) {
        response?.list?.let { couponList ->
            couponRvAdapter.submitAndRefreshItems(couponList)
            val count = couponList.size
            // countStr is the piece of the formatted text to highlight; under a Chinese locale it
            // carries an extra suffix character, otherwise it is the bare number.
            val countStr = if (LocaleManager.isChinese())
                "$count\u5f20"
            else
                "$count"
            binding.tvHowManyCoupons.text =
                PriceFormatter.formatHighlighted(
                    getString(R.string.available_coupon_count, count),
                    countStr,
                    R.color.colorBannerBlue
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rvCoupon.layoutManager = LinearLayoutManager(context)
            val couponRvAdapter = BindingListAdapter<Coupon>()
            rvCoupon.adapter = couponRvAdapter
            // A missing argument, or one that is not a CouponList, yields null and leaves the list
            // empty.
            val couponList = arguments?.getSerializable("RESTAURANT_ID") as? CouponList
            couponList?.let {
                showCoupons(it, couponRvAdapter)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_coupon_show_in_restaurant

    companion object {
        fun newInstance(couponList: CouponList): CouponShowsInRestaurantDialogFragment {
            val fragment = CouponShowsInRestaurantDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key is the one onViewCreated reads back, so both must match.
                    putSerializable("RESTAURANT_ID", couponList)
                }
            }
            return fragment
        }
    }
}
