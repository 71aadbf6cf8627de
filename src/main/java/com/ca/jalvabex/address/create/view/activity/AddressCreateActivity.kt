/*
 * Hosts a screen for creating a new user address or editing one passed in the intent, pairing a
 * map view with a two-page ViewPager2: an address detail form and a map-center picker. Map drags,
 * search-activity results, relocation and picker selections all end in a call to
 * AddressCreateViewModel.notifySearchAddressByMapLatLng, tagged with
 * currentAddressMapLatLngAction, which other code reads back through addressMapLatLngAction. The
 * submit button acts according to the page it reports: on the map page it moves the chosen address
 * into the form, on the form page it asks the fragment to submit. Delete goes through a confirm
 * dialog to the presenter, which answers through deleteAddressSuccess. When the audit switch hides
 * the map, the map, relocation button and pager sizing logic are skipped, and address picking goes
 * to the search activity.
 */
package com.ca.jalvabex.address.create.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressCreateActivityLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.AndroidBug5497Workaround
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.isHttpOrHttpsProtocol
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate

import com.ca.jalvabex.address.create.appHomePageLatLng
import com.ca.jalvabex.address.create.contact.AddressCreateContact
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.model.AddressExtraParams
import com.ca.jalvabex.address.create.presenter.AddressCreatePresenter
import com.ca.jalvabex.address.create.tracker.AddressCreateGioTracker
import com.ca.jalvabex.address.create.view.adapter.AddressCreateFragmentPageAdapter
import com.ca.jalvabex.address.create.view.fragment.AddressDetailFragment
import com.ca.jalvabex.address.create.view.fragment.AddressMapCenterFragment
import com.ca.jalvabex.address.create.view.fragment.AddressSource
import com.ca.jalvabex.address.create.view.widgets.AddressDetailIconViewData
import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapExtension
import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapStyleData
import com.ca.jalvabex.address.create.view.widgets.AddressDetailSubmitButtonViewData
import com.ca.jalvabex.address.create.view.widgets.AddressSearchInputCardViewModel
import com.ca.jalvabex.address.create.viewmodel.AddressCreateViewModel
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max

class AddressCreateActivity : KTXSupportBaseActivity<AddressCreateActivityLayoutBinding, AddressCreatePresenter>(),
    AddressCreateContact.View {

    /**
     * Read from and written to the launching intent's "extra_params" extra; the companion builders
     * put an AddressExtraParams there, or null when no configuring lambda is given.
     */
    private var extraParams: AddressExtraParams? by IntentParcelableProperty("extra_params")

    /**
     * Page source label the caller passes through the companion builders under KEY_PAGE_SOURCE.
     */
    private var fromPageSource: String? by IntentStringProperty(KEY_PAGE_SOURCE)

    /**
     * Prefixes the caller's source with PAGE_TAG, e.g. source "home" gives
     * "createAddressPage_home"; a null source is rendered by the string template as
     * "createAddressPage_null".
     */
    private val pageSourceCompat by lazy {
        "$PAGE_TAG" + "_" + fromPageSource
    }

    /**
     * Records why the latest coordinate search was requested; every call site sets it just before
     * notifySearchAddressByMapLatLng so readers of addressMapLatLngAction see the matching action.
     */
    private var currentAddressMapLatLngAction: AddressMapLatLngAction = AddressMapLatLngAction.INIT_POINT


    /**
     * Address under edit, read from the "address" extra that only getModifyAddressActivityIntent
     * sets; its presence alone decides modify mode.
     */
    private var modifyAddressModel: UserAddressModel? by IntentParcelableProperty("address")
        private set

    /**
     * Drives the page title, the submit view layout data and whether the delete flow has an
     * address id to send.
     */
    private val isModifyAddressMode: Boolean
        get() = modifyAddressModel != null

    /**
     * Inflated through the base activity's inflater, which the base class uses as the content view
     * via viewBinding.
     */
    override fun createViewBinding(): AddressCreateActivityLayoutBinding {
        return AddressCreateActivityLayoutBinding.inflate(inflater)
    }

    /**
     * Factory the base activity uses to build the presenter that supportPresenter returns.
     */
    override fun createFactory(): IPresenter.Factory<AddressCreatePresenter> {
        return IPresenter.Factory {
            AddressCreatePresenter()
        }
    }

    /**
     * Shared by startLocation and setUserMarker for one-shot and last-known location lookups.
     */
    val mLocationDelegate: AddressLocationDelegate = AddressLocationDelegate(ActivitySubmitWindowDelegate(this))

    /**
     * ViewPager height used while the form page is shown; also subtracted from the root height in
     * setMapCenterPoint.
     */
    private val mAddressDetailCardMaxHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.address_detail_bottom_card_view_max_height)
    }

    /**
     * ViewPager height used while the map-center page is shown, likewise used in
     * setMapCenterPoint.
     */
    private val mAddressMapCardMaxHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.address_map_bottom_card_view_max_height)
    }

    /**
     * Read only inside runnables posted to the root, so the root has been laid out by then; the
     * first value read is cached for the rest of the activity's life.
     */
    private val mRootHeight: Int by lazy {
        viewBinding.root.height
    }

    /**
     * The views are set up once here, in order, before initData places the map and runs the first
     * search.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AndroidBug5497Workaround.assistActivity(this)
        initBackground()
        initTitleBar()
        initSearchCardView()
        initMapView()
        initFragmentViewPager()
        initSubmitBtn()
        initTopBg()
        initBottomBg()
        initBackPressedAction()
        initSearchCardView()
        initRelocationView()
        initFeedbackView()
    }

    private fun initBackground() {
        // With the map hidden nothing is drawn behind the cards, so the root gets a flat light
        // background instead.
        if (isNeedHideMap) {
            viewBinding.root.background = shapeDrawable {
                setColor(getCompatColor(R.color.common_color_F8F8F8))
            }
        }
    }

    private fun initTitleBar() {
        with(viewBinding.addressDetailTitleView) {
            // Under the full-screen theme the title bar would sit under the status bar, so its top
            // margin is the larger of the status bar height and 40dp; e.g. a status bar shorter
            // than 40dp yields a 40dp margin.
            layoutParams.run {
                if (this is ConstraintLayout.LayoutParams) {
                    setMargins(
                        0, max(StatusBarUtils.getStatusBarHeight(this@AddressCreateActivity), 40.dp2px()), 0, 0
                    )
                }
            }
            // Both the search icon and the back arrow reuse the same handlers as the search card
            // and the system back button.
            updateViewWithData(pageTitle)
            setOnSearchClickBlock {
                startAddressSearchActivity()
            }
            setOnBackClickBlock {
                toolBarLeftClickBlock.invoke()
            }
        }
    }

    /**退出是否提示弹窗具体实现代码*/
    private fun showFinishConfirmDialog() {
        // Left button leaves the screen without saving; right button only closes the dialog and
        // stays.
        PromptDialog.Builder()
            .setContent(getString(ca.jalvabex.android.address.R.string.address_create_exit_confirm_dialog_title))
            .setLeftButton(getString(ca.jalvabex.android.address.R.string.address_create_exit_confirm_dialog_exit_btn)) { view, basePopupView ->
                basePopupView.dismiss()
                finish()
            }
            .setRightButton(getString(ca.jalvabex.android.address.R.string.address_create_exit_confirm_dialog_stay_btn)) { view, basePopupView ->
                basePopupView.dismiss()
            }
            .build(this)
            .showDialog()
    }

    /**
     * Asks before deleting; only the confirm button calls the presenter, and a successful delete
     * returns through deleteAddressSuccess.
     */
    private fun displayDeleteAddressConfirmDialog() {
        PromptDialog.Builder()
            .setContent(getString(ca.jalvabex.android.address.R.string.address_delete_confirm_dialog_title))
            .setLeftButton(getString(ca.jalvabex.android.address.R.string.address_delete_confirm_dialog_cancel_btn)) { view, basePopupView ->
                basePopupView.dismiss()
            }
            .setRightButton(getString(ca.jalvabex.android.address.R.string.address_delete_confirm_dialog_sure_btn)) { view, basePopupView ->
                basePopupView.dismiss()
                supportPresenter.deleteAddress(modifyAddressModel?.addressId)
            }
            .build(this)
            .showDialog()
    }

    /**返回键监听*/
    private val toolBarLeftClickBlock: () -> Unit = {
        hideSoftKeyboard()
        if (viewBinding.vpAddressCreate.currentItem == 1) {
            // 清空数据缓存
            viewBinding.addressDetailMapView.resetAddressDetailPageCacheData()?.also {
                // On the map-center page (second entry of fragmentList), back restores the map
                // state cached when the form's address was clicked and, if a cached coordinate
                // comes back, searches it again as INIT_POINT.
                addressCreateViewModel.notifySearchAddressByMapLatLng(
                    it,
                    AddressMapLatLngAction.INIT_POINT
                )
            }
            // Returns to the form page with a smooth scroll instead of leaving the activity.
            viewBinding.vpAddressCreate.setCurrentItem(0, true)
        } else {
            // On the form page back never closes directly; the user must confirm exiting.
            showFinishConfirmDialog()
        }
    }

    /**
     * Every tap on the card or its city opens the search activity; the card is seeded with the
     * edited address's city, country and coordinates, or in create mode with the app-memory city
     * and country and appHomePageLatLng.
     */
    private fun initSearchCardView() {
        with(viewBinding.addressSearchCardView) {
            setOnlyClick(true)
            setBackgroundStyle(true)
            onNoDoubleClickListener {
                startAddressSearchActivity()
            }
            setOnCityClickBlock {
                startAddressSearchActivity()
            }
            modifyAddressModel?.also {
                setSearchInputViewData(
                    cityName = it.city,
                    countryCode = it.country,
                    LatLngCompat(
                        it.latitude,
                        it.longitude
                    )
                )
            } ?: run {
                setSearchInputViewData(
                    cityName = ApplicationMemory.getInstance().getCityProvince(),
                    countryCode = ApplicationMemory.getInstance().getCountryCode(),
                    latLng = appHomePageLatLng
                )
            }
        }
    }

    /**
     * Launches only when the card already has viewData, set through setSearchInputViewData;
     * without it the tap does nothing.
     */
    private fun startAddressSearchActivity() {
        hideSoftKeyboard()
        addressDetailFragment.dismissRecommendAddressView()
        viewBinding.addressSearchCardView.viewData?.also {
            AddressSearchActivity.startActivity(
                this, addressSearchActivityResultLauncher, pageSourceCompat, pageTitle, it
            )
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val addressSearchActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        (it.resultCode == RESULT_OK).takeIf { response -> response }?.also { _ ->
            val data = it.data
            // API 33 and up use the typed getParcelableExtra overload; older releases use the
            // untyped one.
            val addressSearchModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra(
                    "RESULT_KEY_SEARCH_RESULT_DATA",
                    AddressSearchModel::class.java
                )
            } else {
                data?.getParcelableExtra<AddressSearchModel>("RESULT_KEY_SEARCH_RESULT_DATA")
            }
            addressSearchModel?.also { addressSearchResult ->
                this.hideSoftKeyboard()
                // The page switch and the coordinate search run 300 ms after the keyboard hide
                // request instead of at once.
                viewBinding.root.postDelayed({
                    showAddressDetailFragment(addressSearchResult, AddressSource.KEYWORD_RESULT)
                    // Missing or unparsable lat/lon fall back to 0.0, so such a result searches at
                    // coordinate (0.0, 0.0).
                    addressCreateViewModel.notifySearchAddressByMapLatLng(
                        addressSearchResult.location.let { location ->
                            LatLngCompat(
                                location?.lat?.toDoubleOrNull() ?: 0.0,
                                location?.lon?.toDoubleOrNull() ?: 0.0
                            )
                        },
                        AddressMapLatLngAction.INIT_POINT,
                    )
                }, 300)
            }
        }
    }

    /**
     * Map drags become an Observable emitting each end coordinate; debounce(300 ms) forwards only
     * the last of quick drags, e.g. ends at 0 ms and 200 ms emit once, at 500 ms. Results arrive
     * on the main thread and the subscription is disposed with the activity lifecycle.
     */
    private fun initMapView() {
        if (isNeedHideMap) {
            with(viewBinding.addressDetailMapView) {
                visibility = View.GONE
            }
            // With the map hidden no move listener is set, so drags never trigger searches.
            return
        }
        Observable.create<LatLngCompat> {
            viewBinding.addressDetailMapView.setOnMapMoveChangeListener(object :
                AddressDetailMapExtension.OnMapMoveChangeListener {
                override fun onBegin() {
                    // When a drag starts, the name bubble is cleared; on the form page the detail
                    // info view is also clicked through the fragment.
                    setMapAddressNameMarker(null, false)
                    if (viewBinding.vpAddressCreate.currentItem == AddressDetailFragmentIndex.ADDRESS_DETAIL.index) {
                        addressDetailFragment.clickAddressDetailInfoView()
                    }
                }

                override fun onEnd(latLng: LatLngCompat) {
                    it.onNext(latLng)
                }
            })
        }.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ latLng: LatLngCompat ->
                currentAddressMapLatLngAction = AddressMapLatLngAction.MOVE_MAP_POINT
                // The debounced drag result is searched as MOVE_MAP_POINT and the map shows its
                // querying animation until setMapAddressNameMarker stops it.
                addressCreateViewModel.notifySearchAddressByMapLatLng(latLng, currentAddressMapLatLngAction)
                viewBinding.addressDetailMapView.startQueryingAnimate()
            }, { throwable: Throwable ->
            })
    }

    /**
     * Builds the two-page pager from fragmentList; with the map hidden it is constrained between
     * the title and submit views at height 0, which ConstraintLayout treats as match-constraints.
     */
    private fun initFragmentViewPager() {
        with(viewBinding.vpAddressCreate) {
            if (isNeedHideMap) {
                (layoutParams as? ConstraintLayout.LayoutParams)?.also {
                    it.height = 0.dp2px()
                    it.topToBottom = viewBinding.addressDetailTitleView.id
                    it.bottomToTop = viewBinding.addressDetailSubmitView.id
                    it.topMargin = 10.dp2px()
                }
            }
            adapter = AddressCreateFragmentPageAdapter(this@AddressCreateActivity, fragmentList)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // UI changes run only once both fragments are added, since they call into the
                    // fragments.
                    if (addressDetailFragment.isAdded && addressMapCenterFragment.isAdded) {
                        hideSoftKeyboard()
                        viewBinding.addressDetailSubmitView.also {
                            it.visibility = View.VISIBLE
                        }
                        addressDetailFragment.dismissRecommendAddressView()
                        // Map page: map-card height, feedback shown, search card shown in place of
                        // the title's search icon, submit always in its enabled style. Form page:
                        // the reverse, with the submit style following the form's validity check.
                        if (position == AddressDetailFragmentIndex.ADDRESS_MAP.index) {
                            resetViewPagerHeight(AddressDetailFragmentIndex.ADDRESS_MAP)
                            viewBinding.addressDetailFeedbackView.also {
                                it.visibility = View.VISIBLE
                            }
                            viewBinding.addressDetailTitleView.setSearchViewAnimGone()
                            viewBinding.addressSearchCardView.setAnimVisible()
                            viewBinding.addressDetailSubmitView.also {
                                it.setCurrentPageIndex(AddressDetailFragmentIndex.ADDRESS_MAP)
                                it.setSubmitButtonStyle(true)
                            }
                        } else {
                            resetViewPagerHeight(AddressDetailFragmentIndex.ADDRESS_DETAIL)
                            viewBinding.addressDetailFeedbackView.also {
                                it.visibility = View.GONE
                            }
                            viewBinding.addressDetailTitleView.setSearchViewAnimVisible()
                            viewBinding.addressSearchCardView.setAnimGone()
                            viewBinding.addressSearchCardView.setInputViewFocus(false)
                            viewBinding.addressDetailSubmitView.also {
                                it.setCurrentPageIndex(AddressDetailFragmentIndex.ADDRESS_DETAIL)
                                it.setSubmitButtonStyle(addressDetailFragment.getCheckAddressInfoResult())
                            }
                        }
                    }
                }
            })
            // With two fragments the limit is 1, keeping both pages alive off screen; swiping is
            // disabled so only code changes pages.
            offscreenPageLimit = (fragmentList.size - 1)
            isUserInputEnabled = false
        }
    }

    /**
     * Does nothing when the map is hidden, because the pager is then sized by its constraints.
     */
    private fun resetViewPagerHeight(index: AddressDetailFragmentIndex) {
        if (isNeedHideMap) {
            return
        }
        when (index) {
            AddressDetailFragmentIndex.ADDRESS_MAP -> {
                viewBinding.vpAddressCreate.layoutParams.height = mAddressMapCardMaxHeight
            }
            AddressDetailFragmentIndex.ADDRESS_DETAIL -> {
                viewBinding.vpAddressCreate.layoutParams.height = mAddressDetailCardMaxHeight
            }
        }
    }

    /**
     * Seeds the submit view with the mode and the form page as start page, then routes delete and
     * save taps.
     */
    private fun initSubmitBtn() {
        with(viewBinding.addressDetailSubmitView) {
            onNoDoubleClickListener {

            }
            // The view data carries only whether an existing address is being edited.
            updateViewWithData(AddressDetailSubmitButtonViewData(isModifyAddressMode))
            // 设置进入事件
            setCurrentPageIndex(AddressDetailFragmentIndex.ADDRESS_DETAIL)
            // 提交按钮点击事件拦截处理
            setOnAddressDeleteClickBlock {
                // Delete always passes through the confirmation dialog first.
                displayDeleteAddressConfirmDialog()
            }
            setOnAddressSaveClickBlock {
                // On the map page the selection is a pair: first goes to tracking, second is the
                // address model; with no selection the tap is ignored. The address is moved into
                // the form, searched as MOVE_MAP_POINT, and the zoom is reported only when the map
                // returns one.
                if (AddressDetailFragmentIndex.ADDRESS_MAP == it) {
                    val selectAddress = addressMapCenterFragment.getCurrentSelectedAddress() ?: return@setOnAddressSaveClickBlock
                    showAddressDetailFragment(selectAddress.second, AddressSource.MAP_RESULT)
                    currentAddressMapLatLngAction = AddressMapLatLngAction.MOVE_MAP_POINT
                    addressCreateViewModel.notifySearchAddressByMapLatLng(
                        selectAddress.second.location.let { locationModel ->
                            LatLngCompat(
                                locationModel?.lat?.toDoubleOrNull() ?: 0.0, locationModel?.lon?.toDoubleOrNull()
                                    ?: 0.0
                            )
                        }, currentAddressMapLatLngAction
                    )
                    viewBinding.addressDetailMapView.getMapZoom()?.also { mapZoom ->
                        AddressCreateGioTracker.reportSelectAddressClick(selectAddress.first, mapZoom)
                    }
                } else {
                    // On the form page, the recommendation popup is closed before the fragment
                    // handles submission.
                    addressDetailFragment.dismissRecommendAddressView()
                    addressDetailFragment.onSubmitAddressClick()
                }
            }
        }
    }

    /**
     * White top fade from mostly opaque to transparent behind the title area.
     */
    private fun initTopBg() {
        viewBinding.vTopGradientBg.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
            if (Build.VERSION.SDK_INT >= 29) {
                // API 29 added GradientDrawable.setColors with offsets, placing the middle colour
                // at 0.6 of the height.
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(
                            this@AddressCreateActivity,
                            R.color.common_color_CCFFFFFF
                        ),
                        ContextCompat.getColor(
                            this@AddressCreateActivity,
                            R.color.common_color_99FFFFFF
                        ),
                        ContextCompat.getColor(this@AddressCreateActivity, R.color.common_color_00FFFFFF)
                    ),
                    floatArrayOf(0.0f, 0.6f, 1.0f)
                )
            } else {
                // Without offsets the three colours are spread evenly, so the middle one falls at
                // 0.5.
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(
                            this@AddressCreateActivity,
                            R.color.common_color_CCFFFFFF
                        ),
                        ContextCompat.getColor(
                            this@AddressCreateActivity,
                            R.color.common_color_99FFFFFF
                        ),
                        ContextCompat.getColor(this@AddressCreateActivity, R.color.common_color_00FFFFFF)
                    )
                )
            }
        }
    }

    /**
     * Mirror of initTopBg, fading from the light grey at the bottom up to transparent.
     */
    private fun initBottomBg() {
        viewBinding.vBottomGradientBg.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
            shape = GradientDrawable.RECTANGLE

            if (Build.VERSION.SDK_INT >= 29) {
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(
                            this@AddressCreateActivity,
                            R.color.common_color_F8F8F8
                        ),
                        ContextCompat.getColor(
                            this@AddressCreateActivity,
                            R.color.common_color_F7F7F7
                        ),
                        ContextCompat.getColor(
                            this@AddressCreateActivity,
                            R.color.common_color_00F7F7F7
                        )
                    ),
                    floatArrayOf(0.0f, 0.6f, 1.0f)
                )
            } else {
                setColors(
                    intArrayOf(
                        ContextCompat.getColor(this@AddressCreateActivity, R.color.common_color_F8F8F8),
                        ContextCompat.getColor(this@AddressCreateActivity, R.color.common_color_F7F7F7),
                        ContextCompat.getColor(this@AddressCreateActivity, R.color.common_color_00F7F7F7)
                    )
                )
            }
        }
    }

    /**
     * INVISIBLE keeps the relocation icon's space so the animation overlays it without shifting
     * the layout.
     */
    private fun displayRelocationLoading() {
        with(viewBinding.lottieLoadingRelocation) {
            viewBinding.addressDetailRelocationView.visibility = View.INVISIBLE
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    /**
     * Reverses displayRelocationLoading; the animation is cancelled only if still running.
     */
    private fun dismissRelocationLoading() {
        with(viewBinding.lottieLoadingRelocation) {
            if (this.isAnimating) {
                this.cancelAnimation()
            }
            viewBinding.addressDetailRelocationView.visibility = View.VISIBLE
            visibility = View.GONE
        }
    }

    /**
     * Hidden along with the map; a tap hides the keyboard, starts a fresh location fix, collapses
     * the form's info view and reports the click.
     */
    private fun initRelocationView() {
        with(viewBinding.addressDetailRelocationView) {
            if (isNeedHideMap) {
                visibility = View.GONE
                return
            }
            updateViewWithData(AddressDetailIconViewData(iconRes = R.drawable.address_detail_relocation_icon))
            onNoDoubleClickListener {
                hideSoftKeyboard()
                startLocation()
                addressDetailFragment.clickAddressDetailInfoView()
                AddressCreateGioTracker.reportMapRelocationClick()
            }
        }
    }

    /**
     * The feedback icon is shown only on the map page (see onPageSelected).
     */
    private fun initFeedbackView() {
        with(viewBinding.addressDetailFeedbackView) {
            updateViewWithData(
                AddressDetailIconViewData(
                    iconRes = R.drawable.address_detail_feedback_icon,
                    strRes = R.string.address_create_title_right_feedback
                )
            )
            onNoDoubleClickListener {
                // The URL is read at tap time; anything that is not http or https is silently
                // ignored.
                val url = ApplicationMemory.getInstance().getAddressFeedbackUrl()
                if (!url.isHttpOrHttpsProtocol()) {
                    return@onNoDoubleClickListener
                }
                JustRouter.getInstance()
                    .path("app/skip/hybrid_web")
                    .withString("url", url)
                    .navigation(this@AddressCreateActivity)
            }
        }
    }

    /**
     * Places the map on the edited address or appHomePageLatLng with the form layout, shows the
     * edited address's bubble, reports the event, searches the same point as INIT_POINT, then adds
     * the user's marker.
     */
    override fun initData(savedInstanceState: Bundle?) {
        with(viewBinding.addressDetailMapView) {
            setMapCenterPoint(
                modifyAddressModel?.let {
                    LatLngCompat(it.latitude, it.longitude)
                } ?: appHomePageLatLng,
                AddressDetailFragmentIndex.ADDRESS_DETAIL
            )
            modifyAddressModel?.also {
                setMapAddressNameBubble(addressName = it.businessAddress, isShowTag = true)
            }
        }
        supportPresenter.reportCreateAddressEvent()
        // 默认获取当前地址坐标
        currentAddressMapLatLngAction = AddressMapLatLngAction.INIT_POINT
        addressCreateViewModel.notifySearchAddressByMapLatLng(
            modifyAddressModel?.let { model ->
                LatLngCompat(model.latitude, model.longitude)
            } ?: appHomePageLatLng,
            currentAddressMapLatLngAction,
        )

        setUserMarker()
    }

    /**
     * Uses the last known location only; the failure callback is empty, so no marker is set when
     * none is available.
     */
    private fun setUserMarker() {
        mLocationDelegate.getLastLocation({ lat, lng ->
            with(viewBinding.addressDetailMapView) {
                setRealLocationMarker(
                    LatLngCompat(
                        lat,
                        lng
                    )
                )
            }
        }, {

        })
    }

    /**重置地图中心点*/
    private fun setMapCenterPoint(latLng: LatLngCompat, indexType: AddressDetailFragmentIndex) {
        // Posted so the root has its height; the visible map area is the root minus the submit
        // block and the current card. E.g. root 2000, button 150, curve 33, padding 42, form card
        // 800 gives 975; top 204 gives pin centre (975-204)/2+204 = 589, bounds 1178, and with pin
        // 100 a bottom margin of 975-589-50 = 336.
        viewBinding.root.post {
            val buttonHeight = resources.getDimensionPixelSize(R.dimen.address_detail_submit_button_height)
            val submitButtonCurveValue = 11.dp2px()
            val submitButtonPaddingBottomValue = 14.dp2px()
            // 整个地图可见的高度
            val mapModuleMaxHeight =
                mRootHeight - (buttonHeight + submitButtonCurveValue + submitButtonPaddingBottomValue) - if (indexType == AddressDetailFragmentIndex.ADDRESS_DETAIL)
                    mAddressDetailCardMaxHeight
                else
                    mAddressMapCardMaxHeight
            // 图钉高度
            val pinHeightValue = if (indexType == AddressDetailFragmentIndex.ADDRESS_DETAIL) {
                resources.getDimensionPixelSize(R.dimen.address_detail_pin_height)
            } else {
                resources.getDimensionPixelSize(R.dimen.address_map_pin_height)
            }
            // statusBar高度加上标题栏高度,地图页再加上搜索框高度
            val statusBarHeightValue = StatusBarUtils.getStatusBarHeight(this@AddressCreateActivity) +
                    resources.getDimensionPixelSize(R.dimen.address_detail_title_view_height) +
                    if (indexType == AddressDetailFragmentIndex.ADDRESS_DETAIL) {
                        // The form page has no search box at the top, so only status bar and title
                        // count; the map page adds the input height and 5dp.
                        0
                    } else {
                        resources.getDimensionPixelSize(R.dimen.address_detail_input_view_height) + 5.dp2px()
                    }

            val mapPinCenterYAxis = (mapModuleMaxHeight - statusBarHeightValue) / 2 + statusBarHeightValue
            val correctMapPinCenterYAxis = mapModuleMaxHeight - mapPinCenterYAxis - pinHeightValue / 2
            viewBinding.addressDetailMapView.resetMapCenter(
                latLng,
                AddressDetailMapStyleData(
                    mapModuleMaxHeight,
                    mapBoundsHeight = mapPinCenterYAxis * 2,
                    centerPointerMarginBottom = correctMapPinCenterYAxis,
                    indexType
                )
            )
        }
    }

    /**
     * Chosen once, on first use, from the mode.
     */
    private val pageTitle: String by lazy {
        getString(
            if (isModifyAddressMode) {
                ca.jalvabex.android.address.R.string.address_create_title_modify
            } else {
                ca.jalvabex.android.address.R.string.address_create_title_create
            }
        )
    }

    /**展示地址详细信息输入页面*/
    private fun showAddressDetailFragment(addressSearchModel: AddressSearchModel, addressSource: AddressSource) {
        // Fills the form, recentres with the form-page geometry, shows the name bubble with tag,
        // moves the camera to the address and switches to the form page.
        addressDetailFragment.setSearchAddress(addressSearchModel, addressSource)
        setMapCenterPoint(
            addressSearchModel.location.let {
                LatLngCompat(
                    it?.lat?.toDoubleOrNull() ?: 0.0, it?.lon?.toDoubleOrNull() ?: 0.0
                )
            },
            AddressDetailFragmentIndex.ADDRESS_DETAIL
        )
        setMapAddressNameMarker(addressSearchModel, true)
        viewBinding.vpAddressCreate.setCurrentItem(AddressDetailFragmentIndex.ADDRESS_DETAIL.index)
    }

    /**展示地图滑行定位输入页面*/
    private fun showAddressMapCenterFragment(latLng: LatLngCompat) {
        // Recentres using the map-page geometry before switching, since the card height differs
        // per page.
        setMapCenterPoint(latLng, AddressDetailFragmentIndex.ADDRESS_MAP)
        viewBinding.vpAddressCreate.setCurrentItem(AddressDetailFragmentIndex.ADDRESS_MAP.index)
    }

    /**地址详细信息输入页面*/
    private val addressDetailFragment: AddressDetailFragment by lazy {
        // Created on first use from the edited address and extra params; its callbacks wire the
        // form to the map, submit view and search flow.
        AddressDetailFragment.createFragment(
            modifyAddressModel, extraParams
        ).apply {
            // With the map hidden, address picking falls back to the search activity; otherwise it
            // opens the map page as INIT_POINT and caches the form-page map state that back later
            // restores.
            setOnAddressClickBlock {
                if (isNeedHideMap) {
                    startAddressSearchActivity()
                    return@setOnAddressClickBlock
                }
                currentAddressMapLatLngAction = AddressMapLatLngAction.INIT_POINT
                showAddressMapCenterFragment(it)
                // 缓存数据
                this@AddressCreateActivity.viewBinding.addressDetailMapView.saveAddressDetailPageCacheData()
            }
            setOnAddressDetailChangedBlock {
                // Keeps the submit button's style in step with the form's validity after each
                // edit.
                this@AddressCreateActivity.viewBinding.addressDetailSubmitView.setSubmitButtonStyle(this.getCheckAddressInfoResult())
            }
            setOnSoftKeyboardPreShowBlock {
                // The submit bar is hidden while the keyboard is about to show and restored
                // otherwise.
                this@AddressCreateActivity.viewBinding.addressDetailSubmitView.visibility = if (it) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            setOnRecommendAddressClickBlock {
                // A chosen recommendation fills the form as a map result.
                showAddressDetailFragment(it, AddressSource.MAP_RESULT)
            }
        }
    }

    /**
     * Created eagerly at construction, unlike the lazy detail fragment.
     */
    private val addressMapCenterFragment = AddressMapCenterFragment.createFragment().apply {
        setOnShowAssociationFragmentBlock {
            startAddressSearchActivity()
        }
        setOnMapCenterAddressListCompleteBlock {
            // The search card is updated only when the centre address has a non-blank city and
            // parsable lat/lon; the non-null assertions below rely on these checks.
            it?.takeIf { centerAddress ->
                centerAddress.addressDetailVo?.city.isNotNullOrEmptyOrBlank()
                        && centerAddress.location?.lat?.toDoubleOrNull() != null
                        && centerAddress.location?.lon?.toDoubleOrNull() != null
            }?.also { addressSearchModel ->
                setSearchInputViewData(
                    cityName = addressSearchModel.addressDetailVo!!.city!!,
                    countryCode = addressSearchModel.addressDetailVo!!.country,
                    LatLngCompat(
                        addressSearchModel.location?.lat?.toDouble() ?: 0.0,
                        addressSearchModel.location?.lon?.toDouble() ?: 0.0
                    )
                )
            }

            // The bubble always updates on the map page; on the form page it updates only while
            // the form is empty, which is also when a non-null result is offered as a
            // recommendation.
            if (this@AddressCreateActivity.viewBinding.vpAddressCreate.currentItem == AddressDetailFragmentIndex.ADDRESS_MAP.index) {
                setMapAddressNameMarker(it, false)
            } else if (!addressDetailFragment.isHadAddressData()) {
                setMapAddressNameMarker(it, false)
                if (it != null) {
                    addressDetailFragment.showRecommendAddressView(it)
                }
            }
        }
        setOnSelectedMapAddressListBlock {
            // An address picked from the map list shows its bubble with the tag.
            setMapAddressNameMarker(it, true)
        }
    }

    /**
     * Order sets page positions: the form first, the map-center picker second.
     */
    private val fragmentList: List<KTXSupportBaseFragment<*, *>> by lazy {
        mutableListOf(addressDetailFragment, addressMapCenterFragment)
    }

    /**
     * Fetched on first use and scoped to this activity through ViewModelProvider.
     */
    private val addressCreateViewModel: AddressCreateViewModel by lazy {
        ViewModelProvider(this)[AddressCreateViewModel::class.java]
    }

    /**
     * Read once during construction, before initView, so toggling the switch later has no effect
     * on an open screen.
     */
    private val isNeedHideMap: Boolean = AuditSwitchManager.instance.isHiddenMapView()

    override fun deleteAddressSuccess() {
        // Hands the deleted address back to the caller in the "address" extra with result code
        // 4374, then closes.
        showToast(getString(ca.jalvabex.android.address.R.string.address_create_deleted_address_msg))
        val intent = Intent()
        intent.putExtra("address", modifyAddressModel)
        setResult(4374, intent)
        finish()
    }

    fun startLocation() {
        // On success the map centres on the fix and the real-location marker moves; on failure the
        // map recentres on the form's current map centre. Both paths remove the loading animation.
        displayRelocationLoading()
        mLocationDelegate.startLocation({ lat, lng ->
            val target = LatLngCompat(lat, lng)
            resetMapCenterCamera(target)
            viewBinding.addressDetailMapView.setRealLocationMarker(target)
            dismissRelocationLoading()
        }, {
            resetMapCenterCamera()
            dismissRelocationLoading()
        })
    }

    private fun resetMapCenterCamera(latLng: LatLngCompat? = null) {
        // Falls back to the form's map centre when no coordinate is given; the page is the one
        // whose index matches the current item, else the map page, and the search is tagged
        // RELOCATION_POINT.
        val target = (latLng ?: addressDetailFragment.mapCenterLatLng)
        setMapCenterPoint(target, AddressDetailFragmentIndex.values().find {
            it.index == viewBinding.vpAddressCreate.currentItem
        } ?: AddressDetailFragmentIndex.ADDRESS_MAP)
        currentAddressMapLatLngAction = AddressMapLatLngAction.RELOCATION_POINT
        addressCreateViewModel.notifySearchAddressByMapLatLng(target, currentAddressMapLatLngAction)
    }

    private fun initBackPressedAction() {
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Always enabled, so system back goes through the same page-aware logic as the toolbar arrow
     * and never finishes directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            toolBarLeftClickBlock.invoke()
        }
    }

    private fun setSearchInputViewData(cityName: String?, countryCode: String?, latLng: LatLngCompat) {
        with(viewBinding.addressSearchCardView) {
            // Replaces the card's city, coordinate and country, then clears any typed text.
            updateViewWithData(
                AddressSearchInputCardViewModel(
                    cityName,
                    latLng,
                    countryCode,
                )
            )
            clearInput()
        }
    }

    /**设置地图图钉的名称*/
    private fun setMapAddressNameMarker(addressSearchModel: AddressSearchModel?, isShowTag: Boolean) {
        // Stops the querying animation started by a map drag; a null model clears the bubble and
        // leaves the camera where it is.
        viewBinding.addressDetailMapView.apply {
            stopQueryingAnimate()
            setMapAddressNameBubble(addressName = addressSearchModel?.businessAddress, isShowTag = isShowTag)
            addressSearchModel?.location?.also {
                moveCamera(LatLngCompat(it.lat?.toDoubleOrNull() ?: 0.0, it.lon?.toDoubleOrNull() ?: 0.0))
            }
        }
    }

    /**
     * Read-only view of the latest search action for code outside this class.
     */
    val addressMapLatLngAction: AddressMapLatLngAction
        get() = currentAddressMapLatLngAction

    override fun createThemeData(): ThemeData {
        // Full-screen with a white window, which is why the title bar computes its own top margin.
        return ThemeData
            .Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.transaction)
            .build()
    }

    override fun onResume() {
        // The keyboard is dismissed every time the screen returns to the foreground.
        super.onResume()
        hideSoftKeyboard()
    }

    companion object {

        /**
         * Key shared by the intent builders and fromPageSource.
         */
        private const val KEY_PAGE_SOURCE = "KEY_PAGE_SOURCE"
        private const val PAGE_TAG = "createAddressPage"
        /**
         * Create mode: no "address" extra is written, so modifyAddressModel stays null.
         */
        fun getCreateAddressActivityIntent(
            context: Context,
            extraParams: ((AddressExtraParams.() -> Unit))? = null,
            pageSource: String
        ): Intent {
            return Intent(
                context,
                AddressCreateActivity::class.java
            ).createIntent(
                "extra_params" to extraParams?.let {
                    // The optional lambda configures a fresh AddressExtraParams; with no lambda
                    // the extra is paired with null.
                    AddressExtraParams().apply(it)
                },
                KEY_PAGE_SOURCE to pageSource
            )
        }

        /**
         * Modify mode: the model is written under "address", the key modifyAddressModel reads,
         * which switches the screen to editing and enables delete.
         */
        fun getModifyAddressActivityIntent(
            context: Context,
            modifyAddressModel: UserAddressModel,
            extraParams: ((AddressExtraParams.() -> Unit))? = null,
            pageSource: String
        ): Intent {
            return Intent(
                context,
                AddressCreateActivity::class.java
            ).createIntent(
                "extra_params" to extraParams?.let {
                    AddressExtraParams().apply(extraParams)
                },
                "address" to modifyAddressModel,
                KEY_PAGE_SOURCE to pageSource
            )
        }

        fun startCreateAddressActivity(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            extraParams: ((AddressExtraParams.() -> Unit))? = null,
            pageSource: String
        ) {
            // Launching through the caller's launcher lets it receive results such as the one set
            // by deleteAddressSuccess.
            launcher.launch(getCreateAddressActivityIntent(context, extraParams, pageSource))
        }

        fun startModifyAddressActivity(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            modifyAddressModel: UserAddressModel,
            extraParams: ((AddressExtraParams.() -> Unit))? = null,
            pageSource: String
        ) {
            // Same as startCreateAddressActivity but carries the address to edit.
            launcher.launch(getModifyAddressActivityIntent(context, modifyAddressModel, extraParams, pageSource))
        }

    }
}
