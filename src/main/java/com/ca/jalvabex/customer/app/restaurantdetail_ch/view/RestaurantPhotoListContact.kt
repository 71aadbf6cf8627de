/*
 * MVP contract for the restaurant photo list. The presenter fetches filter options, a first page
 * of photos and further pages for a restaurant and an optional file type. The view receives the
 * first page or appended pages with a has-more flag, a signal to stop paging, empty or error
 * states, and the filter options.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoFilterListBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoInfoBean

interface RestaurantPhotoListContact {

    interface View : IView {
        fun getPhotoListComplete(data : List<RestaurantPhotoInfoBean>?, hasMore : Boolean)

        fun loadMoreComplete(data : List<RestaurantPhotoInfoBean>?, hasMore : Boolean)

        fun isCanLoadMore(canLoadMore: Boolean)

        fun showEmptyView()

        fun showFilterView(data: RestaurantPhotoFilterListBean?)

        fun showErrorView()
    }

    interface Presenter : IPresenter<View> {
        fun getPhotoFilter(restaurantId : String)

        fun getPhotoList(restaurantId : String, fileType : Int?)

        fun loadMorePhotoList(restaurantId : String, fileType : Int?)
    }
}
