/*
 * The shared RestaurantSearchViewModel pushes keywords. For each one, the fragment stores it in
 * currentKeyword and passes it to the presenter together with the shipping type taken from the
 * arguments. The presenter answers through updateAssociateList or showErrorView and includes the
 * keyword it asked for, and both methods compare it with currentKeyword before changing any view.
 * An item click either opens the item's appLink or sends the item's displayName and rTraceId back
 * to the view model as a clicked keyword.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment

import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsAssociateContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchAssociativeData
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantsAssociatePresenter
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.SearchAssociationV2Adapter
import com.ca.jalvabex.customer.databinding.FragmentRestaurantsAssociateBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

/**
 * 搜索联想：输入框的关键字每次变化都请求联想词，只显示与当前关键字一致的结果；点击带链接的项直接跳转，
 * 其他项按关键字搜索。
 */
class RestaurantsAssociateFragment :
    KTXSupportBaseFragment<FragmentRestaurantsAssociateBinding, RestaurantsAssociatePresenter>(),
    RestaurantsAssociateContact.View {

    companion object {
        private const val KEY_SHIPPING_TYPE = "key_shipping_type"

        /**
         * The shipping type goes into the arguments bundle, so it is still there when the fragment
         * is recreated. A null value is read back later as null.
         */
        fun newInstance(manager: FragmentManager, shippingType: String?): RestaurantsAssociateFragment {
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantsAssociateFragment::class.java.name
            ).also {
                it.arguments = bundleOf(KEY_SHIPPING_TYPE to shippingType)
            } as RestaurantsAssociateFragment
        }
    }

    /**
     * It is taken from the activity's ViewModelStore in initData, so it is the same instance that
     * other screens of this activity use. Because it is lateinit, reading it before initData
     * throws.
     */
    private lateinit var viewModel: RestaurantSearchViewModel

    private lateinit var adapter: SearchAssociationV2Adapter

    // 最近一次请求的关键字，晚到的旧结果不再显示
    private var currentKeyword: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRestaurantsAssociateBinding {
        return FragmentRestaurantsAssociateBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = SearchAssociationV2Adapter(this)
        adapter.setSearchAssociationItemClick { onItemClick(it) }
        mViewBinding.searchAssociationRv.layoutManager = LinearLayoutManager(context)
        mViewBinding.searchAssociationRv.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(RestaurantSearchViewModel::class.java)
        // currentKeyword is updated before the request is sent, so any reply still on its way for
        // an older keyword fails the check in updateAssociateList.
        viewModel.requestAssociateListObserver(this) {
            currentKeyword = it.keyword
            supportPresenter.requestAssociateList(it.keyword, arguments?.getString(KEY_SHIPPING_TYPE))
        }
    }

    private fun onItemClick(item: SearchAssociativeData) {
        // An item with a non-empty appLink only navigates. It does not become a search keyword.
        if (!item.appLink.isNullOrEmpty()) {
            LinkSkipActivityManager.skipActivity(context, item.appLink)
            return
        }
        viewModel.keywordClickObservable(
            RestaurantSearchKeywordBean(keyword = item.displayName, rTraceId = item.rTraceId)
        )
    }

    override fun updateAssociateList(list: MutableList<SearchAssociativeData>?, keyword: String?) {
        // Example: the user types "pi" and then "piz", so currentKeyword is "piz". A late reply
        // for "pi" is dropped here, and the list keeps the "piz" state.
        if (keyword != currentKeyword) return
        mViewBinding.errorLayout.visibility = View.GONE
        mViewBinding.searchAssociationRv.visibility = View.VISIBLE
        // A null list clears the suggestions instead of leaving the previous ones on screen.
        adapter.setNewData(list ?: emptyList())
    }

    override fun showErrorView(keyword: String?) {
        // An error for a superseded keyword is dropped the same way, so it cannot hide a newer
        // list.
        if (keyword != currentKeyword) return
        mViewBinding.searchAssociationRv.visibility = View.GONE
        mViewBinding.errorLayout.visibility = View.VISIBLE
    }

    override fun createFactory(): IPresenter.Factory<RestaurantsAssociatePresenter> {
        return IPresenter.Factory {
            RestaurantsAssociatePresenter()
        }
    }
}
