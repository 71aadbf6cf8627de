/*
 * Lets the presenter push the recommendation switch state, on or off, to its screen.
 */
package com.ca.jalvabex.customer.app.setting.privacy.view

import ca.jalvabex.common.base.iml.IView

interface PrivacyManagerIView : IView {
    fun updateSwitch(open: Boolean)
}
