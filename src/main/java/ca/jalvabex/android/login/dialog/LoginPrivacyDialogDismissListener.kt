package ca.jalvabex.android.login.dialog

/**
 * 隐私协议 弹窗关闭事件监听器
 */
interface LoginPrivacyDialogDismissListener {
    /**
     * 弹窗关闭事件
     */
    fun onDismiss()
}
