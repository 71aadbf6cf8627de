/*
 * Checks URL strings with Android's Uri parser. isValidUrl accepts a URL only when both scheme and
 * host are non-blank. isSupportedScheme compares the scheme with two strings that decryptString
 * builds at runtime. decryptString calls helper methods found through MethodCache, using names
 * built by decodeLiteral from decodeTable. The object initializer fills the table and the key
 * masks before any method runs, and every call updates the shared counters, each kept below 128.
 */
package atd.validation

import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.reflection.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * A Kotlin object, so the init block runs once, on first access, before either public method
 * executes.
 */
object UrlValidator {
    private var decodeTable: ByteArray? = null

    private var seedValue: Int = 0

    // Masks set by initKeys()
    private var keyMask: Long = 0L
    private var keyIntMask: Int = 0
    private var keyCharMask: Char = 0.toChar()
    /**
     * These counters are updated as (value + constant) % 128, so they always stay between 0 and
     * 127.
     */
    private var stateIndex: Int = 0
    private var stateCounter: Int = 0
    private var initCounter: Int = 0
    private var initState: Int = 0
    private var checkState: Int = 0
    private var checkCounter: Int = 0

    /**
     * initTables runs before initKeys, so both decodeTable and the masks are set before any call
     * can reach decryptString.
     */
    init {
        initTables()
        stateIndex = 0
        stateCounter = 1
        initCounter = 0
        initState = 1
        checkState = 0
        checkCounter = 1
        initKeys()
        Process.myTid()
        ExpandableListView.getPackedPositionForGroup(0)
        Process.getGidForName("")
        TextUtils.indexOf("", "", 0, 0)
        val i = initCounter
        val i1 = i + 89
        // initCounter is 0 here, so i1 is 89 and initState becomes 89.
        initState = i1 % 128
        if (i1 % 2 == 0) {
        }
    }

    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        val i = 2 % 2
        // With checkCounter at its starting value of 1, i1 is 66, which is even, so the else
        // branch handles the null check.
        val i1 = checkCounter + 65
        checkState = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 77 / 0
            if (url == null) {
                return false
            }
        } else if (url == null) {
            return false
        }
        // Uri.parse does not validate its input; the checks below decide the result.
        val parsed = Uri.parse(url)
        val scheme = parsed.scheme
        val host = parsed.host
        // A null scheme or host makes the safe call yield null rather than false, so a missing
        // part fails just like a blank one. For example, "mailto:x@y" has no host and returns
        // false.
        if (scheme?.isBlank() == false && host?.isBlank() == false) {
            return true
        }
        val i2 = checkCounter + 107
        checkState = i2 % 128
        val i3 = i2 % 2
        return false
    }

    @JvmStatic
    fun isSupportedScheme(url: String?): Boolean {
        val i = 2 % 2
        // With checkCounter at 1, i1 is 88, which is even, so the else branch handles the null
        // check.
        val i1 = checkCounter + 87
        checkState = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 10 / 0
            if (url == null) {
                return false
            }
        } else if (url == null) {
            return false
        }
        // If the URL has no scheme, this is null and neither comparison below can match, so the
        // method returns false.
        val scheme = Uri.parse(url).scheme
        // The int and char passed to decryptString come from ViewConfiguration values read at call
        // time.
        val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 650752396
        val c = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 10288).toChar()
        val os = arrayOfNulls<String>(1)
        decryptString("", "", "", i2, c, os)
        // In Kotlin, == on strings compares content, so interning does not change the result.
        val areEqual = os[0]!!.intern() == scheme
        val i3 = KeyEvent.getMaxKeyCode() shr 16
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val c1 = (zoomControlsTimeout.sign + 18068).toChar()
        val os1 = arrayOfNulls<String>(1)
        decryptString("", "", "", i3, c1, os1)
        val areEqual1 = os1[0]!!.intern() == scheme
        // The URL is supported when its scheme equals either decoded string; otherwise
        // checkCounter is updated before returning.
        if (!areEqual && !areEqual1) {
            val i4 = checkState + 105
            checkCounter = i4 % 128
            if (i4 % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    // Decodes an obfuscated string and stores it in arg6[0]
    private fun decryptString(arg1: String?, arg2: String?, arg3: String?, arg4: Int, arg5: Char, arg6: Array<String?>) {
        val i1 = 2 % 2
        val chars3 = if (arg3 != null) {
            val chars = arg3.toCharArray()
            val i2 = stateCounter + 59
            stateIndex = i2 % 128
            val i3 = i2 % 2
            chars
        } else {
            null
        }
        val chars2 = arg2?.toCharArray()
        val chars1 = arg1?.toCharArray()
        val moduleA = CipherState()
        val obfKey = chars2!!.size
        val obfArr1 = CharArray(obfKey)
        val obfKey1 = chars1!!.size
        val obfArr2 = CharArray(obfKey1)
        System.arraycopy(chars2, 0, obfArr1, 0, obfKey)
        System.arraycopy(chars1, 0, obfArr2, 0, obfKey1)
        val obfArr12 = obfArr1
        obfArr12[0] = (obfArr12[0].toInt() xor arg5.toInt()).toChar()
        val obfArr22 = obfArr2
        obfArr22[2] = (obfArr22[2].toInt() + arg4).toChar()
        val obfKey2 = chars3!!.size
        val result = CharArray(obfKey2)
        // position drives the loop and is advanced by hand at the end of each step, so it must
        // start at 0.
        moduleA.position = 0
        while (moduleA.position < obfKey2) {
            try {
                // Each helper is taken from MethodCache when already present and resolved on a
                // miss.
                val firstMethod = MethodCache.getCached(874886523) ?: run {
                    val length3 = PointF.length(0.0f, 0.0f)
                    MethodCache.resolve(
                        2069 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ((if (length3 > 0.0f) 1 else if (length3 == 0.0f) 0 else -1) + 44657).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 32,
                        -397560981,
                        false,
                        decodeLiteral(0, 0, decodeTable!![0]),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                val res1 = (firstMethod as Method).invoke(null, moduleA) as Int
                val obfInt1 = MethodCache.getCached(1806403515) ?: MethodCache.resolve(
                    TextUtils.indexOf("", "", 0, 0) + 3095,
                    (14367 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    18 - TextUtils.indexOf("", ""),
                    -1211924053,
                    false,
                    decodeLiteral(0, 0, 0x32),
                    arrayOf<Class<*>>(Any::class.java)
                )
                val res2 = (obfInt1 as Method).invoke(null, moduleA) as Int
                // position % 4 cycles through indexes 0 to 3, so once arg3 has four or more chars,
                // arg2 needs at least four chars.
                val mixed = obfArr12[moduleA.position % 4].code * 32718
                val picked = obfArr22[res1]
                val obfInt2 = MethodCache.getCached(1695612280) ?: MethodCache.resolve(
                    1428 - TextUtils.getCapsMode("", 0, 0),
                    Color.blue(0).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 30,
                    -1183253656,
                    false,
                    decodeLiteral(0, 0, 0x33),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                )
                (obfInt2 as Method).invoke(null, moduleA, mixed, picked.code)
                val mixed1 = obfArr12[res2].code * 32718
                val picked1 = obfArr22[res1]
                val charMethod = MethodCache.getCached(814479823) ?: run {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    MethodCache.resolve(
                        TextUtils.getTrimmedLength("") + 2774,
                        (13060 - KeyEvent.normalizeMetaState(0)).toChar(),
                        26 - globalActionKeyTimeout.sign,
                        -320602145,
                        false,
                        decodeLiteral(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                val res3 = (charMethod as Method).invoke(null, mixed1, picked1.code) as Char
                // Both working arrays are written at res2, so later steps see the state this step
                // leaves behind.
                obfArr22[res2] = res3
                obfArr12[res2] = moduleA.currentKey
                val position = moduleA.position
                val source = chars3[moduleA.position]
                // Only the low 16 bits of the combined XOR survive the final toChar.
                result[position] = (obfArr12[res2].code.toLong() xor source.code.toLong()
                        xor (keyMask xor 0x1a723e21867d3d47L)
                        xor (keyIntMask.toLong() xor 0x1a723e21867d3d47L).toInt().toLong()
                        xor (keyCharMask.code.toLong() xor 0x1a723e21867d3d47L).toInt().toChar().code.toLong()).toInt().toChar()
                moduleA.position++
            } catch (t: Throwable) {
                // Method.invoke wraps exceptions thrown by the helper, so the cause is rethrown to
                // surface the helper's own exception.
                val cause = t.cause
                if (cause != null) throw cause
                throw t
            }
        }
        val decryptedText = String(result)
        val i4 = stateCounter + 29
        stateIndex = i4 % 128
        if (i4 % 2 == 0) {
        }
        // The result goes back through a one-element array supplied by the caller.
        arg6[0] = decryptedText
    }

    @JvmStatic
    internal fun initKeys() {
        keyMask = 4240617127988755431L
        keyIntMask = -2038612665
        keyCharMask = 15687.toChar()
    }

    // Builds a reflective member name from decodeTable
    private fun decodeLiteral(arg: Short, arg2To: Int, arg3: Byte): String {
        var acc = arg3 + 68
        val len = arg2To * 2 + 1
        val tbl = decodeTable
        var byteIdx = 3 - arg * 3
        val buf = ByteArray(len)
        var bufIdx = 0
        if (tbl == null) {
            acc = len + acc
        }
        while (true) {
            byteIdx++
            buf[bufIdx] = acc.toByte()
            if (++bufIdx == len) {
                return String(buf, Charsets.ISO_8859_1)
            }
            acc += tbl!![byteIdx]
        }
    }

    private fun initTables() {
        // decodeLiteral reads this array, so it must be assigned here, during init, before any
        // decoding.
        decodeTable = byteArrayOf()
        seedValue = 161
    }
}
