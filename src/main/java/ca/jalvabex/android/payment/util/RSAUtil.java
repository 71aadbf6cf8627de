/*
 * RSA helpers using PKCS#1 v1.5 padding. encodePwd and the string overload of encryptByPublicKey
 * both turn base64 text into X.509 key bytes and hand them to the byte overload, which encrypts
 * the data as one block. decode pairs the built-in PKCS#8 private key with decryptByPrivateKey.
 * encrypt handles text longer than one block by splitting it into chunks sized from the key
 * modulus and joining the results as base64. Nothing mutable is shared, since every call builds
 * its own KeyFactory and Cipher.
 */
package ca.jalvabex.android.payment.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {
	/**
	 * Base64 of an X.509-encoded public key; encodePwd decodes it with Base64.DEFAULT.
	 */
	private static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmdR53ZtrghBZN189Oe/OGwHyucHXBgdsVW2lZxLi7JpwtNrS0XwldzbqxWo2jZktU/z4UYoVAxdV0XVdxw2AqCdfSHb9W1LbNFaFg7Zo2bFg4wvbkZhIxip9eH81ygeWuFxu5tQOWa0mq2Cjbcz6dIyA98S8uv1NCyXhEjBH3hQIDAQAB";
	/**
	 * decode() hands the base64-decoded bytes straight to PKCS8EncodedKeySpec, so this must hold
	 * base64 of a PKCS#8 RSA private key.
	 */
	private static final String PRIVATE = "YOUR_RSA_PRIVATE_KEY_BASE64";

	public static final String RSA = "RSA";
	/**
	 * With "None" mode each doFinal handles a single RSA block, so plaintext can be at most
	 * modulus bytes minus 11.
	 */
	public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";
	public static final String BEGIN = "-----BEGIN PUBLIC KEY-----";
	public static final String END = "-----END PUBLIC KEY-----";

	/**
	 * encode pwd with the built-in public key
	 * 
	 * @param data
	 */
	public static byte[] encodePwd(byte[] data) throws Exception {
		// The data goes through one doFinal, so input past the block limit throws; encrypt()
		// splits longer text.
		return RSAUtil.encryptByPublicKey(data, android.util.Base64.decode(KEY, Base64.DEFAULT));
	}

	/**
	 * encrypt by public key given as PEM or plain base64 text
	 * 
	 * @param data
	 * @param publicKey
	 */
	public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
		// The PEM markers and newlines are removed so only the base64 body reaches the decoder;
		// empty or null keys skip this.
		if(!TextUtils.isEmpty(publicKey)) {
			publicKey = publicKey.replace(BEGIN, "");
			publicKey = publicKey.replace(END, "");
			publicKey = publicKey.replace("\n", "");
		}
        byte[] keyBytes = android.util.Base64.decode(publicKey, Base64.DEFAULT);
		return RSAUtil.encryptByPublicKey(data, keyBytes);
	}

	/**
	 * decrypt with the built-in private key
	 * 
	 * @param data
	 */
	public static byte[] decode(byte[] data) throws Exception {
		return RSAUtil.decryptByPrivateKey(data, android.util.Base64.decode(PRIVATE, Base64.DEFAULT));
	}

	/**
	 * encrypt by public key
	 * 
	 * @param data
	 * @param keyBytes
	 */
	public static byte[] encryptByPublicKey(byte[] data, byte[] keyBytes) throws Exception {
		// decode public key
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA);
		// Throws InvalidKeySpecException when the bytes are not an X.509 RSA public key.
		PublicKey publicKey = keyFactory.generatePublic(keySpec);
		// encode data
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		// All of data is one block here, so input past the padding limit makes doFinal throw
		// IllegalBlockSizeException.
		byte[] bytes = cipher.doFinal(data);
		return bytes;
	}

	/**
	 * decrypt by private key
	 * 
	 * @param data
	 * @param keyBytes
	 */
	public static byte[] decryptByPrivateKey(byte[] data, byte[] keyBytes) throws Exception {
		// decrypt
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA);
		PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		// data must be one ciphertext block produced with the matching public key.
		byte[] bytes = cipher.doFinal(data);
		return bytes;
	}

	/**
	 * Same transformation as TRANSFORMATION, kept as a separate constant for encrypt().
	 */
	private static final String RSAPADDING = "RSA/None/PKCS1Padding";
	public static String encrypt(String content, String key) {
		// Stays "" when a listed exception is caught; empty content also yields "", since the loop
		// never runs.
		String dest = "";
		ByteArrayOutputStream byteOutput = null;
		try {
			// 取得公钥匙对象
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			// NO_WRAP with no stripping, so the key must be bare base64 without PEM markers.
			byte[] pubKey = android.util.Base64.decode(key, Base64.NO_WRAP);
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(pubKey);
			RSAPublicKey pubRSAKey = (RSAPublicKey)keyFactory.generatePublic(x509KeySpec);
			Cipher cipher = Cipher.getInstance(RSAPADDING);
			cipher.init(Cipher.ENCRYPT_MODE, pubRSAKey);

        	// getBytes() uses the platform default charset.
        	byte[] datas = content.getBytes();
        	int inputLength = datas.length;
        	// PKCS#1 v1.5 padding takes 11 bytes of each block
        	int MAX_ENCRYPT_BLOCK = pubRSAKey.getModulus().bitLength() / 8 - 11;
        	int offSet = 0;
        	byte[] cache;
        	byteOutput = new ByteArrayOutputStream();

        	// Example: 250 bytes with 117-byte chunks encrypts 117, 117 and 16 bytes, giving three
        	// 128-byte blocks (384 bytes) in byteOutput.
        	while (inputLength - offSet > 0) {
        		if (inputLength - offSet > MAX_ENCRYPT_BLOCK) {
        			cache = cipher.doFinal(datas, offSet, MAX_ENCRYPT_BLOCK);
        		} else {
        			cache = cipher.doFinal(datas, offSet, inputLength - offSet);
        		}
        		byteOutput.write(cache);
        		// Advances by a full chunk even after the short last one; the overshoot makes the
        		// loop test fail and ends it.
        		offSet += MAX_ENCRYPT_BLOCK;
        	}
            dest = android.util.Base64.encodeToString(byteOutput.toByteArray(), Base64.NO_WRAP);
		} catch (InvalidKeySpecException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and failure; close() skips null for the case where the failure came
			// before the stream was created.
			close(byteOutput);
		}
		return dest;
	}
	
	/**
	 * Closes quietly: a failing close is only printed, never rethrown.
	 */
	private static void close(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
