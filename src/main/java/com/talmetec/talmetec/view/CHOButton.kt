/*
 * Button that takes its font and look from XML attributes. The constructor with attributes reads a
 * font ordinal and a button type id, then hands the font to FontUtil and the type to
 * applyButtonType. applyButtonType sets the background drawable, tint and text colour for each
 * type. The same styling can be reapplied later through setButtonType and setFont.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.talmetec.talmetec.R
import com.talmetec.talmetec.view.FontUtil.CHOFont

class CHOButton : AppCompatButton {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CHOButton, 0, 0)
        // With no font_type attribute the regular font's ordinal is used, so the font is always an
        // ordinal into CHOFont.
        val fontId = ta.getInt(R.styleable.CHOButton_font_type, CHOFont.PROXIMA_NOVA_FONT_REGULAR.ordinal)

        // A missing button_type reads as -1, which fromTypeId maps to null, so no type styling is
        // applied and the default button look stays.
        val buttonType = CHOButtonType.fromTypeId(
                ta.getInt(R.styleable.CHOButton_button_type, -1))

        // The outline style always ends up bold, even when font_type names another font.
        var finalFont = fontId
        buttonType?.let {
            // if the button is of the outline type, override any font that might be set and use the bold font
            if (buttonType == CHOButtonType.RedOutlineWhiteBg) {
                finalFont = CHOFont.PROXIMA_NOVA_FONT_BOLD.ordinal
            }
        }
        FontUtil.applyFont(this, finalFont)
        applyButtonType(buttonType)
        // The TypedArray is recycled only after both attributes have been read and applied.
        ta.recycle()
    }

    /**
     * A null type leaves the button as it is; each branch sets its own mix of background, tint and
     * text colour.
     */
    private fun applyButtonType(buttonType: CHOButtonType?) {
        buttonType?.let {
            when (buttonType) {
                CHOButtonType.PrimaryRed -> {
                    setBackgroundResource(R.drawable.cho_button_primary_background)
                    // Clearing the tint lets the drawable's own colours show, so no tint left by
                    // an earlier type carries over.
                    backgroundTintList = null
                    setTextColor(Color.WHITE)
                }
                CHOButtonType.Secondary -> {
                    setTextColor(Color.BLACK)
                    backgroundTintList = null
                    // Removing the background leaves only the black text visible.
                    background = null
                }
                CHOButtonType.RedOutlineWhiteBg -> {
                    setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, context.theme))
                    backgroundTintList = null
                    setBackgroundResource(R.drawable.cho_button_outline_background) }
                CHOButtonType.PrimaryDisabled -> {
                    setBackgroundResource(R.drawable.cho_button_primary_background)
                    // Disabled uses the same drawable as PrimaryRed, tinted grey.
                    backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.quantum_grey500, context.theme))
                    setTextColor(Color.WHITE)
                }
                CHOButtonType.Yellow -> {
                    setBackgroundResource(R.drawable.cho_button_primary_background)
                    setTextColor(ResourcesCompat.getColor(resources, R.color.primaryDark, context.theme))
                    backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.secondaryColor, context.theme))
                }
                // Cyan and Normal do not touch backgroundTintList, so a tint set by an earlier
                // call stays in place.
                CHOButtonType.Cyan -> {
                    setBackgroundResource(R.drawable.cho_button_cyan_background)
                    setTextColor(Color.WHITE)
                }
                CHOButtonType.Normal -> {
                    setBackgroundResource(R.drawable.cho_button_normal)
                    setTextColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * Only the colours and background change here; the bold font the constructor gives the outline
     * type is not applied.
     */
    fun setButtonType(type: CHOButtonType) {
        applyButtonType(type)
    }

    fun setFont(font: CHOFont?) {
        FontUtil.setFont(this, font)
    }
}
