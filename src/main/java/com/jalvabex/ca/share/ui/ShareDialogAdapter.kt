/*
 * Binds share items into RecyclerView rows, each showing the item's title and, when present, its
 * icon. Title color and size come from FTSharePlatform.dialogConfig when it is set. Taps on a row
 * go to the one callback stored by setOnItemClickBlock.
 */
package com.jalvabex.ca.share.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.R
import com.jalvabex.ca.share.model.ShareItemBean

internal class ShareDialogAdapter(private val dataList: MutableList<ShareItemBean>) :
    RecyclerView.Adapter<ShareDialogAdapter.ViewHolder>() {

    private var itemClickBlock: ((shareItem: ShareItemBean) -> Unit)? = null

    fun setOnItemClickBlock(block: ((shareItem: ShareItemBean) -> Unit)? = null) {
        itemClickBlock = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with a null root means the layout_* attributes on the row layout's root are
        // ignored, so RecyclerView gives the row default layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.share_dialog_item, null)
        return ViewHolder(view)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        val ui = item.ui
        val tvItem = holder.itemView.findViewById<TextView>(R.id.item_tv)
        tvItem.text = ui.title
        // Each style field is nullable, and a null leaves the color or size set in the XML layout.
        FTSharePlatform.dialogConfig?.also {
            it.itemTitleTextColorInt?.also { color ->
                tvItem.setTextColor(color)
            }
            it.itemTitleTextSize?.also { size ->
                tvItem.textSize = size.toFloat()
            }
        }

        // With a null icon the image view is left untouched and keeps whatever image it already
        // had.
        ui.icon?.also {
            holder.itemView.findViewById<ImageView>(R.id.item_iv).setImageResource(it)
        }
        // The callback is read when the row is tapped, not when it is bound, so a block set after
        // binding still receives clicks.
        holder.itemView.setOnClickListener {
            itemClickBlock?.invoke(item)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
