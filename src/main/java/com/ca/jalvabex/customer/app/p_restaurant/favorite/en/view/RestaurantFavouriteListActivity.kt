/*
 * Shows the user's favourite restaurants and lets them remove several at once. The presenter loads
 * the list, and the showRestaurantList and cancelSuccess callbacks pass it to the adapter. The
 * toolbar's right button flips editMode, and that one flag sets the bottom bar's visibility, the
 * adapter's edit mode and the toolbar's label. In edit mode, row selections go from the adapter to
 * the bottom bar. Select-all and delete taps on the bar go back to the adapter and to the
 * presenter. initView builds all widgets before initData asks for the list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.en.view

import com.jalvabex.ca.common.widgets.recyclerview.empty.IEmptyViewHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.adapter.RestaurantFavouriteListSelectAllListener
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.adapter.RestaurantFavouriteListAdapter
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.presenter.RestaurantFavouriteListPresenter
import com.ca.jalvabex.customer.app.p_restaurant.favorite.widget.RestaurantFavouriteBottomViewClickListener
import com.ca.jalvabex.customer.app.p_restaurant.favorite.widget.RestaurantFavouriteBottomViewModel
import com.ca.jalvabex.customer.app.p_restaurant.favorite.widget.RestaurantFavouriteListItemDecoration
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.databinding.RestaurantFavouriteActivityListLayoutBinding
import com.ca.jalvabex.customer.manager.PlaceholderViewManager

class RestaurantFavouriteListActivity :
    KTXSupportBaseActivity<RestaurantFavouriteActivityListLayoutBinding, RestaurantFavouriteListPresenter>(),
    RestaurantFavouriteListContact.View {

    companion object {
        fun startRestaurantFavoriteActivity(context: Context) {
            context.startActivity(Intent(context, RestaurantFavouriteListActivity::class.java).createIntent())
        }
    }

    /**
     * Starts false and changes only in setEditModeView, so each toolbar right tap or successful
     * delete flips it.
     */
    private var editMode = false

    /**
     * Built on first use, which is in initRecyclerView. Every selection change in the adapter is
     * forwarded to the bottom bar with the selected count and whether all rows are selected.
     */
    private val restaurantFavouriteAdapter: RestaurantFavouriteListAdapter by lazy {
        RestaurantFavouriteListAdapter().apply {
            setRestaurantFavouriteListListener(object : RestaurantFavouriteListSelectAllListener {
                override fun itemSelectAll(selectSize: Int, allSelect: Boolean) {
                    viewBinding.clCheckLayout.updateSelectAllMode(selectSize, allSelect)
                }
            })
        }
    }

    override fun createViewBinding(): RestaurantFavouriteActivityListLayoutBinding {
        return RestaurantFavouriteActivityListLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantFavouriteListPresenter>? {
        return IPresenter.Factory<RestaurantFavouriteListPresenter> {
            RestaurantFavouriteListPresenter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        updateToolbarRightTitle()
        initRecyclerView()
        initBottomDeleteView()
        initEmptyView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getRestaurantList()
    }

    //空View显示
    private fun initEmptyView() {
        // Builds the placeholder shown when the list is empty, using the empty-collection tip
        // text.
        val placeHolderViewManager = PlaceholderViewManager(
            this,
            PlaceholderBean(
                6,
                this.getString(R.string.collection_empty_tips)
            ),
            null
        )
        // Clearing the container first means a second call replaces the placeholder instead of
        // stacking another one.
        viewBinding.emptyLayout.removeAllViews()
        viewBinding.emptyLayout.addView(placeHolderViewManager)
    }

    //初始化BottomDeleteView
    private fun initBottomDeleteView() {
        viewBinding.clCheckLayout.setRestaurantFavouriteItemClickListener(object :
            RestaurantFavouriteBottomViewClickListener {
            override fun selectAllClick(selectAllMode: Boolean) {
                restaurantFavouriteAdapter.setSelectAllMode(selectAllMode)
            }

            override fun deleteClick() {
                // Sends the adapter's selected ids to the presenter as a mutable list, because the
                // contract's signature takes one. The result comes back through cancelSuccess.
                supportPresenter.cancelRestaurantFavouriteList(restaurantFavouriteAdapter.getSelectIds().toMutableList())
            }
        })
    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        viewBinding.restaurantListView.apply {
            layoutManager = LinearLayoutManager(this@RestaurantFavouriteListActivity)
            addItemDecoration(RestaurantFavouriteListItemDecoration(context))
            adapter = restaurantFavouriteAdapter
            // The RecyclerView reports when its empty state changes, and the separate emptyLayout
            // placeholder follows that state.
            setEmptyViewHandler(object : IEmptyViewHandler {
                override fun onVisibleChanged(isEmptyViewVisible: Boolean) {
                    viewBinding.emptyLayout.isVisible = isEmptyViewVisible
                }
            })
        }
    }

    private fun initToolbar() {
        viewBinding.toolbar.apply {
            setBgColor(ContextCompat.getColor(this@RestaurantFavouriteListActivity, R.color.common_color_FFFFFF))
            setCenterTitle(R.string.searchRestaurant_myCollection)
            setLeftImage(R.mipmap.ic_arrow_left_back)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    this@RestaurantFavouriteListActivity.finish()
                }

                // The right text button acts as the Edit/Done toggle.
                override fun onRightClickCallback() {
                    this@RestaurantFavouriteListActivity.setEditModeView()
                }
            })
        }
    }

    //切换编辑模式
    private fun setEditModeView() {
        // The bottom bar, the adapter and the toolbar label must all be updated together, or they
        // would disagree about the mode.
        editMode = !editMode
        viewBinding.clCheckLayout.isVisible = editMode
        restaurantFavouriteAdapter.setRestaurantEditMode(editMode)
        updateToolbarRightTitle()
    }

    //根据编辑模式刷新toolbar右侧的按钮
    private fun updateToolbarRightTitle() {
        viewBinding.toolbar.apply {
            if (editMode) {
                setRightText(R.string.restaurant_favourite_delete_done)
                setRightTextColor(R.color.common_color_FE6748)
            } else {
                setRightText(R.string.restaurant_favourite_delete_edit)
                setRightTextColor(R.color.common_color_1B1D1D)
            }
        }
        // Pushes a fresh model to the bottom bar with editMode carried as selectAllMode. This
        // clears any check state left from the previous round.
        viewBinding.clCheckLayout.updateViewWithData(
            RestaurantFavouriteBottomViewModel(
                needShowShadow = true,
                selectAllMode = editMode,
            )
        )
    }

    override fun showRestaurantList(dataList: List<RestaurantFavouriteUIModuleBean>) {
        restaurantFavouriteAdapter.setNewData(dataList)
    }

    /**
     * The delete button is reachable only while the bar is visible, which happens only in edit
     * mode. So this toggle leaves edit mode before the shortened list is shown.
     */
    override fun cancelSuccess(dataList: List<RestaurantFavouriteUIModuleBean>) {
        this.setEditModeView()
        restaurantFavouriteAdapter.setNewData(dataList)
    }


}
