/*
 * Lets the user pick extra restaurants to deliver together with the main restaurant from the
 * navigation args, then sends the chosen list to the bundle summary screen. setupViews gives the
 * main restaurant to BundleRestaurantViewModel and rebuilds the tomorrow-only list;
 * observeViewModel binds the list, loading, error and clicked-row LiveData to the views. Adapter
 * taps reach didSelectRestaurant, which toggles a restaurant; selecting it may first show one of
 * three confirmation dialogs, depending on today or tomorrow delivery and whether opening hours
 * fit the computed arrival time. The continue button and each selectedRestaurants emission run
 * applySelection, which checks the cart against delivery groups before confirming and navigating.
 */
package com.talmetec.talmetec.fragment.home.delivery.bundle

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.RestaurantSelectionAdapter
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.TalmetecBaseFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.util.DateUtils
import com.talmetec.talmetec.util.NavigationHelper
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.toArrayList
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure
import com.talmetec.talmetec.viewmodel.RestaurantSelectionViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import unnamed.DialogBuilder
import unnamed.FragmentBundleRestaurantBinding

/**
 * Screen that collects restaurants into one delivery bundle; it also acts as the adapter's
 * listener, and only didSelectRestaurant does anything.
 */
class BundleRestaurantFragment : TalmetecBaseFragment(R.layout.fragment_bundle_restaurant),
    RestaurantSelectionItemAdapter.OnRestaurantSelectionItemAdapterListener {

    /**
     * Filled by the injection in onCreate and read only in navigateToBundleSummary to build the
     * RestaurantSelectionViewModel.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory

    private var restaurantAdapter: RestaurantSelectionAdapter? = null
    /**
     * This list is kept only in the fragment, not the view model, so it is rebuilt from the
     * checked restaurants held by the view model whenever the view is set up.
     */
    private val tomorrowRestaurants = arrayListOf<Restaurant>()
    /**
     * Taken from the application singleton when the fragment is built; applySelection reads its
     * delivery groups and cart count and may clear the cart.
     */
    private val dinnerMenuService: DinnerMenuService =
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService
    private val binding by viewBinding(FragmentBundleRestaurantBinding::bind)
    override val viewModel by viewModels<BundleRestaurantViewModel>()
    /**
     * args.restaurant is the main restaurant; whether it is closed today or open only tomorrow
     * drives every branch below.
     */
    private val args by navArgs<BundleRestaurantFragmentArgs>()

    override fun setupViews() {
        super.setupViews()
        // The main restaurant is passed to the view model on each view setup, before the tomorrow
        // list is rebuilt from checkedRestaurants.
        viewModel.updateMainRestaurant(args.restaurant)
        // The fragment object outlives its view on the back stack, so the field keeps old entries;
        // clearing first stops duplicates when the view is recreated.
        tomorrowRestaurants.clear()
        // Same test as in deselectRestaurant and selectRestaurant: if the main restaurant is
        // closed today the list stays empty, otherwise it holds the checked restaurants that are
        // closed today but open tomorrow.
        tomorrowRestaurants.addAll(viewModel.checkedRestaurants.filter {
            !args.restaurant.isClosedToday() && it.isClosedForTodayButOpenTomorrow()
        })
        binding.clBtnContinue.setOnClickListener {
            applySelection()
        }
        val allText = getString(R.string.bundle_copy)
        val boldText = getString(R.string.bundle_copy_highlight)
        // If the highlight string is not in the full copy, indexOf gives -1 and the text is shown
        // uncoloured; for "Deliver together for free" with highlight "for free" the span covers 17
        // to 25.
        val highlightStart = allText.indexOf(boldText)
        val spannableAllText = SpannableString(allText)
        if (highlightStart != -1) {
            spannableAllText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange)),
                highlightStart,
                highlightStart + boldText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.tvDescription.text = spannableAllText
        // Starts empty; the restaurants observer fills it.
        restaurantAdapter = RestaurantSelectionAdapter(arrayListOf(), this)
        binding.recyclerView.adapter = restaurantAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The emitted Int is a string resource id used as the dialog message.
        viewModel.error.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(it: Int) {
                // The dialog cannot be dismissed, and its only button leaves the screen, so an
                // error always ends with navigating up.
                val builder1: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.error_get_restaurant_title)
                builder1.setMessage(it)
                    .setCancelable(false)
                    .setPositiveButton(R.string.try_again,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, id: Int) {
                                findNavController().navigateUp()
                            }
                        })
                    .show()
            }
        })
        viewModel.restaurants.observe(viewLifecycleOwner, object : Observer<List<Restaurant>> {
            override fun onChanged(it: List<Restaurant>) {
                restaurantAdapter?.updateRestaurants(it.toArrayList(), null, requireContext())
                // Locale.US keeps the number formatting fixed whatever the device locale; with
                // three restaurants the count format gets 3.
                binding.tvBundleRestaurants.text =
                    String.format(Locale.US, resources.getString(R.string.bundle_restaurant_count), it.size)
            }
        })
        // The payload is ignored; each emission runs applySelection. LiveData gives a newly
        // attached observer its current value, so an already set value triggers it as soon as
        // observing starts.
        viewModel.selectedRestaurants.observe(viewLifecycleOwner, object : Observer<Pair<List<Restaurant>, Boolean>?> {
            override fun onChanged(it: Pair<List<Restaurant>, Boolean>?) {
                applySelection()
            }
        })
        // The value is an adapter position; only that row is redrawn to show its new checked
        // state.
        viewModel.restaurantClicked.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(it: Int) {
                restaurantAdapter?.notifyItemChanged(it)
            }
        })
        // This visibility is also the busy flag applySelection reads.
        viewModel.showLoadingProgress.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                binding.pbLoading.setVisible(it)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before setupViews or navigateToBundleSummary can use
        // vmFactory.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from the summary screen, so the
        // list is reloaded each time.
        viewModel.refreshRestaurants()
    }

    private fun applySelection() {
        // Ignores continue while a load is in progress, so selection is not confirmed against a
        // list that is about to change.
        if (binding.pbLoading.visibility == View.VISIBLE) {
            return
        }
        // Cart has items but the main restaurant is in none of its delivery groups: the user must
        // choose between a new bag and cancel. With an empty cart the dialog never appears.
        if (!args.restaurant.isExistedInDeliveryGroups(dinnerMenuService.getDeliveryGroups())
            && dinnerMenuService.getCartItemCount() != 0
        ) {
            DialogBuilder(requireContext())
                .setTitle(R.string.dialog_title_bundling_continue_with_original_bag)
                .setMessage(R.string.dialog_content_bundling_continue_with_original_bag)
                .setHeaderColor(R.color.black)
                .setCancelable(true)
                .setPositiveButtonText(getString(R.string.new_bag))
                .setPositiveButtonBackgroundColor(R.color.orange_rounded_button)
                .setPositiveButtonTextColor(R.color.white)
                .setNegativeButtonText(getString(R.string.cancel))
                .setNegativeButtonBackgroundColor(R.color.white_rounded_with_orange_border_button_stroked)
                .setNegativeButtonTextColor(R.color.white)
                .setPositiveButtonClick(object : Closure {
                    // The positive "new bag" button clears the cart and proceeds, and it is
                    // tracked as true. The negative "cancel" button only records the choice and
                    // stays on this screen.
                    override fun exec() {
                        dinnerMenuService.clearCart()
                        viewModel.confirmSelection()
                        // The cart was just cleared, so there is no existing group to add to and
                        // false is passed.
                        navigateToBundleSummary(viewModel.checkedRestaurants, false)
                        AnalyticsManager.trackClearBagChoice(true)
                    }
                })
                .setNegativeButtonClick(object : Closure {
                    override fun exec() {
                        AnalyticsManager.trackClearBagChoice(false)
                    }
                })
                .show()
            return
        }
        // After the early return this is true only when the main restaurant is already in a
        // delivery group and the cart is not empty; with an empty cart it is false.
        val shouldAddToDeliveryGroup =
            args.restaurant.isExistedInDeliveryGroups(dinnerMenuService.getDeliveryGroups())
                    && dinnerMenuService.getCartItemCount() != 0
        viewModel.confirmSelection()
        navigateToBundleSummary(viewModel.checkedRestaurants, shouldAddToDeliveryGroup)
    }

    /**
     * Toggles on the current checked flag. updateRestaurant runs after either path, even when
     * selectRestaurant has only opened a dialog and not yet checked the restaurant.
     */
    override fun didSelectRestaurant(restaurant: Restaurant) {
        if (restaurant.checked) {
            deselectRestaurant(restaurant)
        } else {
            selectRestaurant(restaurant)
        }
        viewModel.updateRestaurant(restaurant)
    }

    private fun deselectRestaurant(restaurant: Restaurant) {
        // Restaurants only deliverable tomorrow are tracked separately
        if (!args.restaurant.isClosedToday() && restaurant.isClosedForTodayButOpenTomorrow()) {
            // Undoes the add made when a tomorrow-only pick was confirmed; once the list is empty,
            // later picks return to today mode unless the main restaurant itself is open only
            // tomorrow.
            tomorrowRestaurants.remove(restaurant)
        }
        viewModel.checkedRestaurants.remove(restaurant)
        restaurant.checked = false
        val map = HashMap<String, String>()
        map["restaurant"] = restaurant.fullName
        // The event carries the restaurant's full name under the key "restaurant".
        AnalyticsManager.trackEventWithProperties("User deselects a restaurant", map)
    }

    private fun selectRestaurant(restaurant: Restaurant) {
        AnalyticsManager.trackEvent("User selects restaurant to deliver together")

        // Tomorrow mode applies when a tomorrow-only restaurant is already chosen or when the main
        // restaurant opens only tomorrow.
        val isSwitchingFromTomorrow = tomorrowRestaurants.isNotEmpty()
                || args.restaurant.isClosedForTodayButOpenTomorrow()
        // Arrival is worked out from the restaurants checked so far; the flag is true in today
        // mode and false in tomorrow mode.
        val arrivalTime = viewModel.calculateArrivalTime(
            viewModel.checkedRestaurants, !isSwitchingFromTomorrow
        )
        // The candidate's first open hour on the day in use, compared with the arrival time below.
        val target = if (isSwitchingFromTomorrow) restaurant.getFirstAvailableStartHourForTomorrow() else restaurant.getFirstAvailableHour()
        // False when either time is null; otherwise DateUtils.isAfter(target, arrivalTime)
        // decides.
        val isTimeFit = if (arrivalTime != null && target != null) {
            DateUtils.isAfter(target, arrivalTime)
        } else {
            false
        }
        // Both flags are the negation of the view model checks: notOpenLater is true when
        // isNotLaterTomorrow is false, notOpenToday when isOpenWhenMainOpens is false.
        val notOpenLater = !viewModel.isNotLaterTomorrow(restaurant)
        val notOpenToday = !viewModel.isOpenWhenMainOpens(restaurant)

        // Formats 17:30 as "5:30PM"; fixed to US so the AM/PM marker stays the same in every
        // locale.
        val dateFormat = SimpleDateFormat("h:mma", Locale.US)
        // The first matching branch wins. Example: in today mode, a candidate that is not open
        // when the main restaurant opens and whose first hour fits gets the not-open-yet dialog;
        // one that opens in time falls through to the last branch and is added with no dialog.
        if (!isSwitchingFromTomorrow && notOpenToday && isTimeFit) {
            // Today's delivery and the restaurant isn't open when the main one opens
            val openAtPrevious = restaurant.getFirstAvailableHour()?.let { dateFormat.format(it) } ?: ""
            // ASAP arrivals show the ASAP text instead of a time; a null arrival or opening hour
            // becomes an empty string.
            val openAtCurrent =
                if (DateUtils.isAsap(arrivalTime)) getString(R.string.txt_delivery_asap) else (arrivalTime?.let {
                    dateFormat.format(it)
                } ?: "")
            // The format arguments are the arrival time first, then the restaurant's opening time.
            val tips = getString(
                R.string.yelp_dialog_content_not_open_yet, openAtCurrent, openAtPrevious
            )
            // The restaurant is checked only here, when the user confirms; choosing no leaves it
            // unchecked.
            val yesClick = View.OnClickListener {
                viewModel.checkedRestaurants.add(restaurant)
                restaurant.checked = true
                viewModel.updateRestaurant(restaurant)
                val parameters = HashMap<String, String>()
                parameters["result"] = "select"
                AnalyticsManager.trackEventWithProperties("not open yet restaurant alert", parameters)
            }
            // A shared lazy instance; a nested class is not inner, so it holds no reference to
            // this fragment and only logs the cancel.
            val noClick = NotOpenYetCancelListener.instance
            // Listener order must match the button text order: yes first, then no.
            val listeners: ArrayList<View.OnClickListener> = arrayListOf()
            listeners.add(yesClick)
            listeners.add(noClick)
            TalmetecAlertDialogFragment.Builder(requireActivity())
                .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                .setTitle(R.string.yelp_dialog_title_not_open_yet)
                .setMessage(tips)
                .setButtonTexts(arrayOf<String>(getString(R.string.yes), getString(R.string.no)))
                .setButtonTextColors(arrayOf<Int>(Color.WHITE, ContextCompat.getColor(requireContext(), R.color.orange)))
                .setButtonBackgrounds(
                    arrayOf<Int>(
                        R.drawable.shape_alert_item_bg_90,
                        0
                    )
                )
                .setButtonLayoutType(
                    1
                )
                .setButtonClickListeners(listeners)
                .setCancelable(false)
                .show()
        } else if (isSwitchingFromTomorrow && notOpenLater && isTimeFit) {
            // Tomorrow's delivery and the restaurant opens later tomorrow
            val openAtPrevious = restaurant.getFirstAvailableStartHourForTomorrow()?.let { dateFormat.format(it) } ?: ""
            // Unlike the today branch, there is no ASAP text here; a null arrival shows an empty
            // string.
            val openAtCurrent = arrivalTime?.let { dateFormat.format(it) } ?: ""
            val tips = getString(
                R.string.yelp_dialog_content_not_open_yet_tomorrow,
                openAtCurrent,
                openAtPrevious
            )
            val yesClick = View.OnClickListener {
                viewModel.checkedRestaurants.add(restaurant)
                restaurant.checked = true
                viewModel.updateRestaurant(restaurant)
                val parameters = HashMap<String, String>()
                parameters["result"] = "select"
                AnalyticsManager.trackEventWithProperties("not open yet restaurant alert", parameters)
            }
            // Logs the same event name and result as the today cancel listener.
            val noClick = NotOpenYetTomorrowCancelListener.instance
            val listeners: ArrayList<View.OnClickListener> = arrayListOf()
            listeners.add(yesClick)
            listeners.add(noClick)
            TalmetecAlertDialogFragment.Builder(requireActivity())
                .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                .setTitle(R.string.yelp_dialog_title_not_open_yet)
                .setMessage(tips)
                .setButtonTexts(arrayOf(getString(R.string.yes), getString(R.string.no)))
                .setButtonTextColors(
                    arrayOf<Int>(
                        Color.WHITE,
                        ContextCompat.getColor(requireContext(), R.color.orange)
                    )
                )
                .setButtonBackgrounds(
                    arrayOf<Int>(
                        R.drawable.shape_alert_item_bg_90,
                        0
                    )
                )
                .setButtonLayoutType(
                    1
                )
                .setButtonClickListeners(listeners)
                .setCancelable(false)
                .show()
        } else if (!args.restaurant.isClosedToday()
            && restaurant.isClosedForTodayButOpenTomorrow()
            && (isTimeFit || tomorrowRestaurants.isEmpty())
        ) {
            // Confirming here adds the restaurant to tomorrowRestaurants, so
            // isSwitchingFromTomorrow is true on the next pick.
            val yesClick = View.OnClickListener {
                // Reached when the main restaurant is open today, the candidate is open only
                // tomorrow, and either its hour fits or no tomorrow-only restaurant is chosen yet.
                // Yes adds it to both lists, which switches the bundle to tomorrow.
                tomorrowRestaurants.add(restaurant)
                viewModel.checkedRestaurants.add(restaurant)
                restaurant.checked = true
                viewModel.updateRestaurant(restaurant)
                val parameters = HashMap<String, String>()
                parameters["result"] = "select"
                AnalyticsManager.trackEventWithProperties("change to tomorrow's delivery time alert", parameters)
            }
            // Cancel only logs the choice; neither list changes.
            val noClick = TomorrowDeliveryCancelListener.instance
            val listeners = arrayListOf(yesClick, noClick)
            TalmetecAlertDialogFragment.Builder(requireActivity())
                .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                .setTitle(R.string.next_day_delivery_alert_title)
                .setMessageRes(R.string.next_day_delivery_alert_message)
                .setButtonTexts(arrayOf(getString(R.string.yes), getString(R.string.no)))
                .setButtonTextColors(
                    arrayOf<Int>(
                        Color.WHITE,
                        ContextCompat.getColor(requireContext(), R.color.orange)
                    )
                )
                .setButtonBackgrounds(
                    arrayOf<Int>(
                        R.drawable.shape_alert_item_bg_90,
                        0
                    )
                )
                .setButtonLayoutType(
                    1
                )
                .setButtonClickListeners(listeners)
                .setCancelable(false)
                .show()
        } else {
            // No dialog is needed, so the restaurant is selected at once; under the same
            // tomorrow-only test as in setupViews it is also put in tomorrowRestaurants.
            if (!args.restaurant.isClosedToday()
                && restaurant.isClosedForTodayButOpenTomorrow()
            ) {
                tomorrowRestaurants.add(restaurant)
                viewModel.checkedRestaurants.add(restaurant)
                restaurant.checked = true
                viewModel.updateRestaurant(restaurant)
            } else {
                viewModel.checkedRestaurants.add(restaurant)
                restaurant.checked = true
                viewModel.updateRestaurant(restaurant)
            }
        }
    }



    /**
     * Does nothing for a null list. Also called from the new-bag dialog in applySelection.
     */
    fun navigateToBundleSummary(
        restaurants: List<Restaurant>?, isAddedRestaurantToSelected: Boolean
    ) {
        restaurants?.let {
            // Scoped to this fragment as the ViewModelStoreOwner and built through the injected
            // factory, then loaded with the chosen restaurants and the add-to-group flag.
            val restaurantModel =
                ViewModelProvider(
                    this, vmFactory
                ).get(RestaurantSelectionViewModel::class.java)
            restaurantModel.initialize(
                it.toArrayList(), null, null, null,
                isAddedRestaurantToSelected
            )
            // The title argument is the single restaurant's displayName; for zero or several
            // restaurants it is an empty string, so [A] gives A's name and [A, B] gives "".
            val directions =
                BundleRestaurantFragmentDirections.toBundleSummary(it.singleOrNull()?.displayName ?: "")
            NavigationHelper.navigate(findNavController(), directions)
        }
    }

    /**
     * Cancel handler for the today not-open-yet dialog; it only logs "cancel".
     */
    private class NotOpenYetCancelListener : View.OnClickListener {
        override fun onClick(v: View) {
            val parameters = HashMap<String, String>()
            parameters["result"] = "cancel"
            AnalyticsManager.trackEventWithProperties("not open yet restaurant alert", parameters)
        }

        companion object {
            /**
             * Created on first use, then the same instance serves every dialog that shows this
             * button.
             */
            val instance: NotOpenYetCancelListener by lazy {
                NotOpenYetCancelListener()
            }
        }
    }

    /**
     * Cancel handler for the tomorrow not-open-yet dialog; same event and result as the today one.
     */
    private class NotOpenYetTomorrowCancelListener : View.OnClickListener {
        override fun onClick(v: View) {
            val parameters = HashMap<String, String>()
            parameters["result"] = "cancel"
            AnalyticsManager.trackEventWithProperties("not open yet restaurant alert", parameters)
        }

        companion object {
            val instance: NotOpenYetTomorrowCancelListener by lazy {
                NotOpenYetTomorrowCancelListener()
            }
        }
    }

    /**
     * Cancel handler for the switch-to-tomorrow dialog, logged under its own event name.
     */
    private class TomorrowDeliveryCancelListener : View.OnClickListener {
        override fun onClick(v: View) {
            val parameters = HashMap<String, String>()
            parameters["result"] = "cancel"
            AnalyticsManager.trackEventWithProperties("change to tomorrow's delivery time alert", parameters)
        }

        companion object {
            /**
             * Lazily created single instance, like the other two cancel listeners.
             */
            val instance: TomorrowDeliveryCancelListener by lazy {
                TomorrowDeliveryCancelListener()
            }
        }
    }
    //region Unused interface methods
    override fun onClickFeaturedMeal(meal: Meal) {}
    override fun onClickPreorderMeal(sectionTitle: String, meal: Meal) {}
    override fun onClickPickupBanner(banner: Banner?) {}
    override fun onClickVoucherDeal(sectionTitle: String, deal: Deal) {}
    override fun onClickBanner(banner: Banner) {}
    override fun onClickDineInBanner() {}
    override fun onClickPickupMap(restaurants: ArrayList<Restaurant>) {}
    override fun onClickSearch() {}
    override fun onClickDeliveryCutoffTimeIndicator(availableHours: ArrayList<DeliveryGroupHour>) {}
    override fun onClickJoinWaitList(restaurant: Restaurant) {}
    //endregion
}
