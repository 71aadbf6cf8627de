/*
 * Defines a parameter whose value is Indicator.Y.name() and whose label decode produces when an
 * instance is built, and it checks candidate values with Indicator.find. The constructor calls
 * decodedLabel, which runs decode to build a String through two methods taken from MethodCache by
 * integer id and invoked by reflection; on a cache miss, each method is loaded with a name from
 * methodName. All instances share the static state. The static block must run initTables before
 * any name is built. isValid and isKnown step primaryCounter and secondaryCounter in turn, and
 * that state decides what isKnown returns for a found value.
 */
package atd.parameters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import atd.cipher.DecodeState;
import atd.reflection.MethodCache;
import atd.types.Indicator;

import java.lang.reflect.Method;

public final class IndicatorParameter extends Parameter {
   /**
    * Holds the byte deltas that methodName reads. It stays null until initTables runs from the
    * static block, and while it is null methodName adds the length to its start value.
    */
   private static byte[] nameTable = null;
   private static int nameSeed;
   private static int decodeState;
   private static int decodeStep;
   /**
    * These counters are static, so every instance and thread shares them. isValid and isKnown each
    * write one from the other plus a constant, mod 128, which keeps both in 0..127.
    */
   private static int primaryCounter;
   private static int secondaryCounter;
   /**
    * decode XORs this with a fixed constant to form the mask it applies to every value the mix
    * method returns.
    */
   private static long cipherKey;

   static {
      // This must run first, because methodName reads nameTable during decode, and decode runs as
      // soon as an instance is constructed.
      initTables();
      decodeState = 0;
      decodeStep = 1;
      primaryCounter = 0;
      secondaryCounter = 1;
      cipherKey = -8311331213712891565L;
   }

   @Override
   final boolean isValid(Object o) {
      int zero = 2 % 2;
      int step = primaryCounter + 27;
      secondaryCounter = step % 128;
      int parity = step % 2;
      String text = (String) o;
      if (parity == 0) {
         isKnown(text);
         throw null;
      }

      boolean known = isKnown(text);
      int next = primaryCounter + 11;
      secondaryCounter = next % 128;
      if (next % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return known;
   }

   public IndicatorParameter() {
      // The label comes from decodedLabel and the value is a constant name, so every instance
      // holds the same pair.
      super(decodedLabel(), Indicator.Y.name());
   }

   /**
    * Runs decode into a one-slot array and interns the result, so repeated construction yields the
    * same String instance for the label.
    */
   private static String decodedLabel() {
      int key = 10558 - TextUtils.indexOf("", '0', 0, 0);
      Object[] result = new Object[1];
      decode("", key, result);
      return ((String) result[0]).intern();
   }

   /**
    * Returns true only when Indicator.find gives a non-null result and the updated primaryCounter
    * + 59 is odd. A miss returns false and leaves secondaryCounter untouched. primaryCounter is
    * first set from secondaryCounter + 41, so the answer for a found value depends on the counters
    * left by earlier calls.
    */
   private static boolean isKnown(String text) {
      int zero = 2 % 2;
      int step = secondaryCounter + 41;
      primaryCounter = step % 128;
      int parity = step % 2;
      if (Indicator.find(text) != null) {
         int next = primaryCounter + 59;
         secondaryCounter = next % 128;
         return next % 2 != 0;
      }

      return false;
   }

   // Decodes the source characters through methods resolved and cached by MethodCache.
   private static void decode(String source, int key, Object[] result) {
      // Any Throwable raised inside, including unwrapped reflective causes, reaches sneakyThrow
      // and leaves without a throws clause.
      try {
         int zero = 2 % 2;
         Object chars;
         // A null source skips toCharArray and is cast to char[] as null, so input.length then
         // throws NullPointerException.
         if (source != null) {
            int step = decodeStep + 69;
            decodeState = step % 128;
            if (step % 2 != 0) {
               chars = source.toCharArray();
               int crash = 76 / 0;
            } else {
               chars = source.toCharArray();
            }

            int next = decodeStep + 19;
            decodeState = next % 128;
            int parity = next % 2;
         } else {
            chars = source;
         }

         char[] input = (char[]) chars;
         // state carries the key and the current index into both reflective calls. Both loops end
         // only because the advance method moves state.index forward.
         DecodeState state = new DecodeState();
         state.key = key;
         int length = input.length;
         long[] decoded = new long[length];
         state.index = 0;
         Throwable error;
         // First pass: each character code goes to the mix method together with state. The
         // returned long is masked and stored in decoded.
         while (true) {
            if (state.index >= input.length) {
               char[] output = new char[length];
               state.index = 0;
               int step = decodeState + 111;
               decodeStep = step % 128;
               if (step % 2 == 0) {
                  int one = 5 / 5;
               }

               // Second pass: narrows each masked long to a char, which keeps its low 16 bits,
               // then advances. Once the index passes the end, the chars become the result String.
               while (true) {
                  if (state.index >= input.length) {
                     result[0] = new String(output);
                     return;
                  }

                  output[state.index] = (char) (int) decoded[state.index];
                  try {
                     Object[] advanceArgs = new Object[2];
                     advanceArgs[1] = state;
                     advanceArgs[0] = state;
                     // Looks the advance method up by id first. On a miss, MethodCache.load gets
                     // the computed arguments, a name from methodName and parameter types that
                     // match advanceArgs.
                     Object advance = MethodCache.get(1456884118);
                     if (advance == null) {
                        int offset = 3094 - MotionEvent.axisFromString("");
                        char salt = (char) (14367 - Color.alpha(0));
                        int size = Drawable.resolveOpacity(0, 0) + 18;
                        byte base = (byte) 0;
                        byte same = (byte) base;
                        advance = MethodCache.load(offset, salt, size, -1967239290, false,
                              methodName(base, same, (byte) same), new Class[]{Object.class, Object.class});
                     }

                     ((Method) advance).invoke(null, advanceArgs);
                  } catch (Throwable e) {
                     error = e;
                     break;
                  }
               }
               break;
            }

            // position is saved before advance runs, so the masked value lands at the index that
            // produced it.
            int position = state.index;
            char current = input[state.index];
            long mixed;
            try {
               Object[] mixArgs = new Object[3];
               mixArgs[2] = state;
               mixArgs[1] = state;
               mixArgs[0] = (int) current;
               // Color.alpha(0) is 0, so size here is 32. The parameter types int, Object, Object
               // match mixArgs, whose first slot boxes the char code as an Integer.
               Object mix = MethodCache.get(-633856103);
               if (mix == null) {
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 903;
                  char salt = (char) (TextUtils.getCapsMode("", 0, 0) + 42075);
                  int size = 32 - Color.alpha(0);
                  byte base = (byte) 0;
                  byte next = (byte) (base + 1);
                  mix = MethodCache.load(offset, salt, size, 105912713, false,
                        methodName(base, next, (byte) (next - 1)), new Class[]{int.class, Object.class, Object.class});
               }

               mixed = (Long) ((Method) mix).invoke(null, mixArgs);
            } catch (Throwable e) {
               error = e;
               break;
            }

            // Every character gets the same mask: cipherKey XOR the constant, applied to the long
            // the mix method returned.
            decoded[position] = mixed ^ (cipherKey ^ 0x943abdc6070419e8L);

            try {
               Object[] advanceArgs = new Object[2];
               advanceArgs[1] = state;
               advanceArgs[0] = state;
               // Uses the same id and parameter types as the advance lookup in the second pass.
               Object advance = MethodCache.get(1456884118);
               if (advance == null) {
                  int offset = TextUtils.getTrimmedLength("") + 3095;
                  char salt = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14367);
                  int size = 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  byte base = (byte) 0;
                  byte same = (byte) base;
                  advance = MethodCache.load(offset, salt, size, -1967239290, false,
                        methodName(base, same, (byte) same), new Class[]{Object.class, Object.class});
               }

               ((Method) advance).invoke(null, advanceArgs);
               // continue resumes the outer loop. Only a call that throws falls through to the
               // break and the error handling below.
               continue;
            } catch (Throwable e) {
               error = e;
            }
            break;
         }

         // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
         // the cause is rethrown when present; otherwise the reflective error itself is rethrown.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds a method name from the name table.
   private static String methodName(int count, short start, byte offset) {
      // Builds count * 3 + 1 bytes. The first byte is start * 2 + 97, plus the length when
      // nameTable is null, and each later byte adds the next table entry, starting at index 4 -
      // offset * 4. Each call in decode passes zero for all three arguments, so the length is 0
      // and the single byte start * 2 + 97 = 97 is returned without reading the table. Hibyte 0 in
      // the String constructor maps each byte to the char of the same unsigned value.
      byte[] table = nameTable;
      int cursor = 3 - offset * 4;
      int length = count * 3;
      int value = start * 2 + 97;
      byte[] bytes = new byte[length + 1];
      int index;
      if (table == null) {
         index = 0;
         value += length;
      } else {
         index = 0;
      }

      while (true) {
         cursor++;
         bytes[index] = (byte) value;
         if (index == length) {
            return new String(bytes, 0);
         }

         index++;
         value += table[cursor];
      }
   }

   /**
    * Replaces the initial null table with an empty array and sets nameSeed to 191. The static
    * block calls this before any decoding happens.
    */
   static void initTables() {
      nameTable = new byte[]{};
      nameSeed = 191;
   }

   /**
    * The cast to T is erased, so any Throwable, checked or not, leaves unwrapped. The
    * RuntimeException return type only lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
