package ca.jalvabex.common.ktx

import android.widget.TextView

object TextViewContentLineJava {

    /**
     *
     * 计算字符串 文本所占行数 参考
     * @see TextView.getEllipsizedWidth
     * @param width TextViewWeight
     * @return TextViewLine
     */
    fun getContentLines(view: TextView, width: Int): Int {
        // Delegates to the TextView extension so Java callers can use it as a static-style call.
        return view.getContentLines(width)
    }
}
