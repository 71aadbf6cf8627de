/*
 * Holds the fields reported when a push notification is clicked.
 */
package com.ca.jalvabex.domain.home

data class ReportPushClickRequest(val link:String?,val userWechatId:Int?,val msgWechatId:Int?,val registrationId:String?,val batchNo:String?)
