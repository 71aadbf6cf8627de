/*
 * Builds the interceptor pipeline and starts a request through it. Logging and parameter checks
 * come first, then the request's own interceptors, then RealCallInterceptor, which starts the
 * Activity. Each manager keeps one chain, and each request call appends to it.
 */
package ca.jalvabex.android.router.core;

import ca.jalvabex.android.router.Interceptor;
import ca.jalvabex.android.router.intercept.CheckParamsInterceptor;
import ca.jalvabex.android.router.intercept.LogInterceptor;
import ca.jalvabex.android.router.intercept.RealCallInterceptor;

public class RouterRequestManager {

    private Interceptor.Chain chain = new InterceptorChain();

    public RouterRequestManager() {
        init();
    }

    private void init() {
        chain.addInterceptor(new LogInterceptor());
        chain.addInterceptor(new CheckParamsInterceptor());
    }

    public void request(RouterRequest request) {
        chain.addInterceptors(request.getInterceptors());
        chain.addInterceptor(new RealCallInterceptor());
        startRequest(request, chain);
    }

    protected void startRequest(RouterRequest request, Interceptor.Chain routerChain) {
        routerChain.process(request);
    }
}
