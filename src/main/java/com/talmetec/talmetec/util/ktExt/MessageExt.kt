package com.talmetec.talmetec.util.ktExt

import android.content.res.Resources

/** A message as the view models post it: a string resource id, or the text itself; null when there is none. */
fun Any?.toDisplayString(resources: Resources): String? = when (this) {
    null -> null
    is Int -> resources.getString(this)
    else -> toString()
}

/** [toDisplayString] under the menu screen's name. */
object StringResolver {
    fun resolve(message: Any?, resources: Resources): String? = message.toDisplayString(resources)
}
