/*
 * Produces a Parameter whose first constructor argument is a string rebuilt at construction time,
 * and whose isValid accepts a String argument only when it is non-empty. The constructor calls
 * decodeFirst, which derives an offset, key and length from platform calls and hands them to
 * decode. decode reads encodedChars, passes each character through reflected helpers obtained from
 * atd.reflection.ChallengeResult together with decodeKey, and narrows the results to chars.
 * isValid delegates to isNonEmpty; both advance the shared counters flowState and flowSeed modulo
 * 128, and the parity of those counters picks the branch taken. Failures from the reflected calls
 * are unwrapped and rethrown unchecked through sneakyThrow.
 */
package atd.b;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class AuthenticationRequestParameters extends Parameter {
    /**
     * Byte table that methodName sums to build each helper name; initMethodNameTable assigns it
     * from the static initializer before any decode call reads it.
     */
    private static byte[] methodNameTable = null;
    private static int methodNameSeed = 0;
    /**
     * decode advances these counters modulo 128 and tests only their parity, which chooses between
     * the two branches that read the next encoded character.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * isValid and isNonEmpty share these counters and keep writing each from the other plus a
     * constant, modulo 128, so their values depend on every earlier call.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Encoded source characters; the even branch of decode indexes them from offset, so offset
     * plus length must stay within the array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the per-character combining helper as its third argument, so every
     * position uses the same value.
     */
    private static long decodeKey;

    static {
        // Runs first so that methodNameTable is set before any helper lookup can need a name.
        initMethodNameTable();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
        decodeKey = -4960437341559255399L;
    }

    public AuthenticationRequestParameters(String url) {
        // decodeFirst runs on every construction, not once per class, so each instance repeats the
        // reflective decode and then shares the interned string.
        super(decodeFirst(), url);
    }

    @Override
    final boolean isValid(Object obj) {
        int opaque = 2 % 2;
        // Starting from flowSeed 1, this stores 118 in flowState before the argument is even cast.
        int next = flowSeed + 117;
        flowState = next % 128;
        int parity = next % 2;
        // A non-String argument fails this cast with ClassCastException before any check runs.
        String url = (String) obj;
        boolean valid = isNonEmpty(url);
        // Continuing the trace: isNonEmpty leaves flowState at 30, so after is 47 and flowSeed
        // becomes 47; an odd sum returns the result, while an even sum reaches the throw below.
        int after = flowState + 17;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return valid;
    }

    private static String decodeFirst() {
        // Color.argb(0, 0, 0, 0) packs four zero channels into the int 0, so offset and key are
        // both 0.
        int offset = Color.argb(0, 0, 0, 0);
        char key = (char) Color.argb(0, 0, 0, 0);
        // Only the sign of the timeout is used: a positive timeout gives length 22, zero gives 23
        // and a negative one 24.
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 23 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
        Object[] values = new Object[1];
        decode(offset, key, length, values);
        // intern() makes every instance return the same String object for equal decoded text.
        return ((String) values[0]).intern();
    }

    private static boolean isNonEmpty(String url) {
        int opaque = 2 % 2;
        // Same counter scheme as isValid: from flowSeed 1, next is 30, which is even, so the
        // emptiness check below runs; an odd next ends in the throw instead, after an isEmpty call
        // whose result is discarded.
        int next = flowSeed + 29;
        flowState = next % 128;
        if (next % 2 != 0) {
            TextUtils.isEmpty(url);
            ((Object) null).hashCode();
            throw null;
        }
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so both yield
        // false.
        if (!TextUtils.isEmpty(url)) {
            // On the non-empty path flowSeed is written twice from the same flowState, and only
            // the second value, current plus 69, stays; from 30 it ends at 99, which is odd, so
            // true is returned.
            int current = flowState;
            int step = current + 85;
            flowSeed = step % 128;
            int parity = step % 2;
            int after = current + 69;
            flowSeed = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    // Decodes length characters of encodedChars starting at offset through reflected helpers;
    // the string is stored in result[0].
    private static void decode(int offset, char key, int length, Object[] result) {
        // Every Throwable raised in the body, including the causes rethrown below, lands in the
        // outer catch and leaves through sneakyThrow, so callers see the original exception type
        // without a throws clause.
        try {
            int opaque = 2 % 2;
            // state carries the running index between this method and the reflected stepping
            // helper, which receives it as both of its arguments.
            atd.b.ChallengeResultCancelled state = new atd.b.ChallengeResultCancelled();
            // The first pass fills decoded with one long per output position; the second pass
            // narrows those longs to chars.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Once the first pass has covered all length positions, the index is reset and the
                // conversion pass starts.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int next = decodeSeed + 119;
                        decodeState = next % 128;
                        int parity = next % 2;
                        // The int and then char casts keep only the low 16 bits, so a decoded
                        // value of 0x10041 becomes the char 0x0041.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Each helper is fetched from the cache by its id and, when that
                            // yields null, loaded with lookup arguments. All three call sites for
                            // this id compute offset 2646, key 0 and length 24 once their shifted
                            // platform values come to 0, so they must stay in step if one is
                            // edited.
                            Object method = atd.reflection.ChallengeResult.cachedMethod(464282390);
                            if (method == null) {
                                int lookupOffset = 2646 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char lookupKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                int lookupLength = 24 - Color.argb(0, 0, 0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey,
                                        lookupLength, -943430394, false,
                                        methodName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failing invoke ends both loops; the error is unwrapped after the
                            // outer loop.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // An odd sum reads the encoded character at offset >> current, and an even sum
                // reads it at offset + current.
                int next = decodeSeed + 71;
                decodeState = next % 128;
                if (next % 2 != 0) {
                    int current = state.index;
                    char encoded = encodedChars[offset >> current];
                    Long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        // The first helper takes the character as an int and returns a Long; in
                        // both branches its lookup arguments reduce to offset 1357, key 0 and
                        // length 71.
                        Object method = atd.reflection.ChallengeResult.cachedMethod(90168245);
                        if (method == null) {
                            int lookupOffset = 1357 - ExpandableListView.getPackedPositionGroup(0L);
                            char lookupKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int lookupLength = 71 - (KeyEvent.getMaxKeyCode() >> 16);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                    -650650203, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{int.class});
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                        // Unboxing here throws NullPointerException inside the try if the helper
                        // returned null, and that exception is then handled like any other helper
                        // failure.
                        mapped.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The second helper combines the mapped value, the position, decodeKey and the
                    // key char. Both branches look it up with offset 1258, key 34414 when the
                    // clock reading is positive, and length 41; for example, 1257 minus indexOf of
                    // an empty string, which is -1, gives 1258.
                    long position = current;
                    long keyCopy = decodeKey;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyCopy;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = atd.reflection.ChallengeResult.cachedMethod(-578526268);
                        if (method == null) {
                            int lookupOffset = 1257 - TextUtils.indexOf("", '0', 0, 0);
                            long uptime = SystemClock.uptimeMillis();
                            char lookupKey = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 34413);
                            int lookupLength = (ViewConfiguration.getTapTimeout() >> 16) + 41;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                    32269780, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The value is stored at position current before the stepping helper runs, so
                    // the slot matches the character just read.
                    decoded[current] = value;
                    // No statement in this loop increments state.index; the loop advances only
                    // through this stepping call, which receives state, and continue returns to
                    // the length check only when the call succeeds.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = atd.reflection.ChallengeResult.cachedMethod(464282390);
                        if (method == null) {
                            int lookupOffset = TextUtils.indexOf("", '0', 0) + 2647;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char lookupKey = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                    -943430394, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        // A failed stepping call falls through to the shared break below.
                        error = thrown;
                    }
                } else {
                    int current = state.index;
                    char encoded = encodedChars[offset + current];
                    Long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = atd.reflection.ChallengeResult.cachedMethod(90168245);
                        if (method == null) {
                            int lookupOffset = 1357 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            char lookupKey = (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1);
                            int lookupLength = 71 - TextUtils.getCapsMode("", 0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                    -650650203, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{int.class});
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                        mapped.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long position = current;
                    long keyCopy = decodeKey;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyCopy;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = atd.reflection.ChallengeResult.cachedMethod(-578526268);
                        if (method == null) {
                            int lookupOffset = TextUtils.indexOf("", '0', 0, 0) + 1259;
                            long realtime = SystemClock.elapsedRealtimeNanos();
                            char lookupKey = (char) (34415 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                            int lookupLength = 40 - TextUtils.indexOf("", '0', 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                    32269780, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[current] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = atd.reflection.ChallengeResult.cachedMethod(464282390);
                        if (method == null) {
                            int lookupOffset = 2646 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char lookupKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int lookupLength = KeyEvent.getDeadChar(0, 0) + 24;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                    -943430394, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // This break is reached only after a caught failure, with error set; the
                // successful paths leave by continue or return.
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when present; otherwise the reflection error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Builds a reflected method name from methodNameTable.
    private static String methodName(int positionSeed, int lengthSeed, short valueSeed) {
        // The first output byte comes from valueSeed, and each later byte adds the next table
        // entry to the previous one, reading from a position derived from positionSeed.
        byte[] table = methodNameTable;
        int doubled = lengthSeed * 2;
        int position = positionSeed * 4 + 4;
        int value = 106 - valueSeed;
        // The array holds 1 minus twice lengthSeed bytes, and the loop stops when index reaches
        // last; for example, lengthSeed -1 gives length 3 and last 2, so three bytes are written,
        // while a positive lengthSeed makes the size negative and throws
        // NegativeArraySizeException.
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            value = position + last;
            position = nextPosition;
            index = -1;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // new String(bytes, hibyte) places hibyte 0 above each byte, so each char equals
                // its byte value taken as unsigned.
                return new String(out, 0);
            }
            byte delta = table[position];
            position++;
            value = delta + value;
        }
    }

    /**
     * Called from the static initializer; it replaces both methodNameTable and methodNameSeed.
     */
    static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 149;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as it is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
