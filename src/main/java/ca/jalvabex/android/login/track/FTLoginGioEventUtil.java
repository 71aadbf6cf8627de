/*
 * Pushes login-related data to GrowingIO through AnalyticsManager. initGrowingIo forwards a
 * tracker bean's event name and JSON, and setUserState publishes the current user and the
 * deep-link channel. setUserState reads UserInfoHolder and AdjustDeepLinkDataCacheUtil at call
 * time, so it reflects whatever they hold then.
 */
package ca.jalvabex.android.login.track;

import android.text.TextUtils;

import ca.jalvabex.android.analytics.AnalyticsManager;
import ca.jalvabex.android.analytics.deeplink.OSAppData;
import ca.jalvabex.android.analytics.growingio.GrowingIOTrackerBean;
import ca.jalvabex.common.cache.AdjustDeepLinkDataCacheUtil;
import ca.jalvabex.common.utils.UserInfoHolder;

import org.json.JSONObject;

/*
    登录埋点相关
    1.GrowingIO
 */
public class FTLoginGioEventUtil {

    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_GENDER = "gender";
    private static final String VALUE_MALE = "男";
    private static final String KEY_FEMALE = "女";

    public static void initGrowingIo(GrowingIOTrackerBean tracker) {
        if (tracker != null) {
            AnalyticsManager.Companion.getGrowingIOServer().event(tracker.getEventMark(), tracker.getJsonObject());
        }
    }

    private static final String OS_WAKEUP_KEY = "channelID_oiopen";
    private static final String OS_INSTALL_KEY = "channelID_oidownload";

    public static void setUserState() {
        // Starts empty, so no channel key is written when there is no cached deep-link data or
        // channel code.
        String evar = "";
        if (UserInfoHolder.getmInstance().getUserInfoBean() != null) {
            AnalyticsManager.Companion.getGrowingIOServer().setUserId(UserInfoHolder.getmInstance().getUserId());
            JSONObject json = new JSONObject();
            try {
                json.put(KEY_NICKNAME, UserInfoHolder.getmInstance().getUserInfoNickName());
                // TextUtils.equals accepts null, so a missing sex value falls through to an empty
                // gender: 1 gives 男, 2 gives 女, and anything else gives an empty string.
                if (TextUtils.equals("1", UserInfoHolder.getmInstance().getUserInfoSex())) {
                    json.put(KEY_GENDER, VALUE_MALE);
                } else if (TextUtils.equals("2", UserInfoHolder.getmInstance().getUserInfoSex())) {
                    json.put(KEY_GENDER, KEY_FEMALE);
                } else {
                    json.put(KEY_GENDER, "");
                }
                AnalyticsManager.Companion.getGrowingIOServer().setPeopleVariable(json);
            } catch (Exception e) {
                // 保护点
            }
        }
        // Runs whether or not a user is logged in. A failure in the profile block above is caught
        // there, so this step still runs.
        JSONObject jsonObject = new JSONObject();
        OSAppData osAppData = AdjustDeepLinkDataCacheUtil.Companion.getInstance().getCacheData();
        if (osAppData != null) {
            evar = osAppData.channelCode;
        }
        try {
            if (!TextUtils.isEmpty(evar)) {
                jsonObject.put(OS_WAKEUP_KEY, evar);
            }
            // Called even when the object is empty, so a user with no channel code still gets a
            // setEvar call with no keys.
            AnalyticsManager.Companion.getGrowingIOServer().setEvar(jsonObject);
        } catch (Exception e) {
            // 保护点
        }
    }

}
