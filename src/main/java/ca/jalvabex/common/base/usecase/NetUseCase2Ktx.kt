/*
 * Wraps NetUseCase2, whose request type must extend BaseRequest; getObserver returns the
 * Observable of responses that the subclass's createObserver builds for each request, unchanged.
 */
package ca.jalvabex.common.base.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable

abstract class NetUseCase2Ktx<R : BaseRequest, D, E : ExtraData>(owner: LifecycleOwner) :
    NetUseCase2<R, D, E>(owner) {

    override fun getObserver(request: R): Observable<BaseResponse2<D, E>> {
        return createObserver(request)
    }

    abstract fun createObserver(request: R): Observable<BaseResponse2<D, E>>

}
