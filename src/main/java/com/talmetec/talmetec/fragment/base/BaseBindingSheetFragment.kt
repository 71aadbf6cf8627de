package com.talmetec.talmetec.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet shown through its view binding: the subclass names the binding's inflate function and the sheet's
 * share of the screen's height (0 keeps the sheet's own height); a sheet with a share opens fully expanded.
 */
abstract class BaseBindingSheetFragment<B : ViewBinding> : BottomSheetDialogFragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    open val heightRatio: Double = 0.0

    private var _binding: B? = null

    /** Only between onCreateView and onDestroyView. */
    val binding: B get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { _binding = it }.root

    override fun onStart() {
        super.onStart()
        if (heightRatio <= 0) return
        val height = (resources.displayMetrics.heightPixels * heightRatio).toInt()
        view?.layoutParams?.height = height
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
