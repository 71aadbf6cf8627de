/*
 * Shows the account tab by asking MinePresenter for each card's data and drawing each answer as it
 * comes back through the MineIView methods. Each answer method hands its model, sometimes wrapped
 * in a card view model, to one card's updateViewWithData. initData starts the one-time loads, and
 * onResume repeats the user, zip and function queries. The login observer is registered in
 * initData and removed in onDestroy. The recommendation list pages through hasMoreRecommend:
 * loadMoreFinish arms it, and the scroll listener spends it on the next page.
 */
package com.ca.jalvabex.customer.app.mine_v3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import com.ca.jalvabex.android.restaurant.search.RecommendDiversionWaterfallItemDecoration
import com.ca.jalvabex.android.vip.detail.view.MemberDetailActivity
import com.ca.jalvabex.android.restaurant.search.adapter.OnRecommendItemClickListener
import com.ca.jalvabex.android.restaurant.search.adapter.RecommendResultListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.RecommendSource
import com.ca.jalvabex.customer.app.mine_v3.presenter.MinePresenter
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineBenefitsCardViewModel
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineFunctionCardViewModel
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineInStorePayCardViewModel
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.skipToRestaurantActivity
import com.ca.jalvabex.customer.databinding.HomeMineFragmentLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.user.FunctionEntrance
import com.ca.jalvabex.model.user.UserAccountVipBean
import com.ca.jalvabex.model.user.UserMineActivityModel
import com.ca.jalvabex.model.user.UserMineFavouriteModel
import com.ca.jalvabex.model.user.UserMineFunctionGroupModel
import com.ca.jalvabex.model.user.UserMineFunctionModel
import com.ca.jalvabex.model.user.UserMineInStorePayModel
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean
import com.ca.jalvabex.model.user.WalletRechargeCardData

/**
 * The Account tab of the main screen: user info, VIP, wallet, in-store pay, functions, favourites
 * and partners cards, each filled by MinePresenter's query for it, then a recommendation list.
 */
class MineFragment : KTXSupportBaseFragment<HomeMineFragmentLayoutBinding, MinePresenter>(), MineIView {

    /**
     * Created on first use in initView, with USER_CENTER as its RecommendSource.
     */
    private val recommendAdapter by lazy { RecommendResultListAdapter(RecommendSource.USER_CENTER) }

    /** Whether the recommendation list has a further page, asked for when its end shows. */
    private var hasMoreRecommend = false

    /** A login shows the user's info; a logout shows the logged-out card. */
    private val loginObserver = object : LoginObserver {
        override fun onLoginIn(params: Map<String, String>?) {
            // Only asks the presenter to reload the user info; nothing is drawn here.
            supportPresenter.queryUserInfo()
        }

        override fun onLoginOut() {
            updateUserInfoView()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): HomeMineFragmentLayoutBinding {
        // Not attached here; the container only supplies layout params for the root.
        return HomeMineFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<MinePresenter> {
        return IPresenter.Factory { MinePresenter() }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mViewBinding.mineMember.setOnVipCardViewClickListener { MemberDetailActivity.start(context) }
        mViewBinding.rvRecommend.run {
            // A two-column staggered grid, so cards of different heights pack into the columns.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(RecommendDiversionWaterfallItemDecoration())
            adapter = recommendAdapter
            // A recommendation opens its restaurant, dish, post or deal, as the paid page's do.
            recommendAdapter.onItemClickListener(object : OnRecommendItemClickListener {
                override fun onTakeAwayMerchantCardClick(itemData: MiniRestaurantItemBean) {
                    // Restaurant cards open through skipToRestaurantActivity with the item's own
                    // fields. The other three kinds route a link through LinkSkipActivityManager:
                    // dishes use link, while posts and deals use homeListLink.
                    skipToRestaurantActivity(mContext, itemData.isSuperMarket(), itemData.restaurantId, null,
                        itemData.currentShippingType, itemData.rTraceId, null, itemData.appLink, itemData.groupConfigSn)
                }

                override fun onTakeAwayProductCardClick(itemData: RecommendTakeAwayProductDataBean) {
                    LinkSkipActivityManager.skipActivity(mContext, itemData.link)
                }

                override fun onLocalLifePostClick(itemData: LocalLifePostDataBean) {
                    LinkSkipActivityManager.skipActivity(mContext, itemData.homeListLink)
                }

                override fun onGroupCommodityClick(itemData: RecommendGroupCommodityDataBean) {
                    LinkSkipActivityManager.skipActivity(mContext, itemData.homeListLink)
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list's bottom is reached. The flag
                    // starts false, so no page is requested until loadMoreFinish(true). It is
                    // cleared before the request, so more scroll events at the bottom send no
                    // second request until loadMoreFinish reports again.
                    if (hasMoreRecommend && !recyclerView.canScrollVertically(1)) {
                        hasMoreRecommend = false
                        supportPresenter.loadMoreRecommendDiversionList()
                    }
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registered here and removed in onDestroy, as the other tabs do.
        LoginSubscription.getInstance().registerLoginObserver(loginObserver)
        // Loaded here rather than in onResume: the local function entries, then the function
        // groups, favourites, activities, order float and the first recommendation page.
        supportPresenter.loadLocalFunctionData(mContext)
        supportPresenter.queryMineFunctionGroupInfo()
        supportPresenter.queryMineFavouriteList()
        supportPresenter.queryMineActivityInfo()
        supportPresenter.queryOrderFloat()
        supportPresenter.queryRecommendDiversionList()
    }

    /** The user's info, the wallet's balance and the counts, asked for as the tab first shows and again back from the
     *  screens opened here, so their changes show; the notification prompt shows only when one is due. */
    override fun onResume() {
        super.onResume()
        supportPresenter.queryUserInfo()
        supportPresenter.queryMineZipInfo()
        supportPresenter.queryMineFunctionInfo()
        mViewBinding.mineNotificationBottomView.updateViewWithData(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginSubscription.getInstance().unregisterLoginObserver(loginObserver)
    }

    override fun loadLocalFunctionCardView(functionList: MutableList<FunctionEntrance>?) {
        // Both this method and loadFunctionInfo write functionCard, so whichever of the local list
        // and the server list arrives later is what shows.
        mViewBinding.functionCard.updateViewWithData(MineFunctionCardViewModel(functionList))
    }

    override fun updateUserInfoView() {
        // Both cards receive null, so what they show does not come from this call; loginObserver
        // calls this on logout.
        mViewBinding.userInfoCard.updateViewWithData(null)
        mViewBinding.vCeilingTopView.updateViewWithData(null)
    }

    override fun loadFunctionInfo(functionModel: UserMineFunctionModel?) {
        // A null model still reaches the card, as a view model built from a null list.
        mViewBinding.functionCard.updateViewWithData(MineFunctionCardViewModel(functionModel?.functionEntranceList))
    }

    override fun initMineFavouriteList(list: MutableList<UserMineFavouriteModel>?) {
        mViewBinding.favouriteCard.updateViewWithData(list)
    }

    override fun updateMineFunctionGroupView(data: UserMineFunctionGroupModel?) {
        // One group answer fills two cards: myFunction goes to the fixed functions card and
        // partner to the cooperation card.
        mViewBinding.fixedFunctionCard.updateViewWithData(data?.myFunction)
        mViewBinding.cooperationCard.updateViewWithData(data?.partner)
    }

    override fun loadInStorePayInfo(inStorePay: UserMineInStorePayModel?) {
        mViewBinding.mineInStorePay.updateViewWithData(MineInStorePayCardViewModel(inStorePay))
    }

    override fun loadWalletInfo(walletModel: WalletRechargeCardData?) {
        mViewBinding.mineWalletRecharge.updateViewWithData(walletModel)
    }

    override fun loadActivityInfo(activityModel: UserMineActivityModel?) {
        // One activity answer fills two cards: the entrance list goes to the benefits card and the
        // banner list to the double banner.
        mViewBinding.benefitCard.updateViewWithData(MineBenefitsCardViewModel(activityModel?.activityEntranceList))
        mViewBinding.mineDoubleBanner.updateViewWithData(activityModel?.bannerList)
    }

    override fun loadVipInfo(vipModel: UserAccountVipBean?) {
        mViewBinding.mineMember.updateViewWithData(vipModel)
    }

    override fun initRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?) {
        // The first page goes through submitList; later pages are appended in
        // showMoreRecommendDiversionList.
        recommendAdapter.submitList(recommendDiversionDataBean?.uiList)
    }

    override fun showMoreRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?) {
        // A null or empty page adds nothing; whether another page is asked for still depends on
        // loadMoreFinish.
        recommendDiversionDataBean?.uiList?.takeIf { it.isNotEmpty() }?.let { recommendAdapter.addAll(it) }
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // true arms the scroll listener in initView for one more request; false stops further
        // requests.
        hasMoreRecommend = hasNext
    }

    override fun initOrderFloatView(orderFloatBean: OrderFloatBean?) {
        // The presenter's bean is passed to the float card as is, null included.
        mViewBinding.mineFloatView.updateViewWithData(orderFloatBean)
    }

    /** No wallet payment is under way on this page. */
    override fun getPaymentClientSecret(): String? = null
}
