/*
 * Writes warning and error messages to the Android log under a tag made of a decoded prefix
 * followed by the caller's tag. Object initialisation fills the byte table used by decodeName and
 * the char table and key used by decode, so both are set before warn or error can run. warn and
 * error pass Log priorities 5 and 6 to log, which builds the tag and then prints the message in
 * pieces. decode turns a slice of the char table into a String by invoking three methods fetched
 * through MethodCache, loading each on a miss with a name from decodeName. The counter fields are
 * rewritten on most paths, each taken modulo 128.
 */
package atd.util

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.reflect.MethodCache
import atd.state.LoopState
import java.lang.reflect.Method

object Logger {
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * Passed unchanged as the third argument of the mix method for every character decode handles.
     */
    private var decodeKey = 0L
    /**
     * Read by decode at offset + index; being lateinit, it must be assigned by initKeys before any
     * decode call.
     */
    private lateinit var encodedChars: CharArray
    private var decodeCounter = 0
    private var decodeSeed = 0
    private var initCounter = 0
    private var initSeed = 0
    private var logCounter = 0
    private var logSeed = 0

    init {
        // The init block finishes before the object's first access returns, so the tables and key
        // are in place before any logging.
        initNameTable()
        decodeCounter = 0
        decodeSeed = 1
        initCounter = 0
        initSeed = 1
        logCounter = 0
        logSeed = 1
        initKeys()
        MotionEvent.axisFromString("")
        ViewConfiguration.getScrollDefaultDelay()
        TextUtils.lastIndexOf("", '0', 0, 0)
        val step = initSeed + 57
        initCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun warn(tag: String, message: String) {
        val padding = 2 % 2
        val step = logCounter + 3
        logSeed = step % 128
        val stepParity = step % 2
        // Priority 5 is android.util.Log.WARN; the counter updates around the call do not change
        // what is logged.
        log(5, tag, message)
        val after = logSeed + 71
        logCounter = after % 128
        if (after % 2 != 0) {
            val trap = 79 / 0
        }
    }

    fun error(tag: String, message: String) {
        val padding = 2 % 2
        val step = logSeed + 123
        logCounter = step % 128
        val stepParity = step % 2
        // Priority 6 is android.util.Log.ERROR.
        log(6, tag, message)
        val after = logSeed + 5
        logCounter = after % 128
        val afterParity = after % 2
    }

    // Writes the message in chunks of 3950 characters, trimming whitespace from each remainder.
    private fun log(priority: Int, tag: String, message: String) {
        var remaining = message
        val padding = 2 % 2
        val builder = StringBuilder()
        // offset, key and length choose which slice of encodedChars becomes the tag prefix and
        // which key code the mix step receives.
        val offset = View.combineMeasuredStates(0, 0)
        val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
        val out = arrayOfNulls<Any>(1)
        decode(offset, key, length, out)
        // The prefix is interned and the caller's tag appended after it, so every line printed for
        // one message shares the same full tag.
        val fullTag = builder.append((out[0] as String).intern()).append(tag).toString()
        // A message of 3950 characters or fewer skips the loop and is printed once below; an empty
        // message reaches that final println unchanged.
        while (remaining.length > 3950) {
            val chunk = remaining.substring(0, 3950)
            Log.println(priority, fullTag, chunk)
            // Example: 8000 characters with no whitespace print 0..3949, then 3950..7899, and
            // finally the last 100.
            val rest = remaining.substring(3950)
            val sequence: CharSequence = rest
            var end = sequence.length - 1
            var start = 0
            var startFound = false
            // The scan first moves start past characters at or below the space code, then walks
            // end back the same way; if every character is blank, start passes end and the
            // remainder becomes empty.
            while (start <= end) {
                val index: Int
                if (!startFound) {
                    val step = logCounter + 7
                    logSeed = step % 128
                    val stepParity = step % 2
                    index = start
                } else {
                    index = end
                }
                val isBlank = sequence[index] <= ' '
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true
                        continue
                    }
                    start++
                    continue
                }
                if (!isBlank) {
                    break
                }
                val step = logSeed + 37
                logCounter = step % 128
                val stepParity = step % 2
                end--
            }
            // end is inclusive during the scan, so it is raised by one to give the exclusive bound
            // subSequence needs.
            end++
            remaining = sequence.subSequence(start, end).toString()
            val step = logSeed + 47
            logCounter = step % 128
            val stepParity = step % 2
        }
        // Prints the last piece, which is never longer than 3950 characters.
        Log.println(priority, fullTag, remaining)
    }

    // Decodes `length` characters of the encoded table starting at `offset` into out[0].
    private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        val padding = 2 % 2
        val state = LoopState()
        // Holds one mixed value per output character; chars are built only after every slot is
        // filled.
        val values = LongArray(length)
        state.index = 0
        val step = decodeCounter + 35
        decodeSeed = step % 128
        val stepParity = step % 2
        var failure: Throwable? = null
        outer@ while (true) {
            // The loop ends only when state.index reaches length, and this function itself only
            // resets state.index to 0, so progress rests on the advance method invoked at the end
            // of each pass.
            if (state.index >= length) {
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val innerStep = decodeSeed + 45
                    decodeCounter = innerStep % 128
                    val innerParity = innerStep % 2
                    // Narrowing Long to Int and then to Char keeps the low 16 bits of each value.
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        val advanceArgs = arrayOfNulls<Any>(2)
                        advanceArgs[1] = state
                        advanceArgs[0] = state
                        // MethodCache.get is tried first; only on a miss is MethodCache.load
                        // called with a name from decodeName and the parameter types, and invoking
                        // with a null receiver requires the loaded method to be static.
                        var advance: Any? = MethodCache.get(464282390)
                        if (advance == null) {
                            val id = 2646 - TextUtils.getOffsetBefore("", 0)
                            val marker = Color.blue(0).toChar()
                            val size = 23 - android.os.Process.getGidForName("")
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            advance = MethodCache.load(
                                id, marker, size, -943430394, false,
                                decodeName(base.toShort(), zero, (zero + 2).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        // Any failure, including one thrown inside the invoked method, is stored
                        // and ends both loops so it can be rethrown after them.
                        failure = e
                        break@outer
                    }
                    val afterStep = decodeSeed + 57
                    decodeCounter = afterStep % 128
                    val afterParity = afterStep % 2
                }
                // out[0] is written only on success; a failure throws instead, so out[0] is never
                // given a partial string.
                out[0] = String(chars)
                return
            }
            val loopStep = decodeCounter + 7
            decodeSeed = loopStep % 128
            val loopParity = loopStep % 2
            val index = state.index
            // offset + index must stay within encodedChars for every index below length.
            val encoded = encodedChars[offset + index]
            val scrambled: Long = try {
                // The lookup method receives the char's code as an Int; a result that is not a
                // Long makes the cast throw, and the catch records it like any other failure.
                val lookupArgs = arrayOf<Any?>(encoded.code)
                var lookup: Any? = MethodCache.get(90168245)
                if (lookup == null) {
                    val id = ExpandableListView.getPackedPositionType(0L) + 1357
                    val marker = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                    val size = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 71
                    val base: Byte = -1
                    val zero = (base + 1).toByte()
                    lookup = MethodCache.load(
                        id, marker, size, -650650203, false,
                        decodeName(base.toShort(), zero, zero.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (lookup as Method).invoke(null, *lookupArgs) as Long
            } catch (e: Throwable) {
                failure = e
                break
            }
            val position = index.toLong()
            val currentKey = decodeKey
            val decoded: Long = try {
                // Arguments are filled to match the parameter types below: scrambled value,
                // position and decodeKey as Longs, then the key's code as an Int.
                val mixArgs = arrayOfNulls<Any>(4)
                mixArgs[3] = key.code
                mixArgs[2] = currentKey
                mixArgs[1] = position
                mixArgs[0] = scrambled
                var mix: Any? = MethodCache.get(-578526268)
                if (mix == null) {
                    val id = View.MeasureSpec.getMode(0) + 1258
                    val marker = (34414 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    val size = 41 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val base: Byte = -1
                    val zero = (base + 1).toByte()
                    mix = MethodCache.load(
                        id, marker, size, 32269780, false,
                        decodeName(base.toShort(), zero, (zero + 3).toShort()),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }
                (mix as Method).invoke(null, *mixArgs) as Long
            } catch (e: Throwable) {
                failure = e
                break
            }
            values[index] = decoded
            try {
                val advanceArgs = arrayOfNulls<Any>(2)
                advanceArgs[1] = state
                advanceArgs[0] = state
                var advance: Any? = MethodCache.get(464282390)
                if (advance == null) {
                    val id = 2646 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val marker = KeyEvent.keyCodeFromString("").toChar()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val size = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 25
                    val base: Byte = -1
                    val zero = (base + 1).toByte()
                    advance = MethodCache.load(
                        id, marker, size, -943430394, false,
                        decodeName(base.toShort(), zero, (zero + 2).toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, *advanceArgs)
                // Only a successful advance continues the loop; a failure falls through to the
                // break.
                continue
            } catch (e: Throwable) {
                failure = e
            }
            break
        }
        // Every break out of the loop comes after failure is set, so the non-null assertion holds
        // here.
        val thrown = failure!!
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause is rethrown when present to surface the target's own exception.
        val cause = thrown.cause
        if (cause != null) {
            throw cause
        }
        throw thrown
    }

    internal fun initKeys() {
        encodedChars = charArrayOf()
        decodeKey = 6782945218634711876L
    }

    private fun decodeName(start: Short, count: Byte, seed: Short): String {
        // Output length is count * 3 + 1; every caller here passes count 0, giving one byte, so
        // the loop returns before reading the source table.
        val length = count * 3 + 1
        var index = start + 4
        // Each later byte is the previous value minus the next source byte, with the first read at
        // start + 5 because index is raised before each read.
        var current = 106 - seed
        val source = nameBytes
        val result = ByteArray(length)
        var position: Int
        if (source == null) {
            // With no table set, the first byte becomes index minus (106 − seed) instead of 106 −
            // seed.
            current = index + -current
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val nextPosition = position + 1
            result[position] = current.toByte()
            if (nextPosition == length) {
                // The java.lang.String constructor with hibyte 0 maps each byte to the char with
                // the same low 8 bits, so the bytes are read as Latin-1 codes.
                return java.lang.String(result, 0).toString()
            }
            index++
            current += -source!![index]
            position = nextPosition
        }
    }

    internal fun initNameTable() {
        nameBytes = byteArrayOf()
        nameSeed = 112
    }
}
