/*
 * Adapts LoadingNetUseCase so that getObserver forwards straight to the abstract createObserver; a
 * subclass only builds the Observable of responses for each request.
 */
package ca.jalvabex.common.base.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable

abstract class LoadingNetUseCaseKtx<R, D, E : ExtraData>(owner: LifecycleOwner) :
    LoadingNetUseCase<R, D, E>(owner) {

    override fun getObserver(request: R): Observable<BaseResponse2<D, E>> {
        return createObserver(request)
    }

    abstract fun createObserver(request: R): Observable<BaseResponse2<D, E>>
}
