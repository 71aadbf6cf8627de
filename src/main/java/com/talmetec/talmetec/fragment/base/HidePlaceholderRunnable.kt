/*
 * Hides the empty view's video placeholder when run, after the delay posted by
 * BaseCardsEmptyFragment.playVideo.
 */
package com.talmetec.talmetec.fragment.base

import com.talmetec.talmetec.util.ktExt.gone
import unnamed.EmptyViewBinding

internal class HidePlaceholderRunnable(private val emptyView: EmptyViewBinding) : Runnable {

    override fun run() {
        emptyView.viewVideoPlaceHolder.gone()
    }
}
