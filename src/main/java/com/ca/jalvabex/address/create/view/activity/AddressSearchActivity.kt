/*
 * An address keyword search screen that returns the chosen result to whoever launched it. Callers
 * start it through startActivity with a result launcher, passing the page source, title and
 * initial search-card data as intent extras. Text typed into the search card is posted to an
 * activity-scoped ChangeAddressViewModel, and an AssociationAddressFragment hosted in the layout
 * container lists the results. Picking an entry sets RESULT_OK with the selection under
 * RESULT_KEY_SEARCH_RESULT_DATA and then closes the screen. Choosing a city opens
 * SelectCityActivity, and its result resets the card to that city's coordinates and clears the
 * typed keyword.
 */
package com.ca.jalvabex.address.create.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.city.view.SelectCityActivity
import ca.jalvabex.android.address.databinding.AddressSearchActivityLayoutBinding
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.address.change.view.fragment.AssociationAddressFragment
import com.ca.jalvabex.address.change.viewmodel.ChangeAddressViewModel
import com.ca.jalvabex.address.create.contact.AddressSearchContact
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.presenter.AddressSearchPresenter
import com.ca.jalvabex.address.create.view.widgets.AddressDetailSearchGuidePopupWindow
import com.ca.jalvabex.address.create.view.widgets.AddressSearchInputCardViewModel
import com.ca.jalvabex.address.create.view.widgets.AddressSearchInputViewListener
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.address.CityBean
import com.jalvabex.ca.map.model.LatLngCompat

class AddressSearchActivity :
    KTXSupportBaseActivity<AddressSearchActivityLayoutBinding, AddressSearchPresenter>(),
    AddressSearchContact.View {

    /**
     * These three properties read the extras written by startActivity, using the same private
     * keys.
     */
    private var pageSource: String? by IntentStringProperty(KEY_PAGE_SOURCE)
    private var pageTitle: String? by IntentStringProperty(KEY_PAGE_TITLE)
    private var inputCardViewModel: AddressSearchInputCardViewModel? by IntentParcelableProperty(
        KEY_INPUT_CARD_VIEW_MODEL
    )

    /**
     * Created on first access and scoped to this activity through ViewModelProvider(this), so it
     * lasts across configuration changes.
     */
    private val changAddressViewModel: ChangeAddressViewModel by lazy {
        ViewModelProvider(this).get(
            ChangeAddressViewModel::class.java
        )
    }

    private val addressSearchBubbleView: AddressDetailSearchGuidePopupWindow by lazy {
        //Address未找到引导气泡
        AddressDetailSearchGuidePopupWindow(
            this,
            getString(R.string.address_detail_search_not_found_guide_bubble)
        )
    }

    //是否隐藏地图视图
    private val isNeedHideMap = AuditSwitchManager.instance.isHiddenMapView()
    /**
     * Built eagerly, but the fragment reaches it only through the block set by
     * setLocationDelegateBlock.
     */
    private val mLocationDelegate: AddressLocationDelegate =
        AddressLocationDelegate(ActivitySubmitWindowDelegate(this))

    /**
     * Single close path shared by the toolbar back button, the system back press and result
     * selection: it hides the keyboard first and calls finish only 200 ms later.
     */
    private val toolBarLeftClickBlock: () -> Unit = {
        hideSoftKeyboard()
        viewBinding.root.postDelayed({
            finish()
        }, 200)
    }

    override fun createViewBinding(): AddressSearchActivityLayoutBinding {
        return AddressSearchActivityLayoutBinding.inflate(inflater)
    }

    override fun createFactory() = IPresenter.Factory {
        AddressSearchPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is shown before the toolbar and card are set up; its first add also
        // schedules the guide bubble.
        showAssociationAddressFragment()
        viewBinding.toolbar.apply {
            setCenterTitle(pageTitle)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    toolBarLeftClickBlock()
                }

                override fun onRightClickCallback() {
                }
            })
        }
        initSearchCardView()
        // The callback is enabled from the start, so every system back press goes through
        // toolBarLeftClickBlock instead of the default immediate finish.
        initBackPressedAction()
    }

    private fun initBackPressedAction() {
        //返回键操作
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    toolBarLeftClickBlock()
                }
            })
    }

    private fun initSearchCardView() {
        viewBinding.addressSearchCardView.apply {
            setBackgroundStyle(false)
            // The launcher is a field initializer, so it is registered during construction, which
            // the Activity Result API needs before the activity is started.
            setOnCityClickBlock {
                SelectCityActivity.startSelectCityActivity(this@AddressSearchActivity,selectCityActivityResultLauncher)
            }
        }
        viewBinding.addressSearchCardView.setAddressSearchInputViewListener(object :
            AddressSearchInputViewListener {
            override fun onFocusChanged(hasFocus: Boolean) {
            }

            override fun onTextChanged(
                keywords: String,
                latLngCompat: LatLngCompat,
                countryCode: String?
            ) {
                // A null country code is sent as an empty string.
                changAddressViewModel.postKeywordChanged(keywords, latLngCompat, countryCode.orEmpty())
            }
        })
    }

    private fun setSearchInputViewData(
        city: String?,
        countryCode: String?,
        latLngCompat: LatLngCompat
    ) {
        // Replaces the card's city and coordinates with the newly selected city, then clears any
        // keyword typed for the previous city.
        viewBinding.addressSearchCardView.updateViewWithData(
            AddressSearchInputCardViewModel(
                city,
                latLngCompat,
                countryCode
            )
        )
        //切换城市成功，重置关键词
        viewBinding.addressSearchCardView.clearInput()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without the extra the card keeps its default state; input focus is requested in both
        // cases.
        inputCardViewModel?.also {
            viewBinding.addressSearchCardView.updateViewWithData(it)
        }
        viewBinding.addressSearchCardView.setInputViewFocus(true)
    }

    //选择城市回调
    private val selectCityActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older
                // versions use the untyped one.
                val cityBeen =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        result.data?.getParcelableExtra(
                            "key_select_address",
                            CityBean::class.java
                        )
                    else result.data?.getParcelableExtra<CityBean>("key_select_address")
                // A cancelled pick, a missing extra, or a null, empty or blank city name leaves
                // the card unchanged.
                cityBeen?.takeIf { it.city.isNotNullOrEmptyOrBlank() }
                    ?.also { cityBeen ->
                        setSearchInputViewData(
                            cityBeen.city,
                            cityBeen.countryCode,
                            LatLngCompat(cityBeen.lat, cityBeen.lng)
                        )
                    }
            }
        }

    /**
     * Created lazily on first use and reused afterwards; a null pageSource is passed as an empty
     * string.
     */
    private val associationAddressFragment: AssociationAddressFragment by lazy {
        AssociationAddressFragment
            .createFragment(true, pageSource ?: "").apply {
                setAddressListSelectBlock {
                    // The selected item is stored in the result intent before the close block
                    // runs, so the caller receives it when this activity finishes.
                    setResult(
                        RESULT_OK, Intent().createIntent(RESULT_KEY_SEARCH_RESULT_DATA to it)
                    )
                    toolBarLeftClickBlock()
                }
                setLocationDelegateBlock { mLocationDelegate }
            }
    }

    private fun showAssociationAddressFragment() {
        val transition = supportFragmentManager.beginTransaction()
        // Three cases: if the fragment is added but hidden it is shown and the bubble is
        // scheduled; if it is added and visible nothing changes and no bubble is scheduled; if it
        // is not added it goes into the container and the bubble is scheduled.
        associationAddressFragment.takeIf {
            it.isAdded
        }?.also {
            if (!it.isVisible) {
                transition.show(it)
                showBubbleView()
            }
        } ?: also {
            transition.add(
                R.id.fl_association_address_container,
                associationAddressFragment
            )
            showBubbleView()
        }
        // Allowing state loss means a commit after the state is saved does not throw, but that
        // transaction may be missing after the activity is restored.
        transition.commitAllowingStateLoss()
    }

    private fun dismissAssociationAddressFragment() {
        // Hides the fragment only if it was added; otherwise an empty transaction is committed.
        supportFragmentManager
            .beginTransaction()
            .apply {
                associationAddressFragment
                    .takeIf {
                        it.isAdded
                    }?.also {
                        hide(it)
                    }
            }.commitAllowingStateLoss()
    }

    /**
     * 显示气泡引导
     */
    private fun showBubbleView(delayMillis: Long = 10000) {
        // When the audit switch hides the map view, the bubble is never shown.
        if (isNeedHideMap) return
        // The check runs 300 ms later, and the bubble is shown only if the activity is still
        // available and the bubble is not already showing. It is anchored to the card with a
        // vertical offset of -9 dp.
        viewBinding.addressSearchCardView.postDelayed({
            //未找到提示气泡
            if (isAvailable() && !addressSearchBubbleView.isShowing()) {
                // The delay value, 10000 ms by default, is passed to the bubble.
                addressSearchBubbleView.setDelayMillis(delayMillis)
                addressSearchBubbleView.show(
                    viewBinding.addressSearchCardView,
                    0,
                    (-9).dp2px()
                )
            }
        }, 300)
    }

    companion object {

        private const val KEY_PAGE_SOURCE = "KEY_PAGE_SOURCE"
        private const val KEY_PAGE_TITLE = "KEY_PAGE_TITLE"
        private const val KEY_INPUT_CARD_VIEW_MODEL = "KEY_INPUT_CARD_VIEW_MODEL"
        /**
         * Public, so that callers can read the selection out of the result intent.
         */
        const val RESULT_KEY_SEARCH_RESULT_DATA = "RESULT_KEY_SEARCH_RESULT_DATA"

        fun startActivity(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            pageSource: String,
            pageTitle: String,
            inputCardViewModel: AddressSearchInputCardViewModel
        ) {
            // The launcher is what routes the result back to the caller, so the caller must
            // register it beforehand.
            launcher.launch(
                Intent(context, AddressSearchActivity::class.java).createIntent(
                    KEY_PAGE_SOURCE to pageSource,
                    KEY_PAGE_TITLE to pageTitle,
                    KEY_INPUT_CARD_VIEW_MODEL to inputCardViewModel
                )
            )
        }
    }

}
