/*
 * Base for parameters whose value is a String supplied by the caller and whose label decode
 * produces whenever an instance is built. decode asks BlockDecodeState.prepare for a buffer and
 * uses its first four chars as a repeating XOR mask. Each later masked char goes to a method taken
 * from MethodCache and invoked by reflection, and the label is built from index 4 onward. The
 * static block must run initTables first, because methodName reads nameTable while methods are
 * loaded.
 */
package atd.parameters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.BlockDecodeState;
import atd.reflection.MethodCache;

import java.lang.reflect.Method;

public abstract class StringParameter extends Parameter<String> {
   private static byte[] nameTable = null;
   private static int nameSeed;
   private static int decodeState;
   private static int decodeStep;
   /**
    * decode uses this twice: XORed with a constant as the seed for prepare, and unchanged as the
    * third mix argument.
    */
   private static long cipherKey;

   static {
      initTables();
      decodeState = 0;
      decodeStep = 1;
      cipherKey = 7361224688982078136L;
   }

   public StringParameter(String value) {
      // Subclasses pass only the value. The label is the same interned String for every instance.
      super(decodedLabel(), value);
   }

   private static String decodedLabel() {
      int key = TextUtils.indexOf("", "", 0, 0);
      Object[] result = new Object[1];
      decode("", key, result);
      return ((String) result[0]).intern();
   }

   // Decodes the source characters through methods resolved and cached by MethodCache.
   private static void decode(String source, int key, Object[] result) {
      try {
         int zero = 2 % 2;
         Object chars;
         if (source != null) {
            int step = decodeState + 17;
            decodeStep = step % 128;
            if (step % 2 == 0) {
               chars = source.toCharArray();
               int crash = 49 / 0;
            } else {
               chars = source.toCharArray();
            }
         } else {
            chars = source;
         }

         char[] input = (char[]) chars;
         BlockDecodeState state = new BlockDecodeState();
         // The buffer from prepare holds four leading chars before the payload, which is why the
         // loop starts at 4 and the result skips them.
         char[] buffer = BlockDecodeState.prepare(cipherKey ^ 0x21d01e33a1d586d2L, input, key);
         state.position = 4;
         // Only indices 4 and up are written, so buffer[0..3] keep their values and serve as the
         // mask for every position. For example, position 6 is XORed with buffer[2] and passed
         // with offset 2.
         while (state.position < buffer.length) {
            int step = decodeState + 73;
            decodeStep = step % 128;
            int parity = step % 2;
            state.offset = state.position - 4;
            int position = state.position;
            long mixed = buffer[state.position] ^ buffer[state.position % 4];
            long offset = state.offset;
            long seed = cipherKey;
            Throwable error;
            // The labelled block lets break failure jump to the rethrow below, while continue
            // skips it after a successful advance.
            failure: {
               char decodedChar;
               try {
                  Object[] mixArgs = new Object[3];
                  mixArgs[2] = seed;
                  mixArgs[1] = offset;
                  mixArgs[0] = mixed;
                  Object mix = MethodCache.get(2011691457);
                  if (mix == null) {
                     long packed = ExpandableListView.getPackedPositionForGroup(0);
                     int methodOffset = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 2774;
                     char salt = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 13061);
                     int size = Drawable.resolveOpacity(0, 0) + 25;
                     byte base = (byte) (nameTable[0] - 1);
                     byte same = (byte) base;
                     mix = MethodCache.load(methodOffset, salt, size, -1416626223, false,
                           methodName(base, same, (byte) same), new Class[]{long.class, long.class, long.class});
                  }

                  // The mix result is unboxed from Character and written back in place of the
                  // masked char.
                  decodedChar = (Character) ((Method) mix).invoke(null, mixArgs);
               } catch (Throwable e) {
                  error = e;
                  break failure;
               }

               buffer[position] = decodedChar;

               try {
                  Object[] advanceArgs = new Object[2];
                  advanceArgs[1] = state;
                  advanceArgs[0] = state;
                  // The loop ends only if this method moves state.position forward.
                  Object advance = MethodCache.get(-721583866);
                  if (advance == null) {
                     advance = MethodCache.load((android.os.Process.myTid() >> 22) + 408,
                           (char) Drawable.resolveOpacity(0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 30,
                           144017174, false, "", new Class[]{Object.class, Object.class});
                  }

                  ((Method) advance).invoke(null, advanceArgs);
                  continue;
               } catch (Throwable e) {
                  error = e;
               }
            }

            // Unwraps InvocationTargetException so the target's own exception propagates;
            // otherwise it rethrows the reflective failure.
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }

         // Leaves out the four mask chars.
         result[0] = new String(buffer, 4, buffer.length - 4);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds a method name from the name table.
   private static String methodName(short count, byte start, byte offset) {
      // Builds count * 2 + 1 bytes. The first byte is offset * 4 + 120, and each next byte
      // subtracts the next table entry, starting at index 4 - start * 3. When nameTable is null,
      // the start value becomes cursor - length instead.
      int length = count * 2;
      byte[] table = nameTable;
      int cursor = 4 - start * 3;
      int value = offset * 4 + 120;
      byte[] bytes = new byte[length + 1];
      int index;
      if (table == null) {
         index = 0;
         value = cursor + -length;
         cursor++;
      } else {
         index = 0;
      }

      while (true) {
         bytes[index] = (byte) value;
         if (index == length) {
            return new String(bytes, 0);
         }

         byte delta = table[cursor];
         index++;
         value += -delta;
         cursor++;
      }
   }

   /**
    * Replaces the null table with an empty array and sets nameSeed to 97. This must run before any
    * methodName call.
    */
   static void initTables() {
      nameTable = new byte[]{};
      nameSeed = 97;
   }

   /**
    * Lets checked exceptions leave decode unwrapped and without a throws clause.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
