package com.ca.jalvabex.customer.app.p_restaurant.pickup.common

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * The old "app/skip/pickUp" route's page (written from the router table, its one caller): hands the link's source and
 * link parameters on to the pickup map page, which the pickup list and search now open, and closes.
 */
class PickupLegacyRouteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PickupMapRoute.getInstance()
            .startPickupMapPage(this, intent.getStringExtra("source") ?: "pickup", intent.getStringExtra("link"))
        finish()
    }
}
