/*
 * Shows a strip of grocery categories beside a list of meals and keeps the two in step through its
 * own view model. It gets the category collection and any stored selection from the parent
 * fragment's shared browse view model and hands them to its own view model. That view model
 * publishes the category list, the meals, the selected category and a meal position to scroll to.
 * A category tap becomes a meal-list scroll, and a manual meal scroll reports the fully visible
 * range back so the view model can change the selection. The isScrolling flag keeps code-driven
 * scrolls out of that feedback loop, and adding, removing and reminder actions on meals go to the
 * parent's view model.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.category

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.databinding.FragmentGroceryCategoryBinding
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.home.grocery.v2.GroceryBrowseViewModel
import com.talmetec.talmetec.fragment.home.grocery.v2.GroceryCollectionType
import com.talmetec.talmetec.fragment.home.grocery.v2.collection.GroceryCollectionAdapter
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.CategoryImpl
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.recyclerview.SpaceItemDecoration
import com.talmetec.talmetec.util.recyclerview.SpaceMarginType
import java.util.Locale

class GroceryCategoryFragment : BaseFragment2(),
    GroceryCollectionAdapter.OnGroceryMealListener, GroceryCategoryAdapter.OnGroceryCategoryListener {
    
    override val viewModel: GroceryCategoryViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent.
     * requireParentFragment throws if the fragment is not hosted inside another fragment.
     */
    private val browseViewModel: GroceryBrowseViewModel by viewModels({ requireParentFragment() })
    /**
     * Binds the view returned by onCreateView, so binding may only be read while that view exists.
     */
    private val binding by viewBinding(FragmentGroceryCategoryBinding::bind)
    
    // Set while the meal list is scrolled to a position by code
    private var isScrolling = false
    
    /**
     * Both adapters are fields created with the fragment, and the fragment receives their click
     * callbacks. initViews attaches these same instances to the RecyclerViews.
     */
    private val categoryAdapter = GroceryCategoryAdapter(this)
    
    private val categoryMealAdapter = GroceryCategoryMealAdapter(this)
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_grocery_category, container, false)
    }
    
    override fun initObservers() {
        super.initObservers()
        
        // The parent observers are registered before the fragment's own observers.
        setupBrowseViewModel()
        setupLiveData()
    }
    
    override fun initViews() {
        setupSearchBar()
        setupCategories()
        setupMeals()
    }
    
    /**
     * Observe events from the parent's view model.
     */
    private fun setupBrowseViewModel() {
        browseViewModel.collectionsLiveData.observe(viewLifecycleOwner) { collections ->
            // Get CATEGORY collection and set categories
            val categoryCollection = collections.find { 
                it.type == GroceryCollectionType.CATEGORY 
            }
            // Only the first CATEGORY collection is used. If there is none, or it has no
            // categories, the view model receives an empty list instead of keeping stale data.
            val categories = categoryCollection?.categories ?: emptyList()
            viewModel.categories = categories
        }
        
        browseViewModel.categoryLiveData.observe(viewLifecycleOwner) {
            // A selection coming from the parent takes the same path as a tap on a category row.
            viewModel.onCategorySelected(it)
        }
    }
    
    /**
     * Observe data from ViewModel.
     */
    private fun setupLiveData() {
        // After each new list, the strip is repositioned so the selected category sits near the
        // middle, using the offset worked out in scrollCategoryToSelected.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            categoryAdapter.submitList(categories)
            
            // Scroll to selected category
            scrollCategoryToSelected()
        }
        
        viewModel.mealsLiveData.observe(viewLifecycleOwner) { meals ->
            // Submit meals to adapter
            categoryMealAdapter.submitList(meals)
        }
        
        viewModel.mealPositionLiveData.observe(viewLifecycleOwner) { position ->
            isScrolling = true
            val layoutManager = binding.rvGroceryMeal.layoutManager as? LinearLayoutManager
            // The target meal's top edge is placed 2dp below the top of the list.
            layoutManager?.scrollToPositionWithOffset(position, 2f.dpToPx())
        }
        
        // Observe selected category changes for auto-scrolling
        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) {
            // The strip only scrolls when the selected row is not fully visible, so taps on
            // visible rows do not make the strip jump.
            ensureCategoryVisible()
        }
    }
    
    /**
     * Set up search bar.
     */
    private fun setupSearchBar() {
        binding.layoutSearch.etSearch.apply {
            typeface = TalmetecApplication.getInstance().getRegularTypeface()
            // With TYPE_NULL input and no focus, no keyboard appears. A tap only runs refreshData.
            inputType = InputType.TYPE_NULL
            isFocusable = false
            setOnClickListener { refreshData() }
            
            val restaurantName = browseViewModel.restaurant?.displayName ?: ""
            // The hint is the search_hint text, one space, then the restaurant name. With no
            // restaurant it ends in a trailing space. Locale.US keeps the formatting independent
            // of the device locale.
            hint = String.format(Locale.US, "%s %s", getString(R.string.search_hint), restaurantName)
            setHintTextColor(ResourcesCompat.getColor(resources, R.color.placeholder_title, context.theme))
        }
        
        binding.layoutSearch.searchContainer.setBackgroundResource(R.drawable.bg_rounded_searchview)
        binding.layoutSearch.ivSearch.setImageResource(R.drawable.ic_search_gray)
    }
    
    /**
     * Set up category list.
     */
    private fun setupCategories() {
        binding.rvGroceryCategory.apply {
            adapter = categoryAdapter
            // Disable change animations
            itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, rows rebound for a selection change swap in place
                // with no crossfade.
                supportsChangeAnimations = false
            }
        }
    }
    
    /**
     * Set up meal list.
     */
    private fun setupMeals() {
        binding.rvGroceryMeal.apply {
            adapter = categoryMealAdapter
            
            // Add 12dp vertical spacing
            val spaceDecoration = SpaceItemDecoration(12f.dpToPx(), SpaceMarginType.VERTICAL).apply {
                spacingScale = 1.0f
                includeEdges = true
            }
            addItemDecoration(spaceDecoration)
            
            // Detect manual meal scrolling to update category
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The flag is cleared only when the list settles at idle, and manual
                            // scrolls are tracked again after that.
                            isScrolling = false
                        }
                    }
                    
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Code-driven scrolls are ignored here. Otherwise selecting a category
                        // would feed back into the selection.
                        if (isScrolling) return
                        
                        // Update selected category based on visible meals
                        updateVisibleMeals()
                    }
                },
            )
        }
    }
    
    /**
     * Update selected category based on visible meal positions.
     */
    private fun updateVisibleMeals() {
        val layoutManager = binding.rvGroceryMeal.layoutManager as? LinearLayoutManager ?: return
        // Only fully visible rows count. LinearLayoutManager returns -1 (NO_POSITION) when no row
        // is fully visible, and that value is passed on unchanged.
        val firstVisibleMeal = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleMeal = layoutManager.findLastCompletelyVisibleItemPosition()
        
        // Let the view model determine and update the selected category
        viewModel.updateSelectedCategoryIfNeeded(firstVisibleMeal, lastVisibleMeal)
    }
    
    /**
     * Ensure selected category is visible in RecyclerView.
     * Only scrolls if not already visible.
     */
    private fun ensureCategoryVisible() {
        val categories = viewModel.categoriesLiveData.value ?: return
        val selectedIndex = categories.indexOfFirst { it.isSelected }
        // No selected category means there is nothing to reveal.
        if (selectedIndex == -1) return
        
        val layoutManager = binding.rvGroceryCategory.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        
        // Only scroll if category is not currently visible
        if (selectedIndex < firstVisible || selectedIndex > lastVisible) {
            scrollCategoryToSelected()
        }
    }
    
    /**
     * Refresh data.
     */
    private fun refreshData() {
        // The search field does no searching here. It only fires the parent's errorLiveData event
        // and leaves the reaction to its observers.
        browseViewModel.errorLiveData.call()
    }
    
    /**
     * Scroll category recycler view to center the selected category.
     */
    private fun scrollCategoryToSelected() {
        val categories = viewModel.categoriesLiveData.value ?: return
        val selectedIndex = categories.indexOfFirst { it.isSelected }
        if (selectedIndex == -1) return
        
        // Calculate screen height and available height
        val screenHeight = resources.displayMetrics.heightPixels
        // Worked example: a 2000px screen at density 2 loses 616px, leaving 1384px. The offset is
        // then 692px, so the selected row's top edge lands 692px below the top of the strip.
        val availableHeight = screenHeight - 308.dpToPx()
        
        val layoutManager = binding.rvGroceryCategory.layoutManager as? LinearLayoutManager ?: return
        
        // Calculate offset to center the selected item
        val offset = availableHeight / 2
        
        // Scroll to selected category with calculated offset
        layoutManager.scrollToPositionWithOffset(selectedIndex, offset)
    }
    
    /**
     * Implement OnGroceryMealListener.
     */
    override fun onClickMeal(meal: Meal?) {
    }
    
    override fun onClickAddMeal(meal: Meal?) {
        // Null meals are ignored. Only non-null ones reach the parent view model.
        meal?.let {
            // Delegate to the parent's view model
            browseViewModel.addMeal(it)
        }
    }
    
    override fun onClickDeleteMeal(meal: Meal?) {
        meal?.let {
            // Delegate to the parent's view model
            browseViewModel.removeMeal(it)
        }
    }
    
    override fun onClickRequestReminder(meal: Meal) {
        // Delegate to the parent's view model
        browseViewModel.requestRemindMeal(meal)
    }
    
    /**
     * No action is taken for this callback in this fragment.
     */
    override fun onClickSelectAddress() {
    }
    
    /**
     * Implement OnGroceryCategoryListener.
     * When user clicks a category, notify the ViewModel of the selection.
     */
    override fun onClickCategory(categoryImpl: CategoryImpl) {
        // The category is unwrapped from its CategoryImpl row. The view model then updates the
        // selection, which drives the meal scroll through mealPositionLiveData.
        viewModel.onCategorySelected(categoryImpl.category)
    }
    
    companion object
}
