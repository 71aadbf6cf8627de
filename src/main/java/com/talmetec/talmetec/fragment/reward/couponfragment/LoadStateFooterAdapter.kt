/*
 * Builds the footer in code instead of from a layout: a full-width frame holding a spinner and a
 * retry button, both centered in the same spot. LoadStateAdapter decides when the footer row
 * exists and passes in the current LoadState. Binding then shows at most one of the two views.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R

/**
 * The coupon list's last row while more pages load: a spinner while a page loads, a retry button when one failed
 * (it calls [retry]); nothing once the list is complete.
 */
class LoadStateFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadStateFooterAdapter.FooterViewHolder>() {

    class FooterViewHolder(val frame: FrameLayout, val progress: ProgressBar, val retryButton: Button) :
        RecyclerView.ViewHolder(frame)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val context = parent.context
        val frame = FrameLayout(context).apply {
            // RecyclerView.LayoutParams are used because the frame is a direct child of the
            // RecyclerView.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val center = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        val progress = ProgressBar(context)
        val retryButton = Button(context).apply { setText(R.string.retry) }
        frame.addView(progress, center)
        /**
         * The button gets a copy of the centering params, so each child has its own LayoutParams
         * object.
         */
        frame.addView(retryButton, FrameLayout.LayoutParams(center))
        return FooterViewHolder(frame, progress, retryButton)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // Loading shows the spinner and Error shows the button; NotLoading hides both.
        holder.progress.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        // The listener is set again on each bind and calls the retry function given to the
        // constructor.
        holder.retryButton.setOnClickListener { retry() }
    }
}
