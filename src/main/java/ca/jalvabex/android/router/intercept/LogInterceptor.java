/*
 * Logs the request at the front of the pipeline and passes it on. A null request stops the chain
 * without any callback.
 */
package ca.jalvabex.android.router.intercept;

import ca.jalvabex.android.router.Interceptor;
import ca.jalvabex.android.router.JustRouterInitializer;
import ca.jalvabex.android.router.core.RouterRequest;

public class LogInterceptor implements Interceptor {

    @Override
    public void intercept(RouterRequest request, Chain chain) {
        if (null == request) return;
        JustRouterInitializer.printLog(request.toString());
        chain.process(request);
    }
}
