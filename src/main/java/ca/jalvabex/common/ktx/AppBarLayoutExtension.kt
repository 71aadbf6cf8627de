package ca.jalvabex.common.ktx

import com.google.android.material.appbar.AppBarLayout

/**
 * Calls block with the layout and its vertical offset each time the offset changes.
 */
fun AppBarLayout.addOffsetChangedListener(block: (appBarLayout: AppBarLayout, verticalOffset: Int) -> Unit) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        block(appBarLayout, verticalOffset)
    })
}
