package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.start.HomeTab
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The check-order refusal for a group-buy lot (70201), as SubmitOrderDelegateCompat hands it to its handler. */
@RunWith(RobolectricTestRunner::class)
class BatchErrorErrorHandlerTest {

    @After
    fun closeAll() {
        HomeTab.closeAll() // a window a test left (a dialog) would take the next test's taps
    }

    @Test
    fun cancellingTheLotErrorDialogEndsHandlingWithoutOpeningTheLotsPage() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // made with the page, before it starts, as the page's submit delegate makes its handlers: the lots page's
        // result launcher is registered then
        val handler = BatchErrorErrorHandler(ActivitySubmitWindowDelegate(page.get()))
        page.start().resume().visible()
        val activity = page.get()
        val refused = BaseResponse2<CheckOrderBean, ExtraData>().apply {
            code = 70201
            data = CheckOrderBean(generalExceptionPrompt = GeneralExceptionPrompt("This lot is full"), orderMode = null, placeOrderSessionId = null)
        }
        var state: ErrorHandlerState? = null
        MainScope().launch(Dispatchers.Main.immediate) {
            state = handler.handle(CheckOrderRequest.Builder().apply { restaurantId = "r1" }.build(), refused)
        }
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil {
            HomeTab.find(PromptDialog::class.java)?.findViewById<View>(R.id.left_tv)?.let { it.isShown && it.width > 0 } == true
        })

        HomeTab.click(HomeTab.find(PromptDialog::class.java)!!.findViewById<View>(R.id.left_tv)) // the dialog's cancel
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(ErrorHandlerState.Complete, state)
    }
}
