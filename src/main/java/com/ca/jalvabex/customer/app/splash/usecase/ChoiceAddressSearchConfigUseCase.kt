package com.ca.jalvabex.customer.app.splash.usecase

import androidx.lifecycle.LifecycleOwner
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigUseCaseV2

/**
 * Loads the config of the city picked on the first-run city page.
 */
class ChoiceAddressSearchConfigUseCase(owner: LifecycleOwner) : SearchConfigUseCaseV2(owner)
