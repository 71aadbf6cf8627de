/*
 * Carries the id of the single message to mark as read.
 */
package com.ca.jalvabex.domain.message

import ca.jalvabex.common.base.request.BaseRequest

class MessageReadRequest(
    val msgId: String?,
) : BaseRequest()
