package ca.jalvabex.android.payment.util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Renders server HTML text for a TextView.
 */
public class HtmlUtil {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
