/*
 * Notified when opening the app store for an evaluation fails.
 */
package com.ca.jalvabex.domain

interface StartAppStoreEvaluateResultCallback {

    /**
     * 如果打开应用商场失败
     * */
    fun startAppStoreFailed()

}
