package com.ca.jalvabex.customer.app.mine_v3

/**
 * @Package: com.ca.jalvabex.customer.app.mine_v3
 * @ClassName: OnAccountTabChangeListener
 */
interface OnAccountTabChangeListener {
    /**
     * Called when the account page switches tabs; takes no arguments.
     */
    fun onTabChanged()
}
