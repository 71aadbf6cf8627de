/*
 * Holds one key/value pair read from an entry of the challenge select-info array, carries it
 * across Android Parcels, and compares and hashes it by value. Each public method packs its
 * arguments into an Object array and calls dispatch with two constants plus values from
 * BuildConfig.AuthenticationRequestParameters.getOpaqueValue(). dispatch folds those ints into a
 * case number, runs the matching private body, and rethrows anything thrown unchanged. CREATOR
 * mirrors this through dispatchCreator, where the entry points that receive the creator hand off
 * to handlers that take only the parcel or the size. fromJson is the JSON entry: it pulls the
 * array, builds one instance per element, and returns them as a list.
 */
package atd.c;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import atd.errors.ParsingException;
import atd.json.JsonFields;
import atd.keys.KeySource;
import atd.model.FieldValue;
import atd.model.JsonField;
import atd.opaque.BuildConfig;
import atd.opaque.ChallengeResult;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Parcelable pair of a key and its value, read from one entry of the challenge select info.
 */
public final class ChallengeResultTimeout implements Parcelable {

    /**
     * Class-wide counters shared by every instance. Most handlers read one of them, mix it with a
     * small constant, and store the result modulo 128 in another, so a non-negative result stays
     * within 0..127.
     */
    private static int seed = 1;
    private static int stateA = 1;
    private static int stateB;
    /**
     * Android rebuilds instances and arrays through this creator. Both of its public methods hand
     * their work to dispatchCreator instead of doing it inline.
     */
    public static final Parcelable.Creator<ChallengeResultTimeout> CREATOR = new Parcelable.Creator<ChallengeResultTimeout>() {
        private static int creatorSeed = 1;
        private static int creatorState;

        // Routes to the member picked by the combined key arguments.
        public static Object dispatchCreator(int mask0, Object[] args, int mask1, int opcodePart1, int mask2, int opcodePart2, int mask3) {
            // The branch number is computed from all seven ints. t1 to t3 are bitwise blends of
            // opcodePart1, opcodePart2 and mask2, and mixed is squared before it enters the sum.
            // Because the callers feed in getOpaqueValue() results, the branch taken depends on
            // those values as well as on the constants.
            int notPart2 = ~opcodePart2;
            int t1 = ~(notPart2 | mask2);
            int t2 = ~(notPart2 | ~mask2 | opcodePart1) | ~(opcodePart1 | opcodePart2 | mask2);
            int notPart1 = ~opcodePart1;
            int t3 = ~(mask2 | opcodePart2) | (~(notPart1 | mask2) | ~(notPart1 | opcodePart2));
            int mixed = opcodePart1 + opcodePart2 + mask1 + 1698977638 * mask3 + 1466394737 * mask0;
            int mixedSquared = mixed * mixed;
            int t4 = opcodePart1 * -1787956080 - 1478154965 + opcodePart2 * -1787955198 + t1 * -441 + t2 * -441 + t3 * 441
                    + mask1 * -1787955639 + mask3 * 552005654 + mask0 * -2013897159 + mixedSquared * -429457408;
            int opcode = -1250291696 * opcodePart1 - 490274816 + -1116082190 * opcodePart2 + t1 * -67104753 + -67104753 * t2 + 67104753 * t3
                    + -1183186944 * mask1 + 1553727488 * mask3 + 1859780608 * mask0 + 925827072 * mixedSquared + t4 * t4 * -402587648;
            // Any value other than 1, 2 or 3 falls through to building an instance from the Parcel
            // in args[0].
            if (opcode != 1) {
                if (opcode != 2) {
                    if (opcode != 3) {
                        // In this branch args[0] must be a Parcel. The protected Parcel
                        // constructor reads the two strings from it.
                        Parcel parcel = (Parcel) args[0];
                        int zero = 2 % 2;
                        ChallengeResultTimeout timeout = new ChallengeResultTimeout(parcel);
                        int next = creatorState + 89;
                        creatorSeed = next % 128;
                        int parity = next % 2;
                        return timeout;
                    }
                    // Branch 3 expects args[0] to hold the array size as a Number.
                    return allocateArray(args);
                }
                // Branch 2 expects args to be [creator, parcel].
                return createWithCreator(args);
            }
            // Branch 1 expects args to be [creator, size].
            return newArrayWithCreator(args);
        }

        private static Object newArrayWithCreator(Object[] args) {
            // The creator slot is read but not forwarded. Only the size travels on to the next
            // dispatch.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) args[0];
            Object[] forwarded = new Object[1];
            int size = ((Number) args[1]).intValue();
            int zero = 2 % 2;
            int state = creatorState;
            int next = (state & 0x4b) - ~-(-(state | 0x4b)) - 1;
            creatorSeed = next % 128;
            int parity = next % 2;
            // The size is boxed into a one-element array because dispatchCreator takes its payload
            // as Object[].
            forwarded[0] = size;
            int first = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int second = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int third = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            // This call uses the same constant pair as newArrayOf. Both paths therefore reach the
            // same payload-only handler.
            ChallengeResultTimeout[] array = (ChallengeResultTimeout[]) dispatchCreator(ChallengeResult.AuthenticationRequestParameters.getOpaqueValue(),
                    forwarded, second, 1348514984, first, -1348514981, third);
            int current = creatorSeed;
            int xored = current ^ 0x47;
            int after = ((current & 0x47 | xored) << 1) - xored;
            creatorState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return array;
        }

        private static Object createWithCreator(Object[] args) {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) args[0];
            // forwarded holds only the parcel, taken from the second slot of the incoming
            // [creator, parcel] array.
            Object[] forwarded = {(Parcel) args[1]};
            int zero = 2 % 2;
            int state = creatorSeed;
            int xored = state ^ 0x3b;
            int next = ((state & 0x3b | xored) << 1) - xored;
            creatorState = next % 128;
            int parity = next % 2;
            int first = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int second = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int third = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int fourth = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            if (parity != 0) {
                ChallengeResultTimeout timeout = (ChallengeResultTimeout) dispatchCreator(fourth, forwarded, second,
                        -2006057513, first, 2006057513, third);
                throw null;
            }
            // The constants here match those in createFrom, so both routes end in the same
            // parcel-reading handler.
            ChallengeResultTimeout timeout = (ChallengeResultTimeout) dispatchCreator(fourth, forwarded, second,
                    -2006057513, first, 2006057513, third);
            int current = creatorState;
            int masked = current & 0x41;
            int rest = (current | 0x41) & ~masked;
            int carry = -(-(masked << 1));
            int after = ((rest | carry) << 1) - (rest ^ carry);
            creatorSeed = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return timeout;
        }

        private static Object allocateArray(Object[] args) {
            int size = ((Number) args[0]).intValue();
            int zero = 2 % 2;
            int state = creatorSeed;
            int next = (state & 0xc) + (state | 0xc) - 1;
            creatorState = next % 128;
            int parity = next % 2;
            // Java semantics apply here. A negative size throws NegativeArraySizeException, and
            // the elements start as null for the caller to fill.
            ChallengeResultTimeout[] array = new ChallengeResultTimeout[size];
            int after = (state & 0x7e) + (state | 0x7e) - 1;
            creatorState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return array;
        }

        @Override
        public final ChallengeResultTimeout createFromParcel(Parcel parcel) {
            // The creator itself goes ahead of the parcel, which matches the [creator, parcel]
            // layout that the two-slot handler reads.
            Object[] args = {this, parcel};
            int first = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int second = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int third = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            return (ChallengeResultTimeout) dispatchCreator(ChallengeResult.AuthenticationRequestParameters.getOpaqueValue(),
                    args, second, -1402354467, first, 1402354469, third);
        }

        @Override
        public final ChallengeResultTimeout[] newArray(int size) {
            // The creator and the boxed size are packed in that order for the [creator, size]
            // handler.
            Object[] args = {this, size};
            int first = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int second = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int third = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            return (ChallengeResultTimeout[]) dispatchCreator(ChallengeResult.AuthenticationRequestParameters.getOpaqueValue(), args,
                    second, 540115553, first, -540115552, third);
        }

        // Payload-only entry: args carries just the size, with no creator slot.
        private static ChallengeResultTimeout[] newArrayOf(int size) {
            Object[] args = {size};
            int first = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int second = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int third = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            return (ChallengeResultTimeout[]) dispatchCreator(ChallengeResult.AuthenticationRequestParameters.getOpaqueValue(),
                    args, second, 1348514984, first, -1348514981, third);
        }

        // Payload-only entry: args carries just the parcel.
        private static ChallengeResultTimeout createFrom(Parcel parcel) {
            Object[] args = {parcel};
            int first = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int second = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            int third = ChallengeResult.AuthenticationRequestParameters.getOpaqueValue();
            return (ChallengeResultTimeout) dispatchCreator(ChallengeResult.AuthenticationRequestParameters.getOpaqueValue(),
                    args, second, -2006057513, first, 2006057513, third);
        }
    };
    /**
     * The select-info field descriptor. It is passed both to JsonFields.getArray, to fetch the
     * array, and to JsonFields.asObject, to convert each element.
     */
    private static final JsonField SELECT_INFO_FIELD = JsonField.CHALLENGE_SELECT_INFO;
    private static int stateD;
    /**
     * The single key of the entry object. It is also the first string written to and read from a
     * Parcel.
     */
    private String mSDKAppID;
    /**
     * The value stored under that key. It is the second string in the Parcel layout.
     */
    private String mSDKTransactionID;

    static {
        // Runs once at class load and derives stateD from stateA.
        int start = stateA + 14;
        int next = ~start + (start << 1);
        stateD = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Routes to the member picked by the combined key arguments.
    public static Object dispatch(int mask0, int mask1, int opcodePart1, int mask2, Object[] args, int opcodePart2, int mask3) {
        // Every case runs inside this try. A checked exception thrown by a body, such as
        // ParsingException from case 6, leaves through sneakyThrow without a throws clause on
        // dispatch.
        try {
            int notPart2 = ~opcodePart2;
            int notMask1 = ~mask1;
            int notPart1 = ~opcodePart1;
            int t1 = ~(notPart2 | notMask1) | ~(notPart1 | mask1);
            int t2 = ~(opcodePart2 | opcodePart1);
            int t3 = ~(mask1 | notPart2) | ~(notMask1 | notPart1) | t2;
            int t4 = t2 | t1;
            // mixed combines the two opcode parts with all three masks before it is squared. The
            // switch value then adds weighted bitwise terms and t5 squared.
            int mixed = opcodePart2 + opcodePart1 + mask0 + -1585779005 * mask3 + 640148872 * mask2;
            int mixedSquared = mixed * mixed;
            int t5 = opcodePart2 * -1291220770 + 263398195 + opcodePart1 * -1291220770 + t1 * -1802 + t3 * -901 + t4 * 901
                    + mask0 * -1291221671 + mask3 * -1079815989 + mask2 * 669414472 + mixedSquared * 145489920;
            // Only case 6 uses index, as its position in the JSON array.
            int index = 0;
            switch (opcodePart2 * 308833806 + 153878528 + 308833806 * opcodePart1 + -448846874 * t1 + -224423437 * t3 + 224423437 * t4
                    + 84410368 * mask0 + 1159200768 * mask3 + -734003200 * mask2 + 2089549824 * mixedSquared + t5 * t5 * -1699479552) {
                case 1:
                    return computeHashCode(args);
                case 2:
                    return readTransactionId(args);
                case 3:
                    return clearFields(args);
                // Returns 0, the Parcelable contents value meaning no special objects such as file
                // descriptors.
                case 4:
                    {
                        ChallengeResultTimeout timeout = (ChallengeResultTimeout) args[0];
                        int zero = 2 % 2;
                        int current = seed;
                        int next = (current & 0x51) + (current | 0x51);
                        stateB = next % 128;
                        int parity = next % 2;
                        return 0;
                    }
                case 5:
                    {
                        // args is laid out as [instance, parcel, flags].
                        ChallengeResultTimeout timeout = (ChallengeResultTimeout) args[0];
                        Parcel parcel = (Parcel) args[1];
                        ((Number) args[2]).intValue();
                        int zero = 2 % 2;
                        int current = seed;
                        int next = (current ^ 0x22) + ((current & 0x22) << 1) - 1;
                        stateB = next % 128;
                        int parity = next % 2;
                        // The app id is written before the transaction id. The Parcel constructor
                        // reads them in this same order, so the two must change together. Null
                        // strings go through Parcel's own null handling.
                        parcel.writeString(timeout.mSDKAppID);
                        parcel.writeString(timeout.mSDKTransactionID);
                        int state = stateB;
                        int xored = state ^ 0x51;
                        int shifted = (state & 0x51) << 1;
                        int after = (xored & shifted) + (shifted | xored);
                        seed = after % 128;
                        int afterParity = after % 2;
                        return null;
                    }
                case 6:
                    {
                        // args[0] is the JSON object that contains the select-info array.
                        JsonObject object = (JsonObject) args[0];
                        int zero = 2 % 2;
                        // If getArray or an element constructor throws, the exception leaves
                        // through the outer catch, so no partial list is ever returned.
                        JsonArray entries = (JsonArray) JsonFields.getArray(object,
                                SELECT_INFO_FIELD).getValue();
                        // Entries are appended in array order. An empty array gives an empty list.
                        List<ChallengeResultTimeout> list = new ArrayList<>();
                        int state = stateB;
                        int next = (state ^ 0x50) + ((state & 0x50) << 1) - 1;
                        seed = next % 128;
                        int parity = next % 2;
                        while (index < entries.getSize()) {
                            JsonElement element = entries.get(index);
                            list.add(new ChallengeResultTimeout(element));
                            // The arithmetic adds one. For index 0, (0 ^ 2) + ((0 & 2) << 1) is 2,
                            // ~2 is -3, and -2 - (-3) gives 1.
                            index = -2 - ~((index ^ 2) + ((index & 2) << 1));
                            int current = seed;
                            int flipped = current & ~0x79 | ~current & 0x79;
                            int carry = (current & 0x79) << 1;
                            int stepped = (flipped & carry) + (carry | flipped);
                            stateB = stepped % 128;
                            int loopParity = stepped % 2;
                        }
                        int current = seed;
                        int last = (current ^ 0x13) + ((current & 0x13) << 1);
                        stateB = last % 128;
                        int lastParity = last % 2;
                        return list;
                    }
                case 7:
                    return checkEquals(args);
                default:
                    return readAppId(args);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable object. The throw keyword here only lets the
            // method compile without a return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds one pair from one array element, which asObject must turn into a JsonObject.
     */
    private ChallengeResultTimeout(JsonElement element) throws ParsingException {
        Object[] args = new Object[2];
        JsonObject object = (JsonObject) JsonFields.asObject(element, SELECT_INFO_FIELD)
                .getValue();
        // args is filled as [object, key] for the JsonFields.dispatch call that follows.
        args[0] = object;
        // The key becomes whichever key the object's key-set iterator yields first. On an empty
        // object, Iterator.next throws NoSuchElementException.
        args[1] = mSDKAppID = (String) object.getKeys().iterator().next();
        int first = KeySource.getOpaqueValue();
        int second = KeySource.getOpaqueValue();
        int third = KeySource.getOpaqueValue();
        // JsonFields.dispatch receives the object and its key and returns a FieldValue. The value
        // it wraps is cast to String and stored as the transaction id.
        mSDKTransactionID = (String) ((FieldValue) JsonFields.dispatch(KeySource.getOpaqueValue(),
                third, args, second, first, -1165482257, 1165482259)).getValue();
    }

    /**
     * Reads the two strings in the order case 5 writes them: app id, then transaction id.
     */
    protected ChallengeResultTimeout(Parcel parcel) {
        mSDKAppID = parcel.readString();
        mSDKTransactionID = parcel.readString();
    }

    /**
     * Compares two instances by value. A null argument or a different runtime class gives false.
     * Otherwise the app ids are compared first, then the transaction ids.
     */
    private static Object checkEquals(Object[] args) {
        boolean same = false;
        Boolean result = false;
        ChallengeResultTimeout timeout = (ChallengeResultTimeout) args[0];
        Object other = args[1];
        int zero = 2 % 2;
        int state = stateB;
        int flipped = state & ~5 | ~state & 5;
        int carry = -(-((state & 5) << 1));
        int next = ((flipped | carry) << 1) - (flipped ^ carry);
        seed = next % 128;
        int parity = next % 2;
        if (timeout == other) {
            int stepped = state + 69;
            seed = stepped % 128;
            if (stepped % 2 != 0) {
                same = true;
            }
            int after = (state ^ 0x67) - ~-(-((state & 0x67) << 1)) - 1;
            seed = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return same;
        }
        // A break out of this labeled block jumps to the tail, which returns result, still false.
        check: {
            if (other != null) {
                int doubled = (state ^ 0x13 | state & 0x13) << 1;
                int negated = -(~state & 0x13 | state & ~0x13);
                int nextStep = ((doubled | negated) << 1) - (negated ^ doubled);
                seed = nextStep % 128;
                if (nextStep % 2 == 0) {
                    Class<?> ownClass = timeout.getClass();
                    Class<?> otherClass = other.getClass();
                    int crash = 13 / 0;
                    if (ownClass != otherClass) {
                        break check;
                    }
                } else if (timeout.getClass() != other.getClass()) {
                    break check;
                }
                ChallengeResultTimeout that = (ChallengeResultTimeout) other;
                // Objects.equals treats two nulls as equal. So ("k", "v") against ("k", null)
                // returns false, while ("k", null) against ("k", null) returns true.
                if (Objects.equals(timeout.mSDKAppID, that.mSDKAppID)) {
                    boolean equal = Objects.equals(timeout.mSDKTransactionID, that.mSDKTransactionID);
                    int current = seed;
                    int after = ((current | 0x27) << 1) - ~-(~current & 0x27 | current & ~0x27) - 1;
                    stateB = after % 128;
                    int afterParity = after % 2;
                    return equal;
                }
                // Reached when the app ids differ, so result stays false.
                int current = seed;
                int after = ((current ^ 0xb | current & 0xb) << 1) - ~-(current & ~0xb | ~current & 0xb) - 1;
                stateB = after % 128;
                int afterParity = after % 2;
                int last = current + 125;
                stateB = last % 128;
                if (last % 2 != 0) {
                    throw null;
                }
                return result;
            }
        }
        int latest = stateB;
        int masked = latest & 0x49;
        int merged = -(-(latest ^ 0x49 | masked));
        int last = (masked & merged) + (merged | masked);
        seed = last % 128;
        int lastParity = last % 2;
        return result;
    }

    /**
     * Computes 31 times the app id's hash, plus the transaction id's hash, with a null field
     * counting as 0. This agrees with checkEquals: pairs that compare equal get equal hashes.
     */
    private static Object computeHashCode(Object[] args) {
        ChallengeResultTimeout timeout = (ChallengeResultTimeout) args[0];
        int zero = 2 % 2;
        int state = seed;
        int low = state & 0x65;
        int high = state | 0x65;
        int next = (low ^ high) + ((low & high) << 1);
        stateB = next % 128;
        int parity = next % 2;
        String appId = timeout.mSDKAppID;
        int hashCode;
        if (appId != null) {
            int step = ((state | 0x7b) << 1) - (state ^ 0x7b);
            stateB = step % 128;
            if (step % 2 != 0) {
                hashCode = appId.hashCode();
                int crash = 62 / 0;
            } else {
                hashCode = appId.hashCode();
            }
        } else {
            int masked = state & 0x45;
            int step = ((state ^ 0x45 | masked) << 1) - ~-((state | 0x45) & ~masked) - 1;
            stateB = step % 128;
            if (step % 2 != 0) {
                int ratio = 4 / 3;
            }
            hashCode = 0;
        }
        // Example: app id "a" hashes to 97, which gives 97 * 31 = 3007.
        int partial = hashCode * 31;
        int transactionHash;
        if (timeout.mSDKTransactionID != null) {
            int opaque = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
            int t7 = ~opaque;
            int t8 = 0x57ffcddf & opaque | 0xa8003220 & t7;
            int t9 = opaque & 0xa8003220;
            int t10 = t8 & t9 | t8 ^ t9;
            int t11 = -~-(-((t10 & 0x42258400 | t10 ^ 0x42258400) * 614));
            int t12 = (0x5ca36a96 ^ t11) + ((t11 & 0x5ca36a96) << 1);
            int t13 = ~t12 + (t12 << 1);
            int t14 = ~opaque;
            int t15 = 0x43ffc404 & t14;
            int t16 = ~t15 & (0x43ffc404 | t14);
            int t17 = ~(t15 & t16 | t16 ^ t15);
            int t18 = 0xa8003220 & t17 | t17 ^ 0xa8003220;
            int t19 = t7 & 0x56258ddb;
            int t20 = (t7 | 0x56258ddb) & ~t19;
            int t21 = ~(t20 & t19 | t20 ^ t19);
            int t22 = (t21 & t18 | t18 ^ t21) * -1228;
            int t23 = ~t22 & t13 | ~t13 & t22;
            int t24 = (t13 & t22) << 1;
            int t25 = ((t23 | t24) << 1) - (t24 ^ t23);
            int t26 = 0xebfff624 & t14;
            int t27 = ~((0xebfff624 | t14) & ~t26 | t26);
            int t28 = t14 & 0x43ffc404 | ~t14 & 0xbc003bfb;
            int t29 = t14 & 0xbc003bfb;
            int t30 = t29 & t28 | t28 ^ t29;
            int t31 = 0xa9da7224 & t30 | ~t30 & 0x56258ddb;
            int t32 = t30 & 0x56258ddb;
            int t33 = ~(t32 & t31 | t31 ^ t32);
            int t34 = t27 ^ t33;
            int t35 = t33 & t27;
            int t36 = (t35 & t34 | t34 ^ t35) * 614;
            int t37 = t25 & t36;
            int t38 = (t25 ^ t36 | t37) << 1;
            int t39 = -((t36 | t25) & ~t37);
            int t40 = (t38 & t39) + (t39 | t38);
            // The identity hash feeds only the comparison below. It does not feed the returned
            // hash.
            int identity = System.identityHashCode(timeout);
            int t41 = ~identity;
            int t42 = (identity | t41) & ~identity;
            int t43 = 0xcc2be9bf & t42 | ~t42 & 0x33d41640;
            int t44 = t42 & 0x33d41640;
            int t45 = ~(t44 & t43 | t43 ^ t44);
            int t46 = 0xaff7ccaa ^ t45;
            int t47 = t45 & 0xaff7ccaa;
            int t48 = (t47 & t46 | t46 ^ t47) * 764;
            int t49 = 0x50083355 & t41 | ~t41 & 0xaff7ccaa | 0xaff7ccaa & t41;
            int t50 = (t49 | ~t49) & ~t49;
            int t51 = 0x10001240 & t50;
            int t52 = (t50 | 0x10001240) & ~t51;
            int t53 = (0x41b0b33a ^ t48) + ((t48 & 0x41b0b33a) << 1) - ~((t52 & t51 | t52 ^ t51) * -1528) - 1;
            int t54 = t41 & 0x33d41640;
            int t55 = ~t54 & (t41 | 0x33d41640);
            int t56 = t54 & t55 | t55 ^ t54;
            int t57 = (t56 | ~t56) & ~t56;
            int t58 = 0x9c23daea & t57;
            int t59 = (t57 | 0x9c23daea) & ~t58;
            int t60 = -~((t59 & t58 | t59 ^ t58) * 764);
            int t61 = ((t53 | t60) << 1) - (t60 ^ t53);
            if (t40 <= ~t61 + (t61 << 1)) {
                timeout.mSDKTransactionID.hashCode();
                ((Object) null).hashCode();
                throw null;
            }
            // Example: transaction id "b" hashes to 98.
            transactionHash = timeout.mSDKTransactionID.hashCode();
            int current = seed;
            int doubled = (current | 0x15) << 1;
            int negated = -(~current & 0x15 | current & ~0x15);
            int after = ((doubled | negated) << 1) - (negated ^ doubled);
            stateB = after % 128;
            int afterParity = after % 2;
        } else {
            int current = stateB;
            int masked = current & 0x53;
            int doubled = (current ^ 0x53 | masked) << 1;
            int negated = -((current | 0x53) & ~masked);
            int after = (doubled & negated) + (negated | doubled);
            seed = after % 128;
            int afterParity = after % 2;
            // A null transaction id adds nothing to the hash.
            transactionHash = 0;
        }
        // These four lines reduce to partial + transactionHash, since (p & a) + (p | a) equals p +
        // a. Continuing the example, 3007 + 98 gives 3105. On overflow the sum wraps like ordinary
        // int addition.
        int addend = -(-transactionHash);
        int common = partial & addend;
        int merged = -(-(addend ^ partial | common));
        int result = (common & merged) + (merged | common);
        int last = stateB + 111;
        seed = last % 128;
        if (last % 2 == 0) {
            int crash = 56 / 0;
            return result;
        }
        return result;
    }

    /**
     * Sets both fields to null. Afterwards both getters return null, two cleared instances compare
     * equal, and the hash becomes 0.
     */
    private static Object clearFields(Object[] args) {
        ChallengeResultTimeout timeout = (ChallengeResultTimeout) args[0];
        int zero = 2 % 2;
        int state = stateB;
        int doubled = (state | 0x29) << 1;
        int negated = -(~state & 0x29 | state & ~0x29);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        seed = next % 128;
        if (next % 2 == 0) {
            timeout.mSDKAppID = null;
            timeout.mSDKTransactionID = null;
            ((Object) null).hashCode();
            throw null;
        }
        timeout.mSDKAppID = null;
        timeout.mSDKTransactionID = null;
        return null;
    }

    /**
     * Returns the stored key from the instance in args[0]. It may be null after clearFields.
     */
    private static Object readAppId(Object[] args) {
        ChallengeResultTimeout timeout = (ChallengeResultTimeout) args[0];
        int zero = 2 % 2;
        int state = stateB;
        int flipped = state & ~0x71 | ~state & 0x71;
        int carry = -(-((state & 0x71) << 1));
        int next = ((flipped | carry) << 1) - (flipped ^ carry);
        seed = next % 128;
        int parity = next % 2;
        String appId = timeout.mSDKAppID;
        int toggled = state & ~0x29 | ~state & 0x29;
        int shifted = -(-((state & 0x29) << 1));
        int after = (toggled ^ shifted) + ((shifted & toggled) << 1);
        seed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return appId;
    }

    /**
     * Returns the stored value from the instance in args[0]. It may be null after clearFields.
     */
    private static Object readTransactionId(Object[] args) {
        ChallengeResultTimeout timeout = (ChallengeResultTimeout) args[0];
        int zero = 2 % 2;
        int current = seed;
        int next = (current ^ 9) - ~-(-((current & 9) << 1)) - 1;
        int reduced = next % 128;
        stateB = reduced;
        int parity = next % 2;
        String transactionId = timeout.mSDKTransactionID;
        int masked = reduced & 0x3f;
        int after = ((reduced ^ 0x3f | masked) << 1) - ~-((reduced | 0x3f) & ~masked) - 1;
        seed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return transactionId;
    }

    public final String getSdkTransactionId() {
        // The instance is the only payload, as with the other accessors below.
        Object[] args = {this};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        return (String) dispatch(second, first, 826877567,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, -826877565,
                third);
    }

    public final String getSdkAppId() {
        Object[] args = {this};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        return (String) dispatch(second, first, -731051330,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, 731051330,
                third);
    }

    public final void clear() {
        Object[] args = {this};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        dispatch(second, first, 1767082952,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, -1767082949,
                third);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // flags is boxed into the third slot, after the instance and the parcel.
        Object[] args = {this, parcel, flags};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        dispatch(second, first, 1127173694,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, -1127173689,
                third);
    }

    @Override
    public final int describeContents() {
        Object[] args = {this};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        return ((Integer) dispatch(second, first, 1339134727,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, -1339134723,
                third)).intValue();
    }

    @Override
    public final int hashCode() {
        Object[] args = {this};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        return ((Integer) dispatch(second, first, 1494548680,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, -1494548679,
                third)).intValue();
    }

    @Override
    public final boolean equals(Object other) {
        Object[] args = {this, other};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        return (Boolean) dispatch(second, first, 1819197370,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, -1819197363,
                third);
    }

    /**
     * Package-level JSON entry. ParsingException may arrive here through sneakyThrow even though
     * dispatch declares no checked exceptions.
     */
    static List<ChallengeResultTimeout> fromJson(JsonObject object) throws ParsingException {
        Object[] args = {object};
        int first = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int second = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        int third = BuildConfig.AuthenticationRequestParameters.getOpaqueValue();
        return (List<ChallengeResultTimeout>) dispatch(second, first, -596518101,
                BuildConfig.AuthenticationRequestParameters.getOpaqueValue(), args, 596518107,
                third);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as is. The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
