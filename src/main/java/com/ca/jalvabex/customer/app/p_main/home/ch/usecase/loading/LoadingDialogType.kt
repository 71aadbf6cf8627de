package com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading

/**
 * loading的dialog的类型
 * @param type [Int] dialog的类型
 */
enum class LoadingDialogType(val type: Int) {
    /**
     * 普通的dialog
     */
    NORMAL(0),

    /**
     * 特殊的dialog
     */
    SPECIAL(1)
}
