package com.ca.jalvabex.android.orders.create.view.widgets
