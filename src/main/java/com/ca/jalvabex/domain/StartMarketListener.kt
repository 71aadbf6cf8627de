package com.ca.jalvabex.domain

interface StartMarketListener {
  /**
   * Called when the market could not be started.
   */
  fun statMarketFailed()
}
