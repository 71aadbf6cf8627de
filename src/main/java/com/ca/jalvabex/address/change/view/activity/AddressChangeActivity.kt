/*
 * Lets the user pick a shipping address and hands the choice back to the screen that launched it,
 * as a RESULT_OK intent with the address or city under "key_select_address". Two fragments share
 * one container. The user address fragment is added at start. The association fragment is shown
 * only while the search input has focus. Typed keywords and chosen city coordinates go into the
 * activity-scoped ChangeAddressViewModel rather than being passed to the fragments directly. A
 * city picked on SelectCityActivity either goes straight back to the caller or is applied to the
 * search card, through a confirm dialog that is limited per month. Creating a new address requires
 * login, and a login observer registered in initView and removed in onDestroy keeps the bottom
 * login button in step with the login state.
 */
package com.ca.jalvabex.address.change.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.city.view.SelectCityActivity
import ca.jalvabex.android.address.databinding.AddressChangeAddressActivityLayoutBinding
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.cache.SelectCityPromptCacheUtil
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import com.ca.jalvabex.address.change.ChangeAddressContact
import com.ca.jalvabex.address.change.model.SelectCityBehaviorType
import com.ca.jalvabex.address.change.presenter.ChangeAddressPresenter
import com.ca.jalvabex.address.change.view.fragment.AssociationAddressFragment
import com.ca.jalvabex.address.change.view.fragment.ChangeAddressFragmentFactory
import com.ca.jalvabex.address.change.view.fragment.UserAndLocationAddressFragment
import com.ca.jalvabex.address.change.viewmodel.ChangeAddressViewModel
import com.ca.jalvabex.address.create.appHomePageLatLng
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.view.activity.AddressCreateActivity
import com.ca.jalvabex.address.create.view.widgets.AddressDetailSearchGuidePopupWindow
import com.ca.jalvabex.address.create.view.widgets.AddressSearchInputCardViewModel
import com.ca.jalvabex.address.create.view.widgets.AddressSearchInputViewListener
import com.ca.jalvabex.model.address.CityBean
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.utils.phone.SoftKeyBoardListener
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import java.util.Calendar
import org.jetbrains.anko.setBackgroundDrawable

/**
 * Builds its presenter through createFactory and its views through createViewBinding, and
 * implements ChangeAddressContact.View so the presenter can call back into this screen.
 */
class AddressChangeActivity :
    KTXSupportBaseActivity<AddressChangeAddressActivityLayoutBinding, ChangeAddressPresenter>(),
    ChangeAddressContact.View{

    companion object {

        private const val KEY_PAGE_SOURCE = "key_page_Source"

        private const val PAGE_TAG = "selectAddressPage"

        /**
         * The result comes back through the caller's launcher. It arrives from the address create
         * screen, or from the city dialog's left button, each time as RESULT_OK with the data
         * under "key_select_address".
         */
        fun startChangeAddressActivity(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            pageSource: AddressChangePageSource
        ) {
            val intent = Intent(context, AddressChangeActivity::class.java)
            intent.putExtra(KEY_PAGE_SOURCE, pageSource.source)
            launcher.launch(intent)
        }
    }

    /**
     * Read from the launching intent through the delegate. It is null if the extra was never put,
     * for example when the activity is started without startChangeAddressActivity.
     */
    private var fromPageSource: String? by IntentStringProperty(KEY_PAGE_SOURCE)

    /**
     * String interpolation yields, for a source of "home", "selectAddressPage_home". A null source
     * gives "selectAddressPage_null". The same value is passed to the create screen and to both
     * fragments.
     */
    private val pageSourceCompat by lazy {
        "${PAGE_TAG}_${fromPageSource}"
    }

    private val fragmentFactory by lazy {
        getFragmentCreateFactory()
    }

    /**
     * The ViewModelProvider is keyed to this activity, so every access within the activity's
     * lifetime returns the same instance.
     */
    private val changAddressViewModel: ChangeAddressViewModel by lazy {
        ViewModelProvider(this).get(ChangeAddressViewModel::class.java)
    }

    /**
     * Created once with the activity. The same instance is lent to the association fragment and
     * returned by getLocationDelegate.
     */
    private val mLocationDelegate = AddressLocationDelegate(ActivitySubmitWindowDelegate(this))

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult
     * before the activity reaches STARTED. Registering later, for example in a click handler,
     * would throw.
     */
    private val selectCityActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (RESULT_OK == it.resultCode) {
            // API 33 and above use the class-typed getParcelableExtra overload, and older versions
            // fall back to the untyped one.
            val cityBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.data?.getParcelableExtra(
                    "key_select_address",
                    CityBean::class.java
                )
            } else it.data?.getParcelableExtra<CityBean?>("key_select_address")
            if (null != cityBean) {
                // A city whose name or id is null, empty or blank is dropped without feedback, so
                // onSelectedCity only ever receives a city with both fields filled.
                val validCityBean = if (
                    cityBean.city.isNotNullOrEmptyOrBlank() &&
                    cityBean.cityId.isNotNullOrEmptyOrBlank()
                ) cityBean else null
                validCityBean?.let { city ->
                    onSelectedCity(city)
                }
            }
        }
    }

    /**
     * Both callbacks do the same thing: forward the saved address as this screen's result and
     * finish. A newly created address therefore goes straight back to the original caller.
     */
    private val createAddressActivityResultLauncher = registerCreateAddressActivityResultLauncher(
        onlySaveAddressBlock = { _, addressBean ->
            val intent = Intent()
            intent.putExtra("key_select_address", addressBean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        },
        onSuccessBlock = { _, addressBean ->
            val intent = Intent()
            intent.putExtra("key_select_address", addressBean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    )

    /**
     * Held in a field so the exact object registered in initView can be unregistered in onDestroy.
     */
    private val loginObserverImpl = LoginObserverImpl()

    /**
     * A linear gradient from the first color resource at the top to the second at the bottom, laid
     * behind the bottom button layout.
     */
    private val buttonLayoutDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(
                    this@AddressChangeActivity,
                    R.color.common_color_00FFFFFF
                ),
                ContextCompat.getColor(this@AddressChangeActivity, R.color.common_color_FFFFFF)
            )
            shape = GradientDrawable.RECTANGLE
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    /**
     * Lazy and kept in a field so the isShowing check in showBubbleView tests the same popup that
     * was shown earlier.
     */
    private val addressSearchBubbleView by lazy {
        AddressDetailSearchGuidePopupWindow(
            this,
            this.getString(R.string.address_change_select_city_prompt)
        )
    }

    /**
     * Left dialog button: the chosen city itself becomes the result, and the screen closes without
     * an address being picked.
     */
    private val selectCityDialogLeftBtnClickBlock: (CityBean) -> Unit = { city ->
        val intent = Intent()
        intent.putExtra("key_select_address", city)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Right dialog button: the screen stays open. The search card and the view model switch to the
     * chosen city, and the guide bubble is scheduled with 3 * 1000 = 3000 ms passed to the popup.
     * A null country code is posted as "".
     */
    private val selectCityDialogRightBtnClickBlock: (CityBean) -> Unit = { city ->
        val latLng = LatLngCompat(city.lat, city.lng)
        viewBinding.addressSearchInputCardView.updateViewWithData(
            data = AddressSearchInputCardViewModel(
                cityName = city.city,
                latLngCompat = latLng,
                countryCode = city.countryCode
            )
        )
        notifyUserAddressFragmentCityChanged(
            latLng = latLng,
            countryCode = city.countryCode.orEmpty()
        )
        showBubbleView(3 * 1000L)
    }

    /**
     * The template is formatted with the two highlight strings. Each one is then located with
     * indexOf and tinted with the same color. For example, a 4-character highlight found at index
     * 10 gets a span over 10 to 14.
     */
    private val selectCityDialogContent by lazy {
        SpannableString(
            this@AddressChangeActivity.getString(
                R.string.address_change_select_city_dialog_content,
                this@AddressChangeActivity.getString(R.string.address_change_select_city_dialog_content_light_1),
                this@AddressChangeActivity.getString(R.string.address_change_select_city_dialog_content_light_2)
            )
        ).apply {
            val spanStr1 = this@AddressChangeActivity.getString(R.string.address_change_select_city_dialog_content_light_1)
            val startIndex1 = this.indexOf(spanStr1)
            val endIndex1 = startIndex1 + spanStr1.length
            // INCLUSIVE_EXCLUSIVE makes the span cover the start index and stop just before the
            // end index, which matches endIndex1 = start + length.
            this.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@AddressChangeActivity,
                        R.color.common_color_13c2c2
                    )
                ),
                startIndex1,
                endIndex1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val spanStr2 = this@AddressChangeActivity.getString(R.string.address_change_select_city_dialog_content_light_2)
            val startIndex2 = this.indexOf(spanStr2)
            val endIndex2 = startIndex2 + spanStr2.length
            this.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@AddressChangeActivity,
                        R.color.common_color_13c2c2
                    )
                ),
                startIndex2,
                endIndex2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun createViewBinding(): AddressChangeAddressActivityLayoutBinding {
        return AddressChangeAddressActivityLayoutBinding.inflate(inflater)
    }

    /**
     * Every call returns a new ChangeAddressPresenter, and supportPresenter later refers to the
     * one the base class built.
     */
    override fun createFactory(): IPresenter.Factory<ChangeAddressPresenter>? {
        return IPresenter.Factory<ChangeAddressPresenter> {
            ChangeAddressPresenter()
        }
    }

    /**
     * The views are set up before the login observer is registered, so updateBottomButtonStatus
     * already has a bound bottom layout when a login event arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleViews()
        initSuggestInputCardView()
        initBottomLayout()
        initKeyBoard()
        LoginSubscription.getInstance().registerLoginObserver(loginObserverImpl)
    }

    /**
     * Tapping the bottom layout starts login with no result callback. After a successful login,
     * LoginObserverImpl hides the layout.
     */
    private fun initBottomLayout() {
        viewBinding.bottomBtnLayout.onNoDoubleClickListener {
            FTLoginUnifyManager.getInstance().startLogin(this@AddressChangeActivity)
        }
        updateBottomButtonStatus()
        viewBinding.bottomBtnLayout.setBackgroundDrawable(buttonLayoutDrawable)
    }

    /**
     * The bottom button is visible only to logged-out users.
     */
    private fun updateBottomButtonStatus() {
        val isLogin = UserInfoHolder.getmInstance().isLogin
        viewBinding.bottomBtnLayout.visibility = if (isLogin) View.GONE else View.VISIBLE
    }

    private fun initTitleViews() {
        viewBinding.toolbar.apply {
            setCenterTitle(R.string.address_change_select_shipping_address)
            setRightText(R.string.address_create_new)
            setRightTextColor(R.color.common_color_2F3232)
            setTitleClickListener(object : CusToolBar.ClickListener {

                override fun onLeftClickCallback() {
                    this@AddressChangeActivity.finish()
                }

                // A logged-out user is sent to login first, and the create screen opens only from
                // loginSuccess.
                override fun onRightClickCallback() {
                    val isLogin = UserInfoHolder.getmInstance().isLogin
                    if (!isLogin) {
                        startLogin()
                        return
                    }
                    startAddressCreateActivity()
                }
            })
        }
    }

    /**
     * loginCancel is empty, so a cancelled login leaves the user on this screen with nothing
     * opened.
     */
    private fun startLogin() {
        FTLoginUnifyManager.getInstance()
            .startLogin(this, object : FTLoginResultObserver {
                override fun loginSuccess() {
                    startAddressCreateActivity()
                }

                override fun loginCancel() {
                }
            })
    }

    /**
     * The click analytics event is sent after the create screen has been launched, whichever path
     * led here.
     */
    private fun startAddressCreateActivity() {
        AddressCreateActivity.startCreateAddressActivity(
            context = this@AddressChangeActivity,
            launcher = createAddressActivityResultLauncher,
            pageSource = pageSourceCompat
        )
        AnalyticsManager.getGrowingIOServer().event("AddNewAddressClick", null)
    }

    /**
     * The confirm dialog is rate-limited per calendar month. Calendar.MONTH is zero-based, so 1 is
     * added to match the stored month (January is 1). If the stored month is this month and the
     * count already exceeds the configured maximum, the city is applied directly with no dialog.
     * Otherwise the dialog shows and the count is written back incremented. A new month restarts
     * the count from zero.
     */
    private fun onSelectedCity(cityBean: CityBean) {
        val currentCalendar = Calendar.getInstance()
        val currentMonth = currentCalendar.get(Calendar.MONTH) + 1

        val lastSaveMonth = SelectCityPromptCacheUtil.instance.getSavedMonth()
        val showTimes = if (currentMonth == lastSaveMonth) {
            SelectCityPromptCacheUtil.instance.getSavedShowCount()
        } else 0

        // Worked cases, with a maximum of 2. This month and a stored count of 3: 3 > 2, so the
        // city is applied directly and the count is not written. This month and a count of 2: the
        // dialog shows and 3 is stored. Last month's count of 5: showTimes is 0, the dialog shows
        // and 1 is stored.
        if (currentMonth == lastSaveMonth &&
            showTimes > ApplicationMemory.getInstance().getSelectCityPromptMaxCount()) {
            // 直接跳转逻辑
            selectCityDialogRightBtnClickBlock.invoke(cityBean)
        } else {
            // 弹框逻辑
            showSelectCityConfirmDialog(cityBean)

            // 数据更新
            SelectCityPromptCacheUtil.instance.setNewData(currentMonth, showTimes + 1)
        }
    }

    /**
     * The runnable fires 300 ms after posting on the search card. It gives up if the activity is
     * no longer available or the popup is already up. The y offset of -9 dp is converted to
     * pixels.
     */
    private fun showBubbleView(delayMillis: Long) {
        viewBinding.addressSearchInputCardView.postDelayed({
            if (!this@AddressChangeActivity.isAvailable()) {
                return@postDelayed
            }
            with(addressSearchBubbleView) {
                if (this.isShowing) {
                    return@postDelayed
                }
                this.setDelayMillis(delayMillis)
                this.show(viewBinding.addressSearchInputCardView, 0, (-9).dp2px())
            }
        }, 300)
    }

    /**
     * Each button dismisses the dialog before running its block, since the left block finishes the
     * activity. Every display reports POP_UPS, and the buttons then report BROWSE_FIRST or
     * CHOOSE_ADDRESS.
     */
    private fun showSelectCityConfirmDialog(cityBean: CityBean) {
        val builder = PromptDialog.Builder()
        builder.setTitle(getString(R.string.address_change_select_city_dialog_title))
        builder.setContent(selectCityDialogContent)
        builder.setLeftButton(
            getString(R.string.address_change_select_city_dialog_btn_left)
        ) { _, dialog ->
            dialog.dismiss()
            selectCityDialogLeftBtnClickBlock.invoke(cityBean)

            supportPresenter.reportCreateAddressEvent(SelectCityBehaviorType.BROWSE_FIRST)
        }
        builder.setRightButton(
            getString(R.string.address_change_select_city_dialog_btn_right)
        ) { _, dialog ->
            dialog.dismiss()
            selectCityDialogRightBtnClickBlock.invoke(cityBean)

            supportPresenter.reportCreateAddressEvent(SelectCityBehaviorType.CHOOSE_ADDRESS)
        }
        val dialog = builder.build(this)

        dialog.showDialog()

        supportPresenter.reportCreateAddressEvent(SelectCityBehaviorType.POP_UPS)
    }

    /**
     * The card starts with the city, country code and home-page coordinates already stored in app
     * memory, matching the coordinates that initData posts to the view model.
     */
    private fun initSuggestInputCardView() {
        with(viewBinding.addressSearchInputCardView) {
            setBackgroundStyle(false)
            updateViewWithData(
                data = AddressSearchInputCardViewModel(
                    cityName = ApplicationMemory.getInstance().getCityProvince(),
                    latLngCompat = appHomePageLatLng,
                    countryCode = ApplicationMemory.getInstance().getCountryCode()
                )
            )
            // The result of the city picker comes back through selectCityActivityResultLauncher,
            // which validates the city and passes it to onSelectedCity.
            setOnCityClickBlock {
                SelectCityActivity.startSelectCityActivity(
                    context = this@AddressChangeActivity,
                    launcher = selectCityActivityResultLauncher
                )
                AnalyticsManager.getGrowingIOServer().event("ChooseCityClick", null)
            }
            setAddressSearchInputViewListener(object : AddressSearchInputViewListener {
                override fun onTextChanged(
                    keywords: String,
                    latLngCompat: LatLngCompat,
                    countryCode: String?
                ) {
                   // Each text change posts the keyword with the card's current coordinates, and a
                   // null country code becomes "".
                   changAddressViewModel.postKeywordChanged(
                       keyword = keywords,
                       latLngCompat = latLngCompat,
                       countryCode = countryCode.orEmpty()
                   )
                }

                // Focus alone decides which list is visible. The association fragment is shown
                // over the user address fragment in the same container while the input has focus
                // and hidden when focus is lost.
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        displayAssociationAddressFragment()
                    } else {
                        dismissAssociationAddressFragment()
                    }
                }
            })
        }
    }

    private fun initKeyBoard() {
        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(softKeyboardHeight: Int, screenHeight: Int) {
                }

                // When the keyboard closes, focus is cleared only if the input is empty. Through
                // onFocusChanged this hides the suggestions. With text still typed, the
                // suggestions stay visible.
                override fun keyBoardHide(softKeyboardHeight: Int, screenHeight: Int) {
                    if (viewBinding.addressSearchInputCardView.isEmptyInput()) {
                        viewBinding.addressSearchInputCardView.setInputViewFocus(false)
                    }
                }
            }
        )

    }

    /**
     * The user address fragment is added, and the view model is seeded with the home-page
     * coordinates, so a target city is posted even before any city is picked.
     */
    override fun initData(savedInstanceState: Bundle?) {
        displayUserAddressFragment()

        notifyUserAddressFragmentCityChanged(
            appHomePageLatLng, ApplicationMemory.getInstance().getCountryCode().orEmpty()
        )
    }

    private fun notifyUserAddressFragmentCityChanged(latLng: LatLngCompat, countryCode: String) {
        changAddressViewModel.postTargetCityLatLng(latLng, countryCode)
    }

    /**
     * An already added fragment under the tag is reused with show. Otherwise the factory creates
     * one. commitAllowingStateLoss avoids the IllegalStateException that commit throws after the
     * state is saved.
     */
    private fun displayUserAddressFragment() {
        supportFragmentManager.beginTransaction().apply {
            val fragment = supportFragmentManager.findFragmentByTag("user_address_fragment_tag")
                ?.takeIf { it.isAdded }
            if (null != fragment) {
                show(fragment)
            } else {
                add(
                    /* containerViewId = */ R.id.content_layout,
                    /* fragment = */ fragmentFactory.create(
                        tag = "user_address_fragment_tag",
                        pageSource = pageSourceCompat
                    ),
                    /* tag = */ "user_address_fragment_tag"
                )
            }
        }.commitAllowingStateLoss()
    }

    /**
     * The early return leaves the function, so the trailing commitAllowingStateLoss after apply
     * never runs on that path. That is why the show branch commits its own transaction.
     */
    private fun displayAssociationAddressFragment() {
        supportFragmentManager.beginTransaction().apply {
            val fragment = supportFragmentManager.findFragmentByTag("association_address_fragment_tag")
                ?.takeIf { it.isAdded }
            if (null != fragment) {
                show(fragment)
                commitAllowingStateLoss()
                return
            }
            add(
                /* containerViewId = */ R.id.content_layout,
                /* fragment = */ fragmentFactory.create(
                    tag = "association_address_fragment_tag",
                    pageSource = pageSourceCompat
                ).also {
                    if (it is AssociationAddressFragment) {
                        // The delegate is supplied as a block, so the fragment receives this
                        // activity's single mLocationDelegate when it asks for it, rather than at
                        // creation time.
                        it.setLocationDelegateBlock { mLocationDelegate }
                    }
                },
                /* tag = */ "association_address_fragment_tag"
            )
        }.commitAllowingStateLoss()
    }

    /**
     * If no added association fragment exists, an empty transaction is committed.
     */
    private fun dismissAssociationAddressFragment() {
        supportFragmentManager.beginTransaction().also {
            supportFragmentManager.findFragmentByTag("association_address_fragment_tag")
                ?.takeIf { f -> f.isAdded }
                ?.run { it.hide(this) }

        }.commitAllowingStateLoss()
    }

    /**
     * The tag alone selects the fragment. Any tag other than "association_address_fragment_tag"
     * produces a UserAndLocationAddressFragment.
     */
    private class ChangeAddressFragmentFactoryImpl : ChangeAddressFragmentFactory() {

        override fun create(tag: String, pageSource: String): Fragment {
            return if (tag == "association_address_fragment_tag") {
                AssociationAddressFragment.createFragment(
                    pageSource = pageSource
                )
            } else {
                UserAndLocationAddressFragment.createFragment()
            }
        }
    }

    private fun getFragmentCreateFactory(): ChangeAddressFragmentFactoryImpl {
        return ChangeAddressFragmentFactoryImpl()
    }

    /**
     * Returns the same delegate that is given to the association fragment.
     */
    fun getLocationDelegate(): AddressLocationDelegate {
        return mLocationDelegate
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

    /**
     * An inner class, so it can call updateBottomButtonStatus on this activity when the login
     * state changes either way.
     */
    private inner class LoginObserverImpl : LoginObserver {
        override fun onLoginIn(loginInfo: MutableMap<String, String>?) {
            updateBottomButtonStatus()
        }

        override fun onLoginOut() {
            updateBottomButtonStatus()
        }
    }

    /**
     * This unregisters the observer that was registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoginSubscription.getInstance().unregisterLoginObserver(loginObserverImpl)
    }
}
