/*
 * Three routes lead to a config load. Tapping a popular city or returning from SelectCityActivity
 * through selectCityLauncher calls loadAppConfig directly. The my-location button hands the
 * request to the presenter's requestLocationPermission. The presenter reports back through
 * showLoading, onUpdatePopularCities, loadConfigSuccess and showLoadConfigErrorDialog. On success,
 * the first-choice flag is cleared and the activity-scoped ChoiceAddressViewModel state is set to
 * true, which ChoiceAddressActivity observes in order to leave.
 */
package com.ca.jalvabex.customer.app.splash.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.city.view.SelectCityActivity
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.entity.SearchConfigBeanV2
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.card.adapter.PopularCitiesAdapter
import com.ca.jalvabex.customer.app.p_address.common.logic.registerChangeAddressActivityResultLauncher
import com.ca.jalvabex.customer.app.splash.ChoiceAddressFragmentContact
import com.ca.jalvabex.customer.app.splash.presenter.ChoiceAddressPresenter
import com.ca.jalvabex.customer.app.splash.viewmodel.ChoiceAddressViewModel
import com.ca.jalvabex.customer.dao.cities.CityEntity
import com.ca.jalvabex.customer.databinding.FragmentChoiceAddressBinding
import com.ca.jalvabex.customer.manager.CacheManager
import com.ca.jalvabex.model.common.LocationStateEnum
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * The city list of ChoiceAddressActivity: popular cities, all cities, or the user's location; the
 * chosen place's config is loaded and the activity told through ChoiceAddressViewModel.
 */
class ChoiceAddressFragment :
    KTXSupportBaseFragment<FragmentChoiceAddressBinding, ChoiceAddressPresenter>(),
    ChoiceAddressFragmentContact.View {

    /**
     * It is created with no data. It is filled by onUpdatePopularCities after initData asks the
     * presenter for popular cities.
     */
    private val adapter = PopularCitiesAdapter(null)

    /**
     * The launcher is built as a property, so it is registered while the fragment is constructed,
     * before it starts, as activity result registration requires. Only city results are handled,
     * because the user-address and search-address callbacks are null. The location state passed is
     * the same one used for a popular-city tap.
     */
    private val selectCityLauncher = registerChangeAddressActivityResultLauncher(
        this,
        onSelectUserAddress = null,
        onSelectSearchAddress = null,
        onSelectCityAddress = { context, city ->
            supportPresenter.loadAppConfig(
                context, city.lat, city.lng, city.city, city.cityId,
                LocationStateEnum.LOCATION_STATUS_ENUM_5.state
            )
        }
    )

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChoiceAddressBinding {
        return FragmentChoiceAddressBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<ChoiceAddressPresenter> {
        return IPresenter.Factory { ChoiceAddressPresenter() }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mViewBinding.rvPopularCitiesChoiceAddress.run {
            // Popular cities are shown three to a row.
            layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
            adapter = this@ChoiceAddressFragment.adapter
        }
        // getItem returns null for a position outside the data, and the ?.let then ignores the
        // click.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { city ->
                supportPresenter.loadAppConfig(
                    mContext, city.lat, city.lng, city.city, city.getCityId(),
                    LocationStateEnum.LOCATION_STATUS_ENUM_5.state
                )
            }
        }
        mViewBinding.tvViewCitiesAll.setOnClickListener {
            SelectCityActivity.startSelectCityActivity(requireContext(), selectCityLauncher)
        }
        mViewBinding.tvMyLocation.setOnClickListener {
            // The cached language type and childFragmentManager are passed in, and the presenter
            // runs the permission request with them.
            supportPresenter.requestLocationPermission(
                mContext,
                InternationalLanguageManager.instance.getCachedLanguageType(mContext),
                childFragmentManager
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestPopularCities()
    }

    override fun onUpdatePopularCities(popularCities: List<CityEntity>?) {
        // Each update replaces the whole grid.
        adapter.setNewData(popularCities)
    }

    override fun showLoading() {
        showLoadingDialog(true)
    }

    override fun loadConfigSuccess(data: SearchConfigBeanV2) {
        // The flag is written before the activity is told, because the activity navigates away and
        // finishes as soon as the state turns true.
        CacheManager.setFirstChoiceAddress(activity, false)
        // requireActivity() gives the activity's ViewModelStore, so this is the instance
        // ChoiceAddressActivity observes.
        ViewModelProvider(requireActivity())[ChoiceAddressViewModel::class.java]
            .loadSearchConfigSuccessState.value = true
    }

    override fun showLoadConfigErrorDialog(params: MutableMap<String, Any>) {
        // The dialog can only be closed with its buttons. The left button only dismisses it and
        // leaves the user on the city list.
        PromptDialog.Builder()
            .setDismissOnTouchOutside(false)
            .setDismissOnBackPressed(false)
            .setRightButton(resources.getString(R.string.splash_confirm)) { _, dialog ->
                dialog.dismiss()
                // Retry sends the same params from the failed attempt back through
                // requestSearchConfig.
                supportPresenter.requestSearchConfig(params)
            }
            .setLeftButton(resources.getString(R.string.splash_dismiss)) { _, dialog ->
                dialog.dismiss()
            }
            .setContent(resources.getString(R.string.splash_connectedFail))
            .build(requireActivity())
            .showDialog()
    }
}
