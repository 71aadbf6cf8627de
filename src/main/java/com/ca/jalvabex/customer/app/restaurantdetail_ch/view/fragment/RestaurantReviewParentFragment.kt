/*
 * Hosts the restaurant review area: a review-type tab strip, a dine-in choice note and a container
 * that holds one child fragment per review type. initView first connects the activity-scoped
 * ChRestaurantDetailViewModel, whose app bar signals drive the custom scroll view. It then asks
 * the presenter for tabs and places the default type's fragment at once, while initData asks for
 * the choice note. The presenter answers through showReviewTabView and showDineInChoiceNoteView,
 * and after each view's first layout the combined header height is passed to the scroll view. Tab
 * switches hide every known tab fragment and show or create the chosen one, found by its type tag.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.RestaurantReviewBaseFragment
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableEnumType
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableInfoBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.OnReviewTypeChangeListener
import com.ca.jalvabex.customer.databinding.RestaurantFragmentReviewParentLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailRateTypeEnum

/**
 * @Description    //餐厅评论的区域
 */
class RestaurantReviewParentFragment : KTXSupportBaseFragment<RestaurantFragmentReviewParentLayoutBinding, RestaurantReviewParentPresenter>(), RestaurantReviewParentContact.View {

    /**
     * Module stored by newInstance under RESTAURANT_REVIEW_MODULE_KEY; every use goes through ?.,
     * so a missing value falls back to the defaults written at each call site.
     */
    private val restaurantReviewModuleBean by IntentParcelableProperty<RestaurantReviewParentFragment, RestaurantReviewModuleBean>(RESTAURANT_REVIEW_MODULE_KEY)
    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    /**
     * Stays null until showReviewTabView receives more than one tag; changeReviewTypeFragment
     * hides only fragments whose tags are in this list.
     */
    private var tabList: List<RestaurantReviewTableInfoBean>? = null
    private val fragmentFactor = Factory()

    companion object {
        private const val RESTAURANT_REVIEW_MODULE_KEY = "RESTAURANT_REVIEW_MODULE_KEY"

        fun newInstance(manager: FragmentManager, module: RestaurantReviewModuleBean): RestaurantReviewParentFragment {
            val args = bundleOf(
                RESTAURANT_REVIEW_MODULE_KEY to module
            )

            // Instantiated through the manager's fragment factory, then given the arguments
            // bundle, so the module is read back from arguments rather than from a constructor.
            val reviewFragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantReviewParentFragment::class.java.name
            ) as RestaurantReviewParentFragment

            reviewFragment.arguments = args

            return reviewFragment
        }

    }

    /**
     * Inner so it can read the module and childFragmentManager. The in-store type gets the
     * in-store fragment with only restaurantId; any other type string, delivery included, gets the
     * base review fragment.
     */
    inner class Factory {
        fun create(type: String?): Fragment {
            return if (type == RestaurantReviewTableEnumType.REVIEW_IN_STORE.type) {
                //说明是堂食
                RestaurantInStoreReviewFragment.newInstance(childFragmentManager, restaurantReviewModuleBean?.restaurantId)
            } else {
                RestaurantReviewBaseFragment.newInstance(
                    restaurantReviewModuleBean?.restaurantId,
                    restaurantReviewModuleBean?.restaurantSn,
                    restaurantReviewModuleBean?.traceId,
                    restaurantReviewModuleBean?.selectedShippingType ?: 1,
                    "",
                    restaurantReviewModuleBean?.couldCommitOrder ?: true,
                    restaurantReviewModuleBean?.disableMessage,
                    restaurantReviewModuleBean?.restaurantState ?: 0
                )
            }
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RestaurantFragmentReviewParentLayoutBinding {
        return RestaurantFragmentReviewParentLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantReviewParentPresenter> {
        return IPresenter.Factory {
            RestaurantReviewParentPresenter()
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Observers are registered before anything else, and the default fragment is added before
        // the tab request returns, so review content appears even if the tab strip is later
        // hidden.
        initViewModel()
        supportPresenter.getReviewTab(restaurantReviewModuleBean?.restaurantId)
        addDefaultFragment()
    }

    private fun initViewModel() {
        chRestaurantViewModel = ViewModelProvider(requireActivity()).get(ChRestaurantDetailViewModel::class.java)
        chRestaurantViewModel.getAppBarStatusChangeData().observe(this, {
            // A true value packs the scroll view up; false or null releases it.
            viewBinding.scrollView.setAppBarPackUp(it == true)
        })
        chRestaurantViewModel.getAppBarSetExpandedData().observe(this, {
            val maxHeight = viewBinding.scrollView.getMaxSlideDis()
            // Expanded (true) scrolls back to 0; otherwise scrolls to the maximum slide distance,
            // e.g. a max of 600 scrolls to y = 600.
            viewBinding.scrollView.smoothScrollTo(0, if (it == true) 0 else maxHeight)
        })
    }

    private fun initReviewTabView() {
        viewBinding.restaurantReviewTabView.run {
            updateViewWithData(getDefaultRateTabType(), tabList)
            setReviewTypeChangeListener(object : OnReviewTypeChangeListener {
                override fun onChangeReviewType(type: String) {
                    changeReviewTypeFragment(type)
                }

            })
            // Waits for the first pre-draw so the tab view has a measured height, removes itself
            // so it runs once, and returning false cancels that draw pass so the next one uses the
            // new indicator height.
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    countIndicatorViewHeight()
                    return false
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.getDineInChoiceNotes(restaurantReviewModuleBean?.restaurantId.orEmpty())
    }

    private fun addDefaultFragment() {
        if (!isAdded) {
            return
        }
        // The type string doubles as the fragment tag, which is how changeReviewTypeFragment later
        // finds this fragment.
        val type = getDefaultRateTabType()
        childFragmentManager.beginTransaction()
            .replace(R.id.restaurants_review_container, fragmentFactor.create(type), type)
            .commitAllowingStateLoss()
    }

    private fun changeReviewTypeFragment(reviewType: String) {
        if (!isAdded) {
            return
        }
        //找到当前的fragment
        val findFragment = childFragmentManager.findFragmentByTag(reviewType)
        val beginTransaction = childFragmentManager.beginTransaction()
        // Hides every fragment already created for a listed tab, including the one about to be
        // shown, before showing it again below.
        tabList?.forEach {
            val fragment = childFragmentManager.findFragmentByTag(it.type)
            fragment?.let { fgt -> beginTransaction.hide(fgt) }
        }
        // A fragment that exists is shown; otherwise a new one is added beside the others, so
        // earlier tabs keep their state while hidden.
        findFragment?.let { beginTransaction.show(it) } ?: beginTransaction.add(R.id.restaurants_review_container, fragmentFactor.create(reviewType), reviewType)
        beginTransaction.commitAllowingStateLoss()
    }

    override fun showReviewTabView(tabInfo: RestaurantReviewTableBean?) {
        // The tab strip is only used with two or more tags; null, empty or a single tag hides it
        // and leaves tabList null.
        if (tabInfo?.restaurantReviewTagList?.isNullOrEmpty() == false) {
            if (tabInfo.restaurantReviewTagList!!.size > 1) {
                tabList = tabInfo.restaurantReviewTagList
                initReviewTabView()
                return
            }
        }
        viewBinding.restaurantReviewTabView.visibility = View.GONE
    }

    override fun showDineInChoiceNoteView(noteData: DineInChoiceNote?) {
        viewBinding.restaurantDetailReviewChoiceNoteView.run {
            updateViewWithData(noteData)
            // Same one-shot pre-draw measurement as the tab view, so whichever view lays out last
            // sets the final height.
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    countIndicatorViewHeight()
                    return false
                }
            })
        }
    }

    /**
     * 判断两个区域距离tab顶部的间距
     */
    internal fun countIndicatorViewHeight() {
        viewBinding.run {
            val tabViewMarginBottom = dp2px(10)
            val choiceNoteMarginBottom = dp2px(8)
            // Margins are counted only for views with positive height, e.g. a tab view of 40 plus
            // dp2px(10) and a zero-height note gives 40 + dp2px(10); both zero gives 0.
            val reviewTabViewHeight = viewBinding.restaurantReviewTabView.height.takeIf { it > 0 }?.plus(tabViewMarginBottom)
            val choiceNoteViewHeight = viewBinding.restaurantDetailReviewChoiceNoteView.height.takeIf { it > 0 }?.plus(choiceNoteMarginBottom)
            val result = listOfNotNull(reviewTabViewHeight, choiceNoteViewHeight).sum()
            scrollView.setShippingTypeIndicatorViewHeight(result)
        }
    }

    //获取默认的tabtype
    private fun getDefaultRateTabType(): String {
        // Only the MERCHANT_REVIEWS rate type selects the in-store tab; any other value, or a null
        // module, selects delivery.
        return if (restaurantReviewModuleBean?.rateType == RestaurantDetailRateTypeEnum.MERCHANT_REVIEWS.type) {
            //说明是堂食的tab
            RestaurantReviewTableEnumType.REVIEW_IN_STORE.type
        } else {
            //默认为配送tab
            RestaurantReviewTableEnumType.REVIEW_DELIVERY.type
        }
    }
}
