/*
 * Renders a coupon package banner with an HTML title, an optional detail link row and a horizontal
 * list of coupon cards. initViews binds the views and wires the RecyclerView to the adapter, and
 * updateView relies on those lateinit fields already being set. updateView hides the widget for
 * null data. Otherwise it logs a show event, sets the selection state and background, fills the
 * title, detail row and list, and routes clicks on the title group and on coupon items to
 * mFlowClickListener and mFlowClickGioListener. The inner adapter binds each coupon's price, unit
 * or percent view, description and rules.
 */
package com.ca.jalvabex.customer.app.homev2.card

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.android.common.getDefaultValue
import ca.jalvabex.common.ktx.setOnGroupClickListener
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage
import com.ca.jalvabex.customer.app.homev2.model.Coupon
import com.ca.jalvabex.customer.app.restaurants.view.track.CouponPackageBannerTrack
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicRelativeModuleWidget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description 券包BannerView
 **/
class CouponPackageBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicRelativeModuleWidget<BannerCouponPackage>(context, attrs, defStyleAttr) {

    private lateinit var clContent: ConstraintLayout
    private lateinit var llDetail: LinearLayout
    private lateinit var tvDetailTitle: TextView
    private lateinit var titleView:Group
    private lateinit var rvCouponList: RecyclerView
    private lateinit var tvTitle: TextView

    /**
     * Starts with an empty list. updateView swaps in the real coupons through setNewData.
     */
    private lateinit var adapter: CouponPackageBannerAdapter

    override fun providerLayoutId(): Int {
        return R.layout.home_coupon_package_banner_layout
    }

    override fun initViews() {
        rvCouponList = findViewById(R.id.rv_coupon_list)
        tvTitle = findViewById(R.id.tv_title)
        clContent = findViewById(R.id.cl_content)

        llDetail = findViewById(R.id.ll_detail)
        tvDetailTitle = findViewById(R.id.tv_detail_title)

        adapter = CouponPackageBannerAdapter(arrayListOf())

        rvCouponList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Adds an 8dp right gap after every item except the last one. With three coupons,
        // positions 0 and 1 get the gap and position 2 gets none. While the adapter is empty, no
        // offsets are set.
        rvCouponList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position: Int = parent.getChildLayoutPosition(view)
                if (adapter.data.isNotEmpty()) {
                    if (position != adapter.data.size - 1) {
                        outRect.set(0, 0, Utils.dip2px(context, 8f), 0)
                    }
                }
            }
        })

        // The list does not take part in nested scrolling and cannot take focus. Fixed size tells
        // RecyclerView that adapter changes do not alter the list's own size.
        rvCouponList.isNestedScrollingEnabled = false
        rvCouponList.setHasFixedSize(true)
        rvCouponList.isFocusable = false
        rvCouponList.adapter = adapter

        titleView = findViewById(R.id.coupon_title_view)
    }

    /**
     * 选中BG
     */
    private fun setCouponPackBackground(res: Int? = null) {
        // A null res falls back to the selector drawable, which pairs with the isSelected flag
        // that updateView sets just before calling this.
        if (res != null) {
            clContent.setBackgroundResource(res)
        } else {
            clContent.setBackgroundResource(R.drawable.bg_banner_coupon_package_selector)
        }
    }

    fun updateView(
        data: BannerCouponPackage?,
        res: Int? = null,
        clickDetailListener: (() -> Unit)?
    ) {
        // Null data hides the whole widget and skips tracking, binding and listener setup.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // The show event is logged on every updateView call that has non-null data, including
        // repeated calls with the same banner.
        CouponPackageBannerTrack.couponBannerShow(data.bannerType, data.couponPackageId)

        // Only bannerStyle 1 marks the content as selected. Any other value clears the selection.
        clContent.isSelected = (data.bannerStyle == 1)
        setCouponPackBackground(res)

        // A null title clears the text. Otherwise the title is parsed as legacy-mode HTML with no
        // image getter or tag handler.
        tvTitle.text = data.title?.let {
            HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            )
        }

        // The row is shown only for a non-empty link. The click handler below is attached whether
        // or not the row is visible.
        llDetail.visibility = if (data.link.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvDetailTitle.text = data.linkTitle
        titleView.setOnGroupClickListener {
            mFlowClickListener?.onCouponPageBannerDetailClick(data.link)
            mFlowClickGioListener?.reportViewDetailButtonClickfromCouponBanner(data)

            clickDetailListener?.invoke()
        }

        // The list is visible only when couponList is non-null and has at least one entry.
        rvCouponList.visibility = if (data.couponList?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Posting defers the adapter update until after this call returns. setNewData still
        // receives couponList when it is null or empty.
        rvCouponList.post {
            adapter.setNewData(data.couponList)
        }

        // The listener is replaced on every updateView, so it always reads the latest data. A
        // click is forwarded only if the position is within the list, the coupon is non-null,
        // isShowBtn is true and its link is non-empty.
        adapter.setOnItemClickListener { _, _, position ->
            data.couponList?.let { list ->
                if (list.isNotEmpty() &&
                    CollectionUtils.checkPositionInCollection(list, position)
                ) {
                    val coupon = list[position]
                    coupon?.takeIf { it.isShowBtn && !it.getLink().isNullOrEmpty() }?.let {
                        mFlowClickListener?.onCouponPageBannerItemClick(it.getLink())
                        mFlowClickGioListener?.reportUseButtonClickfromCouponBanner(it)
                    }
                }
            }
        }
    }

    inner class CouponPackageBannerAdapter(data: ArrayList<Coupon?>) :
        BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.banner_coupon_package_item, data) {
        override fun convert(holder: BaseViewHolder, data: Coupon?) {
            data?.let {
                // isVipCard drives the selected state of each row's container.
                holder.getView<ConstraintLayout>(R.id.ll_content_layout)
                    .isSelected = it.isVipCard.getDefaultValue()

                holder.setText(R.id.tv_price, it.getDisplayCouponPrice())
                // tv_unit and tv_percent receive opposite flags from isPercent, so exactly one of
                // them is shown for each coupon.
                holder.setGone(R.id.tv_unit, !it.isPercent)

                holder.setText(R.id.tv_unit, ApplicationMemory.getInstance().getPriceUnit())

                holder.setGone(R.id.tv_percent, it.isPercent)
                holder.setText(R.id.tv_desc, it.description)
                holder.setText(R.id.tv_rules, it.getRulesString())
            }
        }
    }
}
