/*
 * Gives error feedback for the card form: a short two-pulse vibration and a horizontal shake of a
 * view. vibrateOnce sets a flag, vibrates, and posts a reset on the main looper after 150 ms, so
 * repeat calls inside that window do nothing. The shake animator is kept per view so that a new
 * shake can cancel the old one.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import java.util.WeakHashMap

object PaymentBindCardErrorFeedback {

    private const val VIBRATE_DURATION_MS = 150L

    private var isVibrating = false

    /**
     * Keyed weakly by view and holds the latest shake animator for each view.
     */
    private val shakeAnimators = WeakHashMap<View, ObjectAnimator>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 开始震动，在 [VIBRATE_DURATION_MS] 内忽略重复调用。
     */
    fun vibrateOnce(context: Context) {
        if (isVibrating) {
            return
        }
        isVibrating = true
        vibrate(context)
        mainHandler.postDelayed({ isVibrating = false }, VIBRATE_DURATION_MS)
    }

    private fun vibrate(context: Context) {
        val vibrator = obtainVibrator(context) ?: return
        if (!vibrator.hasVibrator()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Off 0 ms, on 40 ms at 180, off 50 ms, on 60 ms at 255; the total is 150 ms, and -1
            // means no repeat.
            val timings = longArrayOf(0, 40, 50, 60)
            val amplitudes = intArrayOf(0, 180, 0, 255)
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(longArrayOf(0, 40, 50, 60), -1)
        }
    }

    /**
     * 触发轻微水平抖动。
     */
    fun playHorizontalShake(view: View) {
        // 8 dp in pixels, e.g. 16 px at density 2.
        val distance = view.resources.displayMetrics.density * 8f
        // Stopping the old shake and zeroing translationX makes the new shake start from rest.
        shakeAnimators[view]?.cancel()
        view.translationX = 0f
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            distance,
            -distance,
            distance,
            -distance,
            0f
        ).apply {
            duration = 400L
            start()
        }
        shakeAnimators[view] = animator
    }

    private fun obtainVibrator(context: Context): Vibrator? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            manager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }
}
