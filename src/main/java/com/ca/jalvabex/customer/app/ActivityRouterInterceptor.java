/*
 * Routes in-app links that start with "ft_link". For such a request it rewrites the request path
 * from the link's authority and path, and turns a JSON object in the "query" parameter into typed
 * extras in the request's bundle. It then either continues the interceptor chain or, when the link
 * asks for login and the user is logged out, starts login first. Any other request goes straight
 * to the next interceptor. One shared instance is exposed through INSTANCE, and LoginCallBack
 * keeps the request and chain alive until login reports back.
 */
package com.ca.jalvabex.customer.app;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.router.Interceptor;
import ca.jalvabex.android.router.core.RouterRequest;
import ca.jalvabex.common.utils.UserInfoHolder;

import java.util.Map;

/**
 * description  路由拦截器
 */
public class ActivityRouterInterceptor implements Interceptor {

    /**
     * Shared instance that the router registers. The private constructor leaves this field as the
     * only way to get one.
     */
    public static ActivityRouterInterceptor INSTANCE = new ActivityRouterInterceptor();

    private ActivityRouterInterceptor() {

    }

    private static final String SCHEMA = "ft_link";                      //应用程序uri schema
    private static final String LINK_NEED_LOGIN = "needLogin";           //是否需要登陆
    private static final String LINK_QUERY = "query";


    @Override
    public void intercept(RouterRequest routerRequest, Interceptor.Chain chain) {
        String linkUrl = routerRequest.getLinkUrl();
        /** 处理 uri schema 协议的跳转  **/
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith(SCHEMA)) {
            //解析路由地址
            Uri uri = Uri.parse(linkUrl);
            //额外参数处理
            String path = uri.getAuthority() + uri.getPath();
            // The path is written before extras are parsed and before login starts, so a request
            // resumed after login already carries it.
            routerRequest.setPath(path);
            // Uri decodes the parameter value, so the JSON may arrive percent-encoded in the link.
            String queryString = uri.getQueryParameter(LINK_QUERY);
            if (!TextUtils.isEmpty(queryString)) {
                Bundle bundle = routerRequest.getDataBundle();
                // Parsed into an untyped Map, so which boxed class each number arrives as is
                // decided by JsonParseUtils. Only the classes tested below keep their type in the
                // bundle.
                Map<String, Object> map = JsonParseUtils.parseObjectJson(queryString, Map.class);
                // Entries are collected separately and merged in one step. A key that the request
                // bundle already holds is replaced by the same key from the query.
                Bundle tempBundle = new Bundle();
                if (map != null) {
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        if (entry.getValue() instanceof Integer) {
                            tempBundle.putInt(entry.getKey(), (Integer) entry.getValue());
                        } else if (entry.getValue() instanceof Boolean) {
                            tempBundle.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                        } else if (entry.getValue() instanceof String) {
                            tempBundle.putString(entry.getKey(), (String) entry.getValue());
                        } else if (entry.getValue() instanceof Long) {
                            tempBundle.putLong(entry.getKey(), (Long) entry.getValue());
                        } else if (entry.getValue() instanceof Double) {
                            tempBundle.putDouble(entry.getKey(), (Double) entry.getValue());
                        } else if (entry.getValue() instanceof Float) {
                            tempBundle.putFloat(entry.getKey(), (Float) entry.getValue());
                        } else {
                            // Any other type (nested object, array, other numeric class) is
                            // stored as its string form; a null value stays null.
                            tempBundle.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                        }
                    }
                    bundle.putAll(tempBundle);
                }
            }
            //是否需要登陆跳转 1表示需要登陆的页面（尚未登陆则打开启登陆界面）
            if (isNeedLogin(uri)) {
                // The chain is not continued here. The request resumes only from
                // LoginCallBack.loginSuccess.
                FTLoginUnifyManager.getInstance().startLogin(routerRequest.getActivity(), new LoginCallBack(routerRequest, chain));
            } else {
                //普通跳转
                // Runs even when the JSON did not parse, so the route continues without the
                // extras.
                chain.process(routerRequest);
            }
        } else {
            //交由下一个拦截器处理
            chain.process(routerRequest);
        }
    }

    /**
     * 是否需要登录
     */
    private boolean isNeedLogin(Uri uri) {
        // Login is required only when needLogin is exactly "1" and the user is not logged in. A
        // missing value, "true" or "0" all take the plain route.
        return TextUtils.equals("1", uri.getQueryParameter(LINK_NEED_LOGIN)) && !UserInfoHolder.getmInstance().isLogin();
    }


    /**
     * Holds the pending request and chain until the login result arrives.
     */
    static class LoginCallBack implements FTLoginResultObserver {
        private final Interceptor.Chain chain;
        private final RouterRequest routerRequest;

        public LoginCallBack(RouterRequest routerRequest, Interceptor.Chain chain) {
            this.chain = chain;
            this.routerRequest = routerRequest;
        }

        @Override
        public void loginSuccess() {
            // After login the request continues with the path and query extras already set in
            // the bundle before login started.
            chain.process(routerRequest);
        }

        /**
         * On cancel the chain is never processed, so the navigation is dropped.
         */
        @Override
        public void loginCancel() {

        }
    }
}
