/*
 * Contract for user info lookups typed to a UserInfo subtype T. Lookups can run synchronously or
 * through SimpleCallback, for one account or a list. It also covers a remote fetch that returns
 * nothing and a push of extension data to a remote server.
 */
package ca.jalvabex.android.im.api.model.user;

import ca.jalvabex.android.im.api.model.SimpleCallback;
import ca.jalvabex.android.im.business.session.bean.UserDataExtend;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public interface IUserInfoProvider<T extends UserInfo> {

    /**
     * 获取用户资料
     *
     * @param account 用户帐号
     * @return 用户资料
     */
    T getUserInfo(String account);

    List<T> getUserInfo(List<String> account);

    void getUserInfoFromRemote(String account);


    /**
     * 获取用户资料（异步）
     *
     * @param account  用户帐号
     * @param callback 查询结果回调
     */
    void getUserInfoAsync(final String account, final SimpleCallback<T> callback);

    /**
     * List form of the async lookup: the callback receives a List of T rather than a single value.
     */
    void getUserInfoAsync(final List<String> account, final SimpleCallback<List<T>> callback);
    /**
     * 更新用户扩展资料到远程服务器
     *
     * @param account 用户账号
     */
    public void updateUserInfoExtToRemote(final String account, UserDataExtend userDataExtend);
}
