package com.ca.jalvabex

/**
 * Callbacks from the voucher package buy prompt dialog and its two option views.
 */
interface OnVoucherPackageBuyPromptDialogClickListener {

    /**
     * 关闭 dialog
     */
    fun closeVoucherPromptDialog()

    /**
     * 不购买优惠券 package
     */
    fun notBuyVoucherPackage()

    /**
     * 购买优惠券 package
     */
    fun buyVoucherPackage()
}
