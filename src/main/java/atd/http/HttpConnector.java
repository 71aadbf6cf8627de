/*
 * Opens an HTTP connection for a URL string. A single TlsSocketFactory, built once in the static
 * initializer, is installed on every HTTPS connection, while any other connection is handed to the
 * subclass's wrapConnection. Static initialization runs in a fixed order: tables, counters, key,
 * then the factory. If the factory cannot be built, the error message is produced by decodeString,
 * and decodeString depends on the key and on methods loaded through MethodRegistry. The sequence
 * counters are shared static state, and every update reduces them modulo 128.
 */
package atd.http;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import atd.reflect.MethodRegistry;
import atd.strings.DecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Base class that opens HTTP connections; HTTPS connections get the shared socket factory.
 */
abstract class HttpConnector {
    /**
     * Assigned once in the static initializer and shared by every HTTPS connection that
     * openConnection returns.
     */
    private static final SSLSocketFactory socketFactory;
    /**
     * Set by initKey. decodeString passes it XOR-ed with a constant to DecodeState.prepare, and
     * passes it unchanged to the per-character method.
     */
    private static long key;
    /**
     * These counters are rewritten as side effects by the methods below, always as a sum modulo
     * 128, so they stay within 0..127.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceIndex;
    private static int sequenceFlag;
    private static int sequenceMode;
    private static int sequenceStep;
    private static int tableOffset;
    private static byte[] tableBytes;

    static {
        SSLSocketFactory factory;
        // Has to run before any buildLiteral call, because buildLiteral reads tableBytes.
        initTables();
        sequenceA = 0;
        sequenceB = 1;
        sequenceIndex = 0;
        sequenceFlag = 1;
        sequenceMode = 0;
        sequenceStep = 1;
        // Has to come before decodeString can run, because decoding reads key.
        initKey();
        try {
            // The constructor can throw NoSuchAlgorithmException or KeyManagementException. Either
            // one makes class initialization fail below.
            factory = new TlsSocketFactory();
        } catch (final NoSuchAlgorithmException
                | KeyManagementException e) {
            // The shifted delay plus one becomes the int argument that decodeString hands to
            // DecodeState.prepare.
            int value = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
            Object[] buffer = new Object[1];
            decodeString("", value, buffer);
            // decodeString returns its result through the one-slot array rather than as a return
            // value.
            String message = ((String) buffer[0]).intern();
            // Throwing here fails class initialization, and the original exception is kept as the
            // cause.
            throw new RuntimeException(message, e);
        }
        socketFactory = factory;
        // With sequenceFlag set to 1 just above, i is 90 and sequenceIndex becomes 90. Since 90 is
        // even, initialization completes normally.
        int i = sequenceFlag + 89;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * An HTTPS connection gets the shared factory and is returned directly, without going through
     * wrapConnection. Any other connection is returned as whatever wrapConnection produces.
     */
    final HttpURLConnection openConnection(final String url) throws IOException {
        int i = 2;
        int i2 = i % i;
        final HttpURLConnection urlConnection =
                (HttpURLConnection) new URL(url).openConnection();
        if (urlConnection instanceof HttpsURLConnection) {
            int i3 = sequenceStep + 25;
            sequenceMode = i3 % 128;
            int i4 = i3 % i;
            final HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) urlConnection;
            httpsUrlConnection.setSSLSocketFactory(socketFactory);
            return httpsUrlConnection;
        }
        // The subclass decides what a plain HTTP connection becomes.
        final HttpURLConnection wrapURLConnection =
                wrapConnection(urlConnection);
        int i5 = sequenceMode + 113;
        sequenceStep = i5 % 128;
        if (i5 % i != 0) {
            return wrapURLConnection;
        }
        int i6 = 92 / 0;
        return wrapURLConnection;
    }

    /**
     * Turns s into chars (a null s stays null) and prepares them with the derived key and i. It
     * then rewrites each char from index 4 onward by calling a reflected method with (mixed,
     * offset, key). The first four chars are dropped from the output, and the resulting string is
     * stored in result[0].
     */
    private static void decodeString(String s, int i, Object[] result) {
        try {
            char[] chars;
            int i2 = 2;
            int i3 = i2 % i2;
            int i4 = sequenceB + 23;
            sequenceA = i4 % 128;
            int i5 = i4 % i2;
            if (s != null) {
                chars = s.toCharArray();
            } else {
                chars = null;
            }
            DecodeState state = new DecodeState();
            char[] decoded = DecodeState.prepare(key ^ 0x21d01e33a1d586d2L,
                    chars, i);
            // The first four chars act as a repeating mask through position % 4 and are not part
            // of the output.
            state.position = 4;
            // Nothing else in the loop body changes state.position, so the loop relies on the
            // second reflected call to advance it.
            while (state.position < decoded.length) {
                int i6 = sequenceB + 45;
                sequenceA = i6 % 128;
                int i7 = i6 % 2;
                state.offset = state.position - 4;
                int index = state.position;
                // For example, at position 5 the mixed value is decoded[5] ^ decoded[1], and the
                // offset is 1.
                long mixed = decoded[state.position] ^ decoded[state.position % 4];
                long offset = state.offset;
                long currentKey = key;
                char charValue;
                try {
                    Object[] invokeArgs = {mixed, offset, currentKey};
                    // find returns a cached Method. load is called only when find returns null.
                    Object method = MethodRegistry.find(2011691457);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = MethodRegistry.load(
                                2775 + TextUtils.lastIndexOf("", '0', 0),
                                (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 13059),
                                25 - KeyEvent.getDeadChar(0, 0), -1416626223, false,
                                buildLiteral((byte) 0, (byte) 0, (byte) 0), new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                    }
                    charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // unwrapped first. This rethrows the exception the method itself raised.
                    if (e.getCause() != null) {
                        throw e.getCause();
                    }
                    throw e;
                }
                decoded[index] = charValue;
                try {
                    Object[] invokeArgs = {state, state};
                    Object method = MethodRegistry.find(-721583866);
                    if (method == null) {
                        method = MethodRegistry.load(
                                407 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (TextUtils.indexOf("", '0') + 1),
                                30 - (ViewConfiguration.getJumpTapTimeout() >> 16), 144017174, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    if (e.getCause() != null) {
                        throw e.getCause();
                    }
                    throw e;
                }
            }
            // Skips the four mask chars. A prepared array of length 4 would give an empty string.
            String str = new String(decoded, 4, decoded.length - 4);
            int i8 = sequenceB + 91;
            sequenceA = i8 % 128;
            int i9 = i8 % i2;
            result[0] = str;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape even though decodeString declares none.
            throw sneakyThrow(thrown);
        }
    }

    static void initKey() {
        key = 3851763499937367151L;
    }

    /**
     * Builds 1 - 3*n2 bytes. The first byte is 120 - 4*b, and each later byte subtracts the next
     * table entry, starting at index 2*n + 4. The bytes become chars with a zero high byte. With
     * all-zero arguments the length is 1, so the method returns right after the first byte.
     */
    private static String buildLiteral(final int n, int n2, final byte b) {
        int n3 = 120 - b * 4;
        n2 = 1 - n2 * 3;
        final byte[] table = tableBytes;
        int n4 = n * 2 + 4;
        final byte[] array = new byte[n2];
        int n6;
        int n7;
        // Without a table, the first subtraction uses the length instead of a table entry.
        if (table == null) {
            n7 = n2;
            n6 = 0;
        } else {
            n6 = 1;
            array[0] = (byte) n3;
            if (n6 == n2) {
                return new String(array, 0);
            }
            n7 = table[n4];
        }
        while (true) {
            n4++;
            n3 += -n7;
            array[n6++] = (byte) n3;
            if (n6 == n2) {
                break;
            }
            n7 = table[n4];
        }
        return new String(array, 0);
    }

    static void initTables() {
        // The table is non-null even though it is empty, so buildLiteral takes the table branch.
        tableBytes = new byte[]{};
        tableOffset = 18;
    }

    /**
     * Receives each connection that is not HTTPS. Its return value is what openConnection gives
     * back to the caller.
     */
    abstract HttpURLConnection wrapConnection(HttpURLConnection httpURLConnection);

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates
        // unchanged. The RuntimeException return type exists only so that callers can write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
