/*
 * Shows restaurant rows from a list that setNewData replaces all at once, and reports a tap on a
 * row as that row's link string. Each holder binds a thumbnail, the name and up to five tag chips
 * parsed from the discounts text. The click callback is read when the tap happens, so it can be
 * set before or after any rows exist.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupRestaurantItemData
import ca.jalvabex.common.ui.databinding.UiActivityPopupRestaurantItemViewBinding
import ca.jalvabex.common.ui.image.getRecommendDiversionRequestOptions

internal class RestaurantsAdapter : RecyclerView.Adapter<RestaurantsAdapter.Holder>() {

    /**
     * The adapter keeps its own list. setNewData copies the elements in, so later changes to the
     * caller's list are not seen until the next call.
     */
    private val dataList = mutableListOf<ActivityPopupRestaurantItemData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(newData: List<ActivityPopupRestaurantItemData>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    inner class Holder(val viewBinding: UiActivityPopupRestaurantItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or is waiting to be
                // rebound, and the tap then does nothing. A tap also does nothing when the row's
                // link is null or no listener is set.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { dataList[it].link?.let { link -> onItemClickBlock?.invoke(link) } }
            }
        }

        fun updateData(data: ActivityPopupRestaurantItemData) {
            // The logo is used when it has text; otherwise the photo URL is used, even if that one
            // is blank too.
            viewBinding.activityPopupRestaurantPhoto.loadThumbnail(
                url = if (data.logo.isNotNullOrEmptyOrBlank()) data.logo else data.photo,
                options = getRecommendDiversionRequestOptions()
            )

            viewBinding.activityPopupRestaurantName.text = data.name

            viewBinding.activityPopupRestaurantTagFlow.setTagFlowAdapter(
                ActivityPopupRestaurantTagsAdapter(getTagList(data.discounts)),
                -1
            )
        }

        /**
         * Splits the text on pipes, trims each part, drops empty parts and repeats, and keeps the
         * first five. For example, "Free fries | 10% off || Free fries" gives ["Free fries", "10%
         * off"]. Null or blank input gives no tags.
         */
        private fun getTagList(input: String?): List<String> {
            if (input.isNullOrBlank()) {
                return emptyList()
            }

            return input.split("|")
                .asSequence()
                .map { it.trim() }
                .filter { it.isNotNullOrEmptyOrBlank() }
                .distinct()
                .take(5)
                .toList()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding = UiActivityPopupRestaurantItemViewBinding.inflate(
            parent.context.getInflater(), parent, false
        )
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.updateData(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    private var onItemClickBlock: ((String) -> Unit)? = null

    fun setOnItemClickListener(block: (String) -> Unit) {
        onItemClickBlock = block
    }
}
