/*
 * Shows cities grouped into pages, with a tab strip above a pager when there is more than one
 * group. On start it shows a loading dialog and asks the presenter for the grouped cities. When
 * they arrive, the tabs get the group keys and the pager gets one list fragment per group, in the
 * same order, so a tab's index equals its page's index. Tapping a tab moves the pager, and swiping
 * the pager moves the tab indicator.
 */
package ca.jalvabex.android.address.city.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.viewpager2.widget.ViewPager2

import ca.jalvabex.android.address.city.SelectCityContact
import ca.jalvabex.android.address.city.presenter.SelectCityPresenter
import ca.jalvabex.android.address.city.view.adapter.CityListFragmentPageAdapter
import ca.jalvabex.android.address.city.view.adapter.CityListNavigatorAdapter
import ca.jalvabex.android.address.city.view.fragment.CityListFragment
import ca.jalvabex.android.address.databinding.CityListActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.model.address.CityBean
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.UIUtil
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

/**
 * 城市列表
 */
class SelectCityActivity : KTXSupportBaseActivity<CityListActivityLayoutBinding, SelectCityPresenter>(),
    SelectCityContact.View {

    /**
     * This is created with the activity, so the init block can register its click handler before
     * any view exists.
     */
    private val navigatorAdapter = CityListNavigatorAdapter()

    override fun createViewBinding(): CityListActivityLayoutBinding {
        return CityListActivityLayoutBinding.inflate(inflater)
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

    override fun createFactory(): IPresenter.Factory<SelectCityPresenter> {
        return IPresenter.Factory {
            SelectCityPresenter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cusTitle.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onRightClickCallback() {

            }

            override fun onLeftClickCallback() {
                finish()
            }

        })
        val magicIndicator = viewBinding.miCities
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(navigatorAdapter)
        magicIndicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        // A divider between titles spaces the tabs apart; the drawable only supplies a fixed 30 dp
        // width.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val divider = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@SelectCityActivity, 30.0)
            }
        }
        titleContainer.dividerDrawable = divider

        val vpCities = viewBinding.vpCities

        // Keeps the indicator in step with swipes; taps go the other way, through the adapter
        // click block in init.
        val fragmentContainerHelper = FragmentContainerHelper(viewBinding.miCities)
        vpCities.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoadingDialog()
        supportPresenter.queryCityList(false)
    }

    override fun displayCityListFragment(cityListData: Map<String, ArrayList<CityBean>>) {
        dismissLoadingDialog()
        // With zero or one group, the tab strip is hidden and its titles are left as they were.
        if (cityListData.size <= 1) {
            viewBinding.miCities.visibility = View.GONE
        } else {
            viewBinding.miCities.visibility = View.VISIBLE
            // Titles follow the map's key iteration order, which is the same order used for the
            // fragments below.
            navigatorAdapter.setData(cityListData.keys.toList())
        }
        viewBinding.vpCities.adapter =
            CityListFragmentPageAdapter(
                this, ArrayList<CityListFragment>(cityListData.size).apply {
                cityListData.onEach {
                    add(CityListFragment.createCityListFragment(it.value))
                }
            })
        // Shows the first page without animation after each new adapter.
        viewBinding.vpCities.setCurrentItem(0, false)
    }

    companion object {
        /**
         * Launches through the caller's launcher, so any result goes back to that caller.
         */
        fun startSelectCityActivity(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(context.createIntent<SelectCityActivity>())
        }
    }

    /**
     * This runs after navigatorAdapter is set, because initializers run in declaration order;
     * viewBinding is read only inside the click block, not during construction.
     */
    init {
        navigatorAdapter.setOnTitleClickBlock {
            viewBinding.vpCities.setCurrentItem(it, false)
        }
    }
}
