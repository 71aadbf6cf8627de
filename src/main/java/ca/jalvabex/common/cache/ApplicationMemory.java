/*
 * A process-wide singleton that holds per-launch values in memory and builds URLs from them. init
 * must run before the URL builders and domain getters, which read the stored URLs and fallback
 * domain. The config setters hand beans on to companion cache utilities. The time methods add
 * getTimeDiff() to the local clock. The boolean flags live only in memory and reset each time the
 * process starts.
 */
package ca.jalvabex.common.cache;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.entity.HotConfigBean;
import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.entity.SearchExtConfigBean;

import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean;

import java.util.List;

public class ApplicationMemory extends ApplicationMemoryCompat {
    // 每次启动app需要保存的特殊数据存储 内存中
    private ApplicationMemory() {
        //默认显示定位权限提示
        isShowLocationPermission = true;
    }

    @Override
    public String getUserAgreement() {
        // appendQueryParameter adds to any query the stored URL already has rather than replacing
        // keys. A URL that already carries country would gain a second one.
        Uri uri = Uri.parse(userAgreementUrl);
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter("country", getNation());
        uriBuilder.appendQueryParameter("lang", (InternationalLanguageManager.Companion.getInstance()).getCachedLanguageType(BaseApplication.getApplication()));
        return uriBuilder.build().toString();
    }

    @Override
    public String getPrivacyPolicy(String channelName) {
        // Built the same way as getUserAgreement, but from privacyPolicyUrl.
        Uri uri = Uri.parse(privacyPolicyUrl);
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter("country", getNation());
        uriBuilder.appendQueryParameter("lang", (InternationalLanguageManager.Companion.getInstance()).getCachedLanguageType(BaseApplication.getApplication()));
        return  uriBuilder.build().toString();
    }

    /**
     * Uses the holder-class idiom: the JVM initializes SingleTon on first access, so the instance
     * is created lazily and only once.
     */
    public static ApplicationMemory getInstance() {
        return ApplicationMemory.SingleTon.INSTANCE;
    }

    private static class SingleTon {
        private static final ApplicationMemory INSTANCE = new ApplicationMemory();
    }

    private Application application;
    private String domain;
    private String privacyPolicyUrl;
    private String userAgreementUrl;
    private boolean isShowLocationPermission;

    public void init(@NonNull Application application,
                     @NonNull String domain,
                     @NonNull String privacyPolicyUrl,
                     @NonNull String userAgreementUrl) {
        this.application = application;
        this.domain = domain;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.userAgreementUrl = userAgreementUrl;
    }

    /**
     * This is one-way for the life of the process, since the constructor starts the flag at true
     * and nothing here sets it back.
     */
    public void setHiddenLocationPermissionPrompt() {
        isShowLocationPermission = false;
    }

    public boolean isShowLocationPermission() {
        return isShowLocationPermission;
    }

    /**
     * Falls back to the domain given to init when the URL from the parent class is null or empty.
     * getUserCenterDomain and getDomain follow the same pattern.
     */
    @Deprecated
    public String getGateWayDomain() {
        String gatewayUrl = getGatewayUrl();
        if (TextUtils.isEmpty(gatewayUrl)) {
            return domain;
        } else {
            return gatewayUrl;
        }
    }

    @Deprecated
    public String getUserCenterDomain() {
        String userCenterUrl = getUserCenterUrl();
        if (TextUtils.isEmpty(userCenterUrl)) {
            return domain;
        } else {
            return userCenterUrl;
        }
    }

    public String getDomain() {
        String gatewayUrl = getDomainUrl();
        if (TextUtils.isEmpty(gatewayUrl)) {
            return domain;
        } else {
            return gatewayUrl;
        }
    }


    /**
     * Clears the SearchConfigCacheUtil cache, which is the same store that setSplashConfigBean
     * writes to.
     */
    public void clearSplashConfigData() {
        SearchConfigCacheUtil.Companion.getInstance().clearConfigCache();
    }

    public void setSplashConfigBean(SearchConfigBeanV2 splashConfigBean) {
        SearchConfigCacheUtil.Companion.getInstance().setSearchConfigCacheData(splashConfigBean);
    }

    public void setHotConfigBean(HotConfigBean splashConfigBean) {
        HotConfigCacheUtil.Companion.getInstance().setHotConfigCacheData(splashConfigBean);
    }

    /**
     * Null data is ignored here, while the other setters pass their argument on unchanged.
     */
    public void setSearchExtConfigBean(SearchExtConfigBean data) {
        if (data != null) {
            SearchConfigExtCacheUtil.Companion.getInstance().setExtCacheData(data);
        }
    }

    /**
     * getTimeDiff() is added to whole seconds. For example, with a clock of 10,000 ms and a diff
     * of 3, this returns "13".
     */
    public String getTimeDifference() {
        return String.valueOf(getInstance().getTimeDiff()
                + System.currentTimeMillis() / 1000L);
    }

    /**
     * The same diff is scaled to milliseconds. With a clock of 10,000 ms and a diff of 3, this
     * returns 13000.
     */
    public Long getServerTimeStamp() {
        return getInstance().getTimeDiff() * 1000L + System.currentTimeMillis();
    }

    /**
     * 不喜欢数据缓存
     *
     * @param list
     */
    public void setDislikeReasonsBean(List<FeedbackDislikeReasonsBean> list) {
        DislikeReasonsCacheUtil.Companion.getInstance().setDislikeReasonsCacheData(list);
    }

    /**
     * 是否关闭本地生活IM 的悬浮按钮
     */
    private boolean isCloseHomeLocalLifeIMView;

    /**
     * This is one-way: nothing in this class sets the flag back to false, so it stays true until
     * the process restarts.
     */
    public void updateIsCloseHomeLocalLifeIMView() {
        isCloseHomeLocalLifeIMView = true;
    }

    public boolean isCloseHomeLocalLifeIMView() {
        return isCloseHomeLocalLifeIMView;
    }

    public float getRefreshTokenTime() {
        return 432000;
    }
}
