/*
 * Shows a list of delivery addresses fetched through PointDeliveryPresenter and returns the one
 * the user taps to the launching screen. Callers start it with a cart id, trace id, rid and
 * shipping type, which the intent property delegates read back. initView builds the blank pages,
 * toolbar and list, then initData sends the request. The presenter answers through
 * showAddressList, showEmptyView or showServerErrorView. A tap sets RESULT_OK with the chosen bean
 * plus the original rid and closes the screen, while the error page's reload button sends the same
 * request again.
 */
package com.ca.jalvabex.address.list.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.ActivityPointDeliveryAddressBinding
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.address.list.PointDeliveryContact
import com.ca.jalvabex.address.list.presenter.PointDeliveryPresenter
import com.ca.jalvabex.address.list.view.adapter.PointDeliveryAddressAdapter
import com.ca.jalvabex.model.address.PointDeliveryAddressBean
import com.ca.jalvabex.model.address.request.PointDeliveryAddressRequest

/**
 * Implements the contract's View side so the presenter made by createFactory can push the address
 * list or a blank state back into this screen.
 */
class PointDeliveryAddressActivity :
    KTXSupportBaseActivity<ActivityPointDeliveryAddressBinding, PointDeliveryPresenter>(),
    PointDeliveryContact.View {

    /**
     * Extra keys shared by the launch intent and the result intent; only
     * KEY_POINT_DELIVERY_ADDRESS_INFO and KEY_POINT_DELIVERY_ADDRESS_RID are put into the result.
     */
    companion object {
        const val KEY_POINT_DELIVERY_ADDRESS_RID = "KEY_POINT_DELIVERY_ADDRESS_RID"
        const val KEY_POINT_DELIVERY_ADDRESS_CARTID = "KEY_POINT_DELIVERY_ADDRESS_CARTID"
        const val KEY_POINT_DELIVERY_ADDRESS_RTRACEID = "KEY_POINT_DELIVERY_ADDRESS_RTRACEID"
        const val KEY_POINT_DELIVERY_ADDRESS_SHIPPINGTYPE =
            "KEY_POINT_DELIVERY_ADDRESS_SHIPPINGTYPE"

        const val KEY_POINT_DELIVERY_ADDRESS_INFO = "KEY_POINT_DELIVERY_ADDRESS_INFO"

        /**
         * Builds the launch intent and starts it through the caller's launcher so the picked
         * address comes back as an activity result; a null context launches nothing.
         */
        fun startPointDeliveryAddressActivity(
            context: Context?,
            rid: String?,
            shippingType: String?,
            cartId: String?,
            rTraceId: String?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            context?.let {
                // Shipping type travels as an int: a null or empty string becomes -1, and "2"
                // becomes 2.
                val intent = Intent(context, PointDeliveryAddressActivity::class.java).createIntent(
                    KEY_POINT_DELIVERY_ADDRESS_RID to rid,
                    KEY_POINT_DELIVERY_ADDRESS_CARTID to cartId,
                    KEY_POINT_DELIVERY_ADDRESS_RTRACEID to rTraceId,
                    KEY_POINT_DELIVERY_ADDRESS_SHIPPINGTYPE to if (shippingType.isNullOrEmpty()) -1 else shippingType.toInt(),
                )
                resultLauncher.launch(intent)
            }
        }

        /**
         * Produces the same intent as startPointDeliveryAddressActivity for callers that launch it
         * themselves, with the same -1 default for a missing shipping type.
         */
        fun getIntent(
            context: Context,
            rid: String?,
            shippingType: String?,
            cartId: String?,
            rTraceId: String?
        ): Intent {
            return Intent(context, PointDeliveryAddressActivity::class.java).createIntent(
                KEY_POINT_DELIVERY_ADDRESS_RID to rid,
                KEY_POINT_DELIVERY_ADDRESS_CARTID to cartId,
                KEY_POINT_DELIVERY_ADDRESS_RTRACEID to rTraceId,
                KEY_POINT_DELIVERY_ADDRESS_SHIPPINGTYPE to if (shippingType.isNullOrEmpty()) -1 else shippingType.toInt(),
            )
        }
    }

    /**
     * These delegates read the extras written by the two builders, and the shipping type is read
     * as an int to match how it was stored.
     */
    private val intentRid by IntentStringProperty(KEY_POINT_DELIVERY_ADDRESS_RID)
    private val intentShippingType by IntentIntProperty(KEY_POINT_DELIVERY_ADDRESS_SHIPPINGTYPE)

    private val intentCartId by IntentStringProperty(KEY_POINT_DELIVERY_ADDRESS_CARTID)
    private val intentrTraceId by IntentStringProperty(KEY_POINT_DELIVERY_ADDRESS_RTRACEID)

    /**
     * Inflated once in initView, but attached as the adapter header only after a non-empty list
     * arrives.
     */
    private lateinit var headTitleView: View
    private lateinit var listTitleView: TextView

    private lateinit var pointDeliveryAddressAdapter: PointDeliveryAddressAdapter


    override fun createViewBinding() = ActivityPointDeliveryAddressBinding.inflate(layoutInflater)

    override fun createFactory() = IPresenter.Factory { PointDeliveryPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        initEmptyView()
        initServerErrorView()

        viewBinding.titleBarView.setTitleClickListener(
            object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {}
            }
        )

        // Inflated with no parent so the adapter can add it later as its header.
        headTitleView = LayoutInflater.from(this)
            .inflate(R.layout.view_point_delivery_address_title, null)

        listTitleView = headTitleView.findViewById(R.id.tv_address_title)

        mViewBinding.rvAddress.layoutManager = LinearLayoutManager(this)
        pointDeliveryAddressAdapter = PointDeliveryAddressAdapter(mutableListOf())
        mViewBinding.rvAddress.adapter = pointDeliveryAddressAdapter
        // Ignores taps when the data is empty or the position is outside it, so the index below
        // cannot go out of range.
        pointDeliveryAddressAdapter.setOnItemClickListener { adapter, view, position ->
            if (!CollectionUtils.checkCollectionEmpty(pointDeliveryAddressAdapter.data)) {
                if (CollectionUtils.checkPositionInCollection(
                        pointDeliveryAddressAdapter.data,
                        position
                    )
                ) {
                    // The result carries the tapped bean and the rid from the launch intent, so
                    // the caller can tell which request this answer belongs to; the target class
                    // here does not affect delivery of the result.
                    setResult(
                        RESULT_OK,
                        Intent(this, PointDeliveryAddressActivity::class.java).createIntent(
                            KEY_POINT_DELIVERY_ADDRESS_INFO to pointDeliveryAddressAdapter.data[position],
                            KEY_POINT_DELIVERY_ADDRESS_RID to intentRid,
                        )
                    )
                    finish()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        doAddressInfoRequest()
    }

    /**
     * Builds a fresh request from the launch extras on every call, so the reload button resends
     * exactly the first request.
     */
    private fun doAddressInfoRequest() {
        val request = PointDeliveryAddressRequest()

        request.rTraceId = intentrTraceId
        request.rid = intentRid
        request.cartId = intentCartId
        request.shippingType = intentShippingType
        supportPresenter.getAddressInfo(request)
    }

    /**
     * A non-empty list hides both blank pages, sets the header title and replaces the adapter
     * data. A null bean, a null list or an empty list falls through to showEmptyView, so a
     * response with three addresses fills the list and one with zero shows the empty page.
     */
    override fun showAddressList(addressInfo: PointDeliveryAddressBean?) {
        addressInfo?.addressList?.let {
            if (!it.isNullOrEmpty()) {
                mViewBinding.errorLayout.visibility = View.GONE
                mViewBinding.emptyLayout.visibility = View.GONE
                pointDeliveryAddressAdapter.setHeaderView(headTitleView)
                listTitleView.text = addressInfo.title
                pointDeliveryAddressAdapter.setNewData(addressInfo.addressList)
                return
            }
        }
        showEmptyView()
    }

    /**
     * 初始化空白页
     */
    private fun initEmptyView() {
        // Built once and added to emptyLayout, whose visibility showEmptyView and showAddressList
        // then switch.
        val emptyView =
            BlankPageView.Builder()
                .setContent(resources.getString(R.string.point_delivery_address_empty))
                .setIcon(R.drawable.common_server_empty_icon)
                .setIconBtnMarginTop(169)
                .build(this)
        mViewBinding.emptyLayout.addView(emptyView)
    }

    /**
     * 初始化服务错误页
     */
    private fun initServerErrorView() {
        // Its reload button calls doAddressInfoRequest again, and showAddressList hides this page
        // once a non-empty list comes back.
        val serverErrorView =
            BlankPageView.Builder()
                .setContent(resources.getString(R.string.common_char_load_fail_v2))
                .setIcon(R.drawable.common_server_empty_icon)
                .setIconBtnMarginTop(169)
                .setSureButtonStyle(
                    ContextCompat.getColor(
                        this,
                        R.color.common_color_333333
                    ), R.drawable.widget_bg_long_btn_stroke_gray
                )
                .isShowSureBtn(true)
                .setSureBtnContent(resources.getString(R.string.common_char_reload)) {
                    doAddressInfoRequest()
                }
                .build(this)
        mViewBinding.errorLayout.addView(serverErrorView)
    }

    /**
     * Hides the error page first so the two blank pages never show together after a failed load is
     * followed by an empty one.
     */
    override fun showEmptyView() {
        mViewBinding.errorLayout.visibility = View.GONE
        mViewBinding.emptyLayout.visibility = View.VISIBLE
    }

    /**
     * Only shows the error page and leaves emptyLayout's visibility unchanged.
     */
    override fun showServerErrorView() {
        mViewBinding.errorLayout.visibility = View.VISIBLE
    }
}
