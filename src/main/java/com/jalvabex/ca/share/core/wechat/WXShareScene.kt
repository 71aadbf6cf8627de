/*
 * Source-only lint annotation that limits an Int to the WXScene constants.
 */
package com.jalvabex.ca.share.core.wechat

import androidx.annotation.IntDef

@IntDef(
	WXScene.SESSION,
	WXScene.STATUS,
	WXScene.FAVORITE,
	WXScene.TIME_LINE,
	WXScene.SPECIFIED_CONTACT
)
@Retention(AnnotationRetention.SOURCE)
annotation class WXShareScene
