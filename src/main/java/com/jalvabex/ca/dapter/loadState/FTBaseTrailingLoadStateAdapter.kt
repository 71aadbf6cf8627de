package com.jalvabex.ca.dapter.loadState

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import jalvabex.common.android.adapter.databinding.FtTrailingLoadMoreBinding

/**
 * The list footer for loading the next page: a spinner while loading, a tap-to-retry text after a
 * failure, a tap-to-load text when more can be loaded by hand, and endText at the end of the data
 * (shown only when isLoadEndDisplay). itemHeight, when given, fixes the footer's height.
 */
open class FTBaseTrailingLoadStateAdapter @JvmOverloads constructor(
    isLoadEndDisplay: Boolean = true,
    private val itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val endText: String? = null
) : TrailingLoadStateAdapter<FTBaseTrailingLoadStateAdapter.TrailingLoadStateVH>(isLoadEndDisplay) {

    class TrailingLoadStateVH(val binding: FtTrailingLoadMoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TrailingLoadStateVH {
        val binding = FtTrailingLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (itemHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            binding.root.layoutParams = binding.root.layoutParams.apply { height = itemHeight }
        }
        endText?.let { binding.endText.text = it }
        binding.loadMoreLoadFailView.setOnClickListener { invokeFailRetry() }
        binding.loadMoreLoadCompleteView.setOnClickListener { invokeLoadMore() }
        return TrailingLoadStateVH(binding)
    }

    override fun onBindViewHolder(holder: TrailingLoadStateVH, loadState: LoadState) {
        holder.binding.apply {
            loadMoreLoadingView.isVisible = loadState is LoadState.Loading
            loadMoreLoadFailView.isVisible = loadState is LoadState.Error
            loadMoreLoadCompleteView.isVisible = loadState is LoadState.NotLoading && !loadState.endOfPaginationReached
            loadMoreLoadEndView.isVisible = loadState is LoadState.NotLoading && loadState.endOfPaginationReached
        }
    }

    override fun getStateViewType(loadState: LoadState): Int = TRAILING_STATE_VIEW_TYPE

    companion object {
        const val TRAILING_STATE_VIEW_TYPE = 0x10000556
    }
}
