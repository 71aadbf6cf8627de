/*
 * Hosts a horizontal RecyclerView that shows a check adapter supplied by a subclass. initView
 * reads the attributes for item spacing, scrolling and single choice. The first setData call
 * creates the adapter through createAdapter and attaches the layout manager, spacing decoration
 * and click handling; later calls only pass new data on. Each item click goes to the adapter's
 * onItemClick along with the listener stored here. That listener is read at click time, so it may
 * be set before or after data.
 */
package ca.jalvabex.common.ui.horizoncheckview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.ViewHorizonCheckLayoutBinding

abstract class BaseHorizonCheckView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        const val DEFAULT_SINGLE_CHOICE = true
        const val DEFAULT_CAN_SCROLL = false
        const val DEFAULT_ITEM_SPACE = 0f
    }

    /**
     * Assigned only in initView. setData, getViewBinding and changeListBackgroundResource all use
     * it, so initView must run first or the lateinit access throws.
     */
    private lateinit var viewBinding: ViewHorizonCheckLayoutBinding

    /**
     * 是否是单选，默认true，单选
     */
    open var singleChoice = DEFAULT_SINGLE_CHOICE

    /**
     * 列表是否可以左右滑动
     */
    private var canScroll = DEFAULT_CAN_SCROLL

    abstract fun createAdapter(): BaseHorizonCheckViewAdapter<T>

    open var adapter: BaseHorizonCheckViewAdapter<T>? = null

    private var itemSpace = DEFAULT_ITEM_SPACE

    /**
     * Inflates the layout and attaches it to this view. Without attrs the companion defaults stay.
     * itemSpace and canScroll are read only when the list is first wired, so changing them after
     * the first setData has no effect.
     */
    open fun initView(context: Context, attributeSet: AttributeSet?) {
        viewBinding =
            ViewHorizonCheckLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        if (attributeSet != null) {
            val types: TypedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.BaseHorizonCheckView)

            itemSpace = types.getDimension(R.styleable.BaseHorizonCheckView_check_view_item_space, DEFAULT_ITEM_SPACE)
            canScroll = types.getBoolean(R.styleable.BaseHorizonCheckView_check_view_can_scroll, DEFAULT_CAN_SCROLL)
            singleChoice = types.getBoolean(R.styleable.BaseHorizonCheckView_check_view_single_choice, DEFAULT_SINGLE_CHOICE)
            // Recycling returns the array to the pool, so all reads must happen before this call.
            types.recycle()
        }

    }

    /**
     * Runs once, from the first setData, after the adapter exists.
     */
    private fun initRecycleView() {

        val mLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollHorizontally(): Boolean {
                // Read on every scroll check, so it reflects canScroll at that moment. With the
                // default false the list can't be dragged sideways.
                return canScroll
            }
        }
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        viewBinding.rvLayout.layoutManager = mLayoutManager
        viewBinding.rvLayout.adapter = adapter
        // itemSpace is in pixels and is truncated here. A value of 0 makes the decoration fall
        // back to its own spacing.
        viewBinding.rvLayout.addItemDecoration(MemberPackageItemDecoration(context,itemSpace.toInt()))
        adapter?.setOnItemClickListener { quickAdapter, _, position ->
            if (quickAdapter is BaseHorizonCheckViewAdapter<*>) {
                quickAdapter.onItemClick(position,mListener)
            }
        }
    }

    protected fun getViewBinding() : ViewHorizonCheckLayoutBinding{
        return viewBinding
    }

    fun setData(data: List<T>) {
        if (adapter == null) {
            // Only a call that finds adapter null builds and wires the list; later calls just
            // replace the data.
            adapter = createAdapter()
            initRecycleView()
        }
        adapter?.setData(data)
    }

    private var mListener: HorizonCheckViewItemClickListener? = null
    fun setHorizonCheckViewItemClickListener(listener: HorizonCheckViewItemClickListener) {
        mListener = listener
    }

    /**
     * 改变List背景颜色
     * @param color Int colorId
     */
    fun changeListBackgroundResource(color: Int) {
        viewBinding.rvLayout.setBackgroundResource(color)
    }
}
