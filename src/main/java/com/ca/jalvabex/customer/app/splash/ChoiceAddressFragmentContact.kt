/*
 * Extends the language contract so the address screen can request popular cities and receive the
 * resulting list.
 */
package com.ca.jalvabex.customer.app.splash

import com.ca.jalvabex.customer.dao.cities.CityEntity

interface ChoiceAddressFragmentContact {
    interface View : LanguageContact.View {

        fun onUpdatePopularCities(popularCities: List<CityEntity>?)

    }

    interface Presenter : LanguageContact.Presenter {

        fun requestPopularCities()

    }
}
