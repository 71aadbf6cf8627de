// Stand-in for Adyen ui-core (not served): the view an Adyen component draws its form in. The components of
// these stand-ins have no form (they answer unpaid), so the view stays empty.
package com.adyen.checkout.ui.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent

class AdyenComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var component: ViewableComponent? = null
        private set

    fun attach(component: ViewableComponent, lifecycleOwner: LifecycleOwner) {
        this.component = component
    }
}
