/*
 * Shows the missing-items rows from a list that setItems hands in whole, with a layout chosen by
 * each row's type. The adapter never changes isSelected itself: a tap only reports the row to the
 * listener, and the check mark shows the new state only at the next bind. So a new list or a
 * notify must follow the listener's change. The detail row sends its edits out through the same
 * listener as they happen.
 */
package com.talmetec.talmetec.fragment.helpSupport.missing.missingItems

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R

/**
 * The missing-items list: each kind of [MissingItem] in its own row layout. A tap on a meal or customization row goes
 * to the listener; the detail row hands its text and photo actions to it.
 */
class MissingItemsAdapter(private val listener: MissingItemSelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MissingItem> = emptyList()

    fun setItems(items: List<MissingItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The type's ordinal is the view type, and onCreateViewHolder maps it back with values().
     * Meals and customizations share one layout but keep separate view types.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (MissingItem.Type.values()[viewType]) {
            MissingItem.Type.TITLE -> R.layout.li_missing_item_title
            MissingItem.Type.RESTAURANT -> R.layout.li_missing_item_restaurant
            MissingItem.Type.MEAL, MissingItem.Type.CUSTOMIZATION -> R.layout.li_missing_item_meal_and_customization
            MissingItem.Type.DETAIL -> R.layout.li_missing_item_detail
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Only the detail row keeps views and listeners of its own. The other rows are filled in
        // onBindViewHolder.
        return if (viewType == MissingItem.Type.DETAIL.ordinal) DetailHolder(view) else object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is DetailHolder) {
            holder.bind(item)
            return
        }
        val name = holder.itemView.findViewById<TextView>(R.id.tv_name)
        name.text = item.name
        // A row whose tv_name is not a CheckedTextView shows only the name.
        if (name is CheckedTextView) name.isChecked = item.isSelected
        // Rows that can't be marked get a null listener, so tapping a title or restaurant row does
        // nothing.
        holder.itemView.setOnClickListener(if (item.isSelectable) View.OnClickListener {
            // The position is read when the row is tapped, not when it was bound, so it names the
            // row as it is now. NO_POSITION means the row is being removed, and the tap is
            // dropped.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener.onItemClicked(items[index])
        } else null)
    }

    private inner class DetailHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val text: EditText = view.findViewById(R.id.et_detail)
        private val image: ImageView = view.findViewById(R.id.iv_detail_image)
        private val remove: View = view.findViewById(R.id.btn_remove_image)

        init {
            // These listeners are added once per holder rather than in bind, so rebinding never
            // stacks watchers. Every edit is sent to the listener as the whole text.
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    listener.updateDetailText(s?.toString())
                }
            })
            view.findViewById<View>(R.id.btn_upload_image).setOnClickListener { listener.onClickUploadDetailImage() }
            remove.setOnClickListener { listener.onClickRemoveDetailImage() }
        }

        fun bind(item: MissingItem) {
            // setText fires the watcher and moves the cursor, so it runs only when the stored text
            // differs from what is shown, counting null as empty. While the user types, the two
            // match and the field is left alone.
            if (text.text.toString() != (item.detailText ?: "")) text.setText(item.detailText)
            image.setImageURI(item.detailImage)
            image.visibility = if (item.detailImage == null) View.GONE else View.VISIBLE
            remove.visibility = image.visibility
        }
    }
}
