/*
 * Produces a Parameter from two strings that the no-argument constructor rebuilds through
 * decodeFirst and decodeSecond, each of which derives a base, rotation and length from platform
 * calls and then calls decode. decode adds base to each source character and passes the sum, with
 * charKey, through a reflected helper from atd.reflection.ChallengeResult. It advances its
 * ShiftState through a second helper, then rotates the characters left by rotation and, when
 * asked, reverses them. isValid ignores its argument and reports the parity of a shared counter.
 * Helper failures are unwrapped and rethrown unchecked through sneakyThrow.
 */
package atd.b;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.decoding.ShiftState;

import java.lang.reflect.Method;

public final class ChallengeResultCancelled extends Parameter {
    /**
     * Byte table that methodName sums to build helper names; initMethodNameTable sets it from the
     * static initializer.
     */
    private static byte[] methodNameTable = null;
    private static int methodNameSeed = 0;
    /**
     * decode writes decodeState from decodeSeed and, after a rotation, writes decodeSeed back from
     * decodeState, each plus a constant modulo 128.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowSeed is assigned only here in the class initializer, so isValid always computes 0 + 123
     * = 123, an odd number.
     */
    private static int flowSeed;
    private static int flowState;
    /**
     * Second argument to the per-character helper; it is the same for every character and every
     * call.
     */
    private static int charKey;

    static {
        initMethodNameTable();
        decodeState = 0;
        decodeSeed = 1;
        flowSeed = 0;
        flowState = 1;
        charKey = 711855219;
    }

    @Override
    final boolean isValid(Object obj) {
        int opaque = 2 % 2;
        // Because flowSeed stays 0, next is 123 and parity is 1, so isValid returns true for any
        // String argument, while a non-String argument still fails the cast.
        int next = flowSeed + 123;
        flowState = next % 128;
        int parity = next % 2;
        String str = (String) obj;
        return parity != 0;
    }

    public ChallengeResultCancelled() {
        // Java evaluates arguments left to right, so decodeFirst runs before decodeSecond, and
        // both repeat their decode on every construction.
        super(decodeFirst(), decodeSecond());
    }

    private static String decodeFirst() {
        // resolveSizeAndState(0, 0, 0) sees an unspecified-mode spec of size 0 and no child state,
        // so it returns 0 and base is 283.
        int base = 283 - View.resolveSizeAndState(0, 0, 0);
        // The fling velocity shifted right by 16 is 0 for any value below 65536, which gives
        // rotation 2.
        int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
        // The cast keeps only the low byte of the meta state mask, taken as signed, before 17 is
        // added.
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 17;
        Object[] values = new Object[1];
        decode(false, base, "", rotation, length, values);
        return ((String) values[0]).intern();
    }

    private static String decodeSecond() {
        // base is 269 while the scroll bar size is under 256; getCapsMode on an empty string gives
        // 0, so rotation is 1, and MeasureSpec.getSize(0) is 0, so length is 1.
        int base = (ViewConfiguration.getScrollBarSize() >> 8) + 269;
        int rotation = TextUtils.getCapsMode("", 0, 0) + 1;
        int length = View.MeasureSpec.getSize(0) + 1;
        Object[] values = new Object[1];
        // With length 1, rotating by 1 and then reversing both leave the single character in
        // place.
        decode(true, base, "", rotation, length, values);
        return ((String) values[0]).intern();
    }

    // Shifts each character by base and maps it through a reflected helper, then rotates
    // and optionally reverses the result; the string is stored in result[0].
    private static void decode(boolean reverse, int base, String encoded, int rotation, int length,
            Object[] result) {
        try {
            int opaque = 2 % 2;
            // From decodeSeed 1 the sum is 12, which is even, so the decoding runs; an odd sum
            // ends in the throw.
            int next = decodeSeed + 11;
            decodeState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // A null encoded string is passed on as a null source array.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            ShiftState state = new ShiftState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            outer: while (true) {
                if (state.index >= length) {
                    // Rotates left by state.shift: the characters from shift onward move to the
                    // front and the first shift characters move to the end, so abcde with shift 2
                    // becomes cdeab. A shift larger than length makes arraycopy throw
                    // IndexOutOfBoundsException, which leaves through sneakyThrow.
                    if (rotation > 0) {
                        int step = decodeState + 83;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    // Reversal runs after rotation, so cdeab becomes baedc; swapping the two steps
                    // would give a different result.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // Like the main loop, this loop has no increment of its own and advances
                        // only through the stepping helper; its lookup arguments here and below
                        // both reduce to offset 2405, key 32053 and length 16.
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = atd.reflection.ChallengeResult.cachedMethod(-64731509);
                                if (method == null) {
                                    int lookupOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2405;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char lookupKey = (char) (32053
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                    int lookupLength = ExpandableListView.getPackedPositionChild(0L) + 17;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey,
                                            lookupLength, 541868187, false,
                                            methodName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break outer;
                            }
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Each output character starts as base plus the source character, so base 269 and
                // a source value of 10 give 279, before the helper maps it with charKey.
                state.value = source[state.index];
                chars[state.index] = (char) (base + state.value);
                int current = state.index;
                char shifted = chars[current];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The helper is looked up with offset 2369, key 50200 and length 17 when the
                    // zoom controls timeout is positive, and the Character it returns replaces the
                    // shifted value in place.
                    Object method = atd.reflection.ChallengeResult.cachedMethod(734643464);
                    if (method == null) {
                        int lookupOffset = ExpandableListView.getPackedPositionChild(0L) + 2370;
                        char lookupKey = (char) (50200 - (ViewConfiguration.getEdgeSlop() >> 16));
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int lookupLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 16;
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                -140393704, false, methodName(zero, one, (byte) (one - 1)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                chars[current] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = atd.reflection.ChallengeResult.cachedMethod(-64731509);
                    if (method == null) {
                        int lookupOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2405;
                        char lookupKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 32054);
                        int lookupLength = 15 - TextUtils.lastIndexOf("", '0', 0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = atd.reflection.ChallengeResult.loadMethod(lookupOffset, lookupKey, lookupLength,
                                541868187, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                // Only a failed helper call reaches this break, and error is set for the
                // unwrapping below.
                break;
            }
            // The cause of an InvocationTargetException is the helper's own exception, so it is
            // thrown in its place.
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
    private static String methodName(short positionSeed, int valueSeed, byte lengthSeed) {
        // value starts from valueSeed, position from positionSeed, and the byte count is 4 per
        // unit of lengthSeed plus 1.
        int value = 100 - valueSeed * 2;
        byte[] table = methodNameTable;
        int position = 3 - positionSeed * 2;
        int length = lengthSeed * 4 + 1;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            value = position + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // position is advanced before the table read, so the first entry used lies one past
            // the derived start, and each later byte adds the next entry to the previous byte.
            position++;
            out[index] = (byte) value;
            if (++index == length) {
                // new String(bytes, 0) uses a high byte of 0, so each char is the unsigned byte
                // value.
                return new String(out, 0);
            }
            value = table[position] + value;
        }
    }

    /**
     * Called from the static initializer, before any decode can run.
     */
    static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 189;
    }

    /**
     * The erased cast lets checked exceptions pass without a throws clause, and callers write
     * throw sneakyThrow(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
