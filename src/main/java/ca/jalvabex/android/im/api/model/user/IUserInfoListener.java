/*
 * Single-method callback that receives user info once it has been fetched.
 */
package ca.jalvabex.android.im.api.model.user;

/**
 * 获取用户资料之后的回调
 */
public interface IUserInfoListener {
    void onUserInfoCallback(FTIMUserInfo userInfo);
}
