// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The camera plugin: with nothing drawn, each animation
// sets its end camera at once, tells its animator listener it started and ended, and returns a handle whose cancel
// has nothing left to stop.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.MapPlugin
import kotlin.math.atan2
import kotlin.math.ln

class MapAnimationOptions private constructor(
    val owner: String?, val duration: Long?, val startDelay: Long?, val interpolator: TimeInterpolator?, val animatorListener: Animator.AnimatorListener?
) {
    class Builder {
        private var owner: String? = null
        private var duration: Long? = null
        private var startDelay: Long? = null
        private var interpolator: TimeInterpolator? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun owner(owner: String?) = apply { this.owner = owner }
        fun duration(duration: Long) = apply { this.duration = duration }
        fun startDelay(startDelay: Long) = apply { this.startDelay = startDelay }
        fun interpolator(interpolator: TimeInterpolator?) = apply { this.interpolator = interpolator }
        fun animatorListener(listener: Animator.AnimatorListener?) = apply { this.animatorListener = listener }
        fun build() = MapAnimationOptions(owner, duration, startDelay, interpolator, animatorListener)
    }

    companion object {
        @JvmStatic
        fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
    }
}

class CameraAnimationsPlugin(private val mapboxMap: MapboxMap) : MapPlugin {
    /**
     * This stub ignores the duration, start delay, interpolator and owner in the animation
     * options, unlike the SDK, which runs the camera change over the given duration after the
     * delay. So easeTo and flyTo land the same way here, whereas the SDK's flyTo arcs out and back
     * in zoom on its way.
     */
    private fun jump(options: CameraOptions, animationOptions: MapAnimationOptions?): Cancelable {
        val listener = animationOptions?.animatorListener
        val animator = ValueAnimator.ofFloat(0f, 1f)
        listener?.onAnimationStart(animator)
        mapboxMap.setCamera(options)
        listener?.onAnimationEnd(animator)
        return Cancelable { }
    }

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
        jump(cameraOptions, animationOptions)

    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
        jump(cameraOptions, animationOptions)

    fun scaleBy(amount: Double, screenCoordinate: ScreenCoordinate?, animationOptions: MapAnimationOptions? = null): Cancelable {
        val state = mapboxMap.cameraState
        val builder = CameraOptions.Builder().zoom(state.zoom + ln(amount) / ln(2.0))
        // Given an anchor, this stub moves the camera centre to the anchor's coordinate, unlike
        // the SDK, which keeps the anchor at the same place on screen while zooming.
        screenCoordinate?.let { builder.center(mapboxMap.coordinateForPixel(it)) }
        return jump(builder.build(), animationOptions)
    }

    fun moveBy(screenCoordinate: ScreenCoordinate, animationOptions: MapAnimationOptions? = null): Cancelable {
        val centre = mapboxMap.pixelForCoordinate(mapboxMap.cameraState.center)
        val target = ScreenCoordinate(centre.x - screenCoordinate.x, centre.y - screenCoordinate.y)
        return jump(CameraOptions.Builder().center(mapboxMap.coordinateForPixel(target)).build(), animationOptions)
    }

    fun rotateBy(first: ScreenCoordinate, second: ScreenCoordinate, animationOptions: MapAnimationOptions? = null): Cancelable {
        val degrees = Math.toDegrees(atan2(second.y - first.y, second.x - first.x))
        return jump(CameraOptions.Builder().bearing(mapboxMap.cameraState.bearing + degrees).build(), animationOptions)
    }

    fun pitchBy(pitch: Double, animationOptions: MapAnimationOptions? = null): Cancelable =
        jump(CameraOptions.Builder().pitch(mapboxMap.cameraState.pitch + pitch).build(), animationOptions)
}

val MapView.camera: CameraAnimationsPlugin get() = cameraPlugin

fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
    mapView.camera.easeTo(cameraOptions, animationOptions)

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
    mapView.camera.flyTo(cameraOptions, animationOptions)
