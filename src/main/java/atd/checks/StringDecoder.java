/*
 * Supplies a ValueMatcher whose constructor argument and comparison target are strings rebuilt at
 * run time from a char table, a key value and an encoded index sequence, not stored as literals.
 * decodeString first passes each char of the table through a method fetched from MethodCache, gets
 * a shift by applying another cached method to initialValue, then walks the encoded input from its
 * last element to its first, reading table entries and subtracting the shift. matches compares its
 * argument with the decoded text. The static initializer runs initKeyData and initFields before
 * any decode, because they fill the static fields that decodeString and buildStringFromBytes read.
 */
package atd.checks;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.reflect.MethodCache;
import atd.state.LoopState;

import java.lang.reflect.Method;

public final class StringDecoder extends ValueMatcher {
    /**
     * Source bytes for buildStringFromBytes, set by initKeyData; with a length of one the builder
     * never reads from it.
     */
    private static byte[] KEY_BYTES_3;
    /**
     * When both flags are set, this one wins, because decodeString tests it first and returns from
     * its branch.
     */
    private static boolean REVERSE_ARRANGEMENT_1;
    private static boolean REVERSE_ARRANGEMENT_2;
    private static int initialOffset;
    /**
     * Input to the cached method whose Integer result becomes the shift subtracted from every
     * decoded char.
     */
    private static int initialValue;
    /**
     * Char table indexed by the encoded values; decodeString decodes a local copy each call and
     * leaves this field unchanged.
     */
    private static char[] key;
    /**
     * Each step/state pair works the same way: a step plus a constant, taken modulo 128, is stored
     * into its partner, and the parity of the sum picks a branch.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int initState;
    private static int initStep;
    private static int checkStep;
    private static int checkState;

    public StringDecoder() {
        super(decodeConstructorArg());
    }

    private static String decodeConstructorArg() {
        // MeasureSpec.getSize(0) masks off the mode bits of 0 and yields 0, so repeating is 127.
        int repeating = View.MeasureSpec.getSize(0) + 127;
        Object[] decodedConstructorArgArray = new Object[1];
        // Only the byte branch uses these arguments, since maskKey and encodedValuesIn are null;
        // initFields sets REVERSE_ARRANGEMENT_1, so that branch is the one reached.
        decodeString(repeating, null, null, "", decodedConstructorArgArray);
        // Interning makes equal decoded strings share one instance.
        return ((String) decodedConstructorArgArray[0]).intern();
    }

    @Override
    final boolean matches(Object value) {
        // The counter and parity are updated before the comparison runs.
        int step = checkStep + 41;
        checkState = step % 128;
        int parity = step % 2;
        // A non-String argument throws ClassCastException here; a null argument passes the cast
        // and compares false.
        boolean result = isMatchMask((String) value);
        if (parity == 0) {
            int trap = 99 / 0;
        }
        return result;
    }

    private static boolean isMatchMask(String testString) {
        int step = checkStep + 119;
        checkState = step % 128;
        int parity = step % 2;
        // Only the sign of this packed position is used, turned into -1, 0 or 1 and folded into
        // the offset; if it is positive, the two branches pass 164 and 126.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object decoded;
        if (parity == 0) {
            Object[] valuesOut = new Object[1];
            decodeString(82 << (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), null, null,
                    "", valuesOut);
            decoded = valuesOut[0];
        } else {
            Object[] valuesOut = new Object[1];
            decodeString(127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), null, null,
                    "", valuesOut);
            decoded = valuesOut[0];
        }
        // String.equals returns false for a null testString rather than throwing.
        return ((String) decoded).intern().equals(testString);
    }

    /**
     * The result goes into valuesOut[0], not a return value; maskValues feeds the first branch,
     * maskKey the second and encodedValuesIn the last, and repeating is added to or subtracted
     * from each encoded element to form a table index.
     */
    private static void decodeString(int repeating, String maskKey, int[] encodedValuesIn, String maskValues, Object[] valuesOut) {
        try {
            // ISO-8859-1 maps each char to one byte, and Java bytes are signed, so a char of 200
            // becomes -56 and, with repeating 127, selects index 71.
            byte[] maskBytes = maskValues != null ? maskValues.getBytes("ISO-8859-1") : null;
            char[] maskChars = maskKey != null ? maskKey.toCharArray() : null;
            // Shared with the reflective method called in the first two loops, which advances its
            // index.
            LoopState loopState = new LoopState();
            char[] table = key;
            Throwable failure;
            // Any failure during a reflective call stores the throwable and breaks out of this
            // block to the unwrapping code after it.
            decode:
            {
                if (table != null) {
                    int step = decodeStep + 71;
                    decodeState = step % 128;
                    int length;
                    char[] decodedTable;
                    int index;
                    // Parity picks the first index to decode; starting at 1 leaves decodedTable[0]
                    // as the char zero.
                    if (step % 2 != 0) {
                        length = table.length;
                        decodedTable = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        decodedTable = new char[length];
                        index = 0;
                    }
                    // Each table entry is decoded through a reflectively resolved method.
                    while (index < length) {
                        int loopStep = decodeState + 43;
                        decodeStep = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char entry = table[index];
                            char decodedEntry;
                            try {
                                Object[] args = {(int) entry};
                                // MethodCache.lookup returns a cached Method for the id or null,
                                // and only on null is resolve called with arguments built from
                                // signs of platform values added to constants.
                                Object method = MethodCache.lookup(887083134);
                                if (method == null) {
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    int offset = 2556 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                                    long uptime = SystemClock.uptimeMillis();
                                    char seed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 48597);
                                    float complexValue = TypedValue.complexToFloat(0);
                                    int count = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 31;
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodCache.resolve(offset, seed, count, -390605202,
                                            false, buildStringFromBytes(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                                }
                                // The entry is passed boxed as an int and the result unboxed as a
                                // Character; a result of another type throws ClassCastException,
                                // which the catch stores as the failure.
                                decodedEntry = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedTable[index] = decodedEntry;
                            continue;
                        }
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // Same lookup id as the other branch, so whichever branch resolves the
                            // method first, later entries can get it from the cache.
                            Object method = MethodCache.lookup(887083134);
                            if (method == null) {
                                int offset = View.resolveSize(0, 0) + 2555;
                                char seed = (char) (48598 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                int count = 30 - TextUtils.lastIndexOf("", '0');
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodCache.resolve(offset, seed, count, -390605202, false,
                                        buildStringFromBytes(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decodedEntry;
                        index++;
                    }
                    // The counter is advanced once more after the whole table has been processed.
                    int endStep = decodeStep + 93;
                    decodeState = endStep % 128;
                    table = decodedTable;
                }
                int shift;
                try {
                    // The shift is computed once per call and applied to every output char.
                    Object[] args = {initialValue};
                    Object method = MethodCache.lookup(-1144184369);
                    shift = (Integer) ((Method) (method == null
                            ? MethodCache.resolve(147 - View.MeasureSpec.getSize(0),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), Color.alpha(0) + 32, 1738876895, false,
                            "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (REVERSE_ARRANGEMENT_1) {
                    loopState.length = maskBytes.length;
                    char[] decodedChars = new char[loopState.length];
                    loopState.index = 0;
                    // The invoked method advances the loop index.
                    while (loopState.index < loopState.length) {
                        // Mask bytes are read from last to first, so output is reversed: with
                        // bytes {-127, -126} and repeating 127, output char 0 is table[1] - shift
                        // and char 1 is table[0] - shift; an index outside the table throws
                        // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                        decodedChars[loopState.index] = (char) (table[maskBytes[loopState.length - 1
                                - loopState.index] + repeating] - shift);
                        try {
                            // Both arguments are the same LoopState; this loop never increments
                            // the index itself, so it ends only once the invoked method has moved
                            // the index past the length.
                            Object[] args = new Object[2];
                            args[1] = loopState;
                            args[0] = loopState;
                            Object method = MethodCache.lookup(1124287645);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int offset = 1697 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                char seed = (char) View.getDefaultSize(0, 0);
                                int count = 29 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodCache.resolve(offset, seed, count, -1620360563, false,
                                        buildStringFromBytes(zero, minusOne, (byte) -minusOne), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    valuesOut[0] = new String(decodedChars);
                    return;
                }
                // Here repeating is subtracted from each mask char instead of being added to a
                // byte.
                if (REVERSE_ARRANGEMENT_2) {
                    loopState.length = maskChars.length;
                    char[] decodedChars = new char[loopState.length];
                    loopState.index = 0;
                    // The invoked method advances the loop index.
                    while (loopState.index < loopState.length) {
                        decodedChars[loopState.index] = (char) (table[maskChars[loopState.length - 1
                                - loopState.index] - repeating] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = loopState;
                            args[0] = loopState;
                            Object method = MethodCache.lookup(1124287645);
                            if (method == null) {
                                int offset = 1696 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                int count = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 28;
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodCache.resolve(offset, seed, count, -1620360563, false,
                                        buildStringFromBytes(zero, minusOne, (byte) -minusOne), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    valuesOut[0] = new String(decodedChars);
                    return;
                }
                // This path increments the index itself and needs no reflective call inside its
                // loop.
                loopState.length = encodedValuesIn.length;
                char[] decodedChars = new char[loopState.length];
                loopState.index = 0;
                while (loopState.index < loopState.length) {
                    decodedChars[loopState.index] = (char) (table[encodedValuesIn[loopState.length - 1
                            - loopState.index] - repeating] - shift);
                    loopState.index++;
                }
                valuesOut[0] = new String(decodedChars);
                return;
            }
            // Reflective invoke wraps exceptions from the called method in
            // InvocationTargetException, so the cause, when present, is thrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw in front of it lets the compiler see that the
            // method ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initializer after initKeyData, so the table and flags are set before
     * any decode.
     */
    static void initFields() {
        key = new char[]{21854, 21855};
        initialValue = 1286296846;
        REVERSE_ARRANGEMENT_2 = true;
        REVERSE_ARRANGEMENT_1 = true;
    }

    /**
     * Builds initialOffsetAdjustment * 2 + 1 bytes: the first is decryptionStep * 4 + 111 (or
     * sourceIndex minus that if source is null), and each later byte subtracts the next source
     * byte from the running value; callers pass 0 as the first argument, giving one byte and no
     * read of source.
     */
    private static String buildStringFromBytes(short initialOffsetAdjustment, short skipFactor, int decryptionStep) {
        byte[] source = KEY_BYTES_3;
        int length = initialOffsetAdjustment * 2 + 1;
        int sourceIndex = skipFactor + 4;
        int value = decryptionStep * 4 + 111;
        byte[] result = new byte[length];
        int resultIndex;
        if (source == null) {
            resultIndex = 0;
            value = sourceIndex + -value;
        } else {
            resultIndex = 0;
        }
        while (true) {
            sourceIndex++;
            result[resultIndex] = (byte) value;
            if (++resultIndex == length) {
                // This constructor uses 0 as the high byte of each char, so each byte maps to one
                // char in the range 0 to 255.
                return new String(result, 0);
            }
            value += -source[sourceIndex];
        }
    }

    static void initKeyData() {
        KEY_BYTES_3 = new byte[0];
        initialOffset = 208;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, which lets a checked throwable leave a method
        // that declares only T.
        throw (T) thrown;
    }

    static {
        // initKeyData must run before initFields and before any decode, since decoding depends on
        // the fields both set.
        initKeyData();
        decodeState = 0;
        decodeStep = 1;
        initState = 0;
        initStep = 1;
        checkStep = 0;
        checkState = 1;
        initFields();
        View.resolveSize(0, 0);
        // The init counter pair is advanced once, when the class is loaded.
        int step = initStep + 47;
        initState = step % 128;
    }
}
