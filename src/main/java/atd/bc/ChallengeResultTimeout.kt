/*
 * Holds two jobs: zeroing the arrays returned by an X509Certificate's getters, and turning byte
 * tables into names that drive reflective lookups. The init block fills the tables first.
 * decryptString and decodeBytes then build strings from them byte by byte. decryptHelper shifts
 * characters, passes each through reflectively loaded static methods, then may rotate and reverse
 * the result. loadReflectiveTarget chains these to find a class, call its static method and call a
 * Set method on the result. The counters step, parity, decodeStep and decodeParity are shared
 * state that the methods read and update in turn.
 */
package atd.bc

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import atd.config.BuildConfig
import atd.decoding.DecodeState
import atd.reflection.ChallengeResult
import java.lang.reflect.Method
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate

object ChallengeResultTimeout {

    /**
     * Works in three stages, each resolved by reflection from decoded names. It loads a class and
     * reads one of its static fields, calls a public no-argument static method on it, then calls a
     * decoded Set method on the returned object with BuildConfig's getDeviceData value.
     */
    private fun loadReflectiveTarget() {
        val entry = parity + 117
        step = entry % 128
        val strings = encodedStrings
        // The byte at index 28 supplies all three decryptString arguments: the start offset (minus
        // one), the length key and the seed.
        val head = strings!![28]
        val reflectionTarget = arrayOfNulls<Any>(1)
        decryptString((head - 1).toByte().toInt(), head, head.toInt(), reflectionTarget)
        // The field value is not kept, but the lookup still throws if the class or field is
        // absent.
        Class.forName(reflectionTarget[0] as String).getField("AuthenticationRequestParameters").get(null)
        val afterLookup = parity + 19
        step = afterLookup % 128

        val anonymousClass = try {
            val devData = strings[28]
            val retrieveDevData = arrayOfNulls<Any>(1)

            decryptString((devData - 1).toByte().toInt(), devData, devData.toInt(), retrieveDevData)

            val encodedClass = Class.forName(retrieveDevData[0] as String)
            val retrievalKey = strings[4]
            // Masking with 1 keeps only the low bit, so the length key is 0 or 1, which gives
            // decryptString a 26- or 11-byte buffer.
            val retrievalKeyIndex = (stringKey and 1).toByte()

            val decodedMethodName = arrayOfNulls<Any>(1)
            decryptString(retrievalKey.toInt(), retrievalKeyIndex, retrievalKeyIndex.toInt(), decodedMethodName)

            // getMethod with no parameter types finds a public no-argument method. Invoking it
            // with a null receiver needs it to be static, and its return value becomes
            // anonymousClass.
            val anonymousMethod: Method = encodedClass.getMethod(decodedMethodName[0] as String)

            anonymousMethod.isAccessible = true
            anonymousMethod.invoke(null)
        } catch (e: Throwable) {
            // Reflective calls wrap the target's exception in InvocationTargetException, so the
            // cause is rethrown to surface the original. A throwable with no cause is rethrown
            // unchanged.
            throw e.cause ?: e
        }

        // The static field value is wrapped as the only argument passed to the Set method below.
        val decryptedField = BuildConfig::class.java.getField("getDeviceData").get(null)

        try {
            val args = arrayOf<Any?>(decryptedField)
            val friction = ViewConfiguration.getScrollFriction()
            // base, rotation and length are derived from runtime ViewConfiguration and TextUtils
            // values and passed straight to decryptHelper, which writes the decoded method name
            // into decodedName.
            val base = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 141
            val rotation = 3 - (ViewConfiguration.getTapTimeout() shr 16)
            val length = 2 - TextUtils.indexOf("", '0', 0)
            val decodedName = arrayOfNulls<Any>(1)
            decryptHelper(true, base, "", rotation, length, decodedName)
            val setMethodName = (decodedName[0] as String).intern()
            // The name is resolved on the Set interface with one Object parameter and invoked on
            // the object the static method returned, so that object has to implement Set; the
            // Boolean result is discarded.
            val methodReference = Set::class.java.getMethod(setMethodName, Any::class.java)
            methodReference.isAccessible = true

            methodReference.invoke(anonymousClass, *args) as Boolean?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val exit = parity + 125
        step = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Supplies the table and key read by decryptString and loadReflectiveTarget; it runs from the
     * init block.
     */
    private fun initEncodedStrings() {
        encodedStrings = byteArrayOf()
        stringKey = 191
    }

    private fun initEncodedKeys() {
        keyBytes = byteArrayOf()
        keyIndex = 221
    }

    /**
     * Writes its result into sharedArray[0] instead of returning it. The first byte is seed*6+97,
     * and each later byte is the previous one plus the next table byte minus 5.
     */
    private fun decryptString(
        start: Int,
        lengthKey: Byte,
        seed: Int,
        sharedArray: Array<Any?>
    ) {
        var index = start + 4
        var currentCharacter = seed * 6 + 97
        // Buffer size is 26 - lengthKey*15: key 0 gives 26 bytes, key 1 gives 11, and 2 or more
        // gives a negative size that throws.
        val span = lengthKey * 15
        val baseBytes = encodedStrings
        val destination = ByteArray(26 - span)
        val lastIndex = 25 - span
        var destinationIndex: Int
        if (baseBytes == null) {
            currentCharacter = index + currentCharacter - 5
            destinationIndex = 0
        } else {
            destinationIndex = 0
        }

        while (true) {
            destination[destinationIndex] = currentCharacter.toByte()
            if (destinationIndex == lastIndex) {
                // ISO-8859-1 maps each byte to one char from 0 to 255, so the string has exactly
                // the buffer's length.
                sharedArray[0] = String(destination, Charsets.ISO_8859_1)
                return
            }
            destinationIndex++
            index++
            currentCharacter = currentCharacter + baseBytes!![index] - 5
        }
    }

    /**
     * Returns its string directly. It starts at seed*2+98 and adds each following keyBytes entry
     * with no bias.
     */
    private fun decodeBytes(seed: Short, offset: Byte, count: Byte): String {
        var index = offset + 5
        // count is the last index, scaled by 4, so the buffer holds count*4+1 bytes; count 2 gives
        // 9 bytes.
        val lastIndex = count * 4
        var currentCharacter = seed * 2 + 98
        val source = keyBytes
        val destination = ByteArray(lastIndex + 1)
        var destinationIndex: Int
        if (source == null) {
            currentCharacter += index
            destinationIndex = 0
        } else {
            destinationIndex = 0
        }

        while (true) {
            destination[destinationIndex] = currentCharacter.toByte()
            val nextIndex = destinationIndex + 1
            if (destinationIndex == lastIndex) {
                return String(destination, Charsets.ISO_8859_1)
            }
            index++
            currentCharacter += source!![index]
            destinationIndex = nextIndex
        }
    }

    /**
     * These are given real values only by the init block; every decoding method dereferences the
     * arrays with !!.
     */
    private var encodedStrings: ByteArray? = null
    private var stringKey: Int = 0
    private var keyBytes: ByteArray? = null
    private var keyIndex: Int = 0

    // Counters stepped alongside the decoding routines and certificate clearing
    private var decodeStep: Int = 0
    private var decodeParity: Int = 1
    private var step: Int = 0
    private var parity: Int = 1
    /**
     * Passed as the second int argument to the character transform in decryptHelper.
     */
    private var charKey: Int = 711855340

    @JvmStatic
    fun clearCertificate(certificate: X509Certificate?) {
        // A null certificate is ignored; otherwise each array the getters return is filled in
        // place.
        if (certificate != null) {
            // A CertificateEncodingException from getEncoded is swallowed so the remaining fields
            // are still processed.
            try {
                // Clear encoded certificate
                val encoded = certificate.encoded
                if (encoded != null) {
                    encoded.fill(0)
                    val next = parity + 95
                    step = next % 128
                }
            } catch (e: CertificateEncodingException) {
            }

            // Same as above for getTBSCertificate, which can also throw
            // CertificateEncodingException.
            try {
                // Clear tbsCertificate
                val tbsCertificate = certificate.tbsCertificate
                if (tbsCertificate != null) {
                    tbsCertificate.fill(0)
                }
            } catch (e: CertificateEncodingException) {
            }

            // Clear signature
            val signature = certificate.signature
            if (signature != null) {
                signature.fill(0)
            }

            // Clear sigAlgParams
            val sigAlgParams = certificate.sigAlgParams
            if (sigAlgParams != null) {
                // The fill value depends on the counter's parity. With step 3, next is 128 (even),
                // so it fills with 1 and parity becomes 0. With step 0, next is 125 (odd), so it
                // fills with 0.
                val next = step + 125
                parity = next % 128
                if (next % 2 == 0) {
                    sigAlgParams.fill(1)
                } else {
                    sigAlgParams.fill(0)
                }
            } else {
                val next = step + 95
                parity = next % 128
            }

            // Clear keyUsage
            val keyUsage = certificate.keyUsage
            if (keyUsage != null) {
                // The boolean arrays from keyUsage and the unique IDs are reset with false instead
                // of 0.
                keyUsage.fill(false)
            }

            // Clear issuerUniqueID
            val issuerUniqueID = certificate.issuerUniqueID
            if (issuerUniqueID != null) {
                val next = step + 37
                parity = next % 128
                issuerUniqueID.fill(false)
            }

            // Clear subjectUniqueID
            val subjectUniqueID = certificate.subjectUniqueID
            if (subjectUniqueID != null) {
                subjectUniqueID.fill(false)
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block sits after
     * the field declarations, so its values replace their nulls and zeros; placed earlier, they
     * would be reset.
     */
    init {
        initEncodedKeys()
        initEncodedStrings()
    }

    // Shifts each char by the base, passes it through a looked-up transform,
    // then optionally rotates the result left and reverses it.
    private fun decryptHelper(
        reverse: Boolean,
        base: Int,
        source: String?,
        rotation: Int,
        length: Int,
        out: Array<Any?>
    ) {
        val entry = decodeStep + 123
        decodeParity = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        // A null source leaves chars null, so chars!! throws on the first pass when length is
        // above 0. Length 0 skips every loop and yields an empty string.
        val chars = source?.toCharArray()
        val state = DecodeState()
        var decoded = CharArray(length)
        state.index = 0

        // state.index is never incremented in this loop itself; the loop ends only because the
        // reflective call that receives state moves it forward.
        while (state.index < length) {
            state.current = chars!![state.index]
            // Each char is first offset by base and then replaced by the transform's result for
            // that shifted code and charKey.
            decoded[state.index] = (base + state.current.code).toChar()
            val position = state.index
            val current = decoded[position]
            val key = charKey
            val charValue = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = current.code
                // A cached Method is reused when present. Otherwise loadMethod resolves one whose
                // name comes from decodeBytes and whose parameters are two ints; it is invoked
                // statically and must return a Char.
                var method = ChallengeResult.getCachedMethod(734643464)
                if (method == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val id = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2368
                    val marker = (TextUtils.indexOf("", '0', 0, 0) + 50201).toChar()
                    val size = Color.rgb(0, 0, 0) + 16777233
                    val first = keyBytes!![0]
                    method = ChallengeResult.loadMethod(
                        id, marker, size, -140393704, false,
                        decodeBytes(first.toShort(), (first - 1).toByte(), first),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = charValue

            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                // This call receives the shared DecodeState in both argument slots and is looked
                // up and cached the same way as the transform above.
                var method = ChallengeResult.getCachedMethod(-64731509)
                if (method == null) {
                    val id = 2405 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val marker = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 32053).toChar()
                    val size = KeyEvent.keyCodeFromString("") + 16
                    val seed = (keyIndex and 3).toByte()
                    method = ChallengeResult.loadMethod(
                        id, marker, size, 541868187, false,
                        decodeBytes(seed.toShort(), (-seed).toByte(), keyBytes!![0]),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rotates left by rotation positions: with length 5 and rotation 2, "abcde" becomes
        // "cdeab".
        if (rotation > 0) {
            val next = decodeParity + 39
            decodeStep = next % 128
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            // The old prefix moves to the tail, and the next line moves the rest to the front. A
            // rotation larger than length gives a negative copy length and throws.
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        }

        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val next = decodeStep + 77
                decodeParity = next % 128
                if (next % 2 == 0) {
                    reversed[state.index] = decoded[length % state.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ChallengeResult.getCachedMethod(-64731509)
                        if (method == null) {
                            val id = 2405 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val marker = ((ViewConfiguration.getTapTimeout() shr 16) + 32053).toChar()
                            val size = 15 - TextUtils.indexOf("", '0')
                            val seed = (keyIndex and 3).toByte()
                            method = ChallengeResult.loadMethod(
                                id, marker, size, 541868187, false,
                                decodeBytes(seed.toShort(), (-seed).toByte(), keyBytes!![0]),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Mirrors positions, so "cdeab" becomes "baedc". As above, the reflective call
                    // is what advances state.index.
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ChallengeResult.getCachedMethod(-64731509)
                        if (method == null) {
                            val uptime = SystemClock.elapsedRealtime()
                            val id = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 2404
                            val marker = (32053 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                            val size = 15 - TextUtils.indexOf("", '0', 0)
                            val seed = (keyIndex and 3).toByte()
                            method = ChallengeResult.loadMethod(
                                id, marker, size, 541868187, false,
                                decodeBytes(seed.toShort(), (-seed).toByte(), keyBytes!![0]),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val exit = decodeStep + 1
            decodeParity = exit % 128
            // The reversed copy replaces decoded, so out receives the reversed text.
            decoded = reversed
        }

        // Callers read out[0] and cast it to String, as loadReflectiveTarget does with
        // decodedName.
        out[0] = String(decoded)
    }
}
