/*
 * Activity for a super-coupon category restaurant list. startAct packs a shipping type, a link and
 * a SuperCouponRestaurantListInfoModel into the Intent, and delegated properties read them back.
 * initView picks the title icon from the model's category, wires the back button and hands the
 * filter container to an activity-scoped RestaurantsListViewModel. initData attaches a single list
 * fragment, the mini or the normal list depending on ApplicationMemory.isJumpCnHome(). That
 * fragment gets the link, the parsed shipping type and the model. getShippingType and getLink also
 * serve the SuperCouponCategoryRestaurantListIView contract.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.parseToInt

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter.SuperCouponCategoryRestaurantListPresenter
import com.ca.jalvabex.customer.databinding.SuperCouponCategoryRestaurantListActivityBinding
import com.ca.jalvabex.model.coupon.SuperCouponCategoryEnum

import org.jetbrains.anko.backgroundDrawable

import unnamed.RestaurantsListViewModel

/**
 * @Description: 超级优惠-分类餐厅列表
 */
class SuperCouponCategoryRestaurantListActivity :
    KTXSupportBaseActivity<SuperCouponCategoryRestaurantListActivityBinding, SuperCouponCategoryRestaurantListPresenter>(),
    SuperCouponCategoryRestaurantListIView {

    companion object {
        /**
         * These extra keys are shared by startAct and the Intent delegates below, so renaming a
         * key on only one side would break the hand-off.
         */
        private const val SHIPPING_TYPE = "shippingType"
        private const val LINK = "link"
        private const val SUPER_COUPON_INFO_MODEL = "superCouponInfoModel"


        /**
         * shippingType travels as a String and is turned into an Int only in getShippingType. A
         * null link becomes "" in getLink.
         */
        fun startAct(
            context: Context,
            shippingType: String? = null,
            link: String? = null,
            infoModel: SuperCouponRestaurantListInfoModel

        ) {
            context.startActivity(
                Intent(context, SuperCouponCategoryRestaurantListActivity::class.java).createIntent(
                    SHIPPING_TYPE to shippingType,
                    LINK to link,
                    SUPER_COUPON_INFO_MODEL to infoModel
                )
            )
        }
    }

    /** 获取对应intent传递model **/
    private val intentShippingType by IntentStringProperty(SHIPPING_TYPE)
    private val intentLink by IntentStringProperty(LINK)
    /**
     * Nullable even though startAct requires a model, so every reader uses ?. or passes it on as
     * it stands.
     */
    private var superCouponInfoModel by IntentParcelableProperty<SuperCouponRestaurantListInfoModel>(
        SUPER_COUPON_INFO_MODEL
    )


    override fun createViewBinding() =
        SuperCouponCategoryRestaurantListActivityBinding.inflate(layoutInflater)

    /**
     * Stays null until initViewModel assigns it.
     */
    private var restaurantsListViewModule: RestaurantsListViewModel? = null

    override fun createFactory() = IPresenter.Factory { SuperCouponCategoryRestaurantListPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        initViewTitleIcon()
        viewBinding.apply {
            ivBack.onNoDoubleClickListener {
                this@SuperCouponCategoryRestaurantListActivity.finish()
            }
        }
        initViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRestaurantListFragment()
    }

    /** 筛选view **/
    private fun initViewModel() {
        // The provider is scoped to this activity, so later lookups with the same owner get this
        // same instance.
        restaurantsListViewModule = ViewModelProvider(this).get(RestaurantsListViewModel::class.java)
        restaurantsListViewModule?.apply {
            filterContainerViewObservable(viewBinding.restaurantsListFilterContainer)
        }
    }

    /** 顶部icon view **/
    private fun initViewTitleIcon() {
        with(viewBinding.ivTitle) {
            val activity = this@SuperCouponCategoryRestaurantListActivity
            // Compares the model's category with each enum's category value. Any other value,
            // including a null model or category, falls to the all-category icon.
            backgroundDrawable = when (superCouponInfoModel?.superCouponCategory) {
                SuperCouponCategoryEnum.FRUIT_VEGETABLE.category -> {
                    ContextCompat.getDrawable(activity, R.mipmap.super_coupon_category_fruit_vegetable_icon)
                }
                SuperCouponCategoryEnum.MILE_TEA.category -> {
                    ContextCompat.getDrawable(activity, R.mipmap.super_coupon_category_mile_tea_icon)
                }
                SuperCouponCategoryEnum.NORMAL_MEAL.category -> {
                    ContextCompat.getDrawable(activity, R.mipmap.super_coupon_category_normal_meal_icon)
                }
                else -> {
                    ContextCompat.getDrawable(activity, R.mipmap.super_coupon_category_all_icon)
                }
            }

        }


    }

    /**餐厅列表**/
    private fun initRestaurantListFragment() {
        viewBinding.apply {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val restaurantsListFragment = getRestaurantsListFragment()
            // newInstance receives the fragment manager, so the returned fragment may already be
            // attached. In that case it is only shown. Otherwise it is added into
            // restaurantFrameLayout.
            if (restaurantsListFragment.isAdded) {
                fragmentTransaction.show(restaurantsListFragment)
            } else {
                fragmentTransaction.add(
                    restaurantFrameLayout.id,
                    restaurantsListFragment
                )
            }
            // Unlike commit(), this does not throw if the activity state has already been saved,
            // but the transaction can then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * @return 中文首页返回Mini餐厅列表，否则返回普通餐厅列表
     */
    private fun getRestaurantsListFragment(): Fragment {
        // True shows the mini list, false the normal list, and both get the same four arguments.
        return if (ApplicationMemory.getInstance().isJumpCnHome()) {
            SuperCouponMiniRestaurantsListFragment.newInstance(
                supportFragmentManager,
                getLink(),
                getShippingType(),
                superCouponInfoModel
            )
        } else {
            SuperCouponRestaurantListFragment.newInstance(
                supportFragmentManager,
                getLink(),
                getShippingType(),
                superCouponInfoModel
            )
        }
    }

    /**
     * parseToInt is given 1 as defValue, which becomes the shipping type when the extra cannot be
     * used.
     */
    override fun getShippingType(): Int = intentShippingType.parseToInt(defValue = 1)

    /**
     * A missing link extra becomes an empty string, so callers never see null.
     */
    override fun getLink(): String = intentLink ?: ""

    /**
     * Full-screen dark mode with a white window background and a white status bar.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .build()
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

}
