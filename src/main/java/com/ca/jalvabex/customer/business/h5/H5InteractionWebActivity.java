/*
 * Runs an H5 page inside a DWebView borrowed from WebViewPool and lets the page's JavaScript call
 * native actions through a JsApi built on the jsInteractListener callbacks. initData reads the
 * launch extras, attaches the web view, applies transparency or status-bar styling and the
 * optional title bar, and then calls initDWebView to install the alert dialog and bridge objects
 * and to load the URL. Bridge calls such as share, change city or bind account keep their
 * CompletionHandler in jsHandler. sendWxResult later answers that handler once and clears it;
 * onStart also answers it after a WeChat share chosen in the festival dialog. onDestroy detaches
 * the second bridge interface and returns the web view to the pool.
 */
package com.ca.jalvabex.customer.business.h5;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.address.city.view.SelectCityActivity;
import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.push.PushManager;
import ca.jalvabex.common.shareinfo.ShareInfoBean;
import ca.jalvabex.common.utils.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.coupon.list.view.MineCouponsActivity;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.WxAppIdInitiate;
import com.ca.jalvabex.customer.app.p_address.common.logic.ChangeAddressActivityLauncher;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory;
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoManager;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel;
import ca.jalvabex.common.base.view.BaseActivity;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.business.bridge.interfaces.WebJavascriptInterfaceImpl;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.customer.widget.WebViewPool;
import com.ca.jalvabex.datastore.BuildConfigDelegate;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.jalvabex.ca.map_launcher.LaunchErrorEnum;
import com.jalvabex.ca.map_launcher.MapLauncherApi;
import com.jalvabex.ca.permission.FTPermissionManager;
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener;
import com.jalvabex.ca.permission.model.CallPhoneData;
import com.jalvabex.ca.permission.model.PermissionData;
import com.jalvabex.ca.share.FTShareDialog;
import com.jalvabex.ca.share.OnShareItemClickListener;
import com.jalvabex.ca.share.model.ShareItemBean;
import com.jalvabex.ca.share.model.ShareModel;
import com.jalvabex.utils.DateUtils;
import com.jalvabex.utils.phone.CallPhoneUtil;
import com.library.kit.statusbarandbang.bang.NotchTools;
import com.library.kit.statusbarandbang.stusBar.StatusBarUtils;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * h5活动交互
 */
public class H5InteractionWebActivity extends BaseActivity {

    /**
     * Loading animation over the page; it stays until the page calls onLoadFinishEvent, which
     * hides it.
     */
    private LottieAnimationView lottie;
    /**
     * Title bar; it is only set up when a title extra is present, and its right icon is reused as
     * the share button.
     */
    private CusToolBar cusToolBar;
    /**
     * Borrowed from WebViewPool in initData and handed back in onDestroy together with
     * rootWebview.
     */
    private DWebView dWebView;
    private FrameLayout rootWebview;
    /**
     * Launch type extra; it is only compared with "AllNewUser" when the page is transparent.
     */
    private String source;
    /**
     * When true, initData also reads notifyJson and converts the window to translucent.
     */
    private boolean isLucency;//是否透明
    /**
     * 是否包含状态栏
     */
    private boolean isFullScreen;
    /**
     * URL as passed by the caller; initDWebView may append common parameters before loading it.
     */
    private String webviewUrl;//url
    private String sn;
    /**
     * Defaults to true when the extra is absent, so the loading animation shows unless the caller
     * turns it off.
     */
    private boolean isShowLoading;
    /**
     * Set when a WeChat channel is chosen in the festival share dialog; onStart uses it to report
     * success when the user comes back to this screen.
     */
    private boolean isClickWx = false;
    /**
     * The pending JavaScript callback. Each bridge call that stores a handler replaces the
     * previous one, so only the latest caller is answered, and sendWxResult clears it after
     * completing.
     */
    private CompletionHandler<String> jsHandler;
    /**
     * Kept so onDestroy can remove this interface from the web view by its interfaceName.
     */
    private WebJavascriptInterfaceImpl mWebJavascriptInterface;
    /**
     * Alias for this activity, used inside anonymous classes where this would refer to the inner
     * object.
     */
    private final Context context = this;

    /**
     * No dependencies to inject for this screen.
     */
    @Override
    protected void inject() {
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide cus_title, lottie_h5, webview_root_fl, rl_left_layout_title and
        // rl_webview, which are looked up by id here and in initData.
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        cusToolBar = findViewById(R.id.cus_title);
        lottie = findViewById(R.id.lottie_h5);
        rootWebview = findViewById(R.id.webview_root_fl);
        // The back area in the layout closes the whole screen at once, unlike system back and the
        // toolbar listener set in showShareIconView, which first step back through web history.
        findViewById(R.id.rl_left_layout_title).setOnClickListener(this::onNotFastClickCallBack);
    }

    @Override
    protected void initData() {
        // All settings come from intent extras; string extras are null when absent and the boolean
        // ones fall back to the defaults given here.
        String title = getIntent().getStringExtra("KEY_H5_WEBVIEW_TITLE");
        source = getIntent().getStringExtra("KEY_H5_WEBVIEW_TYPE");
        isLucency = getIntent().getBooleanExtra("KEY_H5_WEBVIEW_LUCENCY", false);
        isFullScreen = getIntent().getBooleanExtra("KET_H5_WEBVIEW_FULL_SCREEN", false);
        webviewUrl = getIntent().getStringExtra("KEY_H5_WEBVIEW_URL");
        isShowLoading = getIntent().getBooleanExtra("KEY_H5_WEBVIEW_LOADING", true);
        sn = getIntent().getStringExtra("KEY_H5_WEBVIEW_DATA");


        // The pooled web view is added to rootWebview here, and onDestroy later removes it from
        // the same parent.
        dWebView = WebViewPool.getInstance().getDWebView(this);
        rootWebview.addView(dWebView);
        // Any running animation is stopped before the loader's visibility is set from the loading
        // extra.
        lottie.cancelAnimation();
        lottie.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
        FtLogger.d("link", "webviewUrl：" + webviewUrl);
        if (isLucency) {
            // notifyJson is only read in transparent mode, so onNotify has data to return only for
            // transparent pages.
            notifyJson = getIntent().getStringExtra("KEY_REDENVELOP_DATA_JSON");
            RelativeLayout rlWebview = findViewById(R.id.rl_webview);
            // The container, the web view and (in translucentActivity) the window background are
            // all made transparent, so the screen underneath shows through the parts the page
            // leaves empty.
            rlWebview.setBackgroundColor(getResources().getColor(R.color.color_00000000));
            dWebView.setBackgroundColor(getResources().getColor(R.color.color_00000000));
            translucentActivity(this);
            NotchTools.getFullScreenTools().setStatusBar(this, null, false);
            // For "AllNewUser" the loader is hidden and the window ignores touches, so taps go to
            // the screen behind it until onLoadFinishEvent clears FLAG_NOT_TOUCHABLE.
            if (TextUtils.equals(source, "AllNewUser")) {
                lottie.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            // Opaque pages get a solid dark status bar instead.
            StatusBarUtils.setStatusBarColor(this, R.color.color_333333, false);
        }
        // Full-screen mode applies the same status-bar call whether or not the page is
        // transparent.
        if (isFullScreen) {
            NotchTools.getFullScreenTools().setStatusBar(this, null, false);
        }

        // With a non-empty title the toolbar is shown, and the toolbar-aware status bar call below
        // runs after the earlier ones.
        if (!TextUtils.isEmpty(title)) {
            cusToolBar.setVisibility(View.VISIBLE);
            cusToolBar.setCenterTitle(title);
            cusToolBar.setLeftImage(R.mipmap.ic_arrow_left_back);
            cusToolBar.setRightLayoutClickable(true);
            NotchTools.getFullScreenTools().setStatusBar(this, cusToolBar, true);
        }

        // Runs last because it reads webviewUrl and starts loading the page.
        initDWebView();
    }


    /**
     * 透明activity
     *
     * @param activity
     */
    private void translucentActivity(Activity activity) {
        // Uses reflection on members Activity does not expose publicly. It reads the activity's
        // options through getActivityOptions, finds the nested class whose simple name contains
        // "TranslucentConversionListener", and invokes convertToTranslucent with a null listener.
        // Any failure is caught as Throwable and only printed, which leaves just the transparent
        // background drawable in effect.
        try {
            Window window = activity.getWindow();
            // Set before the reflective steps, so the window background is transparent even if
            // they fail.
            window.setBackgroundDrawable(new ColorDrawable(0));
            Method declaredMethod = Activity.class.getDeclaredMethod("getActivityOptions");
            declaredMethod.setAccessible(true);
            Object activityOptions = declaredMethod.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> clazz = null;
            // If several nested classes match, the last one wins; if none match, clazz stays null
            // and any exception from the lookup below ends in the catch.
            for (Class<?> cls : classes) {
                if (cls.getSimpleName().contains("TranslucentConversionListener")) {
                    clazz = cls;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{clazz, ActivityOptions.class});
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, activityOptions);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 配置WebView
     */
    private void initDWebView() {
        // JsApi forwards the page's JavaScript calls to jsInteractListener. Methods exposed to
        // JavaScript run off the UI thread, which is why most callbacks wrap their view work in
        // runOnUiThread.
        JsApi jsApi = new JsApi(jsInteractListener);

        dWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new PromptDialog.Builder()
                        .setContent(message)
                        .setRightButton(context.getResources().getString(R.string.dialogBtn_sure), (dialogView, dialog) -> {
                            result.confirm();
                            dialog.dismiss();
                        }).build(context).showDialog();
                return true;
            }
        });

        // Registered with no namespace, so the page calls the JsApi methods by name alone.
        dWebView.addJavascriptObject(jsApi, null);

        // A second bridge object is attached here; its interface name is what onDestroy removes.
        mWebJavascriptInterface = WebJavascriptInterfaceImpl.attachToWebView(dWebView);

        if (!TextUtils.isEmpty(webviewUrl)) {
            // The URL is reported to metrics only when one was given.
            SentryMetrics.catchEvent("H5InteractionWebActivity", "web_url", webviewUrl);
        }
        String apiUrl = webviewUrl;

        // Only a URL exactly equal to the configured invite URL gets the common parameters
        // appended; any other URL is loaded as given.
        if (!TextUtils.isEmpty(webviewUrl)) {
            if (webviewUrl.equals(FTApplication.getConfig().getInviteUrl())) {
                apiUrl = appCommonParams(webviewUrl);
            } else {
                apiUrl = webviewUrl;
            }
        }
        // The final URL goes through the web URL config's format step before loading; apiUrl is
        // null when no URL extra was passed.
        String url = WxAppIdInitiate.getWebUrlConfig().format(apiUrl);
        dWebView.loadUrl(url);
    }

    protected String appCommonParams(String url) {
        // An empty URL asks the activity to finish. The only caller shown passes a non-empty URL,
        // so this branch does not run from initDWebView.
        if (TextUtils.isEmpty(url)) {
            finishActivity();
        }
        if (Utils.isNetUrl(url)) {
            StringBuilder params = new StringBuilder();
            params.append("version=").append(BuildConfigDelegate.INSTANCE.getVERSION_NAME());
            params.append("&wechat_id=").append(FTApplication.getConfig().getWechatId());
            params.append("&language=").append(InternationalLanguageManager.Companion.getInstance().getCachedLanguageType(FTApplication.getApp()));
            params.append("&country=").append(FTApplication.getConfig().getCountryCode());
            // The question mark is escaped because split takes a regex; more than one piece means
            // a query already exists, so "&" joins the new parameters instead of "?".
            String[] urls = url.split("\\?");
            if (urls == null) {
                return url;
            } else {
                if (urls.length > 1) {
                    return url + "&" + params;
                } else {
                    return url + "?" + params;
                }
            }

        }
        return url;
    }

    /**
     * Shows the share icon and replaces the toolbar's click handling. Left steps back through web
     * history before finishing, right opens the share dialog and logs the icon-click event, and
     * the icon-view event is logged once here when the icon appears.
     */
    private void showShareIconView(ShareBean shareInforBean) {
        cusToolBar.setRightImage(R.mipmap.ic_share_icon_black);
        cusToolBar.setRightImageVisible(true);
        cusToolBar.setTitleClickListener(new CusToolBar.ClickListener() {
            @Override
            public void onLeftClickCallback() {
                if (dWebView.canGoBack()) {
                    dWebView.goBack();
                } else {
                    finishActivity();
                }
            }

            @Override
            public void onRightClickCallback() {
                showYuntiShareBtnClick(shareInforBean);
                if (shareInforBean.getGio() != null) {
                    sendShareEvent(shareInforBean.getGio().getIconClick());
                }
            }
        });
        if (shareInforBean.getGio() != null) {
            sendShareEvent(shareInforBean.getGio().getShareIconView());
        }
    }

    /**
     * Events without data or without an event key are dropped silently; the rest go to
     * ShareEventTracker with their key and data.
     */
    private void sendShareEvent(ShareBean.GioBean.EventDataBean data) {
        if (data == null) {
            return;
        }
        String eventKey = data.getEventKey();
        if (TextUtils.isEmpty(eventKey)) {
            return;
        }
        ShareEventTracker.getInstance().sendShareEvent(eventKey, data.getData());


    }

    /**
     * Opens the share sheet for the toolbar icon. If ShareBean cannot be converted to a
     * ShareModel, nothing is shown. This dialog does not touch jsHandler, so the page gets no
     * share result from it.
     */
    private void showYuntiShareBtnClick(ShareBean shareInforBean) {
        ShareModel shareInfoBean = ShareInfoBeanFactory.INSTANCE.convert(shareInforBean);
        if (shareInfoBean == null) {
            return;
        }

        FTShareDialog ftShareDialog = new FTShareDialog();

        ftShareDialog.setOnShareItemClickListener(new OnShareItemClickListener() {
            @Override
            public void onShareStart(ShareItemBean shareItemBean) {
                if (shareInforBean.getGio() != null && shareInforBean.getGio().getChannelClick() != null) {
                    ShareBean.GioBean.EventDataBean channelClick = shareInforBean.getGio().getChannelClick();
                    // The chosen channel is added as sharePath to the same EventDataBean held by
                    // shareInforBean before the channel-click event is sent.
                    channelClick.addData("sharePath", ShareInfoManager.Companion.convertShareChannel(shareItemBean));
                    sendShareEvent(channelClick);
                }
            }

            @Override
            public void onShareSuccess(ShareItemBean shareItemBean) {
                // Only the copy channel gives feedback here, as a toast; the other outcomes are
                // not handled in this dialog.
                if ("copy".equalsIgnoreCase(shareItemBean.getPlatform())) {
                    FTToast.INSTANCE.showToast(context, context.getResources().getString(R.string.ui_share_copied_link));
                }
            }

            @Override
            public void onShareIntercept(ShareItemBean shareItemBean) {

            }

            @Override
            public void onShareFail(ShareItemBean shareItemBean, int code, String message) {

            }

            @Override
            public void onShareComplete(ShareItemBean shareItemBean) {

            }

        });
        // context is this activity, so its fragment manager hosts the dialog.
        ftShareDialog.showShareDialog(((FragmentActivity) context).getSupportFragmentManager(), shareInfoBean, null, 0);
    }

    /**
     * Only the title-bar back area reacts; clicks on other views are ignored.
     */
    public void onNotFastClickCallBack(View view) {
        if (view.getId() == R.id.rl_left_layout_title) {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // System back steps back through the page's history first and closes the screen only when
        // there is nothing to go back to.
        if (dWebView.canGoBack()) {
            dWebView.goBack();
        } else {
            finishActivity();
        }
    }

    /**
     * All paths in this class close the screen through this method.
     */
    private void finishActivity() {
        finish();
    }

    /**
     * Filled in initData in transparent mode only, and returned to the page by onNotify.
     */
    private String notifyJson;
    /*********
     * js调取native接口
     ***************/
    JsInreractClass jsInteractListener = new JsInreractClass() {
        /**
         * 登录
         * @param handler
         */
        @JavascriptInterface
        @Override
        public void onLoginEvent(final CompletionHandler<String> handler) {
            // A logged-in user is answered at once with JsApi.getLoginInfor. Otherwise the handler
            // is kept in jsHandler and the login flow starts on the UI thread.
            if (CacheManager.isLogin(FTApplication.getApp())) {
                handler.complete(JsApi.getLoginInfor());
            } else {
                jsHandler = handler;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FTLoginUnifyManager.getInstance().startLogin(context);
                    }
                });
            }
        }

        /**
         * 关闭webview
         */
        @Override
        public void onDestroyEvent() {
            // Lets the page close this screen; finish is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishActivity();
                }
            });
        }

        /**
         * 加载完成
         */
        @Override
        public void onLoadFinishEvent() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reveals the page, removes the loader and clears FLAG_NOT_TOUCHABLE so a page
                    // that started untouchable (the "AllNewUser" case) starts taking input.
                    dWebView.setVisibility(View.VISIBLE);
                    lottie.cancelAnimation();
                    lottie.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
        }

        /**
         * 将通知数据回传给js
         * @param handler
         */
        @Override
        public void onNotify(CompletionHandler<String> handler) {
            // The handler is completed only when notification data exists; otherwise the page's
            // callback gets no answer.
            if (!TextUtils.isEmpty(notifyJson)) {
                handler.complete(notifyJson);
            }
        }

        /**
         * 查看优惠券
         */
        @Override
        public void onCoupon() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the coupon list with every optional argument left null.
                    MineCouponsActivity.Companion.startDisplayCouponsActivity(context, null, null, null, null);
                }
            });
        }

        /**
         * 跳转到餐厅详情
         * @param restautantId
         */
        @Override
        public void onRestaurant(final int restautantId) {
            // The numeric restaurant id is passed as a string, and the shipping type is fixed to
            // 1.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
                    builder.setRestaurantId(String.valueOf(restautantId));
                    builder.setShippingType(1);
                    RestaurantDetailRoute.Companion.getInstance().startRestaurantDetailActivity(context, builder.build());
                }
            });
        }

        /**
         * 跳转到餐厅详情
         * @param restautantId
         * @param goodId
         */
        @Override
        public void onGood(final int restautantId, final int goodId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same route as onRestaurant plus the good id, with fromAgainOrder set to
                    // false.
                    RestaurantDetailPageModel.Builder builder = new RestaurantDetailPageModel.Builder();
                    builder.setRestaurantId(String.valueOf(restautantId));
                    builder.setGoodId(String.valueOf(goodId));
                    builder.setShippingType(1);
                    builder.setFromAgainOrder(false);
                    RestaurantDetailRoute.Companion.getInstance().startRestaurantDetailActivity(H5InteractionWebActivity.this, builder.build());
                }
            });
        }

        /**
         * 分享订单
         */
        @Override
        public void onShareOrder() {
            // Only sets RESULT_OK for whoever launched this screen; the screen stays open.
            setResult(RESULT_OK);
        }

        @Override
        public void onSetShareInfo(final ShareBean shareInforBean) {
            // Share info with a non-empty share URL shows the share icon if the toolbar exists.
            // Anything else hides the right icon, but only when the toolbar is visible.
            if (shareInforBean != null && !TextUtils.isEmpty(shareInforBean.getShareUrl())) {
                if (cusToolBar != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareIconView(shareInforBean);
                        }
                    });
                }
            } else {
                runOnUiThread(() -> {
                    if (cusToolBar != null && cusToolBar.getVisibility() == View.VISIBLE) {
                        cusToolBar.setRightImageVisible(false);
                    }
                });
            }
        }


        @Override
        public void onLink(final String link, final String deliveryType) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Link routing is left to LinkSkipActivityManager with the page's delivery
                    // type.
                    LinkSkipActivityManager.INSTANCE.skipActivity(context, link, deliveryType);
                }
            });
        }

        @JavascriptInterface
        @Override
        public void onShareWechat(ShareInfoBean shareInforBean, CompletionHandler<String> handler) {
            // The handler is stored before the input checks, so a rejected call still leaves it
            // pending for the next sendWxResult to answer.
            jsHandler = handler;
            if (shareInforBean == null || TextUtils.isEmpty(shareInforBean.type) || shareInforBean.message == null) {
                return;
            }
            // For "miniProgram" the loading dialog is posted to the UI thread while
            // shareMiniProgram starts on the calling thread; "webpage" opens a share dialog
            // instead, and any other type does nothing more.
            if (TextUtils.equals("miniProgram", shareInforBean.type)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingDialog();
                    }
                });
                shareMiniProgram(shareInforBean);
            } else if (TextUtils.equals("webpage", shareInforBean.type)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the message again inside the posted task before converting it.
                        if (shareInforBean.message == null) {
                            return;
                        }
                        ShareModel shareInfoBean = ShareInfoBeanFactory.INSTANCE.convert(shareInforBean);
                        if (shareInfoBean != null) {
                            // Festival pages get the dialog that reports a WeChat share through
                            // onStart; other pages get the dialog that also reports cancel on
                            // dismiss.
                            if (shareInforBean.isFestivalActivity()) {
                                //节日活动分享弹窗
                                initShareDialogNew(shareInforBean, shareInfoBean);
                            } else {
                                //微信分享弹窗
                                initShareWXPopuWindowNew(shareInforBean, shareInfoBean);
                            }
                        }
                    }
                });
            }
        }

        /**
         * 获取状态栏高度
         * @return
         */
        @Override
        public String getStatusBarHeight() {
            // Converts the status bar height from pixels to dp and adds 0.5 without rounding, so a
            // 72 px bar at density 3.0 returns "24.5".
            final float density = context.getResources().getDisplayMetrics().density;

            return NotchTools.getFullScreenTools().getStatusHeight(getWindow()) / density + 0.5f + "";
        }

        @JavascriptInterface
        @Override
        public void onChangeCities(CompletionHandler<String> handler, String title) {
            // The handler is kept, and the confirm button opens city selection through launcher;
            // cancel only closes the dialog.
            jsHandler = handler;
            runOnUiThread(() -> {
                String sure = context.getResources().getString(R.string.dialogBtn_sure);
                String cancel = context.getResources().getString(R.string.dialogBtn_cancel);
                new PromptDialog.Builder()
                        .setContent(title)
                        .setLeftButton(cancel, null)
                        .setRightButton(sure, (dialogView, dialog) -> {
                            SelectCityActivity.Companion.startSelectCityActivity(context, launcher);
                            dialog.dismiss();
                        })
                        .build(context)
                        .showDialog();
            });
        }

        @JavascriptInterface
        @Override
        public void onBindingWx(CompletionHandler<String> handler) {
            // Only stores the handler; the next sendWxResult call answers it.
            jsHandler = handler;
        }

        @Override
        public void onLinkSkip(String link, String deliveryType) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same routing as onLink.
                    LinkSkipActivityManager.INSTANCE.skipActivity(context, link, deliveryType);
                }
            });
        }

        @Override
        public void onLogin(CompletionHandler<String> handler, String businessType) {
            // Each login request gets its own H5LoginCallBack carrying its handler and
            // businessType, so it does not depend on jsHandler.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> pamrma = new HashMap<>();
                    FTLoginUnifyManager.getInstance().startLogin(context, new H5LoginCallBack(handler, businessType));
                }
            });
        }

        /**
         * 将base64转换为文件进行存储
         * @param base64Code 传送base64字符串
         * @param targetPath 存放的路径地址
         * @throws Exception
         */
        private static void decoderBase64File(String base64Code, String targetPath) throws Exception {
            // Expects a data-URL style string and decodes only the part after the first comma.
            // Input without a comma or with invalid Base64 throws, and the stream is closed in
            // finally even if the write fails.
            File file = new File(targetPath);
            byte[] buffer = Base64.decode(base64Code.split(",")[1], Base64.DEFAULT);
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(buffer);
            } finally {
                out.close();
            }
        }

        /**
         * 保存base64转成图片
         *
         * @param handler
         * @param imgPath
         */
        @JavascriptInterface
        @Override
        public void onSaveImage(CompletionHandler<String> handler, String imgPath) {
            // imgPath carries the Base64 image text given to decoderBase64File, not a file path.
            // Any exception from building the path, writing, MediaStore or the broadcast sends the
            // failure message instead.
            try {
                //获取存储路径
                String imagePath = Environment.getExternalStorageDirectory()
                        + File.separator + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera" + File.separator;
                // The name follows IMG_yyyyMMdd_HHmmss.jpg from two clock reads, so two saves
                // within the same second write to the same file name.
                String fileName = "IMG_" +
                        DateUtils.convertTimeStampToPattern(System.currentTimeMillis() + "", "yyyyMMdd") + "_" +
                        DateUtils.convertTimeStampToPattern(System.currentTimeMillis() + "", "HHmmss") + ".jpg";
                //filePath是全路径
                String filePath = imagePath + fileName;
                decoderBase64File(imgPath, filePath);
                // The file is added to MediaStore and a media-scan broadcast is sent for the same
                // path; only after both steps is the success message sent.
                MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
                Uri uri = Uri.parse("file://" + filePath);
                Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(broadcastIntent);

                // The page gets a JSON object whose "message" field holds a localized success or
                // failure text.
                Map<String, Object> map = new HashMap<>();
                map.put("message", context.getResources().getString(R.string.webview_inforMsg));
                handler.complete(JsonParseUtils.parseMapToJson(map));
            } catch (Exception e) {
                e.printStackTrace();
                Map<String, Object> map = new HashMap<>();
                map.put("message", context.getResources().getString(R.string.webview_failToSave));
                handler.complete(JsonParseUtils.parseMapToJson(map));
            }
        }

        @Override
        public void onChangeUserInfor() {

        }

        /**
         * js调用native拨打电话
         * @param phone
         */
        @Override
        public void onMakingCall(final String phone) {
            // The CALL_PHONE permission is requested on the UI thread, and the number is dialed
            // only on success with a non-empty phone. Failure and completion callbacks do nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new FTPermissionManager().request(getSupportFragmentManager()
                            , new CallPhoneData(new String[]{Manifest.permission.CALL_PHONE}
                                    , getString(R.string.dialogDesc_phonePermission))
                            , new OnRequestPermissionListener() {
                                @Override
                                public void onSuccess(PermissionData permissionData) {
                                    if (!TextUtils.isEmpty(phone)) {
                                        CallPhoneUtil.INSTANCE.dialPhone(H5InteractionWebActivity.this, phone);
                                    }
                                }

                                @Override
                                public void onComplete(PermissionData permissionData) {
                                }

                                @Override
                                public void onFailed(PermissionData permissionData,
                                        int failedType,
                                        String permission) {

                                }

                            }, null);
                }
            });

        }

        /**
         * js调用native唤端google地图
         * @param query
         */
        @Override
        public void onArouseMap(final String query) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The error callback shows an install prompt when the maps app is missing and
                    // the raw error message otherwise, and it reports every error to metrics. The
                    // returned nulls complete the callbacks' return values.
                    MapLauncherApi.INSTANCE.launchGoogleMap(((Activity) context), (errorCode, errorMsg) -> {
                        if (LaunchErrorEnum.UN_INSTALL.getCode() == errorCode) {
                            FTToast.INSTANCE.showToast(context, R.string.webview_pleaseInstallGoogleMap);
                        } else {
                            FTToast.INSTANCE.showToast(context, errorMsg);
                        }
                        SentryMetrics.catchEvent("google_map_navigation", "navigation_error_merchant", errorMsg);
                        return null;
                    }, () -> null, builder -> {
                        builder.setQuery(query);
                        return null;
                    });
                }
            });
        }

        /**
         * 点击邀请链接注册跳转
         * @param linkStr
         */
        @Override
        public void onGoRegister(String linkStr) {
            // linkStr is JSON with a "link" field and, for register links, a "data" object
            // carrying "kind" and "id"; empty input or an empty link does nothing.
            if (TextUtils.isEmpty(linkStr)) {
                return;
            }
            final String link = JsonParseUtils.getValueByKeyFromJson(linkStr, "link");
            if (TextUtils.isEmpty(link)) {
                return;
            }
            if (link.startsWith("#/register")) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_GO_REGISTER", "LOGIN_MODULE_REGISTER");
                String data = JsonParseUtils.getValueByKeyFromJson(linkStr, "data");
                String kind = JsonParseUtils.getValueByKeyFromJson(data, "kind");
                String id = JsonParseUtils.getValueByKeyFromJson(data, "id");
                int redPacketId;

                if (TextUtils.equals("AllNewUser_Before", kind)) {
                    redPacketId = Utils.convertToInt(id, 0);
                    bundle.putInt("KEY_RESISTER_RED_PACKET_ID", redPacketId);
                }

                // The id is passed to login whatever the kind, and is null when the data has no
                // id.
                Map<String, String> params = new HashMap<>();
                params.put("RED_PACKET_ID", id);

                FTLoginUnifyManager.getInstance().startLogin(context, params);
            } else {
                // Links that do not start with "#/register" go through the link router with
                // delivery type "1".
                LinkSkipActivityManager.INSTANCE.skipActivity(context, link, String.valueOf(1));
            }
        }

        /**
         * 跳转到系统消息通知设置页面
         */
        @Override
        public void onSystemSetting() {
            // Opens the system notification settings for this app.
            PushManager.Companion.getInstance().goToAppNotificationSettings();
        }

        @Override
        @JavascriptInterface
        public void onActionSheetPhoto(int max, int enableEdit, CompletionHandler<String> handler) {

        }
    };

    /**
     * 分享弹窗处理(复制+微信好友+微信朋友圈)
     *
     * @param shareInfoBean
     * @param shareModel
     */
    private void initShareDialogNew(final ShareInfoBean shareInfoBean, final ShareModel shareModel) {
        // Festival share dialog. Every channel start logs the click event, and choosing "wechat"
        // or "wechatFriend" sets isClickWx so onStart reports success when the user comes back. A
        // success sends code 1, while a failure only shows a toast and leaves jsHandler pending.
        FTShareDialog ftShareDialog = new FTShareDialog();

        ftShareDialog.setOnShareItemClickListener(new OnShareItemClickListener() {
            @Override
            public void onShareStart(ShareItemBean shareItemBean) {
                if ("wechat".equalsIgnoreCase(shareItemBean.getPlatform()) || "wechatFriend".equalsIgnoreCase(shareItemBean.getPlatform())) {
                    isClickWx = true;
                }
                sendSharedClickEvent(shareInfoBean, String.valueOf(ShareInfoManager.Companion.convertShareChannel(shareItemBean)));
            }

            @Override
            public void onShareSuccess(ShareItemBean shareItemBean) {
                sendWxResult(1, "");
                if ("copy".equalsIgnoreCase(shareItemBean.getPlatform())) {
                    FTToast.INSTANCE.showToast(context, context.getResources().getString(R.string.share_copySuccess));
                }
            }

            @Override
            public void onShareFail(ShareItemBean shareItemBean, int code, String message) {
                FTToast.INSTANCE.showToast(context, message);
            }

            @Override
            public void onShareComplete(ShareItemBean shareItemBean) {

            }

            @Override
            public void onShareIntercept(ShareItemBean shareItemBean) {

            }
        });
        ftShareDialog.showShareDialog(((FragmentActivity) context).getSupportFragmentManager(), shareModel, null, 0);
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; onChangeCities passes it to the city picker.
     */
    private final ActivityResultLauncher<Intent> launcher = ChangeAddressActivityLauncher.INSTANCE.registerChangeAddressActivityResultLauncherCompat(this, null, null, ChangeAddressActivityLauncher.INSTANCE.getDefaultSelectCityAddressBlock());

    /**
     * 微信分享弹窗，关闭时回传取消结果
     *
     * @param shareInfoBean
     * @param shareModel
     */
    private void initShareWXPopuWindowNew(final ShareInfoBean shareInfoBean, final ShareModel shareModel) {
        // Share dialog that answers the page for every outcome: dismiss sends -1, copy sends 2,
        // other successes send 1 and failures send 0. Because sendWxResult clears jsHandler, only
        // the first of these to arrive reaches the page.
        FTShareDialog ftShareDialog = new FTShareDialog();
        ftShareDialog.setOnShareDialogDismissListener(() -> sendWxResult(-1, ""));
        ftShareDialog.setOnShareItemClickListener(new OnShareItemClickListener() {
            @Override
            public void onShareStart(ShareItemBean shareItemBean) {
                sendSharedClickEvent(shareInfoBean, String.valueOf(ShareInfoManager.Companion.convertShareChannel(shareItemBean)));
            }

            @Override
            public void onShareSuccess(ShareItemBean shareItem) {
                if ("copy".equalsIgnoreCase(shareItem.getPlatform())) {
                    FTToast.INSTANCE.showToast(context, context.getResources().getString(R.string.share_copySuccess));
                    sendWxResult(2, "");
                } else {
                    sendWxResult(1, context.getResources().getString(R.string.ui_share_success));
                }
            }

            @Override
            public void onShareFail(ShareItemBean shareItemBean, int code, String message) {
                sendWxResult(0, message);
            }

            @Override
            public void onShareComplete(ShareItemBean shareItemBean) {

            }

            @Override
            public void onShareIntercept(ShareItemBean shareItemBean) {

            }
        });
        ftShareDialog.showShareDialog(((FragmentActivity) context).getSupportFragmentManager(), shareModel, null, 0);
    }

    /**
     * 分享小程序
     *
     * @param shareInfoBean
     */
    private void shareMiniProgram(ShareInfoBean shareInfoBean) {
        // A share without mini program data returns without answering jsHandler. Otherwise success
        // sends code 1 with a success text and failure sends 0 with the library's message.
        if (shareInfoBean.message.miniProgram == null) {
            return;
        }
        ShareInfoManager.Companion.shareWxMiniProgram(this, shareInfoBean, () -> {
            sendWxResult(1, context.getResources().getString(R.string.ui_share_success));
            return null;
        }, message -> {
            sendWxResult(0, message);
            return null;
        });
    }

    /**
     * 向js发送结果
     *
     * @param type type为1：成功， 0：失败 ，-1：取消，2：复制
     */
    private void sendWxResult(int type, String msg) {
        // Sends {"code": type, "message": msg} to the pending handler once and then clears it, so
        // later calls do nothing until a new handler is stored. A success followed by a dismiss
        // reaches the page as code 1 only.
        if (jsHandler != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", type);
            map.put("message", msg);
            jsHandler.complete(JsonParseUtils.parseMapToJson(map));
            jsHandler = null;
        }

    }

    private static String buildTransaction(final String type) {
        // Returns the type followed by the current time in milliseconds, or only the milliseconds
        // when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 分享事件处理
     *
     * @param shareInfoBean
     * @param sharepath
     */
    private void sendSharedClickEvent(ShareInfoBean shareInfoBean, String sharepath) {
        // Needs gio.shareClick with a parameter list and an event name; anything missing stops the
        // event quietly.
        if (shareInfoBean == null || shareInfoBean.gio == null || shareInfoBean.gio.shareClick == null) {
            return;
        }

        ShareInfoBean.Gio.ShareClick shareClick = shareInfoBean.gio.shareClick;
        if (shareClick.parameterList == null || TextUtils.isEmpty(shareClick.eventName)) {
            return;
        }
        // JSONObject.wrap turns a Map into a JSONObject, while other types such as a list do not
        // give a JSONObject and end the method.
        Object obj = JSONObject.wrap(shareClick.parameterList);
        if (!(obj instanceof JSONObject)) {
            return;
        }
        JSONObject jsonObject = (JSONObject) obj;
        if (jsonObject == null) {
            return;
        }
        try {
            // A failed put is only logged, and the event is still sent without sharePath.
            jsonObject.put("sharePath", sharepath);
        } catch (JSONException e) {
            FtLogger.v("H5ShareEventTracker", "分享失败");
        }

        AnalyticsManager.Companion.getGrowingIOServer().event(shareClick.eventName, jsonObject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After a WeChat channel was picked in the festival dialog, coming back to this screen
        // shows a success toast and answers the page with code 1. The flag is reset first, so this
        // happens once per share.
        if (isClickWx) {
            isClickWx = false;
            FTToast.INSTANCE.showToast(context, context.getResources().getString(R.string.ui_share_success));
            sendWxResult(1, "");
        }
    }

    @Override
    protected void onDestroy() {
        // mWebJavascriptInterface is null if initDWebView never ran, so the removal is skipped
        // then; the web view still goes back to the pool, detached from rootWebview.
        super.onDestroy();
        if (mWebJavascriptInterface != null) {
            dWebView.removeJavascriptObject(mWebJavascriptInterface.interfaceName());
        }
        WebViewPool.getInstance().removeWebView(rootWebview, dWebView);
    }


    /**
     * Static, so it keeps no reference to the activity. The map starts with businessType, and each
     * outcome adds loginStatus before completing the handler; a successful login with businessType
     * "x" sends a JSON object holding businessType "x" and loginStatus true.
     */
    private static class H5LoginCallBack implements FTLoginResultObserver {


        private CompletionHandler<String> handler;

        private Map<String, Object> map = new HashMap<>();

        public H5LoginCallBack(CompletionHandler<String> handler, String businessType) {
            this.handler = handler;
            map.put("businessType", businessType);
        }

        @Override
        public void loginSuccess() {
            map.put("loginStatus", true);
            handler.complete(JsonParseUtils.parseMapToJson(map));
        }

        @Override
        public void loginCancel() {
            map.put("loginStatus", false);
            handler.complete(JsonParseUtils.parseMapToJson(map));
        }

    }


}
