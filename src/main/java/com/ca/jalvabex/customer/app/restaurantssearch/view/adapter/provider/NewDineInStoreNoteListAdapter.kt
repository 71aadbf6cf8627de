/*
 * Shows notes in a RecyclerView, each row with a thumbnail and a title; setNewData replaces the
 * whole list and redraws every row. Tapping a row passes that note's link to the listener given at
 * construction, and a null listener means taps do nothing.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInNoteInfoData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

internal class NewDineInStoreNoteListAdapter(private val listener: OnDineInStoreProductListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list; setNewData copies the given items into it, so later changes to the
     * caller's list are not seen until setNewData is called again.
     */
    private val noteList = mutableListOf<NewDineInNoteInfoData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.new_dine_in_store_note_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return noteList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val data = noteList[position]
            // The default goods icon is shown while the image loads and when loading fails.
            holder.ivNoteImg.loadThumbnail(
                data.noteHeadImage, placeHolder = R.mipmap.icon_default_goods,
                error = R.mipmap.icon_default_goods
            )
            holder.itemView.onNoDoubleClickListener {
                // A missing link is sent as an empty string, so the listener always receives a
                // non-null value.
                listener?.onNoteClick(data.noteFtLink ?: "")
            }
            holder.tvNote.text = data.noteTitle
        }
    }

    fun setNewData(noteList: List<NewDineInNoteInfoData>) {
        this.noteList.clear()
        this.noteList.addAll(noteList)
        // Every row is refreshed because no per-item difference is computed.
        notifyDataSetChanged()
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivNoteImg: GlideImageViewCompat = itemView.findViewById(R.id.iv_note_img)
        var tvNote: AppCompatTextView = itemView.findViewById(R.id.tv_note)
    }
}
