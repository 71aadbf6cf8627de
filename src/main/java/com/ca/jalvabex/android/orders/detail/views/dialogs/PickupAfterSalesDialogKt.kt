package com.ca.jalvabex.android.orders.detail.views.dialogs

/*  see [PickupAfterSalesDialog]*/
