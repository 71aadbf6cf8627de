/*
 * Builds the AES S-box, its inverse, four rotated inverse-MixColumns tables and the round
 * constants once in the static initializer. expandKey runs the forward AES-128 key expansion from
 * those tables, then reverses the round order and passes the middle round keys through
 * InvMixColumns to give the equivalent-inverse-cipher decryption schedule. splitIntoPairs uses no
 * tables.
 */
package atd.crypto;

/**
 * Generation of key schedules for AES, also common tables (S-Box, etc.) and structures
 */
public final class AesTables {
	private static byte[] sbox = new byte[256];
	static final byte[] invSbox = new byte[256];
	static final int[] te0 = new int[256];
	static final int[] te1 = new int[256];
	static final int[] te2 = new int[256];
	static final int[] te3 = new int[256];
	private static int[] rcon = new int[10];

	/**
	 * Splits x into four bytes, least significant first, and each byte into four 2-bit fields, low
	 * bits first; a low byte of 0x1B gives {3, 2, 1, 0}.
	 */
	public static byte[][] splitIntoPairs(int x) {
		var aux = new byte[4][];
		for(var i = 0; i < 4; i++) {
			var n = x >>> (i << 3);
			aux[i] = new byte[4];
			aux[i][0] = (byte)(n & 0x03);
			aux[i][1] = (byte)((n >> 2) & 0x03);
			aux[i][2] = (byte)((n >> 4) & 0x03);
			aux[i][3] = (byte)((n >> 6) & 0x03);
		}
		return aux;
	}

	/**
	 * @method expandKey
	 * @param keyBytes the passed key as a byte array
	 * @param nrounds the number of rounds
	 * @return the inverse key schedule, for decryption
	 * @throws IllegalArgumentException if the key is not 16 bytes long
	 */
	static int[] expandKey(final byte[] keyBytes, final int nrounds) throws IllegalArgumentException {
		if(keyBytes.length != 16)
			throw new IllegalArgumentException();

		var nwords = 4 * (nrounds + 1);
		var subkeys = new int[nwords];

		for(int i = 0, kp = 0; i < 4; i++)
			subkeys[i] = keyBytes[kp++] << 24 | (keyBytes[kp++] & 0xff) << 16 | (keyBytes[kp++] & 0xff) << 8
							| keyBytes[kp++] & 0xff;

		var rc = 0;
		var offset = 0;
		for(var i = 4; i < nwords; i++) {
			final var tmp = subkeys[i - 1];
			// Every fourth word gets RotWord, which moves the top byte to the bottom, then SubWord
			// and the next rcon entry; nrounds = 10 consumes all ten entries.
			if(rc == 0) {
				subkeys[i] = (sbox[0xff & tmp >>> 16] << 24 | (sbox[0xff & tmp >>> 8] & 0xff) << 16
								| (sbox[0xff & tmp] & 0xff) << 8 | sbox[0xff & tmp >>> 24] & 0xff)
								^ rcon[offset++];
				rc = 4;
			} else
				subkeys[i] = tmp;
			rc--;
			subkeys[i] ^= subkeys[i - 4];
		}

		if(keyBytes.length != 16)
			throw new IllegalArgumentException();

		var nWords = 4 * (nrounds + 1);
		var invSubkeys = new int[nWords];
		// Copying starts at the last round key, word 4*nrounds; the middle keys are read from the
		// second-to-last round backwards, so nrounds = 10 copies words 40 to 43 and then
		// transforms rounds 9 down to 1.
		int remainingRoundKeys = nrounds * 4, encryptKeysRemaining = remainingRoundKeys - 4;
		int invSubkeysRemaining = 0;

		// Only the last and first round key can be produced as a copy
		invSubkeys[invSubkeysRemaining++] = subkeys[remainingRoundKeys++];
		invSubkeys[invSubkeysRemaining++] = subkeys[remainingRoundKeys++];
		invSubkeys[invSubkeysRemaining++] = subkeys[remainingRoundKeys++];
		invSubkeys[invSubkeysRemaining++] = subkeys[remainingRoundKeys++];

		for(var i = 1; i < nrounds; i++) {
			var left = subkeys[encryptKeysRemaining++];
			// te0[sbox[b]] equals InvMixColumns applied to byte b, so these four lookups apply
			// InvMixColumns to a plain round-key word.
			invSubkeys[invSubkeysRemaining++] = te0[0xff & sbox[0xff & left >>> 24]] //
							^ te1[0xff & sbox[0xff & left >>> 16]] //
							^ te2[0xff & sbox[0xff & left >>> 8]] //
							^ te3[0xff & sbox[0xff & left]];

			left = subkeys[encryptKeysRemaining++];
			invSubkeys[invSubkeysRemaining++] = te0[0xff & sbox[0xff & left >>> 24]] //
							^ te1[0xff & sbox[0xff & left >>> 16]] //
							^ te2[0xff & sbox[0xff & left >>> 8]] //
							^ te3[0xff & sbox[0xff & left]];

			left = subkeys[encryptKeysRemaining++];
			invSubkeys[invSubkeysRemaining++] = te0[0xff & sbox[0xff & left >>> 24]] //
							^ te1[0xff & sbox[0xff & left >>> 16]] //
							^ te2[0xff & sbox[0xff & left >>> 8]] //
							^ te3[0xff & sbox[0xff & left]];

			left = subkeys[encryptKeysRemaining++];
			invSubkeys[invSubkeysRemaining++] = te0[0xff & sbox[0xff & left >>> 24]] //
							^ te1[0xff & sbox[0xff & left >>> 16]] //
							^ te2[0xff & sbox[0xff & left >>> 8]] //
							^ te3[0xff & sbox[0xff & left]];

			// The four reads moved forward one round, so stepping back eight lands on the previous
			// round; after the loop the index is 0.
			encryptKeysRemaining -= 8;
		}
		invSubkeys[invSubkeysRemaining++] = subkeys[encryptKeysRemaining++];
		invSubkeys[invSubkeysRemaining++] = subkeys[encryptKeysRemaining++];
		invSubkeys[invSubkeysRemaining++] = subkeys[encryptKeysRemaining++];
		invSubkeys[invSubkeysRemaining++] = subkeys[encryptKeysRemaining++];

		return invSubkeys;
	}

	static {
		// Walk all non-zero field elements as powers of 3, tracking the matching inverse alongside
		byte p = 1;
		byte x = 1;
		do {
			// Multiplies p by 3 in GF(2^8) while x is divided by 3, so x stays the inverse of p;
			// the loop ends after 255 steps, when p is back at 1.
			p = (byte)(p ^ p << 1 ^ ((p & 0x80) != 0 ? 0x1b : 0x00));

			x ^= (byte)(x << 1);
			x ^= (byte)(x << 2);
			x ^= (byte)(x << 4);
			x ^= (x & 0x80) != 0 ? 0x09 : 0x00;

			// Affine transformation of the inverse
			var v = x & 0xff;
			sbox[p & 0xff] = (byte)(x ^ 0x63 ^ (v << 1 | v >> 7) ^ (v << 2 | v >> 6) ^ (v << 3 | v >> 5)
							^ (v >> 4 | v << 4));
		} while((p & 0xff) != 1);
		// Zero has no inverse, so its entry is the affine constant alone.
		sbox[0] = 0x63;

		for(var i = 0; i < 256; i++)
			invSbox[0xff & sbox[i]] = (byte)i;

		for(var i = 0; i < 256; i++) {
			var m2 = doubled(i);
			var m4 = doubled(m2);
			var m8 = doubled(m4);
			var m9 = m8 ^ i;
			// Coefficients 0e, 09, 0d, 0b of the inverse MixColumns matrix
			var w = (m2 ^ m4 ^ m8) << 24 | m9 << 16 | (m9 ^ m4) << 8 | m9 ^ m2;

			// Indexing by sbox[i] folds the S-box inversion into the table; te1 to te3 are byte
			// rotations of te0, one per column position.
			var s = 0xff & sbox[i];
			te0[s] = w;
			te1[s] = w >>> 8 | w << 24;
			te2[s] = w >>> 16 | w << 16;
			te3[s] = w << 8 | w >>> 24;
		}

		var i = 0;
		var rotor = 1;
		while(i < 10) {
			// The doubling gives 01, 02, ..., 80, then 0x100 reduces to 1b and then 36, each
			// placed in the top byte.
			rcon[i] = rotor << 24;
			rotor = doubled(rotor);
			++i;
		}
	}

	/**
	 * Multiplies v by 2 in GF(2^8), reducing by 0x11b on overflow, so 0x80 gives 0x1b; v must be
	 * below 256.
	 */
	private static int doubled(int v) {
		var shifted = v << 1;
		return shifted >= 256 ? 0x11b ^ shifted : shifted;
	}
}
