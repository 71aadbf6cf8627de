package com.talmetec.talmetec.util.ktExt

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.GlideOptions

/** View visibility in the forms the screens write it: gone(a, b), a.gone(), a.setVisible(show). */
fun gone(vararg views: View?) = views.forEach { it?.visibility = View.GONE }

fun visible(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }

fun invisible(vararg views: View?) = views.forEach { it?.visibility = View.INVISIBLE }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible], else removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** [setVisible] in the forms the promo views and the orders screen write it. */
fun visibleIf(view: View?, visible: Boolean) {
    view?.setVisible(visible)
}

fun View.isVisible(visible: Boolean) = setVisible(visible)

/** Loads the picture at [url] into this view, fading in. */
fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).transition(GlideOptions.crossFade()).into(this)
}

/** dp to whole pixels, with the system's display metrics. */
fun Float.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

fun Int.dpToPx(): Int = toFloat().dpToPx()

/** dp to whole pixels, with this view's display metrics. */
fun View.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** [dpToPx] under the short name the views use. */
fun View.dp(value: Float): Int = dpToPx(value)

/** [dpToPx] under the home screen's names: whole pixels, or exact ones. */
fun Float.toPx(): Int = dpToPx()

fun Float.toPxFloat(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** Closes the soft keyboard this view's window shows. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** Opens the soft keyboard for this (focused) view. */
fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** The text of the field after each change, while collected. */
fun TextView.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString())
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** The screen's size in pixels, as a rectangle from (0, 0). */
fun Fragment.screenBounds(): Rect =
    resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }

/** A tappable text's look: underlined, as the app's other text links. */
fun TextView.applyTextStyle() {
    paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
}

/** A vertical column with 16dp padding: the body of the dialogs built in code (a meal's details, a pre-order). */
fun Context.paddedColumn(): android.widget.LinearLayout = android.widget.LinearLayout(this).apply {
    orientation = android.widget.LinearLayout.VERTICAL
    val padding = 16f.dpToPx()
    setPadding(padding, padding, padding, padding)
}
