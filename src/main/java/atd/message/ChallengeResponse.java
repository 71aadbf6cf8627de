/*
 * Holds a parsed challenge response: the constructor reads the ACS counter, completion indicator
 * and transaction status from a JSON object, plus completion details when completion is indicated.
 * Every public accessor and the overridden readString and clear methods put their inputs into an
 * Object array and call dispatch, which picks one of the private static implementations from its
 * integer arguments. Each implementation also rewrites the static ints counter, state or both, so
 * those values are shared by all instances and change on every call. The accessors read fields
 * that the constructor sets and clear empties.
 */
package atd.message;

import kotlinx.serialization.json.JsonObject;

public final class ChallengeResponse extends Message {

    /**
     * Shared by all instances; every write stores a value reduced modulo 128, so it stays between
     * -127 and 127.
     */
    private static int counter = 1;
    private int acsCounter;
    /**
     * The parsed completion indicator; the constructor tests isCompleted on it and
     * completionFlagOf returns its asBoolean result.
     */
    private atd.model.ChallengeCompletionIndicator keyData;
    /**
     * The parsed transaction status; case 3 of dispatch returns its code string.
     */
    private atd.model.TransactionStatus messageVersionData;
    /**
     * Null whenever the indicator is not completed, and again after clearImpl runs.
     */
    private CompletionDetails transactionData;
    private static int state = 0;

    /**
     * Returns the acsCounter of the instance in args[0], boxed as an Integer, and advances state
     * and then counter from the current counter.
     */
    private static Object acsCounterOf(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int unused = 2 % 2;
        int current = counter;
        int masked = current & 0x6b;
        int next = ((current ^ 0x6b | masked) << 1) - ((current | 0x6b) & ~masked);
        int reduced = next % 128;
        state = reduced;
        int parity = next % 2;
        int value = response.acsCounter;
        if (parity != 0) {
            throw null;
        }
        int shifted = (reduced | 0x27) << 1;
        int negated = -(~reduced & 0x27 | reduced & ~0x27);
        int advanced = ((shifted | negated) << 1) - (negated ^ shifted);
        counter = advanced % 128;
        if (advanced % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns the transactionData of args[0] and writes counter twice from state. The result is
     * null when completion was not indicated.
     */
    private static Object transactionDataOf(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int unused = 2 % 2;
        int current = state;
        int masked = current & 0x57;
        int shifted = (current ^ 0x57 | masked) << 1;
        int negated = -(~masked & (current | 0x57));
        int next = ((shifted | negated) << 1) - (shifted ^ negated);
        counter = next % 128;
        int parity = next % 2;
        CompletionDetails details = response.transactionData;
        if (parity == 0) {
            throw null;
        }
        int advanced = (current & ~0x5f | ~current & 0x5f) + ((current & 0x5f) << 1);
        counter = advanced % 128;
        if (advanced % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return details;
    }

    /**
     * Delegates to keyData.asBoolean. After clearImpl has set keyData to null, that call throws
     * NullPointerException, so this must run before a clear.
     */
    private static Object completionFlagOf(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int unused = 2 % 2;
        int current = state;
        int shifted = (current ^ 7 | current & 7) << 1;
        int negated = -(~current & 7 | current & ~7);
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        counter = next % 128;
        int parity = next % 2;
        // The flag is read before the second counter update, and that update does not change the
        // returned value.
        boolean flag = response.keyData.asBoolean();
        int latest = state;
        int masked = latest & 0x5d;
        int combined = -(-(latest | 0x5d));
        int advanced = (masked ^ combined) + ((combined & masked) << 1);
        counter = advanced % 128;
        if (advanced % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return flag;
    }

    /**
     * Resets the inherited message state first, then zeroes acsCounter and drops both parsed
     * values. Completion details, when present, are cleared in place before the reference is
     * dropped.
     */
    private static Object clearImpl(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int unused = 2 % 2;
        int current = counter;
        int xored = current ^ 0x1b;
        int carried = (current & 0x1b) << 1;
        int next = ((xored | carried) << 1) - (carried ^ xored);
        state = next % 128;
        int parity = next % 2;
        // A static method has no super, so the base clear is reached through the instance helper
        // clearBase.
        response.clearBase();
        response.acsCounter = 0;
        response.keyData = null;
        response.messageVersionData = null;
        CompletionDetails details = response.transactionData;
        // transactionData is null when completion was not indicated, so this check keeps
        // details.clear from being called on null.
        if (details != null) {
            int beforeClear = counter;
            int step = (beforeClear & 0x2f) + (beforeClear | 0x2f);
            state = step % 128;
            if (step % 2 != 0) {
                details.clear();
                response.transactionData = null;
                throw null;
            }
            details.clear();
            response.transactionData = null;
            int latest = state;
            int advanced = ((latest | 0x75) << 1) - (latest ^ 0x75);
            counter = advanced % 128;
            int advancedParity = advanced % 2;
        }
        int last = counter;
        int finalStep = (last & 6) + (last | 6) - 1;
        state = finalStep % 128;
        int finalParity = finalStep % 2;
        return null;
    }

    /**
     * Expects args[0] to be the instance, args[1] the JSON object and args[2] the field name, in
     * the order readString packs them. Only the JSON object and the field are used to read the
     * value.
     */
    private static Object readStringImpl(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        JsonObject object = (JsonObject) args[1];
        atd.fields.FieldName field = (atd.fields.FieldName) args[2];
        int unused = 2 % 2;
        int current = state;
        int masked = current & 0x77;
        int shifted = (current ^ 0x77 | masked) << 1;
        int negated = -((current | 0x77) & ~masked);
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        counter = next % 128;
        int parity = next % 2;
        // The field value is cast to String, so a field that holds a non-null value of another
        // type throws ClassCastException here.
        String value = (String) atd.json.JsonFields.readField(object, field).getValue();
        int advanced = counter + 99;
        state = advanced % 128;
        if (advanced % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    // Selects the operation from an opaque arithmetic expression over the key arguments.
    public static Object dispatch(int key, int mix1, int mix2, int mix3, int keyOffset, Object[] args, int mix4) {
        int notOffset = ~keyOffset;
        int notMix4 = ~mix4;
        int termA = ~(notOffset | notMix4) | ~(notOffset | key) | ~(notMix4 | key);
        int notKey = ~key;
        int termB = ~(notKey | keyOffset) | ~(notMix4 | keyOffset);
        int termC = ~(notMix4 | (notOffset | notKey));
        // At every call site mix1 to mix4 come from NoiseSource, so a call reaches a fixed case
        // only if the full expression cancels them and depends on key and keyOffset alone.
        // Changing any coefficient here or in inner can send calls to a different case.
        int sum = key + keyOffset + mix1 + -2109949842 * mix2 + 2078889904 * mix3;
        int square = sum * sum;
        int inner = key * -573803825 + 196542130 + keyOffset * -573802789 + termA * -518 + termB * 518 + termC * 518 + mix1 * -573803307
                + mix2 * -843101306 + mix3 * -1524517520 + square * 458489856;
        switch (-1963971821 * key + 932184064 + 61854959 * keyOffset + 1134570258 * termA + termB * -1134570258 + -1134570258 * termC
                + 1196425216 * mix1 + 610271232 * mix2 + 922746880 * mix3 + 671350784 * square + inner * inner * 64749568) {
            // Case 1 clears the instance, case 2 returns the ACS counter, case 5 the completion
            // details and case 6 a string field read.
            case 1:
                return clearImpl(args);
            case 2:
                return acsCounterOf(args);
            // Returns the transaction status code. After a clear, messageVersionData is null and
            // getCode throws NullPointerException.
            case 3:
                {
                    ChallengeResponse response = (ChallengeResponse) args[0];
                    int unused = 2 % 2;
                    int next = -2 - ~(counter + 36);
                    state = next % 128;
                    int parity = next % 2;
                    String status = response.messageVersionData.getCode();
                    int current = state;
                    int masked = current & 0x4b;
                    int updated = masked - ~(current ^ 0x4b | masked) - 1;
                    counter = updated % 128;
                    int updatedParity = updated % 2;
                    return status;
                }
            // Returns true without checking any field. It only updates state.
            case 4:
                {
                    ChallengeResponse response = (ChallengeResponse) args[0];
                    int unused = 2 % 2;
                    int current = counter;
                    int masked = current & 9;
                    int combined = -(-(current ^ 9 | masked));
                    int next = ((masked | combined) << 1) - (combined ^ masked);
                    state = next % 128;
                    int parity = next % 2;
                    return true;
                }
            case 5:
                return transactionDataOf(args);
            case 6:
                return readStringImpl(args);
            // Any value not matched above falls through to the completion flag.
            default:
                return completionFlagOf(args);
        }
    }

    @Override
    final String readString(JsonObject jsonObject, atd.fields.FieldName fieldName) throws atd.error.MessageException {
        // The order instance, JSON object, field name must match the casts in readStringImpl.
        Object[] arguments = new Object[]{this, jsonObject, fieldName};
        // key and the keyOffset argument together choose the case, so one of them cannot be
        // changed without the other.
        int key = -473234327;
        // The noise value goes to mix4, the last parameter of dispatch, while the three inline
        // calls fill mix1 to mix3.
        int noise = atd.noise.NoiseSource.Ints.next();
        return (String)dispatch(key, atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), 473234333, arguments, noise);
    }

    @Override
    public final void clear() {
        Object[] arguments = new Object[]{this};
        int key = -1398401487;
        int noise = atd.noise.NoiseSource.Ints.next();
        dispatch(key, atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), 1398401488, arguments, noise);
    }

    @Override
    public final boolean isValid() {
        Object[] arguments = new Object[]{this};
        int key = 1797614372;
        int noise = atd.noise.NoiseSource.Ints.next();
        // The result is unboxed as a Boolean, so the case this key pair reaches must return a
        // Boolean or the cast throws ClassCastException.
        return ((Boolean)dispatch(key, atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), -1797614368, arguments, noise)).booleanValue();
    }

    public final boolean isChallengeCompletionIndicated() {
        Object[] arguments = new Object[]{this};
        int key = -937670488;
        int noise = atd.noise.NoiseSource.Ints.next();
        return ((Boolean)dispatch(key, atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), 937670488, arguments, noise)).booleanValue();
    }

    public final CompletionDetails getCompletionDetails() {
        Object[] arguments = new Object[]{this};
        int key = 457390264;
        int noise = atd.noise.NoiseSource.Ints.next();
        // The cast passes null through unchanged, so callers must handle a missing details object.
        return (CompletionDetails)dispatch(key, atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), -457390259, arguments, noise);
    }

    public final String getTransactionStatus() {
        Object[] arguments = new Object[]{this};
        int key = -1974468743;
        int noise = atd.noise.NoiseSource.Ints.next();
        return (String)dispatch(key, atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), 1974468746, arguments, noise);
    }

    public final int getAcsCounter() {
        Object[] arguments = new Object[]{this};
        int key = -1521046505;
        int noise = atd.noise.NoiseSource.Ints.next();
        // The Integer is unboxed here. A case that returned anything else would throw
        // ClassCastException.
        return ((Integer)dispatch(key, atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), atd.noise.NoiseSource.Ints.next(), 1521046507, arguments, noise)).intValue();
    }

    /**
     * Parses the base message first and then the fields specific to this class. Any failure from
     * the readers or parsers propagates as MessageException, and no instance is created.
     */
    ChallengeResponse(JsonObject resObj) throws atd.error.MessageException {
        super(resObj);

        // The value read is unboxed to int, so a null value would throw NullPointerException
        // rather than MessageException.
        this.acsCounter = ((Integer)atd.json.JsonFields.readInt(resObj, atd.fields.FieldName.ACS_COUNTER_A_TO_S).getValue()).intValue();
        String indicatorValue = (String)atd.json.JsonFields.readString(resObj, atd.fields.FieldName.CHALLENGE_COMPLETION_INDICATOR).getValue();
        // The indicator is parsed first because it decides how the status is read and whether
        // completion details exist.
        this.keyData = atd.model.ChallengeCompletionIndicator.parse(indicatorValue, atd.fields.FieldName.CHALLENGE_COMPLETION_INDICATOR);
        String statusValue;
        // When completion is indicated, the status string is read through JsonFields.dispatch with
        // a fixed key pair and SeedSource values. Otherwise it is read with readString.
        if (this.keyData.isCompleted()) {
            Object[] arguments = {resObj, atd.fields.FieldName.TRANSACTION_STATUS};
            int seed1 = atd.seed.SeedSource.next();
            int seed2 = atd.seed.SeedSource.next();
            int seed3 = atd.seed.SeedSource.next();
            statusValue = (String)((atd.fields.FieldValue)atd.json.JsonFields.dispatch(atd.seed.SeedSource.next(), seed3, arguments, seed2, seed1, 1505785998, -1505785998)).getValue();
        } else {
            statusValue = (String)atd.json.JsonFields.readString(resObj, atd.fields.FieldName.TRANSACTION_STATUS).getValue();
        }

        // The status is parsed on both paths, so messageVersionData is non-null after
        // construction.
        this.messageVersionData = atd.model.TransactionStatus.parse(statusValue);
        // Details are built only for a completed challenge, so getCompletionDetails returns null
        // for an ongoing one.
        if (this.keyData.isCompleted()) {
            this.transactionData = CompletionDetails.fromJson(resObj);
        } else {
            this.transactionData = null;
        }

    }

    /**
     * Exists so the static clearImpl can run the inherited clear on a given instance.
     */
    private void clearBase() {
        super.clear();
    }
}
