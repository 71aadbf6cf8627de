/*
 * Encodes the UTF-8 bytes of text as a single Base64 line with no breaks. A null text throws.
 */
package ca.jalvabex.android.payment.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码（不换行）
 */
public class Base64Utils {
    public static String encodeToStringNoWrap(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
