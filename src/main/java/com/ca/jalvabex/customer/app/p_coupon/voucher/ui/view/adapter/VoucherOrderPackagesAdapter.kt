/*
 * Shows voucher packages as a RecyclerView list whose rows are either title rows or package cards,
 * chosen by each bean's type. setNewData replaces the backing list and redraws every row, and
 * onBindViewHolder sends each position to the matching holder. Clicks on a package card, or on an
 * item in a nested horizontal list built by PackageHolder with UnPurchasedAdapter, go up through
 * the one VoucherOrderPackagesClickCallback with the outer row position. PackageHolder also reuses
 * a single PackageItemDecoration, kept on the adapter, for every nested list it binds.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.loadThumbnail
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.coupon.module.getCouponPackageName
import com.ca.jalvabex.coupon.module.getDiscountInfo
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.CreateOrderSelectVoucherPackageViewLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemOrderSelectedPackageLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemOrderSelectedPackageTitleLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemOrderSelectedUnPurchasedItemLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedType
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedUIModuleBean
import com.ca.jalvabex.model.coupon.VoucherOrderTitleBean
import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import com.ca.jalvabex.model.coupon.VoucherPackagesCouponBean

class VoucherOrderPackagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and binding, and replaced as a whole by
     * setNewData.
     */
    private val couponsList: MutableList<VoucherOrderSelectedUIModuleBean> = ArrayList()

    /**
     * Gets selection changes from both package-card clicks and nested UnPurchasedAdapter clicks;
     * while it is null, clicks still run but nobody is told.
     */
    private var itemClickCallback: VoucherOrderPackagesClickCallback? = null


    /**
     * Created by the first PackageHolder bind and reused afterwards, so its size stays the item
     * count of that first nested list.
     */
    private var packageItemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * don't show here, though the beans themselves are shared.
     */
    fun setNewData(couponsList: List<VoucherOrderSelectedUIModuleBean>) {
        this.couponsList.clear()
        this.couponsList.addAll(couponsList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live internal list rather than a snapshot, so it reflects later setNewData
     * calls.
     */
    fun getData(): List<VoucherOrderSelectedUIModuleBean> = couponsList

    fun setOnItemClickListener(itemClickCallback: VoucherOrderPackagesClickCallback?) {
        this.itemClickCallback = itemClickCallback
    }

    /**
     * Only PACKAGE_TITLE_TYPE gets the title layout; every other type value gets the package card
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VoucherOrderSelectedType.PACKAGE_TITLE_TYPE.type) PackageTitleHolder(
                VoucherItemOrderSelectedPackageTitleLayoutBinding.inflate(
                        parent.context.getInflater(),
                        parent,
                        false
                ),
        ) else VoucherPackageHolder(
                CreateOrderSelectVoucherPackageViewLayoutBinding.inflate(
                        parent.context.getInflater(),
                        parent,
                        false
                ),
        )
    }

    override fun getItemCount(): Int {
        return couponsList.size
    }

    /**
     * The bean's own type is used as the view type, which is the value onCreateViewHolder
     * compares.
     */
    override fun getItemViewType(position: Int): Int {
        val voucherOrderSelectedUIModuleBean = couponsList[position]
        return voucherOrderSelectedUIModuleBean.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When checkPosition rejects the position, binding is skipped and a recycled view keeps
        // its old content.
        if (couponsList.checkPosition(position)) {
            when (holder) {
                is PackageTitleHolder -> {
                    // The title holder takes only the title bean, which may be null.
                    holder.onBindViewHolder(couponsList[position].packageTitleBean)
                }
                is VoucherPackageHolder -> {
                    // The position goes along so the click callback can tell which row changed.
                    holder.onBindViewHolder(couponsList[position], position)
                }
            }
        }
    }

    inner class PackageTitleHolder(private val viewBinding: VoucherItemOrderSelectedPackageTitleLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * A null bean or field sets the text to null, which clears text left over from a recycled
         * row.
         */
        fun onBindViewHolder(bean: VoucherOrderTitleBean?) {
            viewBinding.apply {
                tvVoucherItemTitleName.text = bean?.title?.getFTHtmlFormatValue()
                tvVoucherItemTitleDesc.text = bean?.desc
            }
        }
    }

    inner class VoucherPackageHolder(val viewBinding: CreateOrderSelectVoucherPackageViewLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Styling here depends on no data, so it runs once per holder instead of on each bind.
         */
        init {
            viewBinding.apply {
                // Lets children such as the bubble draw outside the root's bounds and padding.
                root.clipChildren = false
                root.clipToPadding = false

                // 设置 背景
                root.background = shapeDrawable {
                    color = ContextCompat.getColor(
                            root.context,
                            R.color.common_color_FFFFFF
                    )
                    cornerRadius = dp2px(12f)
                }

                // 设置 标题背景
                tvVoucherPackageTitle.background = shapeDrawable {
                    color = ContextCompat.getColor(
                            root.context,
                            R.color.common_color_FE6327
                    )
                    // Radii come in pairs for top-left, top-right, bottom-right and bottom-left,
                    // so this rounds top-left and bottom-right by 12dp and leaves the other two
                    // corners square.
                    cornerRadii = floatArrayOf(
                            dp2px(12f), dp2px(12f), 0f, 0f, dp2px(12f), dp2px(12f), 0f, 0f
                    )
                }

                // 设置 气泡View
                tvBubbleView.showAsLocation(
                        tvVoucherPackagePrice,
                        26.dp2px()
                )
            }
        }

        /**
         * Only the first entry of packagesCouponList is shown; if the bean, its package list or
         * that entry is missing, nothing is bound and the recycled view keeps its earlier text,
         * selection and click listener.
         */
        fun onBindViewHolder(bean: VoucherOrderSelectedUIModuleBean?, packagePosition: Int) {
            viewBinding.apply {
                bean?.packagesListBean?.packagesCouponList?.firstOrNull()?.apply {
                    val bubbleTitleString = promotionTag

                    // 设置 气泡View 的捆绑文案 /隐藏
                    if (bubbleTitleString.isNotNullOrEmptyOrBlank()) {
                        tvBubbleView.visibility = View.VISIBLE
                        tvBubbleView.text = promotionTag
                    } else {
                        tvBubbleView.visibility = View.GONE
                    }

                    viewVoucherPackage.updateViewWithData(this)
                    tvVoucherPackagePrice.text = voucherPackagePrice

                    // 设置点击状态
                    ivVoucherUnPurchasedSelector.isSelected = bean.isSelectedTrue()
                    // The callback gets the opposite of bean.isSelectedTrue() as read at click
                    // time, plus the bind-time row position; the selector image isn't updated
                    // inside the listener, so it changes only when the row is bound again.
                    root.onNoDoubleClickListener {
                        isSelected = !bean.isSelectedTrue()
                        itemClickCallback?.onClickPackage(!bean.isSelectedTrue(), packagePosition)
                    }
                }
            }
        }
    }

    /**
     * Binds one VoucherPackagesCouponBean as a horizontal nested list; the binding's root is the
     * RecyclerView itself.
     */
    inner class PackageHolder(val viewBinding: VoucherItemOrderSelectedPackageLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder(bean: VoucherPackagesCouponBean?, packagePosition: Int) {
            // A null bean or package list returns without touching the nested RecyclerView.
            bean?.packagesCouponList?.apply {
                // A fresh adapter is built on every bind, so nothing from an earlier bind carries
                // over except the shared decoration.
                val unPurchasedAdapter = UnPurchasedAdapter()
                unPurchasedAdapter.setNewData(this)
                unPurchasedAdapter.setUnPurchasedClickCallback(listener = object : UnPurchasedClickCallback {
                    // Keeps at most one package selected: with three packages and a click that
                    // selects index 1, only index 1 becomes selected and 0 and 2 are cleared,
                    // while a click that deselects clears all three; tracking fires only when
                    // something is selected.
                    override fun onClickItemView(isSelected: Boolean, position: Int) {
                        this@apply.forEachIndexed { index, voucherPackagesBean ->
                            if (index == position && isSelected) {
                                voucherPackagesBean.isSelected = true
                                VoucherTrackUtils.orderConfirmPageVoucherListPackClickTracker()
                            } else {
                                voucherPackagesBean.isSelected = false
                            }
                        }

                        // A full refresh is used because any number of items may have changed
                        // state.
                        unPurchasedAdapter.notifyDataSetChanged()
                        // Reports the outer row's position, not the nested index that was clicked.
                        itemClickCallback?.onClickPackage(isSelected, position = packagePosition)
                    }

                })

                viewBinding.root.adapter =
                        unPurchasedAdapter
                viewBinding.root.layoutManager =
                        LinearLayoutManager(viewBinding.root.context, LinearLayoutManager.HORIZONTAL, false)

                // 复用已有的分割装饰，避免重复添加
                packageItemDecoration?.let {
                    // Removing before adding keeps the same decoration from being attached twice
                    // to this RecyclerView.
                    viewBinding.root.removeItemDecoration(it)
                    viewBinding.root.addItemDecoration(it)
                    // Because let and apply are inline, this return leaves the whole
                    // onBindViewHolder and skips the creation below.
                    return
                }
                packageItemDecoration = PackageItemDecoration(this.size)
                viewBinding.root.addItemDecoration(packageItemDecoration!!)
            }

        }
    }

    /**
     * Sets horizontal spacing from the child's layout position, using the item count given at
     * construction to find the last item.
     */
    inner class PackageItemDecoration(private val size: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {

            // With size 3, position 0 gets 12dp on the left, position 1 gets 8dp on the left, and
            // position 2 gets 8dp on the left and 12dp on the right; with size 1, size - 1 is also
            // 0, the first branch wins, and the only item gets no right offset.
            when (parent.getChildLayoutPosition(view)) {
                0 -> {
                    outRect.left = 12.dp2px()
                }
                size - 1 -> {
                    outRect.left = 8.dp2px()
                    outRect.right = 12.dp2px()
                }
                else -> {
                    outRect.left = 8.dp2px()
                }
            }
        }
    }

    /**
     * Nested adapter for one package's items; clicks go to its listener, which PackageHolder sets.
     */
    inner class UnPurchasedAdapter : RecyclerView.Adapter<UnPurchasedAdapter.Holder>() {

        /**
         * Shadows the outer adapter's couponsList, so every use inside this class refers to this
         * list.
         */
        private val couponsList: MutableList<VoucherPackagesBean> = ArrayList()

        private var listener: UnPurchasedClickCallback? = null

        /**
         * Built on first use from the application context and then reused as the promotion-tag
         * background for every holder of this adapter instance.
         */
        private val oneReturnDrawable: GradientDrawable by lazy {
            shapeDrawable {
                color = ContextCompat.getColor(
                        FTApplication.getApp(),
                        R.color.common_color_FE6149
                )
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dp2px(4f)
            }
        }

        fun setNewData(couponsList: List<VoucherPackagesBean>) {
            this.couponsList.clear()
            this.couponsList.addAll(couponsList)
            notifyDataSetChanged()
        }

        fun setUnPurchasedClickCallback(listener: UnPurchasedClickCallback) {
            this.listener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                    VoucherItemOrderSelectedUnPurchasedItemLayoutBinding.inflate(
                            parent.context.getInflater(),
                            parent,
                            false
                    )
            )
        }

        override fun getItemCount(): Int {
            return couponsList.size
        }

        /**
         * The holder is given only the position and reads the bean from this adapter's list.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.onBindViewHolder(position)
        }

        inner class Holder(private val viewBinding: VoucherItemOrderSelectedUnPurchasedItemLayoutBinding) :
                RecyclerView.ViewHolder(viewBinding.root) {

            /**
             * Static styling applied once when the holder is created.
             */
            init {
                // 设置 背景
                viewBinding.root.background = shapeDrawable {
                    shape = GradientDrawable.RECTANGLE
                    // 渐变
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    // A left-to-right gradient between two colours with 12dp corners forms the
                    // card body.
                    colors = intArrayOf(
                            ContextCompat.getColor(
                                    viewBinding.root.context,
                                    R.color.common_color_FF710F
                            ),
                            ContextCompat.getColor(
                                    viewBinding.root.context,
                                    R.color.common_color_FF4160
                            )
                    )
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    cornerRadius = dp2px(12f)
                }

                // 优惠券 上半部分背景
                viewBinding.clVoucherUnPurchasedTopView.background = shapeDrawable {
                    color = ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.color_FFFFFF
                    )
                    shape = GradientDrawable.RECTANGLE
                    // Rounds only the top two corners, so the bottom edge of the upper part stays
                    // square.
                    cornerRadii = floatArrayOf(
                            dp2px(12f), dp2px(12f), dp2px(12f), dp2px(12f), 0f, 0f, 0f, 0f
                    )
                }

            }

            /**
             * checkPosition guards the list access, as in the outer adapter.
             */
            fun onBindViewHolder(position: Int) {
                if (couponsList.checkPosition(position)) {
                    val voucherPackagesBean = couponsList[position]
                    viewBinding.apply {
                        // 判断是否选中
                        root.onNoDoubleClickListener {
                            val isSelected = !ivVoucherUnPurchasedSelector.isSelected
                            listener?.onClickItemView(isSelected, position)

                        }
                        // Shows the logo of the coupon's restaurant, passing null through when any
                        // link in the chain is missing.
                        ivVoucherUnPurchasedPhoto.loadThumbnail(
                                voucherPackagesBean.coupon?.restaurant?.logo,
                                requestOptions = defaultGoodsImageRequestOptions
                        )
                        ivVoucherUnPurchasedSelector.isSelected =
                                voucherPackagesBean.isSelectedTrue()
                        tvVoucherUnPurchasedInfo.text = voucherPackagesBean.getCouponPackageName(root.context)
                        tvVoucherUnPurchasedDesc.text = voucherPackagesBean.packageExplain

                        // 订单是两个或者两个以上设置底部背景
                        ivVoucherUnPurchasedBottomView.isSelected =
                                voucherPackagesBean.coupon?.card?.quantity.toInt2(0) > 1

                        // Exactly one of the two views is visible: with no usable promotion tag
                        // the computed discount text shows, otherwise the tag shows on the shared
                        // rounded red background.
                        if (!voucherPackagesBean.promotionTag.isNotNullOrEmptyOrBlank()) {
                            tvVoucherUnPurchasedDiscount.visibility = View.VISIBLE
                            tvVoucherUnPurchasedDiscount.text = voucherPackagesBean.getDiscountInfo(root.context)
                            tvVoucherDialogPackageOneReturn.visibility = View.GONE
                        } else {
                            tvVoucherUnPurchasedDiscount.visibility = View.GONE
                            tvVoucherDialogPackageOneReturn.visibility = View.VISIBLE
                            tvVoucherDialogPackageOneReturn.text = voucherPackagesBean.promotionTag
                            tvVoucherDialogPackageOneReturn.background = oneReturnDrawable
                        }

                        // 价格信息
                        tvVoucherUnPurchasedPrice.apply {
                            // Made visible on every bind; the text comes from getEstimatePrice
                            // with the app's stored price unit and the package price.
                            visibility = View.VISIBLE
                            text = getEstimatePrice(
                                    ApplicationMemory.getInstance().getPriceUnit(),
                                    voucherPackagesBean.price, 16,
                                    30
                            )
                        }
                    }
                }
            }
        }
    }
}
