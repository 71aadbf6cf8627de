/*
 * Implements the getDeviceData checks: one merges caller-supplied strings with a default set and
 * hands them to atd.bc.getMessageVersion.getSDKAppID, one hashes the context's signatures and
 * compares each digest with an expected hash, and one fetches a system service and reflectively
 * calls a no-argument Boolean method on it. Every name these checks need (digest algorithm, regex
 * pattern, format string, service, class and method names) is rebuilt at run time by decryptString
 * or decryptChars from the key fields set in the static block. Those helpers call into
 * reflectively resolved ChallengeResult methods. Most methods step the shared counters
 * callCounterA and callCounterB, which stay in 0..127.
 */
package atd.aq;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.bb.ChallengeResultCompleted;
import atd.bb.completed;
import atd.bc.ChallengeResultCancelled;
import atd.e.ChallengeResult;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

public final class AuthenticationRequestParameters implements getDeviceData {
    /**
     * The four key chars feed the round mixing in decryptChars: keyCharC and keyCharD for the
     * second char of each pair, keyCharA and keyCharB for the first.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;
    /**
     * Used by decryptString twice: XORed with a constant to seed completed.getSDKTransactionID,
     * and passed raw to the per-char helper.
     */
    private static long keyLong;

    static void initKeyChars() {
        keyCharA = '\u758c';
        keyCharB = '\ucd77';
        keyCharC = '\ubf3b';
        keyCharD = '\u498c';
    }

    static void initKeyLong() {
        keyLong = -2372722948143817960L;
    }

    /**
     * Byte source read by lookupName; it is only indexed when the requested length is above one.
     */
    private static byte[] stringData;
    private static int stringSeed;

    static void initStringData() {
        stringData = new byte[]{};
        stringSeed = 0x52;
    }

    /**
     * Shared step counters, always reduced modulo 128 so they stay between 0 and 127; they are
     * static, so every instance and thread updates the same values.
     */
    private static int callCounterA;
    private static int callCounterB;
    private static int stateA;
    private static int stateB;
    /**
     * Counters advanced only by decryptString.
     */
    private static int indexA;
    private static int indexB;

    @Override
    public final boolean AuthenticationRequestParameters() {
        int unused = 2 % 2;
        int counter = callCounterA + 39;
        int next = callCounterB = counter % 128;
        int parity = counter % 2;
        int step = next + 83;
        callCounterA = step % 128;
        if (step % 2 != 0) {
            int trap = 44 / 0;
        }
        return true;
    }

    @Override
    public final boolean getSDKAppID(Context context, Collection<String> hexStrings) {
        int unused = 2 % 2;
        int counter = callCounterA + 19;
        callCounterB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Collection collection = hexStrings != null ? new HashSet<>(hexStrings) : new HashSet<>();
        collection.addAll(getMessageVersion.getDeviceData());
        boolean result = atd.bc.getMessageVersion.getSDKAppID(context, collection);
        int step = callCounterA + 19;
        callCounterB = step % 128;
        if (step % 2 == 0) {
            int trap = 29 / 0;
        }
        return result;
    }

    /**
     * Tries each signature in array order and stops at the first match; an empty array yields
     * false. The caller has already rejected a null array.
     */
    private boolean matchesAnySignature(Signature[] sigs, String hash) {
        int unused = 2 % 2;
        int counter = callCounterA + 17;
        callCounterB = counter % 128;
        int parity = counter % 2;
        int size = sigs.length;
        int index = 0;
        while (index < size) {
            int step = callCounterB + 13;
            callCounterA = step % 128;
            if (step % 2 != 0) {
                matchesSignature(sigs[index], hash);
                throw null;
            }
            if (matchesSignature(sigs[index], hash)) {
                return true;
            }
            index++;
            int nextStep = callCounterB + 37;
            callCounterA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return false;
    }

    /**
     * Both branches do the same work and differ only in how the decode offset is derived: the
     * expected hash is normalized, the signature bytes are digested with the algorithm whose name
     * decryptString and resolveName produce, and the digest is turned into text by toHex for an
     * exact string comparison.
     */
    private boolean matchesSignature(Signature sig, String hash) {
        int unused = 2 % 2;
        int counter = callCounterA + 21;
        callCounterB = counter % 128;
        String normalized;
        String digestHex;
        if (counter % 2 == 0) {
            normalized = normalize(hash);
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = 1 % (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1);
                Object[] algorithm = new Object[1];
                decryptString("", offset, algorithm);
                MessageDigest digest = MessageDigest.getInstance(resolveName(((String) algorithm[0]).intern()));
                digest.update(sig.toByteArray());
                digestHex = toHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                return false;
            }
        } else {
            normalized = normalize(hash);
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] algorithm = new Object[1];
                decryptString("", offset, algorithm);
                MessageDigest digest = MessageDigest.getInstance(resolveName(((String) algorithm[0]).intern()));
                digest.update(sig.toByteArray());
                digestHex = toHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                return false;
            }
        }
        // equals is case-sensitive, so normalize lowercases the expected value while toHex
        // supplies the digest text.
        return digestHex.equals(normalized);
    }

    @Override
    public final boolean getSDKReferenceNumber(Context context, String hash) {
        int unused = 2 % 2;
        int counter = callCounterA + 125;
        int next = counter % 128;
        callCounterB = next;
        if (counter % 2 == 0) {
            throw null;
        }
        if (hash == null) {
            next += 11;
            callCounterA = next % 128;
            int parity = next % 2;
            return false;
        }
        // The signature array comes from atd.bc.getMessageVersion.getDeviceData and may be null,
        // which is checked next.
        Signature[] signatures = atd.bc.getMessageVersion.getDeviceData(context);
        if (signatures == null) {
            int step = callCounterA + 57;
            callCounterB = step % 128;
            int parity = step % 2;
            return false;
        }
        return matchesAnySignature(signatures, hash);
    }

    @Override
    public final boolean getSDKTransactionID(Context context) {
        try {
            int unused = 2 % 2;
            int counter = callCounterB + 57;
            callCounterA = counter % 128;
            int parity = counter % 2;
            int deadChar = KeyEvent.getDeadChar(0, 0);
            Object[] serviceName = new Object[1];
            decryptString("", deadChar, serviceName);
            // intern() makes the decoded name share the canonical String instance; the service
            // name is passed on unchanged.
            Object svc = context.getSystemService(((String) serviceName[0]).intern());
            if (svc == null) {
                int step = callCounterB + 73;
                callCounterA = step % 128;
                return false;
            }
            int current = callCounterA;
            int step = current + 29;
            callCounterB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            current += 43;
            callCounterB = current % 128;
            int branch = current % 2;
            // The parity of the updated counter selects which pair of length expressions is used
            // to decode the class and method names; both branches then do the same lookup and
            // call.
            try {
                Boolean result;
                if (branch == 0) {
                    int classLength = 114 / View.getDefaultSize(0, 0);
                    Object[] className = new Object[1];
                    decryptChars("", classLength, className);
                    Class<?> clazz = Class.forName((String) className[0]);
                    float minVolume = AudioTrack.getMinVolume();
                    int methodLength = 16 >>> (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
                    Object[] methodName = new Object[1];
                    decryptChars("", methodLength, methodName);
                    // getMethod with null parameter types finds a public no-argument method, and
                    // invoke with null arguments calls it on the service object; the Boolean is
                    // unboxed on return, so a null result would throw NullPointerException.
                    result = (Boolean) clazz.getMethod((String) methodName[0], null).invoke(svc, null);
                } else {
                    int classLength = 27 - View.getDefaultSize(0, 0);
                    Object[] className = new Object[1];
                    decryptChars("", classLength, className);
                    Class<?> clazz = Class.forName((String) className[0]);
                    float minVolume = AudioTrack.getMinVolume();
                    int methodLength = 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] methodName = new Object[1];
                    decryptChars("", methodLength, methodName);
                    result = (Boolean) clazz.getMethod((String) methodName[0], null).invoke(svc, null);
                }
                return result;
            } catch (Throwable t) {
                // Reflection wraps the target's own exception, so its cause is rethrown to surface
                // the original failure; errors without a cause are rethrown as they are.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable t) {
            // Rethrows any Throwable, checked or not, without declaring it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Removes every match of a decoded regular expression from s, then lowercases with Locale.US
     * so the result does not vary with the device locale; a null s throws NullPointerException.
     */
    private static String normalize(String s) {
        int unused = 2 % 2;
        int counter = callCounterA + 85;
        callCounterB = counter % 128;
        Object pattern;
        if (counter % 2 == 0) {
            int offset = KeyEvent.getMaxKeyCode() / 98;
            Object[] decoded = new Object[1];
            decryptString("", offset, decoded);
            pattern = decoded[0];
        } else {
            int offset = KeyEvent.getMaxKeyCode() >> 16;
            Object[] decoded = new Object[1];
            decryptString("", offset, decoded);
            pattern = decoded[0];
        }
        return s.replaceAll(resolveName(((String) pattern).intern()), "").toLowerCase(Locale.US);
    }

    /**
     * Appends one formatted piece per byte using a format string decoded again on every iteration;
     * an empty array yields an empty string.
     */
    private static String toHex(byte[] a) {
        int unused = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int length = a.length;
        int index = 0;
        while (index < length) {
            int step = callCounterA + 23;
            callCounterB = step % 128;
            int parity = step % 2;
            Object[] args = new Object[1];
            byte value = a[index];
            int offset = -1 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            decryptString("", offset, decoded);
            String format = ((String) decoded[0]).intern();
            // The byte is boxed into the varargs array and passed to String.format.
            args[0] = value;
            builder.append(String.format(format, args));
            index++;
            int nextStep = callCounterB + 77;
            callCounterA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return builder.toString();
    }

    /**
     * Passes the decoded text through ChallengeResultCancelled.getSDKAppID before it is used as an
     * algorithm name or regex.
     */
    private static String resolveName(String name) {
        int unused = 2 % 2;
        int counter = callCounterA + 49;
        callCounterB = counter % 128;
        int parity = counter % 2;
        String resolved = ChallengeResultCancelled.getSDKAppID(name);
        int step = callCounterB + 13;
        callCounterA = step % 128;
        if (step % 2 != 0) {
            int trap = 24 / 0;
        }
        return resolved;
    }

    // Decodes pairs of chars in 16 rounds through reflectively resolved helpers; the first
    // `length` chars of the result are stored in o[0].
    private static void decryptChars(String key, int length, Object[] o) {
        try {
            char[] input = key != null ? key.toCharArray() : null;
            ChallengeResultCompleted completed = new ChallengeResultCompleted();
            char[] out = new char[input.length];
            completed.getDeviceData = 0;
            char[] k = new char[2];
            while (completed.getDeviceData < input.length) {
                k[0] = input[completed.getDeviceData];
                k[1] = input[completed.getDeviceData + 1];
                // sum starts at 58224 and drops by 40503 per round, so after 16 rounds it has
                // fallen by 648048; int arithmetic lets it go negative without harm.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        // Each round first replaces k[1] using k[0], then replaces k[0] using the
                        // new k[1], so the order of the two helper calls matters.
                        if (round < 16) {
                            char high = k[1];
                            char low = k[0];
                            int mixed = low + sum
                                    ^ (low << 4) + (char) (int) (keyCharC ^ 0x49d5aee572815051L);
                            int shifted = low >>> 5;
                            char roundKey = keyCharD;
                            char value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // The four-int helper is first looked up by number; when that
                                // yields null, it is obtained from ChallengeResult.getDeviceData
                                // with the built name and four int parameter types.
                                Object method = ChallengeResult.getSDKTransactionID(906025703);
                                if (method == null) {
                                    int first = 2827 - TextUtils.indexOf("", '0', 0);
                                    char second = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int third = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
                                    byte zero = (byte) 0;
                                    method = ChallengeResult.getDeviceData(first, second, third, -362226441, false,
                                            lookupName(zero, zero, (byte) (zero | 0x12)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // The new value is stored before the second half-round so that it
                            // feeds mixed2 and shifted2.
                            k[1] = value;
                            char low2 = k[0];
                            int mixed2 = value + sum
                                    ^ (value << 4) + (char) (int) (keyCharA ^ 0x49d5aee572815051L);
                            int shifted2 = value >>> 5;
                            char roundKey2 = keyCharB;
                            char value2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) low2;
                                Object method = ChallengeResult.getSDKTransactionID(906025703);
                                if (method == null) {
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int first = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 2827;
                                    char second = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                    int third = Color.blue(0) + 27;
                                    byte zero = (byte) 0;
                                    method = ChallengeResult.getDeviceData(first, second, third, -362226441, false,
                                            lookupName(zero, zero, (byte) (zero | 0x12)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                value2 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            k[0] = value2;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds the finished pair is written to the same positions
                        // it was read from.
                        out[completed.getDeviceData] = k[0];
                        out[completed.getDeviceData + 1] = k[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = completed;
                            args[0] = completed;
                            // This helper receives the state object twice and is the only thing
                            // that advances the pair position; break leaves the inner loop so the
                            // outer loop can test the new position.
                            Object method = ChallengeResult.getSDKTransactionID(-1859796622);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0', 0, 0) + 3157;
                                char second = (char) (25796 - TextUtils.lastIndexOf("", '0'));
                                int third = 27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte zero = (byte) 0;
                                method = ChallengeResult.getDeviceData(first, second, third, 1296942946, false,
                                        lookupName(zero, zero, (byte) (zero | 0x11)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    // Reached only after a failure: a wrapped cause from reflection is rethrown in
                    // place of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            o[0] = new String(out, 0, length);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string with the long key; the result, minus its 4-char prefix, is stored in o[0].
    private static void decryptString(String key, int index, Object[] o) {
        try {
            int unused = 2 % 2;
            char[] input = key != null ? key.toCharArray() : null;
            completed state = new completed();
            char[] out = completed.getSDKTransactionID(keyLong ^ 0x21d01e33a1d586d2L, input, index);
            state.getSDKTransactionID = 4;
            int step = indexA + 21;
            indexB = step % 128;
            int parity = step % 2;
            while (state.getSDKTransactionID < out.length) {
                int loopStep = indexA + 1;
                indexB = loopStep % 128;
                int loopParity = loopStep % 2;
                // getSDKAppID holds the output index, which is four less than the buffer position,
                // so the first rewritten char has index 0.
                state.getSDKAppID = state.getSDKTransactionID - 4;
                int position = state.getSDKTransactionID;
                // Each char is XORed with the mask char at position % 4 before it goes to the
                // helper with its output index and the raw keyLong.
                long mixed = out[state.getSDKTransactionID]
                        ^ out[state.getSDKTransactionID % 4];
                long charIndex = state.getSDKAppID;
                long currentKey = keyLong;
                Throwable error;
                failed: {
                    char value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentKey;
                        args[1] = charIndex;
                        args[0] = mixed;
                        Object method = ChallengeResult.getSDKTransactionID(2011691457);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int first = 2774 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char second = (char) (13059 - ExpandableListView.getPackedPositionChild(0L));
                            int third = -16777191 - Color.rgb(0, 0, 0);
                            byte zero = (byte) 0;
                            method = ChallengeResult.getDeviceData(first, second, third, -1416626223, false,
                                    lookupName(zero, zero, zero), new Class[]{long.class, long.class, long.class});
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // The decoded char replaces the buffer entry in place; later positions read
                    // only the four mask chars, so earlier results do not affect them.
                    out[position] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ChallengeResult.getSDKTransactionID(-721583866);
                        if (method == null) {
                            int first = MotionEvent.axisFromString("") + 409;
                            char second = (char) (-1 - MotionEvent.axisFromString(""));
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ChallengeResult.getDeviceData(first, second,
                                    30 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 144017174, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue returns to the loop test once the state helper has moved the
                        // position; failures fall through to the rethrow below.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // If the buffer has exactly four chars, the loop body never runs and an empty string
            // is stored.
            o[0] = new String(out, 4, out.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a name from stringData for the reflective lookups.
    private static String lookupName(byte first, byte second, short third) {
        int index = 3 - first * 2;
        int length = second * 4 + 1;
        int value = 120 - third * 3;
        byte[] data = stringData;
        byte[] bytes = new byte[length];
        int position;
        if (data == null) {
            value = index + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (++position == length) {
                // This String constructor takes each char from a byte with a zero high byte, so
                // each result char lies in 0..255.
                return new String(bytes, 0);
            }
            value = data[index] + value;
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable leaves without a throws clause;
     * the RuntimeException return type only lets callers write throw sneakyThrow(t), and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before any method of the class, so the byte data, counters and both kinds of key
        // are in place before decryptString or decryptChars can run.
        initStringData();
        indexA = 0;
        indexB = 1;
        stateA = 0;
        stateB = 1;
        // The counters start at 0 and 1.
        callCounterA = 0;
        callCounterB = 1;
        initKeyChars();
        initKeyLong();
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", '0', 0);
        int step = stateA + 17;
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 0 / 0;
        }
    }
}
