/*
 * Supplies the footer used for load-more paging. It inflates the same layout for every load state,
 * and onBindViewHolder leaves it unchanged whatever the state. Tapping the footer calls
 * invokeLoadMore, the inherited entry that starts loading the next page.
 */
package com.ca.jalvabex.address.create.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.databinding.AddressDetailMapSearchListMoreViewLayoutBinding
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class MapCenterAddressLoadMoreAdapter : TrailingLoadStateAdapter<MapCenterAddressLoadMoreAdapter.CustomVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): CustomVH {
        return AddressDetailMapSearchListMoreViewLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // The click handler is attached once, when the holder is created, so recycled footers
            // keep it without rebinding.
            root.onNoDoubleClickListener {
                this@MapCenterAddressLoadMoreAdapter.invokeLoadMore()
            }
        }.let(MapCenterAddressLoadMoreAdapter::CustomVH)
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onBindViewHolder(holder: CustomVH, loadState: LoadState) {
        // no op
    }

    class CustomVH(val viewBinding: AddressDetailMapSearchListMoreViewLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
