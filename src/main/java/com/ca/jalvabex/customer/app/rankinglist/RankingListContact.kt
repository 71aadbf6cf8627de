/*
 * Contract for the ranking-list screen: the presenter requests ranking info for a link, with
 * gridId defaulting to null. The view sets up its pager, indicator and header from that data along
 * with a selected position, or shows its empty and loading states.
 */
package com.ca.jalvabex.customer.app.rankinglist

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.rankinglist.model.CategoryListBean
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListInfoBean

interface RankingListContact {
    interface View: IView{
        fun initViewPager(categoryList: List<CategoryListBean?>?, selectedPosition: Int)
        fun initMagicIndicatorView(rankingListBean: RankingListInfoBean?, selectedPosition: Int)
        fun initTopInfoView(rankingListBean: RankingListInfoBean?)
        fun showEmptyView()
        fun showLoadingDialog()
        fun dismissLoadingDialog()
    }

    interface Presenter<V: View>: IPresenter<V> {
        fun requestRankingListInfo(link: String?,gridId: String? = null)
    }
}
