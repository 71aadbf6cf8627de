/*
 * Request model that adds a nullable behavior code to BaseRequest.
 */
package com.ca.jalvabex.model.hybrid.request

import ca.jalvabex.common.base.request.BaseRequest

class ReportRedPackageShowRequest(val behaviorCode: String?) : BaseRequest()
