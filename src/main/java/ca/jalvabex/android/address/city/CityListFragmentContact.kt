/*
 * Defines the city list contract: the presenter turns raw cities into display rows, and the view
 * shows those rows with their index letters.
 */
package ca.jalvabex.android.address.city

import ca.jalvabex.android.address.city.model.CityItemTypeModel
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.address.CityBean

interface CityListFragmentContact {
    interface View : IView {
        fun displayCityList(cityTypeModelList: List<CityItemTypeModel<*>>?)
        fun displayLetterView(letters: ArrayList<String>)
    }

    interface Presenter : IPresenter<View> {
        fun formatCityListBean(cityList: ArrayList<CityBean>?)
    }
}
