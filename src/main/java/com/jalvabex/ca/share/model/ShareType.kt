package com.jalvabex.ca.share.model

/**
 * 分享类型
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ShareType
