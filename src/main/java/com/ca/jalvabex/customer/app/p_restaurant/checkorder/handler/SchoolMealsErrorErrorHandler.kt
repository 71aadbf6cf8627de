/*
 * For a school-meals checkOrder failure, shows a single-button dialog with the response prompt and
 * returns Complete. The dialog's callback opens SchoolMealsRestaurantActivity.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.school_meals.SchoolMealsRestaurantActivity

/**
 * @Description   SchoolMealsErrorErrorHandler
 */
internal class SchoolMealsErrorErrorHandler(private val windowDelegate: WindowDelegate<*>) :
    CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // The same windowDelegate.context is used both for the dialog and for the activity launch;
        // the launch's second argument is passed as null.
        showSingleButtonDialog(windowDelegate.context, 
            generalExceptionPrompt = response.data?.generalExceptionPrompt,
        ) {
            //跳转到校园餐餐厅页
            SchoolMealsRestaurantActivity.launch(windowDelegate.context, null)
        }
        return ErrorHandlerState.Complete
    }
}
