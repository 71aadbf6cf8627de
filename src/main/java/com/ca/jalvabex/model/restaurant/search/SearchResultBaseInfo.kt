package com.ca.jalvabex.model.restaurant.search

import android.os.Parcelable

/**
 * Common type of the search result data a tab holds (restaurants, dine-in, advertisements); each kind parcels its own
 * fields, so the cache of any kind can be kept and passed on as this type.
 */
abstract class SearchResultBaseInfo : Parcelable
