/*
 * Keeps the signed-in user's id, profile object and an email reminder flag in memory, each backed
 * by the USER_INFO_CACHE store from CacheUtils, while the id and refresh tokens are handed to
 * LoginTokenManager. Getters check the in-memory field first and fall back to the cache, so values
 * written in an earlier process are reloaded lazily on first read. setUserCenterBean is the entry
 * point after login and fans the received data out to setUserId, setTokens and setUserInfoBean.
 * The profile getters all read through getUserInfoBean and return an empty string, false or true
 * when no profile exists. clear() undoes this on logout.
 */
package ca.jalvabex.common.utils;

import android.text.TextUtils;

import ca.jalvabex.android.cache.sp.CacheUtils;
import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.entity.UserInfoVoBean;

import com.ca.jalvabex.datastore.user.LoginTokenManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 储存在SP中的变量,如果修改SP,重新映射工具类
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class UserInfoHolder {

    // Single shared instance; volatile makes the fully built object visible to threads that read
    // it outside the lock.
    private static volatile UserInfoHolder mInstance;
    private UserInfoHolder (){
    }
    // The outer null check skips locking once the instance exists; the inner check stops two
    // threads that both passed the outer one from each creating an instance.
    public static UserInfoHolder getmInstance() {
        if (mInstance == null) {
            synchronized (UserInfoHolder.class) {
                if (mInstance == null) {
                    mInstance = new UserInfoHolder();
                }
            }
        }
        return mInstance;
    }

    private static final String USER_INFO_FILE_NAME = "USER_INFO_CACHE";
    private static final String USER_ID = "USER_ID";
    // Memory copy of the USER_ID cache entry; null means it has not been read yet, so getUserId
    // goes to the cache.
    private String user_id;
    private static final String IS_SHOW_EMAIL_REMIND = "IS_SHOW_EMAIL_REMIND";
    // Raw reminder value as stored; null means the cache must be consulted.
    private String isShowEmailRemind;
    /**
     * 登录后完整UserInfo Vo 对象
     **/
    private static final String USER_INFO = "USER_INFO";
    // Memory copy of the profile; the cache keeps it as JSON under USER_INFO, and getUserInfoBean
    // parses it back on a miss.
    private UserInfoVoBean userInfoVoBean;


    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        // The id comes from the stored profile rather than from user_id, so a login counts only
        // when a profile with a non-empty id and a non-empty id token both exist.
        String userId = getUserInfoUserId();
        String idToken = getIdToken();
        return !(TextUtils.isEmpty(userId) || TextUtils.isEmpty(idToken));
    }

    /**
     * 登录后获取 完整UserInfo Vo 对象
     */
    public UserCenterInfo getUserCenterBean() {

        // This object is held only in memory and never written to the cache, so in a new process
        // it stays null until setUserCenterBean runs again.
        if (userCenterInfo != null) {
            return userCenterInfo;
        }

        return null;
    }

    private UserCenterInfo userCenterInfo;

    /**
     * 登录后存入 完整UserInfo Vo 对象
     */
    public void setUserCenterBean(UserCenterInfo userCenterInfo) {
        this.userCenterInfo = userCenterInfo;
        if (userCenterInfo != null) {
            // The id is written even when null; setUserId then removes the cached key.
            setUserId(userCenterInfo.getUserId());
            // Tokens are replaced only when both are non-empty, so a response lacking either one
            // leaves the tokens LoginTokenManager already holds.
            if (!TextUtils.isEmpty(userCenterInfo.getIdToken()) && !TextUtils.isEmpty(userCenterInfo.getRefreshToken())) {
                getmInstance().setTokens(userCenterInfo.getIdToken(), userCenterInfo.getRefreshToken());
            }

            // A null profile here removes the cached profile through setUserInfoBean.
            setUserInfoBean(userCenterInfo.getUserInfoVo());
        }
    }


    /**
     * 获取用户信息 对象格式
     * <p>
     * 用户信息保存至内存
     */
    public UserInfoVoBean getUserInfoBean() {
        if (userInfoVoBean != null) {
            return userInfoVoBean;
        }

        // An empty string, which is also the fallback when USER_INFO is absent, means there is no
        // profile, and null is returned without touching the field.
        String userInfoBeanJson = getUserInfoSPF();
        if (!TextUtils.isEmpty(userInfoBeanJson)) {
            // The parsed object is kept so later getters skip JSON parsing; if parsing yields
            // null, the next call parses again.
            userInfoVoBean = JsonParseUtils.parseObjectJson(userInfoBeanJson, UserInfoVoBean.class);
            return userInfoVoBean;
        }
        return null;
    }

    /**
     * 用户信息保存至SP
     */
    public void setUserInfoBean(UserInfoVoBean userInfoVoBean) {
        // Memory is updated first, then the cache gets the JSON or loses the key for null, so both
        // copies stay in step.
        this.userInfoVoBean = userInfoVoBean;
        if (userInfoVoBean != null) {
            CacheUtils.getCache(USER_INFO_FILE_NAME).put(USER_INFO, JsonParseUtils.parseObjectToJson(userInfoVoBean));
        } else {
            CacheUtils.getCache(USER_INFO_FILE_NAME).remove(USER_INFO);
        }
    }

    public boolean isShowEmailRemind() {
        if (isShowEmailRemind != null) {
            // Only the exact string "1" means true; "0", "" or "true" all give false.
            return TextUtils.equals(isShowEmailRemind, "1");
        }
        // On a memory miss the cache is read on every call without filling the field, and an
        // absent key reads as "" and so gives false.
        return TextUtils.equals(CacheUtils.getCache(USER_INFO_FILE_NAME).getString(IS_SHOW_EMAIL_REMIND, ""), "1");
    }

    public void setIsShowEmailRemind(String emailRemind) {
        isShowEmailRemind = emailRemind;
        CacheUtils.getCache(USER_INFO_FILE_NAME).put(IS_SHOW_EMAIL_REMIND, emailRemind);
    }

    public void clearIsShowEmailRemind() {
        // Nulling the field makes isShowEmailRemind fall back to the cache, which the next step
        // empties.
        isShowEmailRemind = null;
        CacheUtils.getCache(USER_INFO_FILE_NAME).remove(IS_SHOW_EMAIL_REMIND);
    }


    /**
     * 获取用户信息 JSON格式
     */
    private String getUserInfoSPF() {
        return CacheUtils.getCache(USER_INFO_FILE_NAME).getString(USER_INFO, "");
    }


    /********************************************************
     ** 个人中心数据管控
     **
     **********************************************************/
    public String getIdToken() {
        return LoginTokenManager.INSTANCE.getIdToken();
    }

    public String getRefreshToken() {
        return LoginTokenManager.INSTANCE.getRefreshToken();
    }

    // Synchronized on the singleton, so token pairs written through this holder are passed on one
    // call at a time.
    synchronized public void setTokens(String idToken, String refreshToken) {
        LoginTokenManager.INSTANCE.setTokens(idToken, refreshToken);
    }

    public void clearTokens() {
        LoginTokenManager.INSTANCE.clearTokens();
    }

    public String getUserId() {
        // This reads the separately stored USER_ID key, not the profile's id; if the cache returns
        // null the field stays null and the next call reads the cache again.
        if (user_id != null) {
            return user_id;
        }
        user_id = CacheUtils.getCache(USER_INFO_FILE_NAME).getString(USER_ID);
        return user_id;
    }

    public void setUserId(String valueUserId) {
        this.user_id = valueUserId;
        // A null id removes the key instead of storing it.
        if (valueUserId != null) {
            CacheUtils.getCache(USER_INFO_FILE_NAME).put(USER_ID, valueUserId);
        } else {
            CacheUtils.getCache(USER_INFO_FILE_NAME).remove(USER_ID);
        }
    }

    public String getUserInfoUserId() {
        // Without a profile this and the getters below return a fixed default; with one they pass
        // the profile's value through unchanged.
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getUserId();
        return "";
    }

    public String getUserInfoMobile() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getMobile();
        return "";
    }

    public String getUserInfoPassWord() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getPassword();
        return "";
    }

    public String getUserInfoNickName() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getNickname();
        return "";
    }

    /**
     * 兼容
     * 如果未设置昵称，取手机号。昵称与手机均未设置，取空字符串
     */
    public String getUserInfoNickNameCompat() {
        // Falls back to the contact mobile, not getMobile: a nickname of "" with contact mobile
        // "5551234" returns "5551234".
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean == null) {
            return "";
        }

        if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
            return userInfoBean.getNickname();
        }

        if (!TextUtils.isEmpty(userInfoBean.getContactMobile())) {
            return userInfoBean.getContactMobile();
        }

        return "";
    }

    public String getUserInfoHeadImgUrl() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getHeadImgUrl();
        return "";
    }

    // Defaults to true without a profile, unlike the push and login flags, which default to false.
    public boolean isBirthDateCanModified() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isBirthDateCanModified();
        return true;
    }

    public String getUserInfoBirthday() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getBirthday();
        return "";
    }

    public String getUserInfoEmail() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getEmail();
        return "";
    }

    public String getUserInfoIdCard() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getIdCard();
        return "";
    }

    public String getUserInfoMobileCountryName() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getMobileCountryName();
        return "";
    }

    public String getUserInfoMobileCountryCode() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getMobileCountryCode();
        return "";
    }


    public boolean getUserInfoIsEnableAppPush() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isEnableAppPush();
        return false;
    }

    public boolean getUserInfoIsEnableWeChatPush() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isEnableWeChatPush();
        return false;
    }

    public boolean getUserInfoIsEnableSmsPush() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isEnableSmsPush();
        return false;
    }

    public String getUserInfoContactMobile() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getContactMobile();
        return "";
    }

    public String getUserInfoContactMobileCountryName() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getContactMobileCountryName();
        return "";
    }

    public String getUserInfoContactMobileCountryCode() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getContactMobileCountryCode();
        return "";
    }

    /**
     * 获取完整的联系方式，含有国家代码前缀
     *
     * @return 完整的联系方式
     */
    public String getUserInfoFullContactMobile() {
        // Both parts are required: code "1" with mobile "5551234" gives "15551234", while a
        // missing code yields "" rather than the bare number.
        String code = getUserInfoContactMobileCountryCode();
        String mobile = getUserInfoContactMobile();

        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(mobile)) {
            return "";
        }

        return code + mobile;
    }

    public String getUserInfoLang() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getLang();
        return "";
    }

    public String getUserInfoSex() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.getSex();
        return "";
    }

    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    private static final String LOGIN_BY_MOBILE = "LOGIN_BY_MOBILE";
    private static final String LOGIN_BY_WX = "LOGIN_BY_WX";
    private static final String LOGIN_BY_ALI = "LOGIN_BY_ALI";
    private static final String LOGIN_BY_NEW_MOBILE = "LOGIN_BY_NEW_MOBILE";
    private static final String LOGIN_BY_GOOGLE = "LOGIN_BY_GOOGLE";
    private static final String LOGIN_BY_FACEBOOK = "LOGIN_BY_FACEBOOK";
    private static final String LOGIN_BY_APPLE = "LOGIN_BY_APPLE";
    private static final String JAVA_TOKENS = "JAVA_TOKENS";
    private static final String LOGIN_MODULE_LOGIN = "LOGIN_MODULE_LOGIN";
    private static final String LOGIN_MODULE_REGISTER = "LOGIN_MODULE_REGISTER";
    private static final String LOGIN_MODULE_FORGET = "LOGIN_MODULE_FORGET";


    // Source-only marker for the int returned by getLoginTypeNum; it has no members and does not
    // survive compilation.
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
    }

    public boolean isLoginByWx() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isWechatLogin();
        return false;
    }

    public boolean isLoginByAli() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isAliLogin();
        return false;
    }

    public boolean isLoginByNewMobile() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isNewMobileLogin();
        return false;
    }

    public boolean isLoginByGoogle() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isGoogleLogin();
        return false;
    }

    public boolean isLoginByFacebook() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean != null) return userInfoBean.isFacebookLogin();
        return false;
    }

    public boolean isLoginByApple() {
        UserInfoVoBean userInfoBean = getUserInfoBean();
        // Apple is detected by matching the last used login method number against the entity
        // LoginType.APPLE code rather than by a profile flag; the full package name is needed
        // because the nested LoginType annotation shadows that simple name.
        if (userInfoBean != null) return userInfoBean.getLastUsedLoginMethodNum() == ca.jalvabex.common.entity.LoginType.APPLE.getCode();
        return false;
    }

    /**
     * 获取用户登录的方式
     *
     * @return 无用户信息时为0
     */
    @LoginType
    public int getLoginTypeNum() {

        UserInfoVoBean userInfoBean = getUserInfoBean();
        if (userInfoBean == null) {
            return 0;
        }
        // This is the same number isLoginByApple compares.
        return userInfoBean.getLastUsedLoginMethodNum();
    }

    /**
     * 登出
     */
    public void clear() {
        // Each value is cleared through its own setter so the memory copies become null as well;
        // the final clear then wipes every remaining key in USER_INFO_CACHE.
        setUserId(null);
        clearTokens();
        setUserInfoBean(null);
        clearIsShowEmailRemind();
        CacheUtils.getCache(USER_INFO_FILE_NAME).clear();
    }
}
