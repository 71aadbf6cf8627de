/*
 * Shows a dialog that lets the user exchange points for a coupon, then hands the new coupon's id
 * and type name back to the caller through the FragmentManager fragment-result API. The
 * companion's display function registers a listener under REQUEST_KEY and then shows the dialog,
 * with the card id and UI model in its arguments. The submit button asks the presenter to redeem
 * with that card id. On success, onExchangeCouponSuccess posts the result under the same key and
 * closes the dialog. The texts come from the UI model read back from the arguments.
 */
package com.ca.jalvabex.coupon.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponDialogPointExchangeLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.trimTrailingZeros
import com.ca.jalvabex.coupon.PointExchangeCouponFragmentContact
import com.ca.jalvabex.coupon.presenter.PointExchangeCouponFragmentPresenterImpl

const val CARD_ID_KEY = "card_id"
const val UI_MODEL_KEY = "ui_model"

const val RESULT_COUPON_TYPE_NAME_KEY = "type_nmame"
const val REQUEST_KEY = "PointExchangeCouponRequest"
const val RESULT_COUPON_ID_KEY = "coupon_id"
class PointExchangeCouponDialogFragment :
    KTXSupportBaseDialogFragment<CouponDialogPointExchangeLayoutBinding, PointExchangeCouponFragmentPresenterImpl>(),
    PointExchangeCouponFragmentContact.View {
    /**
     * This is read from the arguments under UI_MODEL_KEY and is null when the caller passed null,
     * which is why every init helper below uses safe calls.
     */
    private val uiModel by IntentParcelableProperty<PointExchangeCouponDialogUIModel>(
        UI_MODEL_KEY
    )
    private val cardId by IntentStringProperty(CARD_ID_KEY)
    companion object{

        private const val TAG = "PointExchangeCouponDialogFragment"

        fun displayPointExchangeCouponDialog(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner,
                                             cardId: String?,
                                             uiModel: PointExchangeCouponDialogUIModel?,resultBlock: (couponId: String?, typeName: String?) -> Unit){
            // The listener must be on the same manager that the dialog later reaches as
            // parentFragmentManager, or resultBlock never runs. Registering a new listener for
            // REQUEST_KEY replaces any earlier one on this manager. Delivery waits until
            // lifecycleOwner is at least STARTED.
            fragmentManager.setFragmentResultListener(REQUEST_KEY,lifecycleOwner
            ) { requestKey, result ->
                if (requestKey != REQUEST_KEY) {
                    return@setFragmentResultListener
                }
                // Either value can be null, because the presenter may report nulls and bundleOf
                // stores them as they are.
                val resultCouponId = result.getString(RESULT_COUPON_ID_KEY)
                val resultCouponTypeName = result.getString(RESULT_COUPON_TYPE_NAME_KEY)

                resultBlock.invoke(resultCouponId,resultCouponTypeName)
            }
            // The listener is registered before the dialog is shown, so a result cannot be posted
            // while no listener exists.
            PointExchangeCouponDialogFragment().apply {
                arguments = bundleOf(
                    UI_MODEL_KEY to uiModel,
                    CARD_ID_KEY to cardId
                )
            }.showAllowingStateLoss(fragmentManager, TAG)
        }

    }


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): CouponDialogPointExchangeLayoutBinding {
        return CouponDialogPointExchangeLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.llPoints.background = shapeDrawable {
            cornerRadius = dp2px(4f)
            setStroke(
                dp2px(0.4f).toInt().coerceAtLeast(1),
                ContextCompat.getColor(requireContext(), R.color.common_color_FF6600)
            )
            setColor(ContextCompat.getColor(requireContext(), R.color.common_color_3DFFEDE1))

        }
        viewBinding.tvExchangeSubmit.onNoDoubleClickListener {
            // The outcome comes back asynchronously through onExchangeCouponSuccess, not from this
            // call.
            supportPresenter.redemptionCoupon(context, cardId)

        }
        viewBinding.ivClose.onNoDoubleClickListener {
            // Closing here posts no fragment result, so the caller's resultBlock is not invoked.
            dismissAllowingStateLoss()
        }
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // Reassigning the modified attributes in also is what makes the window apply the
        // wrap-content size.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }.also {
            dialog?.window?.attributes = it
        }
        // The transparent window and decor backgrounds drop the default dialog frame, so only the
        // layout's own backgrounds show.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            // 设置状态栏背景为透明
            window.statusBarColor = Color.TRANSPARENT // 设置状态栏为透明色
        }
    }

    override fun createFactory(): IPresenter.Factory<PointExchangeCouponFragmentPresenterImpl> {
        return IPresenter.Factory { PointExchangeCouponFragmentPresenterImpl() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initSubTitleView(uiModel)
        initPointsView(uiModel)
        initExchangedCouponView(uiModel)
    }

    private fun initSubTitleView(uiModel: PointExchangeCouponDialogUIModel?) {
        // redeemPoints is passed as a string format argument, so 500 is inserted as "500".
        val subTitle = getString(R.string.coupon_point_exchange_dialog_subtitle_regex,uiModel?.redeemPoints?.toString())
        viewBinding.tvSubTitle.text = subTitle
    }

    private fun initPointsView(uiModel: PointExchangeCouponDialogUIModel?) {
        val spendPointsRule = getString(R.string.coupon_point_exchange_point_count_regex,uiModel?.redeemPoints?.toString())
        viewBinding.tvPointExchange.text = spendPointsRule
    }

    private fun initExchangedCouponView(uiModel: PointExchangeCouponDialogUIModel?) {
        // A non-blank percent takes priority over the price. The percent text goes into
        // tvCouponPrice, the currency unit is hidden and the percent marker is shown.
        if(uiModel?.couponPercent.isNotNullOrEmptyOrBlank()){
            viewBinding.tvCouponPrice.text = uiModel?.couponPercent
            viewBinding.tvUnit.visibility = View.GONE
            viewBinding.tvCouponPercent.visibility = View.VISIBLE
        }else {
            viewBinding.tvUnit.apply {
                // If the model's currency is null or blank, the app-wide price unit from
                // ApplicationMemory is shown instead.
                text = uiModel?.currency.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?: ApplicationMemory.getInstance().getPriceUnit()

                visibility = View.VISIBLE
            }
            // The price string is passed through trimTrailingZeros before display, and stays null
            // if couponPrice is null.
            viewBinding.tvCouponPrice.text = uiModel?.couponPrice?.trimTrailingZeros()
            // coupon percent
            viewBinding.tvCouponPercent.visibility = View.GONE
        }
        // The same default icon serves as the placeholder and as the error image.
        viewBinding.ivRestaurantLogo.loadThumbnail(
            url = uiModel?.restaurantLogo,
            error = ca.jalvabex.core.resources.R.drawable.common_icon_default,
            placeHolder = ca.jalvabex.core.resources.R.drawable.common_icon_default
        )
        // restaurant name
        viewBinding.tvRestaurantName.text = uiModel?.restaurantName
        // rule
        viewBinding.tvDiscountRules.text = uiModel?.couponRules
    }


    override fun onExchangeCouponSuccess(couponId: String?, typeName: String?) {
        // This bundle reaches the listener registered in displayPointExchangeCouponDialog only
        // because REQUEST_KEY and both result keys match on each side.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY, bundleOf(
                RESULT_COUPON_ID_KEY to couponId,
                RESULT_COUPON_TYPE_NAME_KEY to typeName
            )
        )
        // Dismissal comes after the result is set, so the result is posted even though the dialog
        // then closes.
        dismissAllowingStateLoss()
    }
}
