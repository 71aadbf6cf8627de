/*
 * Builds RSA public and private key objects from a modulus and exponent through a KeyFactory whose
 * algorithm name is produced at run time by decryptString. Each factory method derives an offset
 * and a mask from platform calls, passes them with three strings to decryptString, and reads the
 * name back from a one-element array. decryptString walks the source characters and calls helper
 * methods that it fetches from MethodCache, loading them on first use under names made by
 * buildName. buildName reads decodeTable and cipherSeed, and the loop reads the three key masks,
 * so the static block sets these up before any key is made.
 */
package atd.crypto;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.CipherState;
import atd.error.ErrorCode;
import atd.reflect.MethodCache;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public final class RsaKeys
{
	/**
	 * Read by buildName and set by initDecodeTable; if it is null, buildName starts from a
	 * different value.
	 */
	private static byte[] decodeTable;
	/**
	 * Combined with 0x20 or 0x22 to give the start values passed to buildName; initDecodeTable
	 * sets it to 17, so 17 | 0x20 is 49.
	 */
	private static int cipherSeed = 0;

	/**
	 * Each mask is XORed with 0x1a723e21867d3d47L in the decode loop, and the three results are
	 * applied to every output character alike.
	 */
	private static long keyMaskLong;
	private static char keyMaskChar;
	private static int keyMaskInt;

	// Opaque counters; they never change a result.
	private static int cursorA;
	private static int cursorB;
	private static int stateA;
	private static int stateB;
	private static int stateC;
	private static int stateD;

	static {
		// Sets decodeTable and cipherSeed first, because buildName can run during any later
		// decryptString call.
		initDecodeTable();
		cursorA = 0;
		cursorB = 1;
		stateA = 0;
		stateB = 1;
		stateC = 0;
		stateD = 1;
		initConstants();
		ViewConfiguration.getFadingEdgeLength();
		View.combineMeasuredStates(0, 0);
		int counter = stateA + 69;
		stateB = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
	}

	public static RSAPublicKey createPublicKey(BigInteger modulus, BigInteger exponent) {
		int unused = 2 % 2;
		RSAPublicKey key;
		try {
			long threadTime = SystemClock.currentThreadTimeMillis();
			// The signum of the thread time is subtracted, so a positive time gives -1299269726
			// and a zero time gives -1299269725.
			int keyOffset = -1299269725 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			// 63611 plus the signum of the converted degrees; an input of 0 converts to 0.0 and
			// leaves 63611.
			char mask = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 63611);
			Object[] result = new Object[1];
			decryptString("", "", "", keyOffset, mask, result);
			// The decoded name is interned and used as the algorithm, so an unknown name or a bad
			// spec raises GeneralSecurityException.
			key = (RSAPublicKey) KeyFactory.getInstance(((String) result[0]).intern())
					.generatePublic(new RSAPublicKeySpec(modulus, exponent));
		} catch (GeneralSecurityException e) {
			// Only GeneralSecurityException is wrapped; runtime exceptions, including those
			// rethrown from decryptString, pass through unchanged.
			throw ErrorCode.CRYPTO_FAILURE.toException();
		}
		int counter = stateD + 77;
		stateC = counter % 128;
		if (counter % 2 != 0) {
			int unusedDivision = 28 / 0;
		}
		return key;
	}

	public static RSAPrivateKey createPrivateKey(BigInteger modulus, BigInteger exponent) {
		int unused = 2 % 2;
		RSAPrivateKey key;
		try {
			// '0' has no mirror character, so getMirror returns 48 and the offset is -1299269726,
			// the same value the public-key path gets for a positive thread time.
			int keyOffset = -1299269774 + AndroidCharacter.getMirror('0');
			// The mask is 63611 when getDeadChar returns 0.
			char mask = (char) (KeyEvent.getDeadChar(0, 0) + 63611);
			Object[] result = new Object[1];
			decryptString("", "", "", keyOffset, mask, result);
			key = (RSAPrivateKey) KeyFactory.getInstance(((String) result[0]).intern())
					.generatePrivate(new RSAPrivateKeySpec(modulus, exponent));
		} catch (GeneralSecurityException e) {
			throw ErrorCode.CRYPTO_FAILURE.toException();
		}
		int counter = stateC + 19;
		stateD = counter % 128;
		int parity = counter % 2;
		return key;
	}

	// Decodes an obfuscated string and stores it in cipherText[0].
	private static void decryptString(String methodUID, String secKey, String src, int targetLength, char NONSENSE, Object[] cipherText) {
		try {
			int unused = 2 % 2;
			int counter = cursorA + 75;
			cursorB = counter % 128;
			if (counter % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			char[] srcChars = src != null ? src.toCharArray() : null;
			char[] keyChars;
			if (secKey != null) {
				int step = cursorA + 105;
				cursorB = step % 128;
				int parity = step % 2;
				keyChars = secKey.toCharArray();
			} else {
				keyChars = null;
			}
			char[] methodIDChars;
			if (methodUID != null) {
				int step = cursorB + 33;
				cursorA = step % 128;
				int parity = step % 2;
				methodIDChars = methodUID.toCharArray();
				int next = cursorB + 67;
				cursorA = next % 128;
				if (next % 2 != 0) {
					int unusedRemainder = 5 % 2;
				}
			} else {
				methodIDChars = null;
			}
			CipherState state = new CipherState();
			int keyLength = keyChars.length;
			char[] methodCarr = new char[keyLength];
			int methodIDLength = methodIDChars.length;
			char[] keyCarr = new char[methodIDLength];
			// methodCarr receives the secKey characters and keyCarr receives the methodUID
			// characters, so later changes touch only these copies.
			System.arraycopy(keyChars, 0, methodCarr, 0, keyLength);
			System.arraycopy(methodIDChars, 0, keyCarr, 0, methodIDLength);
			// The first secKey character is XORed with the mask and the third methodUID character
			// is shifted by targetLength, so both strings need enough characters.
			methodCarr[0] ^= NONSENSE;
			keyCarr[2] += (char) targetLength;
			int srcLength = srcChars.length;
			char[] holdingAry = new char[srcLength];
			state.index = 0;
			// state.index is both the loop counter and the output position, so each source
			// character yields exactly one output character.
			while (state.index < srcLength) {
				int step = cursorB + 47;
				cursorA = step % 128;
				int parity = step % 2;
				Throwable failure;
				handler: {
					int keyCharIndx;
					int keyCarrIndx;
					try {
						Object[] firstArgs = {state};
						// Each helper is looked up by its numeric id and loaded only on a cache
						// miss, which means later iterations reuse the cached Method.
						Object firstMethod = MethodCache.get(874886523);
						if (firstMethod == null) {
							int id = TextUtils.indexOf("", "", 0, 0) + 2069;
							char salt = (char) (44656 - TextUtils.indexOf("", '0', 0, 0));
							int size = 31 - TextUtils.indexOf("", '0', 0);
							byte start = (byte) (cipherSeed | 0x20);
							byte offset = (byte) -1;
							firstMethod = MethodCache.load(id, salt, size, -397560981, false,
									buildName(start, offset, (byte) (offset + 1)), new Class[]{Object.class});
						}
						// The first helper returns the index used to read keyCarr; the second
						// returns the slot that is later written in both arrays.
						keyCharIndx = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
						Object[] secondArgs = {state};
						Object secondMethod = MethodCache.get(1806403515);
						if (secondMethod == null) {
							int id = (ViewConfiguration.getScrollBarSize() >> 8) + 3095;
							char salt = (char) (View.MeasureSpec.getSize(0) + 14367);
							long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
							int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18;
							byte offset = (byte) -1;
							secondMethod = MethodCache.load(id, salt, size, -1211924053, false,
									buildName((byte) 50, offset, (byte) (offset + 1)), new Class[]{Object.class});
						}
						keyCarrIndx = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break handler;
					}
					// A value from methodCarr chosen by index modulo 4 is scaled by 32718 and
					// passed with a keyCarr character to the mix helper, which updates state.
					int methodCarrHolder = methodCarr[state.index % 4] * 32718;
					char keyCarrHolder = keyCarr[keyCharIndx];
					try {
						Object[] mixArgs = new Object[3];
						mixArgs[2] = (int) keyCarrHolder;
						mixArgs[1] = methodCarrHolder;
						mixArgs[0] = state;
						Object mixMethod = MethodCache.get(1695612280);
						if (mixMethod == null) {
							int id = 1428 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
							char salt = (char) View.MeasureSpec.getSize(0);
							int size = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
							byte start = (byte) (cipherSeed | 0x22);
							byte offset = (byte) -1;
							mixMethod = MethodCache.load(id, salt, size, -1183253656, false,
									buildName(start, offset, (byte) (offset + 1)), new Class[]{Object.class, int.class, int.class});
						}
						((Method) mixMethod).invoke(null, mixArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break handler;
					}
					int scaledKey = methodCarr[keyCarrIndx] * 32718;
					char keyChar = keyCarr[keyCharIndx];
					char nonsense;
					try {
						Object[] combineArgs = new Object[2];
						combineArgs[1] = (int) keyChar;
						combineArgs[0] = scaledKey;
						Object combineMethod = MethodCache.get(814479823);
						if (combineMethod == null) {
							int id = 2774 - View.resolveSize(0, 0);
							char salt = (char) (ExpandableListView.getPackedPositionGroup(0L) + 13060);
							int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 25;
							byte start = (byte) 0;
							byte offset = (byte) (start - 1);
							combineMethod = MethodCache.load(id, salt, size, -320602145, false,
									buildName(start, offset, (byte) (offset + 1)), new Class[]{int.class, int.class});
						}
						// The combine helper's char result replaces the keyCarr slot, and
						// state.current replaces the matching methodCarr slot.
						nonsense = (Character) ((Method) combineMethod).invoke(null, combineArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break handler;
					}
					keyCarr[keyCarrIndx] = nonsense;
					methodCarr[keyCarrIndx] = state.current;
					int position = state.index;
					char srcChar = srcChars[state.index];
					// The output character is the new methodCarr value XOR the source character
					// XOR the three unmasked keys, cut to 16 bits by the char cast.
					holdingAry[position] = (char) (int) (methodCarr[keyCarrIndx] ^ srcChar ^ (keyMaskLong ^ 0x1a723e21867d3d47L)
							^ (int) (keyMaskInt ^ 0x1a723e21867d3d47L)
							^ (char) (int) (keyMaskChar ^ 0x1a723e21867d3d47L));
					state.index++;
					continue;
				}
				// When a reflective call fails with a wrapped cause, that cause is thrown, so the
				// helper's own exception reaches the caller.
				Throwable target = failure.getCause();
				if (target != null) {
					throw target;
				}
				throw failure;
			}
			// The result is stored only after every character is decoded, so a failure leaves
			// cipherText[0] unset.
			cipherText[0] = new String(holdingAry);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static void initConstants() {
		// Runs from the static block after initDecodeTable and supplies the masks that
		// decryptString reads.
		keyMaskLong = 2683060703155241657L;
		keyMaskInt = -2038612665;
		keyMaskChar = '\u3d47';
	}

	// Builds a reflective method name from the decode table.
	private static String buildName(int start, byte offset, int count) {
		// Every call here passes offset -1 and count 0, so position is 3, last is 0 and one byte
		// is written; with start 49 that byte is 117.
		int position = offset + 4;
		int doubled = count * 2;
		byte[] table = decodeTable;
		int value = start + 68;
		byte[] bytes = new byte[1 - doubled];
		int last = 0 - doubled;
		int written = -1;
		if (table == null) {
			// With a null table the start value is replaced by position plus twice count, which is
			// 3 for the calls here.
			value = position + -last;
		}
		while (true) {
			written++;
			bytes[written] = (byte) value;
			if (written == last) {
				// For a count of 0 this returns before the table is indexed, so the loop never
				// reaches the table lookup.
				return new String(bytes, 0);
			}
			position++;
			value += -table[position];
		}
	}

	static void initDecodeTable() {
		// An empty table is enough for these calls, because a count of 0 never indexes it.
		decodeTable = new byte[]{};
		cipherSeed = 17;
	}

	/**
	 * The unchecked cast is erased, so the original Throwable, checked or not, leaves unchanged,
	 * and the return type lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
