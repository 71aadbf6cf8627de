/*
 * An EditText that shows its end compound drawable as a clear icon only while there is text and,
 * unless the ignore-focus attribute is set, only while it has focus; tapping the icon empties the
 * text. It registers itself as its own focus listener and text watcher, so focus changes and edits
 * both recompute the icon through setClearIconVisible. Callers receive focus events through
 * ClearEditOnFocusChangeListener rather than by replacing onFocusChangeListener.
 */
package com.jalvabex.ca.common.widgets.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText

import jalvabex.common.android.widgets.R

open class ClearEditTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener {

    private var hasFocus: Boolean = false// 是否有焦点

    private var isIgnoreFocus: Boolean = false//是否要忽略focus状态

    private var mClearDrawable: Drawable? = null

    private var clearEditOnFocusChangeListener: ClearEditOnFocusChangeListener? = null

    init {
        initStyleAttr(context, attrs, defStyleAttr)
        init()
    }

    private fun initStyleAttr(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.ClearEditTextView,
                0,
                0
        ).apply {
            isIgnoreFocus = getBoolean(R.styleable.ClearEditTextView_clearIconDisplayIgnoreFocus, false)
            recycle()
        }
    }

    private fun init() {
        //获取 EditText 绑定的焦点
        hasFocus = hasFocus()
        //获取 EditText 的 DrawableRight, 有可能为空
        mClearDrawable = compoundDrawables[2]
        // When there is no right drawable, the relative end slot is used instead. The drawable is
        // stored so it can be added back after setClearIconVisible removes it from the view.
        if (mClearDrawable == null) {
            mClearDrawable = compoundDrawablesRelative[2]
        }

        // Bounds must be set here because setCompoundDrawables draws with whatever bounds the
        // drawable already has.
        mClearDrawable?.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.intrinsicHeight)
        //默认设置隐藏图标
        setClearIconVisible(false)
        //设置焦点改变的监听
        onFocusChangeListener = this
        //添加输入监听
        addTextChangedListener(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.also { motionEvent ->
            if (MotionEvent.ACTION_UP == motionEvent.action) {
                mClearDrawable?.also {
                    //点击位置落在右侧清除图标区域内且图标显示时清空文本
                    val isInnerWidth = motionEvent.x > width - totalPaddingRight - compoundDrawablePadding
                    // A tap counts when x lies between the start of the right padding area and the
                    // view's right edge, and only while the right drawable is the clear icon,
                    // meaning the icon is shown. For example, width 500, totalPaddingRight 60 and
                    // drawable padding 10 give a range from 430 to 500.
                    if (isInnerWidth && motionEvent.x < width && compoundDrawables[2] === it) {
                        setText("")
                    }
                }

            }
        }
        return super.onTouchEvent(event)
    }

    //当 EditText 绑定的焦点发生改变时,判断是否需要显示清除图标，并调用自己绑定焦点的监听
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        // With ignore-focus set, losing focus leaves the icon as the text watcher last set it.
        if (!isIgnoreFocus) setClearIconVisible(hasFocus && !text.isNullOrEmpty())
        clearEditOnFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    /**
     * 在文本发生变化后进行清除图标的显示判断
     * @param s Editable
     */
    override fun afterTextChanged(s: Editable) {
        setClearIconVisible(s.isNotEmpty() && (isIgnoreFocus || hasFocus))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * 设置清除图标的显示与隐藏
     * @param visible visible
     */
    private fun setClearIconVisible(visible: Boolean) {
        mClearDrawable ?: return
        if (visible) {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], mClearDrawable, compoundDrawables[3])
        } else {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
        }
    }

    /**
     * 设置焦点改变的监听
     */
    fun setClearEditOnFocusChangeListener(listener: ClearEditOnFocusChangeListener) {
        this.clearEditOnFocusChangeListener = listener
    }

    /**
     * clear edit on focus change listener
     */
    interface ClearEditOnFocusChangeListener {
        fun onFocusChange(v: View, hasFocus: Boolean)
    }
}
