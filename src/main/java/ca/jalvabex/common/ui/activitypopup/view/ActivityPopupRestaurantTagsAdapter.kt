/*
 * Adapts a list of strings to a MaterialTagFlowLayout, giving one small text view per string. Each
 * view gets a rounded, stroked background of its own, red 11 sp text and 4 dp side padding. The
 * text is set in onBindView, and getCount tells the layout how many tags to build, so an empty
 * list shows no tags.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum

import org.jetbrains.anko.horizontalPadding

internal class ActivityPopupRestaurantTagsAdapter(
    private val data: List<String>,
) : MaterialTagFlowLayout.TagFlowAdapter() {


    /**
     * Template drawable; each tag this adapter creates gets its own instance built from its
     * constant state.
     */
    private val tagBg by lazy {
        // The stroke colour is read through the application context, and the 0.5 dp width is cut
        // to whole pixels by toInt.
        shapeDrawable {
            cornerRadius = dp2px(4f)
            setStroke(dp2px(0.5f).toInt(), BaseApplication.getApplication().getCompatColor(R.color.common_color_FFDDD6))
        }
    }

    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        return AppCompatTextView(context).apply {
            // A fresh drawable from the constant state keeps tags from sharing one mutable
            // instance; the shared template is used only when no constant state exists.
            setBackgroundDrawable(tagBg.constantState?.newDrawable(context.resources) ?: tagBg)
            textSize = 11f
            setTextColor(context.getCompatColor(R.color.common_color_FE3333))
            horizontalPadding = dp2px(4)
            setFontStyleCompat(FontStyleCompatEnum.AUTO_LANGUAGE_FONT)
        }
    }

    /**
     * Views of any other type are left as they are, and position must lie within data.
     */
    override fun onBindView(view: View?, position: Int) {
        if (view is AppCompatTextView) {
            view.text = data[position]
        }
    }

    override fun getCount(): Int {
        return data.size
    }
}
