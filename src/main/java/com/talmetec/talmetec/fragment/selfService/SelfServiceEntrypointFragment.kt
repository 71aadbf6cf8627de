/*
 * Builds the self-service start menu and routes each choice. setupOptions runs once the view
 * exists, filters the option enum and binds an adapter. Each tap logs an analytics event and then
 * either navigates inside the bottom sheet, opens the membership flow or opens the Intercom
 * messenger. In-sheet navigation goes through the grandparent fragment. If that fragment is not a
 * BaseSelfServiceBottomSheetParentFragment, only the analytics event happens.
 */
package com.talmetec.talmetec.fragment.selfService

import android.os.Bundle
import android.view.View
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.helpSupport.BaseSelfServiceBottomSheetParentFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ktExt.recycler
import com.talmetec.talmetec.util.ktExt.viewBinding
import io.intercom.android.sdk.Intercom
import unnamed.FragmentSelfServiceEntryBinding

class SelfServiceEntrypointFragment : BaseFragment(R.layout.fragment_self_service_entry) {

    val binding by viewBinding(FragmentSelfServiceEntryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOptions()
    }

    private fun setupOptions() {
        // ORDER_STATUS is dropped, so the menu shows three entries in enum order:
        // ISSUES_WITH_AN_ORDER, MEMBERSHIP, OTHER.
        val options = SelfServiceEntryOption.values().filterTo(ArrayList()) {
            when (it) {
                SelfServiceEntryOption.ORDER_STATUS -> false
                else -> true
            }
        }
        val adapter = SelfServiceEntryAdapter(object : OnItemClickListener<SelfServiceEntryOption> {
            override fun onItemClicked(item: SelfServiceEntryOption?) {}

            // Taps are handled only here. A null item, or ORDER_STATUS if it were ever listed,
            // falls to the empty else branch.
            override fun onItemClicked(position: Int, item: SelfServiceEntryOption?) {
                when (item) {
                    SelfServiceEntryOption.ISSUES_WITH_AN_ORDER -> {
                        AnalyticsManager.trackEvent("user selects missing items")
                        (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.navigateTo(SelfServiceEntrypointFragmentDirections.actionToOrdersList())
                    }

                    SelfServiceEntryOption.MEMBERSHIP -> {
                        AnalyticsManager.trackEvent("user selects Talmetec Plus")
                        // The state is read once at tap time from the subscription LiveData's
                        // current value, so it is null if no value has been set yet.
                        val currentUserState: UserProfileService.UserSubscriptionState? = TalmetecApplication.getInstance().serviceManager.userProfileService.subscriptionState.value
                        // Active members get the in-sheet membership support screen; everyone else
                        // goes to the Talmetec Plus flow.
                        if(currentUserState == UserProfileService.UserSubscriptionState.Active) {
                            (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.showMemberOptions()
                        } else {
                            // The second argument is false only for UsedButNotActive. Any other
                            // non-active state, including null, passes true.
                            TalmetecPlusNavigator.start(this@SelfServiceEntrypointFragment, currentUserState != UserProfileService.UserSubscriptionState.UsedButNotActive)
                        }
                    }

                    SelfServiceEntryOption.OTHER -> {
                        AnalyticsManager.trackEvent("user selects other issues")
                        // This opens the Intercom messenger directly instead of navigating inside
                        // the bottom sheet.
                        Intercom.client().displayMessenger()
                    }

                    else -> {}
                }
            }

        }, options)
        binding.recycler.recycler.adapter = adapter
    }

}
