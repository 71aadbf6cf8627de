package ca.jalvabex.android.login.dialog

/**
 * 隐私协议 弹窗事件监听器
 */
interface LoginPrivacyDialogClickListener {
    /**
     * 底部按钮事件
     */
    fun onBottomButtonClick()
}
