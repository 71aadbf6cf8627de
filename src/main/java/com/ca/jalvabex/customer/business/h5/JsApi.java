/*
 * Serves as the JavaScript-facing API object of an H5 page. Each method marked
 * @JavascriptInterface takes the page's argument as msg and reads fields from its JSON text. It
 * then either returns a JSON string at once or passes a CompletionHandler on so the answer can
 * come later. Screen actions such as navigation, sharing, login, photos, maps and phone calls are
 * forwarded to the JsInteractListener given at construction. Data queries are answered directly
 * from application-wide config, the user holder and caches. With no listener, forwarding methods
 * do nothing, and the synchronous ones still return "{}".
 */
package com.ca.jalvabex.customer.business.h5;

import android.content.Context;
import android.webkit.JavascriptInterface;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.push.PushManager;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.LoginType;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.common.shareinfo.ShareInfoBean;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.WxAppIdInitiate;
import com.ca.jalvabex.customer.base.BuildConfigCompat;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.dao.address.ShippingAddress;
import com.ca.jalvabex.customer.dao.cities.CityEntity;
import com.ca.jalvabex.customer.dao.nation.ConfigUnitBean;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.customer.manager.CityListManager;
import com.ca.jalvabex.datastore.BuildConfigDelegate;
import com.ca.jalvabex.domain.DeviceUtils;
import com.ca.jalvabex.model.common.PhoneInforBean;
import com.jalvabex.utils.SystemUtil;
import com.jalvabex.utils.phone.ScreenUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

public class JsApi {


    /**
     * Implemented by the screen hosting the page. Methods that receive a CompletionHandler must
     * complete it themselves, because the JsApi methods that pass one on never reply.
     */
    public interface JsInteractListener {


        void onLogin(CompletionHandler<String> handler, String businessType);

        /**
         * js事件监听方法
         */
        void onLoginEvent(CompletionHandler<String> handler);

        void onSystemSetting();

        void onDestroyEvent();

        void onLoadFinishEvent();

        void onNotify(CompletionHandler<String> handler);

        void onCoupon();

        void onRestaurant(int restaurantId);

        void onGood(int restaurantId, int goodId);

        void onLink(String link, String preferShippingType);

        void onSetShareInfo(ShareBean shareBean);

        void onShareWechat(ShareInfoBean json, CompletionHandler<String> handler);

        void onShareOrder();

        void onActionSheetPhoto(int defNum, int defVal, CompletionHandler<String> handler);

        void onChangeCities(CompletionHandler<String> handler, String title);

        void onChangeUserInfor();//修改用户信息

        /**
         * 废弃，微信下-记录当前用户，修改微信授权
         *
         * @param handler
         */
        @Deprecated
        void onBindingWx(CompletionHandler<String> handler);

        void onLinkSkip(String link, String preferShippingType);

        /**
         * 保存图片
         *
         * @param handler
         * @param image
         */
        void onSaveImage(CompletionHandler<String> handler, String image);

        /**
         * 拨打电话
         *
         * @param phoneNumber
         */
        void onMakingCall(String phoneNumber);

        /**
         * 唤起地图
         *
         * @param destination
         */
        void onArouseMap(String destination);

        /**
         * 跳转注册页面
         *
         * @param telephone
         */
        void onGoRegister(String telephone);

        /**
         * 调用支付宝支付
         *
         * @param orderInfo
         * @param handler
         */
        void onAliPaid(String orderInfo, CompletionHandler<String> handler);

        /**
         * 调用微信支付
         *
         * @param orderInfo
         * @param handler
         */
        void onWxPaid(String orderInfo, CompletionHandler<String> handler);

        /**
         * 状态栏高度
         */
        String getStatusBarHeight();
    }

    /**
     * The listener may be null; every forwarding method checks it before use.
     */
    public JsApi(JsInteractListener listener) {
        this.listener = listener;
    }

    private JsInteractListener listener;


    /**
     * The reply is left to onLoginEvent; without a listener, the handler is never completed here.
     */
    @JavascriptInterface
    public void getUser(Object msg, CompletionHandler<String> handler) {
        if (listener != null) {
            listener.onLoginEvent(handler);
        }
    }

    /**
     * js调用，登录操作
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void gotoLogin(Object msg, CompletionHandler<String> handler) {
        if (listener != null) {

            // businessType is read from the page's JSON under that key, and a null msg passes
            // null; the handler is left to onLogin.
            String businessType = msg == null ? null : JsonParseUtils.getValueByKeyFromJson(msg.toString(), "businessType");
            listener.onLogin(handler, businessType);
        }
    }

    /**
     * Static, so it can be used outside a bridge call. Before serializing the current user bean,
     * it copies userId into id, so the JSON carries the id under both names. With no bean it
     * returns "{}".
     */
    public static String getLoginInfor() {
        UserInfoVoBean mInfor = UserInfoHolder.getmInstance().getUserInfoBean();
        if (mInfor == null) {
            return "{}";
        }
        mInfor.setId(mInfor.getUserId());
        return JsonParseUtils.parseObjectToJson(mInfor);
    }

    @JavascriptInterface
    public void getSystemPushStatus(Object msg, CompletionHandler<String> handler) {
        Map<String, Object> map = new HashMap<>();
        // The boolean is sent as a string, so the page gets {"systemPushStatus":"true"} or
        // "false", through the handler rather than a return value.
        map.put("systemPushStatus", String.valueOf(PushManager.Companion.getInstance().isNotificationEnabled()));
        handler.complete(JsonParseUtils.parseMapToJson(map));
    }

    @JavascriptInterface
    public String goSystemSetting(Object msg) {
        if (listener != null) {
            listener.onSystemSetting();
        }
        return "{}";
    }

    private static String getLoginType(String loginType) {
        switch (loginType) {
            case "LOGIN_BY_WX":
                return "wx";
            case "LOGIN_BY_FACEBOOK":
                return "facebook";
            case "LOGIN_BY_ALI":
                return "ali";
            case "LOGIN_BY_GOOGLE":
                return "google";
            case "LOGIN_BY_MOBILE":
                return "mobile";
            case "LOGIN_BY_NEW_MOBILE":
                return "new_mobile";
            default:
                return loginType;
        }
    }

    /**
     * Gated on CacheManager's login check, unlike getLoginInfor, which only checks for a user
     * bean; when not logged in the page gets "{}". The info is built once for the log and again
     * for the return.
     */
    @JavascriptInterface
    public String getUserSync(Object msg) {
        if (CacheManager.isLogin(FTApplication.getApp())) {
            FtLogger.d("登录-同步", "infor:" + getLoginInfor());
            return getLoginInfor();
        } else {
            return "{}";
        }
    }

    /**
     * Collects app config into one flat JSON object that is returned at once. nationSetting is
     * already a JSON string when it goes into the map, so it arrives as a string value the page
     * must parse again. lat and lng are stringified doubles such as "43.65".
     */
    @JavascriptInterface
    public String getConfig(Object msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("baseUrl", FTApplication.getConfig().getResourceUrl());
        map.put("appid", BuildConfigCompat.getWxAppId());
        map.put("cityAppid", FTApplication.getConfig().getAppid());

        map.put("country", FTApplication.getConfig().getCountryCode());
        map.put("zone", FTApplication.getConfig().getZone());
        map.put("zone_name", FTApplication.getConfig().getServiceTimeZone());
        map.put("jsurl", FTApplication.getConfig().getJsurl());
        map.put("wechat_id", FTApplication.getConfig().getWechatId());
        map.put("appVersion", BuildConfigDelegate.INSTANCE.getVERSION_NAME());

        map.put("nationSetting", JsonParseUtils.parseObjectToJson(ConfigUnitBean.replaceNationSettingsToConfigUnitBean(ApplicationMemory.getInstance().getNationSettings())));
        map.put("timestamp", ApplicationMemory.getInstance().getTimeDifference());
        map.put("lat", String.valueOf(FTApplication.getConfig().getSelectedLatitude()));
        map.put("lng", String.valueOf(FTApplication.getConfig().getSelectedLongitude()));
        // The reserved login fields are only added for a logged-in user; otherwise the keys are
        // absent, not empty.
        if (CacheManager.isLogin(FTApplication.getApp())) {
            map.put("reservedLoginMethod", getLoginReserveType());
            map.put("reservedUserId", UserInfoHolder.getmInstance().getUserId());
        }

        map.put("deviceId", DeviceUtils.INSTANCE.getUuid(FTApplication.getApp()));
        // A vendor check chooses between two deviceType strings; every other device reports
        // android.
        map.put("deviceType", Utils.isHuaweiPhone() ? "huawei" : "android");
        map.put("X-Jalvabex-LB-Lane", WxAppIdInitiate.getLane());
        FtLogger.e("getConfig", JsonParseUtils.parseMapToJson(map));
        return JsonParseUtils.parseMapToJson(map);
    }

    /**
     * Always carries timestamp and signKey. reservedLoginMethod, reservedUserId and idToken are
     * only added when CacheManager reports a login.
     */
    @JavascriptInterface
    public String getUserLoginAuth(Object msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", ApplicationMemory.getInstance().getTimeDifference());
        map.put("signKey", BuildConfigDelegate.INSTANCE.getSIGN_KEY());
        if (CacheManager.isLogin(FTApplication.getApp())) {
            map.put("reservedLoginMethod", getLoginReserveType());
            map.put("reservedUserId", UserInfoHolder.getmInstance().getUserId());
            map.put("idToken", UserInfoHolder.getmInstance().getIdToken());
        }
        return JsonParseUtils.parseMapToJson(map);
    }

    /**
     * The checks run in a fixed order and the first true flag wins, so a user flagged for both the
     * first and second type gets the first type's code. The code is returned as a decimal string,
     * or "" when none of the listed flags is set.
     */
    private String getLoginReserveType() {
        Integer reserve = null;
        if (UserInfoHolder.getmInstance().isLoginByWx()) {
            reserve = LoginType.WE_CHAT.getCode();
        } else if (UserInfoHolder.getmInstance().isLoginByAli()) {
            reserve = LoginType.ALI.getCode();
        } else if (UserInfoHolder.getmInstance().isLoginByGoogle()) {
            reserve = LoginType.GOOGLE.getCode();
        } else if (UserInfoHolder.getmInstance().isLoginByFacebook()) {
            reserve = LoginType.FACEBOOK.getCode();
        } else if (UserInfoHolder.getmInstance().isLoginByNewMobile()) {
            reserve = LoginType.NEW_MOBILE.getCode();
        } else if (UserInfoHolder.getmInstance().isLoginByApple()) {
            reserve = LoginType.APPLE.getCode();
        }

        if (reserve == null) {
            return "";
        }

        return String.valueOf(reserve);
    }

    @JavascriptInterface
    public String getPosition(Object msg) {
        ShippingAddress currentShippingAddress = FTApplication.getConfig().getShippingAddressBean();
        // Either coordinate being exactly 0.0 counts as unset, as does a missing address; in those
        // cases a fixed error object is returned instead of the address.
        if (FTApplication.getConfig().getSelectedLatitude() == 0.0 || FTApplication.getConfig().getSelectedLongitude() == 0.0 || currentShippingAddress == null) {
            return "{\" error \":\" 经纬度获取失败 \"}";
        } else {
            return JsonParseUtils.parseObjectToJson(currentShippingAddress);
        }
    }

    /**
     * Asks the listener to tear the page down and returns "{}" whether or not a listener is set.
     */
    @JavascriptInterface
    public String suicide(Object msg) {
        if (listener != null) {
            listener.onDestroyEvent();
        }
        return "{}";
    }

    /**
     * The listener's onLoadFinishEvent runs before "{}" is returned to the page.
     */
    @JavascriptInterface
    public String ready(Object msg) {
        if (listener != null) {
            listener.onLoadFinishEvent();
        }
        return "{}";
    }

    /**
     * As in getUser, the reply is left entirely to the listener's onNotify.
     */
    @JavascriptInterface
    public void getNotify(Object msg, CompletionHandler<String> handler) {
        if (listener != null) {
            listener.onNotify(handler);
        }
    }

    @JavascriptInterface
    public String goCoupons(Object msg) {
        if (listener != null) {
            listener.onCoupon();
        }
        return "{}";
    }

    /**
     * Reads restaurant_id from msg's JSON and converts it with 0 as the fallback given to
     * convertToInt, so for {"restaurant_id":"12"} the listener gets 12. A null msg skips the
     * listener but still returns "{}".
     */
    @JavascriptInterface
    public String goRestaurant(Object msg) {
        if (msg != null) {
            String restaurantInfor = msg.toString();
            String restaurantIdValue = JsonParseUtils.getValueByKeyFromJson(restaurantInfor, "restaurant_id");
            int restaurant_id = Utils.convertToInt(restaurantIdValue, 0);
            if (listener != null) {
                listener.onRestaurant(restaurant_id);
            }
        }
        return "{}";
    }

    /**
     * Both ids go through the same conversion with 0 as the fallback, so
     * {"restaurant_id":"5","good_id":"9"} reaches onGood as 5 and 9.
     */
    @JavascriptInterface
    public String goGood(Object msg) {
        if (msg != null) {
            String goodInfor = msg.toString();
            String restaurant_id = JsonParseUtils.getValueByKeyFromJson(goodInfor, "restaurant_id");
            String good_id = JsonParseUtils.getValueByKeyFromJson(goodInfor, "good_id");
            int restaurantId = Utils.convertToInt(restaurant_id, 0);
            int goodId = Utils.convertToInt(good_id, 0);
            if (listener != null) {
                listener.onGood(restaurantId, goodId);
            }
        }
        return "{}";
    }

    /**
     * Takes the target from the url key, while linkSkip reads the same kind of value from the link
     * key; both also pass preferShippingType as sent.
     */
    @JavascriptInterface
    public String goLink(Object msg) {
        if (msg != null) {
            String link = msg.toString();
            String url = JsonParseUtils.getValueByKeyFromJson(link, "url");
            String preferShippingType = JsonParseUtils.getValueByKeyFromJson(link, "preferShippingType");
            if (listener != null) {
                listener.onLink(url, preferShippingType);
            }
        }
        return "{}";
    }

    /**
     * The listener is only called when both it and msg are present, and the parsed ShareBean is
     * passed on as the JSON parser returns it.
     */
    @JavascriptInterface
    public String setShareInfo(Object msg) {
        if (listener != null && msg != null) {
            ShareBean shareBean = JsonParseUtils.parseObjectJson(msg.toString(), ShareBean.class);
            listener.onSetShareInfo(shareBean);
        }
        return "{}";
    }

    /**
     * 分享微信
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void shareWechat(Object msg, CompletionHandler<String> handler) {
        // msg is parsed into a ShareInfoBean and handed with the handler to onShareWechat, which
        // must reply; a null msg leaves the handler uncompleted.
        if (msg != null) {
            String json = msg.toString();
            FtLogger.d("微信分享", "json:" + json);
            ShareInfoBean shareInfoBean = JsonParseUtils.parseObjectJson(json, ShareInfoBean.class);
            if (listener != null) {
                listener.onShareWechat(shareInfoBean, handler);
            }
        }
    }

    @JavascriptInterface
    public String shareOrder(Object msg) {
        if (listener != null) {
            listener.onShareOrder();
        }
        return "{}";
    }

    @JavascriptInterface
    public void actionSheetPhoto(Object msg, CompletionHandler<String> handler) {
        if (msg != null) {
            String photoArgs = msg.toString();
            // limit and needCut are read with 0 as the fallback given to convertToInt and reach
            // the listener as defNum and defVal; a null msg leaves the handler uncompleted.
            int limit = Utils.convertToInt(JsonParseUtils.getValueByKeyFromJson(photoArgs, "limit"), 0);
            int needCut = Utils.convertToInt(JsonParseUtils.getValueByKeyFromJson(photoArgs, "needCut"), 0);
            if (listener != null) {
                listener.onActionSheetPhoto(limit, needCut, handler);
            }
        }
    }

    @JavascriptInterface
    public String getLanguage(Object msg) {
        Map<String, Object> map = new HashMap<>();
        // Returns {"language": ...} holding the language type that the language manager has cached
        // for the app context.
        map.put("language", InternationalLanguageManager.Companion.getInstance().getCachedLanguageType(FTApplication.getApp()));
        return JsonParseUtils.parseMapToJson(map);
    }

    /**
     * Delegates to the private overload of the same name with the application context, then
     * serializes the bean it fills.
     */
    @JavascriptInterface
    public String getPhoneInfor(Object msg) {
        PhoneInforBean phoneInforBean = getPhoneInfor(FTApplication.getApp());
        return JsonParseUtils.parseObjectToJson(phoneInforBean);
    }

    private PhoneInforBean getPhoneInfor(Context context) {
        PhoneInforBean bean = new PhoneInforBean();
        bean.setSystemLanguage(SystemUtil.getSystemLanguage());
        bean.setSystemVersion(SystemUtil.getSystemVersion());
        bean.setSystemModel(SystemUtil.getSystemModel());
        bean.setDeviceBrand(SystemUtil.getDeviceBrand());
        bean.setIMEI(SystemUtil.getIMEI(context));
        // Resolution is the width and height in pixels joined by an asterisk, for example
        // 1080*2340.
        bean.setResolutionRatio(ScreenUtil.getScreenWidthPx(context) + "*" + ScreenUtil.getScreenHeightPx(context));
        return bean;
    }

    /**
     * Looks up the cached city list for msg's country key. It returns the serialized list when
     * that list has entries, and "{}" for a null msg, a missing cache or an empty list, so the
     * page must accept either shape.
     */
    @JavascriptInterface
    public String getCities(Object msg) {
        if (msg != null) {
            String cities_json = msg.toString();
            String country_code = JsonParseUtils.getValueByKeyFromJson(cities_json, "country");
            List<CityEntity> cityEntityList = CityListManager.getCitiesCache(country_code);
            if (cityEntityList != null && cityEntityList.size() > 0) {
                return JsonParseUtils.parseObjectToJson(cityEntityList);
            }
        }
        return "{}";
    }

    /**
     * 修改城市信息
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void changeCities(Object msg, CompletionHandler<String> handler) {
        // Only the title field is read; a null msg leaves the handler uncompleted, and otherwise
        // onChangeCities must reply.
        if (msg != null) {
            String changeCitiesObject = msg.toString();
            String title = JsonParseUtils.getValueByKeyFromJson(changeCitiesObject, "title");
            if (listener != null) {
                listener.onChangeCities(handler, title);
            }
        }
    }

    @Deprecated
    @JavascriptInterface
    public String changeUserInfor(Object msg) {
        if (listener != null) {
            listener.onChangeUserInfor();
        }
        return "{}";
    }

    /**
     * 废弃，微信下-记录当前用户，修改微信授权
     *
     * @param msg
     * @param handler
     */
    @Deprecated
    @JavascriptInterface
    public void bindingWx(Object msg, CompletionHandler<String> handler) {
        if (listener != null) {
            listener.onBindingWx(handler);
        }
    }

    /**
     * Reads the target from the link key rather than the url key used by goLink.
     */
    @JavascriptInterface
    public String linkSkip(Object msg) {
        if (msg != null) {
            String link = msg.toString();
            String url = JsonParseUtils.getValueByKeyFromJson(link, "link");
            String preferShippingType = JsonParseUtils.getValueByKeyFromJson(link, "preferShippingType");
            if (listener != null) {
                listener.onLinkSkip(url, preferShippingType);
            }
        }
        return "{}";
    }

    @JavascriptInterface
    public void saveImage(Object msg, CompletionHandler<String> handler) {
        if (msg != null) {
            // The image value is logged and then passed through as sent.
            String imagePath = JsonParseUtils.getValueByKeyFromJson(msg.toString(), "image");
            FtLogger.d("imgPath", "imgPath:" + imagePath);
            if (listener != null) {
                listener.onSaveImage(handler, imagePath);
            }
        }
    }

    @JavascriptInterface
    public String makingCall(Object msg) {
        if (msg != null) {
            // The phoneNumber field is logged and passed on unchanged to onMakingCall.
            String phoneNumber = JsonParseUtils.getValueByKeyFromJson(msg.toString(), "phoneNumber");
            FtLogger.d("phoneNumber", "phoneNumber:" + phoneNumber);
            if (listener != null) {
                listener.onMakingCall(phoneNumber);
            }
        }
        return "{}";
    }

    @JavascriptInterface
    public String arouseMap(Object msg) {
        if (msg != null) {
            // Only the destination field is passed to onArouseMap.
            String destination = JsonParseUtils.getValueByKeyFromJson(msg.toString(), "destination");
            if (listener != null) {
                listener.onArouseMap(destination);
            }
        }
        return "{}";
    }

    @JavascriptInterface
    public String goRegister(Object msg) {
        // Unlike the other forwarding methods, the whole msg text is passed as the telephone
        // argument; no field is extracted from it.
        if (listener != null && msg != null) {
            listener.onGoRegister(msg.toString());
        }
        return "{}";
    }

    @JavascriptInterface
    public String getNavHeight(Object msg) {
        // Returns the fixed string 44, whatever the device or listener.
        return String.valueOf(44);
    }

    @JavascriptInterface
    public String getStatusBarHeight(Object msg) {
        // Returns whatever string the listener supplies; without a listener, the page gets "{}"
        // instead.
        if (listener != null) {
            return listener.getStatusBarHeight();
        }
        return "{}";
    }
}
