/*
 * Provider contract for opening the coupon display screen from a Context.
 */
package com.ca.jalvabex.domain.providers

import android.content.Context
import com.ca.jalvabex.spi.IProvider

interface FeatureCouponProvider: IProvider {

    fun startDisplayCouponsActivity(context: Context)

}
