/*
 * Shows grocery banners and meal collections in a list and relays every tap to a
 * GroceryBrowseViewModel owned by the parent fragment. Data goes one way: the shared model's
 * banner and collection LiveData feed the adapter. Tap results go the other way: categories,
 * collections, cart changes and reminder requests are written back into that same model. Because
 * that model is resolved through requireParentFragment, this fragment only works when hosted
 * inside another fragment. Banner, meal, address taps do nothing here.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talmetec.talmetec.R
import com.talmetec.talmetec.databinding.FragmentGroceryCollcetionBinding
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.home.grocery.v2.GroceryBrowseViewModel
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.util.ktExt.viewBinding

class GroceryCollectionFragment : BaseFragment2(), GroceryCollectionAdapter.OnClickGroceryCollectionListener {
    private val bindingDelegate = viewBinding(FragmentGroceryCollcetionBinding::bind)
    private val binding by bindingDelegate
    // Shared with the parent fragment
    private val browseViewModel: GroceryBrowseViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Built once per fragment instance rather than per view, with this fragment as its click
     * listener, so the adapter and its data survive view recreation.
     */
    private val adapter = GroceryCollectionAdapter(this)

    override val viewModel: GroceryCollectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_grocery_collcetion, container, false)
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and resume against
        // the same adapter when it is recreated.
        browseViewModel.bannersLiveData.observe(viewLifecycleOwner) { banners ->
            adapter.updateBanners(banners)
        }
        browseViewModel.collectionsLiveData.observe(viewLifecycleOwner) { collections ->
            adapter.addMealCollections(collections)
        }
    }

    override fun setupRecyclerView() {
        // Read once when the list is set up, not observed; a null restaurant leaves an empty
        // location label.
        adapter.locationName = browseViewModel.restaurant?.displayName ?: ""
        binding.rvGroceryCollection.adapter = adapter
    }

    override fun onClickBanner(banner: Banner) {

    }

    override fun onClickCategory(category: Category) {
        // postValue can be called from any thread and delivers the category on the main thread
        // later, where the parent is expected to observe it.
        browseViewModel.categoryLiveData.postValue(category)
    }

    override fun onClickCollection(collection: MealCollection) {
        browseViewModel.mealCollectionLiveData.postValue(collection)
    }

    override fun onClickAddMeal(meal: Meal?) {
        // Null meals are ignored, so no cart change reaches the shared model.
        meal?.let { browseViewModel.addMeal(it) }
    }

    override fun onClickDeleteMeal(meal: Meal?) {
        meal?.let { browseViewModel.removeMeal(it) }
    }

    override fun onClickMeal(meal: Meal?) {
    }

    override fun onClickRequestReminder(meal: Meal) {
        browseViewModel.requestRemindMeal(meal)
    }

    override fun onClickSearch() {
        browseViewModel.errorLiveData.call()
    }

    override fun onClickSelectAddress() {
    }
}
