/*
 * Shows the meals of one grocery category chosen on an earlier screen, lets the user filter them
 * by text and change cart quantities, and leads to checkout. The category comes from the shared
 * HomeViewModel when the view is built, and the list, search box and checkout button are then set
 * up around it. GroceryMenuAdapter reports image taps and quantity changes back here, and quantity
 * changes only reach the cart once a delivery address exists. The checkout button loads the
 * current user first, then opens phone verification, login or checkout depending on the result.
 */
package com.talmetec.talmetec.fragment.home.grocery.v1

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.GroceryMenuService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ktExt.gone
import io.embrace.android.embracesdk.ViewSwazzledHooks
import java.util.Locale
import javax.inject.Inject
import unnamed.GroceryFragmentBinding

/**
 * Acts as the adapter's listener, so the item callbacks below run in response to taps inside the
 * category list.
 */
class GroceryMoreFragment : BaseFragment(), GroceryMenuAdapter.GroceryMenuAdapterListener {

    private var _binding: GroceryFragmentBinding? = null
    private val cartService: GroceryMenuService =
        TalmetecApplication.getInstance().serviceManager.groceryMenuService
    private val dinnerMenuService: DinnerMenuService =
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService
    /**
     * This field lives on the fragment instance rather than the view, so it keeps the category
     * when the view is rebuilt, for example after returning from the back stack.
     */
    private var categoryEntry: Map.Entry<Category, List<Meal>>? = null
    private val loadingService: AlertService =
        TalmetecApplication.getInstance().serviceManager.alertService
    private val userProfileService: UserProfileService =
        TalmetecApplication.getInstance().serviceManager.userProfileService
    private val homeViewModelDelegate: HomeViewModel by activityViewModels()
    private var adapter: GroceryMenuAdapter? = null

    /**
     * Set in onCreate by the app component, so it is ready before any adapter callback can read it
     * in didUpdateMeal.
     */
    @Inject
    lateinit var repository: Repository

    /**
     * Throws if read outside the window between onCreateView and onDestroyView, which is why the
     * asynchronous checkout callbacks use _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroceryFragmentBinding.inflate(inflater, container, false)
        setupViews()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The checkout callbacks disable the button before leaving for verification, login or
        // checkout, and this turns it back on when the user comes back.
        _binding?.checkoutButton?.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // The view model entry is cleared right after it is read, so a later rebuild of the view
        // falls back to the category already held by this fragment.
        categoryEntry = homeViewModelDelegate.selectedMealEntry ?: categoryEntry
        homeViewModelDelegate.selectedMealEntry = null

        setupCheckoutButton()
        updateCheckoutButton()

        binding.search.etSearch.apply {
            typeface = TalmetecApplication.getInstance().regularTypeface
            hint = getString(R.string.search_hint)
            isFocusable = true
            // Pressing the keyboard search action filters again with the current text and hides
            // the keyboard. Returning true marks the action as handled.
            setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterMeals(v.text.toString())
                    AppUtils.hideKeyboard(activity)
                    true
                } else {
                    false
                }
            }
            textSize = 14f
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Nothing to do here
                }

                // Filters on every keystroke and sends one analytics event for each change, not
                // just once per search.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    filterMeals(s.toString())
                    val properties: MutableMap<String, Any> = HashMap()
                    properties["in category page"] = true
                    AnalyticsManager.trackEvent("user start searching in grocery menu", properties)
                }

                override fun afterTextChanged(s: Editable) {
                    // Nothing to do here
                }
            })
        }

        // With no category, the list gets no adapter, so filterMeals later updates nothing even
        // though it runs.
        if (context != null && categoryEntry != null) {
            binding.rvGrocery.layoutManager = LinearLayoutManager(context)
            adapter = GroceryMenuAdapter().apply {
                setListener(this@GroceryMoreFragment)
                setCategoryPage(true)
            }
            binding.rvGrocery.adapter = adapter
            val items = ArrayList<Map.Entry<Category, List<Meal>>>()
            // The adapter receives a one-entry list that holds just this category and its meals.
            items.add(categoryEntry!!)
            adapter?.setItems(items, true)
            AnalyticsManager.trackScreen("Grocery Category")
        }
    }

    /**
     * A meal matches when its name, its name with spaces removed, its foreign name, its foreign
     * name with spaces removed, or its description contains the lowercased key. For example, the
     * key "oliveoil" misses "Olive Oil" on the plain check but matches once spaces are removed. An
     * empty key matches any meal that has at least one of those fields set.
     */
    private fun filterMeals(searchKey: String) {
        if (categoryEntry == null) {
            return
        }
        val ret = mutableListOf<Meal>()
        val searchKeyLowerCase = searchKey.lowercase(Locale.ROOT)
        // Every match goes under this single new category, titled with the R.string.ad_category
        // text, instead of the meal's own category.
        val other = Category().apply { name = getString(R.string.ad_category) }
        categoryEntry!!.value.forEach { meal ->
            if (meal.name?.lowercase(Locale.ROOT)?.contains(searchKeyLowerCase) == true ||
                meal.name?.replace(" ", "")?.lowercase(Locale.ROOT)?.contains(searchKeyLowerCase) == true
                || meal.foreignName?.lowercase(Locale.ROOT)?.contains(searchKeyLowerCase) == true || meal.foreignName?.replace(
                    " ",
                    ""
                )?.lowercase(Locale.ROOT)?.contains(searchKeyLowerCase) == true || meal.description?.lowercase(
                    Locale.ROOT
                )?.contains(searchKeyLowerCase) == true
            ) {
                ret.add(meal)
            }
        }

        val items = mutableMapOf<Category, List<Meal>>()
        items[other] = ArrayList(ret)

        adapter?.setItems(ArrayList(items.entries), true)
        // Jumps to the top so a shorter result list is not shown from an old scroll position.
        binding.rvGrocery.scrollToPosition(0)
        // A miss is only reported to analytics when the query is non-empty.
        if (!TextUtils.isEmpty(searchKey) && ret.isEmpty()) {
            val properties: MutableMap<String, Any> = HashMap()
            properties["query"] = searchKey
            AnalyticsManager.trackEvent("user did not find grocery search results", properties)
        }
    }

    private fun updateCheckoutButton() {
        // Guards against calls from the click listener after the fragment has been detached.
        if (!isAdded) {
            return
        }
        val count = cartService.getCartItemCount()
        // With three items in the cart, the plural resource is picked and formatted with 3. With
        // zero items, the button is hidden.
        if (count != 0) {
            binding.checkoutButton.apply {
                visibility = View.VISIBLE
                text = resources.getQuantityString(R.plurals.checkout_button_text, count, count)
            }
        } else {
            binding.checkoutButton.visibility = View.GONE
        }
    }

    private fun setupCheckoutButton() {
        binding.checkoutButton.apply {
            // Starts hidden, and updateCheckoutButton runs right after to show it when the cart
            // already has items.
            gone()
            setOnClickListener(CheckoutClickListener(this@GroceryMoreFragment))
        }
    }

    override fun didClickImage(imageView: View, meal: Meal) {
        if (activity == null) {
            return
        }
        val intent = Intent(activity, FullSizeImageTransitionActivity::class.java)
        intent.putExtra("image_url", meal.image_url)
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(), imageView, getString(R.string.image_transition_string)
        )
        startActivity(intent, optionsCompat.toBundle())
        // The selection is only reported as coming from search results when the search box has
        // text.
        val searchKey = binding.search.etSearch.text.toString()
        if (!TextUtils.isEmpty(searchKey)) {
            val properties: MutableMap<String, Any?> = HashMap()
            properties["query"] = searchKey
            properties["item selected"] = meal.name
            AnalyticsManager.trackEvent("user chose item from grocery search results", properties)
        }
    }

    override fun didUpdateMeal(meal: Meal, count: Int, isAdded: Boolean) {
        // The add is sent to analytics before the address check, so it is reported even when the
        // cart change below is then dropped.
        if (isAdded) {
            trackSelectedMeal(meal)
        }
        // Without a delivery address, the address picker opens from the host activity and the
        // count change is thrown away. The user then has to make the change again after choosing
        // an address.
        if (dinnerMenuService.getDeliveryAddress() == null) {
            val selectAddressIntent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
            if (activity != null) {
                requireActivity().startActivityForResult(selectAddressIntent, 7)
            }
            return
        }
        cartService.updateMealCount(meal, count)
        // Posting this event lets other observers of the repository know that the cart contents
        // changed.
        repository.getCartUpdatedEvent().postValue(true)
    }

    override fun didClickMore(category: Category) {
        // do nothing.
    }

    override fun needDeliveryAddress(meal: Meal) {
        trackSelectedMeal(meal)

        // Unlike didUpdateMeal, this only asks for an address and changes nothing in the cart.
        if (dinnerMenuService.getDeliveryAddress() == null) {
            val selectAddressIntent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
            if (activity != null) {
                requireActivity().startActivityForResult(selectAddressIntent, 7)
            }
        }
    }

    private fun trackSelectedMeal(meal: Meal) {
        val searchKey = binding.search.etSearch.text.toString()
        if (!TextUtils.isEmpty(searchKey)) {
            val properties: MutableMap<String, Any?> = HashMap()
            properties["query"] = searchKey
            properties["item selected"] = meal.name
            AnalyticsManager.trackEvent("user added item to cart from grocery search results", properties)
        }
    }

    /**
     * A nested class that holds the fragment and reads its private services and binding to run the
     * checkout flow.
     */
    private class CheckoutClickListener(private val fragment: GroceryMoreFragment) : View.OnClickListener {

        fun clickToken(): Long = clickToken

        override fun onClick(v: View) {
            // When the token read here matches the companion value, the Embrace pre-click hook
            // runs before the checkout handling.
            if (clickToken() != clickToken) {
                onCheckoutClicked(v)
                return
            }
            ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
            onCheckoutClicked(v)
        }

        private fun onCheckoutClicked(view: View) {
            AnalyticsManager.trackEvent("Press checkout button in dinner")
            // An empty cart shows an error and refreshes the button, which hides it when the cart
            // count is zero.
            if (fragment.cartService.getCartMeals().isEmpty()) {
                Toast.makeText(
                    fragment.activity, R.string.error_empty_cart, Toast.LENGTH_LONG
                ).show()
                fragment.updateCheckoutButton()
            } else {
                // The loading dialog only appears when no user is cached yet. Both callbacks hide
                // it again.
                if (fragment.userProfileService.user == null) {
                    fragment.loadingService.showLoading(fragment.activity)
                }
                fragment.userProfileService.loadCurrentUser().then(ThrowableCallback<User, Any?> { user: User ->
                    fragment.loadingService.hideLoading()
                    // The button is disabled before leaving the screen, and onResume enables it
                    // again. The null-safe access covers a view that was destroyed while the
                    // request was running.
                    fragment._binding?.checkoutButton?.let {
                        it.isEnabled = false
                    }
                    // An unverified user is sent to phone verification, started from the host
                    // activity, and this fragment is popped from the navigation stack.
                    if (!user.verified) {
                        AnalyticsManager.trackEvent("Press checkout button but not verified")
                        Toast.makeText(
                            fragment.activity, R.string.phone_verification_required,
                            Toast.LENGTH_LONG
                        ).show()
                        val showIntent = Intent(fragment.activity, VerifyUserPhoneNumberActivity::class.java)
                        if (fragment.activity != null) {
                            fragment.requireActivity().startActivityForResult(
                                showIntent,
                                17
                            )
                            fragment.findNavController().popBackStack()
                        }
                    } else {
                        if (fragment.activity != null) {
                            // A verified user goes to checkout in grocery mode, started from the
                            // host activity so the activity receives the result.
                            val intent = CheckoutActivity.createMenuIntent(fragment.requireActivity(), MenuType.GROCERY)
                            fragment.requireActivity().startActivityForResult(
                                intent,
                                9
                            )
                        }
                    }
                    // Each callback returns the value it received, which the promise API expects.
                    user
                }).fail(ThrowableCallback<Throwable, Any?> {
                    // Any failure to load the user is handled as not logged in: the intro screen
                    // opens with login_from_main_app set, and this fragment is popped.
                    fragment.loadingService.hideLoading()
                    fragment._binding?.checkoutButton?.let {
                        it.isEnabled = false
                    }
                    val showIntent = Intent(fragment.activity, IntroActivity::class.java)
                    showIntent.putExtra("login_from_main_app", true)
                    if (fragment.activity != null) {
                        fragment.requireActivity()
                            .startActivityForResult(showIntent, 17)
                        fragment.findNavController().popBackStack()
                    }
                    it
                })
            }
        }

        companion object {
            // Token compared by the Embrace click instrumentation
            @JvmStatic
            var clickToken: Long = 2279138274L
        }
    }
}
