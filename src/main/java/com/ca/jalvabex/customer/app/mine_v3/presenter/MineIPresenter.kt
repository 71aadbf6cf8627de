/*
 * Presenter contract for the account page, typed on MineIView. It declares one query per page
 * section, a paging call for recommendations, and a step that turns the list items currently
 * visible into tracker events.
 */
package com.ca.jalvabex.customer.app.mine_v3.presenter

import android.content.Context
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.mine_v3.view.MineIView
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

interface MineIPresenter : IPresenter<MineIView> {
    fun loadLocalFunctionData(context: Context)

    fun queryUserInfo()

    fun queryMineFunctionInfo()

    fun queryMineFavouriteList()

    fun queryMineFunctionGroupInfo()

    fun queryMineInStoreInfo()

    fun queryMineWalletInfo()

    fun queryMineActivityInfo()

    fun queryMineVipInfo()

    fun queryRecommendDiversionList()

    fun loadMoreRecommendDiversionList()

    fun queryMineZipInfo()

    fun queryOrderFloat()

    /**
     * Takes the items currently visible in the list.
     */
    fun convertAndReportTrackerEvent(visibleList: List<MultiTypeItemData<*>>)
}
