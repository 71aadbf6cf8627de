/*
 * Holds the five string fields of an error message, read from a JSON object at construction. Every
 * public method packs its arguments into an Object array with the instance first. It then calls
 * the static dispatch method with a fixed key, a fixed offset and four random ints. dispatch turns
 * these into a selector and runs the matching branch or helper. Every path reads and rewrites the
 * two shared static counters, so a call on any instance changes them for all others.
 */
package atd.message;

import atd.error.FieldException;
import atd.field.MessageField;
import atd.json.JsonFields;
import atd.util.Entropy;

import kotlinx.serialization.json.JsonObject;

public final class ErrorMessage extends Message {
    // Counters advanced by the control-flow obfuscation.
    private static int primaryState = 1;
    /**
     * Starts at zero and is reduced with % 128 wherever it is assigned, like primaryState.
     */
    private static int secondaryState;
    /**
     * Each of the five error fields is set once by the constructor and set back to null by the
     * clear branch of dispatch.
     */
    private java.lang.String errorCode;
    private java.lang.String errorComponent;
    private java.lang.String errorDescription;
    private java.lang.String errorDetail;
    private java.lang.String errorMessageType;

    // Routes to the operation selected by the key arguments.
    public static java.lang.Object dispatch(int key, int pad1, int pad2, int pad3, java.lang.Object[] args, int pad4, int offset) {
        // The selector is a polynomial in key, offset and the four pads, built from these bit
        // mixes and the square of a weighted sum. All of it wraps modulo 2^32, so the large
        // multipliers depend on int overflow.
        int notPad1 = ~pad1;
        int mixA = key | notPad1;
        int mixB = ~(offset | pad1) | key;
        int notOffset = ~offset;
        int mixC = ~(pad1 | (offset | key)) | (~(notPad1 | notOffset) | ~(~key | notOffset));
        int sum = offset + key + pad2 + 1609234610 * pad3 + 1307081305 * pad4;
        int sumSquared = sum * sum;
        int first = offset * 273352028 + 245730370 + key * 273352646 + mixA * 309 + mixB * -618 + mixC * 309 + pad2 * 273352337
                + pad3 * -770635566 + pad4 * -73506199 + sumSquared * -2011693056;
        int selector = -490261092 * offset - 1772093440 + 1576585830 * key + mixA * 1033423461 + -2066846922 * mixB + 1033423461 * mixC
                + 543162368 * pad2 + -2101346304 * pad3 + 23068672 * pad4 + -2103967744 * sumSquared + first * first * 1080557568;
        // Selectors 1 to 5 pick the validity, clear, readString, description and detail paths in
        // that order; any other value falls through to fetchErrorCode.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            return fetchErrorCode(args);
                        }
                        return fetchErrorDetail(args);
                    }
                    ErrorMessage message = (ErrorMessage) args[0];
                    int unused = 2 % 2;
                    int state = primaryState;
                    // (a | b) * 2 - (a ^ b) equals a + b, so with primaryState 1 this is 1 + 113 =
                    // 114, stored as secondaryState 114.
                    int next = ((state | 0x71) << 1) - (state ^ 0x71);
                    int reduced = next % 128;
                    secondaryState = reduced;
                    int parity = next % 2;
                    // The description is read from the instance and returned unchanged; the
                    // counter arithmetic around it does not touch it.
                    java.lang.String errorDescription = message.errorDescription;
                    int mixed = reduced & ~0x13 | ~reduced & 0x13;
                    int carry = -(-((reduced & 0x13) << 1));
                    int updated = (mixed & carry) + (carry | mixed);
                    primaryState = updated % 128;
                    int updatedParity = updated % 2;
                    return errorDescription;
                }
                return fetchString(args);
            }
            // Resets the superclass state first, then nulls all five error fields, so a cleared
            // message holds none of its parsed values.
            ErrorMessage message = (ErrorMessage) args[0];
            int unused = 2 % 2;
            int state = primaryState;
            int masked = state & 0x23;
            int next = masked - ~-(-(state ^ 0x23 | masked)) - 1;
            secondaryState = next % 128;
            int parity = next % 2;
            message.superClear();
            message.errorCode = null;
            message.errorComponent = null;
            message.errorDescription = null;
            message.errorDetail = null;
            message.errorMessageType = null;
            int current = primaryState;
            int updated = ((current | 0x2f) << 1) - (current ^ 0x2f);
            secondaryState = updated % 128;
            int updatedParity = updated % 2;
            return null;
        }
        ErrorMessage message = (ErrorMessage) args[0];
        int unused = 2 % 2;
        // -2 - ~x equals x - 1, so primaryState becomes (secondaryState + 89) % 128; for example,
        // 114 gives 203 % 128 = 75.
        int next = -2 - ~(secondaryState + 90);
        primaryState = next % 128;
        // Validity is always reported as true here, whatever the static counter's parity.
        return true;
    }

    /**
     * The superclass consumes the object first; then each field is read through
     * JsonFields.readField and cast to String, and a FieldException from any read ends
     * construction.
     */
    ErrorMessage(JsonObject jsonObject) throws FieldException {
        super(jsonObject);
        this.errorCode = (java.lang.String) JsonFields.readField(jsonObject, MessageField.ERROR_CODE).getValue();
        this.errorComponent = (java.lang.String) JsonFields.readField(jsonObject, MessageField.ERROR_COMPONENT).getValue();
        this.errorDescription = (java.lang.String) JsonFields.readField(jsonObject, MessageField.ERROR_DESCRIPTION).getValue();
        this.errorDetail = (java.lang.String) JsonFields.readField(jsonObject, MessageField.ERROR_DETAIL).getValue();
        this.errorMessageType = (java.lang.String) JsonFields.readField(jsonObject, MessageField.ERROR_MESSAGE_TYPE).getValue();
    }

    private static java.lang.Object fetchErrorCode(java.lang.Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        int unused = 2 % 2;
        int state = secondaryState;
        int masked = state & 0x45;
        int combined = -(-(state ^ 0x45 | masked));
        // masked is s & 0x45 and combined is s | 0x45, and (a & b) + (a | b) equals a + b, so next
        // is s + 69; secondaryState 0 gives 69.
        int next = (masked & combined) + (masked | combined);
        primaryState = next % 128;
        int parity = next % 2;
        java.lang.String errorCode = message.errorCode;
        if (parity == 0) {
            throw null;
        }
        // 2 * (s | 0x7d) - (s ^ 0x7d) equals s + 125, with the same s as before, so secondaryState
        // 0 leaves primaryState at 125.
        int shifted = (state | 0x7d) << 1;
        int negated = -(state ^ 0x7d);
        int updated = (shifted ^ negated) + ((negated & shifted) << 1);
        primaryState = updated % 128;
        int updatedParity = updated % 2;
        return errorCode;
    }

    private static java.lang.Object fetchErrorDetail(java.lang.Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        int unused = 2 % 2;
        int state = primaryState;
        // (a ^ b) + ((a & b) << 1) equals a + b, so secondaryState becomes (primaryState + 103) %
        // 128; primaryState 1 gives 104.
        int next = (state ^ 0x67) + ((state & 0x67) << 1);
        secondaryState = next % 128;
        int parity = next % 2;
        java.lang.String errorDetail = message.errorDetail;
        if (parity != 0) {
            int crash = 83 / 0;
        }
        return errorDetail;
    }

    /**
     * Expects args as {message, jsonObject, field}, the order readString builds. It reads through
     * JsonFields.lookupField, not the readField used by the constructor.
     */
    private static java.lang.Object fetchString(java.lang.Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        JsonObject jsonObject = (JsonObject) args[1];
        MessageField field = (MessageField) args[2];
        int unused = 2 % 2;
        int next = primaryState + 53;
        secondaryState = next % 128;
        int parity = next % 2;
        java.lang.String value = (java.lang.String) JsonFields.lookupField(jsonObject, field).getValue();
        int state = secondaryState;
        // (a & b) + (a | b) equals a + b, so primaryState becomes secondaryState + 21; starting
        // from primaryState 1, secondaryState is 54 and primaryState ends at 75.
        int updated = (state & 0x15) + (state | 0x15);
        primaryState = updated % 128;
        if (updated % 2 == 0) {
            int crash = 56 / 0;
        }
        return value;
    }

    @Override
    final java.lang.String readString(JsonObject jsonObject, MessageField field) throws FieldException {
        // The array order here must stay in step with the indices fetchString casts, or the casts
        // there fail.
        java.lang.Object[] args = {this, jsonObject, field};
        // Only the key and offset are fixed for this method; the four Entropy values change on
        // every call.
        return (java.lang.String) dispatch(-793916023, Entropy.provider.nextInt(), Entropy.provider.nextInt(), Entropy.provider.nextInt(), args, Entropy.provider.nextInt(), 793916026);
    }

    @Override
    public final void clear() {
        java.lang.Object[] args = {this};
        dispatch(1228850946, Entropy.provider.nextInt(), Entropy.provider.nextInt(), Entropy.provider.nextInt(), args, Entropy.provider.nextInt(), -1228850944);
    }

    @Override
    public final boolean isValid() {
        java.lang.Object[] args = {this};
        // The result is unboxed from the Boolean that the selected branch returns, so a branch
        // returning null or another type would throw here.
        return (java.lang.Boolean) dispatch(-286641862, Entropy.provider.nextInt(), Entropy.provider.nextInt(), Entropy.provider.nextInt(), args, Entropy.provider.nextInt(), 286641863);
    }

    public final java.lang.String getErrorDetail() {
        // Like the other getters, passes only the instance, so whichever branch is selected can
        // use only args[0].
        java.lang.Object[] args = {this};
        return (java.lang.String) dispatch(1368297550, Entropy.provider.nextInt(), Entropy.provider.nextInt(), Entropy.provider.nextInt(), args, Entropy.provider.nextInt(), -1368297545);
    }

    public final java.lang.String getErrorDescription() {
        java.lang.Object[] args = {this};
        return (java.lang.String) dispatch(-1768130080, Entropy.provider.nextInt(), Entropy.provider.nextInt(), Entropy.provider.nextInt(), args, Entropy.provider.nextInt(), 1768130084);
    }

    public final java.lang.String getErrorCode() {
        java.lang.Object[] args = {this};
        return (java.lang.String) dispatch(358796799, Entropy.provider.nextInt(), Entropy.provider.nextInt(), Entropy.provider.nextInt(), args, Entropy.provider.nextInt(), -358796799);
    }

    // Lets the static dispatcher reach the superclass implementation.
    private void superClear() {
        super.clear();
    }
}
