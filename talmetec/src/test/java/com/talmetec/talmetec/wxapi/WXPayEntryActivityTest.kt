/*
 * Checks that WXPayEntryActivity passes only payment responses to the listener set with
 * setOnPayListener. A sign-in response is ignored, while a payment response hands on its error
 * code and finishes the activity.
 */
package com.talmetec.talmetec.wxapi

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {

    @Test
    fun onlyAPaymentsOutcomeReachesTheCheckoutAndTheScreenCloses() {
        val codes = mutableListOf<Int>()
        WXPayEntryActivity.setOnPayListener { codes.add(it) }

        // Each response goes to a fresh activity that is created but not started.
        val signIn = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        signIn.onResp(SendAuth.Resp().apply { errCode = 0 })
        assertEquals(emptyList<Int>(), codes)

        val payment = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        // -2 reaches the listener unchanged, so the checkout sees the SDK's own error code.
        payment.onResp(PayResp().apply { errCode = -2 })
        assertEquals(listOf(-2), codes)
        assertTrue(payment.isFinishing)
    }
}
