/*
 * Checks a locale string supplied to the SDK and raises an InvalidInputException when it cannot
 * become a usable Locale. validateLocale accepts null without error; otherwise parseLocale splits
 * the string on a separator that decryptString builds at run time, and isValidLocale checks the
 * resulting Locale. decryptString resolves helper methods through MethodCache by reflection,
 * substitutes character pairs against a converted alphabet, then XORs every char. The static
 * initializer must run first, because it fills the alphabet, key and table that decryptString and
 * decodeLiteral read and seeds the branch counters all methods share.
 */
package atd.validation;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import atd.cipher.CipherState;
import atd.errors.InputError;
import atd.reflection.MethodCache;

import com.adyen.threeds2.exception.InvalidInputException;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * All members are static, so the fields below are shared by every caller of validateLocale.
 */
public final class LocaleValidator {
    /**
     * Read only by decodeLiteral and filled by initDecodeTable from the static initializer.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    /**
     * Alphabet for decryptString. Each char is converted through a reflectively loaded method
     * before being used as the lookup grid.
     */
    private static char[] encodedChars;
    /**
     * Converted by the same method as the alphabet into the grid width used for row and column
     * arithmetic.
     */
    private static char encodedKey;
    // Counters that only drive opaque branch conditions
    private static int decodeBranchState;
    private static int decodeBranchCounter;
    private static int initBranchCounter;
    private static int initBranchState;
    private static int localeBranchState;
    private static int localeBranchCounter;

    static {
        // The table and encoded chars must be set here, before any call reaches decodeLiteral or
        // decryptString.
        initDecodeTable();
        decodeBranchState = 0;
        decodeBranchCounter = 1;
        initBranchCounter = 0;
        initBranchState = 1;
        localeBranchState = 0;
        localeBranchCounter = 1;
        initEncodedChars();
        TextUtils.getOffsetAfter("", 0);
        AudioTrack.getMaxVolume();
        int next = initBranchCounter + 103;
        initBranchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The locale is accepted when it splits into one to three parts that build a Locale passing
     * isValidLocale. Anything else throws the LOCALE input error's exception. For example, a
     * string with four separated parts makes parseLocale return null, so isValidLocale returns
     * false and the exception is thrown.
     */
    public static void validateLocale(String locale) throws InvalidInputException {
        int opaque = 2 % 2;
        int counter = localeBranchCounter;
        int next = counter + 63;
        localeBranchState = next % 128;
        int parity = next % 2;
        // A missing locale counts as not supplied and is accepted, rather than being an error.
        if (locale == null) {
            counter += 67;
            localeBranchState = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return;
        }
        // Parsing and checking are kept apart so that any parse result of null falls into the same
        // rejection path.
        if (!isValidLocale(parseLocale(locale))) {
            throw InputError.LOCALE.toException();
        }
    }

    /**
     * Returns true only when the Locale, its language and its country are all non-null. Locale's
     * getters return empty strings rather than null for absent parts, so a one-part locale also
     * reaches the true return.
     */
    private static boolean isValidLocale(Locale locale) {
        int opaque = 2 % 2;
        if (locale != null && locale.getLanguage() != null) {
            int next = localeBranchCounter + 17;
            localeBranchState = next % 128;
            if (next % 2 != 0) {
                locale.getCountry();
                ((Object) null).hashCode();
                throw null;
            }
            // Only reached after the language check, so a true result always implies both getters
            // were consulted.
            if (locale.getCountry() != null) {
                int step = localeBranchCounter + 93;
                localeBranchState = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    // Splits the locale string into language, country and variant
    private static Locale parseLocale(String locale) {
        int opaque = 2 % 2;
        // Null is mapped to a null Locale, which isValidLocale then rejects.
        if (locale == null) {
            int current = localeBranchState;
            int next = current + 9;
            localeBranchCounter = next % 128;
            int parity = next % 2;
            int again = current + 9;
            localeBranchCounter = again % 128;
            if (again % 2 == 0) {
                int quotient = 76 / 0;
            }
            return null;
        }
        // View.getDefaultSize(0, 0) yields 0, so one character is requested.
        // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0 and the offset is 30.
        int separatorLength = View.getDefaultSize(0, 0) + 1;
        byte separatorOffset = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 30);
        Object[] decoded = new Object[1];
        decryptString("", separatorLength, separatorOffset, decoded);
        // String.split treats the separator as a regular expression and drops trailing empty
        // parts. An input made only of separators gives zero parts, while an empty input gives one
        // empty part.
        String[] parts = locale.split(((String) decoded[0]).intern());
        int count = parts.length;
        // One part gives a language, two add a country, and three add a variant. Zero parts or
        // more than three parts return null.
        if (count != 1) {
            if (count != 2) {
                if (count != 3) {
                    int next = localeBranchCounter + 99;
                    localeBranchState = next % 128;
                    int parity = next % 2;
                    return null;
                }
                return new Locale(parts[0], parts[1], parts[2]);
            }
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }

    // Decodes a string by digraph substitution over a reflectively decoded alphabet, then XORs each char
    private static void decryptString(String encoded, int length, byte offset, Object[] result) {
        // Every failure, including checked ones from reflection, is passed to rethrow so it
        // escapes without wrapping.
        try {
            int opaque = 2 % 2;
            Object chars;
            if (encoded != null) {
                int next = decodeBranchCounter + 3;
                decodeBranchState = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // Carries the pair position, the two current chars and their rows and columns between
            // this loop and the reflectively invoked helpers.
            CipherState state = new CipherState();
            char[] alphabet = encodedChars;
            Throwable failure;
            decoding: {
                // Each alphabet char is passed through a cached static method that takes an int
                // and returns a Character. The method is loaded only when the cache lookup by id
                // misses.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char ch = alphabet[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) ch};
                            Object method = MethodCache.cachedMethod(-317146529);
                            if (method == null) {
                                // Color.red(0), makeMeasureSpec(0, 0) and
                                // convertQuartSecToDecDegrees(0) give 0, 0 and 0.0, so the load
                                // uses 2158, key 0 and count 36. These are the same values the
                                // width lookup below computes.
                                int start = 2158 - Color.red(0);
                                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int count = (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 36;
                                byte zero = (byte) 0;
                                method = MethodCache.loadMethod(start, key, count, 829471823, false,
                                        decodeLiteral(zero, (byte) (zero | 0x39), zero), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Records the failure and leaves the labelled block, which jumps
                            // straight to the cause-unwrapping code after it.
                            failure = thrown;
                            break decoding;
                        }
                        decodedAlphabet[index] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                // The width lookup runs after the alphabet conversion, so both use the same cached
                // method.
                char keyChar = encodedKey;
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = MethodCache.cachedMethod(-317146529);
                    if (method == null) {
                        // Fade duration shifted right by 16 is 0, a thread priority in -20..19
                        // plus 20, shifted right by 6, is 0, and lastIndexOf on an empty string is
                        // -1. This gives 2158, 0 and 36 again.
                        int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2158;
                        char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int count = TextUtils.lastIndexOf("", '0', 0, 0) + 37;
                        byte zero = (byte) 0;
                        method = MethodCache.loadMethod(start, key, count, 829471823, false,
                                decodeLiteral(zero, (byte) (zero | 0x39), zero), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // For an odd length, the last char has no partner and is only shifted by offset,
                // so pairs cover the first length - 1 chars. For example, length 5 pairs indices
                // 0–3 and shifts index 4.
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - offset);
                    int next = decodeBranchCounter + 47;
                    decodeBranchState = next % 128;
                    int parity = next % 2;
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    // Reads input[position + 1], so pairLength must be even, which the step above
                    // guarantees.
                    while (state.position < pairLength) {
                        state.firstChar = input[state.position];
                        state.secondChar = input[state.position + 1];
                        // A doubled char has no grid position to swap, so both chars are just
                        // shifted back by offset.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - offset);
                            output[state.position + 1] = (char) (state.secondChar - offset);
                        } else {
                            int column;
                            try {
                                // The helper receives the shared state and the width several times
                                // and returns a column compared with secondColumn. The branches
                                // below read the rows and columns from the state as they stand
                                // after this call.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.cachedMethod(835518319);
                                if (method == null) {
                                    int start = (android.os.Process.myPid() >> 22) + 1258;
                                    char key = (char) (34414 - View.resolveSize(0, 0));
                                    int count = 40 - TextUtils.indexOf("", '0');
                                    byte zero = (byte) 0;
                                    method = MethodCache.loadMethod(start, key, count, -307955329, false,
                                            decodeLiteral(zero, (byte) (zero | 0x37), zero),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // Same-column pair: the first index comes from a second helper, and
                            // the second index is computed directly as row * width + column.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.cachedMethod(-758961112);
                                    if (method == null) {
                                        int start = 2223 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        char key = (char) (TextUtils.getOffsetBefore("", 0) + 53070);
                                        int count = 21 - View.MeasureSpec.getSize(0);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        method = MethodCache.loadMethod(start, key, count, 246098488,
                                                false, decodeLiteral(zero, same, (byte) same),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = alphabet[firstIndex];
                                output[state.position + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same-row pair: each column moves one step left with wraparound.
                                // For example, width 5 and column 0 give (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = alphabet[firstIndex];
                                output[state.position + 1] = alphabet[secondIndex];
                            } else {
                                // Pair in different rows and columns: the columns are swapped. For
                                // example, width 5 with (1,2) and (3,4) gives indices 1*5+4 = 9
                                // and 3*5+2 = 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = alphabet[firstIndex];
                                output[state.position + 1] = alphabet[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                int step = decodeBranchCounter + 31;
                decodeBranchState = step % 128;
                if (step % 2 != 0) {
                    int quotient = 3 / 5;
                }
                // Applied to every output char, including the odd trailing one. Because XOR with
                // 0x359a is its own inverse, applying it twice restores the char.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                String decoded = new String(output);
                int finalStep = decodeBranchState + 77;
                decodeBranchCounter = finalStep % 128;
                int finalParity = finalStep % 2;
                // The string is returned through the one-element array, which the caller casts and
                // interns.
                result[0] = decoded;
                return;
            }
            // Reflective calls wrap the thrown exception in an InvocationTargetException, so its
            // cause is rethrown when present so that callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the one-char alphabet and the key that decryptString converts before use. It is called
     * from the static initializer.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{'\u7899'};
        encodedKey = '\u4d5d';
    }

    // Builds a short string from the decode table
    private static String decodeLiteral(short offsetIndex, int base, short lengthUnits) {
        // The output starts at 122 - base, and each later byte subtracts the next table entry.
        // Every call shown passes zero length units, so last is 0 and the loop writes only this
        // starting value before returning a one-char string.
        int value = 122 - base;
        byte[] table = decodeTable;
        int pos = 4 - offsetIndex * 3;
        int last = lengthUnits * 4;
        byte[] out = new byte[last + 1];
        int written;
        if (table == null) {
            int nextPos = pos;
            written = 0;
            nextPos++;
            value = pos + -last;
            pos = nextPos;
        } else {
            written = 0;
        }
        while (true) {
            // new String(bytes, 0) uses a high byte of 0, so each byte becomes a char in the range
            // 0–255 regardless of its sign.
            out[written] = (byte) value;
            if (written == last) {
                return new String(out, 0);
            }
            byte delta = table[pos];
            written++;
            pos++;
            value += -delta;
        }
    }

    /**
     * The table is empty, and the calls shown never read it because each passes zero length units.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 41;
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, propagates unchanged. The
     * RuntimeException return type lets callers write "throw rethrow(...)" to satisfy flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
