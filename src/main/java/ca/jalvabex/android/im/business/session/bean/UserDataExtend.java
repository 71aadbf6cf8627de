/*
 * Serializable bean for a user's type, icon, device type, client type, language and version, each
 * exposed through a matching getter and setter with no validation or conversion.
 */
package ca.jalvabex.android.im.business.session.bean;

import java.io.Serializable;

/**
 * the IM data extend
 */
public class UserDataExtend implements Serializable {

    /**
     * the user type
     */
    private int userType;

    /**
     * user avator
     */
    private String defaultIcon;

    /**
     * the device type
     */
    private String deviceType;

    /**
     *  the client type
     */
    private String clientType;

    /**
     * the app language
     */
    private String language;

    /**
     * the app version
     */
    private String version;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * userType is a primitive int, so a bean never given a type reports 0, while the String fields
     * stay null.
     */
    public int getUserType() {
        return userType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getClientType() {
        return clientType;
    }

    /**
     * clientType is held as a String here, whereas MessageRemoteExtension keeps its client types
     * as Integer values.
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
