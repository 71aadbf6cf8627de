/*
 * Keeps the caller's text apart from what is displayed, and recomputes the display before the next
 * draw after a text or width change. The rewrite goes through super.setText with
 * applyingInternalText set, so it neither replaces rawText nor schedules another check.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.core.view.OneShotPreDrawListener
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import kotlin.math.min

/**
 * 外卖首页顶部地址文本：两行显示且按系统换行会溢出时，在首行断点处插入换行，
 * 第二行从左起截断并追加省略号。
 */
class WMHomeAddressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Every check starts from this full caller text, so narrowing and then widening the view
     * recomputes the result from the original string rather than from an already cut one.
     */
    private var rawText: CharSequence = text
    private var applyingInternalText = false

    /**
     * Merges several text or size changes before one draw into a single check.
     */
    private var pendingRelayoutCheck = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!applyingInternalText) {
            rawText = text ?: ""
        }
        super.setText(text, type)
        if (!applyingInternalText) {
            scheduleRelayoutCheck()
        }
    }

    /**
     * Returns the displayed text, which may be the split and truncated version rather than
     * rawText.
     */
    override fun getText(): CharSequence {
        return super.getText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width matters here, because the split points depend on horizontal space alone.
        if (w != oldw) {
            scheduleRelayoutCheck()
        }
    }

    private fun scheduleRelayoutCheck() {
        if (pendingRelayoutCheck) {
            return
        }
        pendingRelayoutCheck = true
        OneShotPreDrawListener.add(this) {
            pendingRelayoutCheck = false
            applyWrapPolicyIfNeeded()
        }
    }

    private fun applyWrapPolicyIfNeeded() {
        if (maxLines != 2) return
        val availableWidth = width - paddingLeft - paddingRight
        if (availableWidth <= 0) return
        val sourceText = rawText.toString()
        if (sourceText.isEmpty()) return

        val finalText = if (isOverflowWithSystemWrap(sourceText, availableWidth)) {
            buildSplitText(sourceText, availableWidth)
        } else {
            sourceText
        }
        // Skipping identical text avoids a needless setText and relayout.
        if (text.toString() == finalText) return

        // 仅临时写入显示文本，不覆盖原始的 rawText
        applyingInternalText = true
        try {
            super.setText(finalText, BufferType.NORMAL)
        } finally {
            applyingInternalText = false
        }
    }

    private fun isOverflowWithSystemWrap(source: String, width: Int): Boolean {
        // This runs only when maxLines is 2, so lines is 2 here. The layout copies the view's
        // paint, spacing, break, hyphenation and ellipsize settings so that its result matches
        // what the TextView would draw.
        val lines = if (maxLines > 0) maxLines else Int.MAX_VALUE
        val layout = StaticLayout.Builder
            .obtain(source, 0, source.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(includeFontPadding)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .setMaxLines(lines)
            .setEllipsize(ellipsize)
            .build()
        val lastLine = min(layout.lineCount, lines) - 1
        if (lastLine < 0) return false
        // Overflow means more lines than allowed or an ellipsized last allowed line; a text that
        // needs 3 lines at 2 max lines returns true.
        return layout.lineCount > lines || layout.getEllipsisCount(lastLine) > 0
    }

    private fun buildSplitText(source: String, width: Int): String {
        // breakText counts how many characters fit the width, measured forward. If none fit, or
        // the whole text fits, the text is returned unchanged.
        val firstLineCount = paint.breakText(source, true, width.toFloat(), null)
        if (firstLineCount <= 0 || firstLineCount >= source.length) {
            return source
        }
        val secondLineCount = paint.breakText(
            source,
            firstLineCount,
            source.length,
            true,
            width.toFloat(),
            null
        )
        if (secondLineCount <= 0) {
            return source
        }
        // Example: in a 30-character text with 12 characters on line one, a second line of 10 ends
        // at 22, so truncation follows. A second line of 18 ends at 30, so only a newline is
        // inserted.
        val secondLineEnd = firstLineCount + secondLineCount
        if (secondLineEnd >= source.length) {
            return "${source.substring(0, firstLineCount)}\n${source.substring(firstLineCount)}"
        }

        val ellipsis = "..."
        var end = secondLineEnd
        // Steps back one character at a time until the second-line part plus "..." fits the width.
        // If even one character does not fit, the original text is returned.
        while (end > firstLineCount) {
            if (paint.measureText(source, firstLineCount, end) + paint.measureText(ellipsis) <= width) {
                break
            }
            end--
        }
        if (end <= firstLineCount) {
            return source
        }
        return "${source.substring(0, firstLineCount)}\n${source.substring(firstLineCount, end)}$ellipsis"
    }
}
