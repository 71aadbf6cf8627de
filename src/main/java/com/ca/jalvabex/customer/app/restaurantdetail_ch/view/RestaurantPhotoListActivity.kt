/*
 * Shows a restaurant's photos in a two-column grid that loads page by page, filtered by photo type
 * through single-choice tags. fileType holds the current filter and goes with both the first-page
 * request and every load-more request, so loaded pages match the selected tag. initData requests
 * the tags and the first page. The view callbacks then set up the tags, replace or extend the
 * grid, and either keep load-more on or end it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoFilterListBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoInfoBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantPhotoAdapter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantPhotoFilterTagClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantPhotoFilterTagFlowAdapter
import com.ca.jalvabex.customer.databinding.RestaurantActivityPhotoListLayoutBinding

/**
 * 餐厅相册：顶部按图片类型筛选的标签，下方两列图片，滑到底加载下一页；点击图片全屏查看。
 */
class RestaurantPhotoListActivity :
    KTXSupportBaseActivity<RestaurantActivityPhotoListLayoutBinding, RestaurantPhotoListPresenter>(),
    RestaurantPhotoListContact.View {

    companion object {
        private const val KEY_RESTAURANT_ID = "restaurantId"

        /**
         * A null context returns without starting anything.
         */
        fun start(context: Context?, restaurantId: String?) {
            context ?: return
            context.startActivity(
                Intent(context, RestaurantPhotoListActivity::class.java).putExtra(KEY_RESTAURANT_ID, restaurantId)
            )
        }
    }

    /**
     * A missing extra becomes an empty string, which is still sent with every request.
     */
    private val restaurantId: String by lazy { intent.getStringExtra(KEY_RESTAURANT_ID).orEmpty() }

    /**
     * Handed to the adapter when it is created; later pages reach the adapter through setNewData
     * and addData.
     */
    private val photoList = ArrayList<RestaurantPhotoInfoBean?>()

    /**
     * Created on first access, which happens in initView.
     */
    private val photoAdapter by lazy { RestaurantPhotoAdapter(photoList) }

    /**
     * 当前选中的图片类型，null 为全部
     */
    private var fileType: Int? = null

    override fun createViewBinding(): RestaurantActivityPhotoListLayoutBinding =
        RestaurantActivityPhotoListLayoutBinding.inflate(getInflater(this))

    override fun createFactory(): IPresenter.Factory<RestaurantPhotoListPresenter> =
        IPresenter.Factory { RestaurantPhotoListPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onRightClickCallback() {}

            override fun onLeftClickCallback() {
                finish()
            }
        })
        viewBinding.rvPhotoList.layoutManager = GridLayoutManager(this, 2)
        viewBinding.rvPhotoList.adapter = photoAdapter
        // The adapter calls this when more items are wanted; the request uses whatever fileType
        // holds at that moment.
        photoAdapter.setOnLoadMoreListener({
            supportPresenter.loadMorePhotoList(restaurantId, fileType)
        }, viewBinding.rvPhotoList)
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getPhotoFilter(restaurantId)
        // Both requests start together, and the first page is unfiltered because fileType is still
        // null here.
        supportPresenter.getPhotoList(restaurantId, fileType)
    }

    override fun getPhotoListComplete(data: List<RestaurantPhotoInfoBean>?, hasMore: Boolean) {
        // An empty first page hides the grid and returns before isCanLoadMore, so load-more is not
        // switched back on.
        if (data.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        viewBinding.rvPhotoList.isVisible = true
        // toMutableList makes a new list, so the adapter does not share the list the callback
        // received.
        photoAdapter.setNewData(data.toMutableList())
        isCanLoadMore(hasMore)
    }

    override fun loadMoreComplete(data: List<RestaurantPhotoInfoBean>?, hasMore: Boolean) {
        // Empty pages add nothing, but loadMoreComplete and isCanLoadMore still run so the footer
        // leaves its loading state.
        if (!data.isNullOrEmpty()) {
            photoAdapter.addData(data)
        }
        photoAdapter.loadMoreComplete()
        isCanLoadMore(hasMore)
    }

    override fun isCanLoadMore(canLoadMore: Boolean) {
        // true allows further pages; false ends paging through loadMoreEnd(true).
        if (canLoadMore) {
            photoAdapter.setEnableLoadMore(true)
        } else {
            photoAdapter.loadMoreEnd(true)
        }
    }

    override fun showEmptyView() {
        // Empties the adapter as well as hiding the grid; getPhotoListComplete shows the grid
        // again only for a non-empty page.
        photoAdapter.setNewData(ArrayList())
        viewBinding.rvPhotoList.isVisible = false
    }

    override fun showFilterView(data: RestaurantPhotoFilterListBean?) {
        viewBinding.tvPhotoTitle.text = data?.alphaContent
        // Null tabs are dropped. If none remain, the tag row is hidden and no new tag adapter is
        // set.
        val filterList = data?.tabList?.filterNotNull().orEmpty()
        viewBinding.tagListFlow.isVisible = filterList.isNotEmpty()
        if (filterList.isEmpty()) return
        val tagAdapter = RestaurantPhotoFilterTagFlowAdapter(filterList)
        tagAdapter.setRestaurantPhotoFilterTagClickListener(object : RestaurantPhotoFilterTagClickListener {
            // The chosen type is stored first so that later load-more requests use it, and then
            // the first page of that type is requested.
            override fun onTagSelected(fileType: Int?) {
                this@RestaurantPhotoListActivity.fileType = fileType
                supportPresenter.getPhotoList(restaurantId, fileType)
            }
        })
        viewBinding.tagListFlow.setTagFlowAdapter(tagAdapter, MaterialTagFlowLayout.MODE_SINGLE_CHOOSE_CAN_NOT_REVERSED)
    }

    override fun showErrorView() {
        // A failure looks the same as an empty result: the grid is emptied and hidden.
        showEmptyView()
    }
}
