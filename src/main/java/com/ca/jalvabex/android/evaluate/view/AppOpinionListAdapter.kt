/*
 * Keeps its own list of feedback beans and changes them in place. A tap flips isSelected, and text
 * typed into the input is written back to inputContent. getSelectedList reads these same beans, so
 * it reflects the current taps and text. After each tap the row is redrawn, and then the optional
 * click block is called.
 */
package com.ca.jalvabex.android.evaluate.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.order.databinding.AppOpinionFeedbackItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.order.evaluate.AppOpinionFeedbackBean

/**
 * 意见反馈问题列表：可多选，需要补充说明的选项选中后显示输入框
 */
class AppOpinionListAdapter(private val context: Context) : RecyclerView.Adapter<AppOpinionListAdapter.Holder>() {

    private val opinionList = mutableListOf<AppOpinionFeedbackBean>()

    private var opinionItemClickBlock: (() -> Unit)? = null

    fun setOpinionItemClickBlock(block: () -> Unit) {
        opinionItemClickBlock = block
    }

    fun setNewData(list: MutableList<AppOpinionFeedbackBean>) {
        // The list itself is copied, so later changes to the caller's list are not seen here, but
        // the beans are shared with the caller.
        opinionList.clear()
        opinionList.addAll(list)
        notifyDataSetChanged()
    }

    fun getSelectedList(): List<AppOpinionFeedbackBean> = opinionList.filter { it.isSelected }

    override fun getItemCount(): Int = opinionList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AppOpinionFeedbackItemLayoutBinding.inflate(context.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(opinionList[position])
    }

    inner class Holder(private val binding: AppOpinionFeedbackItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The bean bound to this holder. It is null while bind runs, so the listeners below ignore
         * events caused by binding.
         */
        private var item: AppOpinionFeedbackBean? = null

        init {
            binding.root.onNoDoubleClickListener {
                item?.let {
                    it.isSelected = !it.isSelected
                    // Redrawing the row binds it again, which shows or hides the input to match
                    // the new selection.
                    notifyItemChanged(absoluteAdapterPosition)
                    opinionItemClickBlock?.invoke()
                }
            }
            binding.etInput.doAfterTextChanged { text ->
                item?.inputContent = text?.toString()
            }
        }

        fun bind(data: AppOpinionFeedbackBean) {
            // Cleared first so that the setText below does not send a doAfterTextChanged event
            // into any bean.
            item = null
            binding.tvTitle.text = data.name
            binding.ivChoice.isSelected = data.isSelected
            // The input is shown only for a selected item whose isShowInput is true; a null
            // isShowInput counts as false.
            binding.etInput.visibility = if (data.isSelected && data.isShowInput == true) View.VISIBLE else View.GONE
            binding.etInput.setText(data.inputContent)
            item = data
        }
    }
}
