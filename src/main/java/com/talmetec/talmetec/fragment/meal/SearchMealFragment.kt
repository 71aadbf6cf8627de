/*
 * Lets the user search a snapshot of meals taken from HomeViewModel and hands the chosen meal back
 * to the previous screen. Every query change or submit runs filterMeals, which passes matches to
 * updateResults to be sorted by rating and shown. Choosing a result stores it on the previous back
 * stack entry's saved state under search_result_meal, clears the view model's meals and navigates
 * up.
 */
package com.talmetec.talmetec.fragment.meal

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.MealSearchResultAdapter
import com.talmetec.talmetec.databinding.FragmentSearchMealBinding
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.ktExt.hideKeyboard
import com.talmetec.talmetec.util.ktExt.showKeyboard
import com.talmetec.talmetec.util.ktExt.viewBinding
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchMealFragment :
    BaseFragment(R.layout.fragment_search_meal),
    MealSearchResultAdapter.OnClickMealResultListener {

    private val binding by viewBinding(FragmentSearchMealBinding::bind)
    private val homeViewModel: HomeViewModel by activityViewModels()
    private var adapter: MealSearchResultAdapter? = null

    /**
     * Copied from homeViewModel.meals in onViewCreated and not refreshed afterwards, so every
     * query filters this same list.
     */
    private var meals: List<Meal> = emptyList()

    private fun initWidget() {
        binding.include.btnBack.setOnClickListener {
            binding.include.searchView.hideKeyboard()
            findNavController().navigateUp()
        }

        binding.include.searchView.apply {
            // Both callbacks return false so the SearchView keeps its default handling; filtering
            // runs on every keystroke as well as on submit.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    filterMeals(query)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    filterMeals(newText)
                    return false
                }
            })
            setIconifiedByDefault(false)
            setQueryHint(getString(R.string.search))
            findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.setHintTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_hint)
            )
            findViewById<View>(R.id.search_plate)?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey
                )
            )
            requestFocus()
            // Launched in the fragment's lifecycleScope, so the delayed keyboard call is cancelled
            // if the fragment is destroyed first.
            lifecycleScope.launch {
                // Show the keyboard after a short delay
                delay(250)
                showKeyboard()
            }
        }
        binding.rvItems.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        dividerDrawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rvItems.addItemDecoration(dividerItemDecoration)
        adapter = MealSearchResultAdapter(this)
        binding.rvItems.adapter = adapter
    }

    private fun filterMeals(searchKey: String?) {
        // An empty query shows no meals rather than all of them; updateResults then hides the list
        // again and shows the no-result message because the list is empty.
        if (searchKey.isNullOrEmpty()) {
            binding.rvItems.visibility = View.VISIBLE
            updateResults(arrayListOf())
            return
        }
        val mealResults: MutableList<Meal> = mutableListOf()
        for (meal in meals) {
            // The space-stripped tests only help queries without spaces: for a meal named "Fried
            // Rice", the query "friedr" matches only through the third test. The search key itself
            // is never stripped.
            if (meal.name?.lowercase(Locale.ROOT)?.contains(searchKey.lowercase(Locale.ROOT)) == true ||
                meal.foreignName?.lowercase(Locale.ROOT)?.contains(searchKey.lowercase(Locale.ROOT)) == true ||
                meal.name?.replace(" ", "")?.lowercase(Locale.ROOT)
                    ?.contains(searchKey.lowercase(Locale.ROOT)) == true ||
                meal.foreignName?.replace(" ", "")?.lowercase(Locale.ROOT)
                    ?.contains(searchKey.lowercase(Locale.ROOT)) == true ||
                meal.isPinyinNameContains(searchKey)
            ) {
                mealResults.add(meal)
            }
        }
        updateResults(ArrayList(mealResults))
    }

    private fun showNoResult(isShow: Boolean) {
        if (isShow) {
            binding.tvNoResult.visibility = View.VISIBLE
            binding.rvItems.visibility = View.GONE
        } else {
            binding.tvNoResult.visibility = View.GONE
            binding.rvItems.visibility = View.VISIBLE
        }
    }

    /**
     * The selected meal, possibly null, is handed back through SavedStateHandle; the analytics
     * event is sent only for a non-null meal and records whether its image URL is valid.
     */
    override fun onClickMeal(meal: Meal?) {
        binding.include.searchView.hideKeyboard()
        homeViewModel.meals = listOf()
        findNavController().previousBackStackEntry?.savedStateHandle?.set("search_result_meal", meal)
        findNavController().navigateUp()
        meal?.let {
            AnalyticsManager.trackEvent(
                "user select search result from local search",
                hashMapOf<String, Boolean>().apply {
                    put("has image", !meal.isInvalidImageUrl())
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meals = homeViewModel.meals
        initWidget()
    }

    private object RatingComparator : Comparator<Meal> {
        // comparing method to sort meal rating in the descending order
        override fun compare(m1: Meal, m2: Meal): Int {
            // Scaling by 1000 before truncating keeps small gaps ordered: with m1 = 4.5 and m2 =
            // 4.2, (4.2 - 4.5) * 1000 = -300, so the higher rating comes first. Differences under
            // 0.001 truncate to 0 and count as equal.
            val x = ((m2.rating - m1.rating) * 1000).toInt()

            // Return integer value to sort by order
            return x
        }
    }

    /**
     * The no-result state follows null or empty input even while adapter is still null; the passed
     * list is sorted in place before the adapter gets it, and only non-empty results scroll to the
     * top.
     */
    fun updateResults(restarLst: ArrayList<Meal>?) {
        showNoResult(restarLst.isNullOrEmpty())
        // Comparator to sort based on rating
        if (restarLst != null && adapter != null) {
            // To sort by rating
            restarLst.sortWith(RatingComparator)
            adapter?.setMeals(restarLst)

            // Scroll to position 0 when the results change
            if (restarLst.isNotEmpty()) {
                binding.rvItems.scrollToPosition(0)
            }
        }
    }
}
