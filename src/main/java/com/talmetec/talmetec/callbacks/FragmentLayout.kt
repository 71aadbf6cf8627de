package com.talmetec.talmetec.callbacks

import androidx.annotation.LayoutRes

/**
 * A fragment that names the layout it shows.
 */
interface FragmentLayout {
    @LayoutRes
    fun getLayoutId(): Int
}
