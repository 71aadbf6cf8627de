/*
 * Shows a mixed list of voucher and coupon rows in a RecyclerView: section titles, outer titles,
 * voucher packages, plain coupons, point-recharge coupons, deity packs and vouchers that can be
 * received. Each VoucherCouponsUIModuleBean reports its row kind through getType().
 * onCreateViewHolder maps that kind to a holder class, and onBindViewHolder picks the holder by
 * class and passes it the matching field of the bean. Every click is forwarded to the one
 * VoucherCouponsClickCallback stored by setOnItemClickListener. The callbacks read that field when
 * the click happens, so the listener can be set before or after rows are created.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.coupon.module.getCouponPackageName
import com.ca.jalvabex.coupon.module.getDiscountInfo
import com.ca.jalvabex.coupon.module.getVoucherTagInfo
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder.BasicStoreCouponItemHolder
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherTitleBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantDetailCouponLineModel
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getReceiveTime
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantCouponVoucherPackageViewLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogCouponLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemDeityPackLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemVoucherDialogCouponLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemVoucherDialogOutTitleLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemVoucherDialogPackageLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemVoucherDialogTitleLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.PackagesModel
import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class VoucherCouponsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time by every holder and by the lambdas built in onCreateViewHolder; while it
     * is null, clicks do nothing.
     */
    private var itemClickCallback : VoucherCouponsClickCallback? = null
    /**
     * The adapter's own copy of the rows. It is refilled only by setNewData, and getAdapterData
     * hands out this same list object.
     */
    private val voucherCouponsList = mutableListOf<VoucherCouponsUIModuleBean>()

    /**
     * Copies the given items into the backing list, so later changes to the caller's list do not
     * reach the adapter. notifyDataSetChanged then rebinds every visible row.
     */
    fun setNewData(voucherCouponsList: List<VoucherCouponsUIModuleBean>) {
        this.voucherCouponsList.clear()
        this.voucherCouponsList.addAll(voucherCouponsList)
        notifyDataSetChanged()
    }

    /**
     * viewType is the value returned by getType() in getItemViewType. COUPON_TYPE has no branch of
     * its own, so it and any unmatched value are drawn by the else branch as a CouponHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_TYPE -> {
                TitleHolder(VoucherItemVoucherDialogTitleLayoutBinding.inflate(parent.context.inflater,parent,false))
            }

            PACKAGE_TYPE -> {
                VoucherPackageHolder(RestaurantCouponVoucherPackageViewLayoutBinding.inflate(parent.context.inflater,parent,false))
            }

            POINT_RECHARGE_TYPE ->{
                // The click lambda reads itemClickCallback when the click fires, so a listener set
                // after this holder is created still receives the click.
                PointRechargeCouponItemHolder(
                    RestaurantDetailCouponListDialogCouponLayoutBinding.inflate(parent.context.inflater,parent,false)
                ) {
                    itemClickCallback?.onPointRechargeCouponClick(it)
                }
            }

            OUT_TITLE_TYPE -> {
                OuterTitleHolder(VoucherItemVoucherDialogOutTitleLayoutBinding.inflate(parent.context.inflater,parent,false))
            }

            DEITY_PACK_TYPE -> {
                DeityPackHolder(VoucherItemDeityPackLayoutBinding.inflate(parent.context.inflater,parent,false))
            }

            CAN_RECEIVE_TYPE -> {
                ReceiveVoucherHolder(
                    RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding.inflate(parent.context.inflater,parent,false)
                ) {
                    itemClickCallback?.onVoucherReceiveClick(it)
                }
            }

            else -> {
                CouponHolder(VoucherItemVoucherDialogCouponLayoutBinding.inflate(parent.context.inflater,parent,false))
            }
        }
    }

    /**
     * Holders are matched by class rather than by view type. Each branch reads only the bean field
     * its holder needs, and a holder shows the other fields of the bean as null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound when checkPosition rejects the position, so the row keeps whatever it
        // last showed.
        if (voucherCouponsList.checkPosition(position)) {
            when (holder) {
                is TitleHolder -> {
                    holder.onBindViewHolder(voucherCouponsList[position].voucherTitleBean)
                }

                is VoucherPackageHolder -> {
                    holder.onBindViewHolder(holder.itemView.context,voucherCouponsList[position].packageBean)
                }

                is CouponHolder -> {
                    holder.onBindViewHolder(voucherCouponsList[position].couponBean)
                }

                is OuterTitleHolder -> {
                    holder.onBindViewHolder(voucherCouponsList[position].voucherTitleBean)
                }

                is DeityPackHolder -> {
                    holder.onBindViewHolder(voucherCouponsList[position].deityPackBean)
                }

                is PointRechargeCouponItemHolder -> {
                    // With a null pointRechargeBean this row is not rebound and keeps the previous
                    // content of the recycled holder.
                    voucherCouponsList[position].pointRechargeBean?.let {
                        holder.onBindViewHolder(it)
                    }
                }

                is ReceiveVoucherHolder -> {
                    holder.onBindViewHolder(voucherCouponsList[position].couponBean)
                }
            }
        }
    }

    /**
     * Indexes the list directly, so the value depends on each bean's getType() returning one of
     * the constants in the companion object.
     */
    override fun getItemViewType(position: Int): Int {
        return voucherCouponsList[position].getType()
    }

    override fun getItemCount(): Int {
        return voucherCouponsList.size
    }

    // Index of the first package item, or 0 when there is none.
    fun getVoucherPackagePosition(): Int {
        // Uses isPackageType() on the bean rather than comparing getType() with PACKAGE_TYPE. A
        // result of 0 can mean either a package at index 0 or no package at all.
        voucherCouponsList.forEachIndexed{ index, it ->
            if (it.isPackageType()) {
                return index
            }
        }
        return 0
    }

    /**
     * Returns the live backing list, not a snapshot, so ReceiveVoucherHolder always reads the rows
     * currently shown.
     */
    fun getAdapterData(): List<VoucherCouponsUIModuleBean> {
        return voucherCouponsList
    }

    inner class PackageHolder(private val viewBinding: VoucherItemVoucherDialogPackageLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The 8 radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners. Here only the two top corners are rounded, by 12dp.
            viewBinding.clVoucherDialogPackageTopView.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context,R.color.color_FFFFFF))
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadii(floatArrayOf(
                    dp2px(12f), dp2px(12f), dp2px(12f),
                    dp2px(12f), 0f, 0f, 0f, 0f
                ))
            }
        }


        /**
         * The click listener is replaced on every bind so that it captures the bean of the current
         * row. A null bean still gets a listener, and it passes null to onPackageItemClick.
         */
        fun onBindViewHolder(bean: VoucherPackagesBean?) {
            viewBinding.root.onNoDoubleClickListener {
                itemClickCallback?.onPackageItemClick(bean)
            }
            viewBinding.ivVoucherDialogPackagePhoto.loadThumbnail(bean?.coupon?.restaurant?.logo, options = getDefaultGoodsImageRequestOptions())
            viewBinding.tvVoucherDialogPackageInfo.text = bean?.getCouponPackageName(viewBinding.root.context)
            viewBinding.tvVoucherDialogPackageDesc.text = bean?.packageExplain
            viewBinding.tvVoucherDialogPackagePrice.text = bean?.price
            viewBinding.tvVoucherDialogPackagePrice.background = shapeDrawable {
                cornerRadius = dp2px(4f)
                colors = intArrayOf(
                    ContextCompat.getColor(viewBinding.root.context,R.color.common_color_FE720E),
                    ContextCompat.getColor(viewBinding.root.context,R.color.common_color_FF405F)
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            // Exactly one of the promotion tag and the discount text is visible. Both branches set
            // both views, because a recycled holder may come from a row in the other state.
            if(bean?.promotionTag.isNotNullOrEmptyOrBlank()){
                viewBinding.tvVoucherDialogPackageOneReturn.isVisible = true
                viewBinding.tvVoucherDialogPackageOneReturn.text= bean?.promotionTag
                viewBinding.tvVoucherDialogPackageDiscount.isVisible = false
            } else {
                viewBinding.tvVoucherDialogPackageDiscount.isVisible = true
                viewBinding.tvVoucherDialogPackageDiscount.text = bean?.getDiscountInfo(viewBinding.root.context)
                viewBinding.tvVoucherDialogPackageOneReturn.isVisible = false
            }
            // With card quantity 3 the bottom strip is selected and 24dp tall. With quantity 1, or
            // when toInt2 yields its passed 0, the strip is unselected and 12dp tall.
            val isShowBottom = bean?.coupon?.card?.quantity.toInt2(0) > 1
            viewBinding.ivVoucherDialogPackageBottomView.isSelected = isShowBottom
            val params = viewBinding.ivVoucherDialogPackageBottomView.layoutParams
            params.height = if (isShowBottom) dp2px(24) else dp2px(12)
            // The params are assigned back because changing the height field alone does not
            // request a new layout.
            viewBinding.ivVoucherDialogPackageBottomView.layoutParams = params
        }
    }

    inner class CouponHolder(private val viewBinding: VoucherItemVoucherDialogCouponLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The radii pairs give 12dp on the top-left and bottom-right corners. The 4f values on
            // the other two corners are raw pixels, since they do not go through dp2px.
            viewBinding.tvVoucherDialogCouponTag.background = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setColor(ContextCompat.getColor(viewBinding.root.context,R.color.common_color_FE6327))
                setCornerRadii(
                    floatArrayOf(
                    dp2px(12f), dp2px(12f), 4f,
                    4f, dp2px(12f), dp2px(12f), 4f, 4f
                ))
            }
            viewBinding.clVoucherDialogCouponTopView.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context,R.color.color_FFFFFF))
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadii(floatArrayOf(
                    dp2px(12f), dp2px(12f), dp2px(12f),
                    dp2px(12f), 0f, 0f, 0f, 0f
                ))
            }
        }


        /**
         * All fields are read through safe calls, so a null coupon or card leaves the texts empty
         * instead of failing.
         */
        fun onBindViewHolder(bean: Coupon?) {
            val dialogCoupon = bean?.card?.getVoucherTagInfo(viewBinding.root.context)
            viewBinding.tvVoucherDialogCouponTag.text = dialogCoupon
            viewBinding.ivVoucherDialogCouponPhoto.loadThumbnail(bean?.restaurant?.logo, options = getDefaultGoodsImageRequestOptions())
            viewBinding.tvVoucherDialogCouponInfo.text = bean?.restaurant?.restaurantName
            viewBinding.tvVoucherDialogCouponDesc.initCouponExpireTime(bean)
            // The currency unit is taken from the app-wide ApplicationMemory, while
            // ReceiveVoucherHolder uses the card's own currency. The font sizes are 16 and 24
            // here, against 14 and 24 there.
            viewBinding.tvVoucherDialogCouponPrice.text = getEstimatePrice(ApplicationMemory.getInstance().getPriceUnit(),bean?.card?.fixedDisplay,smallSize = 16, bigSize = 24)
            viewBinding.tvVoucherDialogCouponDiscount.text = bean?.card?.ruleString
            // Uses the same quantity rule as PackageHolder: more than 1 gives a selected 24dp
            // strip, otherwise 12dp.
            val isShowBottom = bean?.card?.quantity.toInt2(0) > 1
            viewBinding.ivVoucherDialogCouponBottomView.isSelected = isShowBottom
            val params = viewBinding.ivVoucherDialogCouponBottomView.layoutParams
            params.height = if (isShowBottom) dp2px(24) else dp2px(12)
            viewBinding.ivVoucherDialogCouponBottomView.layoutParams = params
        }
    }


    inner class TitleHolder(private val viewBinding: VoucherItemVoucherDialogTitleLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root){
        fun onBindViewHolder(bean: VoucherTitleBean?) {
            viewBinding.tvVoucherItemTitle.text = bean?.title
            // The description and the shield icon are shown or hidden together, depending on
            // whether desc has visible text.
            if(bean?.desc.isNotNullOrEmptyOrBlank()){
                viewBinding.tvVoucherItemDesc.text = bean?.desc
                viewBinding.tvVoucherItemDesc.isVisible = true
                viewBinding.ivVoucherItemShield.isVisible = true
            }else{
                viewBinding.tvVoucherItemDesc.isVisible = false
                viewBinding.ivVoucherItemShield.isVisible = false
            }
            // The whole row opens the explanation dialog only while the flag is set; the listener
            // is cleared when the flag is off.
            if(bean?.isShowExplanation() == true){
                viewBinding.ivVoucherItemExplanation.isVisible = true
                viewBinding.root.onNoDoubleClickListener {
                    // The text passed to the explanation dialog comes from voucherSharingDesc, not
                    // from desc.
                    itemClickCallback?.showExplainDialog(bean.voucherSharingDesc!!)
                }
            }else{
                viewBinding.ivVoucherItemExplanation.isVisible = false
                viewBinding.root.setOnClickListener(null)
            }
        }
    }

    inner class OuterTitleHolder(private val viewBinding: VoucherItemVoucherDialogOutTitleLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root){
        fun onBindViewHolder(bean: VoucherTitleBean?) {
            viewBinding.tvOutTitle.text = bean?.title
        }
    }

    inner class DeityPackHolder(private val viewBinding: VoucherItemDeityPackLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root){
        init {
            viewBinding.root.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context,R.color.color_FFFFFF))
                setShape(GradientDrawable.RECTANGLE)
                cornerRadius = dp2px(10f)
            }
            // Sets up the nested horizontal list once per holder. A null itemAnimator stops the
            // change animation when the list is replaced on rebind. The added decoration overrides
            // nothing, so it adds no offsets.
            viewBinding.rvDeityPackList.apply {
                layoutManager = object : LinearLayoutManager(context) {}.apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                itemAnimator = null
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }

        /**
         * A new VoucherCouponsDeityPackAdapter is built on every bind, so its click listener
         * always belongs to the current deity pack.
         */
        fun onBindViewHolder(bean: DeityPackModel?) {
            viewBinding.tvDeityPackTitle.text = bean?.title.getFTHtmlFormatValue()
            viewBinding.tvDeityPackDay.text = bean?.expirationDate
            viewBinding.tvDeityPackDesc.text = bean?.rule
            // The divider is shown only when both expirationDate and rule have visible text, so it
            // only ever appears between two filled texts.
            viewBinding.vDeityPackLine.isVisible = bean?.expirationDate.isNotNullOrEmptyOrBlank() &&
                    bean?.rule.isNotNullOrEmptyOrBlank()
            viewBinding.rvDeityPackList.adapter = VoucherCouponsDeityPackAdapter().apply {
                // The position is checked against the inner adapter's items before the cast. A
                // stale or out-of-range position is ignored instead of indexing past the list.
                addOnItemChildClickListener(R.id.tv_deity_pack_pay){ _, _,pos ->
                    if (pos >= 0 && pos < this.items.size) {
                        val model = this.items[pos] as PackagesModel
                        itemClickCallback?.onPuyDeityPackClick(model)
                    }
                }
                // Null entries are dropped before submitting. When packages itself is null,
                // submitList receives null.
                submitList(bean?.packages?.filterNotNull())
            }
        }
    }

    inner class VoucherPackageHolder(private val viewBinding: RestaurantCouponVoucherPackageViewLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root){
        init {
            viewBinding.root.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
                cornerRadius = dp2px(12f)
            }
            viewBinding.tvVoucherPackageTitle.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FE6327))
                // The pairs round the top-left and bottom-right corners by 12dp and leave the
                // top-right and bottom-left corners square.
                setCornerRadii(floatArrayOf(
                    dp2px(12f), dp2px(12f), 0f, 0f,
                    dp2px(12f), dp2px(12f), 0f, 0f,
                ))
            }
            viewBinding.clVoucherPrice.background = shapeDrawable {
                cornerRadius = dp2px(6f)
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_13C2C2))
            }
        }

        /**
         * When bean is null nothing is touched, so the recycled view keeps its previous texts and
         * click listener.
         */
        fun onBindViewHolder(context: Context, bean: VoucherPackagesBean?) {
            bean?.let {
                viewBinding.root.onNoDoubleClickListener {
                    itemClickCallback?.onPackageItemClick(bean)
                }
                // The bubble label is shown only when promotionTag has visible text, and it is
                // hidden otherwise so that recycled rows do not keep an old tag.
                if (bean.promotionTag.isNotNullOrEmptyOrBlank()) {
                    viewBinding.bubbleView.isVisible = true
                    viewBinding.tvBubbleLabel.text = bean.promotionTag
                } else {
                    viewBinding.bubbleView.isVisible = false
                }
                viewBinding.viewVoucherPackage.updateViewWithData(it)
                // The price is built from the package's own currency and originPrice, with font
                // sizes 12 and 18.
                viewBinding.tvVoucherPackagePrice.text = getEstimatePrice(
                    bean.currency,
                    bean.originPrice,
                    12,
                    18
                )
            }
        }
    }

    /**
     * Reuses the row binding and click handling of BasicStoreCouponItemHolder. couponClickBlock
     * receives the StoreOffersBean that the base class reports on click.
     */
    inner class PointRechargeCouponItemHolder(
        private val viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
        couponClickBlock : ((bean : StoreOffersBean) -> Unit)? = null) : BasicStoreCouponItemHolder(viewBinding,couponClickBlock){

        init {
            viewBinding.clRestaurantDetailCouponTopView.background = shapeDrawable {
                setColor(ContextCompat.getColor(itemView.context,R.color.common_color_FFFFFF))
                setShape(GradientDrawable.RECTANGLE)
                cornerRadius = dp2px(12f)
            }
        }

        /**
         * Ignores both arguments and always draws the coupon line from the same
         * RestaurantDetailCouponLineModel(0).
         */
        override fun initCouponItemStyle(holder: RecyclerView.ViewHolder, data: StoreOffersViewTypeBean) {
            viewBinding.couponLineView.updateViewWithData(RestaurantDetailCouponLineModel(0))
        }
    }


    /**
     * voucherReceiveClickBlock is called with the coupon of the row that is current at click time.
     */
    inner class ReceiveVoucherHolder(
        private val viewBinding : RestaurantDetailCouponListDialogReceiveVoucherLayoutBinding,
        voucherReceiveClickBlock : ((coupon : Coupon)->Unit)? = null
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.background = shapeDrawable {
                setColor(ContextCompat.getColor(itemView.context,R.color.common_color_FFFFFF))
                setShape(GradientDrawable.RECTANGLE)
                cornerRadius = dp2px(12f)
            }

            viewBinding.tvVoucherTag.background = shapeDrawable {
                setColor(ContextCompat.getColor(itemView.context,R.color.common_color_FE6327))
                setShape(GradientDrawable.RECTANGLE)
                // The pairs round the top-left and bottom-right corners by 12dp, the same tag
                // shape used by VoucherPackageHolder.
                cornerRadii = floatArrayOf(
                    dp2px(12f), dp2px(12f), 0f, 0f,
                    dp2px(12f), dp2px(12f), 0f, 0f
                )
            }

            viewBinding.tvVoucherReceive.background = shapeDrawable {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    ContextCompat.getColor(itemView.context,R.color.common_color_FF6600),
                    ContextCompat.getColor(itemView.context,R.color.common_color_FB4E44)
                )
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                setShape(GradientDrawable.RECTANGLE)
                cornerRadius = dp2px(6f)
            }

            // The listener is set once in init and is not rebound. It therefore looks up the row
            // through bindingAdapterPosition and the live list at click time instead of capturing
            // a bean from onBindViewHolder.
            viewBinding.tvVoucherReceive.onNoDoubleClickListener {
                val adapterPosition = bindingAdapterPosition
                val mDataList = getAdapterData()
                // bindingAdapterPosition is NO_POSITION while the row is being removed or rebound.
                // The range check also covers a list that was replaced since the last layout.
                if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition < 0 || adapterPosition >= mDataList.size) {
                    return@onNoDoubleClickListener
                }
                // A row whose couponBean is null ignores the tap.
                val coupon = mDataList[adapterPosition].couponBean ?: return@onNoDoubleClickListener
                voucherReceiveClickBlock?.invoke(coupon)
            }
        }

        /**
         * Each optional text is shown when it has content and hidden otherwise. Every branch sets
         * visibility explicitly, because recycled holders keep the state of their previous row.
         */
        fun onBindViewHolder(couponData: Coupon?) {
            val voucherTagInfo = couponData?.card?.getVoucherTagInfo(viewBinding.root.context)
            if (!voucherTagInfo.isNullOrBlank()) {
                viewBinding.tvVoucherTag.visibility = View.VISIBLE
                viewBinding.tvVoucherTag.text = voucherTagInfo
            } else {
                viewBinding.tvVoucherTag.isVisible = false
            }

            viewBinding.tvVoucherPrice.text = getEstimatePrice(
                currency = couponData?.card?.currency,
                estimatedPrice = couponData?.card?.fixedDisplay,
                smallSize = 14,
                bigSize = 24,
            )

            val ruleString = couponData?.card?.ruleString
            if (ruleString.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvVoucherRule.visibility = View.VISIBLE
                viewBinding.tvVoucherRule.text = ruleString
            } else {
                viewBinding.tvVoucherRule.isVisible = false
            }

            viewBinding.tvVoucherTitle.text = couponData?.card?.title

            // takeIf yields null when validityTimeContentColor is missing or its content is blank.
            // apply returns its receiver, which is never null, so the trailing run that hides the
            // date runs only in those two cases.
            couponData?.validityTimeContentColor?.takeIf {
                it.content.isNotNullOrEmptyOrBlank()
            }?.apply {
                viewBinding.tvVoucherDate.isVisible = true
                viewBinding.tvVoucherDate.text = content
                // With isHasBg the date gets a background in bgColor with 4dp corners and 4dp
                // horizontal padding. Without it, the background and padding are cleared so that a
                // recycled row does not keep them.
                if (isHasBg) {
                    viewBinding.tvVoucherDate.backgroundColor = bgColor.color()
                    viewBinding.tvVoucherDate.background = shapeDrawable {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        color = bgColor.color()
                        cornerRadius = dp2px(4f)
                    }
                    viewBinding.tvVoucherDate.horizontalPadding = dp2px(4)
                } else {
                    viewBinding.tvVoucherDate.background = null
                    viewBinding.tvVoucherDate.horizontalPadding = 0
                }
                // When isHasTextColor is false, or when color() falls back to its argument, the
                // text uses the common_color_666666 resource.
                viewBinding.tvVoucherDate.textColor = if (isHasTextColor) textColor.color(ContextCompat.getColor(itemView.context, R.color.common_color_666666)) else
                    ContextCompat.getColor(itemView.context, R.color.common_color_666666)
            } ?: run { viewBinding.tvVoucherDate.isVisible = false }


            viewBinding.vVoucherLineView.updateViewWithData(RestaurantDetailCouponLineModel(0))

            // Only a null result hides the receive count. Unlike the tag and rule above, an empty
            // string still leaves the view visible.
            val receiveStr = couponData?.cardReceive?.getReceiveTime(itemView.context)
            if (receiveStr != null) {
                viewBinding.tvVoucherReceiveCount.visibility = View.VISIBLE
                viewBinding.tvVoucherReceiveCount.text = receiveStr
            } else {
                viewBinding.tvVoucherReceiveCount.isVisible = false
            }
        }
    }

    /**
     * Replaces any earlier callback, and passing null silences every row. The holders read the
     * field on each click, so rows already on screen pick up the change without being rebound.
     */
    fun setOnItemClickListener(itemClickCallback: VoucherCouponsClickCallback?) {
        this.itemClickCallback = itemClickCallback
    }

    /**
     * The view type values returned by getType() and matched in onCreateViewHolder. They run from
     * 10 to 16, and each row kind has its own value.
     */
    companion object {
        const val TITLE_TYPE = 10

        const val PACKAGE_TYPE = 11

        const val COUPON_TYPE = 12

        const val POINT_RECHARGE_TYPE = 13

        const val OUT_TITLE_TYPE = 14

        const val DEITY_PACK_TYPE = 15

        const val CAN_RECEIVE_TYPE = 16
    }
}
