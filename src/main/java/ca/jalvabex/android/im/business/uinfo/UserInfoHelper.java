/*
 * Static helpers that read user profiles through FTUIKit's user info provider and turn them into
 * display names, avatars, and values parsed from each profile's JSON extension. When data is
 * missing they fall back to the account itself or to local settings. Lookups use the provider's
 * synchronous getUserInfo, and the getUserInfoData methods fall back to asynchronous remote
 * fetches that report through a listener or consumer. The update methods read the current
 * extension, change some fields and push the whole object back to the remote profile. Login info
 * is stored as a JSON string in SPForeverUtil under one fixed key.
 */
package ca.jalvabex.android.im.business.uinfo;

import android.text.TextUtils;

import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.api.model.user.FTIMUserInfo;
import ca.jalvabex.android.im.api.model.user.IUserInfoListener;
import ca.jalvabex.android.im.api.model.user.IUserInfoProvider;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.business.preference.SPForeverUtil;
import ca.jalvabex.android.im.business.session.bean.UserDataExtend;
import ca.jalvabex.android.im.business.session.bean.UserInfoBean;
import ca.jalvabex.android.im.business.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

public class UserInfoHelper {

    /**
     * 根据不同场景，显示不同名字
     *
     * @param account     用户id(account 或 Jid)
     * @param sessionType 会话类型
     * @return 用户昵称 / 用户账号
     */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        // Outside P2P sessions the account is returned unchanged, so a team chat shows its id. In
        // P2P the logged-in user's own account gives an empty title, and any other account gives
        // its display name.
        String nameLabel = account;
        if (sessionType == SessionTypeEnum.P2P) {
            if(FTUIKit.getAccount().equals(account)){
                return "";
            }
            nameLabel = getUserDisplayName(account);
        }
        return nameLabel;
    }

    /**
     * 获取用户名
     *
     * @param account account
     * @return name
     */
    public static String getUserDisplayName(String account) {
        // Falls back to the account string when the profile is unknown or its name is empty. For
        // example, account "u1" with no cached profile returns "u1".
        UserInfo userInfo = FTUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : account;
    }

    /**
     * 获取用户扩展信息的语言
     *
     * @param account
     * @return 语言
     */
    public static String getUserLanguage(String account) {
        NimUserInfo userInfo;
        // The extension is parsed as UserDataExtend JSON. If there is no profile, no extension, or
        // the parse returns null, the app's local language is used instead. A parsed object whose
        // language field is null still returns null.
        userInfo = (NimUserInfo) FTUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getExtension())) {
            if (!TextUtils.isEmpty(userInfo.getExtension())) {
                UserDataExtend userDataExtend = GsonUtils.fromJson(userInfo.getExtension(), new TypeToken<UserDataExtend>() {
                });
                if (userDataExtend != null) {
                    return userDataExtend.getLanguage();
                }
            }
            return ListenerWrapper.dataProvider.getLanguageLocal().getLanguage();
        } else {
            return ListenerWrapper.dataProvider.getLanguageLocal().getLanguage();
        }
    }

    /**
     * 获取用户扩展信息的客户端类型
     *
     * @param account
     * @return 类型
     */
    public static String getUserClientType(String account) {
        NimUserInfo userInfo;
        // Returns an empty string when there is no profile, no extension, or the JSON cannot be
        // parsed into UserDataExtend.
        userInfo = (NimUserInfo) FTUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getExtension())) {
            UserDataExtend userDataExtend = GsonUtils.fromJson(userInfo.getExtension(), new TypeToken<UserDataExtend>() {
            });
            if (userDataExtend != null) {
                return userDataExtend.getClientType();
            }
        }
        return "";
    }

    /**
     * Only starts the provider's remote fetch and returns nothing; the language must be read later
     * through getUserLanguage.
     */
    public static void getUserLanguageFromRemote(String account) {
        FTUIKit.getUserInfoProvider().getUserInfoFromRemote(account);
    }

    /**
     * 获取用户头像
     *
     * @param account
     * @return
     */
    public static String getUserAvatar(String account) {
        // An unknown user gives an empty string; a known user gives whatever getAvatar returns.
        UserInfo userInfo = FTUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo != null ? userInfo.getAvatar() : "";
    }

    /**
     * 获取用户扩展信息
     *
     * @param account
     * @return 扩展信息
     */
    public static String getUserExt(String account) {
        // Returns the raw extension JSON, or an empty string when the profile is unknown; the
        // update methods below use an empty result to mean there is nothing to update.
        NimUserInfo userInfo = (NimUserInfo) FTUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo != null ? userInfo.getExtension() : "";
    }

    /**
     * 获取会话中显示的名字
     *
     * @param account     用户id
     * @param sessionType 会话类型
     * @param tid         群id
     * @return 用户昵称 / 用户账号
     */
    public static String getUserDisplayNameInSession(String account, SessionTypeEnum sessionType, String tid) {
        // An empty or null account returns an empty string before the provider is asked; otherwise
        // the result matches getUserDisplayName.
        String nameLabel = "";
        if (TextUtils.isEmpty(account)) {
            return nameLabel;
        }
        UserInfo userInfo = FTUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : account;
    }

    public static String getUserName(String account) {
        UserInfo userInfo = FTUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : account;
    }

    /**
     * 我在群内的别名，优先显示。
     *
     * @param account
     * @param teamId
     * @return
     */
    public static String getUserDisplayNameEx(String account, String teamId) {
        // When account is the logged-in user, the teamId argument itself is returned in place of a
        // user name.
        if (account.equals(FTUIKit.getAccount())) {
            return teamId;
        } else {
            return getUserDisplayName(account);
        }
    }

    /**
     * Single SharedPreferences key shared by the save, get, parse and remove login-info methods.
     */
    private static final String LOGIN_INFO_KEY = "LOGIN_INFO_KEY";

    public static void saveLoginInfo(final String loginJson) {
        SPForeverUtil.setValue(FTUIKit.getContext(), LOGIN_INFO_KEY, loginJson);
    }

    public static String getLoginInfo() {
        String value = SPForeverUtil.getValue(FTUIKit.getContext(), LOGIN_INFO_KEY);
        return value;
    }

    /**
     * Reads the same stored JSON as getLoginInfo and parses it into a UserInfoBean through
     * GsonUtils.
     */
    public static UserInfoBean getLoginInfoBean() {
        String value = SPForeverUtil.getValue(FTUIKit.getContext(), LOGIN_INFO_KEY);
        return GsonUtils.fromJson(value, new TypeToken<UserInfoBean>() {
        });
    }

    public static void removeLoginInfo() {
        SPForeverUtil.removeShareVal(FTUIKit.getContext(), LOGIN_INFO_KEY);
    }

    /**
     * 重新获取用户名片(用户资料、头像)
     *
     * @param account
     * @param iUserInfoListener
     */
    public static void getUserInfoFromRemote(String account, final IUserInfoListener iUserInfoListener) {
        // If the provider is null nothing is requested and the listener is never called. The async
        // callback ignores its success flag and code and passes only the returned profile on.
        Optional.ofNullable(FTUIKit.getUserInfoProvider()).ifPresent(userInfoProvider -> userInfoProvider.getUserInfoAsync(account, (b, nimUserInfo, i) -> {
            userInfoCallback(iUserInfoListener, (NimUserInfo) nimUserInfo);
        }));
    }

    public static void getUserInfoFromRemote(List<String> accountList, final Consumer<Map<String, UserInfo>> consumer) {
        // The list form behaves the same way. With a null provider the consumer is never called;
        // otherwise the returned profiles are collected into a map for the consumer.
        Optional.ofNullable(FTUIKit.getUserInfoProvider()).ifPresent(userInfoProvider -> userInfoProvider.getUserInfoAsync(accountList, (b, nimUserInfo, i) -> {
            userInfoCallback(consumer, (List<NimUserInfo>) nimUserInfo);
        }));
    }

    /**
     * A null profile produces no callback at all, so a listener waiting on a failed fetch hears
     * nothing.
     */
    private static void userInfoCallback(IUserInfoListener iUserInfoListener, NimUserInfo nimUserInfo) {
        if (nimUserInfo != null) {
            FTIMUserInfo userInfo = new FTIMUserInfo(nimUserInfo.getName(), nimUserInfo.getAvatar(), nimUserInfo.getExtension());
            if (iUserInfoListener != null) {
                iUserInfoListener.onUserInfoCallback(userInfo);
            }
        }
    }

    /**
     * Builds the map keyed by each profile's own account and skips null entries. The consumer is
     * still called, with an empty map, when the list is null. If an account appears twice, the
     * later profile replaces the earlier one.
     */
    private static void userInfoCallback(final Consumer<Map<String, UserInfo>> consumer, List<NimUserInfo> nimUserInfoList) {
        Map<String, UserInfo> userInfoMap = new HashMap<>();
        if (nimUserInfoList != null) {
            for (NimUserInfo info : nimUserInfoList) {
                if (info != null) {
                    userInfoMap.put(info.getAccount(), info);
                }
            }
        }
        if (consumer != null) {
            consumer.accept(userInfoMap);
        }
    }

    /**
     * 获取用户名片(用户资料、头像)
     *
     * @param account
     * @param iUserInfoListener
     */
    public static void getUserInfoData(String account, IUserInfoListener iUserInfoListener) {
        // With a null provider, info stays null and the code goes to getUserInfoFromRemote, which
        // also skips a null provider, so the listener is not called.
        NimUserInfo info = null;
        IUserInfoProvider provider = FTUIKit.getUserInfoProvider();
        if (provider != null) {
            info = (NimUserInfo) provider.getUserInfo(account);
        }
        // 如果已经有info，直接使用; 否则，去网络获取
        if (info == null) {
            getUserInfoFromRemote(account, iUserInfoListener);
        } else {
            if (iUserInfoListener != null) {
                FTIMUserInfo userInfo = new FTIMUserInfo(info.getName(), info.getAvatar(), info.getExtension());
                iUserInfoListener.onUserInfoCallback(userInfo);
            }
        }
    }

    /**
     * 更新用户扩展信息的语言
     *
     * @param account
     * @param language
     */
    public static void updateUserLanguageExt(String account, String language) {
        // Does nothing when the user has no extension yet. Otherwise it sets the language,
        // refreshes the device type and app version, and pushes the whole object.
        String userExt = UserInfoHelper.getUserExt(account);
        if (!TextUtils.isEmpty(userExt)) {
            UserDataExtend userDataExtend = GsonUtils.fromJson(userExt, new TypeToken<UserDataExtend>() {
            });
            if (userDataExtend == null) {
                userDataExtend = new UserDataExtend();
            }
            userDataExtend.setLanguage(language);
            userDataExtend.setDeviceType(ListenerWrapper.dataProvider.getDeviceType());
            userDataExtend.setVersion(ListenerWrapper.dataProvider.getAppVersion());
            FTUIKit.getUserInfoProvider().updateUserInfoExtToRemote(account, userDataExtend);
        }
    }

    /**
     * 更新用户扩展信息
     *
     * @param account
     * @param language
     * @param clientType
     */
    public static void updateUserExt(String account, String language, String clientType) {
        // Same guard as updateUserLanguageExt; it also writes the client type before the whole
        // object is pushed.
        String userExt = UserInfoHelper.getUserExt(account);
        if (!TextUtils.isEmpty(userExt)) {
            UserDataExtend userDataExtend = GsonUtils.fromJson(userExt, new TypeToken<UserDataExtend>() {
            });
            if (userDataExtend == null) {
                userDataExtend = new UserDataExtend();
            }
            userDataExtend.setLanguage(language);
            userDataExtend.setClientType(clientType);
            userDataExtend.setDeviceType(ListenerWrapper.dataProvider.getDeviceType());
            userDataExtend.setVersion(ListenerWrapper.dataProvider.getAppVersion());
            FTUIKit.getUserInfoProvider().updateUserInfoExtToRemote(account, userDataExtend);
        }
    }

    /**
     * 更新用户扩展信息的客户端类型
     *
     * @param account
     * @param clientType
     */
    public static void updateUserClientTypeExt(String account, String clientType) {
        // Changes only the client type; device type and version keep whatever the stored extension
        // already holds.
        String userExt = UserInfoHelper.getUserExt(account);
        if (!TextUtils.isEmpty(userExt)) {
            UserDataExtend userDataExtend = GsonUtils.fromJson(userExt, new TypeToken<UserDataExtend>() {
            });
            if (userDataExtend == null) {
                userDataExtend = new UserDataExtend();
            }
            userDataExtend.setClientType(clientType);
            FTUIKit.getUserInfoProvider().updateUserInfoExtToRemote(account, userDataExtend);
        }
    }

    /**
     * 获取用户名片(用户资料、头像)
     *
     * @param accounts
     * @param consumer
     */
    public static void getUserInfoData(List<String> accounts, final Consumer<Map<String, UserInfo>> consumer) {
        // A null list never reaches the consumer. Cached profiles go straight into the map, and
        // the rest are fetched together. For example, for [a, b, c] with only a cached, the map
        // starts as {a}, b and c are fetched, and the consumer gets a single call with all found
        // profiles. With a null provider the loop is skipped, so the consumer gets an empty map at
        // once.
        if (accounts != null) {
            List<String> needwork = new ArrayList<>();
            IUserInfoProvider provider = FTUIKit.getUserInfoProvider();
            Map<String, UserInfo> userInfoMap = new HashMap<>(accounts.size());
            if (provider != null) {
                for (String account : accounts) {
                    UserInfo info = provider.getUserInfo(account);
                    // 如果已经有info，直接使用; 否则，去网络获取
                    if (info == null) {
                        needwork.add(account);
                    } else {
                        userInfoMap.put(account, info);
                    }
                }
            }
            if (needwork.size() > 0) {
                getUserInfoFromRemote(needwork, userInfos -> {
                    if (userInfos != null) {
                        // Remote results are merged into the map that already holds the cached
                        // profiles, so the consumer gets both in one map.
                        userInfoMap.putAll(userInfos);
                    }
                    if (consumer != null) {
                        consumer.accept(userInfoMap);
                    }
                });
            } else {
                if (consumer != null) {
                    consumer.accept(userInfoMap);
                }
            }
        }
    }
}
