/*
 * Null-safe string helpers that replace null with a default and parse text as HTML into a Spanned
 * through HtmlCompatV2. By default they use legacy HTML mode with no image getter or tag handler.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.text.Spanned
import androidx.core.text.HtmlCompat
import ca.jalvabex.android.common.HtmlCompatV2

/**
 * description: String 相关扩展
 */


/**
 * 替换空字符串
 */
fun String?.getNoNullValue(default: String = ""): String {
    if (this == null) {
        return default
    }
    return this
}

/**
 * 获取Html格式
 */
fun String?.getFTHtmlFormatValue(default: String = ""): Spanned {
    // A null receiver is replaced by the default before parsing, so null and the default text give
    // the same Spanned.
    return this.getNoNullValue(default = default).parseAsFTHtml()
}

/**
 * 以[HtmlCompatV2]处理
 */
fun String.parseAsFTHtml(
    flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY,
    imageGetter: HtmlCompatV2.ImageGetter? = null,
    tagHandler: HtmlCompatV2.TagHandler? = null,
): Spanned = HtmlCompatV2.fromHtml(this, flags, imageGetter, tagHandler)
