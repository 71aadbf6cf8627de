// Stand-in for the NetEase IM UIKit's core (NimUIKitImpl, here FTUIKitImpl; not in the tree, not served): holds the
// application context, the chat options, the signed-in account and the push-content provider the app sets.
package ca.jalvabex.android.im.impl

import android.content.Context

import ca.jalvabex.android.im.api.model.main.CustomPushContentProvider
import ca.jalvabex.android.im.business.config.BusinessOptions

object FTUIKitImpl {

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
    fun init(context: Context) {
        init(context, BusinessOptions())
    }

    @JvmStatic
    fun init(context: Context, options: BusinessOptions?) {
        this.context = context.applicationContext ?: context
        this.options = options ?: BusinessOptions()
    }

    @JvmStatic
    fun isInitComplete(): Boolean = this::context.isInitialized

    @JvmStatic
    fun loginSuccess(account: String?) {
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
}
