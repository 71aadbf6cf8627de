package com.talmetec.talmetec.home.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.service.ServiceManager
import com.talmetec.talmetec.util.SimplePreferences

/**
 * Makes the home screen's [HomeViewModel] with the services it uses, taken from the service manager (dine-in is the
 * delivery service, vouchers the deal service), and the preferences, region manager, repository and resources the
 * screen hands over.
 */
class HomeViewModelFactory(
    private val serviceManager: ServiceManager,
    private val simplePreferences: SimplePreferences,
    private val serviceRegionManager: ServiceRegionManager,
    private val repository: Repository,
    private val resources: Resources,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
        HomeViewModel(
            serviceManager.userProfileService,
            serviceManager.pickupService,
            serviceManager.preOrderService,
            serviceManager.deliveryService,
            serviceManager.dinnerMenuService,
            serviceManager.groceryMenuService,
            serviceManager.lunchMenuService,
            serviceManager.dealService,
            serviceManager.bannerService,
            serviceManager.paymentService,
            serviceManager.rewardsService,
            serviceManager.smsConsentService,
            simplePreferences,
            serviceRegionManager,
            repository,
            resources,
        )
    )!!
}
