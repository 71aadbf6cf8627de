/*
 * Clamp bounds, in milliseconds, for the height-based hide and show durations in
 * BottomSlideStrategy.
 */
@file:JvmName("HomeBottomScrollerViewAnimationDelegateKt")

package com.ca.jalvabex.other.bottomview.view.delegate

const val MAX_HIDE_DURATION = 1000L
const val MIN_HIDE_DURATION = 800L

const val MAX_SHOW_DURATION = 1200L
const val MIN_SHOW_DURATION = 800L
