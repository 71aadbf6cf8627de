/*
 * Exposes one shared GesturesSetting with every Boolean gesture option turned off. The lazy
 * delegate builds it on first read and then returns the same instance.
 */
@file:JvmName("GesturesSettingKt")

package com.jalvabex.ca.map.setting

/**
 * 禁用所有手势的配置
 */
val disableAllGesturesSetting by lazy {
    // scrollMode, focalPoint and zoomAnimationAmount are not set, so they keep their Builder
    // defaults.
    GesturesSetting.build {
        rotateEnabled = false
        pinchToZoomEnabled = false
        scrollEnabled = false
        simultaneousRotateAndPinchToZoomEnabled = false
        pitchEnabled = false
        doubleTapToZoomInEnabled = false
        doubleTouchToZoomOutEnabled = false
        quickZoomEnabled = false
        pinchToZoomDecelerationEnabled = false
        rotateDecelerationEnabled = false
        scrollDecelerationEnabled = false
        increaseRotateThresholdWhenPinchingToZoom = false
        increasePinchToZoomThresholdWhenRotating = false
        pinchScrollEnabled = false
    }
}
