/*
 * Shows one grocery store's menu as a scrolling list of categories with search, keeps a checkout
 * button in step with the cart, and sends the user on to checkout, sign-in, phone verification or
 * address selection as needed. onCreateView seeds the view model's restaurant from the navigation
 * arguments. setupViews wires the search field, list and checkout button, then asks the view model
 * to load the menu, and setupObservers turns the view model's LiveData into view changes. Once the
 * menu reports loaded, checkSavedCart offers to switch to another store holding a saved cart, or
 * to restore or clear one, with isSwitchingStore carrying the switch choice across the reload.
 * Cart edits from the adapter go through groceryMenuService and are announced on
 * repository.cartChanged so the button refreshes.
 */
package com.talmetec.talmetec.fragment.home.grocery.v1

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.FullSizeImageTransitionActivity
import com.talmetec.talmetec.activity.IntroActivity
import com.talmetec.talmetec.activity.VerifyUserPhoneNumberActivity
import com.talmetec.talmetec.activity.checkout.CheckoutActivity
import com.talmetec.talmetec.adapter.GroceryMenuAdapter
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.hideKeyboard
import com.talmetec.talmetec.util.ktExt.toDisplayString
import com.talmetec.talmetec.util.ktExt.visible
import java.util.Locale
import javax.inject.Inject
import unnamed.TalmetecDialogBuilder
import unnamed.GroceryMenuBinding

/**
 * Registered as the adapter's listener, so image taps, "more" taps and quantity changes in the
 * list arrive back here.
 */
class GroceryMenuFragment : BaseFragment2(), GroceryMenuAdapter.GroceryMenuAdapterListener {

    /**
     * Created only when null in setupViews, so a recreated view reuses the same adapter and its
     * listener.
     */
    private var adapter: GroceryMenuAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    @Inject
    lateinit var simplePreferences: SimplePreferences
    @Inject
    lateinit var repository: Repository

    /**
     * Copied from the navigation arguments in onCreateView; decides whether the store name header
     * is shown.
     */
    private var showRestaurantName = false
    /**
     * Fetched from the application singleton when the fragment is constructed; the grocery cart
     * lives in groceryMenuService, while the delivery address is read from dinnerMenuService.
     */
    private val groceryMenuService = TalmetecApplication.getInstance().serviceManager.groceryMenuService
    private val dinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService
    private val alertService = TalmetecApplication.getInstance().serviceManager.alertService
    private val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private val args: GroceryMenuFragmentArgs by navArgs()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; didClickMore
     * leaves the chosen category entry here before navigating.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: GroceryMenuBinding? = null
    override val viewModel: GroceryMenuViewModel by viewModels()

    /**
     * True from the moment the user picks the other store in the switch dialog until the next
     * checkSavedCart, which resets it; it makes that check restore the cart without asking.
     */
    private var isSwitchingStore = false

    /** Set by GroceryMenuActivity, which shows this menu on a screen of its own; the menu is the grocery one in every host. */
    var isGroceryMode = false

    /**
     * With items in the cart, asks before leaving, because leaving through OK clears the cart;
     * "Stay" only logs. For example, with 3 items the dialog opens, and with 0 the fragment
     * navigates up at once.
     */
    private fun onGoBackPressed() {
        AnalyticsManager.track("user pressed go back to grocery store list")
        if (groceryMenuService.cartItemCount() > 0) {
            TalmetecDialogBuilder(requireActivity())
                .setTitle(R.string.btn_leave)
                .setMessage(R.string.msg_leave_grocery_store)
                .setColoredCircle(R.color.colorDialogCircle)
                .setCancelable(true)
                .setPositiveButtonText(getString(R.string.ok))
                .setPositiveButtonBackgroundColor(R.color.colorDialogPositiveButton)
                .setPositiveButtonTextColor(R.color.colorButtonWhite)
                .setNegativeButtonText(getString(R.string.btn_stay))
                .setNegativeButtonBackgroundColor(R.color.colorDialogNegativeButton)
                .setNegativeButtonTextColor(R.color.colorButtonWhite)
                .setPositiveButtonClick {
                    AnalyticsManager.track("user clears grocery cart to browse other grocery stores")
                    groceryMenuService.clearCart()
                    findNavController().navigateUp()
                }
                .setNegativeButtonClick {
                    AnalyticsManager.track("user declines clearing cart to browse other grocery stores")
                }
                .show()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.restaurantLiveData.observe(viewLifecycleOwner) {
            // The header is made visible before the null check, so a null restaurant leaves it
            // shown with whatever text it already had.
            if (showRestaurantName) {
                requireBinding().clGroceryRestaurantName.visibility = View.VISIBLE
                if (null == it) {
                    return@observe
                }
                val nameText: String?
                val foreignNameText: String?
                if (it.isCanShowForeignName && LocaleManager.isChinese()) {
                    nameText = it.foreignName
                    foreignNameText = null
                } else {
                    nameText = it.name
                    foreignNameText = if (it.isCanShowForeignName) it.foreignName else null
                }
                // A null or empty second line hides its view instead of leaving a blank row.
                if (TextUtils.isEmpty(foreignNameText)) {
                    requireBinding().tvStoreForeignName.gone()
                } else {
                    requireBinding().tvStoreForeignName.visible()
                }
                requireBinding().tvStoreName.text = nameText
                requireBinding().tvStoreForeignName.text = foreignNameText
            } else {
                requireBinding().clGroceryRestaurantName.gone()
            }
            // Runs whether or not the header is shown, and replaces the resource hint set in
            // setupViews once a restaurant arrives.
            it?.let { restaurant ->
                requireBinding().search.etSearch.hint = String.format(Locale.US, "Search %s %s", restaurant.name, restaurant.foreignName)
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // A null display string shows no alert; the alert's retry button refetches through
            // fetchRestaurantMenu.
            val message = it.toDisplayString(resources)
            if (message != null) {
                alertService.showAlert(activity, getString(R.string.grocery_menu_error), message, getString(R.string.btn_retry)) {
                    viewModel.fetchRestaurantMenu(requireContext())
                }
            }
        }

        // The fetching flag is passed as refreshFull, so a true value also redraws the whole list.
        viewModel.fetchingMeals.observe(viewLifecycleOwner) {
            updateCheckoutButton(it)
        }
        // The pair's two parts are handed to the adapter as separate arguments.
        viewModel.categoryItems.observe(viewLifecycleOwner) {
            adapter?.setItems(it.first, it.second)
        }

        // Shows either the list or the no-result message, never both.
        viewModel.noSearchResults.observe(viewLifecycleOwner) {
            if (it) {
                requireBinding().rvGrocery.gone()
                requireBinding().tvNoResult.visible()
            } else {
                requireBinding().rvGrocery.visible()
                requireBinding().tvNoResult.gone()
            }
        }

        viewModel.loadingLiveData().observe(viewLifecycleOwner) {
            if (it) alertService.showProgress(requireActivity())
            else alertService.hideProgress()
        }

        // The saved-cart check waits for this signal because hasOtherStoreItems and restoreCart
        // both read viewModel.meals, which must hold the loaded menu.
        viewModel.menuLoaded.observe(viewLifecycleOwner) {
            if (it) {
                checkSavedCart()
            }
        }
    }

    private fun loadMenu() {
        viewModel.loadMenu(requireContext())
    }

    override fun setupViews() {
        requireBinding().backButton.setOnClickListener { onGoBackPressed() }
        requireBinding().search.etSearch.run {
            typeface = TalmetecApplication.getInstance().regularTypeface
            setHint(R.string.search_dash_in_store)
            // The keyboard's search action runs the search at once and hides the keyboard;
            // returning true consumes the action, and any other action returns false so default
            // handling proceeds.
            setOnEditorActionListener { textView, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    val search = textView.text.toString()
                    viewModel.performSearch(search, requireContext())
                    textView.hideKeyboard()
                    true
                } else false
            }
            setTextSize(14f)
            // Every text change also searches, including clearing the field to empty, and logs an
            // analytics event per change.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    val search = charSequence.toString()
                    viewModel.performSearch(search, requireContext())
                    AnalyticsManager.track("user start searching in grocery menu", hashMapOf("in category page" to false))
                }
                override fun afterTextChanged(editable: Editable) {}
            })
        }

        layoutManager = LinearLayoutManager(context)
        requireBinding().rvGrocery.layoutManager = layoutManager

        if (adapter == null) {
            adapter = GroceryMenuAdapter().apply {
                setListener(this@GroceryMenuFragment)
            }
        }
        requireBinding().rvGrocery.run {
            adapter = this@GroceryMenuFragment.adapter
            // Adds top spacing only to the item at adapter position 0; every other item keeps the
            // default offsets.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.top = resources.getDimensionPixelOffset(R.dimen.grid_padding_1)
                    }
                }
            })
        }

        // Redraws a reused adapter into the new RecyclerView.
        adapter?.notifyDataSetChanged()

        // Leaves the button hidden until a cart count is known.
        setupCheckoutButton()

        // A true value refreshes the button and the list; false or null are ignored. Bound to the
        // view lifecycle, so observation stops when the view is destroyed.
        repository.cartChanged().observe(viewLifecycleOwner) {
            if (it == true) {
                updateCheckoutButton(true)
            }
        }

        // Runs last, after the list and checkout button exist to receive results.
        loadMenu()
    }

    /** Shows the cart's current counts (its screen is back from checkout or sign-in). */
    fun refresh() = updateCheckoutButton(true)

    /**
     * Returns early when the fragment is not attached. With 2 items the button reads the plural
     * checkout text filled with 2, becomes visible and pads the list; with 0 it is hidden and the
     * padding is 0. refreshFull also redraws rows so their counts match the cart.
     */
    private fun updateCheckoutButton(refreshFull: Boolean) {
        if (!isAdded) {
            return
        }
        val count = groceryMenuService.cartItemCount()
        if (count != 0) {
            requireBinding().checkoutButton.run {
                text = resources.getQuantityString(R.plurals.checkout_with_total, count, count)
            }
            setCheckoutVisible(true)
        } else {
            setCheckoutVisible(false)
        }
        if (refreshFull) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing without a restaurant. The current store is passed as the list to exclude; if
     * any other store has a saved cart, the first id offered is used for the switch dialog.
     * Otherwise a switch just made restores the cart silently when hasOtherStoreItems is true, and
     * a normal visit asks the user. The flag is reset after every branch.
     */
    private fun checkSavedCart() {
        viewModel.restaurantLiveData.value ?: return
        val currentRestaurants = arrayListOf(viewModel.restaurantLiveData.value!!)
        val otherRestaurantIds = groceryMenuService.findOtherSavedRestaurantIds(
            currentRestaurants
        )
        if (null != otherRestaurantIds && !otherRestaurantIds.isEmpty()) {
            // Takes the first id in the collection's iteration order.
            val restaurantId = otherRestaurantIds.toList()[0]
            showSwitchStoreDialog(restaurantId)
        } else {
            if (isSwitchingStore) {
                if (groceryMenuService.hasOtherStoreItems(viewModel.meals)) {
                    groceryMenuService.restoreCart(viewModel.meals)
                }
            } else {
                showRestoreOrClearDialog()
            }
        }
        isSwitchingStore = false
    }

    /**
     * Re-enables the checkout button that was disabled when checkout, verification or sign-in was
     * started, so the user can tap again after coming back.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            enableCheckoutButton()
        }
        AnalyticsManager.trackScreen("Dinner")
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons must be chosen. The listener list
     * follows the button order, with clear at index 0 and restore at index 1, and restore is the
     * default button.
     */
    private fun showRestoreOrClearDialog() {
        if (null == activity) {
            return
        }

        // No dialog when hasOtherStoreItems reports nothing for this menu.
        if (!groceryMenuService.hasOtherStoreItems(viewModel.meals)) {
            return
        }

        val listeners: MutableList<View.OnClickListener> = ArrayList()
        val clearListener = View.OnClickListener {
            groceryMenuService.discardCart()
            AnalyticsManager.track("user clears cart instead of restoring old cart")
        }
        val restoreListener = View.OnClickListener {
            groceryMenuService.restoreCart(viewModel.meals)
            AnalyticsManager.track("user restores old cart")
        }
        listeners.add(clearListener)
        listeners.add(restoreListener)
        TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity())
                .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                .setTitle(R.string.grocery_found_saved_cart_title)
                .setMessage(this@GroceryMenuFragment.getString(R.string.grocery_found_saved_cart_prompt))
                .setButtons(arrayOf(this@GroceryMenuFragment.getString(R.string.grocery_found_saved_cart_button_clear), this@GroceryMenuFragment.getString(R.string.grocery_found_saved_cart_button_restore)))
                .setButtonColors(arrayOf(Color.WHITE, ResourcesCompat.getColor(resources, R.color.colorPink, context?.theme)))
                .setButtonIcons(arrayOf(R.drawable.close_icon, 0))
                .setDefaultButton(1)
                .setOnClickListeners(listeners)
                .setCancelable(false)
                .show()
    }

    /**
     * The first button discards the saved cart; the second looks the store up and, if found,
     * switches to it. When getRestaurant returns null, the second button does nothing beyond
     * closing the dialog.
     */
    private fun showSwitchStoreDialog(restaurantId: String) {
        if (null == activity) {
            return
        }
        val listeners: MutableList<View.OnClickListener> = ArrayList()
        val abandonListener = View.OnClickListener {
            groceryMenuService.discardCart()
            AnalyticsManager.track("user abandons old cart from other grocery store")
        }
        val switchStoreListener = View.OnClickListener {
            groceryMenuService.getRestaurant(restaurantId)?.let { restaurant ->
                isSwitchingStore = true
                viewModel.restaurantLiveData.postValue(restaurant)
                loadMenu()
                AnalyticsManager.track("user switches stores to continue old cart")
            }
        }
        listeners.add(abandonListener)
        listeners.add(switchStoreListener)
        TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity())
                .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                .setTitle(R.string.grocery_switch_store_title)
                .setMessage(this@GroceryMenuFragment.getString(R.string.grocery_switch_store_prompt))
                .setButtons(arrayOf(this@GroceryMenuFragment.getString(R.string.grocery_switch_store_button1), this@GroceryMenuFragment.getString(R.string.grocery_switch_store_button2)))
                .setButtonColors(arrayOf(Color.WHITE, ResourcesCompat.getColor(resources, R.color.colorPink, context?.theme)))
                .setButtonIcons(arrayOf(R.drawable.close_icon, 0))
                .setDefaultButton(1)
                .setOnClickListeners(listeners)
                .setCancelable(false)
                .show()
    }

    /**
     * A tap with an empty cart shows an error and hides the button without redrawing the list.
     * Otherwise the current user is loaded: progress is shown only when no user is cached. A
     * verified user goes to checkout, an unverified one to phone verification, and a failed load
     * to the intro screen with the login extra.
     */
    private fun setupCheckoutButton() {
        requireBinding().checkoutButton.run {
            visibility = View.GONE
            setOnClickListener {
                AnalyticsManager.track("Press checkout button in grocery page")
                if (groceryMenuService.cartItems().size == 0) {
                    showMessage(getString(R.string.grocery_checkout_error))
                    updateCheckoutButton(false)
                } else {
                    if (userProfileService.getUser() == null) {
                        alertService.showProgress(activity)
                    }
                    userProfileService.loadCurrentUser()
                            .then(ThrowableCallback { user: User ->
                                alertService.hideProgress()
                                // Disabled to block repeated taps until onResume. binding?. is
                                // used because the callback can arrive after the view is
                                // destroyed.
                                binding?.checkoutButton?.isEnabled = false
                                if (user.verified) {
                                    // Started through the activity, so the result is delivered to
                                    // the activity's onActivityResult rather than to this
                                    // fragment.
                                    activity?.let { requireActivity().startActivityForResult(CheckoutActivity.createMenuIntent(it, MenuType.GROCERY), REQUEST_CHECKOUT) }
                                } else {
                                    AnalyticsManager.track("Press checkout button but not verified")
                                    showMessage(getString(R.string.verification_failed))
                                    val verifyUserIntent = Intent(activity, VerifyUserPhoneNumberActivity::class.java)
                                    activity?.let { requireActivity().startActivityForResult(verifyUserIntent, REQUEST_OPEN_LOGIN) }
                                }
                                // Each callback hands its input back to the promise chain.
                                user
                            })
                            .fail(ThrowableCallback { e: Exception ->
                                alertService.hideProgress()
                                binding?.checkoutButton?.isEnabled = false
                                val intent = Intent(activity, IntroActivity::class.java)
                                intent.putExtra("login_from_main_app", true)
                                activity?.let {
                                    requireActivity().startActivityForResult(intent, REQUEST_OPEN_LOGIN)
                                }
                                e
                            })
                }
            }
        }
    }

    /**
     * Opens the meal's image full size with a shared-element transition matched by the transition
     * name string. The search is logged only when the search field is not empty.
     */
    override fun didClickImage(imageView: View, meal: Meal) {
        if (null == activity) {
            return
        }

        val intent = Intent(activity, FullSizeImageTransitionActivity::class.java).apply {
            putExtra("image_url", meal.image_url)
        }
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), imageView, getString(R.string.talmetec_transition_share_image))
        startActivity(intent, compat.toBundle())
        val query = requireBinding().search.etSearch.text.toString()
        if (!TextUtils.isEmpty(query)) {
            AnalyticsManager.track("user chose item from grocery search results", hashMapOf("query" to query, "item selected" to meal.name))
        }
    }

    override fun didClickMore(category: Category) {
        // Matches the category by name, not by identity; with no match nothing happens. A null
        // name falls back to the "more" string as the title.
        viewModel.categoryMeals.entries.firstOrNull { it.key.name == category.name }?.let {
            homeViewModel.selectedMealEntry = it
            val title = it.key.name ?: getString(R.string.txt_more)
            findNavController().navigate(GroceryMenuFragmentDirections.actionGroceryMenuFragmentToCategoryFragment(title))
        }
    }

    /**
     * Here the isAdded parameter shadows the fragment property and marks an add. With no delivery
     * address, address selection opens and the method returns before the cart is touched, so the
     * change is not stored.
     */
    override fun didUpdateMeal(meal: Meal, count: Int, isAdded: Boolean) {
        if (isAdded) {
            logSearchAddToCart(meal)
        }
        if (dinnerMenuService.deliveryAddress() == null) {
            val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
            activity?.let { requireActivity().startActivityForResult(intent, REQUEST_DELIVERY_ADDRESS) }
            return
        }
        groceryMenuService.updateMealCount(meal, count)
        // Posting true triggers the cartChanged observer in setupViews, which refreshes the button
        // and the list.
        repository.cartChanged().postValue(true)
    }

    /**
     * Logs the search add, then opens address selection only if no delivery address is set.
     */
    override fun needDeliveryAddress(meal: Meal) {
        logSearchAddToCart(meal)
        if (dinnerMenuService.deliveryAddress() == null) {
            val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
            activity?.let { requireActivity().startActivityForResult(intent, REQUEST_DELIVERY_ADDRESS) }
        }
    }

    private fun logSearchAddToCart(meal: Meal) {
        val query = requireBinding().search.etSearch.text.toString()
        if (!TextUtils.isEmpty(query)) {
            AnalyticsManager.track("user added item to cart from grocery search results", hashMapOf("query" to query, "item selected" to meal.name))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setupViews, which uses repository.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroceryMenuBinding.inflate(inflater, container, false)
        // Set synchronously, so observers registered afterwards start from the restaurant passed
        // in the arguments.
        viewModel.restaurantLiveData.value = args.restaurant
        showRestaurantName = args.showRestaurantName
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Pads the list's bottom by the button height while the button is visible, so the last rows
     * can scroll clear of it.
     */
    private fun setCheckoutVisible(isVisible: Boolean) {
        val bottomPadding = if (isVisible) {
            requireBinding().checkoutButton.visibility = View.VISIBLE
            resources.getDimensionPixelOffset(R.dimen.checkout_button_height)
        } else {
            requireBinding().checkoutButton.visibility = View.GONE
            0
        }
        requireBinding().rvGrocery.setPadding(0, 0, 0, bottomPadding)
    }

    private fun enableCheckoutButton() {
        requireBinding().checkoutButton.isEnabled = true
    }

    /**
     * Request codes, kept distinct so each result can be told apart by flow.
     */
    companion object {
        private const val REQUEST_CHECKOUT = 9
        private const val REQUEST_OPEN_LOGIN = 17
        private const val REQUEST_DELIVERY_ADDRESS = 7

        /** The menu of a store on a screen of its own, with the arguments the grocery tab's graph would give it. */
        @JvmStatic
        fun newInstance(restaurant: Restaurant, showRestaurantName: Boolean) = GroceryMenuFragment().apply {
            arguments = Bundle().apply {
                // putSerializable requires Restaurant to be Serializable.
                putSerializable("restaurant", restaurant)
                putBoolean("isShowRestaurantName", showRestaurantName)
            }
        }
    }

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView; callbacks that may
     * arrive late use binding?. instead.
     */
    private fun requireBinding() : GroceryMenuBinding {
        return binding!!
    }
}
