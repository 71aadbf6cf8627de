/*
 * Sends the user's reviews authorisation choice to the home page repository as a network use case
 * bound to an optional lifecycle owner. The untyped response body leaves only success or failure.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository

import io.reactivex.Observable

class AuthReviewsUseCase(
    owner: LifecycleOwner?,
    private val repository: HomePageApiRepository
) : NetUseCase<AuthReviewsRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: AuthReviewsRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        // With a null request, both fields reach the repository as null.
        return repository.authReviews( request?.authorizeStatus,
            request?.channel)
    }

}
