package com.talmetec.talmetec.service.optimizely.event

import kotlin.math.roundToInt

class OptimizelyRevenueEvent(val amount: Float = 0f): BaseOptimizelyEvent("revenue") {
    /**
     * Converts to cents and rounds to the nearest cent, so 12.5 becomes 1250.
     */
    val amountForTrack: Int
        get() = (amount.toDouble() * 100).roundToInt()
}
