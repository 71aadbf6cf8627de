/*
 * Loads cities grouped under string keys through a query use case and hands each emitted map to
 * the view.
 */
package ca.jalvabex.android.address.city.presenter

import ca.jalvabex.android.address.city.SelectCityContact
import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.QueryCityListRequest
import com.ca.jalvabex.domain.adress.QueryCityListUseCase
import com.ca.jalvabex.model.address.CityBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SelectCityPresenter : BasePresenter<SelectCityContact.View>(), SelectCityContact.Presenter {
    /**
     * Both are created on the first query, and the use case is built with the lifecycle owner
     * available at that moment.
     */
    private val repository: AddressApiRepository by lazy {
        AddressApiRepositoryImpl()
    }
    private val queryCityListCase by lazy {
        QueryCityListUseCase(getLifecycleOwnerCompat(), repository)
    }

    /**
     * The flag goes into the request unchanged; the activity passes false.
     */
    override fun queryCityList(isMatchCurrentWechat: Boolean) {
        queryCityListCase.execute(QueryCityListRequest(isMatchCurrentWechat), object : Observer<Map<String, ArrayList<CityBean>>> {
            override fun onSubscribe(d: Disposable) {
            }

            // Only emitted maps reach the view, because the subscription, error and completion
            // callbacks do nothing here.
            override fun onNext(t: Map<String, ArrayList<CityBean>>) {
                view?.displayCityListFragment(t)
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
            }

        })
    }
}
