package ca.jalvabex.common.net.alimigrate

/**
 * Called from notify only for codes that have a registered handler.
 */
interface ServerMigratingErrorInterface {

    /**
     * 接口返回时需要处理的错误码
     * @param code 接口code码
     * @param errorMsg 返回的msg(错误信息)
     */
    fun onServerMigratingError(code: Int, errorMsg: String?)
}
