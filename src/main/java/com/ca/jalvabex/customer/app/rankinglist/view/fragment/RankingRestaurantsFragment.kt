/*
 * Shows a ranked list of restaurants and relays the presenter contract's callbacks to the screen.
 * initView builds the adapter and RecyclerView, then fetches a RankingListViewModel scoped to the
 * host activity; initData asks the presenter to load the list. Results come back through
 * initRestaurantsList or showEmptyView, and loading state is forwarded to the shared view model.
 * Because viewModel is lateinit, showLoading and dismissLoading only work once initView has run.
 * The link that drives the request is read from the fragment arguments set by newInstance.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentStringProperty
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.rankinglist.RankingRestaurantsContact
import com.ca.jalvabex.customer.app.rankinglist.presenter.RankingRestaurantsPresenter
import com.ca.jalvabex.customer.app.rankinglist.view.adapter.RankingRestaurantsAdapter
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.databinding.FragmentRankingRestaurantsBinding
import com.chad.library.adapter.base.divider.RecycleViewDivider
import unnamed.RankingListViewModel

open class RankingRestaurantsFragment :
    KTXSupportBaseFragment<FragmentRankingRestaurantsBinding, RankingRestaurantsPresenter>(),
    RankingRestaurantsContact.View {

    /**
     * Assigned in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RankingListViewModel

    /**
     * Backed by the fragment argument stored under LINK, so it is null when newInstance was given
     * a null link.
     */
    private val intentLink: String? by IntentStringProperty(LINK)

    private lateinit var adapter: RankingRestaurantsAdapter

    /**
     * Created on first click rather than at construction.
     */
    val informalFlowItemClickListener by lazy { InformalFlowItemClickListener(this) }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRankingRestaurantsBinding {
        return FragmentRankingRestaurantsBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RankingRestaurantsPresenter> {
        return IPresenter.Factory { RankingRestaurantsPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRestaurantsList()
        initViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestRankingRestaurantsList()
    }

    private fun initViewModel() {
        // Scoped to the activity, so this fragment and anything else in the same activity share
        // one instance and its loading state.
        viewModel = ViewModelProvider(requireActivity())[RankingListViewModel::class.java]
    }

    /**
     *  初始化商店列表
     */
    private fun initRestaurantsList() {
        adapter = RankingRestaurantsAdapter(ArrayList())
        with(mViewBinding) {
            rankingListRestaurantsRv.layoutManager = LinearLayoutManager(activity)
            // Draws a 12dp vertical gap in the given color between rows.
            rankingListRestaurantsRv.addItemDecoration(
                RecycleViewDivider(
                    context,
                    RecyclerView.VERTICAL,
                    12.dp2px(),
                    ContextCompat.getColor(requireContext(), R.color.common_color_1A1614)
                )
            )
            rankingListRestaurantsRv.adapter = adapter
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            if (CollectionUtils.checkPositionInCollection(adapter.data, position)) {
                // The cast holds because initRestaurantsList only ever loads non-null
                // RestaurantListItemBean items.
                val data = adapter.data[position] as RestaurantListItemBean
                informalFlowItemClickListener.onRestaurantItemClick(position, data)
            }
        }
    }

    override fun initRestaurantsList(restaurantsListBean: List<RestaurantListItemBean?>?) {
        // Dropping nulls here is what lets the click handler cast each item without a null check.
        adapter.setNewData(restaurantsListBean?.filterNotNull())
    }

    /**
     * Inflates a new view on every read; the RecyclerView is passed only for layout params and the
     * view is not attached to it.
     */
    private val emptyView: View
        get() {
            return LayoutInflater.from(context).inflate(
                R.layout.layout_ranking_list_empty_view,
            mViewBinding.rankingListRestaurantsRv,
                false
            )
        }

    override fun showEmptyView() {
        // Clears any earlier rows first so the empty view is the only thing shown.
        adapter.setNewData(ArrayList())
        adapter.setEmptyView(emptyView)
    }

    override fun getLink(): String {
        // A missing or null link argument becomes an empty string.
        return intentLink ?: ""
    }

    override fun showLoading() {
        viewModel.showLoadingObservable()
    }

    override fun dismissLoading() {
        viewModel.dismissLoadingObservable()
    }

    companion object {

        const val LINK = "link"

        /**
         * Goes through the manager's fragmentFactory so a custom factory can supply the instance,
         * then attaches the link as arguments.
         */
        fun newInstance(manager: FragmentManager, link: String?): RankingRestaurantsFragment {
            val args = bundleOf(LINK to link)
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RankingRestaurantsFragment::class.java.name
            ).apply {
                arguments = args
            } as RankingRestaurantsFragment
        }
    }
}
