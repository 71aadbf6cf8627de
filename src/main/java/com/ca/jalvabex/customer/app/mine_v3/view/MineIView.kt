/*
 * View contract for the account page, where each method takes the result of loading one section of
 * the page and most of them accept null for missing data. Recommendations are split into a
 * first-page call, a call for each further page, and loadMoreFinish, whose flag reports whether
 * another page exists.
 */
package com.ca.jalvabex.customer.app.mine_v3.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.user.FunctionEntrance
import com.ca.jalvabex.model.user.UserAccountVipBean
import com.ca.jalvabex.model.user.UserMineActivityModel
import com.ca.jalvabex.model.user.UserMineFavouriteModel
import com.ca.jalvabex.model.user.UserMineFunctionGroupModel
import com.ca.jalvabex.model.user.UserMineFunctionModel
import com.ca.jalvabex.model.user.UserMineInStorePayModel
import com.ca.jalvabex.model.user.WalletRechargeCardData

interface MineIView : IView {
    fun loadLocalFunctionCardView(functionList: MutableList<FunctionEntrance>?)

    fun updateUserInfoView()

    fun loadFunctionInfo(functionModel: UserMineFunctionModel?)

    fun initMineFavouriteList(list: MutableList<UserMineFavouriteModel>?)

    fun updateMineFunctionGroupView(data: UserMineFunctionGroupModel?)

    fun loadInStorePayInfo(inStorePay: UserMineInStorePayModel?)

    fun loadWalletInfo(walletModel: WalletRechargeCardData?)

    fun loadActivityInfo(activityModel: UserMineActivityModel?)

    fun loadVipInfo(vipModel: UserAccountVipBean?)

    fun initRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?)

    fun showMoreRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?)

    fun loadMoreFinish(hasNext: Boolean)

    fun initOrderFloatView(orderFloatBean: OrderFloatBean?)

    /**
     * Unlike the other members, this one returns a value to the caller, and that value may be
     * null.
     */
    fun getPaymentClientSecret(): String?
}
