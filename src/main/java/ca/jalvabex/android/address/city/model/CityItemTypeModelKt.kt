/*
 * Builds typed list rows: letter headers use type 0 and city rows use type 1, which match the two
 * constants below.
 */
@file:JvmName("CityItemTypeModelKt")

package ca.jalvabex.android.address.city.model

import com.ca.jalvabex.model.address.CityBean

const val TYPE_CITY_ITEM: Int = 1
const val TYPE_CITY_LETTER: Int = 0

fun ofCityLetter(letter: String): CityItemTypeModel<String> {
    return CityItemTypeModel(0, letter)
}

fun ofCityItem(city: CityBean): CityItemTypeModel<CityBean> {
    return CityItemTypeModel(
        TYPE_CITY_ITEM, city
    )
}
