/*
 * Login identity passed to ISDKManager.autoLogin: SDK account id, display name, avatar URL and
 * role. Strings start empty and the role starts as CUSTOMER, so a fresh instance returns no nulls
 * unless a setter was given null. Setters do no validation.
 */
package ca.jalvabex.android.im.api.model;

public class LoginData {
    private String userId = "";//对应SDK 里的account
    private String displayName = "";//用户在IM中的显示名称
    private String headerIconUrl = "";//头像网络链接
    private PersonRoleEnum userType = PersonRoleEnum.CUSTOMER;

    public String getHeaderIconUrl() {
        return headerIconUrl;
    }

    public void setHeaderIconUrl(String headerIconUrl) {
        this.headerIconUrl = headerIconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PersonRoleEnum getUserType() {
        return userType;
    }

    public void setUserType(PersonRoleEnum userType) {
        this.userType = userType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
