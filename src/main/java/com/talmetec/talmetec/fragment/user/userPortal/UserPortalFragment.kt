/*
 * Shows a membership portal screen: lifetime savings, perks, subscription status with its renewal
 * or end notice, payment methods, referral counts and a rotating promotional banner pager. The
 * fragment only renders and forwards input: each screen element follows a LiveData from
 * UserPortalViewModel, and taps, dialog results and activity results go back through view model
 * calls such as fetchPageData, fetchCancellationReasons, cancelMembership and
 * updateSubscriptionPaymentMethod. Page data is reloaded on every onResume and again after the
 * cancellation success and close-event dialogs are dismissed. Observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.talmetec.talmetec.fragment.user.userPortal

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.adapter.userPortal.PortalOnDemandBannerPageAdapter
import com.talmetec.talmetec.adapter.userPortal.SubscriptionPaymentItem
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.callbacks.OnCancelMembershipListener
import com.talmetec.talmetec.databinding.FragmentUserPortalBinding
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.talmetecPlus.MembershipCancellationDialogFragment
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptions
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.BottomSheetHelper
import com.talmetec.talmetec.util.ktExt.FragmentViewBindingDelegate
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.toArrayList
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.visible
import io.intercom.android.sdk.Intercom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the banner adapter's tap callback and as the cancellation dialog's confirm listener, so
 * both report back to methods on this fragment.
 */
class UserPortalFragment :
    BaseFragment2(R.layout.fragment_user_portal),
    PortalOnDemandBannerPageAdapter.OnBannerTappedCallback,
    OnCancelMembershipListener {
    /**
     * View binding is created from the inflated fragment_user_portal layout by this delegate, and
     * the binding property below reads it.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentUserPortalBinding> =
        viewBinding(
            FragmentUserPortalBinding::bind,
        )
    private val binding: FragmentUserPortalBinding by bindingDelegate

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives view recreation while
     * the fragment lives.
     */
    override val viewModel: UserPortalViewModel by viewModels()
    /**
     * A new adapter replaces this one on every banner emission; it stays null until the first one.
     */
    private var bannerAdapter: PortalOnDemandBannerPageAdapter? = null

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * Observers are registered before the click handlers and placeholders are set, all in one pass
     * when the view is built.
     */
    override fun initViews() {
        setHasOptionsMenu(true)

        setObservers()

        binding.apply {
            // Placeholder count until the user LiveData emits a referral count.
            friendsShared.text = "0"
            // Uses 5 as the reward text until the referral reward LiveData emits and replaces it.
            btnInvite.text = resources.getString(R.string.refer_a_friend, 5.toString())
            btnInvite.setOnClickListener {
                // Reads the user from the profile service at tap time instead of from the observed
                // user LiveData. If the user or its referralPromo is null, the tap does nothing
                // and no analytics event is sent.
                val user = TalmetecApplication.getInstance().serviceManager.userProfileService.getUser()
                user?.let {
                    it.referralPromo?.let {
                        AnalyticsManager.trackEvent("User Portal:User clicks on invite friend button")
                        val title = getString(R.string.refer_a_friend_reward, it.dollarReferralReward)
                        val action: NavDirections =
                            UserPortalFragmentDirections.actionToReferral(title)
                        RestaurantNavigator.navigateTo(
                            findNavController(),
                            action,
                        )
                    }
                }
            }
        }

        AnalyticsManager.trackEvent("User Portal:User lands on the talmetec plus user portal")
    }

    /**
     * Runs on every banner emission and rebuilds the pager from scratch, so any state from an
     * earlier call (adapter, listeners, count observer) has to be replaced here rather than added
     * to.
     */
    private fun showBanners(banners: ArrayList<Banner>) {
        // The pager and indicator take the place of the header label while banners are shown.
        binding.vpBanner.visible()
        binding.bannerIndicator.visible()
        binding.headerLabel.gone()

        bannerAdapter =
            PortalOnDemandBannerPageAdapter(
                banners,
                this,
            )
        binding.vpBanner.adapter = bannerAdapter

        bannerAdapter?.let {
            // The pager is reset to the first page only when the new adapter has at least one
            // banner, since an empty adapter has no page to select.
            if (it.count > 0) {
                binding.vpBanner.currentItem = 0
            }
        }
        // Listeners are cleared before the indicator is attached and before the new page listener
        // is added. Without this, repeated calls would stack page listeners, and each page
        // selection would call setDelayForBannerScroll more than once.
        binding.vpBanner.clearOnPageChangeListeners()
        binding.bannerIndicator.setupWithViewPager(binding.vpBanner)

        // Earlier count observers are removed first, so only one observer advances the pager per
        // count update.
        viewModel.getBannerCountLiveData().removeObservers(viewLifecycleOwner)
        viewModel.getBannerCountLiveData().observe(
            viewLifecycleOwner,
            object : Observer<Int?> {
                override fun onChanged(bannersCount: Int?) {
                    // Each count emission moves the pager one page forward and wraps at the end.
                    // For example, with 3 banners and page 2 showing, nextItem becomes 3, which
                    // equals the count, so it resets to 0.
                    var nextItem: Int = binding.vpBanner.currentItem + 1

                    if (bannersCount == nextItem) {
                        nextItem = 0
                    }

                    binding.vpBanner.setCurrentItem(nextItem, true)
                }
            },
        )

        // Earlier page listeners are cleared above; this one calls startBannerScroll when a page
        // is selected.
        binding.vpBanner.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    // No operation for onPageScrolled
                }

                override fun onPageSelected(position: Int) {
                    // Every page selection, including ones the observer above sets, calls
                    // setDelayForBannerScroll again.
                    viewModel.setDelayForBannerScroll()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // No operation for onPageScrollStateChanged
                }
            },
        )

        // Called once after setup, so rotation starts without waiting for a page change.
        viewModel.setDelayForBannerScroll()
    }

    private fun setObservers() {
        // The base setup runs before any observer is registered on the view model.
        super.setupBase()

        viewModel.getBannersLiveData().observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<Banner>> {
                override fun onChanged(banners: ArrayList<Banner>) {
                    showBanners(banners)
                }
            },
        )

        viewModel.getLifetimeSavingsLiveData().observe(
            viewLifecycleOwner,
            object : Observer<Int> {
                // Each emission passes the amount straight to the savings view.
                override fun onChanged(savingAmount: Int) {
                    binding.savingsView.setCurrentValue(savingAmount!!)
                }
            },
        )

        viewModel.getFreeDeliveryMinimumLiveData().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(freeDeliveryMinimum: String) {
                    binding.membershipCard.setMembershipPerksAdapter(freeDeliveryMinimum)
                }
            },
        )

        viewModel.getNextBillingDateLiveData().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                // An emission here is used as the cancellation-success signal: the dialog shows
                // the date the membership stays active until. Because it cannot be cancelled, the
                // user must press Done, which reloads the page data.
                override fun onChanged(nextBillingDate: String) {
                    TalmetecAlertDialogFragment.AlertDialogBuilder(
                        requireActivity(),
                    )
                        .setTitleRes(R.string.thank_you)
                        .setMessage(resources.getString(R.string.membership_cancellation_success, nextBillingDate))
                        .setAlertType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_SUCCESS)
                        .setStyle(1)
                        .setButtonColors(
                            arrayOf(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.positive_color,
                                    context?.theme,
                                ),
                            ),
                        )
                        .setButtonTexts(
                            arrayOf(getResources().getString(R.string.done)),
                        )
                        .setButtonIcons(
                            arrayOf(
                                R.drawable.icon_24_check,
                            ),
                        )
                        .setButtonListeners(
                            listOf(
                                object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        viewModel.fetchPageData()
                                    }
                                },
                            ).toArrayList(),
                        )
                        .setCancelable(false)
                        .show()
                }
            },
        )

        viewModel.getCancellationOptionsLiveData().observe(
            viewLifecycleOwner,
            object : Observer<CancellationOptions> {
                // The options' data must be non-null, since the !! throws otherwise. Passing this
                // fragment means a confirmed choice comes back through
                // onMembershipCancellationConfirmed.
                override fun onChanged(cancellationOptions: CancellationOptions) {
                    val optionsFragment: DialogFragment =
                        MembershipCancellationDialogFragment.newInstance(
                            cancellationOptions.data!!,
                            this@UserPortalFragment,
                        )
                    optionsFragment.show(
                        requireActivity().supportFragmentManager,
                        "MembershipCancellationDialogFragment",
                    )
                }
            },
        )

        viewModel.getCancellationItemsLiveData().observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<SubscriptionPaymentItem>> {
                // Each emission replaces the subscription card's button listener, so the history
                // sheet always opens with the most recent list of payment items.
                override fun onChanged(subscriptionPaymentItems: ArrayList<SubscriptionPaymentItem>) {
                    binding.subscriptionCard.setPrimaryButtonClickListener {
                        AnalyticsManager.trackEvent("User Portal:User clicks on view membership history on user portal")
                        BottomSheetHelper.showOptionsSheet(
                            this@UserPortalFragment,
                            resources.getString(R.string.membership_payment_history),
                            "Payment History",
                            SelectOptionBottomSheetDialogFragment.BottomSelectionType.MEMBERSHIP_HISTORY,
                            subscriptionPaymentItems,
                        )
                    }
                }
            },
        )

        viewModel.getSubscriptionsLiveData().observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<Subscription>> {
                override fun onChanged(subscriptions: ArrayList<Subscription>) {
                    // The date pattern follows the app locale: a year-month-day pattern with
                    // Chinese characters for Chinese, and a short month name, day and year in US
                    // format for everything else.
                    val SDF: SimpleDateFormat =
                        if (LocaleManager.isChinese()) {
                            SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
                        } else {
                            SimpleDateFormat("MMM dd, yyyy", Locale.US)
                        }

                    // Inactive subscriptions are skipped by returning from the lambda, which acts
                    // as a continue. When several are active, each writes to the same two cards,
                    // so the last active one decides what is shown.
                    subscriptions.forEach exit@{ subscription ->

                        if (!subscription.isActive) return@exit

                        val date: String?
                        val notice: Int
                        // A non-null next billing date marks a renewing subscription that can
                        // offer cancellation. Otherwise the subscription has an end date and the
                        // card offers re-enrollment.
                        if (subscription.nextBillingAt != null) {
                            date = subscription.nextBillingAt
                            notice = R.string.membership_subscription_notice
                            binding.membershipCard.apply {
                                // A null isCancellable is treated as not cancellable, which hides
                                // the button and clears its text.
                                if (subscription.isCancellable == true) {
                                    setPrimaryButtonVisible(true)
                                    setButtonText(resources.getString(R.string.membership_cancellation_link_text))
                                    setPrimaryButtonClickListener {
                                        AnalyticsManager.trackEvent("User Portal:User clicks on cancel subscription on user portal")
                                        viewModel.fetchCancellationReasons()
                                    }
                                } else {
                                    setPrimaryButtonVisible(false)
                                    setButtonText("")
                                }
                            }
                        } else {
                            date = subscription.endAt
                            notice = R.string.membership_unsubscribe_notice
                            // The re-enroll branch makes the button visible, since earlier code
                            // may have hidden it.
                            binding.membershipCard.apply {
                                setPrimaryButtonVisible(true)
                                setButtonText(resources.getString(R.string.user_portal_reenroll))
                                setPrimaryButtonClickListener {
                                    AnalyticsManager.trackEvent("User Portal:User click on re-enroll on user portal")
                                    TalmetecPlusNavigator.start(
                                        this@UserPortalFragment,
                                        false,
                                    )
                                }
                            }
                        }

                        // If the date can't be parsed, the notice keeps whatever text it had
                        // before, while the mini notice and payment methods below are still
                        // updated.
                        val parsedDate: Date? = DateUtils2.parseDate(date)

                        parsedDate?.let {
                            val formattedRenewalDate = SDF.format(it)
                            val noticeText =
                                resources.getString(
                                    notice,
                                    formattedRenewalDate,
                                )
                            // The formatted date is set in semibold inside the notice sentence.
                            binding.subscriptionCard.setNotice(
                                PriceFormatter.semiboldText(
                                    noticeText,
                                    formattedRenewalDate,
                                ),
                            )
                        }

                        // The mini notice follows whether a payment method change is pending.
                        binding.subscriptionCard.updateMiniNotice(
                            subscription.isPendingPaymentMethodChange,
                        )

                        // The lambda passed here opens the payment method picker for this
                        // subscription.
                        binding.subscriptionCard.bindPaymentMethods(subscription) {
                            SelectPaymentMethodDialogFragment.newInstance(
                                object : SelectPaymentMethodDialogFragment.OnPaymentUpdateListener {
                                    override fun onPaymentSelectListener(selected: TalmetecPaymentMethod) {
                                        // When a change is already pending, a new selection is
                                        // ignored and nothing is sent to the view model.
                                        if (subscription.isPendingPaymentMethodChange) {
                                            return
                                        }
                                        // The subscription id must be non-null, since the !!
                                        // throws otherwise. The fragment is passed along with the
                                        // id and the chosen method.
                                        viewModel.updateSubscriptionPaymentMethod(
                                            subscription.id!!,
                                            selected,
                                            this@UserPortalFragment
                                        )
                                    }

                                    override fun onPaymentDeleteListener(paymentMethod: TalmetecPaymentMethod) {

                                    }
                                },
                            ).apply {
                                setShowCloseButton(true)
                                // The picker is shown only while the fragment is attached to an
                                // activity, so a late callback doesn't call requireActivity on a
                                // detached fragment.
                                if (this@UserPortalFragment.activity != null) show(
                                    this@UserPortalFragment.requireActivity().supportFragmentManager,
                                    "Select payment",
                                )
                            }
                        }
                    }
                }
            },
        )

        viewModel.getUserLiveData().observe(
            viewLifecycleOwner,
            object : Observer<User?> {
                // When user is null this shows "0", matching the initial placeholder.
                override fun onChanged(user: User?) {
                    // When user is null this shows "0", matching the initial placeholder.
                    binding.friendsShared.text = user?.referral_count?.toString() ?: "0"
                }
            },
        )

        viewModel.getReferralRewardLiveData().observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(it: String) {
                    // Replaces the placeholder reward amount set in initViews.
                    binding.btnInvite.text = resources.getString(R.string.refer_a_friend, it)
                }
            },
        )

        viewModel.getCloseEvent().observe(
            viewLifecycleOwner,
            object : Observer<Void?> {
                // The acknowledgement button rebinds the payment card list, reloads page data and
                // then clears the stored preferences, in that order. simplePreferences must
                // already be injected when this runs.
                override fun onChanged(aVoid: Void?) {
                    val options: ArrayList<View.OnClickListener> = ArrayList<View.OnClickListener>()

                    options.add(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            binding.subscriptionCard.bindPaymentCardsList()
                            viewModel.fetchPageData()
                            simplePreferences.clearPreferences();
                        }
                    })

                    TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity())
                        .setTitleRes(R.string.protecting_your_data)
                        .setMessageRes(R.string.protecting_your_data_message)
                        .setButtonTexts(arrayOf(getString(R.string.got_it)))
                        .setButtonIcons(
                            arrayOf(
                                R.drawable.icon_24_info_outline,
                            ),
                        )
                        .setButtonListeners(options)
                        .setCancelable(false)
                        .show()
                }
            },
        )

        viewModel.getPaymentUpdatingLiveData().observe(viewLifecycleOwner, object :
            Observer<Boolean> {
            override fun onChanged(updatingPayment: Boolean) {
                // The loading indicator is shown only while a payment update is in progress.
                if (updatingPayment) binding.pbLoading.visible()
                else binding.pbLoading.gone()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and data are forwarded; resultCode is not passed to the view
        // model.
        viewModel.onPaymentResult(requestCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens right after super.onCreate, so simplePreferences is set before any
        // view observer can use it.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is added on top of anything the base class inflates. It is shown because
        // initViews calls setHasOptionsMenu.
        inflater.inflate(R.menu.user_portal_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The chat item opens the Intercom messenger and consumes the event. Every other item
        // returns false without passing it to super.
        if (item.itemId == R.id.nav_chat) {
            Intercom.client().displayMessenger()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Page data is fetched on every resume, including returns from re-enrollment, payment
        // screens and chat.
        viewModel.fetchPageData()
    }

    override fun onBannerTapped(banner: Banner) {
        // A banner without a url or name is ignored entirely, including analytics.
        if (banner.url != null && banner.name != null) {
            if (activity != null && banner.isValidDeepLinkUrl) {
                // The check ignores case. A link to the membership section is not opened, which
                // leaves the user on this screen, though the tap is still tracked below.
                if (!banner.url.contains("?section=membership", true)) {
                    // Pops back to the graph's start destination but keeps it (inclusive is false)
                    // before opening the link.
                    findNavController().popBackStack(
                        findNavController().graph.startDestinationId,
                        false,
                    )
                    AppUtils.openLink(
                        requireActivity(),
                        banner.url,
                    )
                }
            }
            // Analytics is recorded for every banner that has a url and name, whether or not a
            // link was opened.
            val extraParams = HashMap<String, String?>()
            extraParams["banner_name"] = banner.name

            AnalyticsManager.trackEventWithParams(
                "User Portal:User clicks on promotional banner on user portal",
                extraParams,
            )
        }
    }

    override fun onMembershipCancellationConfirmed(
        reason: CancellationOptionItem,
        additionalText: String,
    ) {
        // The chosen reason and free text go straight to the view model, which carries out the
        // cancellation.
        viewModel.cancelMembership(reason, additionalText)
    }
}
