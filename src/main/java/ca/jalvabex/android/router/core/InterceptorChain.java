/*
 * Runs a request through an ordered list of interceptors one step per process call. Each
 * interceptor receives this chain and calls process again to hand the request on, and once the
 * list is used up the request's callback gets onComplete. The position is kept in a single index
 * field that each step only ever increases.
 */
package ca.jalvabex.android.router.core;

import ca.jalvabex.android.router.Interceptor;
import ca.jalvabex.android.router.JustRouterInitializer;
import ca.jalvabex.android.router.utils.RouterException;
import ca.jalvabex.android.router.utils.SentryUtils;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain implements Interceptor.Chain {

    private final List<Interceptor> interceptorList = new ArrayList<>();

    /**
     * The value -1 means no interceptor has run yet, and the first call pre-increments it to 0.
     * With three interceptors, calls one to three run entries 0, 1 and 2, and the fourth call sees
     * 2 >= 2 and completes.
     */
    private int index = -1;

    @Override
    public void process(RouterRequest request) {
        if (null == request) {
            JustRouterInitializer.printLog("RouterRequest  is null ");
            SentryUtils.sendSentry(RouterException.ROUTER_REQUEST_NULL.getReason());
            return;
        }

        if (interceptorList.isEmpty()) {
            JustRouterInitializer.printLog("Interceptor List is empty");
            SentryUtils.sendSentry(RouterException.INTERCEPTOR_LIST_EMPTY.getReason());
            return;
        }

        // This branch is reached when the last interceptor itself calls process. Completion is
        // reported only if a callback was set.
        if (index >= interceptorList.size() - 1) {
            if (request.getRouterCallback() != null) {
                request.getRouterCallback().onComplete();
            }
        } else {
            Interceptor next = interceptorList.get(++index);
            if (null != next) {
                next.intercept(request, InterceptorChain.this);
            } else {
                JustRouterInitializer.printLog("Interceptor is null at index");
                SentryUtils.sendSentry(RouterException.INTERCEPTOR_LIST_EMPTY.getReason());
                if (request.getRouterCallback() != null) {
                    request.getRouterCallback().onFailed();
                }
            }
        }
    }

    @Override
    public void addInterceptors(List<Interceptor> interceptors) {
        // Null or empty input is ignored. Entries are appended after any that are already present,
        // and they keep their order.
        if (null == interceptors || interceptors.isEmpty()) return;

        interceptorList.addAll(interceptors);
    }

    @Override
    public void addInterceptor(Interceptor interceptor) {
        if (null == interceptor) return;

        interceptorList.add(interceptor);
    }
}
