// Stand-in for Adyen ui-core (com.adyen.checkout:ui-core 5, not served): a component an AdyenComponentView can show.
package com.adyen.checkout.ui.core.internal.ui

interface ViewableComponent
