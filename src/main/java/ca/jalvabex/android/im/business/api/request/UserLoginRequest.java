package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;

/**
 * Registers the app's user with the IM server, which answers with the IM account to log in with.
 */
public class UserLoginRequest implements Serializable {

    private String userId;

    /**
     * PersonRoleEnum's roleId.
     */
    private int userType;

    private String nickName;

    private String avatarUrl;

    public UserLoginRequest(String userId, int userType, String nickName, String avatarUrl) {
        this.userId = userId;
        this.userType = userType;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }
}
