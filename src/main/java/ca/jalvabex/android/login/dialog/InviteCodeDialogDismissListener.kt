package ca.jalvabex.android.login.dialog

/**
 * 邀请码 弹窗关闭事件监听器
 */
interface InviteCodeDialogDismissListener {
    /**
     * 弹窗关闭事件
     */
    fun onDismiss()
}
