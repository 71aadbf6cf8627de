/*
 * Passes the request string unchanged to the order repository's IM lookup and returns that
 * observable as is. Code, message and data are not remapped.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.detail.MutableCallInfoModel
import io.reactivex.Observable

/**
 * <p> 获取orderId对应的IM信息
 *
 */
class IMInfoUseCase(owner: LifecycleOwner, private val repository: IOrderApiRepository) :
    LoadingNetUseCaseKtx<String, MutableCallInfoModel, ExtraData>(owner) {

    /**
     * This overrides createObserver from LoadingNetUseCaseKtx, not getObserver as the
     * LoadingNetUseCase subclasses in this package do.
     */
    override fun createObserver(request: String): Observable<BaseResponse2<MutableCallInfoModel, ExtraData>> {
        return repository.getIMInfo(request)
    }
}
