/*
 * Reads two JsonParams objects and a transaction id from a JSONObject and keeps them until clear()
 * releases them. The constructor gets each JSON key by calling decryptString with a start offset,
 * a char key and a length computed from platform values. decryptString takes that slice of
 * encryptedChars and turns each char into a long with one reflected helper. A second helper
 * combines that long with its position, keyMask and the char key, and a third is invoked on a
 * ChallengeResultCancelled cursor. A final pass narrows the longs to chars, and reflected methods
 * come from ChallengeResult's cache, loaded only on a miss.
 */
package atd.f;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.af.JsonParams;
import atd.bb.ChallengeResultCancelled;
import atd.e.ChallengeResult;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthenticationRequestParameters {
    /**
     * buildString reads it for any byte after the first. initStringTable makes it an empty,
     * non-null array.
     */
    private static byte[] stringTable = null;
    private static int keyIndex = 0;
    /**
     * Each update reduces these counters modulo 128, so all four stay in 0..127. The parity of
     * their sums picks branches in the getters and in the second decode loop.
     */
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Source characters for decryptString. Each call reads entries start through start + length -
     * 1, so that range must lie inside the array or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] encryptedChars = new char[]{};
    /**
     * Passed unchanged as the third argument to the combining helper for every character.
     */
    private static long keyMask = -5156335830382404493L;
    /**
     * Set by the constructor and reset to null by clear(), so callers must not expect these values
     * after clear().
     */
    private JsonParams firstParams;
    private JsonParams secondParams;
    private String transactionId;

    static {
        initStringTable();
    }

    /**
     * Each JsonParams is cleared before its reference is dropped, and a null one is skipped. A
     * second call therefore only resets transactionId again.
     */
    public final void clear() {
        JsonParams jsonParams = this.firstParams;
        if (jsonParams != null) {
            counterB = ((counterA + 27) % 128);
            jsonParams.clear();
            this.firstParams = null;
        }
        JsonParams jsonParams2 = this.secondParams;
        if (jsonParams2 != null) {
            counterA = ((counterB + 71) % 128);
            jsonParams2.clear();
            this.secondParams = null;
            counterA = ((counterB + 101) % 128);
        }
        this.transactionId = null;
    }

    public final JsonParams getFirstParams() {
        int i = counterA + 89;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.firstParams;
    }

    public final String getTransactionId() {
        int i = counterA + 39;
        int i2 = counterB = i % 128;
        String str = this.transactionId;
        int i3 = i2 + 43;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * getJSONObject and getString throw JSONException when a key is missing, and getJSONObject
     * also throws when the value is not an object. No field is set by a later step after an
     * earlier one fails.
     */
    public AuthenticationRequestParameters(JSONObject jSONObject) throws JSONException {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // An uptime above zero gives 1 - 1 = 0, so the first key starts at entry 0.
        int i = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1;
        char c2 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 61327);
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the length is 14
        // and the first key covers entries 0 to 13.
        int indexOf = TextUtils.indexOf("", '0', 0, 0) + 15;
        Object[] out = new Object[1];
        decryptString(i, c2, indexOf, out);
        this.firstParams = JsonParams.fromJson(jSONObject.getJSONObject(((String) out[0]).intern()));
        // For velocities below 65536 the shift gives 0, so the start is 14. lastIndexOf returns
        // -1, making the key char 45732, and getMode(0) is 0, giving length 14, which covers
        // entries 14 to 27.
        int maximumFlingVelocity = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14;
        char c3 = (char) (45731 - TextUtils.lastIndexOf("", '0', 0, 0));
        int mode = View.MeasureSpec.getMode(0) + 14;
        Object[] out2 = new Object[1];
        decryptString(maximumFlingVelocity, c3, mode, out2);
        this.secondParams = JsonParams.fromJson(jSONObject.getJSONObject(((String) out2[0]).intern()));
        // Color.green(0) and normalizeMetaState(0) are both 0, so this key starts at 28 with key
        // char 0. PointF.length(0, 0) is 0, giving length 6, which covers entries 28 to 33.
        int green = Color.green(0) + 28;
        char normalizeMetaState = (char) KeyEvent.normalizeMetaState(0);
        float length = PointF.length(0.0f, 0.0f);
        int i2 = 6 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
        Object[] out3 = new Object[1];
        decryptString(green, normalizeMetaState, i2, out3);
        this.transactionId = jSONObject.getString(((String) out3[0]).intern());
    }

    /**
     * Decodes length characters of encryptedChars starting at start, using c as the key. The
     * result comes back in out[0] because the method returns nothing.
     */
    private static void decryptString(int start, char c, int length, Object[] out) {
        try {
            // The cursor whose index both loops test. Only the third helper receives it, because
            // the loops never increment index themselves.
            ChallengeResultCancelled challengeResultCancelled = new ChallengeResultCancelled();
            long[] values = new long[length];
            challengeResultCancelled.index = 0;
            while (challengeResultCancelled.index < length) {
                int position = challengeResultCancelled.index;
                char c3 = encryptedChars[start + position];
                Long encoded;
                try {
                    // The first helper maps the raw char, passed as an int, to the long that the
                    // combining step consumes.
                    Object[] args = {(int) c3};
                    // The helper method is cached and only resolved on first use
                    Object method = ChallengeResult.getCachedMethod(90168245);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int n = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1356;
                        char ch = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        int m = 71 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = ChallengeResult.loadMethod(n, ch, m, -650650203, false,
                                buildString(b, b1, (byte) (b1 + 3)), new Class[]{int.class});
                    }
                    encoded = (Long) ((Method) method).invoke(null, args);
                    encoded.longValue();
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
                // The combining helper takes (long, long, long, int). The array is filled from the
                // last slot down, but the final order is encoded value, position, keyMask, key
                // char.
                long positionValue = position;
                long mask = keyMask;
                long j;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = mask;
                    args[1] = positionValue;
                    args[0] = encoded;
                    Object method = ChallengeResult.getCachedMethod(-578526268);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int n = 1258 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        char ch = (char) (TextUtils.lastIndexOf("", '0', 0) + 34415);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int m = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 40;
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = ChallengeResult.loadMethod(n, ch, m, 32269780, false,
                                buildString(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class, int.class});
                    }
                    j = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Stored by the position captured before the helpers ran, so the value stays with
                // its character even after the cursor moves.
                values[position] = j;
                // The same cursor object goes in both argument slots. This call is the only way
                // the loop advances.
                try {
                    Object[] args = new Object[2];
                    args[1] = challengeResultCancelled;
                    args[0] = challengeResultCancelled;
                    Object method = ChallengeResult.getCachedMethod(464282390);
                    if (method == null) {
                        int n = ExpandableListView.getPackedPositionChild(0L) + 2647;
                        char ch = (char) KeyEvent.getDeadChar(0, 0);
                        int m = TextUtils.indexOf("", '0', 0) + 25;
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = ChallengeResult.loadMethod(n, ch, m, -943430394, false,
                                buildString(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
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
            // This second pass restarts the cursor at 0 and relies on the same helper to walk
            // through the stored values.
            char[] cArr = new char[length];
            challengeResultCancelled.index = 0;
            while (challengeResultCancelled.index < length) {
                int next = evenCounter + 69;
                oddCounter = next % 128;
                if (next % 2 == 0) {
                    cArr[challengeResultCancelled.index] = (char) (int) values[challengeResultCancelled.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = challengeResultCancelled;
                        args[0] = challengeResultCancelled;
                        Object method = ChallengeResult.getCachedMethod(464282390);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int n = 2647 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char ch = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            int m = TextUtils.getOffsetAfter("", 0) + 24;
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = ChallengeResult.loadMethod(n, ch, m, -943430394, false,
                                    buildString(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int i3 = 88 / 0;
                    continue;
                }
                // Casting through int keeps the low 16 bits, so for example 0x12345 becomes the
                // char 0x2345.
                cArr[challengeResultCancelled.index] = (char) (int) values[challengeResultCancelled.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = challengeResultCancelled;
                    args[0] = challengeResultCancelled;
                    Object method = ChallengeResult.getCachedMethod(464282390);
                    if (method == null) {
                        int n = 2646 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char ch = (char) View.combineMeasuredStates(0, 0);
                        int m = 24 - Color.argb(0, 0, 0, 0);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = ChallengeResult.loadMethod(n, ch, m, -943430394, false,
                                buildString(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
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
            String str = new String(cArr);
            oddCounter = ((evenCounter + 55) % 128);
            // Callers read element 0 and cast it to String before interning it as a JSON key.
            out[0] = str;
        } catch (Throwable undeclared) {
            // Passes any caught throwable on unchanged, including checked ones that this method
            // does not declare.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds 2*i + 1 bytes. The first byte is i3 + 103, and each later byte subtracts
     * stringTable[4 - 3*i2], then the following entries, from the byte before it. Every call shown
     * passes i = 0, so the method returns a single byte before it touches the table. Each byte
     * becomes the char with the same low 8 bits.
     */
    private static String buildString(int i, int i2, int i3) {
        int i4 = 4 - (i2 * 3);
        byte[] table = stringTable;
        byte[] result = new byte[(i * 2) + 1];
        int i5 = i3 + 103;
        int delta;
        int pos;
        if (table == null) {
            delta = result.length;
            pos = 0;
        } else {
            int i8 = 0;
            pos = i8 + 1;
            result[i8] = (byte) i5;
            if (pos == result.length) {
                return new String(result, 0);
            }
            delta = table[i4];
        }
        while (true) {
            i5 += -delta;
            i4++;
            int i11 = pos;
            pos = i11 + 1;
            result[i11] = (byte) i5;
            if (pos == result.length) {
                return new String(result, 0);
            }
            delta = table[i4];
        }
    }

    /**
     * Runs from the static block, so stringTable is non-null before any buildString call. keyIndex
     * is set to 218 but is not read elsewhere here.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        keyIndex = 218;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check, and the original throwable keeps its type. The
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
