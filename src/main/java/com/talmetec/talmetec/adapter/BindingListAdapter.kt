package com.talmetec.talmetec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.BR
import com.talmetec.talmetec.R

/**
 * A list whose rows are data bindings: each row's binding gets its item as `obj`. Rows are the coupon row
 * (`item_coupon_list`) unless a subclass makes its own in [createBinding].
 */
open class BindingListAdapter<T>(val list: ArrayList<T> = ArrayList()) : RecyclerView.Adapter<BaseViewHolder>() {

    fun getItems(): List<T> = list

    /** Shows [items] in place of the list's. */
    fun submitAndRefreshItems(items: List<T>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    open fun createBinding(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_coupon_list, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = BaseViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.viewDataBinding?.run {
            setVariable(BR.obj, list[position])
            executePendingBindings()
        }
    }

    override fun getItemCount(): Int = list.size
}
