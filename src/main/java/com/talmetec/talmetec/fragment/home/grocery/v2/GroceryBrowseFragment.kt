/*
 * Hosts a two-page grocery browser, collections on page 0 and categories on page 1, that changes
 * page only through a bottom tab bar, plus a checkout button. The restaurant from the navigation
 * arguments is set on the view model before the view is inflated. LiveData observers on that view
 * model then toggle the loading spinner, switch tabs, and navigate to the category or collection
 * screens, handing data over through the activity-scoped HomeViewModel. Each loadingState emission
 * compares saved carts with the current store and may show a dialog to clear, restore or switch
 * stores. Back presses return to the home page before leaving.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talmetec.talmetec.R
import com.talmetec.talmetec.databinding.FragmentGroceryBrowseBinding
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseFragment
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseViewModel
import com.talmetec.talmetec.fragment.home.grocery.v2.category.GroceryCategoryFragment
import com.talmetec.talmetec.fragment.home.grocery.v2.collection.GroceryCollectionFragment
import com.talmetec.talmetec.home.enums.BottomTab
import com.talmetec.talmetec.home.enums.GroceryBottomTab
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.view.OnBottomTabSelectListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class GroceryBrowseFragment : GroceryBaseFragment() {

    /**
     * Set true only when the user picks the other store's cart in the dialog. The next resolveCart
     * call reads it to restore that cart without asking again, then resets it.
     */
    private var restoringCart = false

    override val groceryViewModel: GroceryBrowseViewModel by viewModels()

    private val homeViewModel by activityViewModels<HomeViewModel>()

    private val navArgs by navArgs<GroceryBrowseFragmentArgs>()

    /**
     * Returns the same instance as groceryViewModel, so the base class and this fragment share one
     * view model's state.
     */
    override val baseViewModel: GroceryBaseViewModel
        get() = groceryViewModel

    private val binding by viewBinding(FragmentGroceryBrowseBinding::bind)

    // region - override methods
    override fun getCheckoutButton(): Button = binding.checkoutButton

    override fun onClickSelectAddress() {
        // no-op
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Cart resolution re-runs on every emission, whatever the emitted value is.
        groceryViewModel.loadingState.observe(viewLifecycleOwner) { resolveCart() }

        groceryViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.vpGroceryBrowser.gone()
                binding.pbLoading.visible()
            } else {
                binding.vpGroceryBrowser.visible()
                binding.pbLoading.gone()
            }
        }

        groceryViewModel.categoryLiveData.observe(viewLifecycleOwner) { category ->
            val count = groceryViewModel.categoryLiveData.getObserverCount()
            // Selecting the tab moves the pager to page 1 through tabSelectListener.
            binding.bottomTabLayout.selectTab(BottomTab.GroceryTab(GroceryBottomTab.CATEGORY))
            if (count == 1) {
                lifecycleScope.launch {
                    // wait for animation complete to move to category page
                    delay(300)
                    groceryViewModel.categoryLiveData.postValue(category)
                }
            }
        }

        // show all products of the current store
        groceryViewModel.emptyDinnerMenuEvent.observe(viewLifecycleOwner) {
            // Stored on the activity-scoped HomeViewModel, which stays available after this
            // fragment navigates away.
            homeViewModel.meals = groceryViewModel.getAllMeals()
            // For example, "%s %s" with a view-all label and a store named "Fresh Mart" gives the
            // label, a space, then "Fresh Mart". With no restaurant, the title ends in a trailing
            // space.
            val title = String.format(
                Locale.US, "%s %s",
                getString(R.string.restaurant_view_all_products),
                groceryViewModel.restaurant?.displayName ?: "",
            )

            val action =
                GroceryBrowseFragmentDirections.toCategory(title)
            findNavController().navigate(action)
        }

        groceryViewModel.mealCollectionLiveData.observe(viewLifecycleOwner) { event ->
            // this will auto expand collection
            event?.let {
                homeViewModel.mealCollection = it
                val action =
                    GroceryBrowseFragmentDirections.toCollection(it.displayName)
                findNavController().navigate(action)
            }
        }
    }

    override fun initView() {
        // init bottom action bar to switch between collections and category
        binding.bottomTabLayout.setTabs(
            GroceryBottomTab.values().map { BottomTab.GroceryTab(it) },
            selectedTab = BottomTab.GroceryTab(GroceryBottomTab.HOME),
            onBottomTabSelectListener = tabSelectListener,
        )

        // init view pager to show browse page
        val adapter = binding.vpGroceryBrowser
        // Page index equals GroceryBottomTab ordinal (see tabSelectListener). The enum order must
        // therefore match the adapter positions: collection at 0, category at 1.
        adapter.adapter = GroceryPagerAdapter(this)
        // Swiping is disabled, so only tab selection changes the page.
        adapter.isUserInputEnabled = false

        // init checkout button to allow user to view checkout page
        binding.checkoutButton.setOnClickListener {
            goToCheckout()
        }

        // keep the bottom tab in sync with the category page when coming back to this page
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed runs this block a single time, once the fragment first reaches
            // RESUMED within lifecycleScope.
            if (binding.vpGroceryBrowser.currentItem == 1 && binding.bottomTabLayout.currentTab != BottomTab.GroceryTab(
                    GroceryBottomTab.CATEGORY
                )
            ) {
                binding.bottomTabLayout.selectTab(BottomTab.GroceryTab(GroceryBottomTab.CATEGORY))
            }
        }

        // custom back press for navigate to home tab first
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // if open pager not first item, switch to home tab when press back
            if (binding.vpGroceryBrowser.currentItem != 0) {
                // Selecting HOME moves the pager back to page 0 via the listener. The callback is
                // registered with this fragment as owner, so it is removed when the fragment is
                // destroyed.
                binding.bottomTabLayout.selectTab(BottomTab.GroceryTab(GroceryBottomTab.HOME))
            } else {
                // if already on the first tab, navigate up
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every onCreateView, including a return from the back stack, so the view model
        // always gets the argument restaurant. The view is inflated here, and the binding delegate
        // binds to it lazily.
        groceryViewModel.setRestaurant(navArgs.restaurant)
        return inflater.inflate(R.layout.fragment_grocery_browse, container, false)
    }

    override fun onResume() {
        super.onResume()

        // reenable the button when resume
        binding.checkoutButton.isEnabled = true
    }
    // endregion

    private val tabSelectListener = object : OnBottomTabSelectListener {
        // Tabs of other kinds are ignored and leave the page unchanged.
        override fun onTabSelect(tab: BottomTab) {
            if (tab !is BottomTab.GroceryTab) return
            binding.vpGroceryBrowser.currentItem = tab.tab.ordinal
        }
    }

    class GroceryPagerAdapter(parentFragment: Fragment) :
        FragmentStateAdapter(parentFragment) {
        /**
         * Fixed at two pages; positions other than 0 all create the category page.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) GroceryCollectionFragment() else GroceryCategoryFragment()
        }
    }

    private fun resolveCart() {
        // check the saved carts against the current store
        val current = groceryViewModel.restaurant ?: return
        // Any ids returned are saved carts belonging to stores other than the current one.
        val result = cartService.getOtherCartRestaurantIds(arrayListOf(current))

        // Three cases. If another store holds a saved cart, the first id is offered. If the user
        // has just switched stores, the cart is restored silently. Otherwise the user is asked
        // about this store's cart; showCartAlert shows nothing when no such cart exists.
        if (!result.isNullOrEmpty()) {
            // a saved cart belongs to another store, offer to switch to it
            showCartAlert(ArrayList(result)[0])
        } else if (restoringCart) {
            // switched to the store of the saved cart, restore it
            val allItems = groceryViewModel.getAllMeals()
            // Restore happens only when a saved cart matches this store's meals.
            if (cartService.hasSavedCart(allItems)) {
                cartService.restoreCart(allItems)
            }
        } else {
            // ask whether the saved cart of this store should be restored
            showCartAlert(null)
        }

        // Reset after every call, so a store switch triggers at most one silent restore.
        restoringCart = false
    }

    /**
     * cartRestaurantId not null -> the saved cart belongs to another store; the user may clear it or switch to that store
     *
     * cartRestaurantId is null  -> the saved cart belongs to the current store; the user may clear or restore it
     * */
    private fun showCartAlert(cartRestaurantId: String?) {
        // With no host activity, no dialog is built.
        if (activity == null) return
        val listener = ArrayList<View.OnClickListener>()
        val message: Int
        val cancelMessage: String
        val buttonStrings: Array<String?>

        if (cartRestaurantId != null) {
            // Listeners are matched to buttons by index: 0 discards the cart, 1 keeps it. Button 1
            // is the default.
            listener.add {
                cartService.clearCart()
                AnalyticsManager.log("user abandons old cart from other grocery store")
            }
            listener.add {
                val restaurant = cartService.findRestaurant(cartRestaurantId)
                // If the store cannot be found, nothing changes: the flag stays false and the
                // saved cart stays.
                if (restaurant != null) {
                    restoringCart = true
                    groceryViewModel.setRestaurant(restaurant)
                    AnalyticsManager.log("user switches stores to continue old cart")
                }
            }
            message = R.string.chinese_view_other_restaurant
            cancelMessage = getString(R.string.other_dinner_store_in_cart)
            buttonStrings = arrayOfNulls(2)
            buttonStrings[0] = getString(R.string.chinese_cart_abandom)
            buttonStrings[1] = getString(R.string.chinese_continue_cart)
        } else {
            val defaultCart = groceryViewModel.getAllMeals()
            // No dialog is shown when this store has no saved cart.
            if (!cartService.hasSavedCart(defaultCart)) return
            listener.add {
                cartService.clearCart()
                AnalyticsManager.log("user clears cart instead of restoring old cart")
            }
            listener.add {
                cartService.restoreCart(defaultCart)
                AnalyticsManager.log("user restores old cart")
            }
            message = R.string.chinese_view_default_cart
            cancelMessage = getString(R.string.default_store_in_cart)
            buttonStrings = arrayOfNulls(2)
            buttonStrings[0] = getString(R.string.cart_clear_cart)
            buttonStrings[1] = getString(R.string.cart_restore_cart)
        }

        val builder = TalmetecAlertDialogFragment.Builder(requireActivity())
            .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
            .setTitle(message)
            .setMessage(cancelMessage)
            .setButtonTitles(buttonStrings)
        // Button 0 has white text on the primary rectangle. Button 1 has primary-colored text and
        // background 0. The dialog cannot be cancelled, so the user must pick one of the two
        // buttons.
        builder.setButtonTextColors(
            arrayOf(Color.WHITE, ResourcesCompat.getColor(resources, R.color.primary, context?.theme))
        )
            .setButtonBackgrounds(arrayOf(R.drawable.bg_button_primary_rectangle, 0))
            .setDefaultButtonPosition(1)
            .setListeners(listener)
            .setCancelable(false)
            .show()
    }

    companion object {
    }
}
