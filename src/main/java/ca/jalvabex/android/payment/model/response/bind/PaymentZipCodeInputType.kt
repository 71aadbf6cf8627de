/*
 * Maps a zip-code input-type string to one of two input types, falling back to TEXT.
 */
package ca.jalvabex.android.payment.model.response.bind

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class PaymentZipCodeInputType(val inputType: String) {
    //数字类型
    NUMBER("number"),

    //文本字符类型
    TEXT("text");

    companion object {
        /**
         * The comparison ignores case under Locale.ROOT, so "Number" gives NUMBER, while null or
         * any other value gives TEXT.
         */
        fun from(value: String?): PaymentZipCodeInputType =
            if (value?.lowercase(Locale.ROOT) == NUMBER.inputType.lowercase(Locale.ROOT)) {
                NUMBER
            } else {
                TEXT
            }
    }
}
