package com.talmetec.talmetec.fragment.meal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talmetec.talmetec.adapter.CategorySelectionAdapter
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.meal.category.CategoryImpl

/** Makes the menu's category selection (the menu page shows it when its category title is tapped). */
object CategorySelectionDialogFactory {
    @JvmStatic
    fun newInstance(
        categories: ArrayList<CategoryImpl>,
        listener: CategorySelectionAdapter.OnClickCategoryListener
    ): BottomSheetDialogFragment = CategorySelectionDialogFragment().apply {
        this.categories = categories
        this.listener = listener
    }
}

/** The categories in a bottom sheet; a tap hands the category on and closes the sheet. */
class CategorySelectionDialogFragment : BottomSheetDialogFragment() {
    internal var categories: List<CategoryImpl> = emptyList()
    internal var listener: CategorySelectionAdapter.OnClickCategoryListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = CategorySelectionAdapter(categories, object : CategorySelectionAdapter.OnClickCategoryListener {
            override fun onClickCategory(category: Category) {
                listener?.onClickCategory(category)
                dismiss()
            }
        })
        // Recreated by the system without its listener: nothing to hand a choice to.
        if (listener == null) dismiss()
        return list
    }
}
