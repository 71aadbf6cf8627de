package com.jalvabex.ca.share.model

/**
 * 分享平台
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SharePlatform
