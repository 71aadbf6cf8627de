/*
 * Shows a dialog with a partly highlighted title, a description and a horizontally scrolling row
 * of coupon cards, all read from the arguments Bundle that the companion's newInstance fills.
 * onCreate injects the repository and reads the type before onCreateView runs. In onCreateView the
 * type picks which analytics event is logged, and the coupon count inside the title is colored
 * red. The inner ListAdapter sizes each card from the screen width and the number of coupons. Its
 * click handler opens the coupon's restaurant through the injected repository and then hands the
 * coupon to couponClickListener.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.BR
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BindingListAdapter
import com.talmetec.talmetec.adapter.BaseViewHolder
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.ktExt.screenBounds
import com.talmetec.talmetec.view.couponitem.CouponItem
import javax.inject.Inject
import unnamed.LayoutCouponHorizontalScrollBinding

class CouponHorizontalScrollDialogFragment : BaseDialogFragment2() {

    override fun getLayoutId() = R.layout.layout_coupon_horizontal_scroll
    override fun getWidthRatio() = 0.55
    override fun getStyleRes() = R.style.AppTheme_Dialog_AlertDialog
    override fun isCancelableOnOutsideTouch() = true

    /**
     * Assigned in onCreateView; being lateinit, reading it earlier throws.
     */
    lateinit var binding: LayoutCouponHorizontalScrollBinding

    /**
     * Filled by the app component in onCreate; the adapter's click handler passes it to
     * RestaurantNavigator.
     */
    @Inject
    lateinit var repository: Repository

    private var type: String? = null
    /**
     * Set by the caller after newInstance; called with the tapped coupon after the openRestaurant
     * step, whether or not the coupon has a restaurant id.
     */
    var couponClickListener : ((Coupon) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        val ctx = TalmetecApplication.getInstance()
        val appComponent = ctx.getAppComponent()
        // Injection has to happen before any card can be tapped, since the click handler uses
        // repository.
        appComponent.inject(this)
        // Read here so onCreateView can choose the analytics event; stays null when no arguments
        // were set.
        type = arguments?.getString(KEY_TYPE)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A type other than the two constants logs nothing.
        when (type) {
            TYPE_NEW_COUPON -> AnalyticsManager.trackEvent("Homepage - new coupon alert is shown")
            TYPE_EXPIRED_COUPON -> AnalyticsManager.trackEvent("Homepage - expiring coupon alert is shown")
        }
        binding = LayoutCouponHorizontalScrollBinding.inflate(inflater)
        binding.tvGiveUp.setOnClickListener {
            // Only the new-coupon alert records a dismissal, but both types close the dialog.
            if (type == TYPE_NEW_COUPON) {
                AnalyticsManager.trackEvent("Homepage - dismissed new coupon alert")
            }
            dismiss()
        }

        // The safe cast gives null when the entry is missing or is not an ArrayList; then, as with
        // an empty list, the message, sub-message and adapter stay unset, while the button text
        // below is still applied.
        val list = getArguments()?.getSerializable(KEY_COUPONS) as? ArrayList<Coupon>
        val title = getArguments()?.getString(KEY_TITLE)

        list?.let {
            if (it.isNotEmpty()) {
                val spannableString = SpannableString(title)
                // Finds the first spot where the count's digits appear in the title; with 3
                // coupons and the title "You have 3 new coupons", index is 9 and lastIndex is 10,
                // so only the "3" turns red.
                val index = spannableString.indexOf(list.size.toString())
                // -1 means the count is not in the title, which is then shown without color.
                if (index > -1) {
                    // the highlight covers one extra character after the count in this locale
                    val lastIndex = index + it.size.toString().length + if (LocaleManager.isChineseLocale()) 1 else 0
                    // Skips the span when the range would run past the end of the title; with 3
                    // coupons at index 9 in the Chinese locale, lastIndex is 11 and must not exceed
                    // the title length.
                    if (lastIndex <= spannableString.length) {
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red
                                )
                            ), index, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.txtMsg.text = spannableString
                binding.txtSubMsg.text = getArguments()?.getString(KEY_DESC)
                binding.rvCoupons.adapter = ListAdapter(list)
            }
        }

        binding.tvGiveUp.text = getArguments()?.getString(KEY_BOTTOM_BUTTON_TEXT)

        return binding.root
    }

    companion object Factory {

        /**
         * Stores every value in the arguments Bundle so they are there again when the fragment is
         * recreated; the type must equal one of the private TYPE constants for any analytics event
         * to fire.
         */
        fun newInstance(coupons: ArrayList<Coupon>,
                        title: String,
                        desc: String,
                        bottomButtonText: String,
                        type: String): CouponHorizontalScrollDialogFragment {
            val fragment = CouponHorizontalScrollDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_COUPONS, coupons)
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_DESC, desc)
            bundle.putString(KEY_TYPE, type)
            bundle.putString(KEY_BOTTOM_BUTTON_TEXT, bottomButtonText)
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_COUPONS = "key_coupons"
        private const val KEY_TITLE = "key_title"
        private const val KEY_DESC = "key_desc"
        private const val KEY_TYPE = "key_type"
        private const val KEY_BOTTOM_BUTTON_TEXT = "key_bottom_button_text"

        private const val TYPE_NEW_COUPON = "type_new_coupon"
        private const val TYPE_EXPIRED_COUPON = "type_expired_coupon"
    }


    /**
     * Inner, so its handlers can reach repository, couponClickListener, activity and dismiss() of
     * the enclosing dialog.
     */
    inner class ListAdapter(list: ArrayList<Coupon>) : BindingListAdapter<Coupon>(list) {

        override fun createBinding(parent: ViewGroup): ViewDataBinding {
            val ctx = parent.context
            // The !! throws if the layout is not a data-binding layout; attachToParent is false
            // because the RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx), R.layout.item_coupon_horizontal_scroll, parent, false)!!
            val screenWidth = screenBounds().width()
            val itemCount = list.size

            val height = ctx.resources.getDimensionPixelSize(R.dimen.hor_scroll_coupon_item_height)
            // When the root's params are not MarginLayoutParams, params is null and height, width
            // and start margin are all left as inflated, while the constraint change below still
            // applies.
            val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            params?.height = height
            // The item layout's root must be a CouponItem, or this cast throws.
            val itemView = binding.root as CouponItem
            val constraintSet = ConstraintSet()
            constraintSet.clone(itemView)
            with(constraintSet) {
                clear(itemView.binding.tvExpireTime.id, ConstraintSet.TOP)
                // Moves the expiry text's top to the card height minus the button height from the
                // card's top; a 300 px card with an 80 px button puts it 220 px down.
                connect(itemView.binding.tvExpireTime.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, height - ctx.resources.getDimensionPixelSize(R.dimen.item_coupon_btn_height))
                applyTo(itemView)
            }
            // A single coupon uses its own width deduction; with a 1080 px screen and a 200 px
            // deduction, the card is 880 px wide.
            params?.width = screenWidth - if (itemCount == 1) {
                ctx.resources.getDimensionPixelSize(R.dimen.dialog_coupon_content_width_if_one_only)
            } else {
                ctx.resources.getDimensionPixelSize(R.dimen.dialog_coupon_content_width)
            }

            // The start margin follows the same one-versus-many choice.
            params?.marginStart = if (itemCount == 1) {
                ctx.resources.getDimensionPixelSize(R.dimen.coupon_first_item_margin_start_if_one_only)
            } else {
                ctx.resources.getDimensionPixelSize(R.dimen.coupon_first_item_margin_start)
            }
            return binding
        }

        override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
            super.onBindViewHolder(holder, i)
            // Every card is bound as not expired, whatever the coupon holds.
            holder.viewDataBinding.setVariable(BR.isExpired, false)
            holder.viewDataBinding.root.setOnClickListener { view ->
                val coupon = list[i]
                val restaurantId = coupon.restaurantId
                // Coupons without a restaurant id skip navigation; the onMenuClick callback closes
                // this dialog.
                if (restaurantId != null) {
                    RestaurantNavigator.openRestaurant(activity as AppCompatActivity, restaurantId, repository, onMenuClick = {
                        dismiss()
                    })
                }
                couponClickListener?.invoke(coupon)
            }
            val params = holder.viewDataBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                // Recycled views can keep an old margin, so each bind sets it again: with several
                // coupons only the last card gets a trailing margin equal to the first card's
                // start margin, every other card gets 0, and a null context also gives 0.
                it.marginEnd = if (list.size != 1 && i == list.lastIndex) {
                    context?.resources?.getDimensionPixelSize(R.dimen.coupon_first_item_margin_start) ?: 0
                } else {
                    0
                }
            }
        }
    }


}
