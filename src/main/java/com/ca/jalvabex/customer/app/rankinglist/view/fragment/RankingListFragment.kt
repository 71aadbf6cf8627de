/*
 * Hosts one category's ranking page, which holds a ranking-type selector built from the category's
 * ranks and a container with one restaurant-list child fragment per ranking type. Choosing a type
 * updates the title and app bar through the activity-scoped RankingListViewModel, then swaps the
 * visible child. When state is saved, the selector's data and position are stored and then read
 * back in initData. If nothing was saved, initData starts from the category passed in the
 * arguments.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.rankinglist.model.CategoryListBean
import com.ca.jalvabex.customer.app.rankinglist.model.CategoryListModel
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListModel
import com.ca.jalvabex.customer.app.rankinglist.model.RankingTypeList
import com.ca.jalvabex.customer.databinding.FragmentRankingListBinding
import unnamed.RankingListViewModel

open class RankingListFragment :
    KTXSupportBaseFragment<FragmentRankingListBinding, RankingListFragmentPresenter>(), IView {

    companion object {

        const val CATEGORY_BEAN = "categoryBean"

        const val RANKING_LIST_MODEL = "rankingListModel"

        /**
         * Creates the fragment through the manager's FragmentFactory and stores the category under
         * CATEGORY_BEAN, where intentCategoryBean reads it back.
         */
        fun newInstance(manager: FragmentManager, categoryBean: CategoryListBean?): RankingListFragment =
            manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RankingListFragment::class.java.name
            ).apply {
                arguments = bundleOf(
                    CATEGORY_BEAN to categoryBean
                )
            } as RankingListFragment
    }

    lateinit var viewModel: RankingListViewModel

    private val intentCategoryBean: CategoryListBean? by IntentParcelableProperty(CATEGORY_BEAN)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRankingListBinding {
        return FragmentRankingListBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RankingListFragmentPresenter> {
        return IPresenter.Factory {
            RankingListFragmentPresenter()
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        initViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val rankingListModel = savedInstanceState?.getParcelable<RankingListModel>(RANKING_LIST_MODEL)
        // On restore, only the selector is rebuilt and no child is attached here, because the
        // child fragment manager restores its own fragments.
        if (rankingListModel != null) {
            val listBean = rankingListModel.categoryListModel
            if (listBean != null) {
                initRankingListCustomerView(
                    listBean.rankingTypeList,
                    listBean.positionWithOffset
                )
            }
        } else {
            // On first creation, binds the ranks and shows the child for the rank that is already
            // marked selected.
            initRankingListCustomerView(intentCategoryBean?.ranks)
            attachFragment(intentCategoryBean?.ranks?.getSelectedRankingType())
        }

    }

    private fun initViewModel() {
        // The ViewModel is scoped to the activity, so the title and app bar updates below reach
        // anything else that uses the same activity's ViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(RankingListViewModel::class.java)
    }

    private fun initRankingListCustomerView(
        rankingTypeList: List<RankingTypeList?>?,
        positionWithOffset: Pair<Int, Int>? = null
    ) {
        mViewBinding.rankingListCustomerView.bindData(
            rankingTypeList?.filterNotNull(),
            positionWithOffset
        ) {
            // The title joins the category name, the link string and the chosen rank's name, in
            // that order.
            viewModel.updateTitleObservable(
                "${intentCategoryBean?.categoryName}${context?.getString(R.string.ranking_list_link)}${it?.rankName}"
            )
            viewModel.appBarExpandedObservable(false)
            attachFragment(it)
        }
    }


    /**
     * Hides the child that is visible now, then shows the child tagged with the new rankType if
     * one exists, or else adds a new RankingRestaurantsFragment for its rankDetailLink under that
     * tag. For example, going from A to B the first time hides A and adds B, and going back to A
     * hides B and shows A, so each list keeps its state.
     */
    private fun attachFragment(rankingTypeBean: RankingTypeList?) {
        val transaction = childFragmentManager.beginTransaction()
        getCurrentDirection()?.let { direction ->
            childFragmentManager.findFragmentByTag(direction)?.let {
                transaction.hide(it)
            }
        }
        childFragmentManager.findFragmentByTag(rankingTypeBean?.rankType)?.let {
            transaction.show(it)
        } ?: let {
            val fragment = RankingRestaurantsFragment.newInstance(
                childFragmentManager,
                rankingTypeBean?.rankDetailLink
            )
            transaction.add(R.id.ranking_list_container, fragment, rankingTypeBean?.rankType)
        }
        transaction.commitAllowingStateLoss()
    }

    private fun getCurrentDirection(): String? {
        // Takes the first child fragment that is both added and visible, and its tag is the
        // rankType it was added under.
        return childFragmentManager.fragments.find {
            it.isVisible && it.isAdded
        }?.tag
    }

    private fun List<RankingTypeList?>?.getSelectedRankingType(): RankingTypeList? {
        return this?.firstOrNull {
            it?.isSelected() == true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selector's current data and position so that initData can rebuild it after the
        // fragment is recreated.
        val categoryListModel = CategoryListModel.Builder().apply {
            this.categoryList = mViewBinding.rankingListCustomerView.data
            this.positionWithOffset = mViewBinding.rankingListCustomerView.positionWithOffset
        }.build()
        RankingListModel.Builder().apply {
            this.categoryListModel = categoryListModel
        }.build().apply {
            outState.putParcelable(RANKING_LIST_MODEL, this)
        }
    }


}
