/*
 * Runs the address detail form, both for creating an address and, when an address model is in the
 * arguments, for editing one. The host activity pushes search results in through setSearchAddress
 * and gets user actions back through the callback blocks it registers; every card reports its
 * edits through the same detail-changed block. Picking a building type asks the presenter for
 * receiving ways, and the view callbacks updateDeliveryOptionCard and displayDeliveryOptionDialog
 * refresh the delivery option card. Submitting checks every AddressCardView and builds one
 * SaveAddressRequest from them plus the extra params. The presenter's confirmation prompts are
 * answered by sending that same request again with one confirm flag set.
 */
package com.ca.jalvabex.address.create.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.CreateAddressDetailFragmentLayoutBinding
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.selectcountry.FTSelectCountryActivity
import ca.jalvabex.android.widgets.selectcountry.model.CountryCodeBean
import ca.jalvabex.common.anotation.CountryCodeEnum
import ca.jalvabex.common.anotation.formatCountryNumber
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.setDynamicRoundCorner2
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionClickViewType
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionsSelectedDialogFragment
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.address.create.contact.AddressDetailContact
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.appHomePageLatLng
import com.ca.jalvabex.address.create.model.AddressExtraParams
import com.ca.jalvabex.address.create.model.BuildingTypeEnum
import com.ca.jalvabex.address.create.model.findBuildingType
import com.ca.jalvabex.address.create.presenter.AddressDetailPresenter
import com.ca.jalvabex.address.create.tracker.AddressCreateGioTracker
import com.ca.jalvabex.address.create.view.activity.AddressCreateActivity
import com.ca.jalvabex.address.create.view.dialog.BuildingTypeDialog
import com.ca.jalvabex.address.create.view.dialog.BuildingTypePromptDialog
import com.ca.jalvabex.address.create.view.widgets.AddressBuildingTypeModel
import com.ca.jalvabex.address.create.view.widgets.AddressBuildingTypeTitleModel
import com.ca.jalvabex.address.create.view.widgets.AddressCardView
import com.ca.jalvabex.address.create.view.widgets.AddressDeliveryOptionCardModel
import com.ca.jalvabex.address.create.view.widgets.AddressDeliveryOptionCardView
import com.ca.jalvabex.address.create.view.widgets.AddressDetailBuildingTypeCardView
import com.ca.jalvabex.address.create.view.widgets.AddressDetailLabelCardModel
import com.ca.jalvabex.address.create.view.widgets.AddressDetailNamePhoneView
import com.ca.jalvabex.address.create.view.widgets.AddressExtraModel
import com.ca.jalvabex.address.create.view.widgets.AddressNameMobileModel
import com.ca.jalvabex.address.create.view.widgets.isSuccess
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.address.AddressDefaultContactModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.address.request.saveAddressRequest
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.utils.phone.SoftKeyBoardListener
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * Acts as the View side of AddressDetailContact. The presenter comes from createFactory and is
 * reached as supportPresenter; the views come from the generated binding.
 */
internal class AddressDetailFragment : KTXSupportBaseFragment<CreateAddressDetailFragmentLayoutBinding, AddressDetailPresenter>(),
    AddressDetailContact.View {
    /**
     * Host callbacks, stored by the public set…Block methods. Each one is nullable, so an event
     * that fires before the host registers its block is dropped.
     */
    private var mOnAddressClickBlock: ((LatLngCompat) -> Unit)? = null
    private var mOnAddressDetailChangedBlock: ((AddressCardView) -> Unit)? = null
    private var mOnRecommendAddressClickBlock: ((AddressSearchModel) -> Unit)? = null
    private var mOnSoftKeyboardPreShowBlock: ((Boolean) -> Unit)? = null

    /**
     * Stamped once in initView and sent with every save request built from the form. It is null
     * until the view has been initialised.
     */
    private var visitTime: Long? = null
    /**
     * Read from the fragment arguments under PARAMS_ADDRESS. A non-null value puts the screen into
     * edit mode and seeds every card from the saved address.
     */
    private var modifyAddressModel: UserAddressModel? by IntentParcelableProperty(PARAMS_ADDRESS)
    private var extraParams: AddressExtraParams? by IntentParcelableProperty(PARAMS_EXTRA)

    private val isModifyAddressMode
        get() = modifyAddressModel != null

    /**
     * Read once when the fragment object is constructed, so this instance never sees a later
     * change to the switch. When true, initScrollView stretches the form over the whole screen.
     */
    private val isNeedHideMap = AuditSwitchManager.instance.isHiddenMapView()

    /**
     * Starts as EDIT_RESULT and is replaced only by setSearchAddress; resultSource turns it into
     * the string sent with the save request.
     */
    private var addressSource: AddressSource = AddressSource.EDIT_RESULT

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created and before it starts, as the Activity Result API requires. Only a RESULT_OK reply
     * that carries data is used.
     */
    private val userCountryNumberActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultCode = it.resultCode
        val data = it.data
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The typed getParcelableExtra overload exists from API 33; older releases have to use
            // the untyped form.
            val countryBean: CountryCodeBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("FT_INTENT_COUNTRY_DATA", CountryCodeBean::class.java)
            } else {
                data.getParcelableExtra("FT_INTENT_COUNTRY_DATA")
            }
            // A missing country bean leaves the phone view untouched. Otherwise the code is
            // normalised by formatCountryNumber, with Canada's country number as the second
            // argument, and shown together with the country name.
            countryBean?.let { bean ->
                viewBinding.addressNamePhoneView.updateMobileAndCountryCode(
                    formatCountryNumber(
                        bean.country_code,
                        CountryCodeEnum.CA.countryNumber,
                    ),
                    countryName = bean.country_name
                )
            }
        }
    }

    companion object {
        private const val PARAMS_ADDRESS = "address"
        private const val PARAMS_EXTRA = "extra_params"

        /**
         * Both values may be null, and a null address gives create mode. They are stored under the
         * same keys that the delegated properties read back.
         */
        fun createFragment(modifyAddressModel: UserAddressModel?, extraParams: AddressExtraParams?): AddressDetailFragment {
            val fragment = AddressDetailFragment()
            fragment.arguments = bundleOf(PARAMS_EXTRA to extraParams, PARAMS_ADDRESS to modifyAddressModel)
            return fragment
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): CreateAddressDetailFragmentLayoutBinding {
        return CreateAddressDetailFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<AddressDetailPresenter> {
        return IPresenter.Factory { AddressDetailPresenter() }
    }

    /**
     * Records when the user entered the form, rounds the scroll container's corners at 16, then
     * sets up the keyboard listener, the recommended address bubble and the scroll view layout.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        visitTime = System.currentTimeMillis()
        viewBinding.scrollView.setDynamicRoundCorner2(16f)

        initKeyBoardListener()
        initRecommendAddressView()
        initScrollView()
    }

    /**
     * Every card is seeded before initAutoShowBuildingTypeDialog runs, so a type picked in an
     * auto-shown dialog overwrites cards that are already initialised.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initAddressDetailInfoView()
        initAddressBuildingTypeTitleView()
        initAddressExtraInfoView()
        initAddressBuildingTypeFormView()
        initDeliveryOptionCardView()
        initAddressTagCardView()
        initAddressUserInfoView()
        initRecommendMobileView()
        initAutoShowBuildingTypeDialog()
    }

    /**
     * 编辑进入，没有buildType弹出选择面弹窗
     * 编辑进入，有buildType，没有deliveryOptionType，直接请求接口
     */
    private fun initAutoShowBuildingTypeDialog() {
        // Create mode skips this. In edit mode with no saved building type, the picker opens with
        // OTHER preselected and receiving ways are requested for whatever is picked. With a known
        // type but a blank receiving way, they are requested straight away.
        modifyAddressModel?.let { model ->
            if (model.buildingType == null) {
                displayBuildingTypeSelectedDialog(null) {
                    requestReceivingWay(it.type)
                }
                return
            }
            if (model.receivingWayType.isNullOrEmptyOrBlank()) {
                requestReceivingWay(buildType = model.buildingType)
            }
        }
    }

    private fun initAddressDetailInfoView() {
        viewBinding.addressInfoCardView.apply {
            setAddressChangeListener {
                this@AddressDetailFragment.hideSoftKeyboard()
                // The keyboard is hidden first and the callback is posted to the scroll view, so
                // the host gets the map centre on a later pass of the main thread's queue instead
                // of inside the click.
                this@AddressDetailFragment.viewBinding.scrollView.post {
                    mOnAddressClickBlock?.invoke(mapCenterLatLng)
                }
            }
            updateViewWithData(modifyAddressModel)
            setOnDataChangedBlock {
                mOnAddressDetailChangedBlock?.invoke(it)
            }
        }
    }

    /**
     * Simulates a user tap on the address card, so whatever click handling the card has runs as it
     * would for a real tap.
     */
    fun clickAddressDetailInfoView() {
        viewBinding.addressInfoCardView.performClick()
    }

    private fun initAddressBuildingTypeTitleView() {
        viewBinding.addressBuildingTypeTitleCardView.apply {
            setOnAddressBuildingTypeClickListener(object : AddressDetailBuildingTypeCardView.OnAddressBuildingTypeClickListener {
                override fun onBuildingTypeChanged(buildingTypeEnum: BuildingTypeEnum) {
                    activity?.hideSoftKeyboard()
                    AddressCreateGioTracker.reportChooseBuildingTypeClick(isModifyAddressMode)
                    this@AddressDetailFragment.viewBinding.scrollView.post {
                        displayBuildingTypeSelectedDialog(buildingTypeEnum) {
                            // Picking the type that is already shown sends no receiving way
                            // request; displayBuildingTypeSelectedDialog also leaves the cards
                            // unchanged in that case.
                            if (it == buildingTypeEnum) return@displayBuildingTypeSelectedDialog
                            requestReceivingWay(buildType = it.type)
                        }
                    }
                }

                override fun onBuildingTypePromptClick(buildingTypeEnum: BuildingTypeEnum) {
                    activity?.hideSoftKeyboard()
                    // Posted after hiding the keyboard, and the prompt dialog is only built while
                    // a context is still attached.
                    this@AddressDetailFragment.viewBinding.scrollView.post {
                        context?.let {
                            BuildingTypePromptDialog(it, buildingTypeEnum).showDialog()
                        }
                    }
                }
            })
            // Create mode starts with OTHER. Edit mode uses the saved type, which can be null;
            // initAutoShowBuildingTypeDialog then opens the picker for that case.
            val initTypeModel = AddressBuildingTypeTitleModel(
                if (modifyAddressModel == null) BuildingTypeEnum.OTHER.type else modifyAddressModel!!.buildingType
            )
            updateViewWithData(initTypeModel)
            setOnDataChangedBlock {
                mOnAddressDetailChangedBlock?.invoke(it)
            }
        }
    }

    private fun initAddressExtraInfoView() {
        // The extra card gets a model only when the saved address asks for the supplement field.
        // Otherwise it gets null, which is also the case in create mode.
        val extraDataModel = if (modifyAddressModel?.isDisplayAddressExtra == true) {
            AddressExtraModel(modifyAddressModel?.addressSupplement)
        } else {
            null
        }
        viewBinding.addressExtraCardView.apply {
            updateViewWithData(extraDataModel)
            setOnDataChangedBlock {
                mOnAddressDetailChangedBlock?.invoke(it)
            }
        }
    }

    private fun initAddressBuildingTypeFormView() {
        viewBinding.addressBuildingTypeContentCardView.apply {
            // Edit mode with no saved type falls back to OTHER. The presenter builds the form rows
            // for that type from the saved address, and the final true flag is passed as it is.
            val buildingType: Int = modifyAddressModel?.buildingType ?: BuildingTypeEnum.OTHER.type
            val buildingTypeModel = AddressBuildingTypeModel(
                buildingType,
                supportPresenter.getAddressBuildingTypeDataSource(requireContext(), buildingType, modifyAddressModel, true)
            )
            updateViewWithData(buildingTypeModel)
            setOnDataChangedBlock {
                mOnAddressDetailChangedBlock?.invoke(it)
            }
        }
    }

    private fun initDeliveryOptionCardView() {
        viewBinding.addressDeliveryOptionCardView.apply {
            setOnAddressDeliveryOptionCardViewListener(object : AddressDeliveryOptionCardView.OnAddressDeliveryOptionCardViewListener {
                override fun onDeliveryOptionCardClick(
                    selectedOption: OrderDeliverySubOptionModel?,
                    isNeedCallPhone: Boolean?,
                    clickViewType: DeliveryOptionClickViewType,
                ) {
                    // Asks the presenter for receiving ways at the current map centre. It uses the
                    // building type shown in the title card, or OTHER if there is none, and the
                    // type of the currently selected sub-option; clickViewType is passed on
                    // unchanged.
                    supportPresenter.getReceivingWayWithDisplayDialog(
                        mapCenterLatLng.latitude,
                        mapCenterLatLng.longitude,
                        this@AddressDetailFragment.viewBinding.addressBuildingTypeTitleCardView.viewData?.buildingType
                            ?: BuildingTypeEnum.OTHER.type,
                        selectedOption?.type,
                        clickViewType,
                    )
                }
            })

            // Only edit mode rebuilds the card from the saved address. The saved receiving way is
            // wrapped as a sub-option with its flag set to true, and null photo entries are
            // dropped; create mode passes null.
            val deliveryOptionModel = modifyAddressModel?.let {
                val receivingIconUrl = it.receivingIconUrl
                val subOptionModel = OrderDeliverySubOptionModel(it.receivingWayType, true, it.receivingWayDesc)
                val isNeedCallUp = it.isNeedCallUp
                val addressNotes = it.addressNote
                val addressNotesEg = it.addressNotesEg
                val addressPhotos = it.addressPhotos?.filterNotNull()
                AddressDeliveryOptionCardModel(subOptionModel, receivingIconUrl, isNeedCallUp, addressNotes, addressNotesEg, addressPhotos)
            }
            updateViewWithData(deliveryOptionModel)
            setOnDataChangedBlock {
                mOnAddressDetailChangedBlock?.invoke(it)
            }
        }
    }

    private fun initAddressTagCardView() {
        viewBinding.addressLabelView.apply {
            val labelModel = AddressDetailLabelCardModel(modifyAddressModel?.addressTag)
            updateViewWithData(labelModel)
            setOnDataChangedBlock {
                mOnAddressDetailChangedBlock?.invoke(it)
            }
        }
    }

    private fun initAddressUserInfoView() {
        viewBinding.addressNamePhoneView.apply {
            // Tapping the country code opens the country picker, and its reply is handled in
            // userCountryNumberActivityLauncher.
            setOnCountryNumberClickBlock {
                startUserCountryNumberLauncher()
            }
            setOnDataChangedBlock {
                mOnAddressDetailChangedBlock?.invoke(it)
            }
        }
        // Edit mode shows the saved contact and normalises the saved country code against Canada's
        // number. Create mode leaves name and mobile empty and takes the country code and name
        // from the signed-in user's contact info.
        val userInfoModel = modifyAddressModel?.let {
            AddressNameMobileModel(it.name, it.mobile,
                formatCountryNumber(it.mobileCountryCode, CountryCodeEnum.CA.countryNumber),
                it.mobileCountryName, it.gender)
        } ?: run {
            AddressNameMobileModel(null, null,
                formatCountryNumber(UserInfoHolder.getmInstance().userInfoContactMobileCountryCode),
                UserInfoHolder.getmInstance().userInfoContactMobileCountryName)
        }
        viewBinding.addressNamePhoneView.updateViewWithData(userInfoModel)
        // The default contacts arrive in setAddressDefaultContact, which fills the recommended
        // phone bubble.
        supportPresenter.queryDefaultAddressContact()
    }

    /**
     * 提交地址
     *
     * 检查地址，生成model，提交接口
     */
    fun onSubmitAddressClick() {
        hideSoftKeyboard()
        AddressCreateGioTracker.reportSubmitAddressBtnClick(isModifyAddressMode)
        // The fold visits every card instead of stopping at the first failure, so each invalid
        // card shows its error hint. The accumulator is still true only at the first failing card,
        // so only that card is scrolled to. Example with cards A valid, B invalid and C invalid: B
        // scrolls into view, B and C show hints, and check ends false.
        val check = viewBinding.addressContentLayout.children.filter {
            it is AddressCardView
        }.fold(true) { result, view ->
            if (view !is AddressCardView) {
                return@fold result
            }
            val checkResult = view.checkCardInfo()
            if (!isSuccess(checkResult)) {
                view.showErrorHint()
                if (result) {
                    scrollToFirstErrorView(view)
                }
                return@fold false
            }
            return@fold result
        }

        // 检查地址
        if (check) {
            // Reached only when every card passed; if any card failed, the user stays on the form
            // with its hints shown.
            submitAddress()
        }
    }

    // 滚动到第一个验证失败的View位置
    private fun scrollToFirstErrorView(view: View) {
        // The name and phone card scrolls to its bottom edge; every other card scrolls to its top
        // edge.
        if (view is AddressDetailNamePhoneView) {
            viewBinding.scrollView.smoothScrollTo(0, view.bottom)
        } else {
            viewBinding.scrollView.smoothScrollTo(0, view.top)
        }
    }

    /**
     * Unlike onSubmitAddressClick, this stops at the first failing card and shows no hints and
     * does no scrolling. It returns true only when no AddressCardView fails its check, and
     * children that are not cards are ignored.
     */
    fun getCheckAddressInfoResult(): Boolean {
        return null == viewBinding.addressContentLayout.children.firstOrNull {
            if (it !is AddressCardView) {
                false
            } else {
                !isSuccess(it.checkCardInfo())
            }
        }
    }

    /**
     * When a request is given, as in the confirmation retries, the form is not read again and that
     * request is resent. With null, a fresh request is built from the cards. Each confirm flag is
     * set only when it is non-null, so a retry adds just the one confirmation it was called for.
     */
    private fun submitAddress(
        request: SaveAddressRequest? = null,
        addressConfirm: Boolean? = null,
        phoneConfirm: Boolean? = null,
        checkInRangeConfirm: Boolean? = null,
    ) {
        // The address card writes first, then each AddressCardView in the content layout in view
        // order, then the extra params. Each extra param is null when no extras were passed.
        val saveRequest = request ?: saveAddressRequest {
            viewBinding.addressInfoCardView.buildSaveRequest(this)
            viewBinding.addressContentLayout.children.filter {
                it is AddressCardView
            }.map { it as AddressCardView }.forEach {
                it.buildSaveRequest(this)
            }
            restaurantId(extraParams?.restaurantId)
            bulkSn(extraParams?.bulkSn)
            batchCode(extraParams?.batchCode)
            shippingType(extraParams?.shippingType)
            // 本次填写的时间
            visitTime(visitTime)
            // 结果来源
            resultSource(resultSource)
        }
        if (addressConfirm != null) {
            saveRequest.addressConfirm(addressConfirm)
        }
        if (phoneConfirm != null) {
            saveRequest.phoneConfirm(phoneConfirm)
        }
        if (checkInRangeConfirm != null) {
            saveRequest.checkInRangeConfirm(checkInRangeConfirm)
        }
        supportPresenter.submitAddress(saveRequest)
    }

    /**
     * MAP_RESULT gets the host activity's map action appended after an underscore, giving "<map
     * source>_<action>". Every other source is sent as its own source string.
     */
    private val resultSource: String
        get() = when (addressSource) {
            AddressSource.MAP_RESULT -> {
                "${AddressSource.MAP_RESULT.source}${addressCreateActivity?.addressMapLatLngAction?.let {
                    "_${it.action}"
                }}"
            }
            else -> {
                addressSource.source
            }
        }

    private fun startUserCountryNumberLauncher() {
        val intent = Intent(context, FTSelectCountryActivity::class.java)
        userCountryNumberActivityLauncher.launch(intent)
    }

    // 楼宇类型选择弹窗
    private fun displayBuildingTypeSelectedDialog(
        buildingTypeEnum: BuildingTypeEnum?,
        selectedBlock: ((BuildingTypeEnum) -> Unit)? = null,
    ) {
        // Returns when the fragment is detached, so requireContext below cannot throw at this
        // point.
        context ?: return
        BuildingTypeDialog(requireContext(), buildingTypeEnum ?: BuildingTypeEnum.OTHER).apply {
            // The caller's block runs for every pick, including the type already shown. Only a
            // different type goes on to refresh the title card and rebuild the form rows.
            setOnBuildingTypeSelectedBlock {
                selectedBlock?.invoke(it)
                if (buildingTypeEnum == it) return@setOnBuildingTypeSelectedBlock
                viewBinding.addressBuildingTypeTitleCardView.apply {
                    updateViewWithData(AddressBuildingTypeTitleModel(it.type))
                }
                val isChangedBuildType = (modifyAddressModel?.buildingType == it.type)
                viewBinding.addressBuildingTypeContentCardView.apply {
                    updateViewWithData(AddressBuildingTypeModel(
                        it.type,
                        supportPresenter.getAddressBuildingTypeDataSource(
                            requireContext(), it.type,
                            if (viewBinding.addressInfoCardView.isHasChangeAddress) {
                                null
                            } else {
                                modifyAddressModel
                            },
                            isChangedBuildType
                        )))
                }
            }
        }.showDialog()
    }

    // 弹出配送明细dialog
    override fun displayDeliveryOptionDialog(data: OrderDeliveryOptionModel, clickViewType: DeliveryOptionClickViewType) {
        data ?: return
        // The dialog opens with the address text and the card's current call flag, notes and
        // photos. Its confirm callback caches the option data in the presenter and rebuilds the
        // card from the choices made in the dialog.
        DeliveryOptionsSelectedDialogFragment.showDeliveryOptionSelectedDialog(
            fragmentManager = parentFragmentManager,
            lifecycleOwner = this,
            data = data,
            address = viewBinding.addressInfoCardView.addressDisplayText,
            arriveCallUp = viewBinding.addressDeliveryOptionCardView.isNeedCallPhone(),
            addressNotes = viewBinding.addressDeliveryOptionCardView.getAddressNotesText(),
            addressPhotos = viewBinding.addressDeliveryOptionCardView.getAddressPhotos(),
            button = getString(R.string.address_detail_delivery_option_dialog_confirm_btn),
            clickViewType = clickViewType
        ) { cacheOptionData, selectedSubOption, needCallPhone, addressNotes, addressPhotos ->
            supportPresenter.updateDeliveryOptionCacheData(cacheOptionData)

            // The hint text is only looked up while a context is attached; otherwise the card gets
            // null.
            val inputHintText = context?.let {
                selectedSubOption?.getInputHintText(requireContext())
            }
            viewBinding.addressDeliveryOptionCardView.apply {
                updateViewWithData(AddressDeliveryOptionCardModel(
                    selectedSubOption,
                    cacheOptionData?.findSelectedOptionGroup()?.logoUrl,
                    needCallPhone,
                    addressNotes,
                    inputHintText,
                    addressPhotos
                ))
            }
        }
    }

    /**
     * A null contact or an empty list shows nothing and leaves the bubble as it was.
     */
    override fun setAddressDefaultContact(defaultContact: AddressDefaultContactModel?) {
        defaultContact?.mobileInfos?.let {
            if (it.isNotEmpty()) {
                viewBinding.recommendPhoneView.updateViewWithData(it)
            }
        }
    }

    /**
     * Null when the fragment is hosted by any activity other than AddressCreateActivity.
     */
    override fun getLocationDelegate(): AddressLocationDelegate? {
        return (activity as? AddressCreateActivity)?.mLocationDelegate
    }

    /**
     * The toast text depends on edit mode. The saved address goes back under the "address" extra.
     * A save-only result uses the separate 4375 code instead of RESULT_OK, and the activity is
     * finished in both cases.
     */
    override fun onSaveAddressSuccess(address: UserAddressModel?, isOnlySaveAddress: Boolean) {
        if (isModifyAddressMode) {
            context?.showToast(R.string.address_detail_modify_address_success)
        } else {
            context?.showToast(R.string.address_detail_add_address_success)
        }
        val intent = Intent()
        intent.putExtra("address", address)
        if (isOnlySaveAddress) {
            // 仅保存地址时的结果码
            activity?.setResult(4375, intent)
        } else {
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    /**
     * Choosing Edit only closes the prompt so the user can correct the form; choosing Save resends
     * the same request with addressConfirm set to true.
     */
    override fun onAddressInfoError(request: SaveAddressRequest?, msg: String?) {
        PromptDialog.Builder().apply {
            setTitle(getString(R.string.address_detail_dialog_title_text))
            setContent(msg)
            setRightButton(getString(R.string.address_detail_dialog_save_text)) { _, dialog ->
                dialog.dismiss()
                submitAddress(request, true, null, null)
            }
            setLeftButton(getString(R.string.address_detail_dialog_edit_text)) { _, dialog ->
                dialog.dismiss()
            }
        }.build(requireContext()).showDialog()
    }

    /**
     * Same prompt shape as onAddressInfoError, but Save resends the request with phoneConfirm set
     * to true.
     */
    override fun onUserMobileError(request: SaveAddressRequest?, msg: String?) {
        PromptDialog.Builder().apply {
            setTitle(getString(R.string.address_detail_dialog_title_text))
            setContent(msg)
            setRightButton(getString(R.string.address_detail_dialog_save_text)) { _, dialog ->
                dialog.dismiss()
                submitAddress(request, null, true, null)
            }

            setLeftButton(getString(R.string.address_detail_dialog_edit_text)) { _, dialog ->
                dialog.dismiss()
            }
        }.build(requireContext()).showDialog()
    }

    override fun onAddressSimilar(request: SaveAddressRequest, addressSimilarList: MutableList<AddressSearchModel?>?) {
        val parentFragmentManager = parentFragmentManager
        // The listener is registered before the dialog is shown and is tied to this fragment's
        // lifecycle, so a result is delivered once the fragment is at least started. Only a bundle
        // holding RESULT_DATA finishes the flow; when RESULT_IS_ONLY_SAVE_TAG is missing, the
        // result counts as save-only.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ADDRESS_SIMILAR", this) { requestKey, result ->
            if (requestKey == "REQUEST_KEY_ADDRESS_SIMILAR") {
                if (result.containsKey("RESULT_DATA")) {
                    val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("RESULT_DATA", UserAddressModel::class.java)
                    } else {
                        result.getParcelable("RESULT_DATA")
                    }
                    address?.let {
                        onSaveAddressSuccess(it,
                            result.getBoolean("RESULT_IS_ONLY_SAVE_TAG", true))
                    }
                }
            }
        }

        // A null list becomes empty, and null entries are removed before the dialog receives the
        // list.
        AddressSimilarDialogFragment.showDialog(parentFragmentManager, request, addressSimilarList.orEmpty().filterNotNull())
    }

    /**
     * Same prompt shape again, but Save resends the request with checkInRangeConfirm set to true.
     */
    override fun onAddressOutRange(request: SaveAddressRequest?, msg: String?) {
        PromptDialog.Builder().apply {
            setTitle(getString(R.string.address_detail_dialog_title_text))
            setContent(msg)
            setLeftButton(getString(R.string.address_detail_dialog_edit_text)) { _, dialog ->
                dialog.dismiss()
            }
            setRightButton(getString(R.string.address_detail_dialog_save_text)) { _, dialog ->
                dialog.dismiss()
                submitAddress(request, null, null, true)
            }
        }.build(requireContext()).showDialog()
    }

    override fun updateDeliveryOptionCard(
        data: OrderDeliveryOptionModel?,
        buildType: Int,
        addressLocation: LatLngCompat?,
    ) {
        // Only the selected option and its group logo come from the new data. The call flag, notes
        // and photos are read back from the card itself, so user input survives the refresh. The
        // data is then cached in the presenter.
        val optionData = data?.findSelectedOptionGroup()
        val selectedSubOption = optionData?.findSelectedSubOption()
        viewBinding.addressDeliveryOptionCardView.apply {
            updateViewWithData(AddressDeliveryOptionCardModel(
                selectedSubOption,
                optionData?.logoUrl,
                isNeedCallPhone(),
                getAddressNotesText(),
                this@AddressDetailFragment.context?.let { selectedSubOption?.getInputHintText(it) },
                getAddressPhotos()
            ))
        }

        supportPresenter.updateDeliveryOptionCacheData(data)
    }

    // 请求配送方式
    private fun requestReceivingWay(
        buildType: Int,
        latitude: Double = mapCenterLatLng.latitude,
        longitude: Double = mapCenterLatLng.longitude,
        receivingWayType: String? = viewBinding.addressDeliveryOptionCardView.getReceivingWayType(),
    ) {
        // The default arguments are evaluated at each call, so they take the map centre and the
        // card's receiving way type as they are at that moment.
        supportPresenter.getReceivingWay(latitude, longitude, buildType, receivingWayType)
    }

    // 获取地图中心位置坐标
    val mapCenterLatLng: LatLngCompat
        get() = viewBinding.addressInfoCardView.getCurrentLatLng() ?: appHomePageLatLng

    /**
     * A null model is ignored without touching addressSource. The source is recorded before the
     * duplicate check, so picking the same place again still changes what resultSource reports.
     * The cards are only reset when the placeId differs.
     */
    internal fun setSearchAddress(addressSearchModel: AddressSearchModel?, addressSource: AddressSource) {
        addressSearchModel ?: return
        this.addressSource = addressSource
        // 判断同一个地址是否被更新
        val oldData = viewBinding.addressInfoCardView.addressSearchModel
        if (oldData?.placeId == addressSearchModel.placeId) return

        viewBinding.addressInfoCardView.updateAddressView(addressSearchModel)
        // The search result's building type resets both the title card and the form rows. The rows
        // are built without passing the saved address, so values from edit mode are not reused.
        viewBinding.addressBuildingTypeTitleCardView.updateViewWithData(AddressBuildingTypeTitleModel(addressSearchModel.buildingType))
        viewBinding.addressBuildingTypeContentCardView.updateViewWithData(
            AddressBuildingTypeModel(
                addressSearchModel.buildingType ?: BuildingTypeEnum.OTHER.type,
                supportPresenter.getAddressBuildingTypeDataSource(requireContext(), addressSearchModel.buildingType
                    ?: BuildingTypeEnum.OTHER.type)
            ))
        viewBinding.addressExtraCardView.updateViewWithData(
            if (addressSearchModel.isDisplayAddressExtra()) {
                AddressExtraModel(null)
            } else {
                null
            })

        // Ends by opening the picker preselected with the result's type, or OTHER when the type is
        // unknown. Any pick, including the preselected one, requests receiving ways.
        val buildingType = addressSearchModel.buildingType?.let { findBuildingType(it) }
        displayBuildingTypeSelectedDialog(buildingType) {
            requestReceivingWay(it.type)
        }
    }

    fun getCurrentAddressCityInfo(block: (String?, String?, LatLngCompat?) -> Unit) {
        viewBinding.addressInfoCardView.getCurrentAddressCityInfo(block)
    }

    fun isHadAddressData(): Boolean {
        return viewBinding.addressInfoCardView.isHadAddressData
    }

    private val addressCreateActivity: AddressCreateActivity?
        get() = activity as? AddressCreateActivity

    private fun initRecommendMobileView() {
        // Choosing a suggested number fills the mobile field and hides the bubble with GONE, while
        // the focus logic below only ever uses INVISIBLE.
        viewBinding.recommendPhoneView.setRecommendPhoneClickBlock {
            viewBinding.addressNamePhoneView.updateMobileInfo(it)
            viewBinding.recommendPhoneView.visibility = View.GONE
        }
        // Click, focus change and text change all go through mAddressPhoneEditOnFocusBlock.
        viewBinding.addressNamePhoneView.phoneEditView.also { phoneView ->
            phoneView.onNoDoubleClickListener {
                mAddressPhoneEditOnFocusBlock.invoke(phoneView, true)
            }
            phoneView.setOnFocusChangeListener { _, hasFocus ->
                mAddressPhoneEditOnFocusBlock.invoke(phoneView, hasFocus)
            }
            phoneView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The flag passed here means "field is empty" rather than real focus. Clearing
                    // the field can show the bubble again, and typing any character hides it.
                    mAddressPhoneEditOnFocusBlock.invoke(phoneView, (s?.length ?: 0) <= 0)
                }
            })
        }
    }

    /**
     * Shows the bubble only when the event counts as focused, the phone field is empty and there
     * are suggestions. The bubble is repositioned first because its margins depend on where the
     * country code view sits right now.
     */
    private val mAddressPhoneEditOnFocusBlock: (View, Boolean) -> Unit = { _, hasFocus ->
        if (hasFocus) {
            val input = viewBinding.addressNamePhoneView.phoneEditView.text
            val valueList = viewBinding.recommendPhoneView.getViewData()
            if ((input == null || input.isEmpty()) && !valueList.isNullOrEmpty()) {
                // 重新调整选择电话气泡的位置
                updateRecommendPhonePosition()
                viewBinding.recommendPhoneView.visibility = View.VISIBLE
            } else {
                viewBinding.recommendPhoneView.visibility = View.INVISIBLE
            }
        } else {
            viewBinding.recommendPhoneView.visibility = View.INVISIBLE
        }
    }

    private fun initKeyBoardListener() {
        activity ?: return

        // Both showing and hiding the keyboard tell the host the new state and close the
        // recommended address bubble.
        SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int, visibleHeight: Int) {
                mOnSoftKeyboardPreShowBlock?.invoke(true)
                // 键盘显示的时候隐藏推荐地址弹窗
                dismissRecommendAddressView()
            }

            override fun keyBoardHide(height: Int, visibleHeight: Int) {
                mOnSoftKeyboardPreShowBlock?.invoke(false)
                // 键盘收起隐藏推荐地址弹窗
                dismissRecommendAddressView()
            }
        })
    }

    private fun initRecommendAddressView() {
        viewBinding.recommendAddressView.apply {
            // Tapping a suggestion closes the bubble before the host is told which address was
            // chosen.
            setViewClickBlock {
                viewBinding.recommendAddressView.dismiss()
                mOnRecommendAddressClickBlock?.invoke(it)
            }
        }
    }

    private fun initScrollView() {
        // Only applies when the map is hidden. The scroll view is then pinned top and bottom to id
        // 0, which ConstraintLayout uses for the parent, and given full height, so the form fills
        // the space the map would take.
        if (!isNeedHideMap) {
            return
        }

        viewBinding.scrollView.apply {
            (viewBinding.scrollView.layoutParams as? ConstraintLayout.LayoutParams)?.also {
                val logo = 0
                it.topToTop = logo
                it.bottomToBottom = logo
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Each setter replaces any earlier block, so only one listener per event is kept.
     */
    fun setOnAddressClickBlock(block: (LatLngCompat) -> Unit) {
        mOnAddressClickBlock = block
    }

    fun setOnAddressDetailChangedBlock(block: (AddressCardView) -> Unit) {
        mOnAddressDetailChangedBlock = block
    }

    /**
     * 键盘显示或隐藏时回调
     */
    fun setOnSoftKeyboardPreShowBlock(block: ((Boolean) -> Unit)) {
        mOnSoftKeyboardPreShowBlock = block
    }

    fun setOnRecommendAddressClickBlock(block: (AddressSearchModel) -> Unit) {
        mOnRecommendAddressClickBlock = block
    }

    /**
     * 根据区号View的位置调整推荐电话气泡的位置
     */
    private fun updateRecommendPhonePosition() {
        // Converts the country code view's window position into the scroll content's coordinates
        // and places the bubble just above it. The FrameLayout.LayoutParams cast throws if the
        // bubble's parent is not a FrameLayout. Example: country code at window y 900, scroll view
        // at 200 and scrollY 300 give marginTop 1000; a 120-high bubble gets topMargin 880.
        viewBinding.let {
            val countryCodeView = it.addressNamePhoneView.countryCodeView
            val scrollView = it.scrollView
            val recommendPhoneView = it.recommendPhoneView
            val countryCodeViewLocationPoint = IntArray(2)
            countryCodeView.getLocationInWindow(countryCodeViewLocationPoint)
            val scrollViewLocationPoint = IntArray(2)
            scrollView.getLocationInWindow(scrollViewLocationPoint)
            val marginLeft = countryCodeViewLocationPoint[0] - scrollViewLocationPoint[0]
            val marginTop = countryCodeViewLocationPoint[1] - scrollViewLocationPoint[1] + scrollView.scrollY
            (recommendPhoneView.layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = marginLeft
                topMargin = marginTop - recommendPhoneView.height
                recommendPhoneView.layoutParams = this
            }
        }
    }

    /**
     * Positioning is posted so that it runs after pending layout, when window locations are
     * current. A null model just closes the bubble.
     */
    fun showRecommendAddressView(data: AddressSearchModel?) {
        if (null != data) {
            viewBinding.recommendAddressView.post {
                updateBubblePosition()
                viewBinding.recommendAddressView.show(data)
            }
        } else {
            viewBinding.recommendAddressView.dismiss()
        }
    }

    fun dismissRecommendAddressView() {
        viewBinding.recommendAddressView.dismiss()
    }

    /**
     * 显示气泡的位置
     */
    private fun updateBubblePosition() {
        // Places the bubble directly below the address hint view, with the margins taken relative
        // to the content layout and with no scroll offset. Example: hint at window y 500 and
        // height 60, content layout at y 200, gives topMargin 360.
        viewBinding.let {
            val recommendAddressView = it.recommendAddressView
            val locationView = it.addressInfoCardView.addressHintView
            val contentLayout = it.addressContentLayout
            val locationPoint = IntArray(2)
            val contentLayoutPoint = IntArray(2)
            locationView.getLocationInWindow(locationPoint)
            contentLayout.getLocationInWindow(contentLayoutPoint)
            val marginLeft = locationPoint[0] - contentLayoutPoint[0]
            val marginTop = locationPoint[1] - contentLayoutPoint[1]
            (recommendAddressView.layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = marginLeft
                topMargin = marginTop + locationView.height
                recommendAddressView.layoutParams = this
            }
        }
    }
}
