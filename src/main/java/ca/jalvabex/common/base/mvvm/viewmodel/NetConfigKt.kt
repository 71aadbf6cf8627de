/*
 * Sets all six NetConfig ignore flags true, so every default handle hook skips its delegate.
 */
@file:JvmName("NetConfigKt")

package ca.jalvabex.common.base.mvvm.viewmodel

val ignoreAllErrorConfig: NetConfig.() -> Unit = {
    ignoreLoginError = true
    ignoreUnknownError = true
    ignoreServerMigratingError = true
    ignoreToastError = true
    ignoreRequestError = true
    ignoreCaptchaError = true
}
