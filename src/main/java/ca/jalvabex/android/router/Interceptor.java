/*
 * Declares the interceptor contract: each interceptor gets a RouterRequest and a Chain, through
 * which more interceptors can be added and the request processed.
 */
package ca.jalvabex.android.router;

import ca.jalvabex.android.router.core.RouterRequest;

import java.util.List;

/**
 * 拦截器接口
 *
 */
public interface Interceptor {

    void intercept(RouterRequest request, Chain chain);

    interface Chain {

        void addInterceptor(Interceptor interceptor);

        void addInterceptors(List<Interceptor> interceptors);

        void process(RouterRequest request);
    }
}
