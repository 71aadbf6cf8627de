/*
 * Turns a parsed JSON protocol message into a typed object and can later wipe its contents. The
 * static create reads the message type and picks a concrete subclass, whose construction runs
 * through this class's constructor. That constructor reads the required type, version and
 * transaction IDs, the optional extensions, and rejects more than ten extensions. Error texts come
 * from decode, which resolves helper methods reflectively through a shared cache, and buildName
 * supplies the lookup names from a static table.
 */
package atd.message;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import atd.decoding.DecodeState;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public abstract class Message {
    /**
     * Filled by initTable from the static initializer and read by buildName.
     */
    private static byte[] decodeTable;
    private static int decodeSeed;
    /**
     * Mixed with a fixed constant by XOR in decode, so changing either changes every decoded
     * character.
     */
    private static long decodeKey;
    private atd.protocol.MessageType messageType;
    private String messageVersion;
    /**
     * Final, so clear cannot null it and instead hands it to TransactionIds.dispatch.
     */
    private final atd.transaction.TransactionIds transactionIds;
    private List<MessageExtension> extensions;

    static {
        initTable();
        decodeKey = 4070617853338327695L;
    }

    /**
     * readString is abstract and is called here during superclass construction, so a subclass
     * override must not rely on its own fields.
     */
    Message(JsonObject jsonObject) throws atd.error.ProtocolException {
        this.messageType = atd.protocol.MessageType.fromValue((String) atd.json.JsonFields.readRequired(jsonObject, atd.element.DataElement.MESSAGE_TYPE).getValue());
        this.messageVersion = (String) atd.json.JsonFields.readRequired(jsonObject, atd.element.DataElement.MESSAGE_VERSION).getValue();
        this.transactionIds = new atd.transaction.TransactionIds((String) atd.json.JsonFields.readTransactionId(jsonObject, atd.element.DataElement.SDK_TRANSACTION_ID).getValue(), (String) atd.json.JsonFields.readTransactionId(jsonObject, atd.element.DataElement.THREEDS_SERVER_TRANSACTION_ID).getValue(), readString(jsonObject, atd.element.DataElement.ACS_TRANSACTION_ID), null);
        JsonArray jsonArray = (JsonArray) atd.json.JsonFields.readOptional(jsonObject, atd.element.DataElement.MESSAGE_EXTENSION).getValue();
        // Extensions stay null when the element is absent; clear and the size check both allow for
        // that.
        this.extensions = jsonArray != null ? MessageExtension.fromArray(jsonArray) : null;
        // Ten extensions pass; eleven throw, with the count formatted into the message under
        // Locale.ENGLISH.
        if (this.extensions != null && this.extensions.size() > 10) {
            Object[] decoded = new Object[1];
            decode("", 61507 - (android.os.Process.myTid() >> 22), decoded);
            throw new atd.error.ProtocolException(String.format(Locale.ENGLISH, ((String) decoded[0]).intern(), new Object[]{Integer.valueOf(this.extensions.size())}), atd.protocol.ErrorCode.DATA_ELEMENT_INVALID_FORMAT, atd.element.ErrorDescription.TOO_MANY_MESSAGE_EXTENSIONS);
        }
    }

    /**
     * The type is read here and again in the constructor; only CHALLENGE_RESPONSE and ERROR
     * produce an object.
     */
    public static Message create(JsonObject jsonObject) throws atd.error.ProtocolException {
        String typeValue = (String) atd.json.JsonFields.readRequired(jsonObject, atd.element.DataElement.MESSAGE_TYPE).getValue();
        switch (atd.protocol.MessageType.fromValue(typeValue)) {
            case CHALLENGE_RESPONSE:
                return new ChallengeResponse(jsonObject);
            case ERROR:
                return new ErrorMessage(jsonObject);
            default:
                StringBuilder builder = new StringBuilder();
                Object[] decoded = new Object[1];
                decode("", 50497 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), decoded);
                // The rejected raw type string is appended to the decoded prefix so the error
                // names it.
                throw new atd.error.ProtocolException(builder.append(((String) decoded[0]).intern()).append(typeValue).toString(), atd.protocol.ErrorCode.MESSAGE_RECEIVED_INVALID, atd.element.ErrorDescription.INVALID_MESSAGE_TYPE);
        }
    }

    // Decodes an encoded string through reflectively resolved helper methods; the result is stored in out[0].
    private static void decode(String encoded, int seed, Object[] out) {
        // Any Throwable, checked or not, leaves through rethrow, so callers see it without a
        // throws clause.
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            try {
                while (state.index < chars.length) {
                    int position = state.index;
                    char c = chars[state.index];
                    // Each helper is fetched from the cache by key and resolved only when the
                    // cache has none.
                    Object transform = atd.reflect.MethodCache.get(-633856103);
                    if (transform == null) {
                        transform = atd.reflect.MethodCache.resolve(TextUtils.getOffsetBefore("", 0) + 904, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 42075), 32 - (ViewConfiguration.getJumpTapTimeout() >> 16), 105912713, false, buildName(0, 0, (byte) 0), new Class[]{int.class, Object.class, Object.class});
                    }
                    long value = (Long) ((Method) transform).invoke(null, new Object[]{(int) c, state, state});
                    // The helper's result is XORed with decodeKey and the constant, then stored at
                    // the position read before the advance call.
                    values[position] = value ^ (decodeKey ^ 0x943abdc6070419e8L);
                    Object advance = atd.reflect.MethodCache.get(1456884118);
                    if (advance == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        advance = atd.reflect.MethodCache.resolve(3096 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (14367 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 17 - TextUtils.indexOf("", '0'), -1967239290, false, buildName(0, 1, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }
                char[] decodedChars = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    // The cast to char keeps only the low 16 bits of each stored long.
                    decodedChars[state.index] = (char) (int) values[state.index];
                    Object advance = atd.reflect.MethodCache.get(1456884118);
                    if (advance == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        advance = atd.reflect.MethodCache.resolve(3096 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 14367), Drawable.resolveOpacity(0, 0) + 18, -1967239290, false, buildName(0, 1, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }
                out[0] = new String(decodedChars);
            } catch (Throwable e) {
                // Reflective calls wrap the callee's exception, so its cause is rethrown to
                // surface the original failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    abstract String readString(JsonObject jsonObject, atd.element.DataElement element) throws atd.error.ProtocolException;

    public abstract boolean isValid();

    public final atd.protocol.MessageType getMessageType() {
        return this.messageType;
    }

    public final String getMessageVersion() {
        return this.messageVersion;
    }

    public final atd.transaction.TransactionIds getTransactionIds() {
        return this.transactionIds;
    }

    /**
     * After clear, getMessageType and getMessageVersion return null and the extension list is
     * gone.
     */
    public void clear() {
        this.messageType = null;
        this.messageVersion = null;
        Object[] args = {this.transactionIds};
        int firstKey = atd.dispatch.DispatchKeys.current.getKey();
        int secondKey = atd.dispatch.DispatchKeys.current.getKey();
        int thirdKey = atd.dispatch.DispatchKeys.current.getKey();
        // The four getKey calls run in written order, with the fourth inline, so reordering them
        // changes which key lands in which argument.
        atd.transaction.TransactionIds.dispatch(firstKey, 1724941056, atd.dispatch.DispatchKeys.current.getKey(), thirdKey, -1724941056, secondKey, args);
        if (this.extensions != null) {
            // Each non-null extension is reset before the list itself is emptied.
            for (MessageExtension extension : this.extensions) {
                if (extension != null) {
                    extension.reset();
                }
            }
            this.extensions.clear();
            this.extensions = null;
        }
    }

    // Builds a method name for reflective lookup from the decode table.
    private static String buildName(int lengthParam, int startParam, byte offsetParam) {
        // With lengthParam 0 the output has one slot, so the loop stores value once and returns
        // before reading the table.
        int value = 99 - startParam * 2;
        int position = offsetParam * 2 + 4;
        byte[] table = decodeTable;
        int length = 1 - lengthParam * 3;
        byte[] name = new byte[length];
        int index = 0;
        // The shown initTable leaves the table non-null, so this adjustment is skipped.
        if (table == null) {
            value += position;
            position++;
        }
        while (true) {
            int next = index + 1;
            name[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor builds each char from (0 << 8) | (byte & 0xff), so every
                // byte maps to one char.
                return new String(name, 0);
            }
            value += table[position];
            position++;
            index = next;
        }
    }

    static void initTable() {
        decodeTable = new byte[]{};
        decodeSeed = 90;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
