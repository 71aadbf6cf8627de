package com.ca.jalvabex.customer.app.p_restaurant.pickup.common

import io.flutter.embedding.android.FlutterFragmentActivity

/**
 * 自提地图 Flutter 页面的宿主（在 engine group 中新建引擎启动）
 */
class PickupFlutterFragmentActivity : FlutterFragmentActivity()
