/*
 * Checks a request before any Activity is started. It fails the request when no target is given,
 * when there is no Activity, Fragment or Context, when the Activity is finishing, or when the
 * Fragment is detached. Each failure calls onFailed and returns without calling process, so later
 * interceptors never run and onComplete is not sent. Only the first two failures are reported to
 * Sentry.
 */
package ca.jalvabex.android.router.intercept;

import android.text.TextUtils;

import ca.jalvabex.android.router.Interceptor;
import ca.jalvabex.android.router.JustRouterInitializer;
import ca.jalvabex.android.router.core.RouterRequest;
import ca.jalvabex.android.router.utils.RouterException;
import ca.jalvabex.android.router.utils.SentryUtils;

public class CheckParamsInterceptor implements Interceptor {

    @Override
    public void intercept(RouterRequest request, Interceptor.Chain chain) {
        JustRouterInitializer.printLog("Beginning CheckParams: " + request.toString());
        // A target counts as present if any one of class, path, classes, paths or link URL is set.
        // A path that failed to resolve still passes here, because the path string itself is
        // non-empty.
        if (request.getActivityClass() == null && TextUtils.isEmpty(request.getPath())
                && (request.getClasses() == null || request.getClasses().size() == 0)
                && (request.getPaths() == null || request.getPaths().length == 0)
                && TextUtils.isEmpty(request.getLinkUrl())) {
            if (request.getRouterCallback() != null) {
                request.getRouterCallback().onFailed();
            }
            JustRouterInitializer.printLog("路由路径有误: Class, path ,uri is Null ");
            SentryUtils.sendSentryWithError(RouterException.ROUTER_MAP_NOT_FOUND.getReason(), "路由路径有误: Class, path ,uri is Null ");
            return;
        }

        // Any one of the three is enough to pass.
        if (request.getActivity() == null && request.getFragment() == null && request.getContext() == null) {
            if (request.getRouterCallback() != null) {
                request.getRouterCallback().onFailed();
            }
            JustRouterInitializer.printLog("上下文为Context ,Fragment is Null ");
            SentryUtils.sendSentryWithError(RouterException.INTENT_CONTEXT_NULL.getReason(), "上下文为Context ,Fragment is Null ");
            return;
        }

        if (request.getActivity() != null && request.getActivity().isFinishing()) {
            if (request.getRouterCallback() != null) {
                request.getRouterCallback().onFailed();
            }
            JustRouterInitializer.printLog("Activity is Finished ");
            return;
        }

        if (request.getFragment() != null && request.getFragment().isDetached()) {
            if (request.getRouterCallback() != null) {
                request.getRouterCallback().onFailed();
            }
            JustRouterInitializer.printLog("Fragment is Detached ");
            return;
        }

        JustRouterInitializer.printLog("CheckParams complete : " + request.toString());
        chain.process(request);
    }
}
