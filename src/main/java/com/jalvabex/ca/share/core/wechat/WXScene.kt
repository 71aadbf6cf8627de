/*
 * Integer codes for the WeChat destinations a share can target.
 */
package com.jalvabex.ca.share.core.wechat

object WXScene {
	const val SESSION = 0

	const val STATUS = 2

	const val FAVORITE = 1

	const val TIME_LINE = 3

	const val SPECIFIED_CONTACT = 4
}
