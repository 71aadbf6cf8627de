/*
 * Adds or removes a tinted prompt icon after a TextView's text. The JVM name is fixed for Java
 * callers. Attaching and clearing both replace every compound drawable, so any start, top or
 * bottom drawable is dropped.
 */
@file:JvmName("PromptIconAttacherKt")

package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R

/**
 * 在文字右侧显示提示icon
 *
 * @param drawablePadding Icon与文字的padding
 * @param size 图标尺寸
 */
fun TextView.attachPromptIcon(
    drawablePadding: Int = dp2px(3),
    size: Int = dp2px(13)
) {
    AppCompatResources.getDrawable(context, R.mipmap.icon_explain_black)?.apply {
        // mutate keeps the tint from spreading to other users of the same cached drawable.
        mutate().setTint(ContextCompat.getColor(context, R.color.common_color_999999))
        setBounds(0, 0, size, size)
    }.also {
        // If the resource fails to load, the drawable is null, so this clears all compound
        // drawables while still setting the padding.
        setCompoundDrawables(null, null, it, null)
        setCompoundDrawablePadding(drawablePadding)
    }
}

fun TextView.clearPromptIcon() {
    setCompoundDrawables(null, null, null, null)
    setCompoundDrawablePadding(0)
}
