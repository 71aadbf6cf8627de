/*
 * Copies the name, email, id and extras of a SentryUserHook onto a newly created Sentry User.
 */
@file:JvmName("SentryUserHookKt")

package ca.jalvabex.android.metrics.hook

import io.sentry.protocol.User

/**
 * 扩展方法
 *
 * 将 SentryUserHook 转换为 user
 * */
internal fun SentryUserHook.convertToUser() =
    User().apply {
        name = userName
        email = userEmail
        id = userId
        data = extras
    }
