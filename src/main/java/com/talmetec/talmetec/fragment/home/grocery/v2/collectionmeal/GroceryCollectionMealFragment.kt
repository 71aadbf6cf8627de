package com.talmetec.talmetec.fragment.home.grocery.v2.collectionmeal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseFragment
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseViewModel
import com.talmetec.talmetec.fragment.home.grocery.v2.category.GroceryCategoryMealAdapter
import com.talmetec.talmetec.fragment.home.grocery.v2.collection.GroceryCollectionAdapter
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.recyclerview.SpaceItemDecoration
import com.talmetec.talmetec.util.recyclerview.SpaceMarginType
import unnamed.GroceryCollectionMealBinding

/**
 * Shows the meals of a collection taken from the activity-scoped HomeViewModel, passes the
 * adapter's add, delete and reminder clicks to GroceryCollectionMealViewModel, and gives its
 * checkout button to the base fragment.
 */
class GroceryCollectionMealFragment : GroceryBaseFragment(),
    GroceryCollectionAdapter.OnGroceryMealListener {

    private val bindingDelegate = viewBinding(GroceryCollectionMealBinding::bind)
    private val binding by bindingDelegate

    override val viewModel: GroceryCollectionMealViewModel by viewModels()
    /**
     * Scoped to the host activity, so it can carry mealCollection over from another screen, unlike
     * the fragment-scoped viewModel above.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Returns the same instance as viewModel, so the base fragment's logic works on this
     * fragment's view model.
     */
    override val baseViewModel: GroceryBaseViewModel
        get() = viewModel

    /**
     * Created once per fragment instance with this fragment as listener, so it outlives any one
     * view.
     */
    private val mealAdapter: GroceryCategoryMealAdapter = GroceryCategoryMealAdapter(
        this,
    )

    override fun observeViewModel() {
        super.observeViewModel()
        // Null events are ignored; any non-null value triggers refresh().
        sharedViewModel.refreshEvent.observe(viewLifecycleOwner, { it?.let { refresh() } })
        viewModel.emptyDinnerMenuEvent.observe(viewLifecycleOwner) {
            val intent = Intent(requireActivity(), DeliveryAddressSelectionActivity::class.java)
            // Started through the activity, so the result with request code 7 reaches the
            // activity's onActivityResult rather than this fragment's.
            activity?.startActivityForResult(intent, 7)
        }
        viewModel.meals.observe(viewLifecycleOwner, {
            // Each emission replaces the adapter's whole meal list.
            mealAdapter.setMeals(it)
        })
    }

    override fun setupViews() {
        binding.recyclerView.run {
            adapter = mealAdapter
            // Turning off change animations makes updated rows redraw in place instead of
            // cross-fading.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            addItemDecoration(
                SpaceItemDecoration(
                    space = 12f.dpToPx(),
                    type = SpaceMarginType.VERTICAL,
                ).apply { setSpaceScale(1.0f) },
            )
        }
        binding.checkoutButton.setOnClickListener { onClickCheckout() }
    }

    /**
     * The base fragment reaches the checkout button through this override.
     */
    override fun getCheckoutButton(): Button = binding.checkoutButton

    override fun onClickSelectAddress() {
        // no-op
    }

    override fun onClickMeal(meal: Meal?) {
        // no-op
    }

    override fun onClickAddMeal(meal: Meal?) {
        // Null meals are ignored here and in onClickDeleteMeal.
        meal?.let { viewModel.addMeal(it) }
    }

    override fun onClickDeleteMeal(meal: Meal?) {
        meal?.let { viewModel.removeMeal(it) }
    }

    override fun onClickRequestReminder(meal: Meal) {
        viewModel.requestRemindMeal(meal)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.grocery_collection_meal, container, false)
        // Hand the pending collection over from the shared view model, then clear it
        viewModel.setCollection(homeViewModel.mealCollection)
        // Because it is cleared, any later onCreateView on this fragment passes null to
        // setCollection.
        homeViewModel.mealCollection = null
        return view
    }
}
