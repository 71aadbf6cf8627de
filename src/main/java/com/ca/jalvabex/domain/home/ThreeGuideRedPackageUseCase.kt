/*
 * Fetches the three-step guide red package info from the home repository and copies the first
 * non-null card's countdown timestamp and deadline onto the top-level data before passing the
 * response on.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.IHomePageApiRepository
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo

import io.reactivex.Observable

/**
 * 3部引导红包
 */
class ThreeGuideRedPackageUseCase(owner: LifecycleOwner?,
                                  private val repository: IHomePageApiRepository
) : NetUseCase<Unit, ThreeGuideRedPackageInfo, ExtraData>(owner) {
    override fun getObserver(request: Unit?): Observable<BaseResponse2<ThreeGuideRedPackageInfo, ExtraData>> {
        return repository.getThreeGuideRedPackage().map {
            val card = it.data?.cards?.filterNotNull()?.firstOrNull()
            // With no usable card the countdown becomes 0L and the deadline null; if data itself
            // is null, both assignments are skipped and the response is returned unchanged.
            it.data?.countDowntimeStamp = card?.countDowntimeStamp ?: 0L
            it.data?.deadLineTime = card?.deadLineTime
            it
        }
    }

}
