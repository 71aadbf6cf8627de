/*
 * Shows a customer's pre-order pickup address on a map screen and lets them start navigation to
 * it. Callers start it through the companion helper, which stores the address as an intent extra,
 * and the activity reads it back under the same key. initView wires the toolbar, map setup and
 * click handling, then initData hands the address to the map extension, which draws it. A tap that
 * hits the extension's pickup annotation sends the address text to Google Maps as a search query.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.presenter.OrderPickUpMapPresenter
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpMapViewExtension
import com.ca.jalvabex.customer.databinding.OrderCreatePickUpMapInfoLayoutBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity
import com.jalvabex.ca.map.model.toPoint
import com.jalvabex.ca.map.setting.LogoSetting
import com.jalvabex.ca.map_launcher.LaunchErrorEnum
import com.jalvabex.ca.map_launcher.MapLauncherApi

class OrderPickUpMapActivity :
    KTXSupportBaseActivity<OrderCreatePickUpMapInfoLayoutBinding, OrderPickUpMapPresenter>(),
    IView {

    companion object {
        /**
         * Extra key shared by the starter and the property reader below, so both must use this
         * constant.
         */
        private const val ADDRESS_DATA = "address"

        fun startPickUpMapActivity(context: Context, data: PreOrderAddressEntity?) {
            context.startActivity(Intent(context, OrderPickUpMapActivity::class.java).createIntent(ADDRESS_DATA to data))
        }
    }

    /**
     * Null when the extra is absent, in which case nothing is drawn and navigation is skipped.
     */
    private val address by IntentParcelableProperty<PreOrderAddressEntity>(ADDRESS_DATA)

    /**
     * Lazy so it is built on first use, after the view binding exists.
     */
    private val mapViewExtension: OrderPickUpMapViewExtension by lazy {
        OrderPickUpMapViewExtension(viewBinding.mapView)
    }

    override fun createViewBinding() = OrderCreatePickUpMapInfoLayoutBinding.inflate(getInflater())

    override fun createFactory() = IPresenter.Factory { OrderPickUpMapPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
        mViewBinding.mapView.prepare(block = {
            if (AuditSwitchManager.instance.isShowMapLogo()) {
                // The logo is turned on only when the audit switch allows it; otherwise the map's
                // logo config is not touched.
                mViewBinding.mapView.setLogoConfig(LogoSetting.build {
                    enabled = true
                })
            }
        })
        // Tapping the pickup marker opens navigation to the pickup address
        mViewBinding.mapView.setMapClickBlock {
            // Returning true only on a pickup hit leaves every other tap unconsumed, and with no
            // annotation manager yet the tap is never consumed.
            mapViewExtension.pickupPointAnnotationManager?.let { mgr ->
                val features = mgr.queryMapForFeatures(it.toPoint());
                if (features == mapViewExtension.pickupPointAnnotation) {
                    launchNavigation(address?.full_address)
                    return@setMapClickBlock true
                }
            }
            return@setMapClickBlock false
        }
    }

    /**
     * The parameter shadows the address property, so the query below is the full address string.
     */
    private fun launchNavigation(address: String?) {
        address?.let {
            MapLauncherApi.launchGoogleMap(this, launchFailed = { code, msg ->
                if (LaunchErrorEnum.UN_INSTALL.code == code) {
                    this@OrderPickUpMapActivity.showToast(R.string.webview_pleaseInstallGoogleMap)
                } else {
                    msg?.let {
                        this@OrderPickUpMapActivity.showToast(it)
                    }
                }
            }) {
                query = address
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        address?.let { mapViewExtension.drawMap(it) }
    }
}
