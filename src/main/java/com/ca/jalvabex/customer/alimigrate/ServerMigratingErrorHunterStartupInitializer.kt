/*
 * At startup, registers one shared listener with ServerMigratingErrorHunter for codes 3998 and
 * 3999. When either code is reported, the listener opens ServerMigratingActivity from the activity
 * on top of the stack.
 */
package com.ca.jalvabex.customer.alimigrate

import android.content.Context
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.net.alimigrate.ServerMigratingErrorHunter
import ca.jalvabex.common.net.alimigrate.ServerMigratingErrorInterface
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

class ServerMigratingErrorHunterStartupInitializer : BasicStartupInitializer<Boolean>() {

    private val httpErrorInterface = object : ServerMigratingErrorInterface {
        override fun onServerMigratingError(code: Int, errorMsg: String?) {
            // If the stack is empty, stackTopActivity is null and the error is dropped without
            // opening any screen.
            ActivityStackManager.getInstance().stackTopActivity?.run {
                ServerMigratingActivity.startActivity(this)
            }
        }
    }

    /**
     * The same listener object serves both codes, so either code leads to the same screen; returns
     * true once both are registered.
     */
    override fun create(context: Context): Boolean {
        ServerMigratingErrorHunter.registerHttpErrorInterface(3998, httpErrorInterface)
        ServerMigratingErrorHunter.registerHttpErrorInterface(3999, httpErrorInterface)
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }
}
