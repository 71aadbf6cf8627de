package com.talmetec.talmetec.util.ktExt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The list made ready for its rows: a vertical list unless it already has a layout manager. */
fun RecyclerView.prepareRecycler(): RecyclerView = apply {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
}

/** [prepareRecycler] in the property form the self-service lists use. */
val RecyclerView.recycler: RecyclerView
    get() = prepareRecycler()

/** Every row laid out again from the adapter (the adapter set anew: its views are recycled and bound afresh). */
fun RecyclerView.resetLayout() {
    adapter = adapter
}
