package com.talmetec.talmetec.authentication

import com.talmetec.talmetec.deliveryMapAddress.DeliveryAddressMapViewModelFactory

/** The address onboarding's view model factory: the address screens' one. */
typealias AddressOnboardingViewModelFactory = DeliveryAddressMapViewModelFactory
