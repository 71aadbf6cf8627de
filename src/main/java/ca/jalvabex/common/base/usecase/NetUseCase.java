/*
 * Use case that runs a request through FTRetrofitClientV3. A subclass supplies the Observable for
 * a request value via getObserver. create passes that Observable, the lifecycle owner and the
 * observer to doHttpRequest, with null for two further arguments, and RxUseCase stores the
 * returned Disposable.
 */
package ca.jalvabex.common.base.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 强烈建议使用{@link  LifecycleCaseCompat}
 */
@Deprecated
public abstract class NetUseCase<R, D, E extends ExtraData> extends RxUseCase<R, BaseResponse2<D, E>, BizResultObserver<D, E>> {

    public NetUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void execute(R r, BizResultObserver<D, E> observer) {
        super.execute(r, observer);
    }

    @Override
    protected Disposable create(R r, BizResultObserver<D, E> observer) {
        return FTRetrofitClientV3.INSTANCE.doHttpRequest(getLifecycleOwner(), getObserver(r), null, null, observer);
    }

    protected abstract Observable<BaseResponse2<D, E>> getObserver(R r);

}
