/*
 * Adapts a list of strings for a RecyclerView, one text row each. setNewData copies the given list
 * into the adapter's own list and refreshes all rows. The size and binding come from that private
 * copy.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.databinding.UiActivityPopupAuthReviewsItemViewBinding

internal class AuthReviewsPerksAdapter internal constructor() :
    RecyclerView.Adapter<AuthReviewsPerksAdapter.Holder>() {

    private val dataList = ArrayList<String>()

    /**
     * Copying means later changes to the caller's list don't reach the rows. An empty list clears
     * the rows, and notifyDataSetChanged redraws all of them.
     */
    fun setNewData(newData: List<String>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding =
            UiActivityPopupAuthReviewsItemViewBinding.inflate(getInflater(parent.context), parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position indexes the private list, which only setNewData changes.
        holder.updateData(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class Holder(val viewBinding: UiActivityPopupAuthReviewsItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun updateData(data: String) {
            viewBinding.activityPopupAuthReviewsPerk.text = data
        }
    }
}
