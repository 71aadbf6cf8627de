/*
 * Wraps NetUseCase with an unbounded request type; getObserver delegates to the abstract
 * createObserver, which builds the Observable of responses.
 */
package ca.jalvabex.common.base.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable

abstract class NetUseCaseKtx<R, D, E : ExtraData>(owner: LifecycleOwner) :
    NetUseCase<R, D, E>(owner) {

    override fun getObserver(request: R): Observable<BaseResponse2<D, E>> {
        return createObserver(request)
    }

    abstract fun createObserver(request: R): Observable<BaseResponse2<D, E>>

}
