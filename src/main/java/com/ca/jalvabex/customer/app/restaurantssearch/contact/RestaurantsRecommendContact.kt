/*
 * A contract for the page shown before a search. The presenter loads the hot ranking, recommended
 * keywords and the stored history, and it can delete that history. The view gets each result
 * through its own callback and is told when a deletion has succeeded.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.contact

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean

/**
 * 推荐关键词搜索页，可以编辑历史搜索关键词
 */
interface RestaurantsRecommendContact {

    interface View : IView {
        fun updateRecommendKeyword(keywordList: List<RestaurantKeywordBean>?)
        fun updateHistoryKeyword(keywordList: List<RestaurantKeywordBean>?)
        fun initRankingListView(rankingList: List<RankingListBean>?)
        fun deleteHistorySuccess()
        fun getActivity(): FragmentActivity?
    }

    interface Presenter<V : RestaurantsRecommendContact.View?> : IPresenter<V> {
        fun requestRankingList()
        /**
         * Both arguments default to null, so Kotlin callers may leave them out. Java callers must
         * pass both, because interface defaults generate no overloads.
         */
        fun requestRecommendKeyword(
            scene: String? = null,
            code: String? = null
        )

        fun queryHistoryDao()
        fun deleteHistoryDao()
    }
}
