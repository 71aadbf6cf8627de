/*
 * Shows the results of one search, either restaurants or meals, in a single RecyclerView; a
 * boolean fragment argument picks which. Result lists come from a search view model shared with
 * the grandparent fragment. Each new list is pushed into the matching adapter, which can send the
 * list back to the top and switch to the no-result view. A tapped restaurant or meal goes through
 * openRestaurantMenu, which goes back with a grocery flag, opens the restaurant menu directly,
 * starts the dinner menu, or first asks the user to confirm a delivery group switch. Injection in
 * onCreate must run before any of these paths reads vmFactory.
 */
package com.talmetec.talmetec.fragment.home.delivery.search

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.MealSearchResultAdapter
import com.talmetec.talmetec.adapter.RestaurantSelectionAdapter
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.NavigationHelper
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.recyclerview.SpacedDividerItemDecoration
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure
import com.talmetec.talmetec.viewmodel.RestaurantSelectionViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DialogBuilder
import unnamed.FragmentRestaurantMealSearchResultBinding

class RestaurantMealSearchResultFragment : BaseFragment(R.layout.fragment_restaurant_meal_search_result),
    MealSearchResultAdapter.OnClickMealResultListener,
    RestaurantSelectionItemAdapter.OnRestaurantSelectionItemAdapterListener {

    private val binding: FragmentRestaurantMealSearchResultBinding by viewBinding(FragmentRestaurantMealSearchResultBinding::bind)
    /**
     * Set by the injection in onCreate. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory
    /**
     * Scoped to the grandparent fragment, so sibling screens under it see the same results. This
     * needs the fragment to sit two levels deep, or requireParentFragment throws
     * IllegalStateException.
     */
    private val searchViewModel: SearchMealAndRestaurantViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    /**
     * The adapters live on the fragment rather than the view, so their lists outlast view
     * recreation. Only the one matching the search type is ever created.
     */
    private var selectionAdapter: RestaurantSelectionAdapter? = null
    private var mealAdapter: MealSearchResultAdapter? = null
    /**
     * Read from the arguments on each access. Missing arguments or a missing key both mean
     * restaurant search.
     */
    private val isRestaurantSearch: Boolean
        get() = arguments?.getBoolean(ARG_IS_RESTAURANT_SEARCH, true) ?: true
    /**
     * Set once per fragment instance, so only the first drag is reported, even across view
     * recreation.
     */
    private var hasUserScrolled: Boolean = false // Track if user has scrolled
    private val dinnerMenuService: DinnerMenuService =
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService

    companion object Factory {
        private const val ARG_IS_RESTAURANT_SEARCH = "isRestaurantSearch"

        /**
         * The search type is kept in the arguments, so it survives recreation. It defaults to
         * restaurant search when this factory is not used.
         */
        fun createInstance(isRestaurantSearch: Boolean): RestaurantMealSearchResultFragment {
            return RestaurantMealSearchResultFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_IS_RESTAURANT_SEARCH, isRestaurantSearch) }
            }
        }
    }

    /**
     * Stores the selection in a RestaurantSelectionViewModel scoped to this fragment, then
     * navigates after a 150 ms delay. The coroutine runs in lifecycleScope, so it is cancelled if
     * the fragment is destroyed before the delay ends. The title comes from
     * getSingleRestaurantName, which reads the same fragment-scoped view model instance.
     */
    private fun startDinnerMenu(restaurants: ArrayList<Restaurant>, meal: Meal?, isAddedRestaurantToSelected: Boolean) {
        val model = ViewModelProvider(this, vmFactory)[RestaurantSelectionViewModel::class.java]
        model.setDinnerMenuSelection(restaurants, meal, null, null, isAddedRestaurantToSelected)

        lifecycleScope.launch {
            delay(150)
            val action = SearchResultDirections.toDinnerMenu(getSingleRestaurantName())
            NavigationHelper.navigate(findNavController(), action)
        }
    }

    /**
     * Runs on every view creation, so each new RecyclerView gets its own decoration and scroll
     * listener, while the adapters are reused.
     */
    private fun setupRecyclerView() {
        binding.rvItems.layoutManager = LinearLayoutManager(context)
        // The divider is added only when both a context and the divider drawable are available.
        if (context != null) {
            val itemDecoration = SpacedDividerItemDecoration(context,
                resources.getDimensionPixelOffset(R.dimen.item_decoration_spacing)
            )
            val decorationDivider = ResourcesCompat.getDrawable(resources, R.drawable.divider, null)
            if (decorationDivider != null) {
                itemDecoration.setDrawable(decorationDivider)
                binding.rvItems.addItemDecoration(itemDecoration)
            }
        }

        if (isRestaurantSearch) {
            if (selectionAdapter == null) selectionAdapter = RestaurantSelectionAdapter(ArrayList(), this)

            selectionAdapter?.setShowHeader(false)
            binding.rvItems.adapter = selectionAdapter
        } else {
            if (mealAdapter == null) mealAdapter = MealSearchResultAdapter(this)
            binding.rvItems.adapter = mealAdapter
        }

        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only SCROLL_STATE_DRAGGING counts, so the programmatic scrollToPosition calls
                // below never trigger the event.
                if (!hasUserScrolled && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // User scrolled
                    hasUserScrolled = true
                    if (isRestaurantSearch) AnalyticsManager.trackEvent("user scroll restaurant search results")
                    else AnalyticsManager.trackEvent("user scroll dish search results")

                }
            }
        })

        if (isRestaurantSearch) {
            // isNewSearch is asked before setRestaurants replaces the data. A true answer sends
            // the list back to the top. A null or empty list shows the no-result view.
            searchViewModel.restaurantResults.observe(viewLifecycleOwner, object : Observer<ArrayList<Restaurant>?> {
                override fun onChanged(value: ArrayList<Restaurant>?) {
                    val isStartNewSearch = selectionAdapter?.isNewSearch(value) ?: false
                    selectionAdapter?.setRestaurants(value, null, requireContext())

                    selectionAdapter?.notifyDataSetChanged()
                    if (isStartNewSearch) binding.rvItems.scrollToPosition(0)
                    showNoResultState(value == null || value.isEmpty())
                }
            })
        } else {
            searchViewModel.mealResults.observe(viewLifecycleOwner, object : Observer<ArrayList<Meal>?> {
                override fun onChanged(value: ArrayList<Meal>?) {
                    // The spinner is hidden here, and a null list is treated as an empty one.
                    // Nothing happens if no meal adapter exists.
                    if (mealAdapter != null) {
                        binding.pbLoading.visibility = View.GONE
                        val isStartNewSearch = mealAdapter?.isNewSearch(value ?: ArrayList()) ?: false
                        mealAdapter?.setMeals(value ?: ArrayList())
                        if (isStartNewSearch) binding.rvItems.scrollToPosition(0)
                        showNoResultState(value == null || value.isEmpty())
                    }
                }
            })
            // Hides both the list and the no-result view and shows the spinner. The next
            // mealResults emission hides the spinner again. This observer is registered only for
            // meal search.
            searchViewModel.getNoResultEvent().observe(viewLifecycleOwner, Observer<Void?> {
                binding.rvItems.visibility = View.GONE
                binding.clNoResult.visibility = View.GONE
                binding.pbLoading.visibility = View.VISIBLE
            })
        }
    }

    /**
     * The positive button runs the given closure. The negative button only records that no group
     * switch happened.
     */
    private fun showConfirmDialog(positiveClosure: Closure?) {
        DialogBuilder(activity)
            .setTitle(R.string.dialog_confirm_review)
            .setMessage(R.string.switch_restaurant_message)
            .setBackground(R.color.lightestGray)
            .setCancelable(true)

            .setPositiveButtonText(getString(R.string.okay))
            .setPositiveButtonTextColor(R.color.darkerGray)
            .setPositiveButtonBackgroundColor(R.color.button_background)

            .setNegativeButtonText(getString(R.string.cancel))
            .setNegativeButtonTextColor(R.color.darkGray)
            .setNegativeButtonBackgroundColor(R.color.button_background)

            .setPositiveButtonClick(positiveClosure)
            .setNegativeButtonClick(CancelDialogClosure).show()
    }

    /**
     * A stateless object, so the dialog holds no reference to the fragment.
     */
    private object CancelDialogClosure : Closure {
        override fun exec() {
            AnalyticsManager.setDeliveryGroupSwitch(false)
        }
    }

    /**
     * Exactly one of the list and the no-result view is visible after each call.
     */
    private fun showNoResultState(isShow: Boolean) {
        binding.clNoResult.setVisible(isShow)
        binding.rvItems.setVisible(!isShow)
    }

    /**
     * Writes the flag to the previous back stack entry before popping, so the screen underneath
     * can read it. Without a previous entry no flag is written, but navigateUp still runs.
     */
    private fun navigateBackWithGroceryFlag() {
        val previousBackStackEntry = findNavController().previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.set("show_grocery_page", true)
        findNavController().navigateUp()
    }

    /**
     * Does nothing for a null restaurant or when no dinner menu is loaded. Grocery restaurants go
     * back instead. A restaurant outside multiple groups whose group size is not 1 opens directly;
     * for example, a group of 3, or a null group, since null != 1. A one-restaurant group or
     * multi-group membership goes to the second or third branch.
     */
    private fun openRestaurantMenu(r: Restaurant?, selectedMeal: Meal?) {
        if (r == null) return
        if (dinnerMenuService.currentDinnerMenu == null) return
        if (r.isGrocery) {
            navigateBackWithGroceryFlag()
            return
        }

        val isDirectNavigate: Boolean
        if (!r.ifBelongToMultipleDeliveryGroup() && (r.deliveryGroup?.restaurants?.size != 1)) {
            isDirectNavigate = true
        } else if (
            (r.deliveryGroup == null
                || r.isExistedInDeliveryGroups(dinnerMenuService.deliveryGroups)
                || dinnerMenuService.getSelectedDeliveryGroupCount() == 0)
        ) {
            // This branch needs no confirmation: the restaurant has no group, is already among the
            // service's groups, or no group is selected yet. The flag is true only when the
            // restaurant is in those groups and at least one group is selected; for example, with
            // 0 groups selected it is false.
            val restaurants = arrayListOf(r)
            startDinnerMenu(
                restaurants,
                selectedMeal,
                r.isExistedInDeliveryGroups(dinnerMenuService.deliveryGroups)
                        && dinnerMenuService.getSelectedDeliveryGroupCount() != 0
            )
            return
        } else {
            // Switching groups while others are selected clears the current dinner menu, but only
            // after the user confirms.
            showConfirmDialog {
                dinnerMenuService.clearDinnerMenu()
                val restaurants = arrayListOf(r)
                startDinnerMenu(restaurants, selectedMeal, false)

                AnalyticsManager.setDeliveryGroupSwitch(true)
            }
            return
        }

        // postValue delivers asynchronously, and the deal and banner are cleared so the menu opens
        // with only the meal preselected.
        if (isDirectNavigate) {
            val model = ViewModelProvider(this, vmFactory)[RestaurantSelectionViewModel::class.java]
            model.selectedMeal.postValue(selectedMeal)
            model.selectedDeal.postValue(null)
            model.selectedBanner.postValue(null)
            val action = SearchResultDirections.toRestaurantMenu(AppUtils.toTitleCase(r.displayName), r)
            NavigationHelper.navigate(findNavController(), action)
        }
    }

    /**
     * Returns an empty string unless exactly one restaurant is selected. A missing list counts as
     * empty.
     */
    fun getSingleRestaurantName(): String {
        val model = ViewModelProvider(this, vmFactory)[RestaurantSelectionViewModel::class.java]
        val selectedRestaurants = model.selectedRestaurants.value ?: ArrayList()

        if (selectedRestaurants.size != 1) return ""
        return selectedRestaurants.firstOrNull()?.displayName ?: ""
    }

    /**
     * The listener callbacks below that return Unit are ignored on this screen.
     */
    override fun onClickFeaturedMeal(meal: Meal) = Unit

    override fun onClickBanner(banner: Banner) = Unit

    override fun onClickPickupBanner(banner: Banner?) = Unit

    override fun onClickDineInBanner() = Unit

    override fun onClickVoucherDeal(sectionTitle: String, deal: Deal) = Unit

    override fun onClickPreorderMeal(sectionTitle: String, meal: Meal) = Unit

    override fun onClickJoinWaitList(restaurant: Restaurant) = Unit

    override fun onClickPickupMap(restaurants: ArrayList<Restaurant>) = Unit

    /**
     * The restaurant menu opens first, then analytics records the selection as a restaurant.
     */
    override fun didSelectRestaurant(restaurant: Restaurant) {
        openRestaurantMenu(restaurant, null)

        val params = hashMapOf<String, Any>("type" to "restaurant")
        AnalyticsManager.trackEventWithProperties("user select search result", params)
    }

    /**
     * Meals without a restaurant are ignored. The service's restaurant with the same id is
     * preferred, with the meal's embedded restaurant as the fallback. "has image" is the negation
     * of isInvalidImageUrl.
     */
    override fun onClickMeal(meal: Meal?) {
        if (meal?.restaurant == null) return
        var realRestaurant = dinnerMenuService.getRestaurantById(meal.restaurant?.id)
        if (realRestaurant == null) realRestaurant = meal.restaurant

        openRestaurantMenu(realRestaurant, meal)

        val params = hashMapOf<String, Any>("type" to "dish")
        params["has image"] = !meal.isInvalidImageUrl
        AnalyticsManager.trackEventWithProperties("user select search result", params)
    }

    override fun onClickDeliveryCutoffTimeIndicator(availableHours: ArrayList<DeliveryGroupHour>) = Unit

    override fun onClickSearch() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills vmFactory before any view setup or click handler can use it.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup happens here because the binding needs the view and the observers use
        // viewLifecycleOwner.
        setupRecyclerView()
    }
}
