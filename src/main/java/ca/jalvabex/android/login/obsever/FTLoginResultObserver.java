/*
 * Interface for being told a login succeeded or was cancelled.
 */
package ca.jalvabex.android.login.obsever;

public interface FTLoginResultObserver {

    /**
     * 登录成功
     */
    void loginSuccess();

    /**
     * 取消登录
     */
    void loginCancel();
}
