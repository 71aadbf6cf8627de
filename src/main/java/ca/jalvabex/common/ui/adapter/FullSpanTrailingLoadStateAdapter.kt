/*
 * Reuses the base trailing load footer unchanged apart from marking each created holder as full
 * span. The constructor arguments go straight to the base.
 */
package ca.jalvabex.common.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.jalvabex.ca.dapter.loadState.FTBaseTrailingLoadStateAdapter

/**
 * The trailing load footer spanning every column of a staggered grid.
 */
class FullSpanTrailingLoadStateAdapter @JvmOverloads constructor(
    isLoadEndDisplay: Boolean = true,
    itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : FTBaseTrailingLoadStateAdapter(isLoadEndDisplay, itemHeight) {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TrailingLoadStateVH {
        // Marked once at creation, so the holder for every load state spans the whole row beneath
        // all the columns.
        return super.onCreateViewHolder(parent, loadState).apply { asStaggeredGridFullSpan() }
    }
}
