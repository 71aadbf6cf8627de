/*
 * Converts strings to and from Base64 text with Android's Base64.DEFAULT flag, using the platform
 * default charset; decoding returns an empty string on any failure.
 */
package com.jalvabex.utils;

import android.util.Base64;

public class Base64Utils {
    //把字符串用BASE64进行加密
    public static String encryptionBase64(String encryptionStr) {
        return Base64.encodeToString(encryptionStr.getBytes(), Base64.DEFAULT);
    }

    //把经过BASE64加密后的字符串解密
    public static String decodeBase64(String jmStr) {
        String jiemi = "";
        try {
            jiemi = new String(Base64.decode(jmStr.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            return "";
        }
        return jiemi;
    }
}
