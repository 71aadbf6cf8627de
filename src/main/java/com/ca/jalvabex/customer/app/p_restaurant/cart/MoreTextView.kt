/*
 * Limits the text to a configured number of lines and shows a styled, clickable "more" label at
 * the end. The label can be set in XML attributes or through updateTextInfo. updateTextInfo stores
 * the label settings and registers a pre-draw listener that rewrites the text once the layout is
 * measured. If the text fits, the listener styles an existing trailing label in place. If the text
 * is too long, it cuts the text to make room for "..." plus the label, or it keeps a trailing
 * currency amount instead. onTouchEvent and getPressedSpan track a press on a MoreTextClickSpan
 * from DOWN to UP and call the span's click on UP.
 */
package com.ca.jalvabex.customer.app.p_restaurant.cart

import android.content.Context
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.TextView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.cart.MoreTextClickSpan.OnAllSpanClickListener
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

import kotlin.math.ceil

/**
 * The third constructor argument defaults to the theme attribute MoreTextViewStyle, so a style set
 * in the theme applies to every instance.
 */
class MoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = R.attr.MoreTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Line limit read once from XML. Its default is Int.MAX_VALUE, so without the attribute the
     * truncation branch is never reached and only the label styling can happen.
     */
    private val maxLine : Int
    private var moreTextInfo: String? = null
    /**
     * -1 means no color set; no ForegroundColorSpan is added while it keeps that value.
     */
    private var moreTextColor = -1
    /**
     * -1 means no size set. Any other value goes through dp2px, and the result is used as the
     * pixel size of AbsoluteSizeSpan and of the measuring paint.
     */
    private var moreTextSize = -1
    /**
     * The click span found under ACTION_DOWN. It is cleared when the finger moves off it, and on
     * UP or CANCEL.
     */
    private var mPressedSpan: ClickableSpan? = null
    /**
     * Stores the last return value between events. A MOVE over a pressed span does not change it,
     * so it returns whatever DOWN returned.
     */
    private var result = false
    private var onAllSpanClickListener: OnAllSpanClickListener? = null

    init {
        val array = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.MoreTextView,
            defStyleAttr,
            0)

        maxLine = array.getInt(
            R.styleable.MoreTextView_more_action_text_maxLines ,Int.MAX_VALUE)

        moreTextInfo = array.getString(R.styleable.MoreTextView_more_action_text)

        moreTextColor = array.getColor(R.styleable.MoreTextView_more_action_text_color , -1)

        // The size is read as a plain integer, not as a dimension, so XML gives it the same units
        // as updateTextInfo.
        moreTextSize = array.getInt(R.styleable.MoreTextView_more_action_text_size , -1)

        // TypedArray must be recycled after the reads; all values are copied into fields first.
        array.recycle()
    }

    /**
     * Null or blank arguments keep the earlier value, so repeated calls only override what they
     * pass. paddingWith is extra width, on top of the label's width, reserved on the last allowed
     * line. Each call adds a new listener, and each listener removes itself after it runs once.
     */
    fun updateTextInfo(
        moreTextInfo: String? = null,
        moreTextColor: Int? = null,
        moreTextSize: Int? = null,
        paddingWith : Int? = 0
    ){

        maxLines = maxLine

        // Turns off the platform ellipsis, so the only truncation is the one the listener does by
        // hand.
        ellipsize = null

        if (moreTextInfo.isNotNullOrEmptyOrBlank()){
            this.moreTextInfo = moreTextInfo
        }

        if (moreTextColor != null){
            this.moreTextColor = moreTextColor
        }

        if (moreTextSize != null){
            this.moreTextSize = moreTextSize
        }

        // Runs before the next draw, when layout, width and lineCount match the current text; the
        // rewrite needs these values.
        this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{

            override fun onPreDraw(): Boolean {

                val moreTextInfo = this@MoreTextView.moreTextInfo
                val moreTextColor = this@MoreTextView.moreTextColor
                val moreTextSize = this@MoreTextView.moreTextSize

                // 删除监听
                if (TextUtils.isEmpty(text) || lineCount == 0) {
                    // Returning false cancels this draw pass; each exit from the listener removes
                    // it first, so setting text later does not run it again.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }

                if (lineCount <= maxLine){
                    // The label must already be in the text at an index above 0. The last
                    // occurrence is styled; a label at position 0 is left alone.
                    if (moreTextInfo.isNotNullOrEmptyOrBlank() && text.toString().lastIndexOf(moreTextInfo.toString()) > 0){

                        val builder = SpannableStringBuilder(text)

                        val start = text.toString().lastIndexOf(moreTextInfo.toString())
                        val end = start+ moreTextInfo!!.length

                        if (onAllSpanClickListener != null){
                            // A click span is attached only if a listener was set before this
                            // pre-draw ran.
                            builder.setSpan(MoreTextClickSpan(context,onAllSpanClickListener),start,end,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }

                        // 选择性使用不同颜色处理后面的text文案
                        if (moreTextColor != null && moreTextColor != -1){
                            builder.setSpan(ForegroundColorSpan(moreTextColor!!),start ,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        if (moreTextSize != null && moreTextSize != -1){
                            builder.setSpan(AbsoluteSizeSpan(moreTextSize!!.dp2px()),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        text = builder
                    }
                    viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }

                // 获取第MaxLine行的开始位置
                val layout = layout
                // Rebuilds a layout with the same paint, width and spacing to find character
                // offsets per line; maxLine - 1 is the last line allowed to show.
                val staticLayout = StaticLayout(text, layout.paint, layout.width, Layout.Alignment.ALIGN_NORMAL, layout.spacingMultiplier, layout.spacingAdd,false)

                // 找到第MaxLine行最后一个字符的位置
                var lineEnd = staticLayout.getLineEnd(maxLine - 1)
                var lineStart = staticLayout.getLineStart(maxLine - 1)

                val mText = text

                // Keeps everything up to the end of the last allowed line and drops all later
                // lines.
                var mTextTemp =  mText.subSequence(0,lineEnd).toString()

                val append = "..." + moreTextInfo

                // 计算占位
                val ellipsisTextPaint = TextPaint()

                // The label is measured at its own size when one is set, otherwise at the view's
                // text size, so the reserved width matches how it will be drawn.
                if (moreTextSize != null && moreTextSize != -1){
                    ellipsisTextPaint.textSize = moreTextSize!!.dp2px().toFloat()
                }else{
                    ellipsisTextPaint.textSize = layout.paint.textSize
                }



                val appendWidth = ceil(ellipsisTextPaint.measureText(append).toDouble()).toFloat().toInt()

                //  计算第MaxLine行总宽度剩余宽度时考虑占位
                val minusWidth = appendWidth + (paddingWith ?: 0)

                val lineText = mText.subSequence(lineStart,lineEnd).toString()

                // 计算第MaxLine行的总宽度
                var lineWidth = layout.paint.measureText(lineText).toInt()
                // 第MaxLine行的指定剩余宽度
                var remainWidth = layout.width - lineWidth

                // Number of characters of mTextTemp still kept; the loop below lowers it.
                var index = mTextTemp.length

                // 如果文本是数字结尾, 不够时一起换行
                val numberPattern = "((￥|¥|\\$|HK\\$|US\\$|CA\\$|AU\\$|NZ\\$|CNY|CAD|USD|GBP|EUR|€|£)\\s?\\d+(?:[.,]\\d{1,2})?)\\s*$".toRegex()

                var numbertext =  ""

                val match = numberPattern.findAll(text.toString()).lastOrNull()

                var find = false

                var matchStart = -1

                if (match != null){
                    find = true
                    numbertext = match.value
                    matchStart = match.range.first
                }

                while (remainWidth < minusWidth && index > 0){
                    // 第MaxLine行，当文字超出指定剩余宽度，逐字逐字删除
                    val lineTextLast =  mTextTemp[index-1]
                    index--
                    lineWidth -= layout.paint.measureText(lineTextLast.toString()).toInt()

                    // Removing a newline joins two lines, so the kept text is laid out again and
                    // the width of its last allowed line is measured afresh.
                    if (lineTextLast == '\n'){
                        // 遇到换行符时，按截断后的文本重新计算第MaxLine行的宽度
                        mTextTemp = mTextTemp.substring(0,index)
                        val builder = StaticLayout(mTextTemp,layout.paint,layout.width,Layout.Alignment.ALIGN_NORMAL,layout.spacingMultiplier,layout.spacingAdd,false)
                        lineStart = builder.getLineStart(maxLine -1)
                        val str = mTextTemp.substring(lineStart,builder.getLineEnd(maxLine -1))
                        lineWidth = layout.paint.measureText(str).toInt()
                    }
                    remainWidth = layout.width - lineWidth
                }

                // When a currency amount ends the text, the cut text above is not used. The text
                // before the match is shortened one character at a time, with "..." + amount
                // added, until it fits in maxLine lines.
                if (find && matchStart>=0){
                    var head = matchStart.coerceAtLeast(0)
                    var prefix = if (head > 0) text.toString().substring(0, head) else ""
                    var candidate = prefix + "..." + numbertext

                    // 如果候选文案仍然超过，逐个字符缩短
                    while (head >= 0) {
                        val staticLayout = StaticLayout(
                            candidate,
                            layout.paint,
                            layout.width,
                            Layout.Alignment.ALIGN_NORMAL,
                            layout.spacingMultiplier,
                            layout.spacingAdd,
                            false
                        )
                        if (staticLayout.lineCount <= maxLine) break
                        head--
                        prefix = if (head > 0) text.toString().substring(0, head) else ""
                        candidate = prefix + "..." + numbertext
                    }
                    // If even an empty prefix does not fit, only the amount is shown, without the
                    // ellipsis.
                    if (head < 0) candidate = numbertext

                    val builder = SpannableStringBuilder(candidate)
                    // 针对数字部分设置高亮颜色
                    if (moreTextColor != null && moreTextColor != -1) {
                        // Only the amount gets the color. This branch adds no click span and no
                        // size span.
                        val start = candidate.length - numbertext.length
                        val end = candidate.length
                        if (start >= 0 && start <= end) {
                            builder.setSpan(
                                ForegroundColorSpan(moreTextColor!!),
                                start,
                                end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    text = builder

                }else{
                    // 计算“……”的占位
                    val tempTextTemp = mTextTemp.substring(0,index)

                    val daWidth = SpannableStringBuilder(tempTextTemp)

                    // "..." is added only if the kept part of the last line leaves at least its
                    // width free.
                    val doIndex = layout.paint.measureText("...").toInt()

                    val lastLineLength = mTextTemp.substring(lineStart,index)

                    if ((layout.width - layout.paint.measureText(lastLineLength).toInt()) >= doIndex){
                        daWidth.append("...")
                    }

                    val moreSpan = SpannableString(moreTextInfo)



                    if (onAllSpanClickListener != null){
                        moreSpan.setSpan(MoreTextClickSpan(context,onAllSpanClickListener),0,moreSpan.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    // 选择性使用不同颜色处理后面的text文案
                    if (moreTextColor != null && moreTextColor != -1){
                        moreSpan.setSpan(ForegroundColorSpan(moreTextColor!!),0 ,moreSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    if (moreTextSize != null && moreTextSize != -1){
                        moreSpan.setSpan(AbsoluteSizeSpan(moreTextSize!!.dp2px()),0,moreSpan.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Width of the label alone, without "...", used for the final fit check.
                    val appendWidth = ceil(ellipsisTextPaint.measureText(moreTextInfo ?: "").toDouble()).toFloat().toInt()

                    var resultTextStr = SpannableStringBuilder(daWidth)

                    //判断最后一行是否有剩余空间
                    if (layout.paint.measureText(daWidth.subSequence(StaticLayout(resultTextStr, layout.paint,layout.width, Layout.Alignment.ALIGN_NORMAL, layout.spacingMultiplier, layout.spacingAdd,false).getLineStart(maxLine -1),daWidth.length ).toString()).toInt() + appendWidth <= layout.width){
                        resultTextStr.append(moreSpan)
                    }

                    // Setting text starts a new layout; the listener removes itself below, so this
                    // does not repeat.
                    text = resultTextStr
                }

                viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    /**
     * A press that starts on a MoreTextClickSpan is handled here, and the span is clicked on UP.
     * Any other gesture goes to the TextView's own handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val viewContent = text
        // Each event wraps the current text in a new Spannable, which is used for span lookup and
        // selection.
        val text = Spannable.Factory.getInstance().newSpannable(viewContent)

        if (event.action == MotionEvent.ACTION_DOWN){
            mPressedSpan = getPressedSpan(this, text, event)
            // 如果点击的是Span标签，始终返回true，父布局或它本身的其他控件无法处理Move事件了
            result = mPressedSpan != null && mPressedSpan is MoreTextClickSpan
            if (result){
                Selection.setSelection(
                    text, text.getSpanStart(
                        mPressedSpan!!),
                    text.getSpanEnd(
                        mPressedSpan!!)
                )
            }else{
                result = super.onTouchEvent(event)
            }
        }

        if (event.action == MotionEvent.ACTION_MOVE){
            val span = getPressedSpan(this, text, event)
            // While a span is pressed, MOVE skips super and keeps returning the true set on DOWN.
            if (mPressedSpan == null) {
                result = super.onTouchEvent(event)
            }
            // Moving off the pressed span drops it, so the following UP goes to super instead of
            // clicking.
            if (mPressedSpan != null && mPressedSpan !== span) {
                mPressedSpan = null
                Selection.removeSelection(text)
            }
        }

        if (event.action == MotionEvent.ACTION_UP) {
            if (mPressedSpan != null && mPressedSpan is MoreTextClickSpan) {
                // Clicks the span on release only if the press began on it and never left it.
                mPressedSpan!!.onClick(this)
                result = true
            } else {
                result = super.onTouchEvent(event)
            }
            mPressedSpan = null
            Selection.removeSelection(text)
        }

        if (event.action == MotionEvent.ACTION_CANCEL) {
            mPressedSpan = null
            Selection.removeSelection(text)
            result = super.onTouchEvent(event)
        }

        return result
    }

    /**
     * Must be set before updateTextInfo's pre-draw runs; text built earlier gets no click span.
     */
    fun setOnAllSpanClickListener(onAllSpanClickListener: OnAllSpanClickListener?) {
        this.onAllSpanClickListener = onAllSpanClickListener
    }

    /**
     * Turns event coordinates into layout coordinates by removing the total padding and adding the
     * scroll offset. It then finds the line and the nearest character offset and returns the first
     * MoreTextClickSpan touching that offset, or null. Other ClickableSpan types are never
     * returned.
     */
    private fun getPressedSpan(
        mTextView: TextView,
        mSpannable: Spannable,
        mMotionEvent: MotionEvent
    ): ClickableSpan? {
        var x = mMotionEvent.x.toInt()
        var y = mMotionEvent.y.toInt()

        x -= mTextView.totalPaddingLeft
        y -= mTextView.totalPaddingTop

        x += mTextView.scrollX
        y += mTextView.scrollY

        val layout = layout

        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val spans = mSpannable.getSpans(off, off, MoreTextClickSpan::class.java)

        if (spans.isNotEmpty())
            return spans[0]

        return null
    }
}
