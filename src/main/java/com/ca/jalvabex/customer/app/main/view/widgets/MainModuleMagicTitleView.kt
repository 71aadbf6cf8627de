/*
 * Renders one module tab title with an optional tag label, and colors both by selection and
 * festival theme. initData binds the text and shows the tag only when the cached language is
 * Chinese and the subtitle has content. createColorState picks the title, tag text and tag
 * background colors, and applyColorState writes them to the two text views and to one shared
 * rounded drawable. updateSelectedState applies a single state directly, while updatePageScrolled
 * blends two states while the pager moves between pages.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.ActivityMainV2ModuleItemLayoutBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class MainModuleMagicTitleView @JvmOverloads constructor(
    context: Context,
    private val isFestivalThemeProvider: () -> Boolean,
    private val festivalColorProvider: () -> Int?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ActivityMainV2ModuleItemLayoutBinding, MainModuleTabItem>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * This single drawable is recolored on every color update. initData assigns it as the tag
     * background only when the tag becomes visible.
     */
    private val tagBackgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 4f.dp2px()
    }

    override fun createViewBinding(): ActivityMainV2ModuleItemLayoutBinding =
        ActivityMainV2ModuleItemLayoutBinding.inflate(context.getInflater(), this, true)

    override fun initViews() = Unit

    override fun initData(data: MainModuleTabItem?) {
        // Null data leaves the views unchanged.
        data ?: return
        viewBinding.tvModuleTabTitle.text = data.title
        viewBinding.tvModuleTabTag.apply {
            visibility =
                if (InternationalLanguageManager.instance
                        .isCachedChineseLanguage(context) &&
                    data.subTitle.isNotNullOrEmptyOrBlank()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Text and background are set only for a visible tag, so a hidden tag keeps whatever
            // text it had before.
            if (visibility == View.VISIBLE) {
                text = data.subTitle
                background = tagBackgroundDrawable
            }
        }
    }

    fun updateSelectedState(isSelected: Boolean) {
        viewBinding.tvModuleTabTitle.setTextStyleCompat(
            if (isSelected) {
                TextStyleCompatEnum.BOLD
            } else {
                TextStyleCompatEnum.MIDDLE
            }
        )
        // The festival flag is read from the provider at call time, not cached.
        applyColorState(createColorState(isSelected, isFestivalThemeProvider()))
    }

    fun updatePageScrolled(
        currentSelected: Boolean,
        nextSelected: Boolean,
        currentIsFestivalTheme: Boolean,
        nextIsFestivalTheme: Boolean,
        positionOffset: Float
    ) {
        // Clamping makes out-of-range offsets give the pure current (0) or next (1) state. For
        // example, 0.25 mixes 75% current with 25% next for each of the three colors.
        val progress = positionOffset.coerceIn(0f, 1f)
        val currentState = createColorState(currentSelected, currentIsFestivalTheme)
        val nextState = createColorState(nextSelected, nextIsFestivalTheme)
        applyColorState(
            TitleColorState(
                titleTextColor = ColorUtils.blendARGB(
                    currentState.titleTextColor,
                    nextState.titleTextColor,
                    progress
                ),
                tagTextColor = ColorUtils.blendARGB(
                    currentState.tagTextColor,
                    nextState.tagTextColor,
                    progress
                ),
                tagBackgroundColor = ColorUtils.blendARGB(
                    currentState.tagBackgroundColor,
                    nextState.tagBackgroundColor,
                    progress
                )
            )
        )
    }

    private fun createColorState(
        isSelected: Boolean,
        isFestivalTheme: Boolean
    ): TitleColorState {
        // viewData supplies the item's text color. When it or its color is null, the color helper
        // falls back to the given resource.
        val itemTitle = viewData
        // The festival theme takes precedence over selection and uses fixed resource colors for
        // both states. Outside the theme, only the selected title uses the item's color.
        val titleTextColor = when {
            isFestivalTheme -> ContextCompat.getColor(
                context,
                if (isSelected) R.color.common_color_FFFFFF else R.color.common_color_CCFFFFFF
            )
            isSelected -> (itemTitle?.textColor).color(context, R.color.common_color_12BABA)
            else -> ContextCompat.getColor(context, R.color.common_color_2F3232)
        }
        val tagTextColor = when {
            isFestivalTheme -> {
                val festivalColor = festivalColorProvider()
                    ?: ContextCompat.getColor(context, R.color.common_color_F4162B)
                // Alpha 179 of 255 (about 70%) dims the festival color for unselected tags.
                // Without a festival color, a fixed resource color is used.
                if (isSelected) festivalColor else ColorUtils.setAlphaComponent(festivalColor, 179)
            }
            else -> ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }
        // Outside the festival theme, the tag background is the item's color at alpha 191 (about
        // 75%) whether or not the tab is selected.
        val tagBackgroundColor = when {
            isFestivalTheme -> ContextCompat.getColor(
                context,
                if (isSelected) R.color.common_color_FFFFFF else R.color.common_color_B3FFFFFF
            )
            else -> ColorUtils.setAlphaComponent(
                (itemTitle?.textColor).color(context, R.color.common_color_FE2340),
                191
            )
        }
        return TitleColorState(
            titleTextColor = titleTextColor,
            tagTextColor = tagTextColor,
            tagBackgroundColor = tagBackgroundColor
        )
    }

    private fun applyColorState(colorState: TitleColorState) {
        viewBinding.tvModuleTabTitle.setTextColor(colorState.titleTextColor)
        viewBinding.tvModuleTabTag.setTextColor(colorState.tagTextColor)
        tagBackgroundDrawable.setColor(colorState.tagBackgroundColor)
    }

    /**
     * Groups the three colors so that one state can be built, blended channel by channel and
     * applied in a single step.
     */
    private data class TitleColorState(
        val titleTextColor: Int,
        val tagTextColor: Int,
        val tagBackgroundColor: Int
    )
}
