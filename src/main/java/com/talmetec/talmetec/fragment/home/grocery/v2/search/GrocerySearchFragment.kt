/*
 * Shows the grocery meal search screen. It takes the meal list held by the activity-scoped home
 * view model, hands it to its own search view model, and lists the matches in a recycler view.
 * Typing in the toolbar field is debounced and sent to the view model as a search. The view
 * model's posted list is observed and submitted to the meal adapter. Add, delete and reminder taps
 * from the adapter go to the view model, while checkout handling comes from the base fragment.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseFragment
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseViewModel
import com.talmetec.talmetec.fragment.home.grocery.v2.category.GroceryCategoryMealAdapter
import com.talmetec.talmetec.fragment.home.grocery.v2.collection.GroceryCollectionAdapter
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.databinding.FragmentGrocerySearchBinding
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.textChanges
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.recyclerview.SpaceItemDecoration
import com.talmetec.talmetec.util.recyclerview.SpaceMarginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The grocery search fragment
 */
class GrocerySearchFragment : GroceryBaseFragment(), GroceryCollectionAdapter.OnGroceryMealListener {
    private val binding: FragmentGrocerySearchBinding by viewBinding(FragmentGrocerySearchBinding::bind)

    override val viewModel: GrocerySearchViewModel by viewModels()

    private val homeViewModel: HomeViewModel by activityViewModels()

    private val navArgs: GrocerySearchFragmentArgs by navArgs()

    /**
     * The fragment is passed as the listener, so the adapter's taps arrive in the onClick methods
     * below.
     */
    private val mealAdapter = GroceryCategoryMealAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_grocery_search, container, false)
        // The list is moved rather than shared: the search view model keeps the reference, and the
        // home view model is reset to an empty list.
        viewModel.meals = homeViewModel.meals
        homeViewModel.meals = emptyList()
        return view
    }

    override fun initObservers() {
        super.initObservers()

        // Each posted list replaces the adapter's contents, and its first entry is always the view
        // model's search placeholder meal.
        viewModel.mealsLiveData.observe(viewLifecycleOwner) { mealAdapter.submitList(it) }
    }

    override fun initView() {
        binding.apply {
            searchToolbar.etSearch.apply {
                typeface = TalmetecApplication.getInstance().regularTypeface
                hint = navArgs.searchHint
                setHintTextColor(ResourcesCompat.getColor(
                    resources, R.color.textFieldPlaceholder, context.theme)
                )
                lifecycleScope.launch {
                    // Each change restarts a 300 ms wait, so only text left unchanged for 300 ms
                    // is searched. Typing "milk" quickly gives one search for "milk" rather than
                    // four. flowOn moves only the upstream work to Dispatchers.Default.
                    textChanges().debounce(300L).filterNotNull()
                        .flowOn(Dispatchers.Default)
                        .collect {
                            // An emptied field still arrives here as an empty string, which resets
                            // the list to the placeholder alone.
                            viewModel.performSearch(it.toString())
                        }
                }
                requestFocus()
            }
            searchToolbar.ivCancel.setBackgroundResource(R.drawable.ic_close_48)
            searchToolbar.ivSearch.setImageResource(R.drawable.ic_grocery_search_18_24)

            rvMeals.apply {
                adapter = mealAdapter

                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }

                // Adds 12 dp of vertical spacing between rows, converted to pixels. Position 0,
                // where the placeholder meal sits, is left out.
                addItemDecoration(SpaceItemDecoration(dpToPx(12f),
                    SpaceMarginType.VERTICAL).apply {
                    setScale(1f)
                    setExcludedPositions(listOf(0))
                })
            }

            checkoutButton.setOnClickListener { onClickCheckout() }
        }
    }

    /**
     * The base fragment reaches the checkout button through this override.
     */
    override fun getCheckoutButton(): Button {
        return binding.checkoutButton
    }

    /**
     * Taps on a meal row itself are ignored on this screen.
     */
    override fun onClickMeal(meal: Meal?) {
        // Do nothing
    }

    override fun onClickAddMeal(meal: Meal?) {
        // Null meals from the adapter are dropped, and nothing is sent to the view model for them.
        meal?.run { viewModel.addMeal(meal) }
    }

    override fun onClickDeleteMeal(meal: Meal?) {
        meal?.run { viewModel.removeMeal(meal) }
    }

    override fun onClickRequestReminder(meal: Meal) {
        viewModel.requestRemindMeal(meal)
    }

    override val baseViewModel: GroceryBaseViewModel
        get() = viewModel

    override fun onClickSelectAddress() {
    }
}
