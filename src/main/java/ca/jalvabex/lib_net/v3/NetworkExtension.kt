package ca.jalvabex.lib_net.v3

import android.content.Context
import ca.jalvabex.lib_net.NetUtils

/**
 * 当前是否有可用的网络连接
 */
fun Context.isConnected(): Boolean = NetUtils.isConnected(this)
