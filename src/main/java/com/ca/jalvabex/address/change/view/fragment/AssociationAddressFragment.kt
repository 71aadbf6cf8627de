/*
 * Shows address suggestions for a keyword that other screens publish through an activity-scoped
 * view model, and lets the user pick one. initData observes keyword triples. A usable triple is
 * passed to the presenter to locate and query suggestions. Anything else dims the background and
 * hides both the list and the no-result text. The View callbacks switch between the list and the
 * no-result text, and onSearchFinished turns the background white. A tapped item goes to the
 * presenter. The host supplies the background-click and location-delegate blocks through setters.
 */
package com.ca.jalvabex.address.change.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressChangeAssociationFragmentLayoutBinding
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.address.change.AssociationAddressContact
import com.ca.jalvabex.address.change.presenter.AssociationAddressPresenter
import com.ca.jalvabex.address.change.view.adapter.AssociationAddressAdapter
import com.ca.jalvabex.address.change.viewmodel.ChangeAddressViewModel
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.model.address.AddressSearchModel

class AssociationAddressFragment :
    SearchAddressLogicFragment<AddressChangeAssociationFragmentLayoutBinding, AssociationAddressContact.View, AssociationAddressPresenter>(),
    AssociationAddressContact.View {
    /**
     * Runs on taps of the root view, which acts as the dimmed backdrop; while it is null, those
     * taps do nothing.
     */
    private var mBackgroundClickBlock: (() -> Unit)? = null

    /**
     * Builds the location delegate on demand, so getLocationDelegate returns null until
     * setLocationDelegateBlock is called.
     */
    private var mLocationDelegateBlock: (() -> AddressLocationDelegate)? = null

    /**
     * Read from the fragment arguments under KEY_PAGE_SOURCE, as written by createFragment, and
     * forwarded unchanged with each suggestion query.
     */
    private var fromPageSource: String? by IntentStringProperty(KEY_PAGE_SOURCE)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddressChangeAssociationFragmentLayoutBinding {
        return AddressChangeAssociationFragmentLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<AssociationAddressPresenter> =
        IPresenter.Factory {
            AssociationAddressPresenter()
        }

    /**
     * Each item tap first logs an analytics event and then hands the chosen model to the presenter
     * instead of finishing directly.
     */
    private val associationAddressAdapter = AssociationAddressAdapter().apply {
        setOnItemClickBlock {
            AnalyticsManager.growingIOServer.event("SearchAddressItemClick", null)
            selectAddressWithResult(it)
        }
    }

    private fun selectAddressWithResult(addressSearchModel: AddressSearchModel) {
        supportPresenter.adjustAddressSearchModel(addressSearchModel)
    }

    /**
     * Obtained from the activity's ViewModelProvider, so this fragment sees keyword changes posted
     * by anything else using the same activity-scoped instance.
     */
    private val changeAddressViewModel: ChangeAddressViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ChangeAddressViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.rvSearchAddressList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = associationAddressAdapter
            // Without an item animator, list replacements from submitList appear at once, with no
            // change animations.
            itemAnimator = null
        }
        AnalyticsManager.growingIOServer.event("SearchAddressPageView", null)
        viewBinding.root.onNoDoubleClickListener {
            mBackgroundClickBlock?.invoke()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A query runs only when the first element is non-blank and the second is non-null; the
        // third may be null. For example, ("Main St", a, b) queries, while ("  ", a, b) or a null
        // triple falls through to onInputIsEmpty.
        changeAddressViewModel.keywordChangeLiveData.observe(this) {
            it?.let {
                if (it.first.isNotNullOrEmptyOrBlank() && it.second != null) it else null
            }?.let {
                supportPresenter.getLocationAndQueryAssociationAddress(
                    it.first!!,
                    it.second!!,
                    it.third,
                    fromPageSource
                )
            } ?: run {
                onInputIsEmpty()
            }
        }
    }

    private fun onInputIsNotEmpty() {
        // When the fragment is detached, the update is skipped, because requireContext below would
        // throw.
        if (context == null) {
            return
        }
        viewBinding.root.background = shapeDrawable {
            setColor(
                requireContext().getCompatColor(R.color.common_color_FFFFFF)
            )
        }
    }

    private fun onInputIsEmpty() {
        if (context == null) {
            return
        }
        viewBinding.root.background = shapeDrawable {
            setColor(requireContext().getCompatColor(R.color.common_color_80000000))
        }
        // Hiding both views leaves only the dimmed backdrop visible while there is no input.
        viewBinding.rvSearchAddressList.visibility = View.GONE
        viewBinding.tvNoResult.visibility = View.GONE
    }

    /**
     * 显示无搜索结果的文案
     */
    override fun displayEmptyView() {
        viewBinding.rvSearchAddressList.visibility = View.GONE
        viewBinding.tvNoResult.visibility = View.VISIBLE
    }

    /**
     * 展示联想地址
     * @param data AddressSearchModel地址模型
     */
    override fun displayAssociationAddressList(data: List<AddressSearchModel>) {
        viewBinding.rvSearchAddressList.visibility = View.VISIBLE
        viewBinding.tvNoResult.visibility = View.GONE
        associationAddressAdapter.submitList(data)
    }

    override fun onSearchFinished() {
        onInputIsNotEmpty()
    }

    fun setFragmentBackgroundClickBlock(block: () -> Unit) {
        mBackgroundClickBlock = block
    }

    /**
     * Divider of 1dp height; width -1 gives the shape no intrinsic width, so the decoration
     * stretches it across the item.
     */
    class AddressDividerItemDecoration(context: Context) :
        DividerItemDecoration(context, VERTICAL) {
        init {
            setDrawable(shapeDrawable {
                setSize(
                    -1, dp2px(1)
                )
                setColor(context.getCompatColor(R.color.common_color_F4F4F4))
            })
        }
    }

    override fun getLocationDelegate(): AddressLocationDelegate? = mLocationDelegateBlock?.invoke()

    fun setLocationDelegateBlock(block: () -> AddressLocationDelegate) {
        mLocationDelegateBlock = block
    }

    companion object {
        private const val KEY_PAGE_SOURCE = "key_page_source"
        /**
         * isAddressDetailPage is stored under KEY_IS_ADDRESS_DETAIL, which the base class reads to
         * choose between a callback and an activity result.
         */
        fun createFragment(
            isAddressDetailPage: Boolean = false,
            pageSource: String
        ): AssociationAddressFragment {
            return AssociationAddressFragment().apply {
                arguments = bundleOf(
                    KEY_IS_ADDRESS_DETAIL to isAddressDetailPage,
                    KEY_PAGE_SOURCE to pageSource
                )
            }
        }
    }
}
