package atd.display

import android.app.Application
import android.util.DisplayMetrics

/**
 * Base for parameters that read the application's [DisplayMetrics].
 *
 * @property provider Application instance.
 */
abstract class DisplayMetricsProvider(private val provider: Application) :
    com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * Returns the [DisplayMetrics] of the application's resources.
     *
     * @return displayMetrics instance as defined by the provider.
     */
    fun displayMetrics(): DisplayMetrics {
        // Callers receive the application's shared DisplayMetrics, not a snapshot.
        val zero = 2 % 2
        val current = seed
        val flipped = current xor 0x77
        val doubled = (current and 0x77 or flipped) shl 1
        val negated = -flipped
        // For any seed this equals seed + 0x77, since (s or k) shl 1 minus (s xor k) is s + k.
        // With seed 0, before is 119, which is odd, so the throwing branch is skipped.
        val before = ((doubled or negated) shl 1) - (doubled xor negated)
        state = before % 128
        if (before % 2 == 0) {
            provider.resources.displayMetrics
            throw NullPointerException()
        }
        val displayMetrics: DisplayMetrics = provider.resources.displayMetrics
        val latest = seed
        // This likewise equals seed + 0x4b, which gives 75 for seed 0.
        val after = ((latest or 0x4b) shl 1) - (latest xor 0x4b)
        state = after % 128
        val afterParity = after % 2
        return displayMetrics
    }

    companion object {
        // Branch counters that are updated on every call.
        private var state = 1
        /**
         * seed is only read, never assigned, so both sums in displayMetrics() are the same on
         * every call.
         */
        private var seed = 0
    }
}
