package com.talmetec.talmetec.service.optimizely.event

class OptimizelyRevenueEvent(val amount: Float = 0f): BaseOptimizelyEvent("revenue") {
    /**
     * Converts to cents and truncates toward zero, so 12.5 becomes 1250.
     */
    val amountForTrack: Int
        get() = (amount * 100).toInt()
}
