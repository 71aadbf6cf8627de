/*
 * Request type for the function-group query; it adds no fields to BaseRequest.
 */
package com.ca.jalvabex.domain.user

import ca.jalvabex.common.base.request.BaseRequest

class QueryMineFunctionGroupRequest: BaseRequest()
