/*
 * Holds the shared log tag, the same text as ILogger's default tag.
 */
package com.ca.jalvabex.remote_config.logger

internal const val TAG = "RemoteConfig"
