/*
 * Paging, type filter and time marker parameters for a message list fetch.
 */
package com.ca.jalvabex.domain.message

import ca.jalvabex.common.base.request.BaseRequest

class MessageListRequest(
    val pageSize: Int = 10,
    val pageNum: Int = 1,
    val messageType: String = "",
    val timeStr: String?,
) : BaseRequest()
