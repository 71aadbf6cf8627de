/*
 * Runs a search screen that swaps between two child fragments from its layout, a search-key
 * fragment and a results fragment, based on a boolean the view model publishes. Typed text goes to
 * the view model. Keyboard submits and the view model's search events both go through
 * submitSearch, which saves the key, syncs the SearchView text, hides the keyboard, and asks the
 * view model to show results and search. The child references are looked up in onViewCreated
 * before the listeners and observers that use them are attached.
 */
package com.talmetec.talmetec.fragment.home.delivery.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.R
import com.talmetec.talmetec.databinding.FragmentSearchMealRestaurantBinding
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.ktExt.fragmentViewBinding
import com.talmetec.talmetec.util.ktExt.hideKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchMealAndRestaurantFragment : BaseFragment(R.layout.fragment_search_meal_restaurant) {

    private val binding by fragmentViewBinding(FragmentSearchMealRestaurantBinding::bind)

    private val viewModel by viewModels<SearchMealAndRestaurantViewModel>()

    /**
     * Both references come from a safe cast, so they are null if the layout lacks that fragment or
     * holds another type; every use is null-checked and then does nothing.
     */
    private var keySearchFragment: RestaurantMealSearchKeyFragment? = null // Holds reference to the Fragment
    private var resultsFragment: ParentRestaurantAndMealSearchFragment? = null


    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view; a query from
     * searchEvent takes the same path as a keyboard submit.
     */
    private fun observeViewModel() {
        viewModel.showResultLiveData().observe(viewLifecycleOwner, Observer { isSearch ->
            toggleFragments(isSearch)
        })

        viewModel.searchEvent().observe(viewLifecycleOwner, Observer { query ->
            submitSearch(query)
        })
    }

    private fun setupSearchView() {
        binding.search.closeButton.setOnClickListener {
            navigateBack()
        }

        val searchView = binding.search.searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                submitSearch(query)
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // After a submit of "pizza", applyQuery's setQuery fires this callback with
                // "pizza", which matches the saved key and returns early so the results stay
                // visible; empty text is never skipped.
                if (newText.isNotEmpty() && viewModel.currentSearchKey() == newText) return false
                resultsFragment?.let {
                    // Any other edit while results are visible switches back to the key fragment.
                    if (it.isVisible) viewModel.setShowResult(false)
                }

                viewModel.onQueryChanged(newText)
                return false
            }
        })

        searchView.apply {
            setIconifiedByDefault(false)
            queryHint = getString(R.string.search_meals_by_dishes)

            // Access the EditText and apply custom hint color
            val searchEditText = this.findViewById<SearchView.SearchAutoComplete>(com.appboy.ui.R.id.search_src_text)
            searchEditText?.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.form_hint_text))

            // Request focus if there's no current query
            if (viewModel.currentSearchKey().isNullOrEmpty()) {
                requestFocus()
            }
        }
    }


    private fun navigateBack() {
        // The event is logged before leaving the screen.
        AnalyticsManager.logEvent("user dismiss search page")
        findNavController().navigateUp()
    }

    private fun updateViewModelQuery(query: String) {
        viewModel.saveSearchKey(query)
    }

    private fun applyQuery(query: String) {
        updateViewModelQuery(query)
        // The comparison ignores case, so "Pizza" typed against a saved "pizza" leaves the field
        // untouched; setQuery with false does not fire onQueryTextSubmit again.
        if (!binding.search.searchView.query.toString().equals(query, true)) {
            binding.search.searchView.setQuery(query, false)
        }
    }

    /**
     * Each hide or show is its own transaction, and commit applies it asynchronously.
     */
    private fun toggleFragments(isShowResultFragment: Boolean) {
        if (isShowResultFragment) {
            // Hide the search key fragment (if it's not null)
            keySearchFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .hide(it)
                    .commit()
            }
            // Show the results fragment (if it's not null)
            resultsFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .show(it)
                    .commit()
            }
        } else {
            // Show the search key fragment (if it's not null)
            keySearchFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .show(it)
                    .commit()
            }
            // Hide the results fragment (if it's not null)
            resultsFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .hide(it)
                    .commit()
            }
        }
    }

    private fun submitSearch(query: String) {
        applyQuery(query)
        binding.search.searchView.hideKeyboard()

        // Clear focus on the search view after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is scoped to the view lifecycle, so the delayed clearFocus is dropped
            // if the view is destroyed within 500 ms.
            delay(500)
            binding.search.searchView.clearFocus()
        }

        // If the results fragment exists, show results and run the search
        resultsFragment?.let {
            viewModel.setShowResult(true)
            viewModel.searchFor(query)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve references to the child fragments
        keySearchFragment = childFragmentManager.findFragmentById(R.id.fragmentSearchMeal) as? RestaurantMealSearchKeyFragment
        resultsFragment =
            childFragmentManager.findFragmentById(R.id.fragmentResultsContainer) as? ParentRestaurantAndMealSearchFragment

        setupSearchView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged on every resume, not just the first.
        AnalyticsManager.logScreen("Search")
    }
}
