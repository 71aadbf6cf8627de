/*
 * Represents an HTTP request as a URL, a method, a header map and an optional body, built from a
 * Builder that checks the URL and the pairing of method and body before build() copies its fields
 * into a new request. Each public accessor packs the request into a one-element array and calls
 * dispatch, which computes a case number from its integer arguments and passes the array to urlOf,
 * headersOf, bodyOf or the inline method branch. Builder also holds static routines, decodeString
 * and decodeMixed, that produce exception messages and reflective class and member names at run
 * time. Its evaluate method compares objects obtained reflectively from a Context and reports the
 * outcome in a four-slot array. The counters, keys and decoding state are static and shared by
 * every request and builder, and the static initializer runs initKeys before any decodeName call
 * reads the key.
 */
package atd.http;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.codec.ShiftState;
import atd.codec.StreamState;
import atd.guard.OpaqueInts;
import atd.reflect.MethodCache;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpRequest {

    /**
     * Static counters shared by every HttpRequest and rewritten on each dispatch path. Every write
     * adds a non-negative amount to a current value and reduces it % 128, so both stay in 0..127,
     * and their values depend only on the sequence of earlier calls.
     */
    private static int counterA = 1;
    private static int counterB;


    // Routes to one of the accessors below by a selector computed from the arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] os, int i5) {
        // The selector i15 depends on all seven integers. The public accessors fix i and i5 and
        // draw the other four from OpaqueInts.Source, so the case reached rests on the constants
        // each accessor passes.
        int i6 = ~i;
        int i7 = ~i5;
        int i8 = ~i4;
        int i9 = ~(i6 | i4) | ~(i7 | i8 | i);
        int i10 = ~(i4 | (i7 | i)) | ~(i8 | i6);
        int i11 = ~(i6 | i7);
        int i12 = i5 + i + i2 + 762713021 * i3 + 1579510587 * i1;
        int i13 = i12 * i12;
        int i14 = i5 * -1364308824 - 1074288667 + i * -1364308824 + i9 * 659 + i10 * 659 + i11 * 659 + i2 * -1364308165
                + i3 * -893132913 + i1 * 986770329 + i13 * -1162149888;
        int i15 = i5 * -1846875272 - 1480523776 + -1846875272 * i + i9 * -1613556599 + i10 * -1613556599
                + -1613556599 * i11 + 834535424 * i2 + -750387200 * i3 + -523632640 * i1 + -1971257344 * i13
                + i14 * i14 * -1529413632;
        // Case 1 goes to urlOf, 2 to headersOf and 3 to bodyOf. Any other value reads the method
        // inline, so an unexpected selector yields an HttpMethod rather than failing here.
        if (i15 != 1) {
            if (i15 != 2) {
                if (i15 != 3) {
                    // The default branch expects os[0] to be an HttpRequest, as do the three
                    // helpers. A different object would raise ClassCastException.
                    HttpRequest request = (HttpRequest) os[0];
                    int i16 = 2 % 2;
                    int counter = HttpRequest.counterB;
                    // (counter & 0x29) + (counter | 0x29) equals counter + 0x29. For example, with
                    // counterB at 100, counterA becomes 141 % 128 = 13.
                    int i17 = (counter & 0x29) + (counter | 0x29);
                    int i18 = i17 % 128;
                    counterA = i18;
                    int i19 = i17 % 2;
                    // The field is returned as is; HttpMethod values come from Builder.method,
                    // which never stores null.
                    HttpMethod method = request.method;
                    int i20 = (i18 & 0x55) + (i18 | 0x55);
                    HttpRequest.counterB = i20 % 128;
                    int i21 = i20 % 2;
                    return method;
                }
                return bodyOf(os);
            }
            return headersOf(os);
        }
        return urlOf(os);
    }


    /**
     * Copied from the Builder at construction. Defaults to GET unless get(), post() or a private
     * method call changed it.
     */
    private final HttpMethod method;
    /**
     * Holds the same map object the Builder held, so later changes made through that map or
     * through headers() are visible in this request. It can be null if Builder.headers(null) was
     * called.
     */
    private final Map<String, List<String>> headers;
    /**
     * Non-null: build() refuses to construct a request without a URL, and Builder.url rejects null
     * and empty strings.
     */
    private final String url;
    /**
     * Either null or an array that Builder.method copied from the caller. The request shares that
     * array with the Builder, but a later method call gives the Builder a fresh copy, so earlier
     * requests keep theirs.
     */
    private final byte[] body;

    /**
     * Package-private and reached through Builder.build(), which has already checked the URL. The
     * fields are copied by reference, so building twice from one Builder gives requests that share
     * its map and body array.
     */
    HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    /**
     * Case 1 of dispatch: returns the stored URL string. Like the other helpers, it first advances
     * the shared counters.
     */
    private static Object urlOf(Object[] os) {
        HttpRequest request = (HttpRequest) os[0];
        int i = 2 % 2;
        int counter = HttpRequest.counterB;
        int i1 = counter & 7;
        // The sum equals counter + 7, because (counter ^ 7) | (counter & 7) is counter | 7.
        int i2 = i1 + (counter ^ 7 | i1);
        int i3 = i2 % 128;
        counterA = i3;
        int i4 = i2 % 2;
        String url = request.url;
        if (i4 == 0) {
            throw null;
        }
        int i5 = i3 & 0x21;
        int i6 = ((i3 | 0x21) & ~i5) + (i5 << 1);
        HttpRequest.counterB = i6 % 128;
        int i7 = i6 % 2;
        return url;
    }

    /**
     * Case 2 of dispatch: returns the header map itself, not a copy, so callers of headers() can
     * change the request's headers.
     */
    private static Object headersOf(Object[] os) {
        HttpRequest request = (HttpRequest) os[0];
        int i = 2 % 2;
        int counter = HttpRequest.counterA;
        // The sum is counterA + 0x2a - 1, so counterB gets counterA + 41 reduced % 128.
        int i1 = (counter & 0x2a) + (counter | 0x2a) - 1;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        Map<String, List<String>> headers = request.headers;
        int i3 = counter + 121;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return headers;
    }

    /**
     * Case 3 of dispatch: returns a new copy of the body on every call, so callers cannot change
     * the stored bytes. A request without a body yields null.
     */
    private static Object bodyOf(Object[] os) {
        HttpRequest request = (HttpRequest) os[0];
        int i = 2 % 2;
        int counter = HttpRequest.counterB;
        // 2·(counter | 0x55) − (counter ^ 0x55) equals counter + 0x55, which keeps counterA in
        // 0..127 after the % 128.
        int i1 = ((counter | 0x55) << 1) - (counter ^ 0x55);
        int i2 = i1 % 128;
        counterA = i2;
        int i3 = i1 % 2;
        byte[] bs = request.body;
        if (bs != null) {
            int i4 = (i2 & 6) + (i2 | 6) - 1;
            HttpRequest.counterB = i4 % 128;
            int i5 = i4 % 2;
            // Arrays.copyOf with the full length gives an independent array of the same bytes,
            // which keeps the stored body unchanged whatever the caller does with the result.
            byte[] bs1 = Arrays.copyOf(bs, bs.length);
            int counter1 = HttpRequest.counterB;
            int i6 = (counter1 & 1) + (counter1 | 1);
            counterA = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            return bs1;
        }
        i2 += 91;
        HttpRequest.counterB = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 29 / 0;
        }
        return null;
    }

    /**
     * The result is cast to byte[], so this call depends on dispatch reaching bodyOf. The first
     * and last constants it passes sum to 3, the case number of bodyOf.
     */
    public final byte[] body() {
        Object[] os = {this};
        // Four values are drawn from OpaqueInts.Source. The first drawn is passed as i4, the next
        // two as i2 and i3, and the last, drawn while the argument list is evaluated, as i1.
        int next = OpaqueInts.Source.nextInt();
        int next1 = OpaqueInts.Source.nextInt();
        int next2 = OpaqueInts.Source.nextInt();
        return (byte[]) dispatch(-1495701711, OpaqueInts.Source.nextInt(), next1, next2, next, os, 1495701714);
    }

    /**
     * Returns the live header map. Its constants -60421338 and 60421340 sum to 2, the case number
     * of headersOf, and the Map cast depends on reaching that branch.
     */
    public final Map<String, List<String>> headers() {
        Object[] os = {this};
        int next = OpaqueInts.Source.nextInt();
        int next1 = OpaqueInts.Source.nextInt();
        int next2 = OpaqueInts.Source.nextInt();
        return (Map) dispatch(-60421338, OpaqueInts.Source.nextInt(), next1, next2, next, os, 60421340);
    }

    /**
     * The constants cancel to 0, which is not one of cases 1 to 3. The HttpMethod cast therefore
     * relies on dispatch falling to its default branch.
     */
    public final HttpMethod method() {
        Object[] os = {this};
        int next = OpaqueInts.Source.nextInt();
        int next1 = OpaqueInts.Source.nextInt();
        int next2 = OpaqueInts.Source.nextInt();
        return (HttpMethod) dispatch(-1508914177, OpaqueInts.Source.nextInt(), next1, next2, next, os, 1508914177);
    }

    /**
     * The constants -1137934808 and 1137934809 sum to 1, the case number of urlOf, and the String
     * cast depends on that branch.
     */
    public final String url() {
        Object[] os = {this};
        int next = OpaqueInts.Source.nextInt();
        int next1 = OpaqueInts.Source.nextInt();
        int next2 = OpaqueInts.Source.nextInt();
        return (String) dispatch(-1137934808, OpaqueInts.Source.nextInt(), next1, next2, next, os, 1137934809);
    }

    /**
     * Mutable builder that gathers a URL, a method, an optional body and headers, then creates an
     * HttpRequest. The setters return this so calls can be chained, and validation happens in url,
     * the private method and build.
     */
    public static final class Builder {

        /**
         * counterA and counterB are advanced by the builder setters. stateA and stateB are
         * advanced by the two decoders. All four are static and shared by every Builder.
         */
        private static int counterA;
        private static int counterB;
        /**
         * Passed to the reflectively loaded per-character method in decodeString, together with
         * each shifted character.
         */
        private static int charKey;
        private static int stateB;
        private static int stateA;
        private static char streamMaskB;
        /**
         * streamKey, streamMaskA and streamMaskB are each XORed with the same 64-bit constant in
         * decodeMixed before they are combined into each output character.
         */
        private static long streamKey;
        private static int streamMaskA;
        private static int keyOffset;
        /**
         * Byte table read by decodeName. initKeys assigns it from the static initializer, before
         * any decoder can run.
         */
        private static byte[] key;

        /**
         * Only url() sets this field, and build() throws while it is still null.
         */
        String url;

        /**
         * Private copy of the bytes passed to method; it is null after get() or any call with a
         * null body.
         */
        byte[] body;

        HttpMethod method;

        /**
         * Starts as an empty HashMap and is replaced, not merged, by headers(map).
         */
        Map<String, List<String>> headers;


        static {
            // initKeys runs first so that key is set before the decoder state below is set and
            // before any static method can call decodeName.
            initKeys();
            stateA = 0;
            stateB = 1;
            counterA = 0;
            counterB = 1;
            charKey = 711855217;
            streamKey = 1905653906042338631L;
            streamMaskA = 805139812;
            streamMaskB = '\u3d47';
        }

        public Builder() {
            // Defaults give a GET request with no body and an empty, mutable header map. Only the
            // URL must still be supplied before build().
            this.method = HttpMethod.GET;
            this.headers = new HashMap();
        }

        /**
         * Accepts only a non-null, non-empty URL. Both failures throw NullPointerException, each
         * with its own decoded message, and the string is stored without further checks.
         */
        public final Builder url(String url) {
            int i = 2 % 2;
            int i1 = counterA + 115;
            counterB = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            if (url != null) {
                if (!url.isEmpty()) {
                    this.url = url;
                    int i2 = counterA + 33;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    return this;
                }
                // The three arguments to decodeString are derived from platform calls, so the
                // message text depends on what those calls return at run time.
                int i2 = ExpandableListView.getPackedPositionChild(0L) + 277;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i3 = 13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int i4 = 13 - View.MeasureSpec.getSize(0);
                Object[] os = new Object[1];
                // decodeString writes its result into os[0], which is why a one-slot array is
                // passed and read back on the next line.
                decodeString(false, i2, "", i3, i4, os);
                String s = ((String) os[0]).intern();
                throw new NullPointerException(s);
            }
            // This branch handles a null URL. It decodes with reversal enabled, unlike the
            // empty-URL branch above.
            int i2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 274;
            int i3 = 7 - KeyEvent.normalizeMetaState(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i4 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13;
            Object[] os = new Object[1];
            decodeString(true, i2, "", i3, i4, os);
            String s = ((String) os[0]).intern();
            throw new NullPointerException(s);
        }

        // Decodes an obfuscated string by offset, rotation and optional reversal.
        private static void decodeString(boolean z, int i, String s, int shift, int i1, Object[] os) {
            // Any Throwable, including the unwrapped cause of a reflective failure, is passed to
            // rethrow, which throws it unchanged without wrapping it.
            try {
                int i2 = 2 % 2;
                int i3 = stateA + 43;
                stateB = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                // The source must have at least i1 characters, because the loop reads
                // cs[state.index] for every index below i1. A null source would fail at that read.
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                ShiftState state = new ShiftState();
                // The output has exactly i1 characters whatever the length of the source.
                char[] cs1 = new char[i1];
                state.index = 0;
                Throwable e;
                // This loop never increments state.index itself. It advances only through the
                // reflectively invoked method called at the end of each pass, and it leaves
                // through the return below or, on a failure, through break.
                l1: while (true) {
                    if (state.index >= i1) {
                        // Rotates the characters left by shift: cs2[0..shift) moves to the end and
                        // cs2[shift..i1) to the front. For example, abcde with shift 2 becomes
                        // cdeab. A shift larger than i1 would make arraycopy throw.
                        if (shift > 0) {
                            int i4 = stateB + 3;
                            stateA = i4 % 128;
                            int i5 = i4 % 2;
                            state.shift = shift;
                            char[] cs2 = new char[i1];
                            System.arraycopy(cs1, 0, cs2, 0, i1);
                            System.arraycopy(cs2, 0, cs1, i1 - state.shift, state.shift);
                            System.arraycopy(cs2, state.shift, cs1, 0, i1 - state.shift);
                        }
                        // When z is set, the rotated text is reversed into a new array, so abcde
                        // would become edcba. As in the main loop, the index moves only through
                        // the reflective call on state.
                        if (z) {
                            char[] cs2 = new char[i1];
                            state.index = 0;
                            int i4 = stateB + 51;
                            stateA = i4 % 128;
                            int i5 = i4 % 2;
                            while (state.index < i1) {
                                cs2[state.index] = cs1[i1 - state.index - 1];
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = state;
                                    os1[0] = state;
                                    // MethodCache.get is tried first, and the method is loaded
                                    // only when that returns null, so later characters reuse the
                                    // same Method object under the same key.
                                    Object cached = MethodCache.get(-64731509);
                                    if (cached == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int i6 = 2406 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char c = (char) (32054 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                        int i7 = (ViewConfiguration.getPressedStateDuration() >> 16) + 16;
                                        byte b = (byte) 0;
                                        cached = MethodCache.load(i6, c, i7, 541868187,
                                                false, decodeName(b, (byte) (b | 0x13), b),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) cached).invoke(null, os1);
                                } catch (Throwable e1) {
                                    // A failure while reversing leaves the outer loop and reaches
                                    // the cause-unwrapping code below, instead of producing a
                                    // partial string.
                                    e = e1;
                                    break l1;
                                }
                            }
                            cs1 = cs2;
                        }
                        // The result goes back through os[0], because the method returns void.
                        os[0] = new String(cs1);
                        return;
                    }
                    // Each character is offset by i and then passed with charKey to a reflectively
                    // loaded two-int method. Its Character result replaces the offset value at the
                    // same position.
                    state.value = cs[state.index];
                    cs1[state.index] = (char) (i + state.value);
                    int i4 = state.index;
                    char c = cs1[i4];
                    int charKey = Builder.charKey;
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = charKey;
                        os1[0] = (int) c;
                        // The same lookup pattern as above: the cache first, then a load with
                        // arguments from platform calls and a name from decodeName.
                        Object cached = MethodCache.get(734643464);
                        if (cached == null) {
                            int i5 = 2369 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char c1 = (char) (50200 - (ViewConfiguration.getTapTimeout() >> 16));
                            int i6 = 17 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte b = (byte) 0;
                            cached = MethodCache.load(i5, c1, i6, -140393704, false,
                                    decodeName(b, (byte) (b | 0x15), b), new Class[]{int.class, int.class});
                        }
                        // Reflection returns a boxed value, so the result is unboxed from
                        // Character. Any failure lands in the catch and stops the loop.
                        charValue = (Character) ((Method) cached).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    cs1[i4] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        // Each pass ends by handing state to the same method used in the reversal
                        // loop, which is what moves state.index forward.
                        Object cached = MethodCache.get(-64731509);
                        if (cached == null) {
                            int i5 = Color.red(0) + 2405;
                            char c1 = (char) (32052 - TextUtils.indexOf("", '0', 0, 0));
                            int i6 = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte b = (byte) 0;
                            cached = MethodCache.load(i5, c1, i6, 541868187, false,
                                    decodeName(b, (byte) (b | 0x13), b), new Class[]{Object.class, Object.class});
                        }
                        ((Method) cached).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                    break;
                }
                // InvocationTargetException wraps the real error, so the cause is thrown when
                // present and the caught Throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes an obfuscated string with a keyed character stream.
        private static void decodeMixed(int i, String s, String s1, char c, String s2, Object[] os) {
            // Like decodeString, every failure is rethrown through rethrow without wrapping.
            try {
                int i1 = 2 % 2;
                int i2 = stateA + 3;
                int i3 = i2 % 128;
                stateB = i3;
                int i4 = i2 % 2;
                Object o;
                if (s2 != null) {
                    i3 += 111;
                    stateA = i3 % 128;
                    int i5 = i3 % 2;
                    o = s2.toCharArray();
                } else {
                    o = s2;
                }
                char[] cs = (char[]) o;
                // s1 supplies the input characters, one per output position. s and s2 supply the
                // two working tables that each step reads and updates.
                char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
                Object o1;
                if (s != null) {
                    int i5 = stateA + 93;
                    stateB = i5 % 128;
                    if (i5 % 2 == 0) {
                        o1 = s.toCharArray();
                        int i6 = 72 / 0;
                    } else {
                        o1 = s.toCharArray();
                    }
                } else {
                    o1 = s;
                }
                // The table from s needs at least one character, because of the XOR on cs3[0], and
                // the table from s2 needs at least three, because of the addition to cs4[2].
                // Otherwise these lines throw.
                char[] cs2 = (char[]) o1;
                StreamState state = new StreamState();
                int length = cs2.length;
                char[] cs3 = new char[length];
                int length1 = cs.length;
                char[] cs4 = new char[length1];
                // The tables are copied, so the updates below never touch the caller's strings.
                System.arraycopy(cs2, 0, cs3, 0, length);
                System.arraycopy(cs, 0, cs4, 0, length1);
                // The first character of one table is XORed with c and the third of the other is
                // offset by i. These two parameters change the whole output without changing the
                // input text.
                cs3[0] ^= c;
                cs4[2] += (char) i;
                int length2 = cs1.length;
                char[] cs5 = new char[length2];
                state.index = 0;
                // Unlike decodeString, this loop advances state.index itself at the end of each
                // step, so the output length equals the length of s1.
                while (state.index < length2) {
                    int i5 = stateB + 33;
                    stateA = i5 % 128;
                    int i6 = i5 % 2;
                    Throwable e;
                    l2: {
                        int intValue;
                        int intValue1;
                        try {
                            Object[] os1 = {state};
                            Object cached = MethodCache.get(874886523);
                            if (cached == null) {
                                float length3 = PointF.length(0.0F, 0.0F);
                                int i7 = 2069 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
                                char c1 = (char) (TextUtils.getCapsMode("", 0, 0) + 44657);
                                int i8 = Color.argb(0, 0, 0, 0) + 32;
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                cached = MethodCache.load(i7, c1, i8, -397560981, false,
                                        decodeName(b, b1, (byte) (b1 - 2)), new Class[]{Object.class});
                            }
                            // Two reflective calls on state return the indices intValue and
                            // intValue1. Both must fall inside the tables they index, or the array
                            // access throws outside the try and the error is rethrown.
                            intValue = (Integer) ((Method) cached).invoke(null, os1);
                            Object[] os2 = {state};
                            Object cached1 = MethodCache.get(1806403515);
                            if (cached1 == null) {
                                int i7 = 3095 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                char c1 = (char) (14368 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int i8 = 18 - TextUtils.getOffsetAfter("", 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                cached1 = MethodCache.load(i7, c1, i8, -1211924053, false,
                                        decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class});
                            }
                            intValue1 = (Integer) ((Method) cached1).invoke(null, os2);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        // cs3[index % 4] cycles through the first four entries of that table, so
                        // cs3 needs at least four characters once the input is four long or more.
                        int i7 = cs3[state.index % 4] * 32718;
                        char c1 = cs4[intValue];
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = (int) c1;
                            os1[1] = i7;
                            os1[0] = state;
                            // A three-argument reflective call gives state the product and the
                            // table character, before state.value is read back below.
                            Object cached = MethodCache.get(1695612280);
                            if (cached == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i8 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1428;
                                char c2 = (char) TextUtils.indexOf("", "", 0, 0);
                                int i9 = TextUtils.indexOf("", '0', 0, 0) + 31;
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                cached = MethodCache.load(i8, c2, i9, -1183253656, false,
                                        decodeName(b, b1, (byte) b1), new Class[]{Object.class, int.class, int.class});
                            }
                            ((Method) cached).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        // A second two-int call combines the entry at intValue1 with the cs4
                        // entry, and its Character result updates cs4. The tables therefore change
                        // as decoding goes on.
                        int i8 = cs3[intValue1] * 32718;
                        char c2 = cs4[intValue];
                        char charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = (int) c2;
                            os1[0] = i8;
                            Object cached = MethodCache.get(814479823);
                            if (cached == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i9 = 2775 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char c3 = (char) (Drawable.resolveOpacity(0, 0) + 13060);
                                float length3 = PointF.length(0.0F, 0.0F);
                                int i10 = 25 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
                                byte b = (byte) 0;
                                cached = MethodCache.load(i9, c3, i10, -320602145, false,
                                        decodeName(b, (byte) (b | 0x33), b), new Class[]{int.class, int.class});
                            }
                            charValue = (Character) ((Method) cached).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        cs4[intValue1] = charValue;
                        // state.value, set by the reflective calls, is stored in cs3 and then
                        // feeds this step's output.
                        cs3[intValue1] = state.value;
                        int position = state.index;
                        char c3 = cs1[state.index];
                        // Each output character is the cs3 entry, XOR the input character, XOR the
                        // three static keys, each XORed with the same constant. Only the low 16
                        // bits survive the char casts.
                        long l = cs3[intValue1] ^ c3 ^ (streamKey ^ 0x1a723e21867d3d47L);
                        cs5[position] = (char) (int) ((int) (streamMaskA ^ 0x1a723e21867d3d47L) ^ l
                                ^ (char) (int) (streamMaskB ^ 0x1a723e21867d3d47L));
                        state.index++;
                        continue;
                    }
                    // This point is reached only through break l2. The cause of a reflective
                    // wrapper is preferred over the wrapper itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is returned through os[0], like decodeString.
                os[0] = new String(cs5);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Replaces the header map with the given object and keeps no copy. A null map is accepted
         * and becomes the request's headers as is.
         */
        public final Builder headers(Map<String, List<String>> map) {
            int i = 2 % 2;
            int i1 = counterA + 5;
            int i2 = counterB = i1 % 128;
            int i3 = i1 % 2;
            headers = map;
            int i4 = i2 + 19;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        /**
         * get() routes through the private method with a null body, so any checks the private
         * method makes for GET apply here too.
         */
        public final Builder get() {
            int i = 2 % 2;
            int i1 = counterB + 19;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                method(HttpMethod.GET, null);
                ((Object) null).hashCode();
                throw null;
            }
            return method(HttpMethod.GET, null);
        }

        /**
         * Passes the body to the private method, which checks it against POST and stores a copy,
         * so later changes to the caller's array do not reach the request.
         */
        public final Builder post(byte[] bs) {
            int i = 2 % 2;
            int i1 = counterB + 123;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            Builder builder = method(HttpMethod.POST, bs);
            int i3 = counterA + 31;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            return builder;
        }

        /**
         * Shared by get() and post(). A null method throws NullPointerException. A body the method
         * does not permit throws IllegalArgumentException, and so does a missing body that the
         * method requires. Otherwise it sets both fields.
         */
        private Builder method(HttpMethod method, byte[] bs) {
            int i = 2 % 2;
            int i1 = counterA + 123;
            int i2 = i1 % 128;
            counterB = i2;
            int i3 = i1 % 2;
            if (method != null) {
                if (bs != null) {
                    i2 += 69;
                    counterA = i2 % 128;
                    int i4 = i2 % 2;
                    // The permits-body check runs only when a body is given, and the requires-body
                    // check only when it is absent. At most one HttpMethod query decides whether
                    // the call succeeds.
                    if (!HttpMethod.permitsBody(method)) {
                        // The message is a decoded prefix, then the method's string form, then a
                        // decoded suffix.
                        StringBuilder builder = new StringBuilder();
                        int i5 = -338779701 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char c = (char) (-1 - android.os.Process.getGidForName(""));
                        Object[] os = new Object[1];
                        decodeMixed(i5, "", "", c, "", os);
                        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(method);
                        int i6 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char c1 = (char) (58441 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        Object[] os1 = new Object[1];
                        decodeMixed(i6, "", "", c1, "", os1);
                        String s = builder1.append(((String) os1[0]).intern()).toString();
                        throw new IllegalArgumentException(s);
                    }
                }
                // A null body is rejected only when HttpMethod.requiresBody reports true. For
                // other methods it clears any earlier body.
                if (bs == null && HttpMethod.requiresBody(method)) {
                    StringBuilder builder = new StringBuilder();
                    int i4 = Color.green(0) - 338779701;
                    char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] os = new Object[1];
                    decodeMixed(i4, "", "", c, "", os);
                    StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(method);
                    int i5 = 273 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int i6 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4;
                    int i7 = 26 - (android.os.Process.myPid() >> 22);
                    Object[] os1 = new Object[1];
                    decodeString(false, i5, "", i6, i7, os1);
                    String s = builder1.append(((String) os1[0]).intern()).toString();
                    throw new IllegalArgumentException(s);
                }
                // Both fields are set only after every check has passed, so a rejected call leaves
                // the Builder unchanged.
                this.method = method;
                byte[] bs1;
                if (bs != null) {
                    int i4 = counterB + 21;
                    counterA = i4 % 128;
                    int i5 = i4 % 2;
                    // Copying means the stored body no longer shares storage with the caller's
                    // array.
                    bs1 = Arrays.copyOf(bs, bs.length);
                    int i6 = counterB + 53;
                    counterA = i6 % 128;
                    if (i6 % 2 != 0) {
                        int i7 = 4 / 2;
                    }
                } else {
                    int i4 = counterA + 45;
                    counterB = i4 % 128;
                    int i5 = i4 % 2;
                    bs1 = null;
                }
                body = bs1;
                return this;
            }
            // This line is reached only for a null method. The message comes from decodeMixed,
            // unlike the url() messages.
            int i4 = (ViewConfiguration.getTouchSlop() >> 8) + 1511564100;
            char c = (char) (9902 - android.os.Process.getGidForName(""));
            Object[] os = new Object[1];
            decodeMixed(i4, "", "", c, "", os);
            String s = ((String) os[0]).intern();
            throw new NullPointerException(s);
        }

        /**
         * Creates the request only when a URL has been set. Otherwise it throws
         * IllegalStateException with a decoded message. The Builder stays usable afterwards, and
         * later calls can change the map it shares with requests already built.
         */
        public final HttpRequest build() {
            int i = 2 % 2;
            int i1 = counterB + 17;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Only the URL is checked here. The method and body were already checked when they
            // were set.
            if (url != null) {
                HttpRequest request = new HttpRequest(this);
                int i2 = counterB + 27;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                return request;
            }
            int i2 = 273 - TextUtils.lastIndexOf("", '0');
            int i3 = 6 - TextUtils.lastIndexOf("", '0', 0, 0);
            float length = PointF.length(0.0F, 0.0F);
            int i4 = 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(true, i2, "", i3, i4, os);
            String s = ((String) os[0]).intern();
            throw new IllegalStateException(s);
        }

        // Compares objects obtained reflectively from the context against two reference values and
        // returns a state array whose contents depend on the outcome.
        public static Object[] evaluate(Context context, int i, int i1) {
            // Returns a four-slot array in every case: slot 0 is int[]{i}, slot 1 holds a derived
            // int, slot 2 is int[]{i} or int[]{i ^ 1}, and slot 3 is null. Slot 2 differs from i
            // only when a match is found, so for i = 6 it holds 7 after a match and 6 otherwise.
            if (context == null) {
                Object[] os = new Object[4];
                int[] is = (int[]) (os[0] = new int[1]);
                os[1] = new int[1];
                int[] is1 = (int[]) (os[2] = new int[1]);
                ((int[]) is)[0] = i;
                ((int[]) is1)[0] = i;
                os[3] = null;
                // With no context, the seed is i1 plus a term computed from the process uid and
                // fixed masks.
                int myUid = android.os.Process.myUid();
                int i2 = ~myUid;
                int i3 = i1 + (-36387244 + ~(0x3190ced1 | i2) * -560 + ~(myUid | 0x37bfefdd) * -560
                        + (~(0xd9505423 | i2) | 0x20808ad0) * 560);
                // Three xorshift steps (shift left 13, unsigned right 17, left 5) scramble the
                // seed. The same steps end every return path, each with its own seed formula.
                int i4 = i3 ^ i3 << 13;
                int i5 = i4 ^ i4 >>> 17;
                ((int[]) os[1])[0] = i5 ^ i5 << 5;
                return os;
            }
            // Any Throwable in the body, whether caught directly or rethrown from the inner
            // cause-unwrapping blocks, reaches the empty catch at the end. Evaluation then falls
            // through to the default, no-match result below.
            try {
                l1: {
                    Object[] os;
                    String s;
                    Throwable e;
                    try {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i2 = 274 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int i3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
                        int i4 = 38 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] os1 = new Object[1];
                        decodeString(true, i2, "", i3, i4, os1);
                        // Creates a two-slot array whose element type is a class named by decoded
                        // text. The two reference objects are stored in it next. An element of
                        // another type would cause ArrayStoreException, which also leads to the
                        // default result.
                        os = (Object[]) Array.newInstance(Class.forName(((String) os1[0]).intern()), 2);
                        int i5 = -996873301 - View.MeasureSpec.getSize(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 6877);
                        Object[] os2 = new Object[1];
                        decodeMixed(i5, "", "", c, "", os2);
                        s = ((String) os2[0]).intern();
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    Object o;
                    try {
                        Object[] os1 = {s};
                        int i2 = (KeyEvent.getMaxKeyCode() >> 16) + 273;
                        int i3 = TextUtils.getTrimmedLength("") + 18;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i4 = 38
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        Object[] os2 = new Object[1];
                        decodeString(true, i2, "", i3, i4, os2);
                        // Creates the first reference object through a String constructor of a
                        // decoded class, with the decoded string s as its only argument.
                        o = Class.forName(((String) os2[0]).intern()).getDeclaredConstructor(String.class)
                                .newInstance(os1);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    String s1;
                    try {
                        // Slots 0 and 1 hold the two values that each item found later is compared
                        // with.
                        os[0] = o;
                        int i2 = ExpandableListView.getPackedPositionChild(0L) - 292651685;
                        char c = (char) (KeyEvent.getDeadChar(0, 0) + 58280);
                        Object[] os1 = new Object[1];
                        decodeMixed(i2, "", "", c, "", os1);
                        s1 = ((String) os1[0]).intern();
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    Object o1;
                    try {
                        Object[] os1 = {s1};
                        int i2 = 273 - View.resolveSizeAndState(0, 0, 0);
                        int i3 = ExpandableListView.getPackedPositionType(0L) + 18;
                        int i4 = View.MeasureSpec.getSize(0) + 38;
                        Object[] os2 = new Object[1];
                        decodeString(true, i2, "", i3, i4, os2);
                        o1 = Class.forName(((String) os2[0]).intern()).getDeclaredConstructor(String.class)
                                .newInstance(os1);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    try {
                        os[1] = o1;
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    Object o2;
                    try {
                        int i2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 283;
                        float minVolume = AudioTrack.getMinVolume();
                        int i3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
                        int i4 = 23 - TextUtils.getCapsMode("", 0, 0);
                        Object[] os1 = new Object[1];
                        decodeString(true, i2, "", i3, i4, os1);
                        Class<?> c = Class.forName(((String) os1[0]).intern());
                        int i5 = (ViewConfiguration.getEdgeSlop() >> 16) + 282;
                        int i6 = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int i7 = 17 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] os2 = new Object[1];
                        decodeString(true, i5, "", i6, i7, os2);
                        // Calls a decoded no-argument method on the context. The result, o2, is
                        // used below as the target of a two-argument call.
                        o2 = c.getMethod(((String) os2[0]).intern(), null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object o3;
                    try {
                        int i2 = 283 - Gravity.getAbsoluteGravity(0, 0);
                        int i3 = -16777194 - Color.rgb(0, 0, 0);
                        int i4 = 23 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] os1 = new Object[1];
                        decodeString(true, i2, "", i3, i4, os1);
                        Class<?> c = Class.forName(((String) os1[0]).intern());
                        int i5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 281;
                        int i6 = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int i7 = TextUtils.getCapsMode("", 0, 0) + 14;
                        Object[] os2 = new Object[1];
                        decodeString(false, i5, "", i6, i7, os2);
                        // A second no-argument call on the context gives o3, which becomes the
                        // String argument of the next call.
                        o3 = c.getMethod(((String) os2[0]).intern(), null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object o4;
                    try {
                        Object[] os1 = new Object[2];
                        // The call receives o3 and the int 64, boxed into the argument array.
                        os1[1] = 64;
                        os1[0] = o3;
                        int i2 = -326526161 - TextUtils.indexOf("", "");
                        char c = (char) View.getDefaultSize(0, 0);
                        Object[] os2 = new Object[1];
                        decodeMixed(i2, "", "", c, "", os2);
                        Class<?> c1 = Class.forName(((String) os2[0]).intern());
                        int i3 = 281 - TextUtils.indexOf("", '0', 0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i4 = 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int i5 = 14 - View.combineMeasuredStates(0, 0);
                        Object[] os3 = new Object[1];
                        decodeString(false, i3, "", i4, i5, os3);
                        o4 = c1.getMethod(((String) os3[0]).intern(), String.class, int.class).invoke(o2, os1);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object[] os1;
                    int length;
                    int i2;
                    try {
                        int i3 = 278 - ImageFormat.getBitsPerPixel(0);
                        int i4 = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int i5 = KeyEvent.keyCodeFromString("") + 30;
                        Object[] os2 = new Object[1];
                        decodeString(false, i3, "", i4, i5, os2);
                        Class<?> c = Class.forName(((String) os2[0]).intern());
                        int i6 = (ViewConfiguration.getScrollBarSize() >> 8) + 291;
                        float minVolume = AudioTrack.getMinVolume();
                        int i7 = 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int i8 = View.getDefaultSize(0, 0) + 10;
                        Object[] os3 = new Object[1];
                        decodeString(false, i6, "", i7, i8, os3);
                        // Reads a public array field, named by decoded text, from o4. Each element
                        // of that array is then tested in turn.
                        os1 = (Object[]) c.getField(((String) os3[0]).intern()).get(o4);
                        length = os1.length;
                        i2 = 0;
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // For each array element, a no-argument call gives bytes, which are wrapped in
                    // a ByteArrayInputStream and passed to an InputStream method of o6. The result
                    // o7 yields the value compared with both reference slots.
                    while (true) {
                        Object o5;
                        String s2;
                        try {
                            // When every element has been tried without a match, the loop ends and
                            // control falls to the default result.
                            if (i2 >= length) {
                                break;
                            }
                            o5 = os1[i2];
                            int i3 = 240 - TextUtils.indexOf("", "", 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i4 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4;
                            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i5 = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 6;
                            Object[] os2 = new Object[1];
                            decodeString(true, i3, "", i4, i5, os2);
                            s2 = ((String) os2[0]).intern();
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        Object o6;
                        try {
                            Object[] os2 = {s2};
                            int i3 = 282 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int i4 = 15 - View.resolveSize(0, 0);
                            int i5 = TextUtils.indexOf("", "", 0) + 37;
                            Object[] os3 = new Object[1];
                            decodeString(true, i3, "", i4, i5, os3);
                            Class<?> c = Class.forName(((String) os3[0]).intern());
                            int i6 = TextUtils.getOffsetBefore("", 0) + 285;
                            int i7 = TextUtils.indexOf("", "", 0) + 5;
                            int i8 = (android.os.Process.myPid() >> 22) + 11;
                            Object[] os4 = new Object[1];
                            decodeString(true, i6, "", i7, i8, os4);
                            // o6 comes from a static method that takes a String, invoked with a
                            // null receiver, and is rebuilt for every element.
                            o6 = c.getMethod(((String) os4[0]).intern(), String.class).invoke(null, os2);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        byte[] bs;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int i3 = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char c = (char) (Color.argb(0, 0, 0, 0) + 63336);
                            Object[] os2 = new Object[1];
                            decodeMixed(i3, "", "", c, "", os2);
                            Class<?> c1 = Class.forName(((String) os2[0]).intern());
                            int i4 = Color.alpha(0) + 285;
                            int i5 = Drawable.resolveOpacity(0, 0) + 11;
                            float length1 = PointF.length(0.0F, 0.0F);
                            int i6 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 11;
                            Object[] os3 = new Object[1];
                            decodeString(true, i4, "", i5, i6, os3);
                            // The bytes come from a no-argument method on the current element o5.
                            // A null result would make the ByteArrayInputStream constructor throw.
                            bs = (byte[]) c1.getMethod(((String) os3[0]).intern(), null).invoke(o5, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        ByteArrayInputStream stream = new ByteArrayInputStream(bs);
                        Object o7;
                        try {
                            Object[] os2 = {stream};
                            int i3 = TextUtils.lastIndexOf("", '0', 0) + 283;
                            int i4 = KeyEvent.normalizeMetaState(0) + 15;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i5 = 38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            Object[] os3 = new Object[1];
                            decodeString(true, i3, "", i4, i5, os3);
                            Class<?> c = Class.forName(((String) os3[0]).intern());
                            int i6 = KeyEvent.getDeadChar(0, 0) + 285;
                            int i7 = 8 - (KeyEvent.getMaxKeyCode() >> 16);
                            int i8 = TextUtils.getOffsetAfter("", 0) + 19;
                            Object[] os4 = new Object[1];
                            decodeString(false, i6, "", i7, i8, os4);
                            o7 = c.getMethod(((String) os4[0]).intern(), InputStream.class).invoke(o6, os2);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        int length1 = os.length;
                        // Checks both reference slots. The first equal one ends the whole
                        // evaluation, so later elements are not examined.
                        for (int i3 = 0; i3 < 2; i3++) {
                            Object o8 = os[i3];
                            Object o9;
                            try {
                                int i4 = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                Object[] os2 = new Object[1];
                                decodeMixed(i4, "", "", c, "", os2);
                                Class<?> c1 = Class.forName(((String) os2[0]).intern());
                                int i5 = Color.argb(0, 0, 0, 0) + 277;
                                int i6 = 11 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int i7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 23;
                                Object[] os3 = new Object[1];
                                decodeString(true, i5, "", i6, i7, os3);
                                o9 = c1.getMethod(((String) os3[0]).intern(), null).invoke(o7, null);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            // equals is called on the stored reference object, so its class
                            // decides what counts as a match.
                            if (o8.equals(o9)) {
                                // Match result: slot 2 holds i with its lowest bit flipped, and
                                // the slot 1 seed comes from the runtime's maxMemory truncated to
                                // int.
                                Object[] os2 = new Object[4];
                                int[] is = (int[]) (os2[0] = new int[1]);
                                os2[1] = new int[1];
                                int[] is1 = (int[]) (os2[2] = new int[1]);
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i ^ 1;
                                os2[3] = null;
                                int i4 = (int) Runtime.getRuntime().maxMemory();
                                int i5 = ~i4;
                                int i6 = i1 + (-1820487324
                                        + (~(0x2d619ff | i5) | 0xf248c30b | ~(0xfd29e600 | i4)) * -564
                                        + ~(i4 | 0xff69e70b) * 1128 + (~(0xf248c30b | i5) | 0x240010b) * 564 + 16);
                                int i7 = i6 << 13 ^ i6;
                                int i8 = i7 ^ i7 >>> 17;
                                ((int[]) os2[1])[0] = i8 ^ i8 << 5;
                                return os2;
                            }
                        }
                        // Moves to the next array element only after both comparisons have failed.
                        i2++;
                    }
                }
            } catch (Throwable e) {}
            // Default result, reached when no element matched or any step failed. It keeps slot 2
            // equal to i, and its slot 1 seed uses maxMemory with masks different from those of
            // the match path.
            Object[] os = new Object[4];
            int[] is = (int[]) (os[0] = new int[1]);
            os[1] = new int[1];
            int[] is1 = (int[]) (os[2] = new int[1]);
            ((int[]) is)[0] = i;
            ((int[]) is1)[0] = i;
            os[3] = null;
            int i2 = (int) Runtime.getRuntime().maxMemory();
            int i3 = ~i2;
            int i4 = i1 + (72252160 + (~(0xf2853268 | i2) | 0x299aaa2) * -318
                    + (~(0x299aaa2 | i2) | ~(0xfd7edddf | i3)) * 318 + (~(i2 | 0xfd7edddf) | ~(0xffbefb7 | i3)) * 318);
            int i5 = i4 ^ i4 << 13;
            int i6 = i5 ^ i5 >>> 17;
            ((int[]) os[1])[0] = i6 ^ i6 << 5;
            return os;
        }

        // Builds the name of a reflectively loaded method from the key bytes.
        private static String decodeName(short s, short s1, int i) {
            // The name is built one byte at a time: it starts at 119 minus s1, and each further
            // byte subtracts the next key byte. The output length is 1 − 3·s.
            byte[] bs = key;
            // Every caller passes 0 for s. The array then has length 1, and the loop stores 119
            // minus s1 and returns on its first pass, without reading key. A call with s1 of 0x13
            // therefore yields a one-character name.
            int i1 = s * 3;
            int i2 = 119 - s1;
            int i3 = 3 - i * 2;
            byte[] bs1 = new byte[1 - i1];
            int i4 = 0 - i1;
            int i5 = -1;
            // When key is null, the start value is reduced by i3. This branch is only reached if
            // key was never set, and initKeys always sets it.
            if (bs == null) {
                i2 += -i3;
                i5 = -1;
            }
            // The loop stops when i5 reaches 0 − 3·s. A positive s would give a negative array
            // length, and the array allocation above would throw first.
            while (true) {
                i5++;
                bs1[i5] = (byte) i2;
                if (i5 == i4) {
                    // The String(byte[], int) constructor puts the given high byte above each low
                    // byte. With 0, each character is the unsigned value of one byte.
                    return new String(bs1, 0);
                }
                i3++;
                // Each step first advances i3 and then reads key[i3]. Longer names therefore need
                // key to have more than 3 − 2·i entries.
                i2 += -bs[i3];
            }
        }

        /**
         * Sets the byte table and keyOffset. It must run before decodeName, which the static
         * initializer ensures by calling it first.
         */
        static void initKeys() {
            key = new byte[]{};
            keyOffset = 253;
        }

        /**
         * The cast to the type variable T is erased, so any Throwable, checked or not, is thrown
         * without being declared or wrapped. The RuntimeException return type only lets callers
         * write throw rethrow(t); the method never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
