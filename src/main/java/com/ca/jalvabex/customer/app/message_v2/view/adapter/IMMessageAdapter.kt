/*
 * Shows a RecyclerView list that mixes chat-message rows, section titles and one closing mark,
 * choosing each row's layout from the bean's viewType. Callers fill the list with setNewData, may
 * then add the mark with appendLastMarkItem, and drop rows with removeSession. Every holder reads
 * the same imMessageList, so each click handler checks its binding position against the current
 * size before it indexes. A message row picks its rounded background from where it sits in its
 * section's imList, found through the first matching title bean, or in the whole list when no
 * title matches. Clicks, long presses, view-all taps and deletions go out through the optional
 * OnIMMessageClickListener.
 */
package com.ca.jalvabex.customer.app.message_v2.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MyMessageListImItemLayoutBinding
import com.ca.jalvabex.customer.databinding.MyMessageListImLastMarkLayoutBinding
import com.ca.jalvabex.customer.databinding.MyMessageListImTitleLayoutBinding
import com.ca.jalvabex.domain.message.IMMessageBean
import com.ca.jalvabex.domain.message.IMMessageViewTypeBean

import org.jetbrains.anko.sdk27.coroutines.onLongClick

class IMMessageAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * All events go through safe calls, so while this is null they are dropped.
     */
    private var msgItemClickListener: OnIMMessageClickListener? = null
    /**
     * This is the single backing list for the adapter and all holders, and getData returns this
     * same instance.
     */
    private val imMessageList = mutableListOf<IMMessageViewTypeBean>()
    /**
     * Only true or false is ever assigned here, and the local-life tag shows only when the value
     * is exactly true.
     */
    private var isShowLocalTag: Boolean? = true
    /**
     * GradientDrawable reads cornerRadii as x,y pairs for top-left, top-right, bottom-right and
     * bottom-left, so only the top two corners are rounded. It is used for the first row of a
     * section with more than one row.
     */
    private val topItemShape =
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            cornerRadii =
                floatArrayOf(
                    12f.dp2px(),
                    12f.dp2px(),
                    12f.dp2px(),
                    12f.dp2px(),
                    0f,
                    0f,
                    0f,
                    0f
                )
        }
    /**
     * Used when a section holds exactly one row, so all four corners are rounded.
     */
    private val cardShape =
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 12f.dp2px()
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }

    /**
     * Middle rows of a section get square corners.
     */
    private val itemShape =
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }

    /**
     * The last four values round only the bottom-right and bottom-left corners, for the final row
     * of a section.
     */
    private val bottomItemShape =
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            cornerRadii =
                floatArrayOf(
                    0f, 0f, 0f, 0f, 12f.dp2px(), 12f.dp2px(), 12f.dp2px(),
                    12f.dp2px()
                )
        }

    /**
     * No notify is sent here, so the new value shows only on rows bound after this call.
     */
    fun setIsShowLocalTag(isShowLocalTag: Boolean) {
        this.isShowLocalTag = isShowLocalTag
    }

    fun setMsgItemClickListener(listener: OnIMMessageClickListener?) {
        this.msgItemClickListener = listener
    }

    /**
     * A null or empty list is ignored and leaves the old rows in place, so use clearList to empty
     * the adapter.
     */
    fun setNewData(list: List<IMMessageViewTypeBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        imMessageList.clear()
        imMessageList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Must follow setNewData, because setNewData clears the list and would drop the mark. No
     * change is notified here, and each call adds another mark.
     */
    fun appendLastMarkItem() {
        if (imMessageList.isEmpty()) {
            return
        }
        // view type 3: closing mark item at the end of the list
        imMessageList.add(
            IMMessageViewTypeBean(3)
        )
    }

    fun clearList() {
        imMessageList.clear()
        notifyDataSetChanged()
    }

    /**
     * Matching uses equals, and only the first equal element is removed. The listener gets the
     * size after removal, for example 0 once the last row is gone, and title rows count toward
     * that size.
     */
    fun removeSession(item: IMMessageViewTypeBean) {
        if (imMessageList.indexOf(item) != -1) {
            imMessageList.remove(item)
            notifyDataSetChanged()
            msgItemClickListener?.onItemDelete(imMessageList.size)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return imMessageList[position].viewType
    }

    fun getData(): List<IMMessageViewTypeBean> {
        return imMessageList
    }

    /**
     * Titles and the closing mark count as well, so this is true whenever the list has any row at
     * all.
     */
    fun hasImMessage(): Boolean {
        return imMessageList.size > 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2: message item, 3: last mark, anything else: section title
        return when (viewType) {
            2 -> {
                IMMessageItemHolder(
                    MyMessageListImItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }

            3 -> {
                IMMessageLastMarkHoler(
                    MyMessageListImLastMarkLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any viewType other than 2 or 3 gets the title layout.
                IMMessageTitleHolder(
                    MyMessageListImTitleLayoutBinding.inflate(
                        parent.context.inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return imMessageList.size
    }

    /**
     * The closing-mark holder has no data to bind, so it matches neither branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IMMessageItemHolder) {
            holder.onBindViewHolderData(imMessageList[position])
        } else if (holder is IMMessageTitleHolder) {
            holder.onBindViewHolderData(imMessageList[position])
        }
    }

    inner class IMMessageTitleHolder(private val viewBinding: MyMessageListImTitleLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.tvViewAll.onNoDoubleClickListener {
                // bindingAdapterPosition is -1 while the holder is not bound to a position, and
                // the list may have shrunk since binding, so both bounds are checked.
                val itemIndex = bindingAdapterPosition
                if (itemIndex < 0 || itemIndex >= imMessageList.size) {
                    return@onNoDoubleClickListener
                }
                // The flag tells the listener whether the tapped title is the local-life one.
                msgItemClickListener?.onViewAllClick(imMessageList[itemIndex].isLocalLifeImTitle())
            }
        }

        /**
         * Any title that is not the IM title gets the local-life text. The arrow shows for both
         * kinds, while "view all" shows only for the local-life title.
         */
        fun onBindViewHolderData(bean: IMMessageViewTypeBean) {
            if (bean.isImTitle()) {
                viewBinding.tvMsgTitle.text =
                    ContextCompat.getString(
                        context,
                        R.string.my_message_im_message_title
                    )
                viewBinding.tvViewAll.visibility = View.GONE
                viewBinding.ivRightArrow.visibility = View.VISIBLE
            } else {
                viewBinding.tvMsgTitle.text =
                    ContextCompat.getString(
                        context,
                        R.string.my_message_im_local_life_message_title
                    )
                viewBinding.tvViewAll.visibility = View.VISIBLE
                viewBinding.ivRightArrow.visibility = View.VISIBLE
            }
        }
    }

    inner class IMMessageItemHolder(private val viewBinding: MyMessageListImItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.clRootView.onLongClick {
                // This uses the same bounds check as the click handlers, then passes the bean
                // along with the holder's root view.
                val itemIndex = bindingAdapterPosition
                if (itemIndex < 0 || itemIndex >= imMessageList.size) {
                    return@onLongClick
                }
                msgItemClickListener?.onItemLongClick(
                    imMessageList[itemIndex],
                    viewBinding.root
                )
            }
            // The tag's border does not depend on data, so it is built once when the holder is
            // created instead of on every bind.
            viewBinding.tvLocalLifeTag.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 8f.dp2px()
                setStroke(1.dp2px(), context.getCompatColor(R.color.common_color_EBEBEB))
            }
            viewBinding.clRootView.onNoDoubleClickListener {
                val itemIndex = bindingAdapterPosition
                if (itemIndex < 0 || itemIndex >= imMessageList.size) {
                    return@onNoDoubleClickListener
                }
                msgItemClickListener?.onItemClick(imMessageList[itemIndex])
            }
        }

        fun onBindViewHolderData(imBean: IMMessageViewTypeBean) {
            // A bean without imMessageBean returns early, so the recycled view keeps whatever it
            // showed before.
            val item: IMMessageBean = imBean.imMessageBean ?: return
            viewBinding.ivTitle.loadThumbnail(
                item.icon,
                placeHolder = R.mipmap.ic_avatar_msg_default,
                error = R.mipmap.ic_avatar_msg_default
            )
            viewBinding.tvImContentTitle.text = item.title
            viewBinding.tvImContentDes.text = item.content
            viewBinding.tvMsgContentTime.text = item.getFormatData()
            // The unread marker shows only while hasRead() is false.
            viewBinding.viewCount.isVisible = !item.hasRead()
            val isFromLocalLife = item.isFromLocalLife()
            // This finds the section that the row belongs to: the first local-life title for
            // local-life messages, otherwise the first IM title.
            val mmItem =
                imMessageList.firstOrNull {
                    if (isFromLocalLife) {
                        it.isLocalLifeImTitle()
                    } else {
                        it.isImTitle()
                    }
                }
            // When no such title exists, or its imList is null, positions are measured in the
            // whole adapter list, which includes titles and the mark.
            val subList =
                mmItem?.imList
                    ?: imMessageList
            val currentIndex = subList.indexOf(imBean)
            // Every row except the last in its section gets space below it.
            viewBinding.viewSpace.isVisible = currentIndex != subList.size - 1

            // For example, with a three-row section, index 0 gets topItemShape, index 1 gets
            // itemShape and index 2 gets bottomItemShape with no space below. A one-row section
            // gets cardShape.
            viewBinding.clRootView.background = when {
                subList.size == 1 -> {
                    cardShape
                }

                currentIndex == 0 -> {
                    topItemShape
                }

                currentIndex == subList.size - 1 -> {
                    bottomItemShape
                }

                else -> {
                    itemShape
                }
            }
            // The tag needs both a local-life message and the adapter flag set to true.
            viewBinding.tvLocalLifeTag.isVisible =
                isFromLocalLife && isShowLocalTag == true
        }
    }

    /**
     * This holder only shows its inflated layout and binds no data.
     */
    inner class IMMessageLastMarkHoler(private val viewBinding: MyMessageListImLastMarkLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

}
