/*
 * Checks whether a package is installed by asking the PackageManager for its info, and counts a
 * NameNotFoundException as not installed.
 */
package com.jalvabex.ca.share.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object Utils {

    private fun getPackageInfo(context: Context, pkg: String?): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            val pm = context.packageManager
            // A null pkg throws NullPointerException here, and the catch below does not handle it.
            pi = pm.getPackageInfo(pkg!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return pi
    }

    /**
     * [pkg] 包名
     */
    fun checkApkExist(context: Context, pkg: String?) = getPackageInfo(context, pkg) != null

}
