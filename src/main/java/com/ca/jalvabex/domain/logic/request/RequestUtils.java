package com.ca.jalvabex.domain.logic.request;

import android.text.TextUtils;

import ca.jalvabex.android.analytics.deeplink.OSAppData;
import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.sign.SignUtils;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.cache.AdjustDeepLinkDataCacheUtil;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.cache.GoogleOrderIdentifyData;
import ca.jalvabex.common.entity.Address;
import ca.jalvabex.common.entity.HotConfigBean;
import ca.jalvabex.common.utils.FChannelHelper;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.datastore.BuildConfigDelegate;
import com.ca.jalvabex.domain.DeviceUtils;
import com.jalvabex.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Builds shared request metadata from app-wide singletons such as ApplicationMemory,
 * UserInfoHolder and BuildConfigDelegate. getCommonParamsJsonString returns a JSON string of
 * common parameters. assembleRequestHeaders returns a header map that carries a signed timestamp
 * and nonce pair, plus optional deep link and Google order data added by two private helpers. All
 * methods are static and the class keeps no state of its own, so each call reads the current
 * values again. Two getters expose the key and the value of the cached PKV config bean.
 */
public class RequestUtils {

    /**
     * Keys used only in the common-parameter JSON; the header keys live in RequestParamsKey.
     */
    private static final String COMMON_PR = "pr";
    private static final String DEVICE_ID = "deviceId";
    private static final String WECHAT_ID = "wechatId";
    private static final String ZONE_ID = "zoneid";
    private static final String ACCESS_TRACE_ID = "accessTraceId";
    private static final String GRID_ID = "gridId";
    private static final String CHANNEL = "channel";
    private static final String NET_ID = "netId";
    private static final String USER_CENTER_ID = "ucId";


    /**
     * Builds a new map on each call. The access trace id and grid id go in only when they are
     * non-empty, and the user id only when the user is logged in. The other values are put in
     * unconditionally.
     */
    public static String getCommonParamsJsonString() {
        Map<String, Object> params = new HashMap<>();
        params.put(WECHAT_ID, ApplicationMemory.getInstance().getWechatId());
        params.put(DEVICE_ID, DeviceUtils.INSTANCE.getUuid(BaseApplication.getApplication()));
        // pr is always the constant 1.
        params.put(COMMON_PR, 1);
        TimeZone timeZone = DateUtils.getTimeZone("");
        // zoneid carries the ID string of the TimeZone that DateUtils returns, not a numeric
        // offset.
        params.put(ZONE_ID, timeZone.getID());
        String accessTraceId = ApplicationMemory.getInstance().getAccessTraceId();
        if (!TextUtils.isEmpty(accessTraceId)) {
            params.put(ACCESS_TRACE_ID, accessTraceId);
        }
        String gridId = ApplicationMemory.getInstance().getGridId();
        if (!TextUtils.isEmpty(gridId)) {
            params.put(GRID_ID, gridId);
        }

        if (UserInfoHolder.getmInstance().isLogin()) {
            params.put(USER_CENTER_ID, UserInfoHolder.getmInstance().getUserId());
        }

        params.put(CHANNEL, BuildConfigDelegate.INSTANCE.getCHANNEL());
        params.put(RequestParamsKey.KEY_HEADER_F_CHANNEL, FChannelHelper.INSTANCE.getHeaderFChannel());

        params.put(NET_ID, ApplicationMemory.getInstance().getNetId());
        return JsonParseUtils.parseObjectToJson(params);
    }

    /**
     * Returns the input unchanged, except that null becomes an empty string.
     */
    @Deprecated
    public static String assembleImageUrl(String image) {
        if (image == null) {
            return "";
        }
        return image;
    }

    /**
     * 组装请求头
     */
    public static Map<String, String> assembleRequestHeaders() {
        // The same value is signed below and sent as the timestamp header, so the two always match
        // within one call.
        String timeStamp = ApplicationMemory.getInstance().getTimeDifference();
        Map<String, String> headMap = new HashMap<>();
        // The idToken header is added only when the token is non-null; an empty token would still
        // be sent.
        if (UserInfoHolder.getmInstance().getIdToken() != null) {
            //登录成功
            headMap.put(RequestParamsKey.KEY_HEADER_ID_TOKEN, UserInfoHolder.getmInstance().getIdToken());
        }
        // A random UUID with its hyphens removed gives a new 32-character hex nonce on each call.
        String nonce = UUID.randomUUID().toString().replaceAll("-", "");
        StringBuilder sb = new StringBuilder();
        // The signed text has the fixed form "timestamp=<ts>&nonce=<nonce>"; for example,
        // timestamp "123" and nonce "ab" give "timestamp=123&nonce=ab". The verifier must rebuild
        // it in the same order.
        sb.append("timestamp").append("=").append(timeStamp)
                .append("&").append("nonce").append("=").append(nonce);
        // The signature is computed with the sign key from the build config over that text and is
        // sent beside the nonce and timestamp.
        String sign = SignUtils.getMACShaSign(BuildConfigDelegate.INSTANCE.getSIGN_KEY(), sb.toString());
        headMap.put(RequestParamsKey.KEY_HEADER_SIGN, sign);
        headMap.put(RequestParamsKey.KEY_HEADER_NONCE, nonce);
        headMap.put(RequestParamsKey.KEY_HEADER_APP_CODE, "app");
        /**
         * 业务源
         */
        headMap.put(RequestParamsKey.KEY_HEADER_BIZ_SOURCE, BuildConfigDelegate.INSTANCE.getBIZ_SOURCE());
        /**
         * 设备类型
         */
        headMap.put(RequestParamsKey.KEY_HEADER_DEVICE_TYPE, Utils.getFtDeviceType());
        headMap.put(RequestParamsKey.KEY_HEADER_TIMESTAMP, timeStamp);
        Address address = ApplicationMemory.getInstance().getAddress();
        // Without a stored address, lat and lng are both sent as "0.0"; otherwise they hold
        // String.valueOf of the address getters.
        headMap.put(RequestParamsKey.KEY_HEADER_LAT, String.valueOf(address == null ? "0.0"
                : address.getLat()));
        headMap.put(RequestParamsKey.KEY_HEADER_LON, String.valueOf(address == null ? "0.0"
                : address.getLng()));
        headMap.put(RequestParamsKey.KEY_HEADER_APP_ID, BuildConfigDelegate.INSTANCE.getWX_SHARE_APP_KEY());
        headMap.put(RequestParamsKey.KEY_HEADER_COUNTRY_CODE, ApplicationMemory.getInstance().getNation());
        headMap.put(RequestParamsKey.KEY_HEADER_LANGUAGE,
                InternationalLanguageManager.Companion.getInstance().getCachedLanguageType(BaseApplication.getApplication()));
        headMap.put(RequestParamsKey.KEY_HEADER_VERSION, BuildConfigDelegate.INSTANCE.getVERSION_NAME());
        headMap.put(RequestParamsKey.KEY_HEADER_PKG, BuildConfigDelegate.INSTANCE.getAPPLICATION_ID());

        // The optional headers are added after the fixed ones and use their own keys, so they do
        // not replace any of them.
        appendDeeplinkData(headMap);
        addendGoogleFoodToken(headMap);

        return headMap;
    }


    private static void addendGoogleFoodToken(Map<String, String> headMap) {
        GoogleOrderIdentifyData data = FChannelHelper.INSTANCE.getRwgTokenCache();
        if (data != null) {
            // rwgToken is put whenever cached data exists, even if the token itself is null, while
            // merchantId goes in only when it is non-empty.
            headMap.put(RequestParamsKey.KEY_HEADER_GOOGLE_ORDER_TOKEN, data.getRwgToken());
            if (!TextUtils.isEmpty(data.getMerchantId())) {
                headMap.put(RequestParamsKey.KEY_HEADER_GOOGLE_ORDER_MERCHANT_ID, data.getMerchantId());
            }
        }
    }

    /**
     * Each deep link field is added only when it is non-empty, and nothing is added when no data
     * is cached.
     */
    private static void appendDeeplinkData(Map<String, String> headMap) {
        OSAppData data = AdjustDeepLinkDataCacheUtil.Companion.getInstance().getCacheData();
        if (null != data) {
            if (!TextUtils.isEmpty(data.channelCode)) {
                headMap.put(RequestParamsKey.KEY_HEADER_WAKEUP_CHANNEL_CODE, data.channelCode);
            }
            if (!TextUtils.isEmpty(data.data)) {
                headMap.put(RequestParamsKey.KEY_HEADER_WAKEUP_DATA, data.data);
            }
        }
    }


    /**
     * Returns null when no PKV bean is cached.
     */
    public static String getKpvK() {
        HotConfigBean.PKVBean pkvBean = ApplicationMemory.getInstance().getPKVBean();
        if (pkvBean != null) {
            return pkvBean.getK();
        }
        return null;
    }

    /**
     * Returns null when no PKV bean is cached, just as getKpvK does.
     */
    public static String getKpvV() {
        HotConfigBean.PKVBean pkvBean = ApplicationMemory.getInstance().getPKVBean();
        if (pkvBean != null) {
            return pkvBean.getV();
        }
        return null;
    }
}
