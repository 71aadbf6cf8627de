/*
 * Fragment that lists the cities passed in its arguments with a letter index bar beside them, and
 * returns the tapped city to its host activity as a result. createCityListFragment stores the list
 * under a private key and the delegated cityList property reads it back; initData hands it to the
 * presenter. displayCityList and displayLetterView are the contract's View callbacks that fill the
 * adapter and the index bar, while initView wires the RecyclerView and makes each index letter
 * scroll to its header.
 */
package ca.jalvabex.android.address.city.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.address.city.CityListFragmentContact
import ca.jalvabex.android.address.city.model.CityItemTypeModel
import ca.jalvabex.android.address.city.presenter.CityListFragmentPresenter
import ca.jalvabex.android.address.city.view.adapter.CityListAdapter
import ca.jalvabex.android.address.city.view.adapter.CityListItemDecoration
import ca.jalvabex.android.address.databinding.CityListFragmentLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableArrayListProperty
import com.ca.jalvabex.model.address.CityBean

class CityListFragment : KTXSupportBaseFragment<CityListFragmentLayoutBinding, CityListFragmentPresenter>(),
    CityListFragmentContact.View {

    companion object{
        private const val KET_CITY_LIST = "key_city_list"

        const val KEY_SELECT_ADDRESS = "key_select_address"
        /**
         * The same key is read by the cityList delegate, so both must stay in step.
         */
        fun createCityListFragment(cityList: ArrayList<CityBean>): CityListFragment {
            val bundle = bundleOf(Pair(KET_CITY_LIST, cityList))
            val fragment = CityListFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Null when the arguments lack the list; that null goes to the presenter unchanged.
     */
    private val cityList : ArrayList<CityBean>? by IntentParcelableArrayListProperty(KET_CITY_LIST)

    /**
     * Built with the fragment, so the click block is in place before any holder exists.
     */
    private val cityListAdapter: CityListAdapter = CityListAdapter().apply {
        setOnCitySelectedBlock{
            selectCity(it)
        }
    }

    /**
     * Does nothing when the fragment is detached; otherwise it sets RESULT_OK with the city under
     * KEY_SELECT_ADDRESS and closes the host activity.
     */
    private fun selectCity(cityBean: CityBean) {
        activity?.apply {
            val intent = Intent()
            // The cast picks the Parcelable overload of putExtra and throws ClassCastException if
            // CityBean does not implement Parcelable.
            intent.putExtra(KEY_SELECT_ADDRESS, cityBean as Parcelable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CityListFragmentLayoutBinding {
        return CityListFragmentLayoutBinding.inflate(inflater, parent, false)
    }

    override fun createFactory(): IPresenter.Factory<CityListFragmentPresenter> {
        return IPresenter.Factory{CityListFragmentPresenter()}
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        viewBinding.rvCities.layoutManager = LinearLayoutManager(context)
        viewBinding.rvCities.addItemDecoration(CityListItemDecoration(requireContext()))
        viewBinding.rvCities.adapter = cityListAdapter
        // Offset 0 puts the header at the top; a letter with no header scrolls to the first row.
        viewBinding.quickIndexBar.setLetterChangeListener { letter ->
            val position = cityListAdapter.findLetterPosition(letter)
            (viewBinding.rvCities.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.formatCityListBean(cityList)
    }

    override fun displayCityList(cityTypeModelList: List<CityItemTypeModel<*>>?) {
        cityListAdapter.setCityListData(cityTypeModelList)
    }

    override fun displayLetterView(letters: ArrayList<String>) {
        viewBinding.quickIndexBar.setLetters(letters)
    }
}
