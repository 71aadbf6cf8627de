/*
 * Single-method failure listener; callers may pass a lambda.
 */
package com.ca.jalvabex.domain

fun interface StartMarketListener {
  fun statMarketFailed()
}
