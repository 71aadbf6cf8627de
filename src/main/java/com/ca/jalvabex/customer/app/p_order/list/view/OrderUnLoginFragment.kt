/*
 * Shows the order screen to a signed-out user. The binding inflates the layout, and the presenter
 * is an EmptyPresenter with no logic here. initView pads the root by the status bar height and
 * wires two tap handlers: one opens the language settings screen, the other passes the host
 * activity to the shared login manager. initData is empty, so nothing is loaded.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.EmptyPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.setting.view.ChangeLanguageV2Activity
import com.ca.jalvabex.customer.databinding.OrderUnLoginFragmentLayoutBinding

class OrderUnLoginFragment :
    KTXSupportBaseFragment<OrderUnLoginFragmentLayoutBinding, EmptyPresenter>(),
    IView {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): OrderUnLoginFragmentLayoutBinding {
        return OrderUnLoginFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<EmptyPresenter> {
        return IPresenter.Factory { EmptyPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.root.apply {
            // Top padding is set to the status bar height, which moves the content down by that
            // amount; the other sides stay at zero.
            setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        }
        viewBinding.cusChangeLanguage.onNoDoubleClickListener {
            // context is null when the fragment is detached, and then the tap does nothing.
            context?.let {
                startActivity(Intent(it, ChangeLanguageV2Activity::class.java))
            }
        }
        viewBinding.tvLogin.onNoDoubleClickListener {
            // Login is started with an Activity; if the fragment has no host activity the tap is
            // ignored.
            activity?.apply {
                FTLoginUnifyManager.getInstance().startLogin(this)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
