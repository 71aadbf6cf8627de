/*
 * Renders a DineInChoiceNote as a panel with a top-to-bottom gradient, a row of note items (image
 * plus title) and an optional "more" control. initViews sets the background and padding, creates
 * the inner ChoiceNoteListAdapter and attaches it to llNote, and routes item taps and the "more"
 * tap to LinkSkipActivityManager. initData decides visibility and pushes noteList into that
 * adapter. The adapter is kept in a field shared by both methods, so initData fills items only
 * once initViews has created it; before that, the ?. call skips the update.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantDetailReviewChoiceNoteViewBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNoteInfoBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.topPadding

/**
 * 点评顶部点评选项视图
 */
class RestaurantDetailReviewChoiceNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailReviewChoiceNoteViewBinding, DineInChoiceNote>(
    context,
    attrs,
    defStyle
) {

    override fun createViewBinding(): RestaurantDetailReviewChoiceNoteViewBinding {
        // Passes this view as the parent, so the inflated layout is placed inside this view.
        return RestaurantDetailReviewChoiceNoteViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // The gradient runs from the first color at the top to the second at the bottom.
        background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FFF3EB),
                ContextCompat.getColor(context, R.color.common_color_FFFCFA)
            )
        }
        horizontalPadding = 12.dp2px()
        topPadding = 12.dp2px()
        viewBinding.llNote.let {
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // Each item tap opens the tapped bean's detailUrl, using the row's own context.
            choiceNoteListAdapter = ChoiceNoteListAdapter().apply {
                setItemClickBlock { data ->
                    LinkSkipActivityManager.skipActivity(it.context, data.detailUrl)
                }
            }.also { adapter ->
                it.adapter = adapter
            }
            // The 8dp-wide transparent divider appears only between items because of
            // SHOW_DIVIDER_MIDDLE, so three items get two 8dp gaps and no gap at either end.
            it.dividerDrawable = shapeDrawable {
                setSize(8.dp2px(), 0)
                setColor(it.context.getCompatColor(android.R.color.transparent))
            }
        }
        viewBinding.llMore.onNoDoubleClickListener {
            // viewData is read when the tap happens, so the link comes from the most recently
            // bound data, and a null viewData passes a null link.
            LinkSkipActivityManager.skipActivity(context, viewData?.moreLink)
        }
    }

    override fun initData(data: DineInChoiceNote?) {
        // Null data or a false isShowChoiceNote() hides the whole view and leaves the adapter
        // untouched, so earlier items stay in it.
        if (data?.isShowChoiceNote() == true) {
            visibility = View.VISIBLE
            // The "more" control shows only when moreLink has visible text; an empty or all-blank
            // link hides it.
            viewBinding.llMore.visibility =
                if (data.moreLink.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            choiceNoteListAdapter?.setData(data.noteList)
        } else {
            visibility = View.GONE
        }
    }

    private var choiceNoteListAdapter: ChoiceNoteListAdapter? = null

    inner class ChoiceNoteListAdapter : AdapterLinearlayout.Adapter() {

        /**
         * Starts empty, so getItemCount reports 0 until setData is called.
         */
        var dataList: List<DineInChoiceNoteInfoBean> = arrayListOf()

        private var itemClickBlock: ((DineInChoiceNoteInfoBean) -> Unit)? = null

        fun setItemClickBlock(block: (DineInChoiceNoteInfoBean) -> Unit) {
            itemClickBlock = block
        }

        fun setData(data: List<DineInChoiceNoteInfoBean>) {
            // Stores the given list as is and asks the host to rebuild its item views.
            dataList = data
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
            val view =
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.restaurant_detail_review_choice_note_item_view, null)
            // A size of 0 with weight 1 makes every item take an equal share of the row's length
            // along its orientation, after the dividers have taken their space.
            view.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.weight = 1f
            }
            view.onNoDoubleClickListener {
                // The position is the one captured when this view was created, and the bean is
                // looked up in dataList at tap time.
                itemClickBlock?.invoke(dataList[position])
            }
            return view
        }

        override fun onBindView(parent: AdapterLinearlayout?, view: View, position: Int) {
            // The same default goods icon is shown while the image loads and if it fails to load.
            val bean = dataList[position]
            (view.findViewById<View>(R.id.iv_note_img) as ImageLoadView).loadThumbnail(
                bean.noteImg,
                placeHolder = R.mipmap.icon_default_goods,
                error = R.mipmap.icon_default_goods
            )
            view.findViewById<AppCompatTextView>(R.id.tv_note).text = bean.noteTitle
        }

    }
}
