/*
 * Lists the user's subscriptions in a RecyclerView and keeps the list, the loading spinner and the
 * latest subscription state in step with SubscriptionsViewModel's LiveData. Tapping a subscription
 * navigates to its detail screen, and the join button starts the plus flow. The list is fetched
 * again in two cases: when the shared repository's isRefreshSubscriptions flag turns true, which
 * the fragment consumes and resets, or when an activity result with request code 10 returns OK.
 * The repository is injected in onCreate, before bindViewModel observes it.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.subscriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.adapter.SubscriptionsAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.viewBinding
import javax.inject.Inject
import unnamed.SubscriptionsBinding

class SubscriptionsFragment: BaseFragment2(R.layout.subscriptions), SubscriptionsAdapter.OnSubscriptionSelectedListener {
    @Inject
    lateinit var repository: Repository
    /**
     * Bound lazily from the layout id passed to the BaseFragment2 constructor.
     */
    private val binding: SubscriptionsBinding by viewBinding(SubscriptionsBinding::bind)
    override val viewModel: SubscriptionsViewModel by viewModels()
    /**
     * Null until setupViews runs; the safe call in the list observer drops lists that arrive
     * earlier.
     */
    private var adapter: SubscriptionsAdapter? = null
    /**
     * Stays BrandNew until the state LiveData first emits, and that default is what
     * onSelectJoinPlus uses.
     */
    private var subscriptionState = UserProfileService.UserSubscriptionState.BrandNew

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.subscriptions.observe(viewLifecycleOwner, Observer<List<Subscription>> { list ->
            adapter?.updateData(list)
        })

        viewModel.subscriptionState.observe(viewLifecycleOwner, Observer<UserProfileService.UserSubscriptionState> { state ->
            subscriptionState = state
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer { execute ->
            binding.pbLoading.setVisible(execute)
        })

        // The flag works as a one-shot signal: a true value triggers one fetch and is then reset,
        // so a later re-observation with the same stale true does not fetch again.
        repository.isRefreshSubscriptions.observe(viewLifecycleOwner, Observer<Boolean?> { v ->
            if(v != null && v) {
                viewModel.fetchSubscriptions()
                // postValue applies asynchronously, and the resulting false is ignored by the
                // check above.
                repository.isRefreshSubscriptions.postValue(false)
            }
        })
    }

    override fun setupViews() {
        binding.rvSubscriptions.layoutManager = LinearLayoutManager(context)
        adapter = SubscriptionsAdapter(activity, this)
        binding.rvSubscriptions.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //on a successful result, reload data
        if(resultCode == Activity.RESULT_OK && requestCode == 10) {
            viewModel.fetchSubscriptions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackScreen("Subscriptions")
    }

    override fun onSubscriptionSelected(subscription: Subscription) {
        AnalyticsManager.logEvent("user select a subscription in subscription page")
        // The selected subscription travels to the detail screen as a navigation argument.
        val action = SubscriptionsFragmentDirections.actionSubscriptionDetail(subscription)
        RestaurantNavigator.navigator.navigate(findNavController(), action)
    }

    override fun onSelectJoinPlus() {
        AnalyticsManager.logEvent("user press join talmetec plus button in subscription page")
        // The second argument is true for every state except UsedButNotActive.
        TalmetecPlusNavigator.start(this, subscriptionState != UserProfileService.UserSubscriptionState.UsedButNotActive)
    }
}
