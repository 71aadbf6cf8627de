/*
 * Reports the SIM state as an integer device parameter and holds a nested helper that resolves
 * classes, methods and strings at run time. getSDKReferenceNumber reads simState from the
 * telephony manager the base class supplies and keeps it only when it lies in 0..9. In the nested
 * getDeviceData companion, the init block fills the byte tables and key array that decodeName,
 * decodeMethodName and decryptString read. These must be set before the static entry
 * getSDKTransactionID runs. That entry decodes a class name, calls a no-argument static method on
 * it, and passes a flag to a Set method whose name comes from decryptString.
 */
package atd.w

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * Extends InitializeResultSuccess with the same Application and replaces only the reported value.
 */
internal class InitializeResultFailure(application: Application) : InitializeResultSuccess(application) {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // A null manager, a null state or an out-of-range state all end in NULL_OR_BLANK; for
        // example a simState of 5 yields IntValue(5), while 10 fails the 0..<10 check.
        return ChallengeResult()?.simState?.takeIf { it in 0..<10 }?.let { DeviceParameterResult.Success.IntValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Can only be built through the Byte constructor, whose argument is ignored; building one
     * loads the class and so runs the companion init below.
     */
    class getDeviceData private constructor() {

        constructor(b: Byte) : this()

        companion object {
            // Byte table read by decodeName and by the entry point, which takes offsets 4 and 28
            // as decode arguments.
            private var nameBytes: ByteArray? = null
            private var nameSeed = 0
            // Byte table walked by decodeMethodName when the requested name is longer than one
            // character.
            private var methodNameBytes: ByteArray? = null
            private var methodNameSeed = 0
            // Apart from init, branchCounter is only set to branchStep plus a constant, reduced
            // mod 128.
            private var branchCounter = 0
            private var branchStep = 0
            // getSDKAppID picks the branch in the entry point, which overwrites
            // getSDKTransactionID with the branch value mod 128.
            private var getSDKAppID = 0
            private var getSDKTransactionID = 0
            // Key array that decryptString runs through a reflective transform before using it as
            // round keys; it needs at least 18 entries, since the cipher reads indexes 16 and 17
            // after the 16 rounds.
            private var getSDKReferenceNumber: IntArray? = null

            // Runs when the nested class is first loaded, before any decode helper can be reached.
            init {
                initMethodNameBytes()
                branchCounter = 0
                branchStep = 1
                initNameBytes()
                getSDKAppID = 0
                getSDKTransactionID = 1
                getSDKReferenceNumber = intArrayOf()
            }

            @JvmStatic
            fun getSDKTransactionID(l: Long, l1: Long) {
                // With getSDKAppID at its initial 0, i1 is 61 and 61 % 2 is 1, so this branch runs
                // and getSDKTransactionID becomes 61.
                val i1 = getSDKAppID + 61
                getSDKTransactionID = i1 % 128
                if (i1 % 2 != 0) {
                    val bs = nameBytes!!
                    // Byte 28 seeds the decode: it is the short argument, it minus one is the
                    // second, and the negation of that is the third.
                    val b = bs[28]
                    val b1 = (b - 1).toByte()
                    val os = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b1.toInt(), (-b1).toByte().toInt(), os)
                    // Resolving the class and reading its static field forces the class to load
                    // and initialize; the field value is dropped.
                    Class.forName(os[0] as String).getField("AuthenticationRequestParameters").get(null)
                    // Reflective failures surface with their original cause
                    val set = try {
                        val b2 = bs[28]
                        val b3 = (b2 - 1).toByte()
                        val os1 = arrayOfNulls<Any>(1)
                        decodeName(b2.toShort(), b3.toInt(), (-b3).toByte().toInt(), os1)
                        val c = Class.forName(os1[0] as String)
                        val b4 = bs[28]
                        val b5 = bs[4]
                        val os2 = arrayOfNulls<Any>(1)
                        // The method name takes byte 28 plus one as its length argument and byte 4
                        // as its start offset; the method is looked up as public with no
                        // parameters and called statically, and its result becomes set.
                        decodeName((b4 + 1).toByte().toShort(), b5.toInt(), b4.toInt(), os2)
                        val method = c.getMethod(os2[0] as String)
                        method.isAccessible = true
                        method.invoke(null)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This static field of the flags class is the element handed to set's method
                    // below.
                    val flag = atd.flags.getSDKEphemeralPublicKey::class.java.getField("getDeviceData").get(null)
                    try {
                        val os1 = arrayOf<Any?>(flag)
                        val encoded = intArrayOf(-66559487, -761175183)
                        // Color.blue(0) is 0, so only the first 3 of the 4 decrypted chars form
                        // the Set method name.
                        val i2 = 3 - Color.blue(0)
                        val os2 = arrayOfNulls<Any>(1)
                        decryptString(encoded, i2, os2)
                        val s = (os2[0] as String).intern()
                        // The resolved Set method takes one Object argument; it is called on set
                        // with flag, and its Boolean result is dropped.
                        val method = Set::class.java.getMethod(s, Any::class.java)
                        method.isAccessible = true
                        method.invoke(set, *os1) as Boolean?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // With getSDKAppID at 0, i2 is 5 and odd, so the block below is skipped and
                    // the method returns.
                    val i2 = getSDKAppID + 5
                    getSDKTransactionID = i2 % 128
                    if (i2 % 2 == 0) {
                        val i3 = 11 / 0
                    }
                    return
                }
                // Taken when getSDKAppID + 61 is even; it repeats the class load of the other
                // branch and then throws a NullPointerException instead of returning.
                val b = nameBytes!![28]
                val b1 = (b - 1).toByte()
                val os = arrayOfNulls<Any>(1)
                decodeName(b.toShort(), b1.toInt(), (-b1).toByte().toInt(), os)
                Class.forName(os[0] as String).getField("AuthenticationRequestParameters").get(null)
                throw NullPointerException()
            }

            // Decrypts a string packed as int pairs with a 16-round Feistel cipher; the key transform
            // and the round functions are resolved through the reflective method cache
            private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
                // version carries the cipher state: getSDKAppID is the block index into data, and
                // getDeviceData and AuthenticationRequestParameters are the left and right 32-bit
                // halves. cs holds one block as four chars, and cs1 receives two chars for every
                // input int.
                val version = atd.cipher.getMessageVersion()
                val cs = CharArray(4)
                val cs1 = CharArray(data.size * 2)
                val initialKeys = getSDKReferenceNumber
                var keys = initialKeys
                if (initialKeys != null) {
                    val transformed = IntArray(initialKeys.size)
                    for (index in initialKeys.indices) {
                        transformed[index] = try {
                            val args = arrayOf<Any?>(initialKeys[index])
                            // The key transform Method is cached under this key and resolved only
                            // when absent; it takes and returns an int.
                            var cached: Any? = atd.reflection.ChallengeResult.getSDKTransactionID(-1667528016)
                            if (cached == null) {
                                // Thread priorities lie in -20..19, so adding 20 and shifting
                                // right by 6 gives 0 and i4 is 2223. indexOf with an empty pattern
                                // returns 0, so c is 53070, and a positive uptime makes i5 21.
                                val i4 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2223
                                val c = (53070 - TextUtils.indexOf("", "")).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val i5 = 22 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                val b = 0.toByte()
                                val b1 = (b - 1).toByte()
                                cached = atd.reflection.ChallengeResult.getDeviceData(
                                    i4, c, i5, 1089703072, false,
                                    decodeMethodName(b.toShort(), b1, (b1 + 3).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (cached as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val i2 = branchStep + 57
                    branchCounter = i2 % 128
                    keys = transformed
                }
                // Only the length of the first transformed array is used here; the round keys come
                // from the second pass below, which uses the same cached Method.
                val keyCount = keys!!.size
                val roundKeys = IntArray(keyCount)
                val sourceKeys = getSDKReferenceNumber
                var copiedKeys = sourceKeys
                if (sourceKeys != null) {
                    val transformed = IntArray(sourceKeys.size)
                    for (index in sourceKeys.indices) {
                        transformed[index] = try {
                            val args = arrayOf<Any?>(sourceKeys[index])
                            var cached: Any? = atd.reflection.ChallengeResult.getSDKTransactionID(-1667528016)
                            if (cached == null) {
                                // normalizeMetaState(0) is 0, and a positive CPU time gives 53071
                                // - 1, so these arguments match the first lookup: 2223, 53070 and
                                // 21.
                                val i4 = 2223 - KeyEvent.normalizeMetaState(0)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val c = (53071 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                val i5 = 21 - TextUtils.indexOf("", "", 0, 0)
                                val b = 0.toByte()
                                val b1 = (b - 1).toByte()
                                cached = atd.reflection.ChallengeResult.getDeviceData(
                                    i4, c, i5, 1089703072, false,
                                    decodeMethodName(b.toShort(), b1, (b1 + 3).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (cached as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    copiedKeys = transformed
                }
                // Both passes read the same source array, so copiedKeys holds exactly keyCount
                // entries.
                System.arraycopy(copiedKeys!!, 0, roundKeys, 0, keyCount)
                version.getSDKAppID = 0
                // Consumes data two ints per block; the loop ends once the block index, advanced
                // by the reflective call below, reaches data.size.
                while (version.getSDKAppID < data.size) {
                    // Each int splits into its high and low 16 bits as chars; for example
                    // 0x00410042 gives 0x0041 and 0x0042, and the shifts below join them back into
                    // the same 32-bit value.
                    cs[0] = (data[version.getSDKAppID] shr 16).toChar()
                    cs[1] = data[version.getSDKAppID].toChar()
                    cs[2] = (data[version.getSDKAppID + 1] shr 16).toChar()
                    cs[3] = data[version.getSDKAppID + 1].toChar()
                    version.getDeviceData = (cs[0].code shl 16) + cs[1].code
                    version.AuthenticationRequestParameters = (cs[2].code shl 16) + cs[3].code
                    // The key array is handed to this static helper before the rounds and again
                    // after the block has been decrypted.
                    atd.cipher.getMessageVersion.getSDKTransactionID(roundKeys)
                    for (round in 0 until 16) {
                        // Each round xors the left half with that round's key and derives a value
                        // from it. It mixes that value through a cached four-argument method, then
                        // moves the right half left and the mixed value right.
                        version.getDeviceData = version.getDeviceData xor roundKeys[round]
                        val sdkReferenceNumber = atd.cipher.getMessageVersion.getSDKReferenceNumber(version.getDeviceData)
                        val mixed = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = version
                            args[2] = version
                            args[1] = sdkReferenceNumber
                            args[0] = version
                            var cached: Any? = atd.reflection.ChallengeResult.getSDKTransactionID(1513246698)
                            if (cached == null) {
                                // Scroll bar sizes below 256 shift to 0, so i3 is 2386; '0' has no
                                // mirror, so c is char 0; complexToFloat(0) is 0.0, which gives i4
                                // 19.
                                val i3 = (ViewConfiguration.getScrollBarSize() shr 8) + 2386
                                val c = (AndroidCharacter.getMirror('0').code - 48).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val i4 = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                val b = 0.toByte()
                                val b1 = (b - 1).toByte()
                                cached = atd.reflection.ChallengeResult.getDeviceData(
                                    i3, c, i4, -2040903174, false,
                                    decodeMethodName(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                )
                            }
                            (cached as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        version.getDeviceData = version.AuthenticationRequestParameters
                        version.AuthenticationRequestParameters = mixed
                    }
                    // Undoes the swap made by the last round, then xors the halves with keys 16
                    // and 17.
                    val swap = version.getDeviceData
                    version.getDeviceData = version.AuthenticationRequestParameters
                    version.AuthenticationRequestParameters = swap
                    version.AuthenticationRequestParameters = version.AuthenticationRequestParameters xor roundKeys[16]
                    version.getDeviceData = version.getDeviceData xor roundKeys[17]
                    // ushr keeps the high part unsigned when each 32-bit half is split back into
                    // two chars.
                    cs[0] = (version.getDeviceData ushr 16).toChar()
                    cs[1] = version.getDeviceData.toChar()
                    cs[2] = (version.AuthenticationRequestParameters ushr 16).toChar()
                    cs[3] = version.AuthenticationRequestParameters.toChar()
                    atd.cipher.getMessageVersion.getSDKTransactionID(roundKeys)
                    // The block at int index k fills slots 2k to 2k+3 of cs1, which tile without
                    // overlap when the index moves by two per block.
                    cs1[version.getSDKAppID * 2] = cs[0]
                    cs1[version.getSDKAppID * 2 + 1] = cs[1]
                    cs1[version.getSDKAppID * 2 + 2] = cs[2]
                    cs1[version.getSDKAppID * 2 + 3] = cs[3]
                    // Advances the block index held by the cipher state
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = version
                        args[0] = version
                        var cached: Any? = atd.reflection.ChallengeResult.getSDKTransactionID(35442447)
                        if (cached == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            // A non-negative thread time gives i3 1861, and jump tap timeouts
                            // below 65536 shift to char 0. Color.rgb(0, 0, 0) is -16777216, so i4
                            // is 40.
                            val i3 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1860
                            val c = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val i4 = -16777176 - Color.rgb(0, 0, 0)
                            val b = 0.toByte()
                            val b1 = (b - 1).toByte()
                            cached = atd.reflection.ChallengeResult.getDeviceData(
                                i3, c, i4, -562771681, false,
                                decodeMethodName(b.toShort(), b1, (-b1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (cached as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i3 = branchStep + 87
                    branchCounter = i3 % 128
                }
                // Keeps only the first length chars, so length must not exceed data.size * 2; any
                // extra chars of the final block are cut off.
                out[0] = String(cs1, 0, length)
            }

            // Decodes a method name from methodNameBytes
            private fun decodeMethodName(s: Short, b: Byte, i: Int): String {
                // The output has s * 3 + 1 bytes. Every call in this file passes s = 0, so the
                // result is a single character taken from i + 112 and returned before bs is read.
                val i1 = s * 3
                var i2 = b + 4
                val bs = methodNameBytes
                var i3 = i + 112
                val bs1 = ByteArray(i1 + 1)
                var i4 = 0
                if (bs == null) {
                    // With no table, the start value also absorbs b + 4.
                    i3 = i2 + i3
                }
                while (true) {
                    bs1[i4] = i3.toByte()
                    if (i4 == i1) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i2++
                    i4++
                    i3 += bs!![i2]
                }
            }

            // Decodes a class or member name from nameBytes
            private fun decodeName(s: Short, i: Int, i1: Int, out: Array<Any?>) {
                // Builds 26 - 15 * s bytes. The first is 103 - 6 * i1, and each next one adds the
                // following table byte less 5, with reading starting at index i + 5.
                var i2 = 103 - i1 * 6
                val i3 = s * 15
                val bs = nameBytes
                var i4 = i + 4
                val bs1 = ByteArray(26 - i3)
                val i5 = 25 - i3
                var i6 = 0
                if (bs == null) {
                    i2 = i2 + i5 - 5
                }
                while (true) {
                    bs1[i6] = i2.toByte()
                    if (i6 == i5) {
                        out[0] = String(bs1, Charsets.ISO_8859_1)
                        return
                    }
                    i6++
                    i4++
                    i2 = i2 + bs!![i4] - 5
                }
            }

            private fun initNameBytes() {
                nameBytes = byteArrayOf()
                nameSeed = 82
            }

            private fun initMethodNameBytes() {
                methodNameBytes = byteArrayOf()
                methodNameSeed = 10
            }
        }
    }

    /**
     * Its init runs when InitializeResultFailure is loaded: it sets the fields, makes framework
     * calls whose results are dropped, and loads the nested class.
     */
    private companion object {
        private var ChallengeResultCancelled = 1
        private var getDeviceData = 0
        private var getSDKAppID: CharArray? = null
        private var getSDKReferenceNumber = 1
        private var getSDKTransactionID = 0L
        private var AuthenticationRequestParameters = 0

        init {
            initSdkValues()

            ExpandableListView.getPackedPositionChild(0L)
            ViewConfiguration.getZoomControlsTimeout()
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // Building an instance loads the nested class and runs its companion init, so its
            // tables are set before the entry point can be called.
            InitializeResultFailure.getDeviceData(0.toByte())
            // With ChallengeResultCancelled at 1, this stores 14.
            val i = ChallengeResultCancelled + 13
            AuthenticationRequestParameters = i % 128
        }

        fun initSdkValues() {
            getSDKAppID = charArrayOf()
            getSDKTransactionID = -916230230276341673L
        }
    }
}
