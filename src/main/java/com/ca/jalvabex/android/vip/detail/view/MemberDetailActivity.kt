/*
 * Shows the membership detail page: the launch intent supplies source, prime type and coupon/card
 * extras, the presenter loads a MemberDetailEntityV2, and getMemberDetailDataSuccess stores it in
 * detailInfo and redraws the title bar, grade pager, grade background, benefit views and rule row.
 * Swiping the grade pager re-runs the benefit, background and title updates for the selected
 * grade, reading the stored detailInfo. The bottom pay bar and the exchange-code dialog check
 * login, then either call the presenter's doPay or open MemberDetailPayDialogFragment. Both
 * payment routes end in the subscribe-success dialog and an app-rate prompt. Reloads come from a
 * new intent, login success, a RESULT_OK from the manager page, the auto-refresh event and the
 * error view's retry; only initData and onNewIntent also send the coupon and card extras.
 */
package com.ca.jalvabex.android.vip.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.databinding.MemberActivityDetailLayoutBinding
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.android.vip.common.MemberCenterTrackUtil
import com.ca.jalvabex.android.vip.common.logic.subscribeVipSuccessDialog
import com.ca.jalvabex.android.vip.detail.MemberDetailContact
import com.ca.jalvabex.android.vip.detail.MemberDetailPayDialogFragment
import com.ca.jalvabex.android.vip.detail.dialog.MemberTaskDetailDialogFragment
import com.ca.jalvabex.android.vip.detail.dialog.VipExchangeCodeDialog
import com.ca.jalvabex.android.vip.detail.presenter.MemberDetailPresenter
import com.ca.jalvabex.android.vip.detail.view.adapter.MemberDetailBenefitAdapter
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitsSlidingViewModel
import com.ca.jalvabex.android.vip.detail.view.widgets.VipDetailGradePagerData
import com.ca.jalvabex.android.vip.detail.view.widgets.VipDetailLevelCardListener
import com.ca.jalvabex.android.vip.detail.view.widgets.VipDetailTitleView
import com.ca.jalvabex.android.vip.detail.view.widgets.VipDetailTitleViewData
import com.ca.jalvabex.android.vip.manager.view.VipManagerActivity
import com.ca.jalvabex.android.vip.restaurant.view.widget.MemberDetailPayBottomView
import com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.domain.providers.FeatureOrderProvider
import com.ca.jalvabex.model.order.evaluate.AppRateSceneType
import com.ca.jalvabex.model.vip.MemberDetailEntityV2
import com.ca.jalvabex.model.vip.MembershipPayInfoBean
import com.ca.jalvabex.model.vip.PrimePackage
import com.ca.jalvabex.model.vip.VipGradeItemInfo
import com.ca.jalvabex.model.vip.VipTaskDetail
import com.ca.jalvabex.model.vip.constants.VipLevelEnum
import com.ca.jalvabex.spi.ServiceRegistry

import java.util.concurrent.TimeUnit

/**
 * Implements the presenter's View contract: the presenter reports back through
 * getMemberDetailDataSuccess, getMemberDetailDataFail and loadBottomPayViewResult, and the base
 * class's generic arguments tie in the view binding and presenter types.
 */
class MemberDetailActivity :
    KTXSupportBaseActivity<MemberActivityDetailLayoutBinding, MemberDetailPresenter>(),
    MemberDetailContact.View {

    /**
     * These intent extra keys are written by start() and read back by the IntentStringProperty
     * delegates and the primeType getter, so a key must stay identical on both sides.
     */
    companion object {
        private const val KEY_MEMBER_PRIME_TYPE = "primeType"
        private const val KEY_MEMBER_SOURCE = "source"
        private const val KEY_MEMBER_COUPON_ID = "couponId"
        private const val KEY_MEMBER_CARD_ID = "cardId"
        private const val KEY_MEMBER_CARD_TYPE = "cardType"

        /**
         * A null context makes this a no-op through the safe call; every argument is optional and
         * travels as a key/value pair into createIntent.
         */
        fun start(
            context: Context?,
            source: String? = null,
            primeType: String? = null,
            couponId: String? = null,
            cardId: String? = null,
            cardType: String? = null
        ) {
            context?.startActivity(
                Intent(context, MemberDetailActivity::class.java).createIntent(
                    KEY_MEMBER_SOURCE to source,
                    KEY_MEMBER_PRIME_TYPE to primeType,
                    KEY_MEMBER_COUPON_ID to couponId,
                    KEY_MEMBER_CARD_ID to cardId,
                    KEY_MEMBER_CARD_TYPE to cardType
                )
            )
        }
    }

    /**
     * Holds the last successfully loaded entity and stays null until the first success, so every
     * reader uses null-safe access and falls back to defaults.
     */
    private var detailInfo: MemberDetailEntityV2? = null
    /**
     * Delegated to the current intent's extras, so after setIntent in onNewIntent these properties
     * return the new launch's values.
     */
    private var source: String? by IntentStringProperty(KEY_MEMBER_SOURCE)
    private var normalCouponId: String? by IntentStringProperty(KEY_MEMBER_COUPON_ID)
    private var normalCardId: String? by IntentStringProperty(KEY_MEMBER_CARD_ID)
    private var normalCardType: String? by IntentStringProperty(KEY_MEMBER_CARD_TYPE)
    /**
     * Created lazily on first access, which is in initBenefitRecycleView during initView.
     */
    private val benefitAdapter: MemberDetailBenefitAdapter by lazy {
        MemberDetailBenefitAdapter(this)
    }
    /**
     * The prime type of the first non-null price entry marked isSelected wins; otherwise the
     * intent extra is used. Example: prices [A(isSelected=false), B(isSelected=true,
     * primeType="x")] gives "x". Before the first load, or when the selected entry's primeType is
     * null, the elvis falls back to the extra.
     */
    private val primeType: String?
        get() = detailInfo?.vipPayInfo
            ?.memberPayInfo
            ?.vipConfigPrices
            ?.filterNotNull()
            ?.firstOrNull { it.isSelected == true }
            ?.primeType
            ?: intent?.getStringExtra(KEY_MEMBER_PRIME_TYPE)
    /**
     * A null, empty or blank source falls back to "VIP_CENTER"; for example a source of "  "
     * becomes "VIP_CENTER".
     */
    private val memberSource
        get() = source?.takeIf {
            it.isNotNullOrEmptyOrBlank()
        } ?: "VIP_CENTER"

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. Only a RESULT_OK result triggers a reload, and that
     * reload omits the coupon and card extras.
     */
    private val vipManagerPageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // 解析activity返回值
            val data = result.data
            supportPresenter.getMemberDetail(this, memberSource, primeType)
        }
    }

    /**
     * Full-screen window, which is why initVipGradePageView adds the status bar height to the
     * grade area's top padding.
     */
    override fun createThemeData(): ThemeData =
        ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(-1)
            .setStatusBarBgColor(ca.jalvabex.android.login.R.color.color_FFFFFF)
            .build()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent the delegated properties and primeType's fallback would keep reading
        // the old intent's extras. primeType still prefers the selected price from the current
        // detailInfo over the new extra.
        setIntent(intent)
        supportPresenter.getMemberDetail(
            this,
            memberSource,
            primeType,
            normalCouponId,
            normalCardId,
            normalCardType
        )
    }

    override fun createViewBinding() =
        MemberActivityDetailLayoutBinding.inflate(layoutInflater)

    /**
     * The presenter is built with this activity as its View.
     */
    override fun createFactory() = IPresenter.Factory { MemberDetailPresenter(this) }

    private fun initTitleBarViews() {
        // Wires the title bar's exchange and back actions; back simply finishes the activity.
        viewBinding.vipDetailTitleView.setOnVipTitleCardViewClickListener(object :
            VipDetailTitleView.OnVipTitleCardViewClickListener {
            override fun onVipExchangeClick() {
                showVipExchangeCodeDialog()
            }

            override fun onBackClick() {
                finish()
            }
        })
    }

    /**
     * refreshVipInfo reloads pay info with the redeemed coupon's id, card id and typeName; a null
     * coupon sends null for all three. clickActivateNow opens the pay dialog with the current pay
     * info, and showPayDialogFragment does nothing while detailInfo is null.
     */
    private fun showVipExchangeCodeDialog() {
        VipExchangeCodeDialog(
            context = this,
            owner = this,
            refreshVipInfo = { coupon ->
                supportPresenter.singleLoadVipPayInfo {
                    // Qualified with the activity because inside this builder block the bare names
                    // primeType and source refer to the request's own properties.
                    primeType = this@MemberDetailActivity.primeType
                    source = memberSource
                    couponId = coupon?.id
                    cardId = coupon?.card?.id
                    cardType = coupon?.typeName
                    notUseDiscount = false
                    clientPaymentContextParameter =
                        FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(this@MemberDetailActivity)
                }
            },
            clickActivateNow = {
                showPayDialogFragment(detailInfo?.vipPayInfo)
            }
        ).apply {
            showDialog()
        }
    }

    private fun initVipGradePageView() {
        with(viewBinding.memberDetailGradeView) {
            // The listener receives the grade item now selected in the pager; the updates pair it
            // with the stored detailInfo, and a null currentVipGrade falls back to the non-VIP
            // level for the title colour.
            setOnVipGradePagerListener {
                updateVipGradeBenefitDetails(detailInfo, it)
                updateVipGradeBackgroundStyle(detailInfo?.isOpenVipGrade() ?: false, it)
                updateMemberTitleViewColor(
                    detailInfo?.isOpenVipGrade(),
                    it.currentVipGrade ?: VipLevelEnum.NON_VIP_LEVEL.level,
                    detailInfo?.isVipSubscribed()
                )
            }
            setVipDetailLevelCardListener(object : VipDetailLevelCardListener {
                override fun onClickVipManager() {
                    MemberCenterTrackUtil.memberDetailsManageClick(detailInfo?.userVipOpenStatus.orEmpty())
                    // Launched through vipManagerPageLauncher so that a RESULT_OK from the manager
                    // page reloads this screen.
                    VipManagerActivity.startActivity(
                        vipManagerPageLauncher,
                        this@MemberDetailActivity,
                        detailInfo?.extVipType
                    )
                }

                override fun onClickTaskDetail(data: VipTaskDetail?) {
                    // A null task detail is ignored, so no dialog opens.
                    if (data != null) {
                        MemberTaskDetailDialogFragment.show(supportFragmentManager, data)
                    }
                }
            })
            // Top padding is 44dp (converted by dp2px) plus the status bar height, because the
            // full-screen theme lets content run under the status bar; bottom padding is 40dp.
            viewBinding.llMemberGradeView.setPadding(
                0,
                44.dp2px()
                        + StatusBarUtils.getStatusBarHeight(this@MemberDetailActivity),
                0,
                40.dp2px()
            )
        }
    }

    /**
     * 初始化权益列表view
     */
    private fun initBenefitRecycleView() {
        viewBinding.rvMemberDetailBenefit.apply {
            adapter = benefitAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    /**
     * 初始化底部支付栏view
     */
    private fun initMemberPayBottomView() {
        // All three callbacks check login first; a logged-out tap goes to unLoginClick, whose
        // success only reloads the page and does not repeat the tapped action.
        viewBinding.memberDetailPayView.setMemberPayBottomViewClickListener(
            object :
                MemberDetailPayBottomView.MemberPayBottomViewClickListener {
                // Opens the pay dialog with no package preselected.
                override fun onExpandClick(data: MembershipPayInfoBean) {
                    if (UserInfoHolder.getmInstance().isLogin) {
                        showPayDialogFragment(data)
                    } else {
                        unLoginClick()
                    }
                }

                // Opens the pay dialog with the tapped package passed as the preselected package.
                override fun onPackageItemClick(
                    data: MembershipPayInfoBean,
                    packageItem: PrimePackage
                ) {
                    if (UserInfoHolder.getmInstance().isLogin) {
                        showPayDialogFragment(
                            data,
                            packageItem
                        )
                    } else {
                        unLoginClick()
                    }
                }

                override fun onPayButtonClick(data: MembershipPayInfoBean) {
                    //上报埋点（从详情页点击开通付费会员）
                    MemberCenterTrackUtil.memberDetailsActivateClick(primeType.orEmpty())
                    if (UserInfoHolder.getmInstance().isLogin) {
                        // With a null memberPayInfo nothing happens: no payment and no loading
                        // dialog. The three lambdas show loading, dismiss loading and handle
                        // success.
                        data.memberPayInfo?.let { payInfo ->
                            supportPresenter.doPay(
                                this@MemberDetailActivity,
                                memberSource,
                                payInfo,
                                data.payMethodData,
                                { showLoadingDialog() },
                                { dismissLoadingDialog() },
                                {
                                    // On success the subscribe dialog is shown, and its callback
                                    // starts the app-rate flow through the first registered
                                    // FeatureOrderProvider; when none is registered the safe call
                                    // skips it.
                                    subscribeVipSuccessDialog(this@MemberDetailActivity) {
                                        ServiceRegistry.findServiceLoader(FeatureOrderProvider::class.java)
                                            .toList().firstOrNull()?.startAppRateEvaluate(
                                                FragmentActivityRouteContext(this@MemberDetailActivity),
                                                AppRateSceneType.SCENE_BUY_VIP_SUCCESS.type
                                            )
                                    }
                                }
                            )
                        }
                    } else {
                        unLoginClick()
                    }
                }
            }
        )
    }

    /**
     * Fills the benefit card with a single resource colour; the first four corner radii are 18dp
     * and the last four are 0.
     */
    private fun initBenefitCardBackground() {
        viewBinding.llMemberBenefitView.background = shapeDrawable {
            color = ContextCompat.getColor(
                this@MemberDetailActivity,
                ca.jalvabex.android.login.R.color.common_color_FFFFFF
            )
            cornerRadii = floatArrayOf(
                18f.dp2px(),
                18f.dp2px(),
                18f.dp2px(),
                18f.dp2px(),
                0f,
                0f,
                0f,
                0f
            )
        }
    }

    private fun initNestScrollView() {
        // Any scroll offset other than zero switches the title bar style, and returning exactly to
        // the top restores it.
        viewBinding.svBenefit.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            viewBinding.vipDetailTitleView.setTitleBarStyle(scrollY != 0)
        })
    }

    /**
     * Called by the base class; it only wires listeners and backgrounds, and data arrives later
     * through initData and the presenter callbacks.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBarViews()
        initNestScrollView()
        initVipGradePageView()
        initBenefitCardBackground()
        initBenefitRecycleView()
        initMemberPayBottomView()
    }

    /**
     * A null pay bean does nothing. The dialog starts from the bottom bar's rule-check flag, and
     * the second callback writes the dialog's checkbox state back, so both stay in sync.
     */
    private fun showPayDialogFragment(
        memberPayInfoBean: MembershipPayInfoBean?,
        primePackageInfo: PrimePackage? = null
    ) {
        memberPayInfoBean?.let {
            val ruleCheck = viewBinding.memberDetailPayView.getRuleCheckFlag()
            MemberDetailPayDialogFragment.showDialog(
                supportFragmentManager,
                this@MemberDetailActivity,
                memberSource,
                memberPayInfoBean,
                primePackageInfo,
                ruleCheck,
                { payInfo ->
                    detailInfo?.vipPayInfo = payInfo
                    // The first callback stores the dialog's updated pay info in detailInfo before
                    // refreshing the bottom bar, so primeType afterwards follows the package
                    // selected in the dialog.
                    loadBottomPayViewResult(payInfo)
                },
                {
                    viewBinding.memberDetailPayView.setRuleCheckViewStatus(it)
                },
                {
                    // Same success handling as the bottom bar's pay button: subscribe dialog, then
                    // an optional app-rate prompt.
                    subscribeVipSuccessDialog(this@MemberDetailActivity) {
                        ServiceRegistry.findServiceLoader(FeatureOrderProvider::class.java)
                            .toList().firstOrNull()
                            ?.startAppRateEvaluate(
                                FragmentActivityRouteContext(this@MemberDetailActivity),
                                AppRateSceneType.SCENE_BUY_VIP_SUCCESS.type
                            )
                    }
                }
            )
        }
    }

    private fun unLoginClick() {
        // Login success reloads with source and prime type only; cancelling leaves the page as it
        // is.
        FTLoginUnifyManager.getInstance().startLogin(
            this@MemberDetailActivity,
            object : FTLoginResultObserver {
                override fun loginSuccess() {
                    supportPresenter.getMemberDetail(
                        this@MemberDetailActivity,
                        memberSource,
                        primeType
                    )
                }

                override fun loginCancel() {
                    // Do nothing
                }
            }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // First load, and the only load besides onNewIntent that forwards the coupon, card id and
        // card type extras.
        supportPresenter.getMemberDetail(
            this,
            memberSource,
            primeType,
            normalCouponId,
            normalCardId,
            normalCardType
        )
    }

    override fun getMemberDetailDataSuccess(detailInfo: MemberDetailEntityV2) {
        // Stored first because the pager listener, primeType and the pay dialog read detailInfo
        // after this point.
        this.detailInfo = detailInfo
        // 展示成功页面udpate各种View
        displayMemberDetailContent()
        // 顶部标题相关数据
        updateToolbarView(
            detailInfo.isOpenVipGrade(),
            detailInfo.currentGradle,
            detailInfo.isVipSubscribed()
        )
        // 更改背景
        updateVipGradeBackgroundStyle(detailInfo.isOpenVipGrade(), detailInfo.currentGradle)
        // 更新等级
        updateVipGradePageView(detailInfo)
        // 按等级更新listview
        updateVipGradeBenefitDetails(detailInfo, detailInfo.currentGradle)
        // 更新会员规则
        updateMemberRuleView(detailInfo)

        //刷新界面埋点
        MemberCenterTrackUtil.memberDetailsPageView(detailInfo.userVipOpenStatus.orEmpty())
        // Reported on every successful load, including each reload.
        SentryMetricsV2.reportFullyDisplayed()
    }

    /**
     * Called by the presenter and by the pay dialog's pay-info callback to redraw the bottom pay
     * bar; null is passed straight to the view.
     */
    override fun loadBottomPayViewResult(result: MembershipPayInfoBean?) {
        viewBinding.memberDetailPayView.updateViewWithData(result)
    }

    /**
     * Hides any error view left by showServiceErrorView and shows the benefit list again.
     */
    private fun displayMemberDetailContent() {
        mViewBinding.errorLayout.visibility = View.GONE
        viewBinding.rvMemberDetailBenefit.visibility = View.VISIBLE
    }

    private fun updateVipGradePageView(detailInfo: MemberDetailEntityV2) {
        // The pager receives the whole grade list along with the index of the current grade from
        // getCurrentGradeIndex.
        viewBinding.memberDetailGradeView.updateViewWithData(
            VipDetailGradePagerData(
                detailInfo.vipGradeInfos,
                detailInfo.vipGrade,
                detailInfo.isOpenVipGrade(),
                detailInfo.vipUser,
                detailInfo.getCurrentGradeIndex(),
                detailInfo.vipManage
            )
        )
    }

    /**
     * A null grade item shows the non-VIP level in the toolbar.
     */
    private fun updateToolbarView(
        isOpenGrade: Boolean,
        gradeItem: VipGradeItemInfo?,
        isVipSubscribed: Boolean
    ) {
        mViewBinding.vipDetailTitleView.updateViewWithData(
            VipDetailTitleViewData(
                isOpenGrade,
                gradeItem?.currentVipGrade ?: VipLevelEnum.NON_VIP_LEVEL.level,
                isVipSubscribed
            )
        )
    }

    /**
     * Runs on each load with the entity's current grade and on each pager swipe with the selected
     * grade, so the four benefit views always show the same grade.
     */
    private fun updateVipGradeBenefitDetails(
        detailInfo: MemberDetailEntityV2?,
        gradeItem: VipGradeItemInfo?
    ) {
        updateMemberBenefitsThumbnailView(detailInfo, gradeItem)
        updateMemberBenefitsCountView(gradeItem)
        updateMemberRetentionClaimInfoView(gradeItem)
        updateMemberBenefitListView(gradeItem)
    }

    /**
     * Picks one of three three-colour gradients. Grading not open, or the non-VIP level, gives the
     * first; the silver level gives the second; every other case gives the third. Example: with
     * grading open and a null gradeItem, neither comparison matches, so the third gradient is
     * used.
     */
    private fun updateVipGradeBackgroundStyle(isOpenGrade: Boolean, gradeItem: VipGradeItemInfo?) {
        mViewBinding.llMemberGradeView.background =
            if (!isOpenGrade || gradeItem?.currentVipGrade == VipLevelEnum.NON_VIP_LEVEL.level) {
                shapeDrawable {
                    colors = intArrayOf(
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_FFF7E8
                        ),
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_F0D9AC
                        ),
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_F4CF85
                        )
                    )
                }
            } else if (gradeItem?.currentVipGrade == VipLevelEnum.VIP_SILVER.level) {
                shapeDrawable {
                    colors = intArrayOf(
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_D2E3EF
                        ),
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_C9D7E6
                        ),
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_B0C7E4
                        )
                    )
                }
            } else {
                shapeDrawable {
                    colors = intArrayOf(
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_FEF0BC
                        ),
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_F2D26A
                        ),
                        ContextCompat.getColor(
                            this@MemberDetailActivity,
                            ca.jalvabex.android.login.R.color.common_color_FACE3E
                        )
                    )
                }
            }
    }

    /**
     * Null flags count as false.
     */
    private fun updateMemberTitleViewColor(
        isOpenGrade: Boolean?,
        vipGrade: Int,
        isVipSubscribed: Boolean?
    ) {
        mViewBinding.vipDetailTitleView.setTitleTextStyle(
            VipDetailTitleViewData(
                isOpenGrade == true,
                vipGrade,
                isVipSubscribed == true
            )
        )
    }

    /**
     * When grading is not open the thumbnail always gets the non-VIP level, whatever grade is
     * selected; null thumbnail entries are dropped.
     */
    private fun updateMemberBenefitsThumbnailView(
        detailInfo: MemberDetailEntityV2?,
        gradeItem: VipGradeItemInfo?
    ) {
        viewBinding.memberCardViewThumbnail.updateViewWithData(
            MemberDetailBenefitsSlidingViewModel(
                gradeItem?.memberThumbnail?.filterNotNull(),
                if (detailInfo?.isOpenVipGrade() == true) {
                    gradeItem?.currentVipGrade
                } else {
                    VipLevelEnum.NON_VIP_LEVEL.level
                }
            )
        )
    }

    /**
     * A null grade item passes null to the count view.
     */
    private fun updateMemberBenefitsCountView(gradeItem: VipGradeItemInfo?) {
        viewBinding.memberDetailBenefitCountView.updateViewWithData(
            gradeItem?.benefitTotalNum
        )
    }

    /**
     * A null grade item passes null to the retention-claim view.
     */
    private fun updateMemberRetentionClaimInfoView(gradeItem: VipGradeItemInfo?) {
        viewBinding.memberDetailRewardView.updateViewWithData(
            gradeItem?.retentionClaimInfo
        )
    }

    private fun updateMemberBenefitListView(gradeItem: VipGradeItemInfo?) {
        // Null benefit entries are removed; a null grade item or benefit list passes null to
        // setNewData.
        benefitAdapter.setNewData(gradeItem?.memberBenefits?.filterNotNull())
    }

    private fun updateMemberRuleView(detailInfo: MemberDetailEntityV2) {
        // The rule row is shown only when both the title and the URL are non-blank; otherwise it
        // is made INVISIBLE, which keeps its layout space.
        if (detailInfo.ruleDescriptionTitle.isNotNullOrEmptyOrBlank() &&
            detailInfo.ruleDescriptionUrl.isNotNullOrEmptyOrBlank()
        ) {
            viewBinding.clMemberRule.visibility = View.VISIBLE
            viewBinding.tvRule.text = detailInfo.ruleDescriptionTitle
            // Opens the rule URL through the first registered FeatureMainProvider; when none is
            // registered the tap does nothing.
            viewBinding.clMemberRule.onNoDoubleClickListener {
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                    .toList().firstOrNull()
                    ?.startLinkSkip(this@MemberDetailActivity, detailInfo.ruleDescriptionUrl.orEmpty())
            }
        } else {
            viewBinding.clMemberRule.visibility = View.INVISIBLE
        }
    }

    override fun getAutoRefreshConfig(): AutoRefreshConfig {
        // Subscribes to the "BUY_MEMBER_SHIP_SUCCESS" event and refreshes when the page is
        // visible, so a membership bought elsewhere reloads this page.
        return AutoRefreshConfig(
            eventKey = "BUY_MEMBER_SHIP_SUCCESS",
            isEnable = true,
            interval = 0,
            timeUnit = TimeUnit.SECONDS,
            refreshWhenVisible = true
        )
    }

    override fun getAutoRefreshListener(): AutoRefreshListener {
        return object : AutoRefreshListener {
            override fun onRefresh(eventKey: String, data: Bundle?) {
                // The refresh ignores eventKey and data and reloads without the coupon and card
                // extras.
                supportPresenter.getMemberDetail(
                    this@MemberDetailActivity,
                    memberSource,
                    primeType
                )
            }
        }
    }

    override fun getMemberDetailDataFail(msg: String?) {
        // The failure message is not used; the generic server error view is shown instead.
        showServiceErrorView()
    }

    private fun showServiceErrorView() {
        // The error view comes from the first FeatureMainProvider, and its retry callback reloads
        // the detail; without a provider serverErrorView is null and the screen is left unchanged.
        val serverErrorView = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
            .toList().firstOrNull()?.getCommonServerErrorView(
                this@MemberDetailActivity
            ) {
                supportPresenter.getMemberDetail(this@MemberDetailActivity, memberSource, primeType)
            }
        if (serverErrorView != null) {
            mViewBinding.errorLayout.visibility = View.VISIBLE
            // Clearing first keeps repeated failures from stacking several error views inside
            // errorLayout.
            mViewBinding.errorLayout.removeAllViews()
            mViewBinding.errorLayout.addView(
                serverErrorView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

}
