/*
 * Shows the user's coupons as a selectable list at checkout and reports the chosen coupon to a
 * callback. The nested view model loads coupons through a data source filtered by restaurant ids
 * from the fragment arguments. The nested adapter highlights the row whose id matches its selected
 * coupon, and each click updates that selection and notifies the callback.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponRvAdapter
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.pagelist.coupon.CouponDataSource
import com.talmetec.talmetec.pagelist.coupon.CouponForChoosingDataSource
import com.talmetec.talmetec.viewmodel.BasePageListViewModel
import com.talmetec.talmetec.viewmodel.CouponListViewModel2
import unnamed.ItemCouponListBinding

class CouponChoosingFragment : CouponFragment() {

    var callback: CouponChoosingDialogFragment.Callback? = null
    private var selectable = false

    /**
     * The restaurant ids stay null until createViewModel assigns them, so a data source created
     * before then is unfiltered by them.
     */
    class CouponChoosingViewModel : CouponListViewModel2() {
        var restaurantIds: ArrayList<String>? = null

        init {
            // Initialize with all coupons.
            BasePageListViewModel.setMaxPages(Integer.MAX_VALUE)
            BasePageListViewModel.setPageSize(Integer.MAX_VALUE)
        }

        override fun createDataSource(): CouponDataSource {
            return CouponForChoosingDataSource(restaurantIds)
        }
    }

    /**
     * The provider hands back this fragment's existing instance when there is one, and the ids are
     * reassigned from the arguments on each call.
     */
    override fun createViewModel(): CouponListViewModel2 {
        var restaurantIds = arguments?.getStringArrayList("KEY_RESTAURANT_IDS")
        return ViewModelProvider(this).get(CouponChoosingViewModel::class.java)
            .apply {
                this.restaurantIds = restaurantIds
            }
    }

    class CouponChoosingAdapter : CouponRvAdapter() {

        var selectedCoupon: Coupon? = null

        /**
         * Selection is matched by id rather than by object, so a coupon passed in through the
         * arguments still highlights its row.
         */
        override fun onBindCouponItem(binding: ItemCouponListBinding, coupon: Coupon?, index: Int) {
            super.onBindCouponItem(binding, coupon, index)
            // 9: binding variable for the selected state
            binding.setVariable(9, coupon?.id == selectedCoupon?.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialize()
    }

    override var screenName: String? = "Checkout"

    override fun isRetryAllowed() = selectable

    override fun createAdapter(): CouponRvAdapter {
        val adapter = CouponChoosingAdapter()
        var selectedCoupon = arguments?.getSerializable("KEY_SELECTED_COUPON") as? Coupon
        // Only a coupon with a non-empty id is preselected; a missing, wrongly typed or blank-id
        // argument leaves nothing selected.
        if (selectedCoupon?.id?.isNotEmpty() == true) {
            adapter.selectedCoupon = selectedCoupon
        }
        // Tapping the selected coupon again clears it: with A selected, tapping A sends null and
        // tapping B sends B. notifyDataSetChanged rebinds every row so the old highlight goes
        // away.
        adapter.onCouponClick = { _, coupon ->
            adapter.selectedCoupon =
                if (coupon.id == adapter.selectedCoupon?.id) null
                else coupon
            adapter.notifyDataSetChanged()
            callback?.onSelectedCoupon(adapter.selectedCoupon)
        }
        return adapter
    }

    companion object Factory {
        /**
         * The bundle carries the restaurant ids and the preselected coupon, while the callback is
         * stored only as a field.
         */
        fun newInstance(bundle: Bundle?, callback: CouponChoosingDialogFragment.Callback?): CouponChoosingFragment {
            val couponChoosingFragment = CouponChoosingFragment()
            couponChoosingFragment.arguments = bundle
            couponChoosingFragment.callback = callback
            return couponChoosingFragment
        }
    }
}
