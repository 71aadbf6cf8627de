/*
 * Loads two pieces of restaurant detail data, the review tab control data and the dine-in choice
 * notes, through use cases and hands each result to the attached view. Both requests run through
 * ktxExecute2 with login support and error toasts switched off, and only onSuccess is set, so
 * failures stay silent and never reach the view.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantReviewTabRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantReviewTabUseCase
import com.ca.jalvabex.datasource.restaurant.detail.repository.RestaurantDetailApiRepository
import com.ca.jalvabex.domain.restaurant.detail.QueryRestaurantDineInChoiceUseCase
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote

class RestaurantReviewParentPresenter : BasePresenter<RestaurantReviewParentContact.View>(),
    RestaurantReviewParentContact.Presenter {

    /**
     * Created on first use and passed only to the dine-in use case.
     */
    private val repository by lazy {
        RestaurantDetailApiRepository()
    }

    private val reviewTabUseCase by lazy {
        // Built lazily, so the lifecycle owner is looked up when getReviewTab first runs, not at
        // construction.
        ChRestaurantReviewTabUseCase(getLifecycleOwnerCompat())
    }

    private val dineInChoiceNoteUseCase by lazy {
        QueryRestaurantDineInChoiceUseCase(
            getLifecycleOwnerCompat(), repository
        )
    }

    override fun getReviewTab(id: String?) {
        reviewTabUseCase.ktxExecute2 {
            request = ChRestaurantReviewTabRequest(id)
            // A null response or null data reaches the view as a null bean.
            onSuccess = {
                //获取评论Tab控制字段
                view?.showReviewTabView(it?.data as RestaurantReviewTableBean?)
            }
            supportLogin = false
            apiErrorAutoToast = false


            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

    override fun getDineInChoiceNotes(restaurantId: String) {
        dineInChoiceNoteUseCase.ktxExecute2 {
            // Unlike getReviewTab, the raw restaurant id string is the request itself.
            request = restaurantId
            onSuccess = {
                view?.showDineInChoiceNoteView(it?.data as DineInChoiceNote?)
            }
            supportLogin = false
            apiErrorAutoToast = false


            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

}
