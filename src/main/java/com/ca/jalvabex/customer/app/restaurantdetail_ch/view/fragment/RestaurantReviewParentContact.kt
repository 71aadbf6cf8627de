/*
 * Defines the contract for the parent review screen. The presenter requests the review tabs and
 * the dine-in choice notes, and the view shows each result.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableBean
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote

interface RestaurantReviewParentContact {
    interface Presenter : IPresenter<View> {
        /**
         * Pairs with showReviewTabView, which takes a nullable tab bean.
         */
        fun getReviewTab(id: String?)
        /**
         * 获取堂食选择备注
         */
        fun getDineInChoiceNotes(restaurantId: String)
    }

    interface View : IView {
        fun showReviewTabView(tabInfo: RestaurantReviewTableBean?)

        /**
         * 显示堂食选择备注
         */
        fun showDineInChoiceNoteView(noteData: DineInChoiceNote?)
    }
}
