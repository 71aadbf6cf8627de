/*
 * Request holding one nullable metadata string, built on BaseRequest.
 */
package com.ca.jalvabex.domain.user.request

import ca.jalvabex.common.base.request.BaseRequest

class QueryMineWalletRequest(
    val tradeClientMetaData: String?
): BaseRequest() {
}
