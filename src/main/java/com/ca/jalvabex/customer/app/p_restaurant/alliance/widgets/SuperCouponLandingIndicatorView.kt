/*
 * Builds a horizontal tab strip from a list of SuperCouponIndicatorModel and shows it only for two
 * or more entries. initIndicatorData puts a CommonNavigator into the bound magic indicator view,
 * with one SuperCouponLandingIndicatorTitleView per entry. A tab click first moves the selection
 * through fragmentContainerHelper. It then reports the index and the entry's type to the listener
 * stored by initIndicatorClickListener. handlePageSelected lets the host move the selection from
 * outside.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.graphics.drawable.ColorDrawable

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.databinding.SuperCouponLandingIndicatorViewBinding
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

import org.jetbrains.anko.verticalPadding

class SuperCouponLandingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportFrameLayout<SuperCouponLandingIndicatorViewBinding, List<SuperCouponIndicatorModel>>(context, attrs, defStyleAttr) {

    var fragmentContainerHelper: FragmentContainerHelper? = null


    override fun createViewBinding(): SuperCouponLandingIndicatorViewBinding {
        return SuperCouponLandingIndicatorViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
      verticalPadding = dp2px(4)
    }

    override fun initData(data: List<SuperCouponIndicatorModel>?) {
        // A single tab needs no indicator
        data?.takeIf { it.size>1 }?.also {
            visibility = View.VISIBLE
            initIndicatorData(it)
        } ?: also {
            visibility = View.GONE
        }

    }

    private fun initIndicatorData(data: List<SuperCouponIndicatorModel>) = viewBinding.run {
        // Each call creates a new helper, which replaces the one that handlePageSelected and the
        // click lambda reach through the field.
        fragmentContainerHelper = FragmentContainerHelper(this.magicIndicatorView)
        val commonNavigator = CommonNavigator(context)
        // The listener field is read at click time, so initIndicatorClickListener may be called
        // before or after initData.
        commonNavigator.adapter = SuperCouponMagicIndicatorAdapter(data){ index,filterType ->
            fragmentContainerHelper?.handlePageSelected(index)
            listener?.invoke(index,filterType)
        }
        magicIndicatorView.navigator = commonNavigator
        commonNavigator.titleContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A transparent ColorDrawable that reports a 28dp intrinsic width serves as a spacer
            // between titles. LinearLayout sizes middle dividers by intrinsic width.
            dividerDrawable = object :ColorDrawable(){
                override fun getIntrinsicWidth(): Int {
                    return dp2px(28)
                }
            }
        }
        // Selects the first tab through the helper while building. The click listener is not
        // invoked for this initial selection.
        fragmentContainerHelper?.handlePageSelected(0)
    }


   inner class SuperCouponMagicIndicatorAdapter(private val couponType: List<SuperCouponIndicatorModel>, val clickListener:((Int,String)->Unit)?) : CommonNavigatorAdapter() {
        override fun getCount(): Int  = couponType.size
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {

            return BadgePagerTitleView(context).apply {
                val titleView = SuperCouponLandingIndicatorTitleView(context).apply {
                    updateViewWithData(couponType[index].name.orEmpty())
                    onNoDoubleClickListener {
                        // A null type is reported as an empty string, so listeners always receive
                        // a non-null String.
                        clickListener?.invoke(index,couponType[index].type.orEmpty())
                    }
                }
                setInnerPagerTitleView(titleView)
            }

        }
        override fun getIndicator(context: Context): IPagerIndicator {

            return LinePagerIndicator(context).apply {
                // The line indicator is returned but hidden, so selection shows only through the
                // title styling.
                this.visibility = View.GONE
            }
        }
    }

    private var listener:((Int,String)->Unit)? = null

    fun handlePageSelected(position:Int){
        fragmentContainerHelper?.handlePageSelected(position)
    }

    fun initIndicatorClickListener(listener:(Int,String)->Unit){
        this.listener = listener
    }
}
