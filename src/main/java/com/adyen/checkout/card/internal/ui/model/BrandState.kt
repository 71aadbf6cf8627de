/*
 * Models brand state as a placeholder with no data, a single detected card type or dual-brand
 * data. Both of the data cases also carry the Environment.
 */
package com.adyen.checkout.card.internal.ui.model

import com.adyen.checkout.card.internal.data.model.DetectedCardType
import com.adyen.checkout.core.Environment

internal sealed class BrandState {

    object Placeholder : BrandState()

    data class SingleBrand(val detectedCardType: DetectedCardType, val environment: Environment) : BrandState()

    data class DualBrand(val dualBrandData: DualBrandData, val environment: Environment) : BrandState()
}
