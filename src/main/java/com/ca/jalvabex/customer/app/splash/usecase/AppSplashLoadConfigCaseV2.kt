package com.ca.jalvabex.customer.app.splash.usecase

import androidx.lifecycle.LifecycleOwner
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigUseCaseV2

/**
 * Loads the city config at start: with no query (the server takes the last address it knows) from
 * the splash, with the chosen language's location from the language page.
 */
class AppSplashLoadConfigCaseV2(owner: LifecycleOwner) : SearchConfigUseCaseV2(owner)
