package com.talmetec.talmetec.viewmodel.restaurant

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter.Item
import com.talmetec.talmetec.api.promise.Promise
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.app.Tag
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.service.MenuService

/** The newer home screens' name for the restaurant list of a tab. */
typealias RestaurantsViewModel = RestaurantLoader

/** The old home screen's name for it. */
typealias RestaurantViewModelUtil = RestaurantLoader

/**
 * A home tab's restaurant list, one per menu type, kept by the home activity (the tab's screens and its sort and
 * cuisine sheets share it): the tab's restaurants as its menu service has them (delivery without the groceries, which
 * have their own tab), narrowed by a deep link's promotion and by the cuisine picked, in the sort picked. Unsorted,
 * the delivery list goes by the server's restaurant collections: each collection's title, then its restaurants; the
 * rest follow. A deep link to one restaurant of the tab is handed to the screen.
 */
class RestaurantLoader : ViewModel() {

    var menuType: MenuType = MenuType.ON_DEMAND
        private set

    val restaurantList = MutableLiveData<ArrayList<Restaurant>>()
    val restaurantItems = MutableLiveData<List<Item>>()
    val filterChanged = MutableLiveData<FilterChange>()
    val restaurantFilter = MutableLiveData<RestaurantFilter>()
    val sectionTitles = MutableLiveData<List<String>>()
    val filterVisible = MutableLiveData<Boolean>()
    val sortFilterLoaded: MutableLiveData<Boolean> get() = filterVisible
    val deepLinkRestaurant = MutableLiveData<Restaurant?>()

    /** The cuisine the list is narrowed to (null: all). */
    var cuisineFilter: Tag? = null
        private set
    private var sort = RestaurantSort.RECOMMENDED
    private var promotion: RestaurantFilter? = null
    private var restaurants = ArrayList<Restaurant>()

    /** A new list after the filters or sort changed. */
    class FilterChange(val filter: RestaurantFilter, val filteredItems: List<Item>)

    fun isSelectedSort(sort: RestaurantSort): Boolean = this.sort == sort

    fun setSort(sort: RestaurantSort) {
        this.sort = sort
        applyFilters()
    }

    /** Narrows the list to a cuisine (null: all); the list is rebuilt when [notify]. */
    fun setSelectedTag(tag: Tag?, notify: Boolean) {
        cuisineFilter = tag
        if (notify) applyFilters()
    }

    /** Reads the tab's restaurants from its menu service again. */
    fun refresh() {
        val all = MenuService.getMenuService(menuType)?.allRestaurants ?: arrayListOf()
        restaurants = ArrayList(if (menuType == MenuType.ON_DEMAND) all.filter { !it.isGrocery } else all)
        restaurantList.value = restaurants
        filterVisible.value = restaurants.isNotEmpty()
        applyFilters()
    }

    private fun applyFilters() {
        var list: List<Restaurant> = restaurants
        promotion?.takeIf { it.hasRestaurantIds() }?.let { filter -> list = list.filter { it.id in filter.restaurantIds } }
        cuisineFilter?.let { tag -> list = list.filter { r -> r.tags?.any { it.id == tag.id } == true } }

        val items = ArrayList<Item>()
        val titles = ArrayList<String>()
        val collections = TalmetecApplication.getInstance().serviceManager.dinnerMenuService.restaurantSortItemsFromApi
        if (sort == RestaurantSort.RECOMMENDED && menuType == MenuType.ON_DEMAND && collections.isNotEmpty()) {
            val placed = HashSet<Restaurant>()
            for (collection in collections) {
                val ids = collection.restaurant_ids ?: continue
                val members = list.filter { it.getIntegerId() in ids && it !in placed }
                if (members.isEmpty()) continue
                titles.add(collection.displayName)
                items.add(Item.section(collection.displayName))
                members.forEach { items.add(Item.restaurant(it)) }
                placed.addAll(members)
            }
            list.filter { it !in placed }.forEach { items.add(Item.restaurant(it)) }
        } else {
            val sorted = when (sort) {
                RestaurantSort.RATING -> list.sortedByDescending { it.average_rating }
                RestaurantSort.DISTANCE -> list.sortedBy { it.distanceFromUser }
                RestaurantSort.RECOMMENDED -> list
            }
            sorted.forEach { items.add(Item.restaurant(it)) }
        }

        val filter = (promotion ?: RestaurantFilter(RestaurantFilter.Type.CUSTOM)).copy(sortType = sort)
        sectionTitles.value = titles
        restaurantItems.value = items
        restaurantFilter.value = filter
        filterChanged.value = FilterChange(filter, items)
    }

    /**
     * A deep link for this tab: one restaurant of the list is handed to the screen; a promotion narrows the list to
     * its restaurants.
     */
    fun checkDeepLink() {
        val info = TalmetecApplication.getInstance().appComponent.provideRepository().deepLinkInfo.value ?: return
        if (!info.isNeedToHandleDeepLinkForMenuType(menuType)) return
        val ids = info.restaurantIds ?: return
        if (ids.size == 1) {
            restaurants.firstOrNull { it.id == ids[0] }?.let { deepLinkRestaurant.value = it }
        } else {
            info.promotionalFilter?.let {
                promotion = it
                applyFilters()
            }
        }
    }

    fun onDeepLinkReceived() = checkDeepLink()

    /**
     * The tab's restaurants again from the server (their membership discounts follow the user's plan), with the
     * loading shown over the activity.
     */
    fun loadMemberships(activity: Activity) {
        val serviceManager = TalmetecApplication.getInstance().serviceManager
        val request: Promise = when (menuType) {
            MenuType.DINE_IN -> serviceManager.deliveryService.fetchDineInRestaurants()
            MenuType.PICKUP -> serviceManager.pickupService.fetchPickupRestaurants()
            else -> {
                refresh()
                return
            }
        }
        val alertService = serviceManager.alertService
        alertService.showLoading(activity)
        request.then(
            ThrowableCallback<Any?, Any?> { refresh(); alertService.hideLoading(); null },
            ThrowableCallback<Any?, Any?> { alertService.hideLoading(); null })
    }

    fun onSubscriptionStateChanged(activity: Activity) = loadMemberships(activity)

    companion object {
        private val TAB_TYPES = listOf(MenuType.ON_DEMAND, MenuType.PICKUP, MenuType.DINE_IN, MenuType.GROCERY)

        private fun of(activity: FragmentActivity, menuType: MenuType, factory: ViewModelProvider.Factory): RestaurantLoader {
            val loader = ViewModelProvider(activity, factory)["RestaurantLoader:" + menuType.name, RestaurantLoader::class.java]
            if (loader.restaurantList.value == null) {
                loader.menuType = menuType
                loader.refresh()
            }
            return loader
        }

        /** The list of a tab for its screen; null for a screen without an activity or a tab without restaurants. */
        @JvmStatic
        fun create(menuType: MenuType, fragment: Fragment, factory: ViewModelProvider.Factory): RestaurantLoader? {
            val activity = fragment.activity ?: return null
            return if (menuType in TAB_TYPES) of(activity, menuType, factory) else null
        }

        @JvmStatic
        fun obtain(menuType: MenuType, fragment: Fragment, factory: ViewModelProvider.Factory): RestaurantLoader? =
            create(menuType, fragment, factory)

        /** The home screen's tabs are loaded: each tab's list reads its restaurants, and again on each reload. */
        @JvmStatic
        fun load(activity: FragmentActivity, owner: LifecycleOwner, factory: ViewModelProvider.Factory) {
            val loaders = TAB_TYPES.map { of(activity, it, factory) }
            loaders.forEach { it.refresh() }
            val refresh = TalmetecApplication.getInstance().appComponent.provideRepository().restaurantListRefresh
            refresh.removeObservers(owner)
            refresh.observe(owner) { if (it == true) loaders.forEach(RestaurantLoader::refresh) }
        }

        @JvmStatic
        fun setup(activity: FragmentActivity, owner: LifecycleOwner, factory: ViewModelProvider.Factory) =
            load(activity, owner, factory)
    }
}
