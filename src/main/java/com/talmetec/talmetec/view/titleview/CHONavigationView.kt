/*
 * Builds a navigation bar from XML attributes: back and right icons with optional tint and
 * rotation, an optional bottom line and an optional middle view. The init block reads the
 * attributes and sets up the icons before it inflates any referenced middle layout. hideRight and
 * middleAlign must be set before inflateMiddleLayout runs, because the constraint code reads them.
 * inflateMiddleView adds the view with the size rules from getMiddleViewParams and pins it with a
 * ConstraintSet. When middleAlign is non-zero, the view sits between the two icons; otherwise it
 * is centred on the middle guideline. In both cases it is stretched from the top to the bottom of
 * the bar.
 */
package com.talmetec.talmetec.view.titleview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.talmetec.talmetec.R
import com.talmetec.talmetec.util.ktExt.setVisible

import unnamed.NavigationViewBinding

open class CHONavigationView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NavigationViewBinding

    /**
     * The view most recently placed in the middle slot; subclasses bind to it after inflating.
     */
    var middleView: View? = null
    var hideRight: Boolean = false
    /**
     * Read from nv_title_align: 0 centres the middle view on the guideline, any other value places
     * it between the icons, and 1 or 2 also let it fill that width.
     */
    var middleAlign: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        binding = NavigationViewBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CHONavigationView)
        val middleViewLayoutId =
            typedArray.getResourceId(R.styleable.CHONavigationView_nv_middle_ref, 0)

        val leftIcon = typedArray.getResourceId(
            R.styleable.CHONavigationView_nv_left_icon,
            R.drawable.ic_navigation_back
        )
        // A tint of 0 means none was given, and the checks below then leave the icon's own colours
        // unchanged.
        val leftIconTint = typedArray.getColor(R.styleable.CHONavigationView_nv_left_icon_tint, 0)

        val rightIconTint =
            typedArray.getColor(R.styleable.CHONavigationView_nv_right_icon_tint, 0)

        val rightIcon = typedArray.getResourceId(R.styleable.CHONavigationView_nv_right_icon, 0)
        val hideBack = typedArray.getBoolean(R.styleable.CHONavigationView_nv_hide_back, false)
        hideRight =
            typedArray.getBoolean(R.styleable.CHONavigationView_nv_hide_right, rightIcon == 0)
        val leftIconRotate =
            typedArray.getFloat(R.styleable.CHONavigationView_nv_left_icon_rotate, -1f)
        val rightIconRotate =
            typedArray.getFloat(R.styleable.CHONavigationView_nv_right_icon_rotate, -1f)
        val hideBottomLine =
            typedArray.getBoolean(R.styleable.CHONavigationView_nv_hide_bottom_line, true)

        // The bottom line shows only when hide_bottom_line is false; it defaults to true, so the
        // line is hidden unless a layout asks for it.
        binding.viewBottomLine.setVisible(!hideBottomLine)

        if (leftIconRotate != -1f) {
            binding.ivLeft.rotation = leftIconRotate
        }
        if (rightIconRotate != -1f) {
            binding.ivRight.rotation = rightIconRotate
        }

        middleAlign = typedArray.getInt(R.styleable.CHONavigationView_nv_title_align, 0)

        binding.ivLeft.setImageResource(leftIcon)
        // A right icon of 0 leaves the right image empty.
        binding.ivRight.setImageResource(rightIcon)
        if (leftIconTint != 0) {
            binding.ivLeft.imageTintList = ColorStateList.valueOf(leftIconTint)
        }
        if (rightIconTint != 0) {
            binding.ivRight.imageTintList = ColorStateList.valueOf(rightIconTint)
        }
        binding.ivLeft.setVisible(!hideBack)
        binding.ivRight.setVisible(!hideRight)
        if (middleViewLayoutId != 0) {
            inflateMiddleLayout(middleViewLayoutId)
        }
        // The typed array is recycled only after every attribute has been read, because it must
        // not be read after recycling.
        typedArray.recycle()
    }

    val titleLayoutBinding: NavigationViewBinding
        get() = this.binding

    fun inflateMiddleLayout(res: Int) {
        var view: View? = LayoutInflater.from(getContext()).inflate(res, this, false)
        view!!.id = View.generateViewId()
        inflateMiddleView(view)
        middleView = view
    }

    /**
     * MATCH_CONSTRAINT width lets the view fill the space between its start and end constraints,
     * while WRAP_CONTENT keeps a centred view only as wide as its content. The height always
     * follows the top and bottom constraints set in inflateMiddleView.
     */
    open fun getMiddleViewParams(): ConstraintLayout.LayoutParams {
        if (middleAlign == 1 || middleAlign == 2) {
            return ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
        }
        return ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
    }

    fun inflateMiddleView(view: View) {
        addView(view, getMiddleViewParams())
        val id = view.id
        val set = ConstraintSet()
        // Cloning copies the constraints of the views already in the layout, including the one
        // just added, so applyTo keeps them.
        set.clone(this)
        if (middleAlign != 0) {
            set.connect(id, ConstraintSet.START, binding.ivLeft.id, ConstraintSet.END)
            val endDis = if (hideRight) {
                // With the right icon hidden, the view's end is held back from the right icon's
                // start by the DP_56 dimension; otherwise it touches that start directly.
                resources.getDimensionPixelOffset(R.dimen.DP_56)
            } else {
                0
            }
            set.connect(
                id,
                ConstraintSet.END,
                binding.ivRight.id,
                ConstraintSet.START,
                endDis
            )
        } else {
            set.connect(id, ConstraintSet.START, binding.middleGuildLine.id, ConstraintSet.START)
            set.connect(id, ConstraintSet.END, binding.middleGuildLine.id, ConstraintSet.END)
        }
        set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.applyTo(this)
    }

    companion object
}
