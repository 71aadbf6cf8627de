/*
 * Carries the message type whose messages are to be marked read.
 */
package com.ca.jalvabex.domain.message

import ca.jalvabex.common.base.request.BaseRequest

class MessageReadAllRequest(
    val messageType: String?,
) : BaseRequest()
