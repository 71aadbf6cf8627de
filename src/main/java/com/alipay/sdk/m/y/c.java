/*
 * Encrypts and decrypts strings with an AES key derived from a password, exchanging the result as
 * uppercase hex. The one-argument a(String) builds a 128-bit, 10-iteration key spec with a 16-byte
 * salt filled reflectively. The two-argument a prefixes that salt to the cipher text, and
 * b(String, String) reads the salt back from the first 16 bytes to derive the same key. Both use
 * the IV from b(). Any failure in either direction yields null rather than an exception. The
 * static field a is separate input read only by a().
 */
package com.alipay.sdk.m.y;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stateless apart from field a, which a() reads and nothing in this class writes.
 */
public final class c {
   public static String a = "";

   // Takes every fourth character of the stored key material
   public static String a() {
      String result = new String();

      // The bound is length minus one, so for the 9-character "abcdefghi" indices 0 and 4 are
      // taken ("ae") and index 8 is skipped.
      for(int index = 0; index < a.length() - 1; index += 4) {
         result = result + a.charAt(index);
      }

      return result;
   }

   // Encrypts the text; the output is the salt followed by the cipher text, as hex
   public static String a(String password, String plainText) {
      String result;
      try {
         PBEKeySpec keySpec = a(password);
         byte[] plainBytes = plainText.getBytes();
         byte[] iv = b();
         String algorithm = "";
         SecretKey secretKey = SecretKeyFactory.getInstance(algorithm).generateSecret(keySpec);
         SecretKeySpec aesKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
         algorithm = "";
         Cipher cipher = Cipher.getInstance(algorithm);
         // Mode 1 is Cipher.ENCRYPT_MODE; the IV comes from b() and must match the one decryption
         // uses.
         cipher.init(1, aesKey, new IvParameterSpec(iv));
         byte[] salt = keySpec.getSalt();
         // The buffer holds the salt first so that b(String, String) can recover it from the first
         // 16 bytes; the cipher output is written directly after it.
         ByteBuffer buffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(plainBytes.length));
         buffer.put(salt);
         cipher.doFinal(ByteBuffer.wrap(plainBytes), buffer);
         result = a(buffer.array());
      } catch (Exception e) {
         // Any exception, including a null IV from b() or a failed reflective call, collapses to
         // null.
         result = null;
      }

      return result;
   }

   public static String a(byte[] bytes) {
      // A null array gives an empty string rather than an exception.
      if(bytes == null) {
         return "";
      } else {
         StringBuffer buffer = new StringBuffer(bytes.length * 2);

         for(int index = 0; index < bytes.length; ++index) {
            byte value = bytes[index];
            // Masking with 15 after the shift removes sign extension, so byte -1 (0xFF) gives 'F'
            // then 'F', and 0x1A gives "1A".
            buffer.append("0123456789ABCDEF".charAt(value >> 4 & 15));
            buffer.append("0123456789ABCDEF".charAt(value & 15));
         }

         return buffer.toString();
      }
   }

   // Builds a key spec with a 16-byte salt filled by a reflectively loaded class
   public static PBEKeySpec a(String password) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
      byte saltLength = 16;
      // The class name comes from a_2.a, and its no-argument instance receives the salt array
      // through a public method taking byte[].
      Class saltSourceClass = Class.forName(new String(a_2.a("")));
      Object saltSource = saltSourceClass.newInstance();
      byte[] salt = new byte[saltLength];
      Method fillMethod = saltSourceClass.getMethod("", new Class[]{salt.getClass()});
      fillMethod.setAccessible(true);
      Object[] arguments = new Object[1];
      arguments[0] = salt;
      fillMethod.invoke(saltSource, arguments);
      // Iteration count 10 and key length 16 * 8 = 128 bits must match the values hard-coded in
      // b(String, String).
      PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 10, saltLength * 8);
      return keySpec;
   }

   // Decrypts hex input whose first 16 bytes are the salt
   public static String b(String password, String hex) {
      String result;
      try {
         // Only the password of this spec is used; its freshly filled salt is replaced by the salt
         // stored in the input.
         PBEKeySpec keySpec = a(password);
         // An odd trailing hex digit is dropped, so "0A1" parses as the single byte 10. A non-hex
         // pair throws NumberFormatException, which is caught and gives null.
         int length = hex.length() / 2;
         byte[] data = new byte[length];

         for(int index = 0; index < length; ++index) {
            int offset = index * 2;
            data[index] = Integer.valueOf(hex.substring(offset, offset + 2), 16).byteValue();
         }

         byte[] decrypted = null;
         byte[] iv = b();
         // Input of 16 bytes or fewer has no cipher text after the salt, so decrypted stays null
         // and the method returns null.
         if(length > 16) {
            PBEKeySpec saltedSpec = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(data, 16), 10, 128);
            SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(saltedSpec);
            SecretKeySpec aesKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
            String algorithm = "";
            Cipher cipher = Cipher.getInstance(algorithm);
            // Mode 2 is Cipher.DECRYPT_MODE; decryption starts at offset 16, past the salt.
            cipher.init(2, aesKey, new IvParameterSpec(iv));
            decrypted = cipher.doFinal(data, 16, length - 16);
         }

         if(decrypted == null) {
            throw new Exception();
         }

         // Uses the platform default charset, the same one getBytes() uses during encryption.
         result = new String(decrypted);
         // Decrypted text that fails the check in com.alipay.sdk.m.z.a_2 is reported as null, just
         // as a decryption error would be.
         if(!com.alipay.sdk.m.z.a_2.c(result)) {
            result = null;
         }
      } catch (Exception e) {
         result = null;
      }

      return result;
   }

   public static byte[] b() {
      byte[] iv;
      try {
         String source = "";
         StringBuilder builder = new StringBuilder();

         // Takes the characters at even indices 0 to 46, which is 24 characters. A shorter source
         // throws, and the exception is caught below.
         for(int index = 0; index < 48; index += 2) {
            builder.append(source.charAt(index));
         }

         source = builder.toString();
         iv = a_2.a(source);
      } catch (Exception e) {
         e.printStackTrace();
         // On failure the IV is null, and the callers' catch blocks then turn the result into
         // null.
         iv = null;
      }

      return iv;
   }
}
