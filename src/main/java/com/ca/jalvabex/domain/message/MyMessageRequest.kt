/*
 * Request for the message list; messageType defaults to null.
 */
package com.ca.jalvabex.domain.message

import ca.jalvabex.common.base.request.BaseRequest

class MyMessageRequest(var messageType: String? = null) : BaseRequest()
