/*
 * Hosts the order list and swaps a single child fragment depending on login state. At view setup
 * it attaches either the logged-in or the logged-out page, depending on whether the user is logged
 * in. It registers a login observer in initData and removes it in onDestroy. Each login or logout
 * replaces the child in the same container under TAG_FRAGMENT, so tab changes can find the current
 * child by that tag. The fragment has no presenter of its own.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.OnOrderListTabChangeListener
import com.ca.jalvabex.customer.databinding.OrderContainerFragmentLayoutBinding

/**
 * 订单列表总页面，根据登录状态切换登录和未登录的页面
 */
class OrderFragment : KTXSupportBaseFragment<OrderContainerFragmentLayoutBinding, BasePresenter<IView>>(), IView,
    OnOrderListTabChangeListener {
    /**
     * Created once, so the same instance is registered and later unregistered.
     */
    private val orderListLoginObserver = OrderListLoginObserverImpl()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        attachChildFragment()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderContainerFragmentLayoutBinding {
        return OrderContainerFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        LoginSubscription.getInstance().registerLoginObserver(orderListLoginObserver)
    }

    private fun attachChildFragment() {
        if (UserInfoHolder.getmInstance().isLogin()) {
            attachOrderLoginFragment()
        } else {
            attachOrderUnLoginFragment()
        }
    }

    private fun attachOrderLoginFragment() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_order_list_container,
                OrderLoginFragment(),
                TAG_FRAGMENT
            )
            .commitAllowingStateLoss()
    }

    private fun attachOrderUnLoginFragment() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_order_list_container,
                OrderUnLoginFragment(),
                TAG_FRAGMENT
            )
            .commitAllowingStateLoss()
    }

    override fun createFactory(): IPresenter.Factory<BasePresenter<IView>> {
        // Supplies no presenter, because this container only switches children.
        return IPresenter.Factory { null }
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginSubscription.getInstance().unregisterLoginObserver(orderListLoginObserver)
    }

    override fun onTabChanged(position: Int) {
        (childFragmentManager.findFragmentByTag(TAG_FRAGMENT)?.takeIf { it.isAdded } as? OnOrderListTabChangeListener)?.onTabChanged(position)
    }

    private inner class OrderListLoginObserverImpl : LoginObserver {
        /**
         * The login info map is not used; any login simply swaps in the logged-in page.
         */
        override fun onLoginIn(info: MutableMap<String, String>?) {
            attachOrderLoginFragment()
        }

        override fun onLoginOut() {
            attachOrderUnLoginFragment()
        }
    }

    companion object {
        const val TAG_FRAGMENT = "tag_fragment"
    }
}
