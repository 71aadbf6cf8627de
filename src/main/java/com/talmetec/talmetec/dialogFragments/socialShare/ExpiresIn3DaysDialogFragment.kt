/*
 * A dialog that shows the coupons passed to it. newInstance stores the list as a serializable
 * argument. onCreateView reads the list back, builds a pluralised message in which the coupon
 * count is coloured, and gives the list to an adapter. Tapping a card opens that coupon's
 * restaurant through RestaurantNavigator, using the injected repository, and dismisses the dialog
 * in the completion lambda. Card width and margins depend on whether there is one coupon or
 * several.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.BR
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BindingListAdapter
import com.talmetec.talmetec.adapter.BindingViewHolder
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.ktExt.screenBounds
import javax.inject.Inject
import unnamed.ExpiresIn3DaysBinding

class ExpiresIn3DaysDialogFragment : BaseDialogFragment2() {
    companion object {
        /**
         * ArrayList is used because putSerializable needs a Serializable value. Each Coupon in it
         * must also be serializable for the arguments to be saved.
         */
        fun newInstance(coupons: ArrayList<Coupon>): ExpiresIn3DaysDialogFragment {
            val fragment = ExpiresIn3DaysDialogFragment()
            val args = Bundle()
            args.putSerializable("key_coupons", coupons)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by the inject call in onCreate, so it is only available from onCreate onward.
     */
    @Inject
    lateinit var repository: Repository

    lateinit var binding: ExpiresIn3DaysBinding
    override fun getLayoutId() = R.layout.expires_in_3_days

    override fun getStyleRes() = R.style.NoTitleDialog

    override fun getWidthRatio() = 0.5

    override fun isFullScreen() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling turned off, back presses and outside touches do not close the dialog.
        // Only the close button or a completed restaurant navigation does.
        isCancelable = false
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ExpiresIn3DaysBinding.inflate(inflater)
        binding.btnClose.setOnClickListener { dismiss() }

        // The safe cast gives null if the argument is missing or has another type. In that case,
        // and for an empty list, the message and the adapter are left unset.
        val couponList = arguments?.getSerializable("key_coupons") as? ArrayList<Coupon>
        couponList?.let { coupons ->
            if (coupons.isNotEmpty()) {
                // The plural resource picks its form by count and also formats the count into the
                // text. For example, 3 coupons uses the form for 3 and puts "3" in the string.
                val spannableStringBuilder = SpannableString(resources.getQuantityString(R.plurals.coupon_expired_with_number, coupons.size, coupons.size))
                // indexOf finds the first place where the count's digits appear. For 12 coupons
                // the span starts there and covers 2 characters.
                val startIndex = spannableStringBuilder.indexOf(coupons.size.toString())
                spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.textColorLightyellow)), startIndex, startIndex + coupons.size.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.txtMsg.text = spannableStringBuilder

                binding.rvCoupons.adapter = ListAdapter(coupons)
            }
        }

        return binding.root
    }

    /**
     * Declared inner so it can reach the fragment's repository, activity and dismiss.
     */
    inner class ListAdapter(list: ArrayList<Coupon>) : BindingListAdapter<Coupon>(list) {
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            position: Int,
        ) {
            super.onBindViewHolder(holder, position)

            holder.viewDataBinding.setVariable(BR.activePage, false)
            holder.viewDataBinding.root.setOnClickListener {
                // The coupon is looked up when the card is clicked, using the position captured at
                // bind. A coupon without a restaurant id does nothing on click.
                val item = getItems()[position]
                (item as Coupon).restaurantId?.let {
                    RestaurantNavigator.openRestaurant(activity as AppCompatActivity, it, repository) { dismiss() }
                }
            }

            // Only the last of several cards gets an end margin
            (holder.viewDataBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.marginEnd =
                    when (getItems().size != 1 && position == getItems().lastIndex) {
                        // For example, with 3 coupons the card at position 2 gets space29 as its
                        // end margin. The margin is 0 if the fragment has no context.
                        true -> context?.resources?.getDimensionPixelSize(R.dimen.space29) ?: 0
                        false -> 0
                    }
            }
        }

        /**
         * Sizes are worked out when each holder is created, from the item count at that time. A
         * single card is screen width minus space36 and starts at space18. With several cards each
         * is screen width minus space58 and starts at space29.
         */
        override fun createBinding(parent: ViewGroup): ViewDataBinding {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_check_invalidate_coupon, parent, false)

            val screenWidth = screenBounds().width()
            val itemCount = getItems().size
            // Both values are set through the MarginLayoutParams cast. If the params are of
            // another type, neither the width nor the margin changes.
            binding.root.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.width =
                    when (itemCount) {
                        1 -> screenWidth - parent.context.resources.getDimensionPixelSize(R.dimen.space36)
                        else -> screenWidth - parent.context.resources.getDimensionPixelSize(R.dimen.space58)
                    }
                (this as? ViewGroup.MarginLayoutParams)?.marginStart =
                    when (itemCount) {
                        1 -> parent.context.resources.getDimensionPixelSize(R.dimen.space18)
                        else -> parent.context.resources.getDimensionPixelSize(R.dimen.space29)
                    }
            }
            return binding
        }
    }
}
