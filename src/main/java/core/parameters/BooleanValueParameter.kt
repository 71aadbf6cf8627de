/*
 * Reports a boolean device parameter: getSDKReferenceNumber first rejects some platform versions,
 * then gets a lookup key from decodeInto, reads that key from the ValueSource and turns the raw
 * value into a boolean through getSDKTransactionID. decodeInto transforms a slice of the shared
 * chars table with static character functions fetched through MethodCache and invoked by
 * reflection, whose names decodeName builds from keyBytes. The companion's counters are shared
 * mutable state: most branches add a constant to one counter, store the sum mod 128 in another and
 * use the sum's parity to pick a path. The static initializer fills keyBytes before any call can
 * reach decodeName, and the nested Counter caches the runtime's free memory.
 */
package core.parameters

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import core.cipher.CipherCursor
import core.reflect.MethodCache
import core.sources.ApplicationValueSource
import core.sources.ValueSource
import java.lang.reflect.Method

class BooleanValueParameter private constructor( application: Application, source: ValueSource ) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {
  /**
   * Set by the secondary constructor to an ApplicationValueSource over the same Application; the
   * private constructor lets a different ValueSource be passed from inside the class.
   */
  private val deviceInfoSource: ValueSource = source

  constructor(application: Application) : this(application, ApplicationValueSource(application))

  /**
   * Returns Success.BooleanValue only when the source has a value for the decoded key and
   * getSDKTransactionID gives non-null; a missing value and an unparsable one both end in
   * NULL_OR_BLANK.
   */
  override fun getSDKReferenceNumber(): DeviceParameterResult {
    val stateA = 2 % 2
    // With outerCounterD at its initial 1, i1 is 114, which is even, so the check below uses 33
    // and outerCounterC becomes 114.
    val i1 = outerCounterD + 113
    outerCounterC = i1 % 128
    // An odd sum switches the threshold from 33 to 80.
    if (if (i1 % 2 != 0) Build.VERSION.SDK_INT >= 80 else Build.VERSION.SDK_INT >= 33) {
      return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }
    val source = deviceInfoSource
    val keyParams = IntArray(0)
    val out = arrayOfNulls<Any>(1)
    decodeInto("", false, keyParams, out)
    // decodeInto either stores a String in out[0] or throws, so the cast matches its output; the
    // key is interned before the lookup.
    val value = source.getValue((out[0] as String).intern())
    if (value != null) {
      val i2 = outerCounterC + 43
      outerCounterD = i2 % 128
      i2 % 2
      val parsed = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID.getSDKTransactionID(value)
      if (parsed != null) {
        val i4 = outerCounterC + 41
        outerCounterD = i4 % 128
        i4 % 2
        val result = DeviceParameterResult.Success.BooleanValue(parsed)
        val i6 = outerCounterC + 51
        outerCounterD = i6 % 128
        if (i6 % 2 == 0) {
          throw NullPointerException()
        }
        return result
      }
    }
    return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
  }

  companion object {
    /**
     * Read by decodeName and, through keyBytes[1], by each name-building step in decodeInto.
     */
    private var keyBytes: ByteArray? = null
    private var keyShift = 0
    private var chars: CharArray? = null

    /**
     * Plain static vars shared by every instance; init sets each to 0 or 1 before any method runs.
     */
    private var outerCounterA = 0
    private var outerCounterB = 0
    private var outerStateA = 0
    private var outerStateB = 0
    private var outerCounterC = 0
    private var outerCounterD = 0

    /**
     * initKeys runs first so keyBytes is set before any decodeName call; the Counter instance
     * built here is discarded.
     */
    init {
      initKeys()
      outerCounterA = 0
      outerCounterB = 1
      outerStateA = 0
      outerStateB = 1
      outerCounterC = 0
      outerCounterD = 1
      initChars()
      Counter(0.toByte())
      val i = outerStateA + 63
      outerStateB = i % 128
      i % 2
    }

    // Decodes an encoded string into out[0]; keyParams holds offset, length, shift and rotation.
    private fun decodeInto(s: String?, z: Boolean, keyParams: IntArray, out: Array<Any?>) {
      // Any failure, including exceptions unwrapped from reflective calls, goes to rethrow, so
      // callers receive the original throwable.
      try {
        val stateA = 2 % 2
        var bytes: ByteArray? = null
        if (s != null) {
          val i1 = outerCounterB + 43
          outerCounterA = i1 % 128
          i1 % 2
          // ISO-8859-1 yields one byte per char, so bytes[i] lines up with cs[i] in the per-index
          // loop below.
          bytes = s.toByteArray(Charsets.ISO_8859_1)
        }
        val state = CipherCursor()
        val offset = keyParams[0]
        val length = keyParams[1]
        val shift = keyParams[2]
        val rotation = keyParams[3]
        var source = chars
        // Each table char is replaced by a one-argument static method cached under 754517312, and
        // the mapped copy replaces source before the slice is taken.
        if (source != null) {
          val size = source.size
          val mapped = CharArray(size)
          var i5 = 0
          while (i5 < size) {
            val i6 = outerCounterA + 91
            outerCounterB = i6 % 128
            if (i6 % 2 == 0) {
              val c = source[i5]
              val charValue = try {
                var method = MethodCache.cached(754517312)
                if (method == null) {
                  val i7 = View.resolveSizeAndState(0, 0, 0) + 2943
                  val c1 = (android.os.Process.myTid() shr 22).toChar()
                  val i8 = AndroidCharacter.getMirror('0').code - 11
                  // The name arguments come from keyBytes[1]: b is that entry plus 1, and
                  // decodeName receives b, b + 3 and b again.
                  val b = (keyBytes!![1] + 1).toByte()
                  val b1 = (b + 3).toByte()
                  method = MethodCache.load(i7, c1, i8, -258931888,
                      false, decodeName(b.toShort(), b1, (b1 - 3).toByte().toShort()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, c.code) as Char
              } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; throwing the cause surfaces the target's own
                // exception.
                throw e.cause ?: e
              }
              mapped[i5] = charValue
              i5--
            } else {
              val c = source[i5]
              val charValue = try {
                var method = MethodCache.cached(754517312)
                if (method == null) {
                  val i7 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 2943
                  val c1 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                  val i8 = TextUtils.indexOf("", "") + 37
                  val b = (keyBytes!![1] + 1).toByte()
                  val b1 = (b + 3).toByte()
                  method = MethodCache.load(i7, c1, i8, -258931888,
                      false, decodeName(b.toShort(), b1, (b1 - 3).toByte().toShort()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, c.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              mapped[i5] = charValue
              i5++
            }
          }
          source = mapped
        }
        var cs = CharArray(length)
        // Takes length chars starting at offset; offset + length beyond the table size makes
        // arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, offset, cs, 0, length)
        if (bytes != null) {
          val cs1 = CharArray(length)
          state.index = 0
          var c = '\u0000'
          while (state.index < length) {
            // A byte of 1 selects the method cached under 788825057, any other byte the one under
            // -565071239; both take the slice char and c.
            if (bytes[state.index].toInt() == 1) {
              val i5 = state.index
              val c1 = cs[state.index]
              val charValue = try {
                var method = MethodCache.cached(788825057)
                if (method == null) {
                  val i6 = 3095 - View.getDefaultSize(0, 0)
                  val c2 = (14367 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                  val maxVolume = AudioTrack.getMaxVolume()
                  val i7 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 17
                  val b = (keyBytes!![1] + 1).toByte()
                  // Here decodeName receives b, b + 2 and b.
                  val b1 = (b + 2).toByte()
                  method = MethodCache.load(i6, c2, i7, -210991631,
                      false, decodeName(b.toShort(), b1, (b1 - 2).toByte().toShort()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, c1.code, c.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              cs1[i5] = charValue
            } else {
              val i5 = state.index
              val c1 = cs[state.index]
              val charValue = try {
                var method = MethodCache.cached(-565071239)
                if (method == null) {
                  val i6 = 2773 - TextUtils.lastIndexOf("", '0', 0, 0)
                  val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                  val c2 = (13060
                      - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                  val i7 = 25 - Color.alpha(0)
                  val b = (keyBytes!![1] + 1).toByte()
                  // Here all three decodeName arguments equal b.
                  val b1 = b
                  method = MethodCache.load(i6, c2, i7, 37336169, false,
                      decodeName(b.toShort(), b1, b1.toShort()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, c1.code, c.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              cs1[i5] = charValue
            }
            c = cs1[state.index]
            // Advances the cursor.
            try {
              // The cursor is passed as both arguments; the loop body never increments state.index
              // itself, so this call is what moves the loop forward.
              var method = MethodCache.cached(2107237619)
              if (method == null) {
                val i5 = TextUtils.indexOf("", "", 0, 0) + 2278
                val c1 = (TextUtils.indexOf("", "", 0) + 65522).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = MethodCache.load(i5, c1,
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 33,
                    -1577983261, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          cs = cs1
        }
        if (rotation > 0) {
          val i5 = outerCounterA + 125
          outerCounterB = i5 % 128
          if (i5 % 2 == 0) {
            val cs1 = CharArray(length)
            System.arraycopy(cs, 1, cs1, 1, length)
            System.arraycopy(cs1, 1, cs, length / rotation, rotation)
            System.arraycopy(cs1, rotation, cs, 1, length % rotation)
          } else {
            // With length 5 and rotation 2, i6 is 3, cs1[0..1] goes to cs[3..4] and cs1[2..4] to
            // cs[0..2], so "abcde" becomes "cdeab".
            val cs1 = CharArray(length)
            System.arraycopy(cs, 0, cs1, 0, length)
            val i6 = length - rotation
            System.arraycopy(cs1, 0, cs, i6, rotation)
            System.arraycopy(cs1, rotation, cs, 0, i6)
          }
        }
        // Reverses the whole slice, so "abc" becomes "cba".
        if (z) {
          val cs1 = CharArray(length)
          state.index = 0
          while (state.index < length) {
            cs1[state.index] = cs[length - state.index - 1]
            state.index++
          }
          cs = cs1
        }
        if (shift > 0) {
          val i5 = outerCounterB + 7
          outerCounterA = i5 % 128
          i5 % 2
          state.index = 0
          while (state.index < length) {
            val i7 = outerCounterB + 59
            outerCounterA = i7 % 128
            val next: Int
            if (i7 % 2 != 0) {
              cs[state.index] = (cs[state.index].code shr keyParams[3]).toChar()
              next = state.index - 1
            } else {
              // Each char is lowered by keyParams[2], e.g. 'h' (104) with a shift of 3 becomes 'e'
              // (101), and the cursor moves forward.
              cs[state.index] = (cs[state.index].code - keyParams[2]).toChar()
              next = state.index + 1
            }
            state.index = next
          }
        }
        out[0] = String(cs)
      } catch (thrown: Throwable) {
        rethrow(thrown)
      }
    }

    private fun initChars() {
      chars = CharArray(0)
    }

    // Builds a method name from keyBytes.
    private fun decodeName(s: Short, b: Byte, s1: Short): String {
      // i is the keyBytes index read after the first output byte, s * 4 + 4.
      var i = s * 4 + 4
      val bs = keyBytes
      val i1 = s1 * 4
      // The output holds 1 - s1 * 4 bytes, so s1 must be zero or negative; s1 = -1 gives five
      // bytes, and the loop stops after writing index i2 = 4.
      val bs1 = ByteArray(1 - i1)
      val i2 = 0 - i1
      // The first byte is 110 - b and each later byte is the previous one minus the next keyBytes
      // entry; b = 3 gives 107, and an entry of 2 then gives 105.
      var i3 = 110 - b
      var i4: Int
      var i5: Int
      if (bs == null) {
        i4 = 0
        i5 = i
      } else {
        i5 = i
        i = i3
        val i6 = 0
        bs1[i6] = i.toByte()
        i4 = i6 + 1
        if (i6 == i2) {
          // The hibyte constructor with 0 maps each byte to one char in the range 0 to 255.
          return java.lang.String(bs1, 0).toString()
        }
        i3 = bs[i5].toInt()
      }
      while (true) {
        i += -i3
        i5++
        val i6 = i4
        bs1[i6] = i.toByte()
        i4 = i6 + 1
        if (i6 == i2) {
          break
        }
        i3 = bs!![i5].toInt()
      }
      return java.lang.String(bs1, 0).toString()
    }

    private fun initKeys() {
      keyBytes = ByteArray(0)
      keyShift = 124
    }

    /**
     * Declared Nothing so the compiler treats the catch block in decodeInto as never completing
     * normally.
     */
    private fun rethrow(e: Throwable): Nothing {
      throw e
    }
  }

    // Caches the free memory value, refreshing it every 6564614 calls.
    class Counter private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var value = 0
            @JvmField
            var calls = 0

            @JvmStatic
            fun next(): Int {
                // calls counts every call; value is re-read only when the old count is a multiple
                // of 6564614, so call 0 reads memory and calls 1 to 6564613 return the cached
                // value.
                val i = calls
                val i2 = i % 6564614
                calls = i + 1
                if (i2 != 0) {
                    return value
                }
                // freeMemory returns a Long; toInt keeps the low 32 bits, so amounts above
                // Int.MAX_VALUE wrap.
                value = Runtime.getRuntime().freeMemory().toInt()
                return value
            }
        }
    }
}
