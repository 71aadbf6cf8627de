package com.talmetec.talmetec.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.app.Tag
import com.talmetec.talmetec.util.ktExt.paddedColumn

/**
 * A cuisine's page (the old restaurant list opens it over the screen for a picked cuisine): the cuisine's name, then
 * the delivery restaurants that carry it.
 */
class CuisineSelectionFragment : Fragment() {
    // Kept in the arguments, so a page the system rebuilds (rotation, restore) shows the same cuisine.
    private val cuisine: Tag?
        get() = arguments?.getSerializable(ARG_CUISINE) as? Tag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = inflater.context.paddedColumn().apply { setBackgroundColor(Color.WHITE) }
        content.addView(TextView(inflater.context).apply { text = cuisine?.displayName; textSize = 20f })
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService.allRestaurants
            .filter { restaurant -> restaurant.tags?.any { it.id == cuisine?.id } == true }
            .forEach { restaurant -> content.addView(TextView(inflater.context).apply { text = restaurant.displayName }) }
        return content
    }

    companion object {
        const val BACK_STACK_NAME = "CuisineSelectionFragment"
        private const val ARG_CUISINE = "cuisine"

        @JvmStatic
        fun newInstance(cuisine: Tag): CuisineSelectionFragment = CuisineSelectionFragment().also {
            it.arguments = Bundle().apply { putSerializable(ARG_CUISINE, cuisine) }
        }
    }
}
