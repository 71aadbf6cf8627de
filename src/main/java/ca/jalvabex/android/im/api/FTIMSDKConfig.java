/*
 * Holds the settings that FTIMSDKManager.initialize reads at startup: app key, secret, debug flag,
 * client type, base URL and whether recent sessions load. Plain getters and setters; only the
 * client type has a derived value.
 */
package ca.jalvabex.android.im.api;

import ca.jalvabex.android.im.api.model.ClientType;

public class FTIMSDKConfig {
    /**
     * appKey, 必須設置
     */
    private String appKey = "YOUR_NIM_APP_KEY";
    /**
     * appSecret
     */
    private String appSecret = "";
    /**
     * debug 环境标示
     */
    private boolean isDebug;

    /**
     * 客户端来源
     */
    private Integer fromClientType;

    /**
     * 接口基础地址，为空时不覆盖默认值
     */
    private String baseUrl = "";

    /**
     * 是否加载最近会话
     */
    private boolean isLoadSessionInfo = false;

    /**
     * Falls back to ClientType.CUSTOMER's value while setFromClientType has never been called; the
     * field is a boxed Integer, so "unset" is told apart from every int, zero included.
     */
    public int getFromClientType() {
        if (fromClientType == null) {
            return ClientType.CUSTOMER.getClientType();
        } else {
            return fromClientType;
        }
    }

    public void setFromClientType(int clientType) {
        this.fromClientType = clientType;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * An empty value makes FTIMSDKManager.initialize leave BusinessOptions.baseUrl as it was.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isLoadSessionInfo() {
        return isLoadSessionInfo;
    }

    public void setLoadSessionInfo(boolean isLoadSessionInfo) {
        this.isLoadSessionInfo = isLoadSessionInfo;
    }
}
