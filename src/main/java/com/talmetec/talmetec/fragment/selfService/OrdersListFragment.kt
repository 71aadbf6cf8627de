/*
 * Shows the user's orders as a list and lets them open one. The fragment observes the view model's
 * orders and builds a fresh adapter for each emitted list. It calls loadOrders only after both
 * observers are attached. A tap passes the chosen order to the bottom-sheet parent two fragments
 * up, which navigates to the order detail screen.
 */
package com.talmetec.talmetec.fragment.selfService

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.helpSupport.BaseSelfServiceBottomSheetParentFragment
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.util.ktExt.recycler
import com.talmetec.talmetec.util.ktExt.toArrayList
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.viewmodel.OrdersListViewModel
import unnamed.FragmentSelfServiceOrdersBinding

class OrdersListFragment : BaseFragment(R.layout.fragment_self_service_orders) {

    val binding by viewBinding(FragmentSelfServiceOrdersBinding::bind)
    val viewModel by viewModels<OrdersListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                TalmetecApplication.getInstance().serviceManager.authManager.showLogin(requireActivity())
            } else {
                TalmetecApplication.getInstance().serviceManager.authManager.logout()
            }
        }

        // Each emission replaces the whole adapter instead of updating it, and the list is copied
        // into a new ArrayList before the adapter gets it.
        viewModel.orders.observe(viewLifecycleOwner) {
            binding.recycler.adapter = OrdersListAdapter(object : OnItemClickListener<OrderImpl> {
                override fun onItemClicked(item: OrderImpl?) {}

                // Only this position-aware callback acts. A tap does nothing if the item is null
                // or the grandparent is not a BaseSelfServiceBottomSheetParentFragment.
                override fun onItemClicked(position: Int, item: OrderImpl?) {
                    item?.let {
                        (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.navigateTo(OrdersListFragmentDirections.actionToOrderDetail(it))
                    }
                }

            }, it.toMutableList().toArrayList())
        }

        // Called after both observe calls, so the view model's LiveData already has observers
        // registered when loading starts.
        viewModel.loadOrders()

        binding.recycler.recycler.adapter
    }

}
