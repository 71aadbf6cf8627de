package ca.jalvabex.android.im.business.model;

import java.io.Serializable;

/**
 * The IM account the server registered for the app's user.
 */
public class LoginResultModel implements Serializable {

    private String imUserName;

    private String imPassWord;

    public String getImUserName() {
        return imUserName;
    }

    public String getImPassWord() {
        return imPassWord;
    }
}
