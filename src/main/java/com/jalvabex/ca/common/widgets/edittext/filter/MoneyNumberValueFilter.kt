/*
 * Key listener that accepts only unsigned whole digits and asks for a number keyboard.
 */
package com.jalvabex.ca.common.widgets.edittext.filter

import android.text.InputType
import android.text.method.DigitsKeyListener

class MoneyNumberValueFilter : DigitsKeyListener(false, false) {

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER // 设置为数字键盘类型
}
