/*
 * Shows VIP grade cards in a ViewPager, one VipDetailLevelCardView per grade item. initData hides
 * the whole view when the data or grade list is null or empty. Otherwise it builds a new adapter
 * from the data and moves to currentIndex. Swiping to a page reports that page's grade item
 * through OnVipGradePagerListener. Each adapter keeps the level card listener it was given when
 * built, so set that listener before initData or the cards never receive it.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.databinding.VipDetailGradePageCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.model.vip.VipGradeItemInfo

/*
 * VIP详情页里面的grade pager列表View
 * */
class VipDetailGradePagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportFrameLayout<VipDetailGradePageCardLayoutBinding, VipDetailGradePagerData>(
    context, attrs, defStyleAttr
) {
    fun interface OnVipGradePagerListener {
        fun onVipGradePagerClick(vipGrade: VipGradeItemInfo)
    }

    /**
     * Read each time a page is selected, so replacing it takes effect on the next swipe.
     */
    private var mOnVipGradePagerListener: OnVipGradePagerListener? = null
    /**
     * Copied into the adapter when data is bound, so a later change only reaches adapters built
     * after it.
     */
    private var mVipDetailLevelCardListener: VipDetailLevelCardListener? = null

    fun setOnVipGradePagerListener(onVipGradePagerListener: OnVipGradePagerListener) {
        mOnVipGradePagerListener = onVipGradePagerListener
    }

    fun setVipDetailLevelCardListener(vipDetailLevelCardListener: VipDetailLevelCardListener) {
        mVipDetailLevelCardListener = vipDetailLevelCardListener
    }

    override fun createViewBinding(): VipDetailGradePageCardLayoutBinding {
        return VipDetailGradePageCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Lets children draw beyond their own bounds instead of being clipped to them.
        clipChildren = false
        viewBinding.vpVipGrade.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // position indexes vipGradeInfos because the adapter's count equals that list's size;
            // null data or a null list sends no callback.
            override fun onPageSelected(position: Int) {
                viewData?.vipGradeInfos?.let {
                    it[position]?.let { gradInfo -> mOnVipGradePagerListener?.onVipGradePagerClick(gradInfo) }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initData(data: VipDetailGradePagerData?) {
        // Null data or a null or empty grade list falls through to run and hides the view;
        // otherwise the pager is rebuilt before its height is set.
        data?.takeIf {
            !it.vipGradeInfos.isNullOrEmpty()
        }?.let {
            visibility = View.VISIBLE
            initVipGradePager(it)
            updateViewHeight(it.isShowExpressEdition() && !it.hasCashInfo())
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * 更新viewPager的Height
     */
    private fun updateViewHeight(isShowExpressEdition: Boolean) {
        // Assigning the params back, rather than only changing them, makes the pager request a new
        // layout.
        val layoutParams = viewBinding.vpVipGrade.layoutParams
        layoutParams.height =
            dp2px(126)
        viewBinding.vpVipGrade.layoutParams = layoutParams
    }

    private fun initVipGradePager(data: VipDetailGradePagerData) {
        // Cannot fail here, since initData calls this only after checking that the list is
        // non-empty.
        val gradeList = checkNotNull(data.vipGradeInfos)
        // A new adapter on each bind drops the existing pages and builds cards from the new data.
        val adapter = VipGradePagerAdapter(gradeList, data, mVipDetailLevelCardListener)
        viewBinding.vpVipGrade.adapter = adapter
        // Set after the adapter, since ViewPager ignores the index with no adapter and clamps an
        // index past the end to the last page.
        viewBinding.vpVipGrade.currentItem = data.currentIndex
    }

    private inner class VipGradePagerAdapter(
        private val gradeList: List<VipGradeItemInfo>,
        private val data: VipDetailGradePagerData,
        private val mVipDetailLevelCardListener: VipDetailLevelCardListener?,
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return gradeList.size
        }

        /**
         * instantiateItem returns the card view itself as the page key, so a plain equality check
         * matches a page to its view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the page's own card view, since the adapter position can differ from the
            // child index once the pager has recycled pages.
            (`object` as? View)?.let { container.removeView(it) }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page gets a new card that joins the shared user flags with the grade item at
            // this position; cards are not reused.
            val levelCardView = VipDetailLevelCardView(context)
            levelCardView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            levelCardView.setVipDetailLevelCardListener(mVipDetailLevelCardListener)
            levelCardView.updateViewWithData(
                VipDetailLevelCardData(
                    data.vipGrade,
                    data.openVipGrade,
                    data.vipUser,
                    gradeList[position],
                    data.vipManage
                )
            )
            container.addView(levelCardView)
            return levelCardView
        }
    }
}
