/*
 * Registers a JCA Provider that maps one service name to the Bouncy Castle SHA256withRSA PSS
 * signature class. The provider name, info string and service key come from decryptString, which
 * runs each two-char block through 16 rounds whose mixing steps are calls to methods fetched or
 * loaded through MethodCache. The static block sets the scramble table and key chars before
 * building the singleton, because the constructor and buildProviderName decode strings. The phase
 * and step counters are shared static state that decoding and initialization update.
 */
package atd.provider;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import atd.cipher.CipherCursor;
import atd.reflect.MethodCache;

import java.lang.reflect.Method;
import java.security.Provider;
import java.util.Locale;

import org.bouncycastle.jcajce.provider.asymmetric.rsa.PSSSignatureSpi;

public final class PssSignatureProvider extends Provider {

    /**
     * Info string for the Provider, formatted with Locale.US from a decoded pattern and the value
     * 1.0.
     */
    private static final String referenceNumber;

    /**
     * keyCharA and keyCharB are XORed with a long constant before use, and keyCharC and keyCharD
     * go straight to the reflective methods.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    /**
     * The constructor is private, so this is the only instance that can be registered.
     */
    public static final PssSignatureProvider instance;
    /**
     * Counters kept modulo 128 whose parity picks branches.
     */
    private static int decryptPhase;
    private static int decryptStep;
    private static int initStep;
    private static int initPhase;


    static {
        // Runs first because buildString reads scrambleKey whenever a method has to be loaded.
        initScramble();
        decryptPhase = 0;
        decryptStep = 1;
        initStep = 0;
        initPhase = 1;
        // Key chars must be set before any decryptString call.
        initKeyChars();
        View.MeasureSpec.getSize(0);
        instance = new PssSignatureProvider();
        Object[] formatHolder = new Object[1];
        // lastIndexOf on an empty string returns -1, so the requested length is 27.
        decryptString("", TextUtils.lastIndexOf("", '0', 0) + 28, formatHolder);
        referenceNumber = String.format(Locale.US, ((String) formatHolder[0]).intern(), Double.valueOf(1.0));
        // initStep is still 0, so 115 % 2 is 1, the throwing branch is skipped and initPhase
        // becomes 115.
        int i = initStep;
        initPhase = (i + 115) % 128;
        if ((i + 115) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private PssSignatureProvider() {
        super(buildProviderName(), 1.0, referenceNumber);
        Object[] nameHolder = new Object[1];
        decryptString("", KeyEvent.getDeadChar(0, 0) + 27, nameHolder);
        // The JCA creates the signature engine from this class name when the decoded service key
        // is requested.
        put(((String) nameHolder[0]).intern(), PSSSignatureSpi.SHA256withRSA.class.getName());
    }

    private static String buildProviderName() {
        Object[] nameHolder = new Object[1];
        // resolveSize(0, 0) returns 0, so three chars are kept.
        decryptString("", 3 - View.resolveSize(0, 0), nameHolder);
        return ((String) nameHolder[0]).intern();
    }


    // Decodes the input in pairs of chars over 16 rounds; each mixing step runs through a reflectively loaded method.
    private static void decryptString(String str, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            Object chars;
            // A null input stays a null array.
            if (str != null) {
                int step = decryptStep + 7;
                decryptPhase = step % 128;
                // On the first call decryptStep is 1, so step is 8, which is even, and the char
                // array is built.
                if (step % 2 != 0) {
                    str.toCharArray();
                    throw null;
                }
                chars = str.toCharArray();
            } else {
                chars = str;
            }
            char[] input = (char[]) chars;
            CipherCursor cursor = new CipherCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            try {
                // Blocks are two chars wide, and cursor.position is moved only by the advance
                // method invoked at the end of each block, so the loop depends on that call to
                // end.
                while (cursor.position < input.length) {
                    block[0] = input[cursor.position];
                    block[1] = input[cursor.position + 1];
                    // The running sum drops by 40503 each round, for example 58224, then 17721,
                    // then -22782, so it goes negative after two rounds.
                    int sum = 58224;

                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        // The XOR result is cast to int and then to char, so only its low 16 bits
                        // are added.
                        int leftMixed = (left + sum) ^ ((left << 4) + (char) (int) (keyCharB ^ 0x49d5aee572815051L));
                        int leftShifted = left >>> 5;
                        char leftKey = keyCharC;
                        Object firstMethod = MethodCache.get(906025703);
                        if (firstMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            // Each comparison yields -1, 0 or 1, so loadIndex can only be 2828,
                            // 2829 or 2830.
                            int loadIndex = 2829 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char loadKey = (char) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
                            float minVolume = AudioTrack.getMinVolume();
                            int loadLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27;
                            byte zero = (byte) 0;
                            firstMethod = MethodCache.load(loadIndex, loadKey, loadLength, -362226441, false, buildString(zero, zero, zero), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // This half-round turns the right char, the mixed left terms and keyCharC
                        // into the new right char.
                        char newRight = (Character) ((Method) firstMethod).invoke(null, new Object[]{(int) right, leftMixed, leftShifted, (int) leftKey});
                        block[1] = newRight;
                        char oldLeft = block[0];
                        int rightMixed = (newRight + sum) ^ ((newRight << 4) + (char) (int) (keyCharA ^ 0x49d5aee572815051L));
                        int rightShifted = newRight >>> 5;
                        char rightKey = keyCharD;
                        Object secondMethod = MethodCache.get(906025703);
                        if (secondMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int loadIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2827;
                            char loadKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int loadLength = (ViewConfiguration.getTapTimeout() >> 16) + 27;
                            byte zero = (byte) 0;
                            secondMethod = MethodCache.load(loadIndex, loadKey, loadLength, -362226441, false, buildString(zero, zero, zero), new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The second half-round uses the updated right char and keyCharD to
                        // replace the left char.
                        block[0] = (Character) ((Method) secondMethod).invoke(null, new Object[]{(int) oldLeft, rightMixed, rightShifted, (int) rightKey});
                        sum -= 40503;
                        int step = decryptPhase + 111;
                        decryptStep = step % 128;
                        int stepParity = step % 2;
                    }
                    // Output blocks go to the same positions as the input blocks.
                    output[cursor.position] = block[0];
                    output[cursor.position + 1] = block[1];
                    Object advanceMethod = MethodCache.get(-1859796622);
                    if (advanceMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int loadIndex = 3157 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char loadKey = (char) ((android.os.Process.myTid() >> 22) + 25797);
                        int loadLength = KeyEvent.keyCodeFromString("") + 27;
                        byte zero = (byte) 0;
                        // This method is loaded with its own id and a two-Object signature, and it
                        // receives the same cursor for both arguments.
                        advanceMethod = MethodCache.load(loadIndex, loadKey, loadLength, 1296942946, false, buildString(zero, zero, (byte) (zero + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{cursor, cursor});
                    int step = decryptPhase + 47;
                    decryptStep = step % 128;
                    if (step % 2 == 0) {
                        int remainder = 4 % 5;
                    }
                }
            } catch (Throwable failure) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause brings back the original exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The String constructor throws if length exceeds output.length.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // Rethrows checked throwables without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    static void initKeyChars() {
        keyCharA = (char) 56467;
        keyCharD = 51282;
        keyCharB = 53630;
        keyCharC = 24515;
    }

    /**
     * scrambleKey is an empty array, not null, so buildString skips its null branch.
     */
    private static byte[] scrambleKey;
    private static int scrambleRounds;

    // Builds a short method name from the scramble table.
    private static String buildString(byte indexSeed, byte lengthSeed, byte valueSeed) {
        byte[] key = scrambleKey;
        // When all seeds are 0, value is 66, length is 1 and index is 4. The loop writes one byte
        // and returns before it reads the table, so the empty table is never indexed.
        int value = valueSeed * 3 + 66;
        int length = 1 - (lengthSeed * 3);
        int index = 4 - (indexSeed * 3);
        byte[] result = new byte[length];
        int count = 0;
        if (key == null) {
            // This branch runs only when the table was never set.
            value = index + length;
            index++;
        }
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            if (next == length) {
                // This constructor takes each char's high byte from its second argument, so 0
                // makes every char equal to its byte value.
                return new String(result, 0);
            }
            byte delta = key[index];
            index++;
            count = next;
            value = delta + value;
        }
    }

    static void initScramble() {
        scrambleKey = new byte[]{};
        scrambleRounds = 168;
    }

    /**
     * The cast to the erased type T lets any Throwable escape without a throws clause, and nothing
     * is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
