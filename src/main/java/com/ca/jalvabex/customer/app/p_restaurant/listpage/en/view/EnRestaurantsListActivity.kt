/*
 * Builds a restaurant list screen: a collapsing app bar holding a search box and a category strip
 * sits above a ViewPager2 of per-category list fragments, with back-to-top and shopping-cart
 * buttons. initView wires the listeners, creates the activity-scoped RestaurantsListViewModel and
 * shows a skeleton. initData then asks the presenter for categories and recommended goods, which
 * come back through initCategory and initRecommendGoods. App bar state and back-to-top clicks are
 * pushed into the ViewModel, and its observers drive button visibility, app bar expansion and
 * skeleton removal. The listeners read the lateinit ViewModel field, so they rely on initViewModel
 * having run before they fire.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.p_restaurant.listpage.common.RestaurantsListFragmentViewPagerAdapter
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.EnRestaurantsListActivityContact
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.presenter.EnRestaurantsListActivityPresenter
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets.EnRestaurantsListCategoryListener
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.widgets.EnRestaurantsListSearchListener
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.CategoryUseCase
import java.util.concurrent.TimeUnit
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.RestaurantsListEnActivityLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import unnamed.RestaurantsListViewModel

class EnRestaurantsListActivity :
    KTXSupportBaseActivity<RestaurantsListEnActivityLayoutBinding, EnRestaurantsListActivityPresenter>(),
    EnRestaurantsListActivityContact.View {
    companion object {
        /**
         *  分类item头部初始高度
         */
        const val CATEGORY_MINI_HEIGHT = 37
        /**
         * Puts the four values as extras under keys that must match the IntentStringProperty and
         * IntentBooleanProperty delegates below; showGoods defaults to false when omitted.
         */
        fun startEnRestaurantsListActivity(
            context: Context,
            shippingType: String?,
            link: String?,
            source: String?,
            showGoods: Boolean? = false,
        ) {
            context.startActivity(
                Intent(context, EnRestaurantsListActivity::class.java).createIntent(
                    "shippingType" to shippingType,
                    "link" to link,
                    "source" to source,
                    "showGoods" to showGoods
                )
            )
        }
    }

    //全局维护内容展示viewModel
    private lateinit var restaurantsListViewModule: RestaurantsListViewModel


    override fun createViewBinding(): RestaurantsListEnActivityLayoutBinding {
        return RestaurantsListEnActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<EnRestaurantsListActivityPresenter> =
        IPresenter.Factory {
            EnRestaurantsListActivityPresenter()
        }

    /**
     * Each delegate reads the extra stored under the same key by startEnRestaurantsListActivity,
     * so renaming a key on only one side loses that value.
     */
    private val intentShippingType by IntentStringProperty("shippingType")
    private val intentLink by IntentStringProperty("link")
    private val intentSource by IntentStringProperty("source")
    private val intentShowGoods by IntentBooleanProperty("showGoods")

    /**
     * Kept until the first list load completes, then hidden and set to null so a later completion
     * event does nothing to it.
     */
    private var skeletonView: SkeletonScreen ?= null

    /**
     * The app bar and back-to-top listeners are registered before initViewModel, but their lambdas
     * touch the ViewModel only when invoked.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //搜索框
        initSearchView()
        //回到顶部
        initAppBar()
        initMoveToTop()
        initMaxCart()
        //初始化viewModel
        initViewModel()
        //初始化骨架屏
        initSkeletonScreen()
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestCategory()
        supportPresenter.requestRecommendGoods(intentShowGoods, intentShippingType)
    }

    private fun initSearchView(){
        // The back action closes this screen; tapping the search box opens the search screen with
        // this screen's shipping type, link and source.
        viewBinding.vRestaurantsListSearchView.setEnRestaurantsListSearchListener(object : EnRestaurantsListSearchListener{
            override fun onSearchBackClick() {
                finish()
            }

            override fun onSearchInfoClick() {
                RestaurantsSearchActivity.startRestaurantsSearchActivity(this@EnRestaurantsListActivity,
                    intentShippingType,
                    link = intentLink,
                    source = intentSource)
            }

        })
    }

    /**
     * 初始化AppBarLayout监听事件
     */
    private fun initAppBar() {
        mViewBinding.restaurantsListAppBar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
                // A collapsed bar switches the category strip to its compact form and reports the
                // same flag to the ViewModel.
                mViewBinding.restaurantsListCategory.setSimpleState(state == State.COLLAPSED)
                restaurantsListViewModule.appbarCollapsedObservable(state == State.COLLAPSED)
            }
            override fun onVerticalOffsetChanged(verticalOffset: Int) {}
        })
    }

    private fun initMoveToTop() {
        mViewBinding.backToTop.onNoDoubleClickListener {
            shrinkAppbarLayout(true)
            restaurantsListViewModule.clickMoveToTopObservable()
        }
    }

    private fun initMaxCart() {
        mViewBinding.maxCart.setOnClickListener {
            // When the user is logged out, the login flow starts and the cart opens only after
            // login succeeds; cancelling leaves the user on this screen.
            if (!UserInfoHolder.getmInstance().isLogin()) {
                FTLoginUnifyManager.getInstance().startLogin(this,
                    object : FTLoginResultObserver {
                        override fun loginSuccess() {
                            MaxShoppingCartActivity.startMaxShoppingCartActivity(this@EnRestaurantsListActivity)
                        }

                        override fun loginCancel() {

                        }

                    })
                return@setOnClickListener
            }
            MaxShoppingCartActivity.startMaxShoppingCartActivity(this)
        }
    }

    /**
     * 初始化viewModel
     */
    private fun initViewModel() {
        restaurantsListViewModule =
            ViewModelProvider(this)[RestaurantsListViewModel::class.java]
        //回到顶部
        restaurantsListViewModule.showMoveToTopObserver(this) {
            // Compares with true so that a null value hides the button.
            this.mViewBinding.backToTop.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        //filter容器
        restaurantsListViewModule.filterContainerViewObservable(viewBinding.restaurantsListFilterContainer)
        //appbar展开或收起
        restaurantsListViewModule.appbarLayoutPackUpObserver(this)
        {
            // The cast assumes a Boolean payload; true expands the app bar and false collapses it.
            shrinkAppbarLayout(it as Boolean)
        }
        //骨架图是否展示完毕
        restaurantsListViewModule.restaurantsListCompleteObserver(this) {
            // Swaps the skeleton for the real content once the list reports completion.
            skeletonView?.hide()
            skeletonView = null
            viewBinding.clRestaurantsListView.visibility = View.VISIBLE
        }
    }

    /**
     * 骨架图初始化
     */
    private fun initSkeletonScreen() {
        skeletonView = Skeleton.bind(mViewBinding.skeletonView)
            .load(R.layout.restaurants_list_en_skeleton_layout)
            .show()
    }

    /**
     * Categories are requested by link and shipping type with an empty keyword.
     */
    override fun createCategoryRequest() = CategoryUseCase.Request(
        intentLink,
        keyword = "",
        shippingType = intentShippingType)
    override fun initCategory(categoryBean: CategoryBean?) { //展示分类
        mViewBinding.restaurantsListCategory.bindData(categoryBean, object : EnRestaurantsListCategoryListener{
            override fun onCategoryItemClick(position: Int, itemData: ItemsBean?) {
                mViewBinding.restaurantsListVp.setCurrentItem(position, false)
                //tab点击
                GioBaseEventTracker.categoryTabClick(intentShippingType)
            }
        })
        //category是否已显示，用于mViewBinding.restaurantsListCtl的高度设定
        if (mViewBinding.restaurantsListCategory.visibility == View.VISIBLE) {
            //tab曝光
            GioBaseEventTracker.categoryTabView(intentShippingType)
            mViewBinding.restaurantsListCtl.minimumHeight =
                CATEGORY_MINI_HEIGHT.dp2px()
        }else{
            mViewBinding.restaurantsListCtl.minimumHeight = 0
        }
        // A null bean gives a null item list and selected position 0.
        initViewPager(categoryBean?.items?.filterNotNull(), categoryBean?.getSelectedPosition() ?: 0)
    }

    override fun initRecommendGoods(bean: RecommendGoodsModuleBean?) {
        mViewBinding.restaurantsListRecommendGoods.apply {
            // The module is shown only when at least one good is non-null; otherwise its
            // visibility is left as it was.
            bean?.takeIf { it.goodsList.filterNotNull().isNotEmpty() }?.let {
                visibility = View.VISIBLE
                bindDataUpdateView(it)
                setInformationFlowClickListener(
                    InformalFlowItemClickListener(
                        this@EnRestaurantsListActivity
                    )
                )
            }
        }
    }

    override fun updateShopCartCount(count: Int) {
        // The red cart icon marks a non-empty cart, for example 3 items, and the normal icon marks
        // 0 items.
        mViewBinding.maxCart.setImageResource(
            if (count > 0) R.drawable.common_icon_shopping_cart_red
            else R.drawable.common_icon_shopping_cart_normal
        )
    }

    /**
     * 设置viewPager
     */
    private fun initViewPager(items: List<ItemsBean>?, selectedPosition: Int) {
        mViewBinding.restaurantsListVp.also {
            it.adapter = RestaurantsListFragmentViewPagerAdapter(this, arrayListOf())
                .apply {
                    // Page count is the item count, or 1 when items is null, which gives a single
                    // page built with a null item; each page's id is its position. With 4
                    // categories and selection 2, the fragment at index 2 is created with
                    // isShowLoading false and the other three with true.
                    useFactory({
                        items?.size ?: 1
                    }, { position ->
                        getRestaurantsListFragment(items?.getOrNull(position), position != selectedPosition)
                    }, { position ->
                        position.toLong()
                    })
                }
        }.offscreenPageLimit = (items?.size ?: 1).coerceAtLeast(1)
        // Swiping is disabled, so pages change only through category clicks, which jump without
        // animation.
        mViewBinding.restaurantsListVp.isUserInputEnabled = false
        // Opens directly on the category the response marked as selected.
        mViewBinding.restaurantsListVp.currentItem = selectedPosition
    }


    private fun getRestaurantsListFragment(itemBean: ItemsBean?, isShowLoading: Boolean): Fragment {
        // Every page shares this screen's link, source and shipping type and differs only in its
        // category item and loading flag.
        return EnRestaurantsListFragment.newInstance(supportFragmentManager,
            intentLink,
            intentSource,
            intentShippingType.toInt2(1),
            itemBean, isShowLoading = isShowLoading
        )
    }

    /**
     * 手动收缩appbar
     */
    private fun shrinkAppbarLayout(unfold: Boolean) {
        // Despite the name, true expands the app bar and false collapses it.
        this@EnRestaurantsListActivity.mViewBinding.restaurantsListAppBar.setExpanded(unfold)
    }

    override fun getAutoRefreshConfig(): AutoRefreshConfig {
        // Refresh events use the REST_AUTO_REFRESH key, with an interval taken from the app config
        // and measured in seconds.
        return AutoRefreshConfig(
            "REST_AUTO_REFRESH",
            true,
            FTApplication.getConfig().refreshTime,
            TimeUnit.SECONDS,
            true
        )
    }

    override fun getAutoRefreshListener(): AutoRefreshListener {
        return object : AutoRefreshListener {
            override fun onRefresh(eventKey: String, data: Bundle?) {
                // Recreating rebuilds the whole screen, so initView and initData run again,
                // bringing back the skeleton and new requests.
                recreate()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart count is queried only for a logged-in user and is refreshed on each resume, for
        // example after returning from the cart or login.
        if(UserInfoHolder.getmInstance().isLogin()) {
            supportPresenter.queryShopCartCount()
        }
    }
}
