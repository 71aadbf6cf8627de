/*
 * Builds and reads a message that carries a BuildConfig and an atd.ah.getDeviceData value as two
 * JSON fields, whose key names are produced at runtime by decodeString. The public constructor
 * merges both values and any extra fields into one JSON object, encodes it to bytes and passes
 * them to the getMessageVersion superclass. The package-private constructor lets the superclass
 * parse a string, then reads both fields back from the resulting JSON. decodeString runs a
 * table-driven character transform whose steps are static methods looked up and cached through
 * atd.e.ChallengeResult, with decodeName supplying a string argument to each lookup.
 * getSDKReferenceNumber clears both fields after the superclass runs.
 */
package atd.ae;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.ag.BuildConfig;
import atd.ah.getSDKTransactionID;
import atd.aj.getMessageVersion;
import atd.bb.onCompletion;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChallengeResultCancelled extends getMessageVersion {
    /**
     * Source bytes read by decodeName; initDecoder replaces this with its own array during class
     * initialization.
     */
    private static byte[] decoderBytes = null;
    private static int decoderSeed = 0;
    /**
     * Counters that decodeString advances modulo 128 on each call and each loop pass.
     */
    private static int decoderStateA;
    private static int decoderStateB;
    /**
     * Counters that buildPayload and the accessors advance modulo 128; their parity picks the
     * branch taken in getSDKReferenceNumber and getData.
     */
    private static int flowStateA;
    private static int flowStateB;
    /**
     * Masks that decodeString combines with a fixed 64-bit constant and XORs into every output
     * character.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * Set by both constructors and set to null by getSDKReferenceNumber, so getConfig returns null
     * after that call.
     */
    private BuildConfig config;
    private atd.ah.getDeviceData data;

    static {
        // Runs before the masks are assigned, so decoderBytes is in place before any decodeName
        // call can read it.
        initDecoder();
        decoderStateA = 0;
        decoderStateB = 1;
        flowStateA = 0;
        flowStateB = 1;
        maskLong = -190736634111743078L;
        maskInt = -2038612665;
        maskChar = '\u3d47';
    }

    /**
     * Static because the public constructor must have the encoded bytes before it calls super. The
     * result holds two fixed keys followed by every entry of extras.
     */
    private static byte[] buildPayload(BuildConfig buildConfig, atd.ah.getDeviceData deviceData, JSONObject extras) {
        int ignored = 2 % 2;
        try {
            JSONObject payload = new JSONObject();
            int configKeyOffset = -1049393033 - TextUtils.lastIndexOf("", '0', 0, 0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            char configKeyMask = (char) (64463 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            Object[] configKey = new Object[1];
            decodeString("", "", "", configKeyOffset, configKeyMask, configKey);
            // Stores the value returned by the config's AuthenticationRequestParameters under the
            // first key; the key is interned after decodeString fills configKey[0].
            payload.put(((String) configKey[0]).intern(), buildConfig.AuthenticationRequestParameters());
            int dataKeyOffset = (KeyEvent.getMaxKeyCode() >> 16) + 269837529;
            char dataKeyMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 27077);
            Object[] dataKey = new Object[1];
            decodeString("", "", "", dataKeyOffset, dataKeyMask, dataKey);
            payload.put(((String) dataKey[0]).intern(), deviceData.AuthenticationRequestParameters());
            // With null extras the payload has only the two fixed fields.
            if (extras != null) {
                int step = flowStateA + 51;
                flowStateB = step % 128;
                int parity = step % 2;
                // Copy every extra field into the payload
                Iterator<String> keys = extras.keys();
                while (keys.hasNext()) {
                    int loopStep = flowStateA + 3;
                    flowStateB = loopStep % 128;
                    int loopParity = loopStep % 2;
                    String key = keys.next();
                    // Extras are copied after the fixed fields, so an extra whose name matches a
                    // fixed key replaces that value, because JSONObject.put overwrites an existing
                    // mapping.
                    payload.put(key, extras.get(key));
                    int endStep = flowStateA + 35;
                    flowStateB = endStep % 128;
                    if (endStep % 2 == 0) {
                        int unusedQuotient = 2 / 5;
                    }
                }
            }
            // The JSON text is turned into bytes using the encoding held in
            // atd.e.getSDKAppID.getSDKAppID.
            return payload.toString().getBytes(atd.e.getSDKAppID.getSDKAppID);
        } catch (JSONException unused) {
            // Any JSONException, such as one raised by put for a non-finite double in extras, is
            // reported as the exception built by the CRYPTO_FAILURE constant.
            throw atd.aa.getSDKReferenceNumber.CRYPTO_FAILURE.AuthenticationRequestParameters();
        }
    }

    public ChallengeResultCancelled(BuildConfig buildConfig, atd.ah.getDeviceData deviceData, JSONObject extras) {
        // buildPayload runs inside the super call, so the payload bytes exist before either field
        // is assigned.
        super(buildPayload(buildConfig, deviceData, extras));
        this.config = buildConfig;
        this.data = deviceData;
    }

    /**
     * Parsing path: the superclass reads str and uses JWE_HEADER_NOT_BASE64URL_ENCODED as its
     * error code; the two fields are then read from the JSON it exposes.
     */
    ChallengeResultCancelled(String str) throws atd.ac.getSDKAppID {
        super(str, atd.am.getSDKEphemeralPublicKey.JWE_HEADER_NOT_BASE64URL_ENCODED);
        try {
            JSONObject json = getMessageVersion();
            int configKeyOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1049393032;
            char configKeyMask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 64462);
            Object[] configKey = new Object[1];
            decodeString("", "", "", configKeyOffset, configKeyMask, configKey);
            // getString throws JSONException when the key is missing or has no value, which the
            // catch below turns into the CRYPTO_FAILURE exception.
            this.config = atd.ag.getMessageVersion.getDeviceData(json.getString(((String) configKey[0]).intern()));
            int dataKeyOffset = 269837529 - TextUtils.getOffsetAfter("", 0);
            char dataKeyMask = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27076);
            Object[] dataKey = new Object[1];
            decodeString("", "", "", dataKeyOffset, dataKeyMask, dataKey);
            // Rebuilds the device data object from the string stored under the second decoded key.
            this.data = getSDKTransactionID.getDeviceData(json.getString(((String) dataKey[0]).intern()));
        } catch (JSONException unused) {
            throw atd.aa.getSDKReferenceNumber.CRYPTO_FAILURE.AuthenticationRequestParameters();
        }
    }

    // Decodes an obfuscated string and stores the result in out[0]
    private static void decodeString(String table, String key, String encoded, int tableOffset, char keyMask,
            Object[] out) {
        try {
            int ignored = 2 % 2;
            int step = decoderStateB + 99;
            decoderStateA = step % 128;
            int parity = step % 2;
            // A null input stays null here rather than becoming an empty array.
            char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            Object keyObject;
            if (key != null) {
                keyObject = key.toCharArray();
                int keyStep = decoderStateB + 81;
                decoderStateA = keyStep % 128;
                int keyParity = keyStep % 2;
            } else {
                keyObject = key;
            }
            char[] keyChars = (char[]) keyObject;
            char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
            onCompletion state = new onCompletion();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            // The transform writes into keyCopy and tableCopy, never into keyChars or tableChars.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Folding the caller's mask into the first key character and the caller's offset into
            // the third table character makes the output depend on both arguments.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableOffset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            state.getDeviceData = 0;
            // state.getDeviceData is the output position; the loop makes one pass per input
            // character and advances it once per pass.
            while (state.getDeviceData < length) {
                int loopStep = decoderStateA + 101;
                decoderStateB = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                invoke: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] tableIndexArgs = {state};
                        // Each step method is first fetched from a cache by numeric id; only on a
                        // miss is it resolved through getDeviceData, with a decodeName result and
                        // its parameter types.
                        Object tableIndexMethod = atd.e.ChallengeResult.getSDKTransactionID(874886523);
                        if (tableIndexMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lookupOffset = 2068 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            char lookupMask = (char) (View.resolveSizeAndState(0, 0, 0) + 44657);
                            int lookupLength = TextUtils.indexOf("", '0', 0) + 33;
                            byte zero = (byte) 0;
                            tableIndexMethod = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupMask,
                                    lookupLength, -397560981, false, decodeName(zero, (byte) zero,
                                            (byte) decoderBytes[0]), new Class[]{Object.class});
                        }
                        // The first two steps derive from state a table index and a key index, and
                        // both are used later in this pass.
                        tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
                        Object[] keyIndexArgs = {state};
                        Object keyIndexMethod = atd.e.ChallengeResult.getSDKTransactionID(1806403515);
                        if (keyIndexMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int lookupOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    + 3094;
                            char lookupMask = (char) (14367 - (android.os.Process.myTid() >> 22));
                            int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            keyIndexMethod = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupMask,
                                    lookupLength, -1211924053, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x32)),
                                    new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break invoke;
                    }
                    // The key character at position modulo 4, multiplied by 32718, is passed with
                    // the table character to the update step, which changes state.
                    int keyStream = keyCopy[state.getDeviceData % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = keyStream;
                        updateArgs[0] = state;
                        Object updateMethod = atd.e.ChallengeResult.getSDKTransactionID(1695612280);
                        if (updateMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int lookupOffset = 1429 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char lookupMask = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int lookupLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 30;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            updateMethod = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupMask,
                                    lookupLength, -1183253656, false,
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x33)),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break invoke;
                    }
                    int mixKey = keyCopy[keyIndex] * 32718;
                    char mixChar = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixChar;
                        mixArgs[0] = mixKey;
                        Object mixMethod = atd.e.ChallengeResult.getSDKTransactionID(814479823);
                        if (mixMethod == null) {
                            int lookupOffset = 2774 - TextUtils.getOffsetBefore("", 0);
                            char lookupMask = (char) (13059 - (byte) KeyEvent.getModifierMetaStateMask());
                            int lookupLength = 25 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            mixMethod = atd.e.ChallengeResult.getDeviceData(lookupOffset, lookupMask, lookupLength,
                                    -320602145, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{int.class, int.class});
                        }
                        // The mix step combines the scaled key character at keyIndex with the
                        // table character and returns one char, which is written into the table at
                        // keyIndex.
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break invoke;
                    }
                    tableCopy[keyIndex] = mixed;
                    // The key character at keyIndex becomes the value the update step left in
                    // state, so later passes see an evolved key.
                    keyCopy[keyIndex] = state.AuthenticationRequestParameters;
                    int position = state.getDeviceData;
                    char encodedChar = encodedChars[state.getDeviceData];
                    // Each output character is the updated key character XOR the input character
                    // XOR three mask terms; the char cast keeps only the low 16 bits.
                    decoded[position] = (char) (int) (keyCopy[keyIndex] ^ encodedChar
                            ^ (maskLong ^ 0x1a723e21867d3d47L)
                            ^ (int) (maskInt ^ 0x1a723e21867d3d47L)
                            ^ (char) (int) (maskChar ^ 0x1a723e21867d3d47L));
                    state.getDeviceData++;
                    int endStep = decoderStateB + 121;
                    decoderStateA = endStep % 128;
                    int endParity = endStep % 2;
                    continue;
                }
                // A failure in any reflective step leaves the labeled block; Method.invoke wraps
                // the target's exception in InvocationTargetException, so its cause is thrown when
                // present to surface the step's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The decoded characters are returned through out[0].
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the superclass step, then drops both references so getConfig and getData return null
     * afterwards.
     */
    @Override
    public final void getSDKReferenceNumber() {
        int ignored = 2 % 2;
        int step = flowStateA + 9;
        flowStateB = step % 128;
        if (step % 2 == 0) {
            super.getSDKReferenceNumber();
            this.config = null;
            this.data = null;
            throw null;
        }
        super.getSDKReferenceNumber();
        this.config = null;
        this.data = null;
        int next = flowStateA + 11;
        flowStateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the stored config; only the flowStateB counter changes, and the result does not
     * depend on it.
     */
    public final BuildConfig getConfig() {
        int ignored = 2 % 2;
        int state = flowStateA;
        int step = state + 17;
        flowStateB = step % 128;
        int parity = step % 2;
        BuildConfig buildConfig = this.config;
        int next = state + 15;
        flowStateB = next % 128;
        int nextParity = next % 2;
        return buildConfig;
    }

    /**
     * Returns the stored device data after advancing flowStateA twice from the same starting value
     * of flowStateB.
     */
    public final atd.ah.getDeviceData getData() {
        int ignored = 2 % 2;
        int state = flowStateB;
        int step = state + 115;
        flowStateA = step % 128;
        int parity = step % 2;
        atd.ah.getDeviceData deviceData = this.data;
        int next = state + 109;
        flowStateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return deviceData;
    }

    // Builds a name string from the decoder bytes
    private static String decodeName(int count, short offset, byte seed) {
        // Produces 2*count+1 bytes: the first is seed+68, and each later byte subtracts the next
        // source byte from the running value. With count 1 and offset 0, position starts at 3 and
        // the loop reads source[4] and source[5] before returning three bytes.
        int position = 3 - offset * 4;
        int length = count * 2 + 1;
        int value = seed + 68;
        byte[] source = decoderBytes;
        byte[] result = new byte[length];
        int index;
        // With no source array the starting value becomes position minus the value.
        if (source == null) {
            value = position + -value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The position advances before the write, so the first byte read from source sits at
            // 4-offset*4.
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor makes each byte one character with a high
                // byte of 0, so the string length equals the byte count.
                return new String(result, 0);
            }
            value += -source[position];
            index = next;
        }
    }

    /**
     * Called from the static initializer; sets the byte source for decodeName and the seed value.
     */
    static void initDecoder() {
        decoderBytes = new byte[]{};
        decoderSeed = 204;
    }

    /**
     * The cast to the generic type is erased, so the compiler treats the rethrown Throwable as
     * unchecked; the declared RuntimeException return type allows callers to write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
