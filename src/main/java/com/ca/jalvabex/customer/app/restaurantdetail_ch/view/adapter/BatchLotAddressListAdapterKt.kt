package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter
