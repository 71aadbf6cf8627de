/*
 * Shows a restaurant item's style tags either as a collapsed flow with a minimum line count or as
 * an expanded vertical list, with an arrow that switches between the two. initData hides the whole
 * view when the tag list is empty, sets the arrow's selected and invisible state from the module,
 * and passes control to changeViewStub. changeViewStub chooses the layout from the arrow's
 * selected flag and registers the click handler. In the collapsed layout, the arrow only reappears
 * when the flow layout reports labels through its callback. The host learns about arrow toggles
 * and item clicks through the registered listener.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.databinding.RestaurantListLabelsViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.RestaurantTagFlowPackUpAdapter
import com.ca.jalvabex.android.restaurant.list.adapter.RestaurantTagFlowUnfoldAdapter
import com.ca.jalvabex.android.restaurant.list.extension.getAllStyleTagsList
import com.ca.jalvabex.model.restaurant.list.ChMiniPhotoStyleTagsBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule

class RestaurantItemLabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListLabelsViewBinding, RestaurantItemLabelsModule>(
    context, attrs, defStyleAttr
) {
    companion object {
        /**
         * Minimum line count for the collapsed flow when the module asks for two lines; MIN_LINE
         * is used otherwise.
         */
        private const val MAX_LINE = 2
        private const val MIN_LINE = 1
    }

    /**
     * Host callback; while it is null, arrow and item clicks are silently dropped by the safe
     * calls.
     */
    private var listener: RestaurantItemLabelsListener? = null

    /**
     * Divider between rows of the expanded list: zero width and 4dp tall, built on first use and
     * reused on every later expand.
     */
    private val mDividerDrawable by lazy {
        shapeDrawable {
            setSize(0, 4.dp2px())
        }
    }

    override fun initViews() {

    }

    override fun createViewBinding(): RestaurantListLabelsViewBinding {
        return RestaurantListLabelsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initData(data: RestaurantItemLabelsModule?) {
        data?.run {
            if (data.tagList.isEmpty()) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            // True means expanded; null leaves the arrow unselected and hidden here, although the
            // collapsed path below decides its visibility again.
            viewBinding.restaurantItemArrowIv.isSelected =
                data.isTagFlowSelected == true
            viewBinding.restaurantItemArrowIv.isInvisible =
                data.isTagFlowSelected == null
            changeViewStub(
                tagList = data.tagList, tagArrowClick = { isShowAll: Boolean ->
                    listener?.onTagArrowClick(isShowAll)
                }, clickRestaurantItemListener = {
                    listener?.onRestaurantItemClick()
                }, isShowTwoLines = data.isShowTwoLines
            )
        }
    }

    fun setRestaurantItemLabelsListener(listener: RestaurantItemLabelsListener?) {
        this.listener = listener
    }

    /**
     * 箭头可见时，点击展开与收起标签；否则点击跳店铺
     */
    private fun changeViewStub(
        tagList: List<ChMiniPhotoStyleTagsBean>,
        tagArrowClick: (Boolean) -> Unit,
        clickRestaurantItemListener: () -> Unit,
        isShowTwoLines: Boolean
    ) {
        with(viewBinding) {
            // The arrow's selected flag alone decides which layout is shown, so it must already be
            // set when this runs.
            if (restaurantItemArrowIv.isSelected) {
                initUnfoldView(tagList)
                restaurantItemTagFlowPackUp.isVisible = false
                restaurantItemTagFlowUnfold.isVisible = true
            } else {
                initPackUpView(
                    tagList = tagList, tagArrowClick = tagArrowClick, isShowTwoLines
                )
                restaurantItemTagFlowPackUp.isVisible = true
                restaurantItemTagFlowUnfold.isVisible = false
            }
            onNoDoubleClickListener {
                if (restaurantItemArrowIv.isVisible) {
                    // Example: collapsed (false) flips to true, the host gets
                    // onTagArrowClick(true), and the recursive call switches to the expanded list
                    // and registers this handler again.
                    val oldStatus = viewBinding.restaurantItemArrowIv.isSelected
                    viewBinding.restaurantItemArrowIv.isSelected = !oldStatus
                    tagArrowClick(!oldStatus)
                    changeViewStub(tagList, tagArrowClick, clickRestaurantItemListener, isShowTwoLines)
                } else {
                    clickRestaurantItemListener()
                }
            }
        }
    }

    private fun initPackUpView(
        tagList: List<ChMiniPhotoStyleTagsBean>,
        tagArrowClick: (Boolean) -> Unit,
        isShowTwoLines: Boolean
    ) {
        with(viewBinding) {
            // isShowTwoLines true gives minLines 2; false gives 1.
            restaurantItemTagFlowPackUp.minLines = if (isShowTwoLines) MAX_LINE else MIN_LINE
            // Resets the arrow to hidden and collapsed; it becomes visible again only when the
            // flow layout's callback reports hasLabels.
            restaurantItemArrowIv.isInvisible = true
            restaurantItemArrowIv.isSelected = false
            restaurantItemTagFlowPackUp.setOnInvalidateFlowLayoutListener2 { _, hasLabels ->
                if (hasLabels) {
                    restaurantItemArrowIv.isVisible = true
                    // Tells the host the tags are collapsed each time the callback fires with
                    // labels, not only after a click.
                    tagArrowClick(false)
                }
            }
            restaurantItemTagFlowPackUp.setTagFlowAdapter(
                RestaurantTagFlowPackUpAdapter(
                    data = tagList.getAllStyleTagsList()
                ),
                -1
            )
        }
    }

    private fun initUnfoldView(tagList: List<ChMiniPhotoStyleTagsBean>) {
        with(viewBinding.restaurantItemTagFlowUnfold) {
            orientation = LinearLayout.VERTICAL
            dividerDrawable = mDividerDrawable
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // The expanded list gets the raw tagList, while the collapsed flow gets the result of
            // getAllStyleTagsList() on it.
            adapter = RestaurantTagFlowUnfoldAdapter(data = tagList)
        }
    }
}
