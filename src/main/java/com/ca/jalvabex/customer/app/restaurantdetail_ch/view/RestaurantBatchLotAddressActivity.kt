/*
 * Lets the user pick one address of a bulk delivery batch and returns it to the caller. Callers
 * launch it with an ActivityResultLauncher through startBatLotsAddressActivity. initData asks the
 * presenter for the addresses of the restaurant and bulk serial. The BatchLotAddressView callbacks
 * then show the list and description, or a blank page. Tapping an address sets RESULT_OK with the
 * whole bean and closes the page, while the toolbar back button closes it without setting a
 * result.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantBatchLotAddressPresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.BatchLotAddressListAdapter
import com.ca.jalvabex.customer.databinding.RestaurantBatchLotsAddressLayoutBinding

/**
 * 批量配送地址选择页：列出批次的自提/配送地址，选中后以 addressId 返回整个地址
 */
class RestaurantBatchLotAddressActivity :
    KTXSupportBaseActivity<RestaurantBatchLotsAddressLayoutBinding, RestaurantBatchLotAddressPresenterImpl>(),
    BatchLotAddressView {

    /**
     * Read once on first use; a missing extra becomes an empty string, and that value is still
     * sent to the presenter. bulkSn below behaves the same way.
     */
    private val restaurantId: String by lazy { intent.getStringExtra(KEY_RESTAURANT_ID) ?: "" }

    private val bulkSn: String by lazy { intent.getStringExtra(KEY_BULK_SN) ?: "" }

    private val addressAdapter = BatchLotAddressListAdapter()

    override fun createViewBinding(): RestaurantBatchLotsAddressLayoutBinding {
        return RestaurantBatchLotsAddressLayoutBinding.inflate(getInflater(this))
    }

    override fun createFactory(): IPresenter.Factory<RestaurantBatchLotAddressPresenterImpl> {
        return IPresenter.Factory { RestaurantBatchLotAddressPresenterImpl() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.setCenterTitle(getString(R.string.confirmOrder_bulkDeliverAddress))
        // Only the left button acts. It finishes without setResult, so the caller receives the
        // default cancelled result.
        viewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {}
        })
        viewBinding.lotAddressList.layoutManager = LinearLayoutManager(this)
        viewBinding.lotAddressList.adapter = addressAdapter
        // The second callback argument is ignored; only the bean goes back.
        addressAdapter.setAddressItemClickBlock { bean, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_ADDRESS, bean))
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestLotAddressList(restaurantId, bulkSn)
    }

    /**
     * The description shows only when it is non-empty. A null or empty list shows the blank page
     * in place of the list.
     */
    override fun onLoadSuccess(addressList: MutableList<BulkAddressBean>?, desc: String?) {
        viewBinding.descTv.text = desc
        viewBinding.descTv.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        addressAdapter.setNewData(addressList)
        showPrompt(addressList.isNullOrEmpty())
    }

    override fun onLoadFailed() {
        // Clearing the adapter leaves no stale addresses behind the blank page after a failed
        // load.
        addressAdapter.setNewData(null)
        showPrompt(true)
    }

    /**
     * 无地址时在列表位置显示空页
     */
    private fun showPrompt(empty: Boolean) {
        // Cleared first so that repeated calls never stack several blank pages.
        viewBinding.promptLayout.removeAllViews()
        viewBinding.lotAddressList.visibility = if (empty) View.GONE else View.VISIBLE
        viewBinding.promptLayout.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            viewBinding.promptLayout.addView(
                BlankPageView.Builder()
                    .setContent(getString(R.string.restaurant_search_empty_text_v2))
                    .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
                    .build(this)
            )
        }
    }

    companion object {
        private const val KEY_RESTAURANT_ID = "restaurantId"
        private const val KEY_BULK_SN = "bulkSn"
        /**
         * The key is named addressId but carries the whole BulkAddressBean; the putExtra overload
         * used needs the bean to be Parcelable or Serializable.
         */
        private const val KEY_ADDRESS = "addressId"

        /**
         * Takes bulkSn before restaurantId, the reverse of startBatLotsAddressActivity's order;
         * null values are stored and later read back as empty strings.
         */
        @JvmStatic
        fun getIntent(context: Context, bulkSn: String?, restaurantId: String?): Intent {
            return Intent(context, RestaurantBatchLotAddressActivity::class.java)
                .putExtra(KEY_BULK_SN, bulkSn)
                .putExtra(KEY_RESTAURANT_ID, restaurantId)
        }

        @JvmStatic
        fun startBatLotsAddressActivity(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            restaurantId: String?,
            bulkSn: String?
        ) {
            launcher.launch(getIntent(context, bulkSn, restaurantId))
        }
    }
}
