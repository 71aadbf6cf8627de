// Stand-in for the NetEase IM UIKit's core (NimUIKitImpl, here FTUIKitImpl; not in the tree, not served): holds the
// application context, the chat options, the signed-in account, the providers and customizations the app sets, logs
// in through the IM SDK and opens the app's chat screen.
package ca.jalvabex.android.im.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher

import ca.jalvabex.android.im.api.model.main.CustomPushContentProvider
import ca.jalvabex.android.im.api.model.main.OnlineStateChangeObservable
import ca.jalvabex.android.im.api.model.main.OnlineStateContentProvider
import ca.jalvabex.android.im.api.model.recent.RecentCustomization
import ca.jalvabex.android.im.api.model.session.SessionCustomization
import ca.jalvabex.android.im.api.model.session.SessionEventListener
import ca.jalvabex.android.im.api.model.user.IUserInfoProvider
import ca.jalvabex.android.im.api.model.user.UserInfoObservable
import ca.jalvabex.android.im.business.config.BusinessOptions
import ca.jalvabex.android.im.business.preference.UserPreferences
import ca.jalvabex.android.im.business.session.module.IMultiRetweetMsgCreator
import ca.jalvabex.android.im.business.session.module.MsgForwardFilter
import ca.jalvabex.android.im.business.session.module.MsgRevokeFilter
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase
import ca.jalvabex.android.im.business.uinfo.CurrentSessionManager
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

object FTUIKitImpl {

    /** The app's chat screen, which reads the extras put below. */
    private const val CHAT_ACTIVITY = "ca.jalvabex.android.im.business.session.activity.FTMessageActivity"

    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    var options: BusinessOptions = BusinessOptions()
        private set

    @JvmStatic
    var account: String? = null

    private var customPushContentProvider: CustomPushContentProvider? = null

    @JvmStatic
    var userInfoProvider: IUserInfoProvider<*>? = DefaultUserInfoProvider()
        private set

    private var userInfoObservable: UserInfoObservable? = null

    private val onlineStateChangeObservable = OnlineStateChangeObservable()

    @JvmStatic
    var onlineStateContentProvider: OnlineStateContentProvider? = null

    /** The kit's default chat set-up (every message may be sent) until the app sets its own. */
    private var commonP2PSessionCustomization: SessionCustomization? = SessionCustomization()
    private var commonTeamSessionCustomization: SessionCustomization? = null
    private var recentCustomization: RecentCustomization? = null

    private var sessionListener: SessionEventListener? = null
    private var msgForwardFilter: MsgForwardFilter? = null
    private var msgRevokeFilter: MsgRevokeFilter? = null
    private var multiRetweetMsgCreator: IMultiRetweetMsgCreator? = null
    private val msgItemViewHolders = HashMap<Class<out MsgAttachment>, Class<out MsgViewHolderBase>>()
    private var tipMsgViewHolder: Class<out MsgViewHolderBase>? = null

    @JvmStatic
    fun init(context: Context) {
        init(context, BusinessOptions())
    }

    @JvmStatic
    fun init(context: Context, options: BusinessOptions?) {
        // This stub keeps only the context and the options, while the kit's init also prepares its
        // storage directories and screen metrics from them.
        this.context = context.applicationContext ?: context
        this.options = options ?: BusinessOptions()
    }

    @JvmStatic
    fun init(context: Context, provider: IUserInfoProvider<*>?) {
        init(context, BusinessOptions(), provider)
    }

    @JvmStatic
    fun init(context: Context, options: BusinessOptions?, provider: IUserInfoProvider<*>?) {
        init(context, options)
        userInfoProvider = provider ?: userInfoProvider
    }

    @JvmStatic
    fun isInitComplete(): Boolean = this::context.isInitialized

    /** Logs in through the IM SDK; on success the account becomes the signed-in one before the callback runs. */
    @JvmStatic
    fun login(loginInfo: LoginInfo, callback: RequestCallback<LoginInfo>?): AbortableFuture<LoginInfo> {
        val future = NIMClient.getService(AuthService::class.java).login(loginInfo)
        future.setCallback(object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) {
                loginSuccess(param.account)
                callback?.onSuccess(param)
            }

            override fun onFailed(code: Int) {
                callback?.onFailed(code)
            }

            override fun onException(exception: Throwable) {
                callback?.onException(exception)
            }
        })
        return future
    }

    @JvmStatic
    fun loginSuccess(account: String?) {
        // This stub only records the account, while the kit's loginSuccess also builds its data
        // caches for the signed-in account.
        this.account = account
    }

    @JvmStatic
    fun logout() {
        account = null
    }

    @JvmStatic
    fun getCustomPushContentProvider(): CustomPushContentProvider? = customPushContentProvider

    @JvmStatic
    fun setCustomPushContentProvider(provider: CustomPushContentProvider?) {
        customPushContentProvider = provider
    }

    @JvmStatic
    fun getUserInfoObservable(): UserInfoObservable {
        return userInfoObservable ?: UserInfoObservable(context).also { userInfoObservable = it }
    }

    @JvmStatic
    fun getOnlineStateChangeObservable(): OnlineStateChangeObservable = onlineStateChangeObservable

    /** Online state is shown only once the app has set a provider for its text. */
    @JvmStatic
    fun enableOnlineState(): Boolean = onlineStateContentProvider != null

    @JvmStatic
    fun getCommonP2PSessionCustomization(): SessionCustomization? = commonP2PSessionCustomization

    @JvmStatic
    fun setCommonP2PSessionCustomization(customization: SessionCustomization?) {
        commonP2PSessionCustomization = customization
    }

    @JvmStatic
    fun getCommonTeamSessionCustomization(): SessionCustomization? = commonTeamSessionCustomization

    @JvmStatic
    fun setCommonTeamSessionCustomization(customization: SessionCustomization?) {
        commonTeamSessionCustomization = customization
    }

    @JvmStatic
    fun getRecentCustomization(): RecentCustomization? = recentCustomization

    @JvmStatic
    fun setRecentCustomization(customization: RecentCustomization?) {
        recentCustomization = customization
    }

    @JvmStatic
    fun setSessionListener(listener: SessionEventListener?) {
        sessionListener = listener
    }

    @JvmStatic
    fun setMsgForwardFilter(filter: MsgForwardFilter?) {
        msgForwardFilter = filter
    }

    @JvmStatic
    fun setMsgRevokeFilter(filter: MsgRevokeFilter?) {
        msgRevokeFilter = filter
    }

    @JvmStatic
    fun registerMsgItemViewHolder(attach: Class<out MsgAttachment>, viewHolderCls: Class<out MsgViewHolderBase>) {
        // This stub only records the pair in a map it never reads back, while the kit hands it to
        // its message view holder factory, which then uses that holder for messages with that
        // attachment type.
        msgItemViewHolders[attach] = viewHolderCls
    }

    @JvmStatic
    fun registerMultiRetweetMsgCreator(creator: IMultiRetweetMsgCreator?) {
        multiRetweetMsgCreator = creator
    }

    @JvmStatic
    fun registerTipMsgViewHolder(viewHolderCls: Class<out MsgViewHolderBase>?) {
        // This stub only keeps the class, while the kit registers it with its view holder factory
        // as the holder for tip messages.
        tipMsgViewHolder = viewHolderCls
    }

    @JvmStatic
    fun setEarPhoneModeEnable(enable: Boolean) {
        UserPreferences.setEarPhoneModeEnable(enable)
    }

    @JvmStatic
    fun getEarPhoneModeEnable(): Boolean = UserPreferences.isEarPhoneModeEnable()

    @JvmStatic
    fun startP2PSession(context: Context, account: String?, orderNo: String?, source: String?, sessionType: Int) {
        startP2PSession(null, context, account, orderNo, source, null, sessionType, null)
    }

    @JvmStatic
    fun startP2PSession(launcher: ActivityResultLauncher<Intent>?, context: Context, account: String?, orderNo: String?,
                        source: String?, sessionType: Int) {
        startP2PSession(launcher, context, account, orderNo, source, null, sessionType, null)
    }

    @JvmStatic
    fun startP2PSession(context: Context, account: String?, orderNo: String?, source: String?, anchor: IMMessage?,
                        sessionType: Int, extras: Bundle?) {
        startP2PSession(null, context, account, orderNo, source, anchor, sessionType, extras)
    }

    /**
     * Opens the chat with [account] under the common P2P customization; [sessionType] is the chat's business type.
     * A launcher gets the screen's result; without one the screen starts in a new task (the context may be the app's).
     */
    private fun startP2PSession(launcher: ActivityResultLauncher<Intent>?, context: Context, account: String?,
                                orderNo: String?, source: String?, anchor: IMMessage?, sessionType: Int, extras: Bundle?) {
        val intent = Intent().setClassName(context, CHAT_ACTIVITY)
        intent.putExtra("account", account)
        intent.putExtra("customization", commonP2PSessionCustomization)
        intent.putExtra("order", orderNo)
        intent.putExtra("type", SessionTypeEnum.P2P)
        intent.putExtra("page_from", source)
        intent.putExtra("business_type", sessionType)
        extras?.let { intent.putExtras(it) }
        anchor?.let { intent.putExtra("anchor", it) }
        CurrentSessionManager.popSession(account)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
