/*
 * Shows a restaurant's status as one or two coloured text pills, or hides itself completely. It
 * fills the hooks of KTXSupportConstraintLayout. createViewBinding inflates the layout, and
 * initData receives the model, decides visibility and passes the texts and style to
 * initRestaurantStatusText. That method picks a green or brown look, then draws either a split
 * pair (filled left segment, outlined right segment) or a single filled pill. The six backgrounds
 * are lazy, so each is built once per view on first use and the same instance is reused on every
 * later bind.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiRestaurantStatusViewLayoutBinding

import com.ca.jalvabex.model.common.RestaurantItemStatusModule

/*
* Desc: status for restaurant  on the restaurant list page.
*/
class RestaurantItemStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<UiRestaurantStatusViewLayoutBinding, RestaurantItemStatusModule>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Filled grey left segment of the split pill. setCornerRadii takes x/y pairs in the order
     * top-left, top-right, bottom-right, bottom-left. Here only the two left corners get the 4dp
     * radius, so the inner edge stays square and butts against the right segment.
     */
    private val brownLeftBottomDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_A3A3A3))
            setShape(GradientDrawable.RECTANGLE)
            val radiusOnly8dp = dp2px(4f)
            setCornerRadii(
                floatArrayOf(
                    radiusOnly8dp, radiusOnly8dp,
                    0f, 0f,
                    0f, 0f,
                    radiusOnly8dp, radiusOnly8dp
                )
            )
        }
    }

    /**
     * Teal counterpart of brownLeftBottomDrawable, with the same shape and corners, used for the
     * green style.
     */
    private val greenLeftBottomDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_12BABA))
            setShape(GradientDrawable.RECTANGLE)
            val radiusOnly8dp = dp2px(4f)
            setCornerRadii(
                floatArrayOf(
                    radiusOnly8dp, radiusOnly8dp,
                    0f, 0f,
                    0f, 0f,
                    radiusOnly8dp, radiusOnly8dp
                )
            )
        }
    }

    /**
     * Right segment of the split pill: a 0.5dp grey outline whose width is truncated to whole
     * pixels by toInt, with no fill colour set here. Only the top-right and bottom-right corners
     * are rounded, mirroring the left segment.
     */
    private val brownRightBottomDrawable: GradientDrawable by lazy {
        shapeDrawable {

            setStroke(
                dp2px(0.5f).toInt(),
                ContextCompat.getColor(context, R.color.common_color_A3A3A3)
            )

            setShape(GradientDrawable.RECTANGLE)
            val radiusOnly8dp = dp2px(4f)
            setCornerRadii(
                floatArrayOf(
                    0f, 0f,
                    radiusOnly8dp, radiusOnly8dp,
                    radiusOnly8dp, radiusOnly8dp,
                    0f, 0f
                )
            )
        }
    }

    /**
     * Teal-outlined version of brownRightBottomDrawable for the green style.
     */
    private val greenRightBottomDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setStroke(
                dp2px(0.5f).toInt(),
                ContextCompat.getColor(context, R.color.common_color_12BABA)
            )
            setShape(GradientDrawable.RECTANGLE)
            val radiusOnly8dp = dp2px(4f)
            setCornerRadii(
                floatArrayOf(
                    0f, 0f,
                    radiusOnly8dp, radiusOnly8dp,
                    radiusOnly8dp, radiusOnly8dp,
                    0f, 0f
                )
            )
        }
    }

    /**
     * Single-pill background with all four corners rounded by 4dp, used when only one text is
     * shown.
     */
    private val brownDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_A3A3A3))
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(dp2px(4f))
        }
    }

    private val greenDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_12BABA))
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(dp2px(4f))
        }
    }

    override fun createViewBinding(): UiRestaurantStatusViewLayoutBinding {
        // The two-argument inflate adds the layout's views into this view as their parent.
        val viewBinding = UiRestaurantStatusViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        return viewBinding
    }

    override fun initViews() {

    }

    override fun initData(data: RestaurantItemStatusModule?) {
        // Reduces the input to null when the model is missing or both texts are null, empty or
        // blank, so one check below decides visibility. Example: leftInfo " " with rightInfo null
        // gives null and the view goes GONE. leftInfo "Open" with rightInfo null keeps the model.
        val queryData: RestaurantItemStatusModule? = if (data != null) {
            val isTextNotEmpty = data.leftInfo.isNotNullOrEmptyOrBlank() ||
                    data.rightInfo.isNotNullOrEmptyOrBlank()
            if (isTextNotEmpty) data else null
        } else null

        if (queryData != null) {
            visibility = View.VISIBLE
            initRestaurantStatusText(queryData.leftInfo, queryData.rightInfo, queryData.styleType)
        } else {
            visibility = View.GONE
        }
    }

    private fun initRestaurantStatusText(leftInfo: String?, rightInfo: String?, styleType: String?) {

        val viewBinding = this.viewBinding

        // Only an exact match on the green string selects teal. Null or any other styleType,
        // including "brown", falls back to the grey look.
        val isGreenType = styleType == RestaurantStatusSkinType.GREEN_TYPE.type

        // Both texts present: show a two-segment pill. The right view is set VISIBLE again because
        // the single-text branch may have hidden it on an earlier bind of this view.
        if (leftInfo.isNotNullOrEmptyOrBlank() && rightInfo.isNotNullOrEmptyOrBlank()) {
            viewBinding.restaurantStatusRightInfo.visibility = View.VISIBLE
            viewBinding.restaurantStatusLeftInfo.text = leftInfo
            viewBinding.restaurantStatusRightInfo.text = rightInfo

            if (isGreenType){
                viewBinding.restaurantStatusLeftInfo.applyStyle(greenLeftBottomDrawable, R.color.common_color_FFFFFF)
                viewBinding.restaurantStatusRightInfo.applyStyle(greenRightBottomDrawable, R.color.common_color_08979C)
            }else{
                viewBinding.restaurantStatusLeftInfo.applyStyle(brownLeftBottomDrawable, R.color.common_color_FFFFFF)
                viewBinding.restaurantStatusRightInfo.applyStyle(brownRightBottomDrawable, R.color.common_color_737373)
            }

        } else {
            // Single text: hide the right view and put whichever text is present into the left
            // one. When called from initData at least one text is non-blank, so rightInfo is shown
            // only when leftInfo is blank.
            viewBinding.restaurantStatusRightInfo.visibility = View.GONE
            viewBinding.restaurantStatusLeftInfo.text =
                if (leftInfo.isNotNullOrEmptyOrBlank()) leftInfo else rightInfo

            if (isGreenType){
                viewBinding.restaurantStatusLeftInfo.applyStyle(greenDrawable, R.color.common_color_FFFFFF)
            }else{
                viewBinding.restaurantStatusLeftInfo.applyStyle(brownDrawable, R.color.common_color_FFFFFF)
            }

        }
    }

    /**
     * fontColorId is a colour resource id, resolved against the TextView's own context, not a raw
     * ARGB value. The background is the shared lazy instance, not a copy.
     */
    private fun TextView.applyStyle(drawable: GradientDrawable, fontColorId: Int) {
        background = drawable
        setTextColor(ContextCompat.getColor(this.context, fontColorId))
    }
}
