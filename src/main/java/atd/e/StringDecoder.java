/*
 * Builds the public charset field while the class initializes, from a name that decryptString
 * produces. decryptString walks the input characters using a ChallengeStatusReceiver that holds
 * the key and a shared index. For each character it calls a reflected helper that returns a long,
 * XORs that long with a mask derived from seed, and calls a second reflected helper on the same
 * state. A later pass narrows each long to a char. The static block runs initStringTable and
 * initSeed first, because buildString reads stringTable and the XOR step reads seed.
 */
package atd.e;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.bb.ChallengeStatusReceiver;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class StringDecoder {
    /**
     * Read by buildString for any byte after the first. initStringTable sets it before anything
     * else in the static block runs.
     */
    private static byte[] stringTable = null;
    /**
     * Set to 245 by initStringTable. Its low two bits (245 & 3 = 1) become the first buildString
     * argument when the index helper is loaded.
     */
    private static int keyIndex = 0;
    /**
     * XORed with a fixed constant to form the per-character mask in decryptString. initSeed must
     * run before the first decode.
     */
    private static long seed;
    /**
     * Each update reduces these counters modulo 128, so they stay in 0..127. The second decode
     * loop branches on the parity of their sum.
     */
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    /**
     * Read and written only at the end of the static block: stepIndex = (baseIndex + 93) % 128,
     * which is 93 while baseIndex is still 0.
     */
    private static int baseIndex = 0;
    private static int stepIndex = 1;
    /**
     * If the decoded name is illegal or unsupported, Charset.forName throws, and class
     * initialization fails.
     */
    public static final Charset charset;

    static {
        initStringTable();
        initSeed();
        // Shifting right by 16 drops the low 16 bits, so any key-repeat delay below 65536 leaves
        // the offset at 57847.
        int tmp_s = 57847 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] objs = new Object[1];
        decryptString("", tmp_s, objs);
        String charsetName = ((String) objs[0]).intern();
        charset = Charset.forName(charsetName);
        stepIndex = ((baseIndex + 93) % 128);
    }

    /**
     * Decodes str using offset as the key and returns the result through outArr[0], since the
     * method returns nothing. Exceptions from the reflected helpers surface unchanged.
     */
    private static void decryptString(String str, int offset, Object[] outArr) {
        try {
            int counter = evenCounter;
            oddCounter = ((counter + 33) % 128);
            char[] chars;
            if (str != null) {
                counter += 123;
                oddCounter = counter % 128;
                if (counter % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                chars = str.toCharArray();
            } else {
                chars = null;
            }
            // Both helpers receive this state object. It carries the key and the cursor index
            // between calls.
            ChallengeStatusReceiver state = new ChallengeStatusReceiver();
            state.key = offset;
            // A null str leaves chars null, so this read throws NullPointerException, which the
            // outer catch rethrows.
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            // The loop body never changes state.index itself, so it ends only through the second
            // helper, which receives the state.
            while (state.index < chars.length) {
                // Captured before the helpers run, so the result is stored at this character's
                // slot even after the cursor moves.
                int position = state.index;
                char ch = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    // The helper method is cached and only resolved on first use
                    Object method = ChallengeResult.getCachedMethod(-633856103);
                    if (method == null) {
                        // The three-way comparisons below give -1, 0 or 1. For example, a minimum
                        // volume of 0.0 makes c = 42075.
                        int n = (ViewConfiguration.getTapTimeout() >> 16) + 904;
                        float minVolume = AudioTrack.getMinVolume();
                        char c = (char) (42075 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        int m = (ViewConfiguration.getPressedStateDuration() >> 16) + 32;
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = ChallengeResult.loadMethod(n, c, m, 105912713, false,
                                buildString(b, b1, (byte) (b1 - 1)), new Class[]{int.class, Object.class, Object.class});
                    }
                    // A null receiver makes invoke call a static method. The boxed Long it returns
                    // is unboxed into value.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // invoke wraps any exception from the target in its cause. Rethrowing the
                    // cause passes on the helper's own exception, and the raw throwable is
                    // rethrown when there is no cause.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Every character is XORed with the same 64-bit mask, seed ^ 0x943abdc6070419e8L.
                values[position] = value ^ (seed ^ 0x943abdc6070419e8L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ChallengeResult.getCachedMethod(1456884118);
                    if (method == null) {
                        int n = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3095;
                        char c = (char) (14367 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int m = 18 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        byte b = (byte) (keyIndex & 3);
                        byte b1 = (byte) (b - 1);
                        method = ChallengeResult.loadMethod(n, c, m, -1967239290, false,
                                buildString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                oddCounter = ((evenCounter + 75) % 128);
            }
            // This second pass restarts the cursor at 0 and relies on the index helper again to
            // move through the stored values.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int next = oddCounter + 123;
                evenCounter = next % 128;
                if (next % 2 != 0) {
                    result[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ChallengeResult.getCachedMethod(1456884118);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int n = 3096 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char c = (char) (14366 - android.os.Process.getGidForName(""));
                            int m = TextUtils.lastIndexOf("", '0', 0) + 19;
                            byte b = (byte) (keyIndex & 3);
                            byte b1 = (byte) (b - 1);
                            method = ChallengeResult.loadMethod(n, c, m, -1967239290, false,
                                    buildString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                // Casting through int keeps only the low 16 bits, so for example 0x12345 becomes
                // the char 0x2345.
                result[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ChallengeResult.getCachedMethod(1456884118);
                    if (method == null) {
                        int n = 3094 - TextUtils.indexOf("", '0', 0, 0);
                        char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 14368);
                        float minVolume = AudioTrack.getMinVolume();
                        int m = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18;
                        byte b = (byte) (keyIndex & 3);
                        byte b1 = (byte) (b - 1);
                        method = ChallengeResult.loadMethod(n, c, m, -1967239290, false,
                                buildString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            outArr[0] = new String(result);
        } catch (Throwable undeclared) {
            // Passes any caught throwable on unchanged, including checked ones the method does not
            // declare.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before the first decryptString call, which is why the static block calls it ahead
     * of decoding.
     */
    static void initSeed() {
        seed = 6401910712933869638L;
    }

    /**
     * Builds 1 - 2*s bytes. The first byte is 99 - 2*i, and each later byte adds stringTable[b +
     * 5], then [b + 6] and so on. The loop stops when i5 reaches -2*s, so in the calls shown,
     * where s is 0 (passed directly, or as (245 & 3) - 1), it returns one byte and reads no table
     * entry. String(byte[], 0) turns each byte into the char with the same low 8 bits.
     */
    private static String buildString(int i, short s, byte b) {
        byte[] bArr = stringTable;
        int i3 = 99 - (i * 2);
        int i2 = b + 4;
        int i4 = 0 - (s * 2);
        byte[] bArr2 = new byte[1 - (s * 2)];
        int i5 = -1;
        if (bArr == null) {
            i3 += i2;
            i5 = -1;
        }
        while (true) {
            i5++;
            bArr2[i5] = (byte) i3;
            i2++;
            if (i5 == i4) {
                return new String(bArr2, 0);
            }
            i3 += bArr[i2];
        }
    }

    /**
     * Leaves stringTable as an empty but non-null array, so buildString skips its null branch.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        keyIndex = 245;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check, and the original throwable propagates with its
        // own type. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
