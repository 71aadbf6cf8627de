/*
 * Reports the device serial from Build.getSerial as a string result and maps an unavailable serial
 * to a failure. On API 26 and above, getSDKReferenceNumber reads the serial, builds a comparison
 * string with decryptBlocks, and treats a serial equal to that string as absent. decryptBlocks
 * resolves helper methods by id through MethodCache, and on a cache miss loads them using names
 * built by decodeName from keyBytes; it also works on keyWords. The companion initializer fills
 * keyBytes and keyWords through initKeys and initKeyWords before these are used.
 */
package atd.buildinfo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.BlockState
import atd.reflection.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import java.lang.reflect.Method

class SerialParameter : getDeviceData() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val i = 2 % 2
        // Build.getSerial exists only from API 26, so older versions report
        // UNSUPPORTED_OR_DEPRECATED without reading anything.
        if (Build.VERSION.SDK_INT < 26) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        // Reading the serial may be refused with a SecurityException
        return try {
            var str = serialNumber()
            val obj = arrayOfNulls<Any>(1)
            // View.MeasureSpec.getSize(0) is 0, so 7 chars are requested, and the result comes
            // back through the one-slot array obj.
            decryptBlocks(intArrayOf(), 7 - View.MeasureSpec.getSize(0), obj)
            val internedString = (obj[0] as String).intern()
            // Kotlin == compares contents, so a serial equal to the decoded string counts as no
            // serial and is reported as MISSING_PERMISSION.
            if (str == internedString) {
                str = null
            } else {
                // This branch only updates phase from counter; its remainders are not used.
                val current = counter
                val i1 = current + 67
                phase = i1 % 128
                val i2 = i1 % 2
                val i3 = current + 73
                phase = i3 % 128
                val i4 = i3 % 2
            }
            if (str != null) {
                DeviceParameterResult.Success.StringValue(str)
            } else {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
        } catch (e: SecurityException) {
            // Only SecurityException is mapped here; any other exception, including causes
            // rethrown from decryptBlocks, propagates to the caller.
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
    }

    class Ticker private constructor() {

        constructor(b: Byte) : this()

        companion object {
            var tick: Int = 0
            var cache: Int = 0

            // Returns the cached value, sampling SystemClock.elapsedRealtime into it when tick is
            // a multiple of 7994868, so the first call at tick 0 always samples.
            fun next(): Int {
                val current = tick
                if (current % 7994868 == 0) cache = SystemClock.elapsedRealtime().toInt()
                tick = current + 1
                return cache
            }
        }
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var keyWords: IntArray? = null
        private var decodePhase = 0
        private var decodeCounter = 0
        private var initPhase = 0
        private var initCounter = 0
        private var phase = 0
        private var counter = 0

        init {
            // initKeys must run before any decodeName call, since decodeName reads keyBytes;
            // initKeyWords fills keyWords, which decryptBlocks maps and copies.
            initKeys()
            decodePhase = 0
            decodeCounter = 1
            initPhase = 0
            initCounter = 1
            phase = 0
            counter = 1
            initKeyWords()

            Color.blue(0)
            Ticker(0.toByte())
            // initCounter was just set to 1, so initPhase becomes 18.
            val i = initCounter + 17
            initPhase = i % 128
            val i1 = i % 2
        }

        private fun serialNumber(): String? {
            val v = 2 % 2
            // With counter at 1 after initialization, phase becomes 20 and counter becomes 35.
            // These values feed nothing else in the method.
            val i1 = counter + 19
            phase = i1 % 128
            val i2 = i1 % 2
            // Build.getSerial can throw SecurityException; it is not caught here but in
            // getSDKReferenceNumber.
            val serial = Build.getSerial()
            val i3 = phase + 15
            counter = i3 % 128
            val i4 = i3 % 2
            return serial
        }

        private fun decodeName(i: Int, i1: Int, b: Byte): String {
            // The output length is 1 - 2*i. The first byte is i1 + 112, and each later byte adds
            // keyBytes[i2] to the running value, starting at index 4 - 3*b. With i = 0, as in
            // every call here, exactly one byte is written and the loop returns before keyBytes is
            // indexed.
            var i2 = 4 - b * 3
            val i3 = 1 - i * 2
            val bs = keyBytes
            var i4 = i1 + 112
            val bs1 = ByteArray(i3)
            var i5: Int
            // When keyBytes is null, the start value is raised by i2 and the index moves one place
            // on.
            if (bs == null) {
                i4 += i2
                i2++
                i5 = 0
            } else {
                i5 = 0
            }
            while (true) {
                val i6 = i5 + 1
                // Only the low eight bits of the running sum are stored, so sums wrap.
                bs1[i5] = i4.toByte()
                if (i6 == i3) {
                    // Each byte becomes the char with the same low eight bits
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i4 += bs!![i2]
                i2++
                i5 = i6
            }
        }

        // Decodes pairs of packed words into chars, running the key words and the
        // rounds through reflectively loaded methods, and stores the first i chars in os[0].
        private fun decryptBlocks(keys: IntArray, i: Int, os: Array<Any?>) {
            val v = 2 % 2
            val state = BlockState()
            val cs = CharArray(4)
            // Each input int yields two chars, so cs1 holds keys.size * 2 chars; the loop reads
            // keys in pairs, so keys needs an even length.
            val cs1 = CharArray(keys.size * 2)
            var mappedWords = keyWords
            // Each word of keyWords is passed through the method with id -1667528016 and the
            // mapped copy replaces mappedWords. keyWords must be non-null, because the size read
            // below uses !!.
            if (mappedWords != null) {
                val length = mappedWords.size
                val mapped = IntArray(length)
                val i2 = decodeCounter + 31
                decodePhase = i2 % 128
                val i3 = i2 % 2
                for (i4 in 0 until length) {
                    val i5 = mappedWords[i4]
                    val intValue: Int = try {
                        val os1 = arrayOf<Any?>(i5)
                        // Methods are cached by id. lookup returns the cached Method, and only on
                        // a miss are the load arguments computed and the name built with
                        // decodeName.
                        var method = MethodCache.lookup(-1667528016)
                        if (method == null) {
                            val i6 = KeyEvent.keyCodeFromString("") + 2223
                            val minVolume = AudioTrack.getMinVolume()
                            val c = (53070 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                            val i7 = (ViewConfiguration.getTapTimeout() shr 16) + 21
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = MethodCache.load(
                                i6, c, i7, 1089703072, false,
                                decodeName(b.toInt(), b1.toInt(), (b1 - 2).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target, so its cause, the
                        // target's own error, is rethrown; a Throwable without a cause is rethrown
                        // as it is.
                        throw e.cause ?: e
                    }
                    mapped[i4] = intValue
                }
                mappedWords = mapped
            }
            // The first mapping pass fixes the length, and keyCopy gets that many entries.
            val length = mappedWords!!.size
            val keyCopy = IntArray(length)
            // keyWords is mapped a second time through the same method id, and this second result
            // is what gets copied into keyCopy; the first pass only supplies the length.
            var sourceWords = keyWords
            if (sourceWords != null) {
                val length1 = sourceWords.size
                val mapped = IntArray(length1)
                for (i2 in 0 until length1) {
                    val i3 = sourceWords[i2]
                    val intValue: Int = try {
                        val os1 = arrayOf<Any?>(i3)
                        var method = MethodCache.lookup(-1667528016)
                        if (method == null) {
                            // Only the load arguments are computed differently from the first
                            // pass. The method id is the same, so after one load both passes use
                            // the same cached Method.
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val i4 = 2222 -
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                            val c = (53070 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            val i5 = 21 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            method = MethodCache.load(
                                i4, c, i5, 1089703072, false,
                                decodeName(b.toInt(), b1.toInt(), (b1 - 2).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i2] = intValue
                }
                sourceWords = mapped
            }
            // keyCopy is a fresh array, so what mixKeys does to it leaves keyWords untouched.
            System.arraycopy(sourceWords, 0, keyCopy, 0, length)
            // state.index is the position in keys of the current pair. This loop body never
            // changes it; state is handed to the reflectively invoked methods below.
            state.index = 0
            while (state.index < keys.size) {
                val i2 = decodePhase + 71
                decodeCounter = i2 % 128
                val i3 = i2 % 2
                // Each int splits into a high and a low 16-bit char, and left and right are
                // rebuilt from those chars, so for a pair (a, b) left equals a and right equals b.
                cs[0] = (keys[state.index] shr 16).toChar()
                cs[1] = keys[state.index].toChar()
                cs[2] = (keys[state.index + 1] shr 16).toChar()
                cs[3] = keys[state.index + 1].toChar()
                state.left = (cs[0].code shl 16) + cs[1].code
                state.right = (cs[2].code shl 16) + cs[3].code
                // Once a pair is processed, keyCopy needs at least 18 entries, since the rounds
                // and the final step read indexes 0 through 17.
                BlockState.mixKeys(keyCopy)
                val i4 = decodePhase + 15
                decodeCounter = i4 % 128
                val i5 = i4 % 2
                // Sixteen rounds run. In each, left is XORed with the next key word and passed
                // through BlockState.round, and the method with id 1513246698 combines the result
                // with state. Then the old right becomes left and the method's result becomes
                // right.
                for (i6 in 0 until 16) {
                    state.left = state.left xor keyCopy[i6]
                    val rounded = BlockState.round(state.left)
                    val intValue: Int = try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = state
                        os1[2] = state
                        os1[1] = rounded
                        os1[0] = state
                        var method = MethodCache.lookup(1513246698)
                        if (method == null) {
                            val i7 = Drawable.resolveOpacity(0, 0) + 2386
                            val minVolume = AudioTrack.getMinVolume()
                            val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val i8 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 18
                            val b: Byte = 0
                            val b1 = b
                            method = MethodCache.load(
                                i7, c, i8, -2040903174, false,
                                decodeName(b.toInt(), b1.toInt(), b1),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                }
                // After the rounds, the halves are swapped back, and right is XORed with
                // keyCopy[16] and left with keyCopy[17].
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor keyCopy[16]
                state.left = state.left xor keyCopy[17]
                val leftWord = state.left
                val rightWord = state.right
                // ushr keeps the high chars unsigned, and each output int splits back into two
                // chars, written to cs1 starting at twice state.index.
                cs[0] = (state.left ushr 16).toChar()
                cs[1] = state.left.toChar()
                cs[2] = (state.right ushr 16).toChar()
                cs[3] = state.right.toChar()
                BlockState.mixKeys(keyCopy)

                cs1[state.index * 2] = cs[0]
                cs1[state.index * 2 + 1] = cs[1]
                cs1[state.index * 2 + 2] = cs[2]
                cs1[state.index * 2 + 3] = cs[3]

                // After each pair, the method with id 35442447 is invoked with state in both
                // argument slots; its return value is discarded.
                try {
                    val os1 = arrayOfNulls<Any>(2)
                    os1[1] = state
                    os1[0] = state
                    var method = MethodCache.lookup(35442447)
                    if (method == null) {
                        val i7 = 1861 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val c = (if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                        val i8 = 40 - (android.os.Process.myPid() shr 22)
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodCache.load(
                            i7, c, i8, -562771681, false,
                            decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // String(cs1, 0, i) needs i to be at most cs1.size, which is twice keys.size.
            os[0] = String(cs1, 0, i)
        }

        internal fun initKeyWords() {
            // keyWords starts empty, so both mapping passes do nothing and keyCopy has no entries.
            keyWords = IntArray(0)
        }

        internal fun initKeys() {
            // keyBytes starts empty but non-null, so decodeName takes its non-null branch;
            // keyOffset is not read in the code here.
            keyBytes = ByteArray(0)
            keyOffset = 23
        }
    }
}
