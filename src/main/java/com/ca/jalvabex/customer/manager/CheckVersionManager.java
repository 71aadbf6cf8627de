/*
 * Checks the installed app against the server's latest version and sends the user toward an
 * update. Both checkVersion overloads run a VersionCheckUseCase bound to the given LifecycleOwner
 * and act only when the update level is UPDATE_FORCE or UPDATE_SOFT: one shows AppUpdateNewDialog
 * over the top activity, the other hands the model to a NewVersionListener. The static routing
 * helpers take that model and open either its APK download URL or, when that is empty, a market
 * route whose callback can open a browser URL through openBrowser. The singleton keeps no state,
 * so calls need no particular order.
 */
package com.ca.jalvabex.customer.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.manager.ActivityStackManager;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.model.CheckVersionModel;
import com.ca.jalvabex.customer.app.mainv2.usecase.VersionCheckUseCase;
import com.ca.jalvabex.customer.widget.dialog.AppUpdateNewDialog;
import com.ca.jalvabex.datastore.BuildConfigDelegate;
import com.ca.jalvabex.domain.AppEvaluateBrandStoreUtils;

/**
 * 版本检查
 */
public class CheckVersionManager {
    /**
     * The JVM loads this nested holder only on the first getInstance call, so the single instance
     * is created lazily and exactly once without explicit locking.
     */
    private static class Holder {
        static CheckVersionManager Instance = new CheckVersionManager();
    }

    public static CheckVersionManager getInstance() {
        return Holder.Instance;
    }

    /**
     * 检测本地版本和服务器版本
     *
     * @param lifecycleOwner Activity/Fragment
     */
    public void checkVersion(LifecycleOwner lifecycleOwner) {
        // Passes null as the use-case input. The error hooks below are empty and the toast and
        // server-error hooks return false, so a failed check shows no dialog and the caller gets
        // no callback.
        new VersionCheckUseCase(lifecycleOwner).execute(null, new BizResultObserver<CheckVersionModel, ExtraData>() {
            @Override
            protected boolean isBizCommonToast(int code) {
                return false;
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<CheckVersionModel, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }

            @Override
            protected boolean isErrorToast(int bizCode) {
                return false;
            }

            @Override
            protected boolean isServerError(Throwable throwable) {
                return false;
            }

            @Override
            protected void success(BaseResponse2<CheckVersionModel, ExtraData> result) {
                // A null payload, or a level other than UPDATE_FORCE or UPDATE_SOFT, shows
                // nothing. The third argument is true only for UPDATE_FORCE, so a soft update
                // passes false.
                if (null != result.getData() && (result.getData().getUpdateLevel() == CheckVersionModel.UPDATE_FORCE || result.getData().getUpdateLevel() == CheckVersionModel.UPDATE_SOFT)) {
                    // The dialog is attached to whatever activity is on top of the app's stack
                    // when the response arrives, which need not be lifecycleOwner. If the stack is
                    // empty, nothing is shown.
                    Activity stackTopActivity = ActivityStackManager.getInstance().getStackTopActivity();
                    if (stackTopActivity != null)
                        AppUpdateNewDialog.show(stackTopActivity, result.getData(), result.getData().getUpdateLevel() == CheckVersionModel.UPDATE_FORCE);
                }
            }
        });
    }

    /**
     * 其他页面回调
     * @param lifecycleOwner Activity/Fragment
     * @param newVersionListener NewVersionListener
     */
    public void checkVersion(LifecycleOwner lifecycleOwner, NewVersionListener newVersionListener) {
        // Uses the same request and the same silent error handling as the overload above, but
        // sends the result to the caller's listener instead of a dialog.
        new VersionCheckUseCase(lifecycleOwner).execute(null, new BizResultObserver<CheckVersionModel, ExtraData>() {
            @Override
            protected boolean isBizCommonToast(int code) {
                return false;
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<CheckVersionModel, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }

            @Override
            protected boolean isErrorToast(int bizCode) {
                return false;
            }

            @Override
            protected boolean isServerError(Throwable throwable) {
                return false;
            }

            @Override
            protected void success(BaseResponse2<CheckVersionModel, ExtraData> result) {
                // With a null listener the request still runs, but its result is discarded. Only
                // forced or soft levels reach OnNewVersion.
                if (null != result.getData() && null != newVersionListener && (result.getData().getUpdateLevel() == CheckVersionModel.UPDATE_FORCE || result.getData().getUpdateLevel() == CheckVersionModel.UPDATE_SOFT)) {
                    newVersionListener.OnNewVersion(result.getData());
                }
            }
        });
    }

    /**
     * 检查服务
     */
    public interface NewVersionListener {
        /**
         * 有新版本更新
         * @param checkVersionModel 版本信息
         */
        void OnNewVersion(CheckVersionModel checkVersionModel);
    }


    /**
     * 跳转到Google play商店或者应用软件市场
     *
     * @param context context
     */
    public static void routeAppStoreDetailsNew(final Context context, CheckVersionModel newestBean) {
        // A null model does nothing. A non-empty APK download URL takes priority over the market
        // route.
        if (newestBean != null) {
            if (TextUtils.isEmpty(newestBean.getApkDownloadUrl())) {
                routeAppStoreDetails(context, newestBean);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(newestBean.getApkDownloadUrl()));
                // If no activity can handle the link, it is silently dropped and the market route
                // is not tried.
                if (intent.resolveActivity(context.getPackageManager()) != null) {// 核实系统中有此意图可解析
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * 跳转到Google play商店或者应用软件市场
     *
     * @param context context
     */
    private static void routeAppStoreDetails(final Context context, CheckVersionModel newestBean) {
        // Opens the market for this app's application ID. The lambda builds the browser URL: the
        // server's appMarketUrl comes first, then vendor-specific store pages chosen by the Utils
        // device checks in the order written, and finally a store link built from the application
        // ID.
        AppEvaluateBrandStoreUtils.INSTANCE.startMarket(context, BuildConfigDelegate.INSTANCE.getAPPLICATION_ID(), false, () -> {
            // 如果国内的市场不支持的话,则跳转到浏览器
            // 不同厂商市场, 跳转不同的链接
            String url;
            if (!TextUtils.isEmpty(newestBean.getAppMarketUrl())) {
                url = newestBean.getAppMarketUrl();
            } else if (Utils.isHuaweiPhone()) {
                // 华为手机
                url = "https://appstore.huawei.com/app/C101821915";
            } else if (Utils.isXiaomiPhone()) {
                // 小米手机
                url = "https://app.mi.com/details?id=" + BuildConfigDelegate.INSTANCE.getAPPLICATION_ID();
            } else if (Utils.isOppoPhone()) {
                // Oppo
                url = "https://app.cdo.oppomobile.com/home/detail?app_id=3590001";
            } else if (Utils.isVivoPhone()) {
                // Vivo
                url = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=1846789";
            } else {
                //其他手机 Google Play
                url = "https://play.google.com/store/apps/details?id=" + BuildConfigDelegate.INSTANCE.getAPPLICATION_ID();
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            //启动浏览器
            openBrowser(context, url);
        });

    }

    /**
     * 启动浏览器
     *
     * @param context context
     * @param url     url
     */
    public static void openBrowser(final Context context, final String url) {
        // Any exception from parsing the URL or starting the activity is logged at debug level and
        // swallowed, so callers get no failure signal. An intent that no activity can handle is
        // skipped without logging.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {// 核实系统中有此意图可解析
                context.startActivity(intent);
            }
        } catch (Exception e) {
            FtLogger.d("CheckVersionManager", "打开浏览器失败 " + e.getMessage());
        }
    }
}
