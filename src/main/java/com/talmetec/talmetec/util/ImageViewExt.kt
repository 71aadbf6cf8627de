package com.talmetec.talmetec.util

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Draws the image in one colour (a colour value, not a resource id). */
fun ImageView.tint(color: Int) = ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
