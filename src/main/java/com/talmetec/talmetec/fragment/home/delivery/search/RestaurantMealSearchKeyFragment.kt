/*
 * Lists suggested search keys from a view model it shares with its parent fragment. When the user
 * taps a key, it posts that key to the same view model as the new search query. Data comes in
 * through the key-results observer to the adapter and goes back out through the click callback.
 */
package com.talmetec.talmetec.fragment.home.delivery.search

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.RestaurantMealSearchKeyResultAdapter
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.util.ktExt.fragmentViewBinding
import unnamed.RestaurantMealSearchKeyBinding

class RestaurantMealSearchKeyFragment: BaseFragment(R.layout.restaurant_meal_search_key),
    RestaurantMealSearchKeyResultAdapter.OnClickSearchKeyResultListener {

    private val binding: RestaurantMealSearchKeyBinding by fragmentViewBinding(
        RestaurantMealSearchKeyBinding::bind)
    /**
     * Because it is scoped to the parent fragment, a query posted here is seen by the parent and
     * by sibling fragments that use the same view model.
     */
    private val searchViewModel: SearchMealAndRestaurantViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Stays null until setupRecyclerView runs, which is why the observer uses a safe call.
     */
    private var adapter: RestaurantMealSearchKeyResultAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onClickSearchKeyResult(query: String) {
        // postValue hands the value to the main thread later, and if several keys are posted
        // before that runs, only the last one is delivered.
        searchViewModel.getSearchQuery().postValue(query)
    }

    private fun setupRecyclerView() {
        binding.rvSearchKeyResult.layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // If the drawable can't be resolved, the decoration keeps its default divider.
        ResourcesCompat.getDrawable(resources, R.drawable.divider_search_restaurant_meal, activity?.theme)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rvSearchKeyResult.addItemDecoration(dividerItemDecoration)
        adapter = RestaurantMealSearchKeyResultAdapter(this)
        binding.rvSearchKeyResult.adapter = adapter
        // Observation begins only after the adapter is assigned, so the first emission reaches a
        // non-null adapter.
        observeSearchKeys()
    }

    private fun observeSearchKeys() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and don't reach a
        // detached list.
        searchViewModel.getSearchKeyResults().observe(viewLifecycleOwner) { newData ->
            adapter?.updateResults(newData)
        }
    }
}
