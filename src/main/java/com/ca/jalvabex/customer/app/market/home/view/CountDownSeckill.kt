/*
 * Pushes the remaining seckill time to the view model once per second, measured against the cached
 * server timestamp, until endTime is reached or the coroutine scope is cancelled.
 */
package com.ca.jalvabex.customer.app.market.home.view

import ca.jalvabex.common.cache.ApplicationMemory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.countDownSeckill(
  endTime: Long,
  activity: MarketHomeActivity
) {
  while (this.isActive) {
    val trueCurrentTime = ApplicationMemory.getInstance().serverTimeStamp!!
    val timeRemaining = (endTime - trueCurrentTime).coerceAtLeast(0)
    if (timeRemaining <= 0) {
      break
    }
    activity.marketViewModel.updateGoodsSkillTimeData(timeRemaining)
    delay(1000) // 每隔一秒检查一次
  }
}
