package com.talmetec.talmetec

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Switches the app reads at run time (a test or a debug screen may turn them on); all are off by default: the country
 * is not assumed to be the US (so the start checks the locale), animations and promo pop-ups run.
 */
object AppFlag {
    val isCountryUS = AtomicBoolean(false)
    val disableAnimations = AtomicBoolean(false)
    val promoModalsDisabled = AtomicBoolean(false)
}
