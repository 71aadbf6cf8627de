/*
 * Holds one message extension entry: a name, an id, a criticality flag and a JSON data object.
 * Instances are built directly from values, or parsed and length-checked from JSON by the private
 * constructor, which fromArray calls once for each present element of an array. Parse errors throw
 * MessageException, and the message text comes from decodeString, which runs a keyed block loop
 * through methods loaded by reflection and cached in MethodCache. The static counters are shared
 * by every instance and every method, and each update reduces them modulo 128. toJson writes the
 * four fields back under the same keys the parser reads.
 */
package atd.message;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.CipherState;
import atd.counter.Tokens;
import atd.error.ErrorCode;
import atd.exception.MessageException;
import atd.json.JsonConverter;
import atd.json.JsonFields;
import atd.protocol.ErrorDetail;
import atd.protocol.FieldResult;
import atd.protocol.MessageField;
import atd.reflect.MethodCache;
import atd.runtime.Keys;
import atd.state.DispatchKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageExtension {
   /**
    * Advanced in turn by the accessors, toJson, reset and fromArray. Each update adds a constant
    * and takes the result mod 128, so the value stays in 0..127.
    */
   private static int cancelCounter = 0;
   private static int decodeKey = 0;
   /**
    * Byte table read by decodeName and filled by initTables; never written anywhere else.
    */
   private static byte[] decodeTable;
   /**
    * Source values for the keys that decodeString derives, filled by initValues.
    */
   private static int[] decodeValues;
   private static int flowIndex;
   private static int flowStep;
   private static int resultCounter;
   private static int tempCounter;
   private static int tempIndex;
   /**
    * Written by toJson under the MESSAGE_EXTENSION_NAME key; the parser rejects a value longer
    * than 64 characters.
    */
   private String firstValue;
   /**
    * Written by toJson under the criticality indicator key; the parser rejects true, so every
    * parsed instance holds false.
    */
   private boolean isValid;
   /**
    * Extension data object; the parser rejects it when its serialized text exceeds 8059
    * characters, and reset sets it to null.
    */
   private JsonObject jsonObject;
   private String secondValue;

   static {
      // Reset before initTables runs, so the 191 that initTables assigns is the value decodeName
      // later masks.
      decodeKey = 0;
      initTables();
      tempIndex = 0;
      tempCounter = 1;
      flowIndex = 0;
      flowStep = 1;
      cancelCounter = 0;
      resultCounter = 1;
      // initValues must run before any decodeString call, because decodeString reads decodeValues
      // when it derives its keys.
      initValues();
      TextUtils.lastIndexOf("", '0');
      ViewConfiguration.getZoomControlsTimeout();
      ViewConfiguration.getKeyRepeatDelay();
      int next = flowStep + 81;
      // With flowStep seeded to 1 just above, this gives (1 + 81) % 128 = 82.
      flowIndex = next % 128;
      int parity = next % 2;
   }

   /**
    * Stores the values as given with no length checks, and marks the extension as non-critical.
    */
   public MessageExtension(String firstValue, String secondValue, JsonObject jsonObject) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.isValid = false;
      this.jsonObject = jsonObject;
   }

   // Parses and validates a message extension from its JSON form.
   private MessageExtension(JsonObject json) throws MessageException {
      this.firstValue = (String)JsonFields.get(json, MessageField.MESSAGE_EXTENSION_NAME).getValue();
      // The checks run in order: name, id, criticality, then data. The first failure throws, so
      // later fields are never read; for example, a 65-character name fails here before the id is
      // looked up.
      if (this.firstValue.length() > 64) {
         int[] encoded = {};
         // decodeString keeps this many characters of its decoded output as the exception message.
         int length = 20 - TextUtils.getOffsetAfter("", 0);
         Object[] decoded = new Object[1];
         decodeString(encoded, length, decoded);
         String message = ((String)decoded[0]).intern();
         throw new MessageException(message, ErrorCode.DATA_ELEMENT_INVALID_FORMAT, ErrorDetail.MESSAGE_FIELD_TOO_LONG, MessageField.MESSAGE_EXTENSION_NAME);
      } else {
         this.secondValue = (String)JsonFields.get(json, MessageField.MESSAGE_EXTENSION_ID).getValue();
         if (this.secondValue.length() > 64) {
            int[] encoded = {};
            int length = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] decoded = new Object[1];
            decodeString(encoded, length, decoded);
            String message = ((String)decoded[0]).intern();
            throw new MessageException(message, ErrorCode.DATA_ELEMENT_INVALID_FORMAT, ErrorDetail.MESSAGE_FIELD_TOO_LONG, MessageField.MESSAGE_EXTENSION_ID);
         } else {
            Object[] args = {json, MessageField.MESSAGE_EXTENSION_CRITICALITY_INDICATOR};
            int firstKey = DispatchKey.value();
            int secondKey = DispatchKey.value();
            int thirdKey = DispatchKey.value();
            // The criticality indicator is read through JsonFields.dispatch, using fresh
            // DispatchKey values and a fixed constant pair, and the result's value is cast to
            // Boolean.
            this.isValid = (Boolean)((FieldResult)JsonFields.dispatch(DispatchKey.value(), thirdKey, args, secondKey, firstKey, -489461748, 489461751)).getValue();
            // A critical extension is refused with MESSAGE_EXTENSION_MISSING and
            // MESSAGE_EXTENSION_IS_CRITICAL, and this error carries no field argument.
            if (this.isValid) {
               int[] encoded = {};
               int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 40;
               Object[] decoded = new Object[1];
               decodeString(encoded, length, decoded);
               String message = ((String)decoded[0]).intern();
               throw new MessageException(message, ErrorCode.MESSAGE_EXTENSION_MISSING, ErrorDetail.MESSAGE_EXTENSION_IS_CRITICAL);
            } else {
               this.jsonObject = (JsonObject)JsonFields.getObject(json, MessageField.MESSAGE_EXTENSION_DATA).getValue();
               // The length is measured on the serialized text, not on the number of entries: 8059
               // characters passes and 8060 throws.
               if (this.jsonObject.toString().length() > 8059) {
                  int[] encoded = {};
                  int length = ExpandableListView.getPackedPositionType(0L) + 20;
                  Object[] decoded = new Object[1];
                  decodeString(encoded, length, decoded);
                  String message = ((String)decoded[0]).intern();
                  throw new MessageException(message, ErrorCode.DATA_ELEMENT_INVALID_FORMAT, ErrorDetail.MESSAGE_FIELD_TOO_LONG, MessageField.MESSAGE_EXTENSION_DATA);
               }
            }
         }
      }
   }

   /**
    * Returns the extensions in array order, and an empty array yields an empty list. Elements
    * whose lookup result is not Present are skipped silently, but one element that fails
    * validation throws and discards the whole list.
    */
   static List<MessageExtension> fromArray(JsonArray array) throws MessageException {
      int unused = 2 % 2;
      List<MessageExtension> list = new ArrayList<>();

      int index = 0;
      while (index < array.getSize()) {
         int step = cancelCounter + 53;
         resultCounter = step % 128;
         FieldResult<JsonObject> element;
         boolean present;
         if (step % 2 == 0) {
            element = JsonFields.get(array.get(index), MessageField.NONE);
            present = element instanceof FieldResult.Present;
            int trap = 95 / 0;
         } else {
            element = JsonFields.get(array.get(index), MessageField.NONE);
            present = element instanceof FieldResult.Present;
         }

         // The element's JsonObject is unwrapped through FieldResult.Present.dispatch, using
         // Keys.Primary values and a fixed constant pair, before the private constructor validates
         // it.
         if (present) {
            Object[] args = {(FieldResult.Present)element};
            int key = Keys.Primary.value();
            Object value = FieldResult.Present.dispatch(-568881259, 568881263, args, Keys.Primary.value(), Keys.Primary.value(), key, Keys.Primary.value());
            list.add(new MessageExtension((JsonObject)value));
         }

         // The counter update after the increment leaves cancelCounter at (resultCounter + 73) %
         // 128 for the next iteration.
         index++;
         int next = resultCounter + 73;
         cancelCounter = next % 128;
         int parity = next % 2;
      }

      return list;
   }

   // Decodes an encrypted string with a 16-round Feistel cipher whose keys come from decodeValues.
   private static void decodeString(int[] encoded, int length, Object[] out) {
      try {
         int unused = 2 % 2;
         CipherState state = new CipherState();
         char[] block = new char[4];
         // Each encoded int is split into two 16-bit chars, so the output needs twice as many
         // chars as there are ints.
         char[] chars = new char[encoded.length * 2];
         int[] values = decodeValues;
         Throwable failure;
         // Any failed reflective call records its Throwable and breaks out of this block; the code
         // after the block unwraps it and rethrows it.
         failed: {
            if (values != null) {
               int count = values.length;
               int[] mapped = new int[count];
               int index = 0;
               while (index < count) {
                  int value = values[index];
                  int result;
                  try {
                     Object[] args = {value};
                     // The int-to-int mapping method is looked up by its cache id and loaded only
                     // on a cache miss; later calls reuse the cached Method.
                     Object method = MethodCache.get(-1667528016);
                     if (method == null) {
                        int id = Color.alpha(0) + 2223;
                        char seed = (char)(53070 - View.MeasureSpec.getSize(0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        int nameLength = 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        byte first = (byte)0;
                        byte second = (byte)(first - 1);
                        method = MethodCache.load(id, seed, nameLength, 1089703072, false, decodeName(first, second, (byte)(second + 1)), new Class[]{int.class});
                     }

                     result = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }

                  mapped[index] = result;
                  index++;
                  int next = tempCounter + 29;
                  tempIndex = next % 128;
                  if (next % 2 != 0) {
                     int quotient = 3 / 4;
                  }
               }

               values = mapped;
            }

            // The key array takes the length of decodeValues, and the rounds below read keys[0]
            // through keys[17], so at least 18 values are needed.
            int count = values.length;
            int[] keys = new int[count];
            int[] source = decodeValues;
            if (source != null) {
               int step = tempIndex + 111;
               tempCounter = step % 128;
               int sourceCount;
               int[] converted;
               if (step % 2 == 0) {
                  sourceCount = source.length;
                  converted = new int[sourceCount];
               } else {
                  sourceCount = source.length;
                  converted = new int[sourceCount];
               }

               int position = 0;
               while (position < sourceCount) {
                  int next = tempCounter + 113;
                  tempIndex = next % 128;
                  if (next % 2 != 0) {
                     int value = source[position];
                     int result;
                     try {
                        Object[] args = {value};
                        Object method = MethodCache.get(-1667528016);
                        if (method == null) {
                           int id = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2223;
                           double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           char seed = (char)(53070 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                           int nameLength = 21 - TextUtils.indexOf("", "", 0);
                           byte first = (byte)0;
                           byte second = (byte)(first - 1);
                           method = MethodCache.load(id, seed, nameLength, 1089703072, false, decodeName(first, second, (byte)(second + 1)), new Class[]{int.class});
                        }

                        result = (Integer)((Method)method).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }

                     converted[position] = result;
                     position %= 0;
                     continue;
                  }

                  // Each source value is mapped through the same cached int-to-int method, and the
                  // result is stored at the same position.
                  int value = source[position];
                  int result;
                  try {
                     Object[] args = {value};
                     Object method = MethodCache.get(-1667528016);
                     if (method == null) {
                        int id = 2223 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char seed = (char)(TextUtils.getTrimmedLength("") + 53070);
                        int nameLength = 21 - View.MeasureSpec.getMode(0);
                        byte first = (byte)0;
                        byte second = (byte)(first - 1);
                        method = MethodCache.load(id, seed, nameLength, 1089703072, false, decodeName(first, second, (byte)(second + 1)), new Class[]{int.class});
                     }

                     result = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }

                  converted[position] = result;
                  position++;
               }

               source = converted;
            }

            // Only the mapped values reach the key schedule; decodeValues itself is never
            // modified.
            System.arraycopy(source, 0, keys, 0, count);
            state.index = 0;
            int blockStep = tempIndex + 107;
            tempCounter = blockStep % 128;
            int blockParity = blockStep % 2;

            // Each block consumes two ints, encoded[index] and encoded[index + 1], and becomes a
            // 64-bit left and right pair. A block that starts at encoded index i fills chars 2i
            // through 2i + 3.
            while (state.index < encoded.length) {
               block[0] = (char)(encoded[state.index] >> 16);
               block[1] = (char)encoded[state.index];
               block[2] = (char)(encoded[state.index + 1] >> 16);
               block[3] = (char)encoded[state.index + 1];
               // Two 16-bit halves are packed into one int, so halves 0x0001 and 0x0002 give
               // 0x00010002.
               state.left = (block[0] << 16) + block[1];
               state.right = (block[2] << 16) + block[3];
               // Applied to the shared keys array before the rounds and again after each block is
               // written.
               CipherState.swapKeys(keys);

               // In each round, left is XORed with that round's key and passed through
               // CipherState.feistel. A reflective call then combines the result with the state,
               // the old right becomes the new left, and the call's result becomes the new right.
               for (int round = 0; round < 16; round++) {
                  int roundStep = tempIndex + 121;
                  tempCounter = roundStep % 128;
                  int roundParity = roundStep % 2;
                  state.left ^= keys[round];
                  int mixed = CipherState.feistel(state.left);
                  int result;
                  try {
                     Object[] args = new Object[4];
                     args[3] = state;
                     args[2] = state;
                     args[1] = mixed;
                     args[0] = state;
                     Object method = MethodCache.get(1513246698);
                     if (method == null) {
                        int id = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2386;
                        char seed = (char)TextUtils.getOffsetAfter("", 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
                        byte first = (byte)(decodeKey & 2);
                        byte second = (byte)(first - 3);
                        method = MethodCache.load(id, seed, nameLength, -2040903174, false, decodeName(first, second, (byte)(second + 1)), new Class[]{Object.class, int.class, Object.class, Object.class});
                     }

                     result = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }

                  state.left = state.right;
                  state.right = result;
               }

               // This exchange reverses the swap from the last round, and keys[16] and keys[17]
               // are then XORed into the two halves.
               int swapped = state.left;
               state.left = state.right;
               state.right = swapped;
               state.right ^= keys[16];
               state.left ^= keys[17];
               int finalLeft = state.left;
               int finalRight = state.right;
               // Unsigned shifts split each half back into two chars without copying the sign bit
               // into the high char.
               block[0] = (char)(state.left >>> 16);
               block[1] = (char)state.left;
               block[2] = (char)(state.right >>> 16);
               block[3] = (char)state.right;
               CipherState.swapKeys(keys);
               chars[state.index * 2] = block[0];
               chars[state.index * 2 + 1] = block[1];
               chars[state.index * 2 + 2] = block[2];
               chars[state.index * 2 + 3] = block[3];

               try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodCache.get(35442447);
                  if (method == null) {
                     int id = 1861 - Color.red(0);
                     char seed = (char)TextUtils.getCapsMode("", 0, 0);
                     int nameLength = TextUtils.indexOf("", '0', 0) + 41;
                     byte first = (byte)(1 & decodeKey);
                     byte second = (byte)-first;
                     method = MethodCache.load(id, seed, nameLength, -562771681, false, decodeName(first, second, (byte)(second + 1)), new Class[]{Object.class, Object.class});
                  }

                  // Advances state.index to the next block.
                  ((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break failed;
               }
            }

            // Only the first length chars are kept, so length must not exceed twice the number of
            // encoded ints.
            out[0] = new String(chars, 0, length);
            return;
         }

         // A reflective invoke wraps the target's exception in an InvocationTargetException, so
         // the cause is rethrown when present so that callers see the original exception.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }

         throw failure;
      } catch (Throwable thrown) {
         // rethrow uses an unchecked generic cast, which lets any Throwable, including checked
         // ones, leave this method without a throws clause.
         throw rethrow(thrown);
      }
   }

   static void initTables() {
      decodeTable = new byte[]{};
      decodeKey = 191;
   }

   static void initValues() {
      decodeValues = new int[]{};
   }

   /**
    * Produces count * 4 + 1 bytes. Each byte takes the running value, which starts at 114 - base,
    * and each further byte adds the next table entry, read from offset + 5 onwards. Every call in
    * this class passes a count of zero, so only one byte is produced and the table is never read.
    */
   private static String decodeName(byte base, int offset, int count) {
      byte[] table = decodeTable;
      int last = count * 4;
      int position = offset + 4;
      int value = 114 - base;
      byte[] bytes = new byte[last + 1];
      int index = -1;
      if (table == null) {
         value += last;
      }

      while (true) {
         position++;
         index++;
         bytes[index] = (byte)value;
         if (index == last) {
            // The high-byte String constructor sets each char's high byte to zero, so each byte
            // becomes one char in the range 0..255.
            return new String(bytes, 0);
         }

         value += table[position];
      }
   }

   /**
    * The throws clause is inferred from the caller's context, so the compiler accepts a checked
    * Throwable here; the declared RuntimeException return type only lets callers write "throw
    * rethrow(x)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Returns the stored data object itself, or null after reset or when it was built with null.
    */
   public final JsonObject getJsonObject() {
      int unused = 2 % 2;
      int step = cancelCounter + 17;
      int current = resultCounter = step % 128;
      int parity = step % 2;
      JsonObject value = this.jsonObject;
      int next = current + 29;
      cancelCounter = next % 128;
      int nextParity = next % 2;
      return value;
   }

   public final String getSecondValue() {
      int unused = 2 % 2;
      int step = resultCounter + 83;
      cancelCounter = step % 128;
      if (step % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }

      return this.secondValue;
   }

   /**
    * Returns the MESSAGE_EXTENSION_VERSION string read from the data object. It returns null when
    * there is no data object, for example after reset, or when that field is absent.
    */
   public final String getDataString() {
      int unused = 2 % 2;
      JsonObject data = this.jsonObject;
      if (data == null) {
         int step = cancelCounter + 101;
         resultCounter = step % 128;
         if (step % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
         }

         return null;
      }

      FieldResult<String> version = JsonFields.get(data, MessageField.MESSAGE_EXTENSION_VERSION);
      if (version instanceof FieldResult.Present) {
         // The version string is unwrapped the same way fromArray unwraps array elements, through
         // FieldResult.Present.dispatch with Keys.Primary values.
         Object[] args = {(FieldResult.Present)version};
         int key = Keys.Primary.value();
         Object value = FieldResult.Present.dispatch(-568881259, 568881263, args, Keys.Primary.value(), Keys.Primary.value(), key, Keys.Primary.value());
         String text = (String)value;
         int step = cancelCounter + 63;
         resultCounter = step % 128;
         if (step % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
         }

         return text;
      }

      int step = cancelCounter + 75;
      resultCounter = step % 128;
      if (step % 2 == 0) {
         throw null;
      }

      return null;
   }

   public final String getFirstValue() {
      int unused = 2 % 2;
      int counter = cancelCounter;
      int step = counter + 21;
      resultCounter = step % 128;
      int parity = step % 2;
      String value = this.firstValue;
      int next = counter + 57;
      resultCounter = next % 128;
      if (next % 2 == 0) {
         ((Object)null).hashCode();
         throw null;
      }

      return value;
   }

   /**
    * Writes the name, id, criticality and data under the same MessageField keys that the parsing
    * constructor reads, so a parsed instance can be written back under matching keys.
    */
   public final JSONObject toJson() throws JSONException {
      int unused = 2 % 2;
      JSONObject json = new JSONObject();
      json.put(MessageField.MESSAGE_EXTENSION_NAME.getKey(), this.firstValue);
      json.put(MessageField.MESSAGE_EXTENSION_ID.getKey(), this.secondValue);
      json.put(MessageField.MESSAGE_EXTENSION_CRITICALITY_INDICATOR.getKey(), this.isValid);
      String dataKey = MessageField.MESSAGE_EXTENSION_DATA.getKey();
      Object[] args = {this.jsonObject};
      int firstKey = Tokens.Current.value();
      int secondKey = Tokens.Current.value();
      int thirdKey = Tokens.Current.value();
      // The kotlinx data object becomes an org.json JSONObject through JsonConverter.dispatch,
      // using Tokens.Current values and a fixed constant pair.
      json.put(dataKey, (JSONObject)JsonConverter.dispatch(13061488, firstKey, args, -13061488, Tokens.Current.value(), thirdKey, secondKey));
      int step = resultCounter + 105;
      cancelCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }

      return json;
   }

   /**
    * Clears all four fields. Afterwards getJsonObject and getDataString return null, and the name
    * and id getters return null.
    */
   public final void reset() {
      int unused = 2 % 2;
      int step = cancelCounter + 85;
      int current = resultCounter = step % 128;
      int parity = step % 2;
      this.firstValue = null;
      this.secondValue = null;
      this.isValid = false;
      this.jsonObject = null;
      int next = current + 115;
      cancelCounter = next % 128;
      if (next % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
   }
}
