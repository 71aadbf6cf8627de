// Stand-in for Anko's helpers (org.jetbrains.anko:anko-commons / anko-sdk27), which no registry here serves:
// the view properties, padding/margin shorthands and the Activity start helper that the app calls.
@file:JvmName("AnkoHelpers")
package org.jetbrains.anko

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.TextView
import java.io.Serializable

/**
 * Reading throws UnsupportedOperationException in this stub; Anko's getter throws its own
 * AnkoException instead.
 */
var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("backgroundColor has no getter")
    set(value) = setBackgroundColor(value)

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

@JvmName("applyBackgroundDrawable")
fun View.setBackgroundDrawable(drawable: Drawable?) {
    background = drawable
}

/**
 * Reading gives the current text colour in this stub, unlike Anko, whose textColor has no getter
 * and throws when read.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

@JvmName("applyTextColor")
fun TextView.setTextColor(color: Int) = setTextColor(color)

var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(value) = setHintTextColor(value)

@JvmName("applyHintTextColor")
fun TextView.setHintTextColor(color: Int) = setHintTextColor(color)

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(value) = setSingleLine(value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

var View.horizontalPadding: Int
    get() = throw UnsupportedOperationException("horizontalPadding has no getter")
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

@JvmName("applyHorizontalPadding")
fun View.setHorizontalPadding(value: Int) {
    horizontalPadding = value
}

var View.verticalPadding: Int
    get() = throw UnsupportedOperationException("verticalPadding has no getter")
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = throw UnsupportedOperationException("horizontalMargin has no getter")
    set(value) {
        leftMargin = value
        rightMargin = value
    }

/** Adds a plain View to this view group and returns it. */
fun ViewManager.view(): View {
    // This stub casts the receiver to ViewGroup, so a ViewManager that is not one throws
    // ClassCastException; Anko's view() adds the view through any ViewManager.
    val parent = this as ViewGroup
    return View(parent.context).also { parent.addView(it) }
}

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) {
    startActivityForResult(Intent(this, T::class.java).fillExtras(params), requestCode)
}

@PublishedApi
internal fun Intent.fillExtras(params: Array<out Pair<String, Any?>>): Intent {
    for ((key, value) in params) {
        when (value) {
            null -> putExtra(key, null as Serializable?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is CharArray -> putExtra(key, value)
            is ShortArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is ByteArray -> putExtra(key, value)
            is Array<*> -> when {
                value.isArrayOf<String>() -> putExtra(key, value)
                value.isArrayOf<Parcelable>() -> putExtra(key, value)
                value.isArrayOf<CharSequence>() -> putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    return this
}
