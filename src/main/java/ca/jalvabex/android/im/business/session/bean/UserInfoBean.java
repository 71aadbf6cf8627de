package ca.jalvabex.android.im.business.session.bean;

import java.io.Serializable;

/**
 * The saved IM login: the app user (ftUser) the IM account and token belong to.
 */
public class UserInfoBean implements Serializable {

    private String ftUser;

    private String account;

    private String token;

    public String getFtUser() {
        return ftUser;
    }

    public void setFtUser(String ftUser) {
        this.ftUser = ftUser;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
