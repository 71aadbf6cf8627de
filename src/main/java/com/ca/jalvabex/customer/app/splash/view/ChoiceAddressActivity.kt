/*
 * The hosted fragment loads a city's config. On success it sets loadSearchConfigSuccessState in
 * ChoiceAddressViewModel, and this activity observes that value. The activity then reads the
 * config from ApplicationMemory and picks the next screen from inCity(). The AppLinkEntity handed
 * to startChoiceAddressActivity is read back from the intent and forwarded unchanged, and the
 * activity finishes after starting the next screen.
 */
package com.ca.jalvabex.customer.app.splash.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.splash.ChoiceAddressActivityContact
import com.ca.jalvabex.customer.app.splash.presenter.ChoiceAddressActivityPresenter
import com.ca.jalvabex.customer.app.splash.viewmodel.ChoiceAddressViewModel
import com.ca.jalvabex.customer.databinding.ActivityChoiceAddressLayoutBinding
import com.ca.jalvabex.model.common.AppLinkEntity

/**
 * First-run city page: the user picks a city (or lets the app locate them); once its config has
 * loaded, the app opens on the main screen, or on the unopened-city page where the city is not
 * served, carrying the link the app was started with.
 */
class ChoiceAddressActivity :
    KTXSupportBaseActivity<ActivityChoiceAddressLayoutBinding, ChoiceAddressActivityPresenter>(),
    ChoiceAddressActivityContact.View {

    companion object {
        /**
         * The starter and the IntentParcelableProperty below both use this extra key, so the two
         * must stay the same.
         */
        private const val LINK_DATA = "link_data"

        fun startChoiceAddressActivity(context: Context, deepLinkEntity: AppLinkEntity?) {
            context.startActivity(
                Intent(context, ChoiceAddressActivity::class.java).createIntent(LINK_DATA to deepLinkEntity)
            )
        }
    }

    private val deepLinkEntity: AppLinkEntity? by IntentParcelableProperty(LINK_DATA)

    override fun createViewBinding(): ActivityChoiceAddressLayoutBinding {
        return ActivityChoiceAddressLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<ChoiceAddressActivityPresenter> {
        return IPresenter.Factory { ChoiceAddressActivityPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would create a second ChoiceAddressFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(mViewBinding.container.id, ChoiceAddressFragment())
                .commitNow()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // ViewModelProvider(this) is scoped to this activity, which is the same instance the
        // fragment gets through requireActivity(). Only a value of true moves on; false or null
        // leave the user on the page.
        ViewModelProvider(this)[ChoiceAddressViewModel::class.java].loadSearchConfigSuccessState
            .observe(this) { success ->
                if (success == true) enterAppPage()
            }
    }

    private fun enterAppPage() {
        // If no config is cached, the method returns without navigating or finishing, and the user
        // stays on this page.
        val config = ApplicationMemory.getInstance().getSearchConfigData() ?: return
        if (config.inCity()) {
            MainActivityV2.startMainActivityWithLink(this, deepLinkEntity)
        } else {
            UnOpenHomeActivity.startUnOpenHomeActivity(this, deepLinkEntity)
        }
        // Finishing removes the city page, so pressing back on the next screen does not return
        // here.
        finish()
    }
}
