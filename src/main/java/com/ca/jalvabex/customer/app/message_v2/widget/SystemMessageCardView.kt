/*
 * Shows a list of system message entries as a vertical stack of child views, one per entry, with
 * the child view type chosen by each entry's type code. Data arrives through initData, which
 * clears the old children and rebuilds them. The click listener stored here is handed to item and
 * title rows as they are created.
 */
package com.ca.jalvabex.customer.app.message_v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import com.ca.jalvabex.customer.databinding.MyMessageListCardViewLayoutBinding
import com.ca.jalvabex.domain.message.SystemMessageViewTypeBean

class SystemMessageCardView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportLinearLayoutCompat<MyMessageListCardViewLayoutBinding, MutableList<SystemMessageViewTypeBean>>(context, attrs, defStyleAttr) {

    /**
     * Rows receive this listener only when they are built, so set it before initData; a later
     * change does not reach rows already shown.
     */
    private var myMessageItemClickListener: MyMessageItemClickListener? = null

    override fun createViewBinding(): MyMessageListCardViewLayoutBinding {
        return MyMessageListCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        // Adds 12dp of horizontal padding, converted to pixels for the device density, and no
        // vertical padding.
        setPadding(dp2px(12), 0, dp2px(12), 0)
    }

    fun setMyMessageItemClickListener(_myMessageItemClickListener: MyMessageItemClickListener?) {
        myMessageItemClickListener = _myMessageItemClickListener
    }

    /**
     * A null list leaves the current children untouched, while an empty list clears them all. Type
     * codes other than 0, 1 and 2 add no view, and empty rows (type 2) get no click listener.
     */
    override fun initData(data: MutableList<SystemMessageViewTypeBean>?) {
        if (data == null) return
        removeAllViews()

        data.forEach { bean ->
            when (bean.type){
                0 -> {
                    addView(MessageItemView(context).apply {
                        updateViewWithData(bean.systemMessageBean)
                        setMyMessageItemClickListener(myMessageItemClickListener)
                    })
                }
                1 -> {
                    addView(MessageTitleView(context).apply {
                        updateViewWithData(bean.systemMessageTitleBean)
                        setMyMessageItemClickListener(myMessageItemClickListener)
                    })
                }
                2 -> {
                    addView(MessageEmptyView(context).apply {
                        updateViewWithData(bean.emptyMessageBean)
                    })
                }
            }
        }

    }


}
