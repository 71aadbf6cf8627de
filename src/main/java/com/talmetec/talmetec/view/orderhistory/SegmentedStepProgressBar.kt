/*
 * Draws a horizontal bar of equal-width segments, one per step, and recolours the segments to show
 * progress. The segment count is read once from the styleable attribute during construction, and
 * the child views are built at that point. setCurrentStep then only swaps the background drawables
 * of those existing views.
 */
package com.talmetec.talmetec.view.orderhistory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.talmetec.talmetec.R

class SegmentedStepProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Number of segments used when the layout does not set the attribute.
     */
    private var stepCount = 5

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedStepProgressBar, 0, 0)
        stepCount = typedArray.getInteger(0, stepCount)
        typedArray.recycle()
        orientation = HORIZONTAL
        val gap = context.resources.getDimensionPixelSize(R.dimen.segmented_step_progress_bar_gap)
        val height = context.resources.getDimensionPixelSize(R.dimen.segmented_step_progress_bar_height)
        repeat(stepCount) { stepIndex ->
            val view = View(context)
            val params = LayoutParams(0, height, 1f).apply {
                // Only segments after the first get a left margin, so gaps fall between segments
                // and never at the outer edges.
                setMargins(if (stepIndex == 0) 0 else gap, 0, 0, 0)
            }
            // not yet reached step
            view.setBackgroundResource(R.drawable.segmented_step_upcoming)
            addView(view, params)
        }
        // The layout preview shows the middle step in progress, for example step 2 of 5.
        if (isInEditMode) {
            setCurrentStep(stepCount / 2, false)
        }
    }

    fun setCurrentStep(currentStep: Int, isCurrentStepComplete: Boolean) {
        // An out-of-range step falls back to the last segment. With 5 steps, a step of -1 marks
        // only index 4 as current. A step of 7 makes every index lower than 7, so all five
        // segments show as completed.
        val effectiveCurrentIndex = if (currentStep < stepCount && currentStep >= 0) currentStep else stepCount - 1
        children.forEachIndexed { index, view ->
            val drawable = when {
                // completed step
                index < currentStep -> R.drawable.segmented_step_completed
                index == effectiveCurrentIndex -> if (isCurrentStepComplete) {
                    R.drawable.segmented_step_completed
                } else {
                    // current, not yet completed step
                    R.drawable.segmented_step_current
                }
                // not yet reached step
                else -> R.drawable.segmented_step_upcoming
            }
            view.setBackgroundResource(drawable)
        }
    }
}
