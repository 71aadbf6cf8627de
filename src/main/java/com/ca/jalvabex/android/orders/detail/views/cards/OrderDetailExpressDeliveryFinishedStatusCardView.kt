/*
 * Renders the finished-order status card for express delivery. It shows a status title whose arrow
 * opens a tracking dialog, an optional description, arrival and package tracking details, and a
 * grid of option buttons. initViews configures the root layout, the button grid, the status tap
 * and the package-list divider. initData then fills each section from an OrderDetailBean, or hides
 * the whole card when it gets null. The contact-delivery button's red point comes from the unread
 * count of the first FeatureMainProvider found; it is set when binding and refreshed through
 * updateOptionButtonIMUnReadStatus.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding
import ca.jalvabex.android.order.databinding.OrderDetailExpressDeliveryPackageItemLayoutBinding
import ca.jalvabex.android.utils.ClipboardUtil
import ca.jalvabex.android.widgets.filter.GridSpacingItemDecoration
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.detail.views.adapters.StatusSimpleButtonAdapter
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryImInfoBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusInfoCardBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusOptButton
import com.ca.jalvabex.model.order.list.OrderExpressDeliveryInfoModel
import com.ca.jalvabex.model.order.list.OrderExpressDeliveryPackageItemModel
import com.ca.jalvabex.spi.ServiceRegistry
import jalvabex.common.android.prompt.toast.FTToast

class OrderDetailExpressDeliveryFinishedStatusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    OrderDetailFinishedStatusCardView<OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Created in initViews; until then every ?. call on it does nothing.
     */
    private var mOptionAdapter: StatusSimpleButtonAdapter? = null

    /**
     * One bordered rectangle (1dp corners, 1dp grey stroke) used as the background of the
     * single-package copy button and of each generated row's copy button.
     */
    private val mCopyBtnDrawable = shapeDrawable {
        setShape(GradientDrawable.RECTANGLE)
        setCornerRadius(1f.dp2px())
        setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.common_color_CCCCCC))
    }

    /**
     * The two-argument binding inflate passes this card as the parent, so the layout's children go
     * straight into the card.
     */
    override fun createViewBinding(): OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding =
        OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding.inflate(
            context.getInflater(),
            this
        )

    override fun initViews() {
        // root view
        setBackground(ContextCompat.getDrawable(context, R.drawable.resources_common_white_6_shape))
        orientation = VERTICAL
        setPadding(12.dp2px(), 14.dp2px(), 12.dp2px(), 14.dp2px())
        // With both clipping flags off, children may draw past this card's padding and bounds.
        clipChildren = false
        clipToPadding = false

        // option button view
        mOptionAdapter = getOptionButtonAdapter(viewBinding.statusOptLayout)
        viewBinding.statusOptLayout.apply {
            // Nested scrolling is off and the size is fixed, so the grid sits inside the page
            // instead of scrolling by itself.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            layoutManager = GridLayoutManager(context, spanCount)
            // Puts 9dp spacing between cells across the same spanCount columns the layout manager
            // uses.
            addItemDecoration(GridSpacingItemDecoration(spanCount, 9.dp2px(), false))
            adapter = mOptionAdapter
        }
        // A tap does nothing unless the tracking node list is non-empty; whether taps arrive at
        // all is set by isClickable in initStatusString.
        viewBinding.clStatus.onNoDoubleClickListener {
            viewData?.trackingNodeList?.takeIf {
                it.isNotEmpty()
            }?.let {
                mTrackingStatusClickListener?.onShowTrackDialog(it)
            }
        }
        viewBinding.llPackagesList.apply {
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            // No fill is set, so this 5dp-high rectangle only adds an empty gap between package
            // rows.
            dividerDrawable = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, 5.dp2px())
            }
        }
    }

    /**
     * Null data hides the entire card; otherwise the card is shown and every section rebinds, each
     * one showing or hiding itself.
     */
    override fun initData(data: OrderDetailBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            initStatusString(data.orderStatusInfo)
            initStatusDesc(data.orderStatusInfo)
            initExpressDeliveryInfo(data.orderStatusInfo?.expressDelivery)
            initOptionButtonView(data)
        } else {
            visibility = View.GONE
        }
    }

    private fun initStatusString(data: OrderDetailStatusInfoCardBean?) {
        viewBinding.tvStatus.text = data?.statusString
        viewBinding.ivArrow.visibility =
            if (data?.isShowArrow() == true) View.VISIBLE else View.GONE
        // Arrow visibility and clickability share one flag; a null status info gives neither.
        viewBinding.clStatus.isClickable = (data?.isShowArrow() ?: false)
    }

    private fun initStatusDesc(data: OrderDetailStatusInfoCardBean?) {
        viewBinding.tvStatusDesc.text = data?.descString
        viewBinding.clStatusDesc.visibility =
            if (data?.descString.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Three outcomes: exactly one package with a tracking number gives the single-package view,
     * two or more give a generated list, and none shows the update time instead.
     */
    private fun initExpressDeliveryInfo(data: OrderExpressDeliveryInfoModel?) {
        if (data == null) {
            viewBinding.llExpressDelivery.visibility = View.GONE
            return
        }
        viewBinding.llExpressDelivery.visibility = View.VISIBLE
        viewBinding.tvArrivalTime.text = data.timeDesc
        viewBinding.tvBottomDesc.apply {
            text = data.bottomDesc
            visibility =
                if (data.bottomDesc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
        // Packages with blank tracking numbers are dropped, and a null packageList counts as
        // empty. For example, three packages with one blank number give two rows, numbered 1 and 2
        // by their position in this filtered list.
        val validateList = data.packageList?.filter {
            it.trackingNumber.isNotNullOrEmptyOrBlank()
        }
        if (!validateList.isNullOrEmpty()) {
            if (validateList.size == 1) {
                viewBinding.clSinglePackageInfo.visibility = View.VISIBLE
                //快递状态
                viewBinding.tvExpressDeliveryUpdateTime.visibility = View.GONE
                // The string resource combines cep and tracking number, and the result is
                // HTML-formatted before display.
                viewBinding.tvTrackingInfo.text =
                    context.getString(
                        R.string.order_express_delivery_package_item_regex,
                        validateList[0].cep,
                        validateList[0].trackingNumber
                    ).getFTHtmlFormatValue()
                //快递包裹信息列表
                viewBinding.llPackagesList.visibility = View.GONE

                // The listener is set again on each bind and captures this bind's first package.
                viewBinding.ivCopyButton.apply {
                    background = mCopyBtnDrawable
                    onNoDoubleClickListener {
                        copyTrackingNumber(validateList[0].trackingNumber)
                    }
                }
            } else {
                viewBinding.llPackagesList.visibility = View.VISIBLE
                viewBinding.clSinglePackageInfo.visibility = View.GONE
                viewBinding.tvExpressDeliveryUpdateTime.visibility = View.GONE
                // Old rows are cleared first, so rebinding replaces the list instead of appending
                // duplicates.
                viewBinding.llPackagesList.removeAllViews()
                validateList.forEachIndexed { index, model ->
                    viewBinding.llPackagesList.addView(
                        createExpressDeliveryPackageItemView(index, model)
                    )
                }
            }
        } else {
            // No usable tracking number: both package views are hidden and only the update-time
            // text is shown.
            viewBinding.clSinglePackageInfo.visibility = View.GONE
            //快递状态
            viewBinding.tvExpressDeliveryUpdateTime.apply {
                text = data.updateTimeDesc
                visibility = View.VISIBLE
            }
            viewBinding.llPackagesList.visibility = View.GONE
        }
    }

    /**
     * The row is inflated without a parent and gets its layout params when llPackagesList adds it;
     * index is zero-based, so the label shows index + 1.
     */
    private fun createExpressDeliveryPackageItemView(index: Int, data: OrderExpressDeliveryPackageItemModel): View {
        val binding = OrderDetailExpressDeliveryPackageItemLayoutBinding.inflate(
            context.getInflater()
        )
        //包裹x
        binding.tvPackageNumber.text =
            context.getString(R.string.order_detail_express_delivery_pkg_regex, index + 1)
        // ABC12345678
        binding.tvTrackingInfo.text = context.getString(
            R.string.order_express_delivery_package_item_regex,
            data.cep,
            data.trackingNumber
        ).getFTHtmlFormatValue()
        binding.ivCopyButton.apply {
            background = mCopyBtnDrawable
            onNoDoubleClickListener {
                copyTrackingNumber(data.trackingNumber)
            }
        }
        return binding.root
    }

    /**
     * A null or blank number is ignored silently, with no copy and no toast.
     */
    private fun copyTrackingNumber(trackingNumber: String?) {
        if (trackingNumber.isNotNullOrEmptyOrBlank()) {
            ClipboardUtil.copyToClipboard(context, trackingNumber)
            FTToast.showToast(context, R.string.order_copySuccess)
        }
    }

    private fun initOptionButtonView(data: OrderDetailBean) {
        // A null or empty converted list hides the grid. If mOptionAdapter is still null, the let
        // yields null, so the run branch hides the grid as well.
        convertButtons(data.orderStatusInfo?.buttons?.toMutableList(), data.deliveryImInfo)?.takeIf { it.isNotEmpty() }
            ?.let {
                viewBinding.statusOptLayout.visibility = View.VISIBLE
                mOptionAdapter?.setNewData(it)
            } ?: kotlin.run {
            viewBinding.statusOptLayout.visibility = View.GONE
        }
    }

    private fun convertButtons(
        list: MutableList<OrderDetailStatusOptButton>?,
        deliveryImInfoBean: OrderDetailDeliveryImInfoBean?
    ): MutableList<OrderDetailStatusOptButton>? {
        // Without a non-blank session id or a button list, the list comes back unchanged and no
        // red point is computed.
        if (deliveryImInfoBean == null ||
            deliveryImInfoBean.sessionId.isNullOrEmptyOrBlank() || list == null
        ) {
            return list
        }

        // toMutableList copied only the list, so setting isRedPoint changes the original button
        // object; only the first contact-delivery button is marked.
        val contactDeliveryButton =
            list.firstOrNull { it.isContactDelivery }
        contactDeliveryButton?.isRedPoint = (
            ServiceRegistry.findServiceLoader(
                FeatureMainProvider::class.java
            )
                .toList().firstOrNull()?.let {
                    // The non-blank check above makes the !! hold. With no provider registered,
                    // the red point is false.
                    it.getUnreadMessageForSession(deliveryImInfoBean.sessionId!!) > 0
                } ?: false
        )
        return list
    }

    /**
     * Reads the session from the currently bound viewData and fetches the count again. It updates
     * the adapter's existing contact button and redraws only that row. For example, a count of 3
     * sets isRedPoint true and notifies its position; with no contact button, pos is -1 and
     * nothing is notified.
     */
    fun updateOptionButtonIMUnReadStatus() {
        val sessionId = viewData?.deliveryImInfo?.sessionId
        // A missing or blank session id leaves the buttons untouched.
        if (!sessionId.isNullOrEmptyOrBlank()) {
            val unreadMessageForSession =
                ServiceRegistry.findServiceLoader(
                    FeatureMainProvider::class.java
                )
                    .toList().firstOrNull()?.let { it.getUnreadMessageForSession(sessionId!!) }
                    ?: 0
            val hasUnRead = unreadMessageForSession > 0
            val deliveryImButton = mOptionAdapter?.data
                ?.firstOrNull { it.isContactDelivery }
                ?.also { it.isRedPoint = (hasUnRead) }
            val pos = mOptionAdapter?.data?.indexOfFirst {
                it == deliveryImButton
            } ?: -1
            if (pos >= 0) {
                mOptionAdapter?.notifyItemChanged(pos)
            }
        }
    }
}
