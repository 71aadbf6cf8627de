/*
 * Defines the city selection contract: the presenter queries cities grouped under string keys, and
 * the view builds one list page for each group.
 */
package ca.jalvabex.android.address.city

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.address.CityBean

interface SelectCityContact {
    interface View : IView {
        fun displayCityListFragment(cityListData: Map<String, ArrayList<CityBean>>)
    }

    interface Presenter : IPresenter<View> {
        /**
         * true 为匹配
         */
        fun queryCityList(isMatchCurrentWechat: Boolean)
    }
}
