/*
 * Draws a rounded card listing task item views for a points task bean, and hides itself when the
 * bean has no non-null tasks. initViews sets the card background and bottom padding once. initData
 * records the tab flag, sets the title and rebuilds the child row from the first three tasks.
 * Outside tab mode each child gets an equal weighted share of the row; in tab mode children keep
 * the container's default layout params.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsTaskCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailTaskBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailTaskItemBean
import android.view.View

class RestaurantPointsTaskCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantPointsTaskCardViewLayoutBinding, RestaurantPointsDetailTaskBean>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Refreshed from isTabModel on each initData before the children are built, because
     * getTaskView reads it; a null bean gives false.
     */
    private var isTab = false

    override fun createViewBinding(): RestaurantPointsTaskCardViewLayoutBinding {
        return RestaurantPointsTaskCardViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {
        // Only the bottom gets padding, 3dp converted with dp2px.
        setPadding(0, 0, 0, dp2px(3))
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.common_color_FDF6E8))
            setCornerRadius(dp2px(12f))
            setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    override fun initData(data: RestaurantPointsDetailTaskBean?) {
        isTab = data?.isTabModel ?: false
        // Null, empty or all-null task lists hide the card. For example, [a, null, b, c, d]
        // filters to [a, b, c, d], and take(3) keeps [a, b, c].
        data?.tasks?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            visibility = View.VISIBLE
            viewBinding.tvPointsTaskTitle.text = data.title
            updateTasksView(it.take(3))
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    private fun updateTasksView(tasks: List<RestaurantPointsDetailTaskItemBean>) {
        viewBinding.llTasks.run {
            // Clearing first keeps repeated initData calls from appending a second set of
            // children.
            removeAllViews()
            for (item in tasks.indices) {
                addView(getTaskView(tasks.size, tasks[item]))
            }
        }
    }

    /**
     * 任务栏的View
     * @param taskSize 数量
     */
    private fun getTaskView(
        taskSize: Int,
        item: RestaurantPointsDetailTaskItemBean
    ): View {
        // Because initData passes at most three tasks, taskSize never exceeds 3 here, and isTab
        // alone decides the branch.
        return if (taskSize <= 3 && !isTab) {
            RestaurantPointsTaskItemView(context).apply {
                // Width 0 with weight 1 splits the LinearLayout evenly; with three tasks, each
                // child gets a third of the width.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1F
                )
                updateViewWithData(item)
            }
        } else {
            // No layout params are set here, so addView applies the container's default params.
            RestaurantPointsTaskItemView(context).apply {
                updateViewWithData(item)
            }
        }
    }
}
