/*
 * Provider contract for opening a common web screen with a nullable URL and title.
 */
package com.ca.jalvabex.domain.providers

import android.content.Context
import com.ca.jalvabex.spi.IProvider

interface FeatureHybridProvider: IProvider {

    fun startCommonWebActivity(context: Context, url: String?, title: String?)

}
