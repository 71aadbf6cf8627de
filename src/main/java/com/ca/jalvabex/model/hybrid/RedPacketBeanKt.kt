/*
 * String constants for RedPacketBean.type; isNeedShareWxData checks only SHARE_ORDER.
 */
package com.ca.jalvabex.model.hybrid

const val SHARE_ORDER = "SHARE_ORDER"


const val NORMAL = "NORMAL"
