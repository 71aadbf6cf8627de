/*
 * Adapter for the order coupon-picking list, which holds one title row (view type 7), one deity
 * pack card row (view type 10) and coupon item rows that are bound by the base adapter. The
 * selected coupon and the selected package id live here and are read by every holder at bind time.
 * A click is only passed on to the host's listeners. The host must then call setCouponSelected or
 * setDeityPackSelected, which store the new selection and rebind the rows. The attached
 * RecyclerView is kept so that the pack card on screen can be cleared in place.
 */
package com.ca.jalvabex.customer.app.p_coupon.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.databinding.CouponListItemV2Binding
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.coupon.list.adapter.BaseCouponListAdapter
import com.ca.jalvabex.coupon.view.widgets.CouponListDeityPackCardListener
import com.ca.jalvabex.coupon.view.widgets.CouponListDeityPackCardModule
import com.ca.jalvabex.coupon.view.widgets.CouponListDeityPackCardView
import com.ca.jalvabex.coupon.view.widgets.CouponListItemListener
import com.ca.jalvabex.coupon.view.widgets.CouponListItemModule
import com.ca.jalvabex.coupon.view.widgets.CouponListItemView
import com.ca.jalvabex.customer.databinding.CouponListOrderSelectDeityPackItemLayoutBinding
import com.ca.jalvabex.customer.databinding.CouponListOrderSelectTitleItemLayoutBinding
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.PackagesModel

class OrderSelectCouponListAdapter : BaseCouponListAdapter() {

    private var mOrderCouponItemSelectedListener: OnOrderCouponItemSelectedListener? = null
    private var mOnDeityPackItemClickListener: OnDeityPackItemClickListener? = null
    private var mCouponButtonClickListener: OnOrderCouponItemButtonClickListener? = null

    /**
     * A coupon row is shown as selected only when it holds this exact instance, so setting an
     * equal but separate object highlights no row.
     */
    private var selectedCoupon: Coupon? = null
    private var selectedCouponPackageId: String? = null

    fun setOnDeityPackItemClickListener(listener: OnDeityPackItemClickListener) {
        this.mOnDeityPackItemClickListener = listener
    }

    fun setOnOrderCouponItemSelectedListener(listener: OnOrderCouponItemSelectedListener) {
        this.mOrderCouponItemSelectedListener = listener
    }

    fun setOnOrderCouponItemButtonClickListener(listener: OnOrderCouponItemButtonClickListener) {
        this.mCouponButtonClickListener = listener
    }

    /**
     * Restores a selection without refreshing the list. Only the first row's pack model is
     * searched. For example, with couponPackageId "p1" and a blank couponId, the first coupon of
     * package p1 is chosen. If couponId differs from that package's first coupon id, the pack is
     * skipped and the coupon rows are searched instead.
     */
    fun setCouponSelected(
        couponsList: List<CouponViewTypeBean>?,
        couponPackageId: String?,
        couponId: String?,
        couponTypeName: String?
    ) {
        // The package id is stored even when no package matches it.
        this.selectedCouponPackageId = couponPackageId
        val deityPackCoupon = couponsList?.firstOrNull()
            ?.deityPackModel
            ?.packages
            ?.filterNotNull()
            ?.firstOrNull { it.packageId.toString() == couponPackageId }
            ?.takeIf { deityPack ->
                couponId.isNullOrEmptyOrBlank()
                        || couponId == deityPack.couponList?.firstOrNull()?.id
            }
            ?.couponList
            ?.filterNotNull()
            ?.firstOrNull()
        // When nothing matches, the selection becomes null, which clears any earlier choice.
        this.selectedCoupon = deityPackCoupon ?: couponsList
            ?.filter { it.couponData != null }
            ?.map { it.couponData }
            ?.firstOrNull {
                // Both id and type name must match, so the same id with another type name is not
                // selected.
                it?.id == couponId && it?.typeName == couponTypeName
            }
    }

    /**
     * @param coupon the coupon to mark as selected
     * @param isNotify whether to refresh the list
     */
    fun setCouponSelected(coupon: Coupon?, isNotify: Boolean = false) {
        selectedCoupon = coupon
        // Row 0 is taken to be the title, so only rows 1 to the end are rebound. For example, a
        // list of 5 rows with the pack at index 1 gives notifyItemRangeChanged(1, 4). With no pack
        // row, or only one row, the whole list is refreshed.
        if (isNotify) {
            // 10 is the deity pack view type
            val pos = dataList.firstOrNull {
                it.viewType == 10
            }?.run {
                dataList.indexOf(this)
            }
            if (pos != null && dataList.size > 1) {
                // Returns null when the pack row is not laid out or the adapter is detached; in
                // that case only the rebind runs, and the card is not cleared first.
                recyclerView?.findViewHolderForLayoutPosition(pos)?.run {
                    if (this is DeityPackViewHolder) {
                        cleanSelectedCoupon()
                    }
                }
                notifyItemRangeChanged(1, dataList.size - 1)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The package id is always replaced, and a null packModel clears it. The coupon changes only
     * when the flag is set, so a pack can be picked while the current coupon is kept.
     */
    fun setDeityPackSelected(
        isChangeSelectedCoupon: Boolean,
        coupon: Coupon?,
        packModel: PackagesModel?
    ) {
        if (isChangeSelectedCoupon) {
            this.selectedCoupon = coupon
        }
        this.selectedCouponPackageId = packModel?.packageId

        if (dataList.size > 1) {
            // data[0] is Title view type
            notifyItemRangeChanged(1, dataList.size - 1)
        }
    }

    fun getSelectedCoupon(): Coupon? {
        return selectedCoupon
    }

    /**
     * Gives an empty string when no package is selected.
     */
    fun getSelectedCouponPackageId(): String {
        return selectedCouponPackageId.orEmpty()
    }

    /**
     * Any view type other than 7 or 10 falls through to a coupon item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 7: order select title, 10: deity pack, others: coupon item
        return when (viewType) {
            7 -> {
                CouponOrderSelectTitleViewHolder(
                    CouponListOrderSelectTitleItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            10 -> {
                DeityPackViewHolder(
                    CouponListOrderSelectDeityPackItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            else -> {
                CouponItemHolder(
                    CouponListItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    /**
     * A title or pack row whose field is null is not bound, so a recycled holder keeps what it
     * showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponOrderSelectTitleViewHolder -> {
                (dataList[position] as CouponViewTypeBean).orderSelectTitle?.let {
                    holder.bindData(it)
                }
            }
            is DeityPackViewHolder -> {
                (dataList[position] as CouponViewTypeBean).deityPackModel?.let {
                    holder.bindData(it)
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    fun findAndUpdateSwelledCoupon(updatedCoupon: Coupon) {
        // The row holding the same coupon id takes the new object, so the row shows its data and
        // matches the selection by reference.
        val index = dataList.indexOfFirst { it.couponData != null && it.couponData.id == updatedCoupon.id }
        if (index >= 0) {
            dataList[index] = dataList[index].copy(couponData = updatedCoupon)
        }
        // The selection is replaced even when no row had this id, and then the whole list is
        // redrawn.
        selectedCoupon = updatedCoupon
        notifyDataSetChanged()
    }

    /**
     * Set only while attached; setCouponSelected uses it to reach the pack card on screen.
     */
    private var recyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The click listener is set once per holder and reads the view's current state on each click,
     * so it stays right after rebinding.
     */
    inner class CouponItemHolder(vb: CouponListItemV2Binding) : CouponHolder(vb) {
        init {
            (viewBinding.root as? CouponListItemView)?.apply {
                setCouponListItemListener(object : CouponListItemListener {
                    override fun onCouponsItemClick(coupon: Coupon) {
                        // only usable coupons can be toggled
                        if (coupon.isCouponCanUse()) {
                            // Sends null when the row is already selected, to deselect it, and the
                            // coupon otherwise; the adapter's own state changes only when the host
                            // calls back.
                            mOrderCouponItemSelectedListener?.onSelectedChange(if (this@apply.isCouponSelected()) null else coupon)
                        }
                    }

                    override fun onCouponsItemButtonClick(coupon: Coupon) {
                        mCouponButtonClickListener?.onButtonClick(coupon)
                    }
                })
            }
        }

        override fun onBindViewHolder(coupon: Coupon) {
            (viewBinding.root as? CouponListItemView)?.apply {
                updateViewWithData(
                    CouponListItemModule(
                        true,
                        checkCouponSelected(coupon),
                        coupon
                    )
                )
            }
        }

        /**
         * Reference equality ties the highlight to the object stored by the selection setters and
         * by findAndUpdateSwelledCoupon.
         */
        private fun checkCouponSelected(coupon: Coupon): Boolean = coupon === selectedCoupon
    }

    inner class DeityPackViewHolder(val viewBinding: CouponListOrderSelectDeityPackItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(deityPackModel: DeityPackModel) {
            (viewBinding.root as? CouponListDeityPackCardView)?.apply {
                // The listener is set again on every bind and only forwards the card's choice to
                // the host.
                setCouponListDeityPackCardListener(object : CouponListDeityPackCardListener {
                    override fun onDeityPackItemClick(
                        isChangeSelectedCoupon: Boolean,
                        coupon: Coupon?,
                        packModel: PackagesModel?
                    ) {
                        mOnDeityPackItemClickListener?.onDeityPackItemClick(
                            isChangeSelectedCoupon,
                            coupon,
                            packModel
                        )
                    }
                })
                // The card works out its own highlight from the selected package id and coupon id,
                // so these must be updated before the row is rebound.
                updateViewWithData(
                    CouponListDeityPackCardModule(
                        selectedCouponPackageId,
                        selectedCoupon?.id,
                        deityPackModel
                    )
                )
            }
        }

        /**
         * Called before a refresh so the card drops a coupon it picked itself when a plain coupon
         * is selected.
         */
        fun cleanSelectedCoupon() {
            (viewBinding.root as? CouponListDeityPackCardView)?.run { cleanSelectedCoupon() }
        }
    }

    inner class CouponOrderSelectTitleViewHolder(val viewBinding: CouponListOrderSelectTitleItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The pair's first value is the title text and its second value is the count text.
         */
        fun bindData(orderSelectTitle: Pair<String, String>) {
            viewBinding.tvCouponTitle.text = orderSelectTitle.first
            viewBinding.tvCouponCount.text = orderSelectTitle.second
        }
    }

    /**
     * Declared as a fun interface so the host can pass a lambda.
     */
    fun interface OnDeityPackItemClickListener {
        fun onDeityPackItemClick(
            isChangeSelectedCoupon: Boolean,
            coupon: Coupon?,
            packModel: PackagesModel?
        )
    }

    fun interface OnOrderCouponItemSelectedListener {
        fun onSelectedChange(coupon: Coupon?)
    }

    fun interface OnOrderCouponItemButtonClickListener {
        fun onButtonClick(coupon: Coupon)
    }
}
