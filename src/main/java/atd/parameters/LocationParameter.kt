/*
 * Produces location-derived values as ParameterValue results, keeping a denied permission apart
 * from a missing fix. At construction it checks permission through the permission checker and, if
 * allowed, caches the most recent last-known fix from enabled providers. Later calls to
 * getLocationValue recheck permission but reuse that cached fix. The permission and service names
 * come from decode, which runs each character through step methods taken from MethodCache.
 */
package atd.parameters

import android.app.Application
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

internal class LocationParameter private constructor(
    private val application: Application,
    private val permissionChecker: com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
) {
    /**
     * Read once when the object is built: if permission is missing then, this stays null, so a
     * later call with permission granted reports Unavailable instead of reading again.
     */
    private val lastKnownLocation: Location? = if (hasLocationPermission()) readLastKnownLocation() else null
    /**
     * @param application The Application context.
     */
    internal constructor(application: Application) :
        this(application, com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application))

    /**
     * @param transform The function to apply to the device location result.
     */
    internal fun getLocationValue(transform: (Location) -> Double):
        ParameterValue = if (hasLocationPermission()) {
        // Permission is checked before the cache is used, so PermissionDenied wins even when a fix
        // was cached; with permission but no fix the result is Unavailable.
        lastKnownLocation?.let { location -> ParameterValue.Success(transform(location)) }
            ?: ParameterValue.Failure.Unavailable
    } else {
        ParameterValue.Failure.PermissionDenied
    }
    /**
     * @return `true` if the user has permission.
     */
    private fun hasLocationPermission() = permissionChecker.getSDKAppID(decode("", 62533 - TextUtils.getOffsetAfter("", 0)).intern()) ||
        permissionChecker.getSDKAppID(decode("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 62971).intern())

    /**
     * The lint warning is suppressed because the only caller, the lastKnownLocation initializer,
     * runs this after hasLocationPermission returned true.
     */
    @Suppress("MissingPermission")
    private fun readLastKnownLocation(): Location? {
        // The as? cast yields null if the service is absent or of another type, which leads to an
        // empty list and a null result.
        val locationManager =
            application.getSystemService(decode("", TextUtils.getTrimmedLength("") + 18329).intern()) as? LocationManager
        val locations = mutableListOf<Location>().apply {
            locationManager?.run {
                getProviders(true)?.forEach { provider ->
                    getLastKnownLocation(provider)?.let(this@apply::add)
                }
            }
        }
        // An empty list gives null; otherwise the fix with the largest elapsed-realtime timestamp
        // is kept, so fixes taken 5 s and 8 s after boot pick the 8 s one.
        return locations.takeIf(MutableList<Location>::isNotEmpty)?.run {
            maxBy(Location::getElapsedRealtimeNanos)
        }
    }
    private companion object {
        // Source bytes for the names of the reflectively resolved decoding steps
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Mask combined with every decoded character value
        private val decodeMask = 7841625732549123005L

        /**
         * Decodes [encoded] with [key], running each character through reflectively resolved steps.
         */
        private fun decode(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = atd.decoder.DecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Neither loop body changes state.index itself; each pass relies on the invoked step
            // method to advance it.
            while (state.index < chars.size) {
                // The index is captured before the invoked methods run, so the result lands at the
                // position the character came from.
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    // The method comes from MethodCache by a fixed id; only on a miss is it
                    // resolved, with arguments computed from platform calls on fixed inputs and a
                    // name from methodName.
                    var method = atd.core.MethodCache.get(-633856103)
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = 904 - groupPosition.compareTo(0L)
                        val marker = (42075 - KeyEvent.keyCodeFromString("")).toChar()
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val size = 33 - elapsed.compareTo(0L)
                        method = atd.core.MethodCache.resolve(
                            type, marker, size, 105912713, false,
                            methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present.
                    throw e.cause ?: e
                }
                values[position] = value xor (decodeMask xor 0x943abdc6070419e8uL.toLong())
                // Moves the state on to the next character
                try {
                    var method = atd.core.MethodCache.get(1456884118)
                    if (method == null) {
                        val type = -16774121 - Color.rgb(0, 0, 0)
                        val marker = (TextUtils.getCapsMode("", 0, 0) + 14367).toChar()
                        val size = ExpandableListView.getPackedPositionType(0L) + 18
                        method = atd.core.MethodCache.resolve(
                            type, marker, size, -1967239290, false,
                            methodName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets state.index and advances it with the same step method,
            // keeping the low 16 bits of each stored value as its character.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                // Moves the state on to the next character
                try {
                    var method = atd.core.MethodCache.get(1456884118)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val type = elapsed.compareTo(0L) + 3094
                        val marker = (14367 - Color.argb(0, 0, 0, 0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val size = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 18
                        method = atd.core.MethodCache.resolve(
                            type, marker, size, -1967239290, false,
                            methodName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        /**
         * Builds a method name from [methodNameBytes].
         */
        private fun methodName(first: Short, second: Short, third: Short): String {
            // The name has 1 - 2 * third bytes; with third = 0, as in every call here, the loop
            // returns after writing only the first byte (99 - 2 * second) and never reads the
            // table.
            val length = 1 - third * 2
            val table = methodNameBytes
            var value = 99 - second * 2
            var offset = first * 2 + 4
            val bytes = ByteArray(length)
            var index = 0
            if (table == null) {
                offset++
                value += length
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte adds the next table entry to the previous byte, starting at
                // index first * 2 + 4.
                val step = table!![offset]
                offset++
                value += step
            }
        }
    }
}
