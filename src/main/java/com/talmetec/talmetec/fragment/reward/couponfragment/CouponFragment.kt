/*
 * Shows a paged list of coupons in a swipe-to-refresh RecyclerView, and asks the base class to
 * show its empty view when a load ends with no items. On view creation it starts the view model
 * load, attaches the adapter with a retry footer, and collects paging data and load states in the
 * view's lifecycle scope. When hosted in HomeActivity it watches the shared HomeViewModel, so that
 * header updates on the wallet tab clear the orders badge, save the wallet user id and refresh the
 * list. Subclasses can replace the view model, the adapter, the screen name, load-more behavior
 * and the retry rule.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.CheckInvalidateCouponActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseCardsEmptyFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.viewmodel.CouponListViewModel2
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.EmptyViewBinding
import unnamed.FragmentCouponBinding

open class CouponFragment : BaseCardsEmptyFragment(R.layout.fragment_coupon) {
    val binding by viewBinding(FragmentCouponBinding::bind)

    @Inject
    lateinit var repository: Repository

    open var screenName: String? = null

    /**
     * Filled from HomeViewModel.lastUpdatedTime; it stays 0 until that emits, and 0 or negative
     * values are never persisted.
     */
    var walletUserId: Long = 0L

    private var homeViewModel: HomeViewModel? = null

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * Lazy, so a subclass's createAdapter override is used; screenName is read only on first
     * access, so later changes to it do not reach the adapter.
     */
    private val adapter by lazy {
        createAdapter().also {
            it.restaurantName = screenName
        }
    }
    var showEmpty = true
    open val loadMoreEnabled = true

    /** Whether a failed load may be tried again (the coupon pick at checkout says when it may). */
    open fun isRetryAllowed() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated and the click handlers use repository or
        // simplePreferences.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Lazy so a subclass's createViewModel is honored; the default is scoped to this fragment, not
     * the activity.
     */
    val viewModel: CouponListViewModel2 by lazy { createViewModel() }

    open fun createViewModel(): CouponListViewModel2 {
        return ViewModelProvider(this)[CouponListViewModel2::class.java]
    }

    open fun showEmptyState() {
        // showEmpty doubles as the flag for resuming the empty-state video.
        setEmptyViewShown(shouldResumeVideo())
    }

    private fun onWalletTabShown() {
        // Reset the badge count
        homeViewModel?.getOrdersBadgeCount()?.postValue(0)

        // Persist the wallet user id
        if (walletUserId > 0) {
            simplePreferences.saveWalletUserId(walletUserId)
        }
    }

    override fun getContentView(): View = binding.srlCoupon

    override fun getRewardText(): CharSequence = getString(R.string.coupons_will_show_here)

    override fun getEmptyView(): EmptyViewBinding = binding.emptyView

    override fun getVideoUri(): Uri =
        Uri.parse("android.resource://com.talmetec.talmetec/raw/" + R.raw.no_coupon_video)

    override fun shouldResumeVideo(): Boolean = showEmpty

    override fun onResume() {
        super.onResume()
        // homeViewModel is only set when hosted in HomeActivity; elsewhere this stays null and
        // nothing runs.
        val selectedTab = homeViewModel?.selectedTab
        if (selectedTab == HomeTab.WALLET) {
            onWalletTabShown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()

        // Get HomeViewModel for tab selection observation
        if (activity is HomeActivity) {
            // Activity-scoped, so it is the same instance the home screen uses for tab selection
            // and badges.
            val homeViewModel by activityViewModels<HomeViewModel>()
            this.homeViewModel = homeViewModel

            // React to header updates only while resumed on the wallet tab
            homeViewModel.headerText.observe(viewLifecycleOwner) {
                // LiveData also delivers while the view is only started, so this gate keeps a
                // background tab from clearing the badge or refreshing.
                val isResumed = viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                if (homeViewModel.selectedTab == HomeTab.WALLET && isResumed) {
                    onWalletTabShown()
                    if (loadMoreEnabled) {
                        onRefresh()
                    }
                }
            }

            homeViewModel.lastUpdatedTime.observe(viewLifecycleOwner) {
                walletUserId = it
            }
        }

        // The empty view hides the list, so the list is made visible again before refreshing, or
        // the results would not be seen.
        getEmptyView().root.setOnClickListener {
            binding.srlCoupon.visible()
            binding.emptyView.root.gone()
            onRefresh()
        }
        binding.srlCoupon.setOnRefreshListener {
            onRefresh()
        }

        val layoutManager = LinearLayoutManager(context)
        binding.rvCoupon.layoutManager = layoutManager
        // The footer's retry button re-runs the failed page load through the same adapter.
        binding.rvCoupon.adapter = adapter.withLoadStateFooter(
            LoadStateFooterAdapter {
                adapter.retry()
            }
        )
        // The adapter is a fragment field that outlives each view, so without this unregister
        // every view recreation would add another observer.
        val scrollObserver = ScrollToTopObserver(layoutManager)
        adapter.registerAdapterDataObserver(scrollObserver)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                adapter.unregisterAdapterDataObserver(scrollObserver)
            }
        })

        viewModel.pages.observe(viewLifecycleOwner) {
            // Logs only for the first page; a missing totalCount is logged as 0.
            if (it.localPage == 1) {
                logPageLoaded(it.pages?.totalCount ?: 0)
            }
        }

        // Collected in the view's lifecycleScope, matching the view lifecycle that submitData is
        // tied to.
        viewLifecycleOwner.lifecycleScope.launch {
            // If pagingData() returns null, nothing is submitted and the list stays empty.
            viewModel.pagingData()?.collectLatest {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // The spinner follows the refresh state only; appends show progress in the footer
                // instead.
                binding.srlCoupon.isRefreshing = it.refresh is LoadState.Loading
                // A failed refresh with no items also shows the empty state, e.g. an Error with an
                // empty snapshot sets showEmpty to true.
                if (it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error) {
                    if (adapter.snapshot().isEmpty()) {
                        showEmpty = true
                        showEmptyState()
                    } else {
                        showEmpty = false
                    }
                }
            }
        }
    }

    private fun logPageLoaded(size: Int) {
        // Without a screen name the event would have no usable name, so nothing is logged.
        if (screenName.isNullOrEmpty()) return
        AnalyticsManager.logEvent("$screenName page loaded", mapOf("coupon_count" to size))
    }

    private fun onRefresh() {
        // Set immediately so the spinner shows before the adapter emits its Loading state.
        binding.srlCoupon.isRefreshing = true
        adapter.refresh()
    }

    open fun createAdapter(): CouponRvAdapter =
        CouponRvAdapter(true, { openInvalidatedCoupons() }, { position, coupon ->
            if (coupon.provider == "talmetec") {
                return@CouponRvAdapter
            }
            val restaurantId = coupon.restaurantId ?: return@CouponRvAdapter
            val activity = activity as? AppCompatActivity ?: return@CouponRvAdapter
            RestaurantNavigator.openRestaurantPage(
                activity,
                restaurantId,
                repository,
                source = "$screenName - clicked coupon to goto restaurant page"
            )
        }, screenName)

    private fun openInvalidatedCoupons() {
        startActivity(Intent(activity, CheckInvalidateCouponActivity::class.java))
    }

    class ScrollToTopObserver(private val manager: LinearLayoutManager) :
        RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Only inserts at the top scroll; a refresh inserting at 0 jumps to the top, while an
            // appended page at, say, position 20 leaves the scroll position alone.
            if (positionStart == 0) {
                manager.scrollToPosition(0)
            }
        }
    }
}
