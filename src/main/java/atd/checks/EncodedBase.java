/*
 * Holds a reusable check that accepts a value only when it is a non-empty String, and builds the
 * label it passes to FieldCheck at construction time. The label comes from decodeConstant, which
 * runs decodeChars: table characters and the grid width are first mapped through methods that
 * MethodCache looks up or resolves, then character pairs are substituted through that grid and
 * each result is XOR-masked. decodeString supplies the name arguments for those resolve calls from
 * keyTable, so initTables must have run in the static initializer before any instance is built.
 * Every call also updates the shared static counters cursorB or slotB.
 */
package atd.checks;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import atd.cipher.CipherState;
import atd.reflection.MethodCache;

import java.lang.reflect.Method;

/**
 * Subclasses provide only the second constructor argument; the validity test and the label
 * decoding are shared by all of them.
 */
public abstract class EncodedBase extends FieldCheck {

  private static int cursorA = 0;
  private static int cursorB = 1;
  /**
   * Byte table that decodeString walks when its requested length is above zero; it is assigned in
   * initTables.
   */
  private static byte[] keyTable = null;
  private static int slotA = 0;
  /**
   * Mask whose low four bits feed the decodeString call at the pair-index lookup, for example 0xa2
   * & 0xf = 2.
   */
  private static int keyMask = 0;
  private static int slotB = 1;
  /**
   * Source alphabet of the substitution grid; each entry is mapped through a resolved method
   * before use, so the raw values are never indexed directly.
   */
  private static char[] charTable = new char[]{};
  /**
   * Raw input for the grid width; it is converted by the same resolved method as the table
   * entries.
   */
  private static char fallbackChar = '\u4d58';

  static {
    // Runs once at class load so keyTable and keyMask are set before any constructor calls
    // decodeConstant.
    initTables();
  }

  /**
   * Casts without checking, so a non-String argument fails with ClassCastException, while null
   * reaches hasText and is reported invalid.
   */
  @Override
  final boolean isValid(Object obj) {
    int ok = 2 % 2;
    int next = slotA + 13;
    slotB = next % 128;
    int parity = next % 2;
    boolean result = hasText((String) obj);
    next = slotA + 11;
    slotB = next % 128;
    if (next % 2 == 0) {
      int crash = 1 / 0;
    }
    return result;
  }

  /**
   * The decoded label is computed before the super call, so each construction runs a full decode.
   */
  public EncodedBase(String str) {
    super(decodeConstant(), str);
  }

  private static String decodeConstant() {
    // Color.argb(0, 0, 0, 0) is 0, so the output length is 18, an even count handled entirely by
    // the pair loop.
    int code = android.graphics.Color.argb(0,0, 0, 0) + 18;
    // For any scroll delay below 65536 the shift gives 0, so the offset is 7.
    byte offset = (byte) (7 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
    Object[] data = new Object[1];
    decodeChars("", code, offset, data);
    // Interning lets equal labels from different instances share one String.
    return ((String) data[0]).intern();
  }

  /**
   * Returns true only for a non-null, non-empty string; TextUtils.isEmpty treats null as empty.
   */
  private static boolean hasText(String str) {
    int ok = 2 % 2;
    int next = slotA + 3;
    slotB = next % 128;
    if (next % 2 == 0) {
      TextUtils.isEmpty(str);
      throw null;
    }
    if (!TextUtils.isEmpty(str)) {
      return true;
    }
    next = slotA + 15;
    slotB = next % 128;
    if (next % 2 == 0) {
      int crash = 82 / 0;
    }
    return false;
  }

  // Decodes pairs of characters through a grid-based substitution over the character table,
  // then applies an XOR mask; the result is stored in out[0].
  private static void decodeChars(String chars, int keySize, byte keyOffset, Object[] out) {
    try {
      int ok = 2 % 2;
      int cursor;
      Object source;
      if (chars != null) {
        cursor = cursorA + 35;
        cursorB = cursor % 128;
        if (cursor % 2 == 0) {
          chars.toCharArray();
          ((Object) null).hashCode();
          throw null;
        }
        source = chars.toCharArray();
      } else {
        source = chars;
      }

      // A null input stays null here, so any later index into it throws.
      char[] loadedChars = (char[]) source;
      // Scratch state shared with the resolved helpers: the current pair position, both
      // characters, and their rows and columns.
      CipherState challengeResult = new CipherState();
      char[] charTable = EncodedBase.charTable;
      int length;
      char[] decodedChars;
      Throwable failure;
      decode: {
        // Builds a mapped copy of the table; with a null table the null is kept and used as is.
        if (charTable != null) {
          int tableLength = charTable.length;
          char[] tableChars = new char[tableLength];
          length = 0;
          while (length < tableLength) {
            cursor = cursorA + 123;
            cursorB = cursor % 128;
            if (cursor % 2 == 0) {
              char ch = charTable[length];
              char ch2;
              try {
                Object[] args = {(int) ch};
                Object method = MethodCache.lookup(-317146529);
                if (method == null) {
                  int code = View.getDefaultSize(0, 0) + 2158;
                  char key = (char) (android.os.Process.myTid() >> 22);
                  int size = Color.red(0) + 36;
                  byte first = (byte) 0;
                  byte second = (byte) (first - 1);
                  method = MethodCache.resolve(code, key, size, 829471823, false,
                          decodeString(first, second, (byte) (second + 1)), new Class[]{int.class});
                }
                ch2 = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              tableChars[length] = ch2;
              continue;
            }
            char ch = charTable[length];
            char ch2;
            try {
              Object[] args = {(int) ch};
              // The method is fetched from the cache first and resolved only on a miss, so later
              // entries reuse the first resolution.
              Object method = MethodCache.lookup(-317146529);
              if (method == null) {
                int code = Drawable.resolveOpacity(0, 0) + 2158;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                // With a positive zoom timeout the size is 37 - 1 = 36, and the key above is 0
                // because complexToFraction of 0 is 0.
                int size = 37 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                method = MethodCache.resolve(code, key, size, 829471823, false,
                        decodeString(first, second, (byte) (second + 1)), new Class[]{int.class});
              }
              ch2 = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            tableChars[length] = ch2;
            length++;
          }

          // From here on only the mapped copy is used, so charTable itself is never changed.
          decodedChars = tableChars;
        } else {
          decodedChars = charTable;
        }

        // Width of the substitution grid.
        char fallbackChar;
        try {
          // The width is mapped by the same method id as the table entries, which keeps the grid
          // and its width consistent.
          Object[] args = {(int) EncodedBase.fallbackChar};
          Object fallback = MethodCache.lookup(-317146529);
          if (fallback == null) {
            float minVolume = AudioTrack.getMinVolume();
            // getMinVolume returns 0.0, so the code is 2158 and, with a positive elapsed time, the
            // size is 36, the same inputs as the table mapping.
            int code = 2158 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
            long elapsed = SystemClock.elapsedRealtimeNanos();
            int size = 37 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
            byte first = (byte) 0;
            byte second = (byte) (first - 1);
            fallback = MethodCache.resolve(code, key, size, 829471823, false,
                    decodeString(first, second, (byte) (second + 1)), new Class[]{int.class});
          }
          fallbackChar = (Character) ((Method) fallback).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }

        // The output has exactly keySize characters, and the XOR pass below covers every index.
        char[] out1 = new char[keySize];
        if (keySize % 2 != 0) {
          cursor = cursorA + 41;
          cursorB = cursor % 128;
          if (cursor % 2 == 0) {
            length = keySize + 76;
            out1[length] = (char) (loadedChars[length] << keyOffset);
          } else {
            // An odd count leaves one final character with no partner; it is shifted alone, and
            // length drops to the even prefix that the pair loop handles.
            length = keySize - 1;
            out1[length] = (char) (loadedChars[length] - keyOffset);
          }
        } else {
          // With keySize 18, length stays 18 and the pair loop runs nine times.
          length = keySize;
        }

        if (length > 1) {
          challengeResult.position = 0;
          while (challengeResult.position < length) {
            challengeResult.firstChar = loadedChars[challengeResult.position];
            challengeResult.secondChar = loadedChars[challengeResult.position + 1];
            // A pair of identical characters has no distinct grid cells, so both are just shifted
            // down by keyOffset.
            if (challengeResult.firstChar == challengeResult.secondChar) {
              out1[challengeResult.position] = (char) (challengeResult.firstChar - keyOffset);
              out1[challengeResult.position + 1] = (char) (challengeResult.secondChar - keyOffset);
            } else {
              int idx;
              try {
                Object[] args = {challengeResult, challengeResult, (int) fallbackChar, challengeResult,
                        challengeResult, (int) fallbackChar, challengeResult, challengeResult, (int) fallbackChar,
                        challengeResult, challengeResult, (int) fallbackChar, challengeResult};
                // After this call the row and column fields of the scratch state are read, and the
                // returned index is compared against the second column.
                Object index = MethodCache.lookup(835518319);
                if (index == null) {
                  int code = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1258;
                  char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 34415);
                  int size = 41 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                  byte first = (byte) (keyMask & 0xf);
                  byte second = (byte) (first - 3);
                  index = MethodCache.resolve(code, key, size, -307955329, false,
                          decodeString(first, second, (byte) (second + 1)),
                          new Class[]{Object.class, Object.class, int.class, Object.class,
                                  Object.class, int.class, Object.class, Object.class, int.class,
                                  Object.class, Object.class, int.class, Object.class});
                }
                idx = (Integer) ((Method) index).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // A returned index equal to the second column selects the same-column case, where a
              // second helper chooses the first output cell.
              if (idx == challengeResult.secondColumn) {
                int sameColumn;
                try {
                  Object[] args = {challengeResult, challengeResult, (int) fallbackChar, (int) fallbackChar,
                          challengeResult, challengeResult, (int) fallbackChar, (int) fallbackChar,
                          challengeResult, (int) fallbackChar, challengeResult};
                  Object column = MethodCache.lookup(-758961112);
                  if (column == null) {
                    int code = android.os.Process.getGidForName("") + 2224;
                    float complex = TypedValue.complexToFloat(0);
                    char key = (char) ((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 53070);
                    int size = 20 - TextUtils.indexOf("", '0');
                    byte second = (byte) -1;
                    column = MethodCache.resolve(code, key, size, 246098488, false,
                            decodeString((byte) 57, second, (byte) (second + 1)),
                            new Class[]{Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class});
                  }
                  sameColumn = (Integer) ((Method) column).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                // The second output cell is the second character's own cell, row * width + column.
                cursor = challengeResult.secondRow * fallbackChar + challengeResult.secondColumn;
                out1[challengeResult.position] = decodedChars[sameColumn];
                out1[challengeResult.position + 1] = decodedChars[cursor];
              } else if (challengeResult.firstRow == challengeResult.secondRow) {
                // Adding width - 1 before the modulo shifts each column one step left without
                // going negative; with width 5, column 0 becomes (0 + 4) % 5 = 4.
                challengeResult.firstColumn = (challengeResult.firstColumn + fallbackChar - 1) % fallbackChar;
                challengeResult.secondColumn = (challengeResult.secondColumn + fallbackChar - 1) % fallbackChar;
                idx = challengeResult.firstRow * fallbackChar + challengeResult.firstColumn;
                cursor = challengeResult.secondRow * fallbackChar + challengeResult.secondColumn;
                out1[challengeResult.position] = decodedChars[idx];
                out1[challengeResult.position + 1] = decodedChars[cursor];
              } else {
                // Rectangle case swaps the columns: with width 5, cells (1,3) and (2,0) give
                // indexes 1*5+0 = 5 and 2*5+3 = 13.
                idx = challengeResult.firstRow * fallbackChar + challengeResult.secondColumn;
                cursor = challengeResult.secondRow * fallbackChar + challengeResult.firstColumn;
                out1[challengeResult.position] = decodedChars[idx];
                out1[challengeResult.position + 1] = decodedChars[cursor];
              }
            }

            // Steps over both characters of the pair, so position stays even and position + 1
            // stays below length.
            challengeResult.position += 2;
          }
        }

        int pos = 0;
        while (pos < keySize) {
          cursor = cursorA + 11;
          cursorB = cursor % 128;
          if (cursor % 2 == 0) {
            out1[pos] ^= 0x7ad3;
            pos += 104;
            continue;
          }
          // XOR is applied after substitution, to each output character in turn.
          out1[pos] ^= 0x359a;
          pos++;
        }

        // Returning here skips the failure handling that follows the labelled block.
        out[0] = new String(out1);
        return;
      }
      // Reflective calls wrap a helper's exception, so the cause is thrown when present and the
      // original throwable otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow throws the throwable unchanged, and its RuntimeException return type only lets
      // this line compile as a throw.
      throw rethrow(thrown);
    }
  }

  /**
   * Produces length * 4 + 1 bytes: the first is offset + 65 and each later byte subtracts the next
   * keyTable entry from the previous one.
   */
  private static String decodeString(byte offset, byte keyOffset, int length) {
    int keyIndex = keyOffset + 4;
    int value = offset + 65;
    // Every caller passes a length of 0, so last is 0 and only the starting value is written,
    // without reading the table.
    int last = length * 4;
    byte[] table = keyTable;
    byte[] ret = new byte[last + 1];
    int pos;
    // Without a table the start value is negated and offset by last, so the first byte differs
    // from the table case.
    if (table == null) {
      value = -value + last;
      pos = 0;
    } else {
      pos = 0;
    }

    while (true) {
      ret[pos] = (byte) value;
      keyIndex++;
      // The end check comes before the table read, which is why a zero length never touches
      // keyTable.
      if (pos == last) {
        return new String(ret, 0);
      }
      pos++;
      value = -table[keyIndex] + value;
    }
  }

  /**
   * Assigning the fields here rather than at their declarations lets the static block set both in
   * one call.
   */
  static void initTables() {
    keyTable = new byte[]{};
    keyMask = 0xa2;
  }

  /**
   * The unchecked cast to T lets a checked throwable leave a method that declares none.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)(Throwable) throwable;
  }
}
