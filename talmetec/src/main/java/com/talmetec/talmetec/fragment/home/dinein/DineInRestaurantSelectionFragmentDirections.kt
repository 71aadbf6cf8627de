package com.talmetec.talmetec.fragment.home.dinein

import com.talmetec.talmetec.fragment.home.pickup.PickupRestaurantSelectionFragmentDirections

/** The dine-in list's actions are the pickup list's two (its checkout and the titled meal menu). */
typealias DineInRestaurantSelectionFragmentDirections = PickupRestaurantSelectionFragmentDirections
