/*
 * Lists the user's favourite restaurants and turns an edit mode on and off from the toolbar's
 * right button. The editMode flag drives three things together: the bottom bar's visibility, the
 * adapter's edit state and the toolbar's right text and colour. The adapter reports the selected
 * count and the all-selected state to the bottom bar. The bottom bar's select-all goes back to the
 * adapter, and its delete sends the selected ids to the presenter. The presenter answers with
 * showRestaurantList for the first load or cancelSuccess after a delete, and the latter flips edit
 * mode again before showing the remaining list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantFavouriteUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.adapter.MiniRestaurantFavouriteListAdapter
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.adapter.RestaurantFavouriteListSelectAllListener
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.presenter.MiniRestaurantFavouriteListPresenter
import com.ca.jalvabex.customer.app.p_restaurant.favorite.widget.RestaurantFavouriteBottomViewClickListener
import com.ca.jalvabex.customer.app.p_restaurant.favorite.widget.RestaurantFavouriteBottomViewModel
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.databinding.RestaurantFavouriteListActivityMiniLayoutBinding
import com.ca.jalvabex.customer.manager.PlaceholderViewManager

/**
 * Favourite restaurants of the Chinese home (mini items), with an edit mode whose bottom bar
 * selects all and removes the selected favourites.
 */
class MiniRestaurantFavouriteListActivity :
    KTXSupportBaseActivity<RestaurantFavouriteListActivityMiniLayoutBinding, MiniRestaurantFavouriteListPresenter>(),
    MiniRestaurantFavouriteListContact.View {

    companion object {
        fun startMiniRestaurantFavoriteActivity(context: Context) {
            context.startActivity(Intent(context, MiniRestaurantFavouriteListActivity::class.java))
        }
    }

    /**
     * Starts false; only setEditModeView changes it.
     */
    private var editMode = false

    /**
     * Created lazily, so the listener's use of viewBinding happens only once the adapter is first
     * needed in initView. The listener mirrors manual selections into the bottom bar's select-all
     * state.
     */
    private val restaurantFavouriteAdapter: MiniRestaurantFavouriteListAdapter by lazy {
        MiniRestaurantFavouriteListAdapter().apply {
            setRestaurantFavouriteListListener(object : RestaurantFavouriteListSelectAllListener {
                override fun itemSelectAll(selectSize: Int, allSelect: Boolean) {
                    viewBinding.clCheckLayout.updateSelectAllMode(selectSize, allSelect)
                }
            })
        }
    }

    override fun createViewBinding(): RestaurantFavouriteListActivityMiniLayoutBinding {
        return RestaurantFavouriteListActivityMiniLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<MiniRestaurantFavouriteListPresenter>? {
        return IPresenter.Factory { MiniRestaurantFavouriteListPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        updateToolbarRightTitle()
        viewBinding.restaurantListView.apply {
            layoutManager = LinearLayoutManager(this@MiniRestaurantFavouriteListActivity)
            adapter = restaurantFavouriteAdapter
            // The empty layout is visible exactly when the list view reports that it has no items.
            setEmptyViewHandler { isEmpty ->
                viewBinding.emptyLayout.isVisible = isEmpty
            }
        }
        viewBinding.clCheckLayout.setRestaurantFavouriteItemClickListener(object :
            RestaurantFavouriteBottomViewClickListener {
            override fun selectAllClick(selectAllMode: Boolean) {
                restaurantFavouriteAdapter.setSelectAllMode(selectAllMode)
            }

            override fun deleteClick() {
                // A mutable copy of the selected ids goes to the presenter, which returns the
                // refreshed list through cancelSuccess.
                supportPresenter.cancelRestaurantFavouriteList(restaurantFavouriteAdapter.getSelectIds().toMutableList())
            }
        })
        // Clearing first means the empty layout holds only this one placeholder.
        viewBinding.emptyLayout.removeAllViews()
        viewBinding.emptyLayout.addView(
            PlaceholderViewManager(this, PlaceholderBean(6, getString(R.string.collection_empty_tips)), null)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getMiniRestaurantList()
    }

    private fun initToolbar() {
        viewBinding.toolbar.apply {
            setBgColor(ContextCompat.getColor(this@MiniRestaurantFavouriteListActivity, R.color.common_color_FFFFFF))
            setCenterTitle(R.string.searchRestaurant_myCollection)
            setLeftImage(R.mipmap.ic_arrow_left_back)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    this@MiniRestaurantFavouriteListActivity.finish()
                }

                override fun onRightClickCallback() {
                    setEditModeView()
                }
            })
        }
    }

    /**
     * Flips the mode and brings the bottom bar, the adapter and the toolbar into line with it. It
     * is called from the toolbar's right button and after a successful delete.
     */
    private fun setEditModeView() {
        editMode = !editMode
        viewBinding.clCheckLayout.isVisible = editMode
        restaurantFavouriteAdapter.setRestaurantEditMode(editMode)
        updateToolbarRightTitle()
    }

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
        // Each mode change re-applies the bottom bar model with a shadow and passes editMode as
        // its select-all state.
        viewBinding.clCheckLayout.updateViewWithData(
            RestaurantFavouriteBottomViewModel(needShowShadow = true, selectAllMode = editMode)
        )
    }

    override fun showRestaurantList(dataList: List<MiniRestaurantFavouriteUIModuleBean>) {
        restaurantFavouriteAdapter.setNewData(dataList)
    }

    override fun cancelSuccess(dataList: List<MiniRestaurantFavouriteUIModuleBean>) {
        // The toggle comes first, so after a delete made in edit mode the page returns to normal
        // mode and then shows the list that remains.
        setEditModeView()
        restaurantFavouriteAdapter.setNewData(dataList)
    }
}
