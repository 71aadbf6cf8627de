/*
 * A debug screen for trying out the coupon UI. A refresh button asks an activity-scoped view model
 * to fetch available coupons for the current user. The other buttons reuse the last fetched list
 * to open the horizontal-scroll coupon dialog or the in-restaurant coupon dialog, or to embed a
 * coupon chooser. Results arrive through StateLiveData, and the screen only shows a message on
 * success. The two dialog buttons do nothing until a fetch has succeeded, because they read
 * couponLiveData's current value.
 */
package com.talmetec.talmetec.fragment.dialogFragments.debugdialogs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.databinding.DialogCouponDebugBinding
import com.talmetec.talmetec.dialogFragments.socialShare.CouponHorizontalScrollDialogFragment
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponShowsInRestaurantDialogFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing.CouponChoosingFragment
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.pagelist.coupon.CouponDataSourceHelper
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.viewmodel.BaseViewModel3
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponDebugFragment : BaseFragment(R.layout.dialog_coupon_debug) {

    private val binding by viewBinding { DialogCouponDebugBinding.bind(it) }

    /**
     * Fetches coupons through the Retrofit CouponService and publishes either the processed
     * CouponList or the failure to couponLiveData.
     */
    class DebugCouponListViewModel : BaseViewModel3() {
        private val dataSourceHelper = CouponDataSourceHelper()
        private val couponService: CouponService = retrofit.create(
           CouponService::class.java
        )
        val couponLiveData = StateLiveData<CouponList>()

        fun requestCoupon(available: Boolean) {
            val talmetecApplication = TalmetecApplication.getInstance()
            // With no logged-in user the request is skipped, and couponLiveData keeps its previous
            // value.
            val userId = talmetecApplication.serviceManager.userService.currentUser?.id ?: return
            // The call runs on the IO dispatcher. Any exception thrown by the call or by the
            // processing goes to this handler and is posted as an error state instead of crashing.
            viewModelScope.launch(
               Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                  couponLiveData.postError(throwable)
               }
            ) {
                val response = couponService.couponList(
                   LocaleManager.getLocaleString(),
                   userId,
                   available,
                   1,
                   "expired_at"
                )
                couponLiveData.postSuccess(dataSourceHelper.processData(response))
            }
        }
    }

    private lateinit var couponListViewModel: DebugCouponListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so the fetched list survives this fragment's
        // recreation and is shared with anything in the same activity that asks for this view
        // model.
        couponListViewModel =
           ViewModelProvider(requireActivity()).get(DebugCouponListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnRefresh.setOnClickListener {
            // This always asks for available coupons, and no control here passes false.
            couponListViewModel.requestCoupon(true)
        }

        // The observer is tied to viewLifecycleOwner, so it is removed along with the view. Error
        // and other states are ignored.
        couponListViewModel.couponLiveData.observe(viewLifecycleOwner, {
            when (it.state) {
                StateData.State.SUCCESS -> showMessage("request success")
                else -> {}
            }
        })

        binding.btnCouponInHorizontalDialog.setOnClickListener {
            // Returns early if no successful fetch has filled a list yet. The list is copied into
            // an ArrayList for the factory.
            val couponList = couponListViewModel.couponLiveData.value?.data?.list ?: return@setOnClickListener
            CouponHorizontalScrollDialogFragment.Factory.newInstance(
               ArrayList(couponList),
               "title",
               "desc",
               getString(R.string.txt_give_up),
               "type_expired_coupon"
            ).show(childFragmentManager, "h")
        }

        binding.btnCouponInMenu.setOnClickListener {
            val couponList =
               couponListViewModel.couponLiveData.value?.data ?: return@setOnClickListener
            CouponShowsInRestaurantDialogFragment.newInstance(couponList)
               .show(childFragmentManager, "r")
        }

        binding.btnCouponForChoosing.setOnClickListener {
            // This replaces whatever is in fl_input_coupon, so repeated taps swap in a new chooser
            // instead of stacking them. commitAllowingStateLoss lets the commit go through after
            // state is saved, but the change may then not be restored.
            childFragmentManager.beginTransaction()
               .replace(
                  R.id.fl_input_coupon,
                  CouponChoosingFragment.Factory.newInstance(
                     Bundle().apply {
                         putStringArrayList(
                            "KEY_RESTAURANT_IDS",
                            arrayListOf("830")
                         )
                     },
                     NoOpCouponCallback()
                  )
               )
               .commitAllowingStateLoss()
        }
    }
}
