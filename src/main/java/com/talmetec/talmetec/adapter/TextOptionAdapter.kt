/*
 * Base for sheets whose options are plain text rows. Subclasses give each option's text through
 * textOf and can take over taps in onOptionClicked. The options list is a protected var, so a
 * subclass can swap it and then notify.
 */
package com.talmetec.talmetec.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The options of a selection sheet, one line of text each ([textOf]); a tap hands the option's position and the
 * option to [onOptionClicked] (by default the listener).
 */
abstract class TextOptionAdapter(
    protected var options: List<*>,
    private val listener: OnItemClickListener<Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun textOf(option: Any?): CharSequence

    /**
     * By default a tap is forwarded to the listener. A null listener makes taps do nothing.
     */
    open fun onOptionClicked(position: Int, option: Any?) {
        listener?.onItemClicked(position, option)
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            // Converts 16dp to pixels with truncation, and applies it on all four sides.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // 0xFF212121 is a Long literal in Kotlin, so it is narrowed to the int that
            // setTextColor takes.
            setTextColor(0xFF212121.toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        (holder.itemView as TextView).text = textOf(option)
        // The option is captured at bind, and the position is read when the tap happens.
        holder.itemView.setOnClickListener { onOptionClicked(holder.bindingAdapterPosition, option) }
    }
}
