/*
 * Pairs a row type code with its payload for a mixed list.
 */
package ca.jalvabex.android.address.city.model

data class CityItemTypeModel<T>(val type: Int, val data: T)
