/*
 * Implements the user-feature provider by pointing to the login activity, opening member details
 * and running the VIP purchase flow. The purchase flow builds a pre-order query from the caller's
 * source, restaurant and delivery type. It runs that query through a use case bound to the given
 * lifecycle owner and shows the buy dialog with the returned data. The caller's success callback
 * runs only from the subscription success dialog's own callback.
 */
package com.ca.jalvabex.user

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.android.vip.common.logic.subscribeVipSuccessDialog
import com.ca.jalvabex.android.vip.detail.view.MemberDetailActivity
import com.ca.jalvabex.android.vip.restaurant.view.RestaurantBuyVipDialogFragment
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.providers.FeatureUserProvider
import com.ca.jalvabex.domain.vip.VipPreOrderUseCase
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.model.vip.VipSimpleInfoData

class FeaturenUserProviderImpl : FeatureUserProvider {
	override fun assignActivity(): Class<*> {
		return BaseLoginActivity::class.java
	}

	override fun skipToMemberDetailActivity(context: Context) {
		MemberDetailActivity.start(context, null, null)
	}

	override fun showBuyVipDialog(
		context: Context,
		owner: LifecycleOwner,
		fragmentManager: FragmentManager,
		source: String,
		restaurantId: String,
		shippingType: String,
		success: () -> Unit
	) {
		// A new use case and repository are built on every call, so no request state carries over
		// between dialogs.
		val vipPreOrderUseCase = VipPreOrderUseCase(owner, VipApiRepository())
		val useCaseExecuteOption: UseCaseExecuteOption<VipInfoRequest, VipSimpleInfoData, ExtraData> = UseCaseExecuteOption()
		useCaseExecuteOption.request = VipInfoRequest.buildQueryRequest {
			this.source = source
			// Client payment metadata comes from the payment SDK config resolved against this
			// context.
			this.clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(context)
			this.restaurantId = restaurantId
			this.deliveryType = shippingType
		}
		// If the response or its data is null, the flow stops here: no dialog is shown and success
		// is never invoked.
		useCaseExecuteOption.onSuccess = { response ->
			response?.data?.let { data ->
				RestaurantBuyVipDialogFragment.showDialog(
					owner = owner,
					fragmentManager = fragmentManager,
					vipInfoData = data,
					source = source,
					restaurantId = restaurantId,
					shippingType = shippingType
				) {
					subscribeVipSuccessDialog(context) {
						success()
					}
				}
			}

		}
		vipPreOrderUseCase.ktxExecute2Inner(
			option = useCaseExecuteOption
		)
	}
}
