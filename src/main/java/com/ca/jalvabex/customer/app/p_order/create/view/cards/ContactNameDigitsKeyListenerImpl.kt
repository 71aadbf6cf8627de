/*
 * Input filter for a contact name field. Any inserted text that fails the isEnAddressName check is
 * dropped whole, and a hint toast is shown; all other input passes through unchanged.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.text.InputType
import android.text.Spanned
import android.text.method.DigitsKeyListener
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.address.create.isEnAddressName
import com.ca.jalvabex.customer.R

/**
 * 只能输入字母和空格的监听器
 */
class ContactNameDigitsKeyListenerImpl : DigitsKeyListener() {
    override fun getAcceptedChars(): CharArray {
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
    }

    override fun getInputType(): Int {
        // The visible-password variation gives a plain text keyboard without word suggestions or
        // autocorrect.
        return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {

        // Deletions arrive with an empty source, so returning empty still removes dest[dstart,
        // dend).
        if (source.isNullOrEmpty()) {
            return ""
        }

        //输入的字母或者空格无效时
        if(!source.toString().isEnAddressName()){
            // The whole chunk is rejected, so a paste with one bad character inserts nothing.
            showToast(com.ca.jalvabex.customer.R.string.address_detail_name_en_input_tip)
            return ""
        }

        return source
    }
}
