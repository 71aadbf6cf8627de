/*
 * Builds a one-time-code entry row: a horizontal strip of equal-width digit cells, styled from XML
 * attributes when present and created once at construction. Typing, pasting, setCode and the
 * delete key all end in notifyCodeChanged, which sends the joined code to the listener and, once
 * every cell is filled, hides the keyboard and reports completion. The shared isSettingText flag
 * is raised around programmatic writes so the per-cell watchers ignore them. Focus normally moves
 * to the first empty cell, or to the last cell when all are full; only delete moves it backwards.
 */
package com.jalvabex.ca.common.widgets.verifycode

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.jalvabex.ca.common.widgets.basic.AppCompatEditText
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum.AUTO_LANGUAGE_FONT
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum.NORMAL
import com.jalvabex.ca.common.widgets.dp2px
import jalvabex.common.android.widgets.R

class VerifyCodeInputView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

	private var onCodeChangedListener: OnCodeChangedListener? = null

	/**
	 * Six applies only when the view is built without attributes; parseTypedArray falls back to 4
	 * when attributes exist but omit count.
	 */
	private var itemCount: Int = 6
	private var divider: Int = dp2px(10)

	/**
	 * Both backgrounds default to the same grey rounded shape, so the focused cell looks different
	 * only if an attribute supplies another drawable.
	 */
	private var focusBgDrawable: Drawable =
		GradientDrawable().apply { setColor(Color.parseColor("#F5F5F5")); setCornerRadius(dp2px(8f)) }

	private var normalBgDrawable: Drawable =
		GradientDrawable().apply { setColor(Color.parseColor("#F5F5F5")); setCornerRadius(dp2px(8f)) }

	private var itemFontStyle: FontStyleCompatEnum = FontStyleCompatEnum.AUTO_LANGUAGE_FONT
	private var itemTextStyle: TextStyleCompatEnum = TextStyleCompatEnum.NORMAL

	private var itemTextSize: Float = 0f
	private var itemTextColor: ColorStateList? = null

	/**
	 * One instance is shared by every cell: width 0 with weight 1 splits the row equally, and
	 * height -1 is MATCH_PARENT.
	 */
	private val itemLayoutParams = LayoutParams(0, -1).apply { weight = 1f }

	/**
	 * While true, ItemTextWatcher returns early, so each programmatic write does not trigger its
	 * own notification or focus move.
	 */
	private var isSettingText = false

	/**
	 * parseTypedArray must run first, because the divider, cell count and cell styling read the
	 * fields it sets.
	 */
	init {
		orientation = HORIZONTAL
		attrs?.run(this@VerifyCodeInputView::parseTypedArray)
		initDividerDrawable()
		initItemViews()
		initTouchListener()
	}

	private fun initTouchListener() {
		// Reacts to every touch event on the row, not only release, and consumes it.
		setOnTouchListener { _, _ ->
			focusNextInputWidget()
			true
		}
	}

	private fun parseTypedArray(attrs: AttributeSet?) {
		val typedArray =
			context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeInputView, 0, 0)
		itemCount = typedArray.getInteger(R.styleable.VerifyCodeInputView_count, 4)
		divider = typedArray.getDimensionPixelSize(R.styleable.VerifyCodeInputView_dividerWidth, dp2px(10))
		typedArray.getDrawable(R.styleable.VerifyCodeInputView_focusBgDrawable)?.also {
			focusBgDrawable = it
		}
		typedArray.getDrawable(R.styleable.VerifyCodeInputView_normalBgDrawable)?.also {
			normalBgDrawable = it
		}
		// Zero marks an unset size; itemView then keeps the cell's default size.
		itemTextSize = typedArray.getDimension(R.styleable.VerifyCodeInputView_android_textSize, 0f)
		itemTextColor = typedArray.getColorStateList(R.styleable.VerifyCodeInputView_android_textColor)
		// An unknown value falls back to the default style through findFontStyleCompatEnum.
		itemFontStyle = typedArray.getInt(
			R.styleable.VerifyCodeInputView_fontStyleCompat, AUTO_LANGUAGE_FONT.value
		).findFontStyleCompatEnum()
		itemTextStyle = typedArray.getInt(
			R.styleable.VerifyCodeInputView_textStyleCompat, NORMAL.value
		).findTextStyleCompatEnum()
		typedArray.recycle()
	}

	private fun initDividerDrawable() {
		setShowDividers(SHOW_DIVIDER_MIDDLE)
		GradientDrawable().apply {
			// Only the width matters: the empty shape is an invisible gap, so six cells get five
			// gaps of divider pixels.
			setSize(divider, -1)
		}.also {
			dividerDrawable = it
		}
	}

	private fun initItemViews() {
		repeat(itemCount) {
			addView(itemView().apply {
				// Each watcher keeps its own cell so a paste can find its starting index.
				addTextChangedListener(ItemTextWatcher(this))
			})
		}
	}

	private fun itemView(): AppCompatEditText =
		AppCompatEditText(context).apply {
			layoutParams = itemLayoutParams
			maxEms = 1
			// Allows a whole pasted code to arrive in one cell; it is then spread across the cells.
			filters = arrayOf(InputFilter.LengthFilter(itemCount))
			inputType = InputType.TYPE_CLASS_NUMBER
			keyListener = DigitsKeyListener.getInstance("0123456789")
			gravity = Gravity.CENTER
			if (itemTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
			itemTextColor?.also { setTextColor(it) }
			setFontStyleCompat(itemFontStyle)
			setTextStyleCompat(itemTextStyle)
			// Order matters: the focused entry must come before the empty state set, which matches
			// every state.
			background = StateListDrawable().apply {
				addState(intArrayOf(android.R.attr.state_focused), focusBgDrawable)
				addState(intArrayOf(), normalBgDrawable)
			}
			isFocusable = true
			isFocusableInTouchMode = true
			// focusWidget turns the cursor on for the focused cell only.
			isCursorVisible = false
			// Consuming the event stops the cell taking focus itself; on release focus jumps to
			// the first empty cell, so a filled cell cannot be tapped to edit it.
			setOnTouchListener { _, event ->
				if (event.action == MotionEvent.ACTION_UP) focusNextInputWidget()
				return@setOnTouchListener true
			}
		}

	/**
	 * Empty cells add nothing, so the result is shorter than itemCount until every cell holds a
	 * digit.
	 */
	fun getCode(): String = getItemViews().joinToString(separator = "") {
		it.text?.toString() ?: ""
	}

	fun setCode(code: String?) {
		// Non-digits are dropped: "12-34" fills four cells and clears the rest; digits beyond the
		// cell count are ignored.
		val onlyDigits = (code ?: "").filter { it.isDigit() }
		isSettingText = true
		getItemViews().forEachIndexed { index, item -> item.setText(onlyDigits.getOrNull(index)?.toString() ?: "") }
		isSettingText = false
		// A single notification follows the whole write; an incomplete code moves focus to the
		// first empty cell.
		if (!notifyCodeChanged()) focusNextInputWidget()
	}

	fun clearCode() {
		setCode("")
	}

	fun setOnCodeChangedListener(listener: OnCodeChangedListener?) {
		onCodeChangedListener = listener
	}

	fun showKeyboard() {
		focusNextInputWidget()
	}

	fun hideKeyboard() {
		clearFocus()
		getItemViews().forEach {
			it.clearFocus()
			it.isCursorVisible = false
		}
		inputMethodManager()?.hideSoftInputFromWindow(windowToken, 0)
	}

	private fun findNextFocusWidget(): AppCompatEditText? =
		getItemViews().firstOrNull { it.length() == 0 }

	private fun focusNextInputWidget() {
		focusWidget(findNextFocusWidget() ?: lastItemView())
	}

	private fun focusWidget(widget: AppCompatEditText?) {
		if (widget == null) return
		getItemViews().forEach {
			it.isCursorVisible = it == widget
		}
		widget.requestFocus()
		widget.setSelection(widget.text?.length ?: 0)
		// Posted so the keyboard is requested after the focus change has been handled.
		post {
			inputMethodManager()?.showSoftInput(widget, InputMethodManager.SHOW_IMPLICIT)
		}
	}

	/**
	 * The cast relies on the cells being the only children.
	 */
	private fun getItemViews(): List<AppCompatEditText> = children.map { it as AppCompatEditText }.toList()

	private fun lastItemView(): AppCompatEditText? = children.lastOrNull() as? AppCompatEditText

	private fun inputMethodManager(): InputMethodManager? =
		context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

	private fun Int.findFontStyleCompatEnum(): FontStyleCompatEnum = FontStyleCompatEnum.entries.firstOrNull {
		it.value == this
	} ?: AUTO_LANGUAGE_FONT

	private fun Int.findTextStyleCompatEnum(): TextStyleCompatEnum = TextStyleCompatEnum.entries.firstOrNull {
		it.value == this
	} ?: NORMAL

	/**
	 * Example: with six cells, pasting "123456" into cell 2 writes "1" to "4" into cells 2 to 5;
	 * the rest fall off because getOrNull returns null.
	 */
	private fun fillCodeFrom(startIndex: Int, code: String) {
		val onlyDigits = code.filter { it.isDigit() }
		isSettingText = true
		onlyDigits.forEachIndexed { index, char ->
			getItemViews().getOrNull(index + startIndex)?.setText(char.toString())
		}
		isSettingText = false
		val isCodeComplete = notifyCodeChanged()
		if (!isCodeComplete) focusNextInputWidget()
	}

	private fun notifyCodeChanged(): Boolean {
		val cod = getCode().also {
			onCodeChangedListener?.onCodeChanged(it)
		}
		// Complete only when every cell is non-empty.
		val isCodeComplete = cod.length == itemCount
		if (isCodeComplete) {
			// The keyboard is hidden before onCodeComplete runs.
			hideKeyboard()
			onCodeChangedListener?.onCodeComplete(cod)
		}
		return isCodeComplete
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		postShowKeyboardIfNeeded()
	}

	override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
		super.onWindowFocusChanged(hasWindowFocus)
		if (hasWindowFocus) postShowKeyboardIfNeeded()
	}

	override fun onDetachedFromWindow() {
		// Hidden before super so the window token is still available.
		hideKeyboard()
		super.onDetachedFromWindow()
	}

	override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
		// The delete key is checked before the focused cell handles it.
		if (handleDeleteKeyEvent(event)) return true
		return super.dispatchKeyEvent(event)
	}

	private fun postShowKeyboardIfNeeded() {
		post {
			// Checked again inside the post because the view may be detached before it runs.
			if (isAttachedToWindow && getCode().length < itemCount) showKeyboard()
		}
	}

	// Delete on an empty cell clears the previous cell and moves focus back to it.
	private fun handleDeleteKeyEvent(event: KeyEvent?): Boolean {
		// Only key-down is handled; key-up passes through unchanged.
		if (event?.keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
		val getItemViews = getItemViews()
		val focusedColon = findFocus() as? AppCompatEditText ?: return false
		// A filled cell deletes its own digit normally, and its watcher reports the change.
		if (focusedColon.text?.length ?: 0 > 0) return false
		// In the first cell the index becomes -1, getOrNull returns null and the key passes
		// through. Example: cells "1","2","" with the third focused clears "2" and focuses the
		// second cell.
		val previousColon = getItemViews.getOrNull(getItemViews.indexOf(focusedColon) - 1) ?: return false
		isSettingText = true
		previousColon.setText("")
		isSettingText = false
		focusWidget(previousColon)
		notifyCodeChanged()
		return true
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// wrap_content (AT_MOST) becomes exactly 54dp; other modes keep the parent's spec.
		val defaultHeightSpec = when (MeasureSpec.getMode(heightMeasureSpec)) {
			MeasureSpec.AT_MOST -> {
				val height = dp2px(54)
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
			}

			MeasureSpec.EXACTLY -> {
				heightMeasureSpec
			}

			MeasureSpec.UNSPECIFIED -> {
				heightMeasureSpec
			}

			else -> {
				heightMeasureSpec
			}
		}
		super.onMeasure(widthMeasureSpec, defaultHeightSpec)
	}

	private inner class ItemTextWatcher(private val itemView: AppCompatEditText) : TextWatcher {

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

		override fun afterTextChanged(s: Editable?) {
			if (isSettingText) return
			val code = s?.toString() ?: ""
			// More than one character means a paste or a second digit typed into a filled cell:
			// "12" keeps "1" here and moves "2" to the next cell.
			if (code.length > 1) {
				val currentIndex = indexOfChild(itemView)
				val fillCode = code.take(itemCount)
				fillCodeFrom(currentIndex, fillCode)
				return
			}
			val isCodeComplete = notifyCodeChanged()
			// Focus advances only after a digit is entered; after a deletion it stays on this
			// cell.
			if (code.length == 1 && !isCodeComplete) {
				focusNextInputWidget()
			}
		}
	}

	/**
	 * Both methods have empty defaults, so a listener overrides only what it needs.
	 */
	interface OnCodeChangedListener {

		fun onCodeChanged(code: String) {}

		fun onCodeComplete(code: String) {}
	}
}
