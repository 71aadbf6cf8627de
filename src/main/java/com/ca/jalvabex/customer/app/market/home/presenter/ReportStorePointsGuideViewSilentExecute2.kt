package com.ca.jalvabex.customer.app.market.home.presenter

/**
 * Returns false for every code, so no result code is treated specially.
 */
object ReportStorePointsGuideViewSilentExecute2 : (Int) -> Boolean {
    override fun invoke(code: Int): Boolean {
        return false
    }
}
