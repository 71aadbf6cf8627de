package com.ca.jalvabex.android.orderservice.view.dialogs
