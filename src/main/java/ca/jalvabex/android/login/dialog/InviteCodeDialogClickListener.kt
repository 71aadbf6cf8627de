package ca.jalvabex.android.login.dialog

/**
 * 邀请码 弹窗事件监听器
 */
interface InviteCodeDialogClickListener {
    /**
     * 底部按钮事件
     */
    fun onBottomButtonClick()
}
