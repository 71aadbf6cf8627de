/*
 * Hosts the deliverer's order-taking screen for one order number. The companion starter puts the
 * number into the intent, and the activity reads it back through an intent property. initView
 * wires the toolbar and, only when that number is present, places DelivererHomeFragment into the
 * container. Theme and view binding come from overrides of the base activity, and the paired
 * presenter adds no logic of its own.
 */
package com.ca.jalvabex.android.deliverer.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDelivererHomeActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.android.deliverer.view.fragment.DelivererHomeFragment

/**
 * 配送员接单抢单的首页
 */
class DelivererHomeActivity : KTXSupportBaseActivity<OrderDelivererHomeActivityLayoutBinding, DelivererHomePresenter>()
    , DelivererHomeActivityContact.View {

    companion object {
        /**
         * Intent extra key. The starter writes it and orderSn reads it, so both sides must use
         * this same constant.
         */
        private const val KEY_ORDER_SN = "orderSn";

        /**
         * 接单抢单入口
         */
        fun startDelivererHomeActivity(context: Context, orderSn: String) {
            context.startActivity(Intent(context, DelivererHomeActivity::class.java).createIntent(
                KEY_ORDER_SN to orderSn
            ))
        }
    }

    /**
     * Read from the launching intent's extras and nullable, so the fragment is added only when the
     * extra exists.
     */
    private val orderSn by IntentStringProperty(KEY_ORDER_SN)

    override fun createViewBinding(): OrderDelivererHomeActivityLayoutBinding = OrderDelivererHomeActivityLayoutBinding.inflate(getInflater(this))

    override fun createFactory(): IPresenter.Factory<DelivererHomePresenter> {
        return IPresenter.Factory { DelivererHomePresenter() }
    }

    /**
     * Theme for this screen: dark mode flag on, a light grey window background with style value 1,
     * and a white status bar.
     */
    override fun createThemeData(): ThemeData = ThemeData.Builder()
            .setDarkMode(true)
            .setWindowBackgroundColor(ResourcesCompat.getColor(resources
                , R.color.common_color_F4F4F4, null))
            .setWindowBackgroundStyle(1)
            .setStatusBarBgColor(ca.jalvabex.common.R.color.color_FFFFFF)
            .build()

    override fun initView(savedInstanceState: Bundle?) {
        //标题
        viewBinding.titleBar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                // The left toolbar button closes the screen, and the right button does nothing.
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
        //具体业务页面
        if (orderSn != null) {
            // replace rather than add, so running initView again still leaves a single fragment in
            // the container.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.container_layout, DelivererHomeFragment.createFragment(orderSn!!),
            )
            // Lets the commit go through even after state has been saved, at the cost that the
            // transaction may be lost if the activity is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun supportAutoSize(): Boolean {
        return false
    }

}
