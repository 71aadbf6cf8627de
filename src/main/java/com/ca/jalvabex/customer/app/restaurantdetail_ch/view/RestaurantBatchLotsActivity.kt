/*
 * Lets the user choose one delivery batch of a restaurant and returns its id.
 * startRestaurantBatchLotsActivity launches it through an ActivityResultLauncher with the
 * restaurant id. initData requests the batches from the presenter, and the BatchLotsView callbacks
 * fill the list or show a blank page. Tapping a batch sets RESULT_OK with bean.getId() under
 * "batch_lot_id" and finishes. The toolbar back button finishes without a result.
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
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantBatchLotsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.getId
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantBatchLotsPresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.BatchLotsListAdapter
import com.ca.jalvabex.customer.databinding.RestaurantBatchLotsLayoutBinding

/**
 * 商家批次选择页：列出餐厅的配送批次，选中后以 batch_lot_id 返回
 */
class RestaurantBatchLotsActivity :
    KTXSupportBaseActivity<RestaurantBatchLotsLayoutBinding, RestaurantBatchLotsPresenterImpl>(), BatchLotsView {

    /**
     * Read once on first use; a missing extra becomes an empty string, and that value is still
     * requested.
     */
    private val restaurantId: String by lazy { intent.getStringExtra(KEY_RESTAURANT_ID) ?: "" }

    private val batchLotsAdapter = BatchLotsListAdapter()

    override fun createViewBinding(): RestaurantBatchLotsLayoutBinding {
        return RestaurantBatchLotsLayoutBinding.inflate(getInflater(this))
    }

    override fun createFactory(): IPresenter.Factory<RestaurantBatchLotsPresenterImpl> {
        return IPresenter.Factory { RestaurantBatchLotsPresenterImpl() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.setCenterTitle(getString(R.string.restaurant_batch_lots_title))
        // Only the left button acts. It finishes without setResult, so the caller receives the
        // default cancelled result.
        viewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {}
        })
        viewBinding.batchLotsList.layoutManager = LinearLayoutManager(this)
        viewBinding.batchLotsList.adapter = batchLotsAdapter
        // The second callback argument is ignored; getId is the extension imported from the module
        // package.
        batchLotsAdapter.setBatchLotsItemClickBlock { bean, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_BATCH_LOT_ID, bean.getId()))
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestBatchLots(restaurantId)
    }

    override fun onLoadSuccess(data: MutableList<RestaurantBatchLotsBean>?) {
        batchLotsAdapter.setNewData(data)
        // A null or empty list swaps the list for the blank page; a non-empty list brings the list
        // back.
        showPrompt(data.isNullOrEmpty())
    }

    override fun onLoadFailed() {
        // Clearing the adapter leaves no stale batches behind the blank page after a failed load.
        batchLotsAdapter.setNewData(null)
        showPrompt(true)
    }

    /**
     * 无批次时在列表位置显示空页
     */
    private fun showPrompt(empty: Boolean) {
        // Cleared first so that repeated calls never stack several blank pages.
        viewBinding.promptLayout.removeAllViews()
        viewBinding.batchLotsList.visibility = if (empty) View.GONE else View.VISIBLE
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
        /**
         * The caller reads the chosen id from this key in the returned Intent.
         */
        private const val KEY_BATCH_LOT_ID = "batch_lot_id"

        /**
         * A null restaurantId is stored as a null extra and is read back as an empty string.
         */
        @JvmStatic
        fun getIntent(context: Context, restaurantId: String?): Intent {
            return Intent(context, RestaurantBatchLotsActivity::class.java)
                .putExtra(KEY_RESTAURANT_ID, restaurantId)
        }

        @JvmStatic
        fun startRestaurantBatchLotsActivity(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            restaurantId: String?
        ) {
            launcher.launch(getIntent(context, restaurantId))
        }
    }
}
