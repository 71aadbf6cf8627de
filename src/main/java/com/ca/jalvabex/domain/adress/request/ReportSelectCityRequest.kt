/*
 * Holds two nullable strings, a report type and a behavior type.
 */
package com.ca.jalvabex.domain.adress.request

class ReportSelectCityRequest(
        val reportType: String?,
        val behaviorType: String?
)
