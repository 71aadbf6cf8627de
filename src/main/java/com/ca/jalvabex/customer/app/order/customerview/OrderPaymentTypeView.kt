package com.ca.jalvabex.customer.app.order.customerview
