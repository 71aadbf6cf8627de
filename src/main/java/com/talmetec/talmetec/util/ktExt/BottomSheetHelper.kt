package com.talmetec.talmetec.util.ktExt

import androidx.fragment.app.Fragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment.BottomSelectionType

/** Shows the selection sheet ([SelectOptionBottomSheetDialogFragment]) over a fragment. */
object BottomSheetHelper {

    /** A sheet listing [options] (to read, a tap does nothing more than close it). */
    fun showOptionsSheet(
        fragment: Fragment,
        title: String,
        tag: String,
        type: BottomSelectionType,
        options: ArrayList<*>,
    ) {
        val sheet = SelectOptionBottomSheetDialogFragment.newInstance(null, type, title)
        sheet.setOptions(options)
        sheet.show(fragment.childFragmentManager, tag)
    }

    /** A sheet with two choices, each a text and what a tap on it does. */
    fun showSelectionBottomSheet(
        baseFragment: Fragment,
        title: String,
        bottomFragmentTag: String,
        bottomSelectionType: BottomSelectionType,
        firstPair: Pair<Int, () -> Unit>,
        secondPair: Pair<Int, () -> Unit>,
    ) {
        val choices = listOf(firstPair, secondPair)
        val sheet = SelectOptionBottomSheetDialogFragment.newInstance({ position ->
            choices.getOrNull(position)?.second?.invoke()
        }, bottomSelectionType, title)
        sheet.setOptions(ArrayList(choices.map { baseFragment.getString(it.first) }))
        sheet.show(baseFragment.childFragmentManager, bottomFragmentTag)
    }
}
