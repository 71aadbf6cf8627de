/*
 * Flattens a city list into header rows and city rows, then sends those rows and the distinct
 * letters to the view.
 */
package ca.jalvabex.android.address.city.presenter

import ca.jalvabex.android.address.city.CityListFragmentContact
import ca.jalvabex.android.address.city.model.CityItemTypeModel
import ca.jalvabex.android.address.city.model.ofCityItem
import ca.jalvabex.android.address.city.model.ofCityLetter
import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.model.address.CityBean

class CityListFragmentPresenter : BasePresenter<CityListFragmentContact.View>(), CityListFragmentContact.Presenter {
    override fun formatCityListBean(cityList: ArrayList<CityBean>?) {
        if (!cityList.isNullOrEmpty()) {
            val cityModels = ArrayList<CityItemTypeModel<*>>()
            val letters = ArrayList<String>()
            cityList.forEach {
                val letter = it.letter
                // A header is added only the first time a letter appears, so the input must
                // already be ordered by letter for correct grouping; for example, letters A, A, B
                // give header A, two cities, header B, one city.
                if (letters.indexOf(letter) == -1) {
                    letters.add(letter)
                    cityModels.add(ofCityLetter(letter!!))
                }
                cityModels.add(
                    ofCityItem(it)
                )
            }

            view?.displayCityList(cityModels)
            view?.displayLetterView(letters)
        } else {
            view?.displayCityList(null)
            view?.displayLetterView(arrayListOf())
        }
    }
}
