// Stand-in for the NetEase IM UIKit's default user-info provider (not in the tree, not served), which the kit uses when
// the app sets none. The IM servers can't be reached: it knows the users whose info was given to it here (their
// extension, which the app updates "to remote"), keeps it in memory, and fetches nothing.
package ca.jalvabex.android.im.impl

import ca.jalvabex.android.im.api.model.SimpleCallback
import ca.jalvabex.android.im.api.model.user.IUserInfoProvider
import ca.jalvabex.android.im.business.session.bean.UserDataExtend
import com.google.gson.Gson
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class DefaultUserInfoProvider : IUserInfoProvider<NimUserInfo> {

    private class Info(private val account: String, private val extension: String?) : NimUserInfo {
        override fun getAccount() = account
        override fun getName(): String? = null
        override fun getAvatar(): String? = null
        override fun getExtension() = extension
    }

    private val users = HashMap<String, NimUserInfo>()

    override fun getUserInfo(account: String?): NimUserInfo? = synchronized(users) { users[account] }

    override fun getUserInfo(account: List<String>?): List<NimUserInfo> =
        synchronized(users) { account.orEmpty().mapNotNull { users[it] } }

    /** No IM server to ask: what is known stays as it is. */
    override fun getUserInfoFromRemote(account: String?) = Unit

    override fun getUserInfoAsync(account: String?, callback: SimpleCallback<NimUserInfo>?) {
        val info = getUserInfo(account)
        callback?.onResult(info != null, info, if (info != null) 200 else 404)
    }

    override fun getUserInfoAsync(account: List<String>?, callback: SimpleCallback<List<NimUserInfo>>?) {
        callback?.onResult(true, getUserInfo(account), 200)
    }

    override fun updateUserInfoExtToRemote(account: String?, userDataExtend: UserDataExtend?) {
        if (account == null) return
        synchronized(users) { users[account] = Info(account, Gson().toJson(userDataExtend)) }
    }
}
