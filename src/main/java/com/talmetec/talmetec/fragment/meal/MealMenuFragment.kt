/*
 * Shows one restaurant's menu as a flat RecyclerView list built from categoryMeals, which
 * newInstance hands in. onCreateView injects services, asks for coupons and attaches a
 * CouponObserver that calls buildMealItems again when the request ends, then sets up the list and
 * builds rows once. buildMealItems turns restaurant info, the waitlist party, rewards, the coupon
 * notice and each category into FeaturedMealImpl rows, and cuts a category short behind a more
 * button. scrollToMeal finds a meal's row, and when the meal sits behind a more button it first
 * expands the category through insertMealsAfter. setupRecyclerView must run before any build,
 * because builds write into mAdapter.
 */
package com.talmetec.talmetec.fragment.meal

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.adapter.DemandMealMenuAdapter
import com.talmetec.talmetec.adapter.DemandMealMenuAdapter.OnDemandMealListener
import com.talmetec.talmetec.adapter.MenuRecyclerAdapter.MenuAdapterCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.meal.FeaturedMealImpl
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.util.ktExt.resetLayout
import com.talmetec.talmetec.util.ktExt.safeList
import com.talmetec.talmetec.util.ktExt.toArrayList
import com.talmetec.talmetec.viewmodel.restaurant.CouponInRestaurantViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import unnamed.BaseMenuFragment2
import unnamed.FragmentMealMenuBinding
import unnamed.MenuDetailsDialogFragment as MenuDetailsFragment

class MealMenuFragment : BaseMenuFragment2() {

    /**
     * Created in setupRecyclerView and null before it; buildMealItems needs it set.
     */
    var mAdapter: DemandMealMenuAdapter? = null
        private set

    /**
     * Keeps insertion order, so section headers follow the map's order, and scrollToMeal and
     * insertMealsAfter index into these same lists.
     */
    var categoryMeals = LinkedHashMap<Category, ArrayList<Meal>>()
        private set
    var menuCallback: MenuAdapterCallback? = null
        private set
    lateinit var binding: FragmentMealMenuBinding
    var onDemandListener: OnDemandMealListener? = null
        private set
    var menuType: MenuType? = null
        private set
    private var restaurant: Restaurant? = null
    /**
     * Only DRAGGING and IDLE are stored. It starts at 0, the value of SCROLL_STATE_IDLE, so an
     * IDLE event before any drag logs nothing.
     */
    private var scrollState = 0
    /**
     * Set after the first drag that comes to rest, so the browse-start event is logged at most
     * once per fragment instance.
     */
    private var userScrolled = false

    companion object {
        /**
         * The values go into plain fields on the new instance, not into an arguments Bundle.
         */
        @JvmStatic
        fun newInstance(menuType: MenuType?,
                        restaurant: Restaurant?,
                        categoryMeals: LinkedHashMap<Category, ArrayList<Meal>>,
                        menuCallback: MenuAdapterCallback?): MealMenuFragment {
            return MealMenuFragment().apply{
                this.menuType = menuType
                this.restaurant = restaurant
                this.categoryMeals = categoryMeals
                this.menuCallback = menuCallback
            }

        }
    }

    /**
     * Builds the full row list from an empty start and passes it to the adapter in one setItems
     * call, so repeated calls from onCreateView and CouponObserver replace the rows.
     */
    internal fun buildMealItems() {
        val featuredMealItems: MutableList<FeaturedMealImpl> = mutableListOf()
        // One subtitle row is added if any of these holds: a subtitle, displayable discounts, a
        // new user, or a delivery time string on an ON_DEMAND or GROCERY menu. A PICKUP menu whose
        // only match is a delivery time gets no subtitle row.
        if (restaurant != null && (!TextUtils.isEmpty(restaurant!!.subtitle)
                        || restaurant!!.discountsCanBeDisplayed.isNotEmpty()
                        || (userService.currentUser != null && userService.currentUser.is_new_user)
                        || (!TextUtils.isEmpty(restaurant!!.getDeliveryTimeString(context)) && (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY)))) {

            val subtitleItem = FeaturedMealImpl(FeaturedMealImpl.FeaturedMealType.SUBTITLE, restaurant)
            featuredMealItems.add(subtitleItem)
        }
        // The party row appears only when the joined waitlist belongs to this restaurant, and the
        // same data goes to the adapter through setWaitlistStatics.
        waitListService.joinedPartyInfo.value?.let { waitlistData ->
            if (restaurant != null && restaurant!!.id == waitlistData.restaurantId) {
                val partyItem = FeaturedMealImpl(FeaturedMealImpl.FeaturedMealType.PARTY, waitlistData)
                featuredMealItems.add(partyItem)
                mAdapter!!.setWaitlistStatics(waitlistData)
            }
        }

        // The reward row needs both a positive spending_per_point and at least one option from
        // rewardService.
        if (restaurant != null && restaurant!!.spending_per_point > 0) {
            val rewards = rewardService.getRewardOptions(restaurant, false)
            if (rewards.isNotEmpty()) {
                featuredMealItems.add(FeaturedMealImpl().apply { type = FeaturedMealImpl.FeaturedMealType.REWARD })
            }
        }

        // Any non-null couponList, such as one stored by CouponObserver, adds the voucher notice
        // row.
        if (restaurant?.couponList != null) {
            val couponNoticeItem = FeaturedMealImpl(FeaturedMealImpl.FeaturedMealType.NEW_VOUCHER_NOTICE, restaurant)
            featuredMealItems.add(couponNoticeItem)
        }



        for ((category, meals) in categoryMeals) {
            // The header carries the category's full meal count, not the number of rows shown.
            val sectionHeaderItem = FeaturedMealImpl(category, FeaturedMealImpl.FeaturedMealType.HEADER).apply { setMealCountForCategory(meals.size) }

            featuredMealItems.add(sectionHeaderItem)
            // Only the size of this list is used below; the rows themselves are read from meals by
            // index.
            val image_valid_meals = arrayListOf<Meal>()
            for (meal in meals) {
                if (!meal.isInvalidImageUrl()) {
                    image_valid_meals.add(meal)
                }
            }
            val meals_valid_size = image_valid_meals.safeList().size

            // Visible count is the number of meals with a valid image, but never more than
            // MAX_MEALS_PER_CATEGORY. The rows are the first meals by position (the menu sorts
            // available meals with images first), so the more button adds the rest in order.
            val end = meals_valid_size.coerceAtMost(MealMenuConfig.MAX_MEALS_PER_CATEGORY)
            // Example: 10 meals, 7 of them with valid images, and a cap above 7 give end = 7, so
            // meals[0] to meals[6] become rows and a more button follows because 7 < 10.
            for (index in 0 until end) {
                val meal = meals[index]
                    val type = when {
                        // A non-empty preorder_start_at takes priority, so pre-order meals never
                        // get FEATURED here.
                        !TextUtils.isEmpty(meal.preorder_start_at) -> FeaturedMealImpl.FeaturedMealType.PRE_ORDER
                        // indexOf gives the first equal meal's position, which matches index
                        // unless meals holds equal entries.
                        isFeaturedMeal(category, meal, meals.indexOf(meal)) -> FeaturedMealImpl.FeaturedMealType.FEATURED
                        else -> FeaturedMealImpl.FeaturedMealType.NORMAL
                    }
                    val mealItem = FeaturedMealImpl(meal, category, type)
                    featuredMealItems.add(mealItem)
            }

            // The more button is added whenever rows were cut short, also when the cut comes only
            // from meals without valid images.
            if (end < meals.size) {
                val moreButtonItem = FeaturedMealImpl(category, FeaturedMealImpl.FeaturedMealType.MORE_BUTTON)
                featuredMealItems.add(moreButtonItem)
            }

        }

        // scrollToMeal later searches these rows by their adapter position.
        mAdapter!!.setItems(featuredMealItems.toArrayList())

    }

    /**
     * Configures the associated [RecyclerView]: its layout manager, an item animator without
     * change animations, the adapter, a gesture detector for item touches, and a scroll listener
     * that logs the user's first browse of the menu.
     */
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.rvMenuMeal.layoutManager = linearLayoutManager
        val itemAnimator = DefaultItemAnimator()
        // Without change animations, the notifyItemRangeChanged in refreshVisibleItems rebinds
        // rows in place rather than cross-fading them.
        itemAnimator.supportsChangeAnimations = false
        binding.rvMenuMeal.itemAnimator = itemAnimator

        onDemandListener = OnDemandMealListenerImplementation(this)

        mAdapter = DemandMealMenuAdapter(restaurant, menuType, onDemandListener, viewLifecycleOwner, userService.isActiveSubscriber())

        binding.rvMenuMeal.adapter = mAdapter

        // MealMenuGestureListener gets this fragment and the same layout manager the list uses.
        val detector = GestureDetectorCompat(requireActivity(), MealMenuGestureListener(this, linearLayoutManager))
        binding.rvMenuMeal.addOnItemTouchListener(GestureTouchListener(detector))

        binding.rvMenuMeal.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> scrollState = RecyclerView.SCROLL_STATE_DRAGGING
                    // A scroll is logged only when the list returns to IDLE after a drag; further
                    // IDLE events log nothing because scrollState is already IDLE.
                    RecyclerView.SCROLL_STATE_IDLE -> if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        AnalyticsManager.logEvent("user scrolls menu vertically")
                        scrollState = RecyclerView.SCROLL_STATE_IDLE
                        if (!userScrolled) {
                            // Other menu types, such as GROCERY, log no browse event but still set
                            // userScrolled.
                            val event: String? = when (menuType) {
                                MenuType.ON_DEMAND -> "user starts browse ondemand menu"
                                MenuType.PICKUP -> "user starts browse pickup menu"
                                MenuType.DINE_IN -> "user starts browse dine-in menu"
                                else -> null
                            }
                            if(event != null){
                                AnalyticsManager.logEvent(event)
                            }
                            userScrolled = true
                        }
                    }
                }
            }
        })
    }

    /**
     * A meal is featured only when its image is valid, its index is below the cap and it is
     * available, and then only if the category is popular, new, discount or pre-order, or the meal
     * is the popular first meal of a category that is not order-again.
     */
    private fun isFeaturedMeal(category: Category, meal: Meal, currentMealIndex: Int): Boolean {
        return !meal.isInvalidImageUrl()  && currentMealIndex < MealMenuConfig.MAX_MEALS_PER_CATEGORY && meal.isAvailable() && (category.isPopular || category.isNew || category.isDiscount || category.isPreOrder || (!category.isOrderAgain && currentMealIndex == 0 && meal.isPopular))
    }

    fun refreshRecyclerLayout() {
        binding.rvMenuMeal.resetLayout()
    }

    /**
     * Searches in two passes: first the rows already built, scrolling straight there; if that
     * fails, the meal is found in categoryMeals, and if it lies past the rows shown and a more
     * button exists, the category is expanded and the list scrolls to the inserted row.
     */
    fun scrollToMeal(selectedMeal: Meal) {
        if (mAdapter == null) return
        val oldItems = mAdapter!!.items

        for (index in 0 until  oldItems.size){
            val item = mAdapter!!.items[index] as FeaturedMealImpl
            // Only FEATURED and NORMAL rows match, so a meal shown as PRE_ORDER is not found here
            // and goes on to the second pass.
            if (item.getType() == FeaturedMealImpl.FeaturedMealType.FEATURED || item.getType() == FeaturedMealImpl.FeaturedMealType.NORMAL){
                if (item.getMeal()?.id == selectedMeal.id){
                    val layoutManager = binding.rvMenuMeal.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(index , getScrollOffset())
                        return
                    }
                }
            }
        }

        // index is the meal's position inside its category list. The break leaves only the inner
        // loop, so a later category holding the same id overwrites the result.
        var index = -1
        var category: Category? = null
        for ((key, value) in categoryMeals) {
            for (mealItem in value) {
                if (mealItem.id == selectedMeal.id) {
                    index = value.indexOf(mealItem)
                    category = key
                    break
                }
            }
        }
        if (index != -1 && category != null) {

            val oldItems = mAdapter!!.items

            // Counts this category's FEATURED and NORMAL rows and records where its more button
            // sits.
            var positionNumInSection = 0
            var moreButtonPosition = -1
            for (index in 0 until  oldItems.size){
                val item = mAdapter!!.items[index] as FeaturedMealImpl
                if (item.getCategory()  == category){
                    if(item.getType() == FeaturedMealImpl.FeaturedMealType.FEATURED || item.getType() == FeaturedMealImpl.FeaturedMealType.NORMAL ){
                        positionNumInSection++
                    }

                    if (item.getType() == FeaturedMealImpl.FeaturedMealType.MORE_BUTTON) {
                        moreButtonPosition = index
                    }
                }
            }

            // Expands only when the meal lies beyond the counted rows. The scroll target is
            // moreButtonPosition + index - positionNumInSection, which treats the first inserted
            // meal as sitting at the button's position: button at 20, 5 counted rows and meal
            // index 7 give 22.
            if (positionNumInSection != 0 && index >= positionNumInSection && moreButtonPosition != -1){
                insertMealsAfter(moreButtonPosition, positionNumInSection, category)
                val layoutManager = binding.rvMenuMeal.layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPositionWithOffset(moreButtonPosition + index - positionNumInSection, getScrollOffset())
            }

        } else {
            // Reached only when no category holds a meal with this id; a meal that is found but
            // cannot be expanded produces no message.
            Toast.makeText(activity, "This meal is not loaded", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds rows for the meals from numOfReal to the end of the category and hands them to the
     * adapter's moveItems at the more button's position.
     */
    fun insertMealsAfter(moreButtonPosition: Int, numOfReal: Int, category: Category?) {
        val meals = categoryMeals[category]

        // Returns when the category is missing, empty or already fully counted; 5 meals with 5
        // counted rows stop here.
        if (meals.isNullOrEmpty() || meals!!.size <= numOfReal) {
            return
        }
        val featuredMealItems = mutableListOf<FeaturedMealImpl>()

        val end = meals!!.size

        for (index in numOfReal until end) {
            val meal = meals[index]
            // PRE_ORDER is never assigned here, so pre-order meals become FEATURED or NORMAL, and
            // a meal whose index is at or above the cap is always NORMAL.
            val type = if (isFeaturedMeal(category!!, meal, meals.indexOf(meal)))
                FeaturedMealImpl.FeaturedMealType.FEATURED
            else FeaturedMealImpl.FeaturedMealType.NORMAL
            val mealItem = FeaturedMealImpl(meal, category, type)
            featuredMealItems.add(mealItem)
        }
        if (end < meals!!.size) {
            val moreButtonItem = FeaturedMealImpl(category, FeaturedMealImpl.FeaturedMealType.MORE_BUTTON)
            featuredMealItems.add(moreButtonItem)
        }


       mAdapter?.moveItems(moreButtonPosition, featuredMealItems.toArrayList())
    }

    fun notifyMealsChanged() = mAdapter?.notifyDataSetChanged()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val applicationComponent = TalmetecApplication.getInstance().appComponent
        // Injection has to come first, because the services that buildMealItems and
        // setupRecyclerView read are used below.
        applicationComponent.inject(this)
        binding = FragmentMealMenuBinding.inflate(inflater, container, false)
        // The coupon request and observer are set up only for a restaurant with an id; otherwise
        // the build below is the only one.
        if (restaurant?.id != null) {
            couponViewModel.requestRestaurantCouponList(mutableListOf(restaurant!!.id!!))
            couponViewModel.couponLiveData.observe(viewLifecycleOwner,
                    CouponObserver(restaurant!!, this))
        }
        // setupRecyclerView creates mAdapter, which buildMealItems writes into, so the order of
        // these two calls matters.
        setupRecyclerView()
        buildMealItems()
        return binding.root
    }

    fun refreshVisibleItems() {
        val layoutManager = binding.rvMenuMeal.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstItem = layoutManager.findFirstVisibleItemPosition()
            val lastItem = layoutManager.findLastVisibleItemPosition()
            // The count is never below 1. First visible 3 and last visible 8 notify 6 rows
            // starting at 3.
            mAdapter?.notifyItemRangeChanged(firstItem, Math.max(1, lastItem - firstItem + 1))

            // An open dialog tagged "Menu Details" also refreshes its meals, but only while it is
            // visible and is a MenuDetailsFragment.
            activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.findFragmentByTag("Menu Details")?.let { fragment ->
                    if (activity != null && fragment.isVisible) {
                        (fragment as? MenuDetailsFragment)?.refreshMeals()
                    }
                }
            }
        }
    }

    /**
     * Created on first access in onCreateView and scoped to this fragment.
     */
    private val couponViewModel by lazy {
        ViewModelProvider(this).get(CouponInRestaurantViewModel::class.java)
    }

    /**
     * Used as the offset for scrollToPositionWithOffset in scrollToMeal; it is 0 while there is no
     * adapter.
     */
    fun getScrollOffset(): Int {
        return mAdapter?.getHeaderHeight(context) ?: 0
    }
}
