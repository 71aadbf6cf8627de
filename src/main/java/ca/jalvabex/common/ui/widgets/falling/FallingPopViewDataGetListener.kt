/*
 * A result callback: onSuccess receives a BaseFallingPopViewBean, and onFailed carries no details.
 */
package ca.jalvabex.common.ui.widgets.falling

import com.ca.jalvabex.model.coupon.BaseFallingPopViewBean

interface FallingPopViewDataGetListener {

    fun onSuccess(data: BaseFallingPopViewBean)

    fun onFailed()


}
