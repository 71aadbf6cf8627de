/*
 * Narrows NetUseCase so that the request type must extend BaseRequest; it adds no behavior of its
 * own.
 */
package ca.jalvabex.common.base.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.lib_net.base.ExtraData;

@Deprecated
public abstract class NetUseCase2<R extends BaseRequest, D, E extends ExtraData> extends NetUseCase<R, D, E> {

    public NetUseCase2(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
    
}
