/*
 * Carries a request's reference number, device data map, transaction index and challenge bytes.
 * These values are assembled by the mutable nested RequestParameters and frozen into final fields
 * by toDetails. Every getter and builder method goes through a static dispatch. Dispatch computes
 * a selector from four keys and a constant pair, then calls a private static implementation with
 * an args array whose first element is the target object. Challenge bytes are copied both when
 * stored and when read, while the device data map is passed by reference. The static counters
 * change as a side effect of each implementation, and nextRandom keeps a cached random value.
 */
package atd.http;

import atd.keys.AccessKeys;
import atd.keys.BuildKeys;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds the details built by {@link RequestParameters}.
 */
public final class RequestDetails {
    /**
     * Initial value 1, rewritten modulo 128 by deviceDataOf and challengeBytesOf.
     */
    private static int lastState = 1;
    private static int stateIndex;
    /**
     * callCounter counts nextRandom calls, and randomValue holds the value it last drew.
     */
    public static int callCounter;
    public static int randomValue;
    private final String referenceNumber;
    private final Map<String, List<String>> deviceDataMap;
    private final int transactionIndex;
    /**
     * Holds the copy made by setChallengeBytes, or null.
     */
    private final byte[] challengeBytes;

    // Picks the accessor selected by the given keys.
    public static Object dispatch(int arg0, int arg1, int arg2, int arg3, Object[] args, int handle, int op) {
        // All the int arithmetic below wraps modulo 2^32, and the selector depends on that
        // overflow. A count of exactly 1 selects deviceDataOf, and any other value selects
        // challengeBytesOf.
        int notHandle = ~handle;
        int maskA = ~(notHandle | op);
        int maskD = notHandle | ~op;
        int maskB = ~(op | handle) | ~(maskD | arg2);
        int maskC = ~arg2 | maskD;
        int sum = op + handle + arg3 + 1134938392 * arg0 + -1730424158 * arg1;
        int field = sum * sum;
        int value = 1914917686 * op + 639827133 + 1914918628 * handle + -942 * maskA + -471 * maskB + 471 * maskC + 1914918157 * arg3 + -1451741640 * arg0 + -1338016710 * arg1 + -1605042176 * field;
        int count = 1345404558 * op + 1061748736 + -382549644 * handle + 1727954202 * maskA + -1283506547 * maskB + 1283506547 * maskC + -1666056192 * arg3 + 1924136960 * arg0 + 748945408 * arg1 + 912850944 * field + value * value * -230752256;
        if (count != 1) {
            return challengeBytesOf(args);
        }
        return deviceDataOf(args);
    }

    /**
     * Copies field references only. The map and the byte array are shared with the builder at
     * construction time.
     */
    RequestDetails(
            final RequestParameters params) {
        transactionIndex = params.transactionIndex;
        referenceNumber = params.referenceNumber;
        deviceDataMap = params.deviceDataMap;
        challengeBytes = params.challengeBytes;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it are visible through this object.
     */
    private static Object deviceDataOf(Object[] args) {
        RequestDetails requestDetails = (RequestDetails) args[0];
        int i = 2;
        int i2 = i % i;
        int i3 = lastState;
        // ((a | b) << 1) - (a ^ b) equals a + b, so i4 is lastState + 67. Starting from 1, that
        // gives 68.
        int i4 = ((i3 | 68) << 1) - (i3 ^ 68) - 1;
        int i5 = i4 % 128;
        stateIndex = i5;
        int i6 = i4 % i;
        Map<String, List<String>> map = requestDetails.deviceDataMap;
        // Equals lastState + 97. From the initial 1 this is 98, which is even, so the map is
        // returned.
        int i7 = ((i3 & 97) << 1) + (i3 ^ 97);
        stateIndex = i7 % 128;
        if (i7 % i != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return map;
    }

    /**
     * Returns a fresh copy on each call, so callers cannot change the stored array. If no bytes
     * were set, it returns null.
     */
    private static Object challengeBytesOf(Object[] args) {
        RequestDetails requestDetails = (RequestDetails) args[0];
        int i = 2;
        int i2 = i % i;
        int i3 = stateIndex;
        // (a & b) + ((a ^ b) | (a & b)) reduces to (a & b) + (a | b), which is a + b, so this is
        // stateIndex + 15.
        int i4 = (i3 & 15) + ((i3 ^ 15) | (i3 & 15));
        int i5 = i4 % 128;
        lastState = i5;
        int i6 = i4 % i;
        byte[] bytes = requestDetails.challengeBytes;
        if (bytes != null) {
            int i7 = ((i5 | 21) << 1) - (~(i5 & 21) & (i5 | 21));
            int i8 = i7 % 128;
            stateIndex = i8;
            int i9 = i7 % i;
            byte[] current = requestDetails.challengeBytes;
            if (i8 % i != 0) {
                byte[] copy = Arrays.copyOf(current, current.length);
                int i10 = 35 / 0;
                return copy;
            }
            return Arrays.copyOf(current, current.length);
        }
        int i10 = ((i5 & 95) + ((i5 ^ 95) | (i5 & 95))) % 128;
        stateIndex = i10;
        if (i10 % i != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Of the four keys, the first two drawn go to arg2 and arg3. Because Java evaluates arguments
     * left to right, the third and fourth become arg0 and arg1. The constant pair sums to 0, and 0
     * is not 1, so it leads to challengeBytesOf.
     */
    public final byte[] getChallengeBytes() {
        Object[] callArgs = {this};
        int firstKey = AccessKeys.provider.nextKey();
        int secondKey = AccessKeys.provider.nextKey();
        return (byte[]) dispatch(AccessKeys.provider.nextKey(), AccessKeys.provider.nextKey(), firstKey, secondKey, callArgs, 580301817, -580301817);
    }

    /**
     * The constant pair 952058546 and -952058545 sums to 1, which is the count that selects
     * deviceDataOf.
     */
    public final Map<String, List<String>> getDeviceDataMap() {
        Object[] callArgs = {this};
        int firstKey = AccessKeys.provider.nextKey();
        int secondKey = AccessKeys.provider.nextKey();
        return (Map<String, List<String>>) dispatch(AccessKeys.provider.nextKey(), AccessKeys.provider.nextKey(), firstKey, secondKey, callArgs, 952058546, -952058545);
    }

    /**
     * Mutable builder. Each with method updates this object and returns it for chaining, and
     * toDetails takes a snapshot of it.
     */
    public static final class RequestParameters {
        private static int lastState = 1;
        private static int stateIndex;
        String referenceNumber;
        Map<String, List<String>> deviceDataMap;
        int transactionIndex;
        byte[] challengeBytes;

        // Picks the setter or build step selected by the given keys.
        public static Object dispatch(int arg0, int arg1, int arg2, int arg3, Object[] args, int handle, int op) {
            // Unlike the outer dispatch, here the constant pair is arg2/arg3 and the keys arrive
            // as handle/op. Product 1 sets the reference number, 2 the challenge bytes, 3 builds
            // the details and 4 sets the transaction index; any other value sets the device data.
            int notArg2 = ~arg2;
            int notArg3 = ~arg3;
            int maskA = ~(notArg3 | handle) | notArg2;
            int maskB = ~(notArg2 | ~handle | arg3) | ~(notArg3 | notArg2 | handle);
            int maskC = ~(handle | arg3) | ~(arg2 | arg3);
            int accum = arg2 + arg3 + op + -1520811122 * arg0 + 1880343047 * arg1;
            int eval = accum * accum;
            int value = -660833811 * arg2 - 1995073173 + -660833531 * arg3 + -140 * maskA + 140 * maskB + 140 * maskC + -660833671 * op + 644061726 * arg0 + -2012083377 * arg1 + -1027145728 * eval;
            int product = -88056299 * arg2 - 1254686720 + 875799021 * arg3 + -481927660 * maskA + 481927660 * maskB + 481927660 * maskC + 393871360 * op + -206831616 * arg0 + 408289280 * arg1 + -683737088 * eval + value * value * 814809088;
            if (product == 1) {
                return setReferenceNumber(args);
            }
            if (product == 2) {
                return setChallengeBytes(args);
            }
            if (product == 3) {
                return newDetails(args);
            }
            if (product != 4) {
                return setDeviceData(args);
            }
            return setTransactionIndex(args);
        }

        private static Object setTransactionIndex(Object[] args) {
            RequestParameters requestParameters = (RequestParameters) args[0];
            // The index arrives boxed, and any Number is accepted.
            int intValue = ((Number) args[1]).intValue();
            int i = 2;
            int i2 = i % i;
            int i3 = stateIndex;
            int i4 = i3 & 117;
            // (a ^ b) + 2*(a & b) equals a + b, so this is stateIndex + 117.
            int i5 = ((i3 | 117) & ~i4) + (i4 << 1);
            int i6 = i5 % 128;
            lastState = i6;
            int i7 = i5 % i;
            requestParameters.transactionIndex = intValue;
            int i8 = i6 ^ 71;
            int i9 = (((i6 & 71) | i8) << 1) - ~-i8 - 1;
            stateIndex = i9 % 128;
            if (i9 % i == 0) {
                return requestParameters;
            }
            ((Object) null).hashCode();
            throw null;
        }

        private static Object setReferenceNumber(Object[] args) {
            RequestParameters requestParameters = (RequestParameters) args[0];
            String str = (String) args[1];
            int i = 2;
            int i2 = i % i;
            int i3 = lastState;
            // The same add-by-bits identity, so this is lastState + 5.
            int i4 = (i3 ^ 5) + ((i3 & 5) << 1);
            int i5 = i4 % 128;
            stateIndex = i5;
            int i6 = i4 % i;
            requestParameters.referenceNumber = str;
            int i7 = ((i5 & 111) << 1) + (i5 ^ 111);
            lastState = i7 % 128;
            int i8 = i7 % i;
            if (i8 == 0) {
                int i9 = 88 / 0;
            }
            return requestParameters;
        }

        private static Object setDeviceData(Object[] args) {
            RequestParameters requestParameters = (RequestParameters) args[0];
            // The map reference is stored as given, without being copied.
            Map map = (Map) args[1];
            int i = 2;
            int i2 = i % i;
            int i3 = lastState;
            int i4 = i3 + 21;
            int i5 = i4 % 128;
            stateIndex = i5;
            int i6 = i4 % i;
            requestParameters.deviceDataMap = map;
            // -2 - ~x equals x - 1, and x is lastState + 116, so the result is lastState + 115.
            // For example, from 1 this gives 116, which is even, and the builder is returned.
            int i9 = -2 - ~(((i3 | 116) << 1) - (i3 ^ 116));
            stateIndex = i9 % 128;
            if (i9 % i == 0) {
                return requestParameters;
            }
            throw null;
        }

        private static Object setChallengeBytes(Object[] args) {
            RequestParameters requestParameters = (RequestParameters) args[0];
            byte[] bytes = (byte[]) args[1];
            int i = 2;
            int i2 = i % i;
            int i3 = lastState;
            int i4 = i3 & 45;
            int i5 = (i3 ^ 45) | i4;
            // i4 + i5 with i4 = a & b and i5 = a | b gives lastState + 45. From 1 that is 46,
            // which is even.
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            int i7 = i6 % 128;
            stateIndex = i7;
            if (i6 % i != 0) {
                throw null;
            }
            byte[] copy;
            // A copy is stored, so later changes to the caller's array do not reach the builder. A
            // null argument clears the bytes.
            if (bytes != null) {
                int i10 = (i3 & ~93) | (~i3 & 93);
                int i11 = (i3 & 93) << 1;
                // i10 + i11 works out to lastState + 93.
                int i12 = (i10 & i11) + (i11 | i10);
                stateIndex = i12 % 128;
                if (i12 % i != 0) {
                    Arrays.copyOf(bytes, bytes.length);
                    throw null;
                }
                copy = Arrays.copyOf(bytes, bytes.length);
            } else {
                int i10 = i7 & 97;
                int i11 = (((i7 ^ 97) | i10) << 1) - ~-(~i10 & (i7 | 97)) - 1;
                lastState = i11 % 128;
                int i12 = i11 % i;
                copy = null;
            }
            requestParameters.challengeBytes = copy;
            int i13 = lastState + 111;
            stateIndex = i13 % 128;
            if (i13 % i == 0) {
                return requestParameters;
            }
            ((Object) null).hashCode();
            throw null;
        }

        private static Object newDetails(Object[] args) {
            // Built before the counter updates. The details share only the current map, and the
            // byte-array reference is replaced on the next setChallengeBytes.
            RequestDetails requestDetails = new RequestDetails((RequestParameters) args[0]);
            int i = 2;
            int i2 = i % i;
            int i3 = stateIndex;
            int i4 = i3 & 107;
            int i5 = (i3 | 107) & ~i4;
            int i6 = i4 << 1;
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            int i8 = i7 % 128;
            lastState = i8;
            if (i7 % i != 0) {
                return requestDetails;
            }
            ((Object) null).hashCode();
            throw null;
        }

        public final RequestDetails toDetails() {
            Object[] callArgs = {this};
            int firstSeed = BuildKeys.generator.nextSeed();
            int secondSeed = BuildKeys.generator.nextSeed();
            // 1480433641 + -1480433638 = 3, which matches the newDetails branch.
            return (RequestDetails) dispatch(BuildKeys.generator.nextSeed(), BuildKeys.generator.nextSeed(), 1480433641, -1480433638, callArgs, firstSeed, secondSeed);
        }

        public final RequestParameters withChallengeBytes(byte[] bytes) {
            Object[] callArgs = {this, bytes};
            int firstSeed = BuildKeys.generator.nextSeed();
            int secondSeed = BuildKeys.generator.nextSeed();
            // The pair sums to 2, the challenge-bytes branch.
            return (RequestParameters) dispatch(BuildKeys.generator.nextSeed(), BuildKeys.generator.nextSeed(), -1918740805, 1918740807, callArgs, firstSeed, secondSeed);
        }

        public final RequestParameters withDeviceData(Map<String, List<String>> map) {
            Object[] callArgs = {this, map};
            int firstSeed = BuildKeys.generator.nextSeed();
            int secondSeed = BuildKeys.generator.nextSeed();
            // The pair sums to 0. That matches none of 1 to 4, so the default device-data branch
            // is taken.
            return (RequestParameters) dispatch(BuildKeys.generator.nextSeed(), BuildKeys.generator.nextSeed(), -249606708, 249606708, callArgs, firstSeed, secondSeed);
        }

        public final RequestParameters withReferenceNumber(String str) {
            Object[] callArgs = {this, str};
            int firstSeed = BuildKeys.generator.nextSeed();
            int secondSeed = BuildKeys.generator.nextSeed();
            // The pair sums to 1, the reference-number branch.
            return (RequestParameters) dispatch(BuildKeys.generator.nextSeed(), BuildKeys.generator.nextSeed(), -900930583, 900930584, callArgs, firstSeed, secondSeed);
        }

        public final RequestParameters withTransactionIndex(int i) {
            Object[] callArgs = {this, Integer.valueOf(i)};
            int firstSeed = BuildKeys.generator.nextSeed();
            int secondSeed = BuildKeys.generator.nextSeed();
            // The pair sums to 4, the transaction-index branch. The int is boxed for the args
            // array.
            return (RequestParameters) dispatch(BuildKeys.generator.nextSeed(), BuildKeys.generator.nextSeed(), -58865009, 58865013, callArgs, firstSeed, secondSeed);
        }
    }

    /**
     * Draws a new value in [0, 210233361) whenever callCounter is a multiple of 8025104, and
     * returns the cached value otherwise. For example, call 0 draws, calls 1 through 8025103 reuse
     * that value, and call 8025104 draws again.
     */
    public static int nextRandom() {
        int i = callCounter;
        int i3 = 8025104 * 1 * 1;
        int i4 = i % i3;
        callCounter = i + 1;
        if (i4 != 0) {
            return randomValue;
        }
        return randomValue = new Random().nextInt(210233361);
    }
}
