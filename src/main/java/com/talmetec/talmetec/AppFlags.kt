package com.talmetec.talmetec

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Switches that skip a step of a flow (a test or a debug screen may turn them on); all are off by default, so the Plus
 * recommendation, the review prompt and phone verification all run.
 */
object AppFlags {
    val skipPlusRecommendation = AtomicBoolean(false)
    val suppressPlusRecommendation = AtomicBoolean(false)
    val reviewPromptBlocked = AtomicBoolean(false)
    val skipPhoneVerification = AtomicBoolean(false)
}
