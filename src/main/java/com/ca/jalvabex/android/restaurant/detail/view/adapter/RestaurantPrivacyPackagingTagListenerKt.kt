package com.ca.jalvabex.android.restaurant.detail.view.adapter
