/*
 * Keeps one shared map from integer error codes to handlers; registerHttpErrorInterface fills it,
 * and notify looks up the handler for a code and invokes it. Registering again for the same code
 * replaces the earlier handler.
 */
package ca.jalvabex.common.net.alimigrate

import android.util.SparseArray

/**
 * 服务迁移错误码处理类
 */
object ServerMigratingErrorHunter {

    private val errorArray: SparseArray<ServerMigratingErrorInterface> = SparseArray()

    /**
     * 为错误码注册处理回调
     */
    fun registerHttpErrorInterface(
        code: Int,
        impl: ServerMigratingErrorInterface?
    ) {
        // A null handler is ignored, so an existing registration for that code stays in place.
        impl ?: return
        errorArray.put(code, impl)
    }

    /**
     * 通知分发
     */
    fun notify(code: Int, errorMsg: String?) {
        val smei = errorArray.get(code) ?: return
        smei.onServerMigratingError(code, errorMsg)
    }

    fun isServerMigratingErrorCode(code: Int): Boolean {
        // Only 3998 and 3999 match, whether or not a handler is registered for them.
        return code == ERROR_CODE_SERVER_MIGRATING_3998 || code == ERROR_CODE_SERVER_MIGRATING_3999
    }

    const val ERROR_CODE_SERVER_MIGRATING_3998 = 3998

    const val ERROR_CODE_SERVER_MIGRATING_3999 = 3999

}
