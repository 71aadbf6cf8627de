/*
 * Reads a JSON:API payment method change and checks its state and its two links: the relative
 * cancel link is joined to the base endpoint, while the absolute continue link is kept as given.
 */
package com.talmetec.talmetec.model.payment

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.ResourceConverter
import com.talmetec.talmetec.api.UrlEndpointProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentMethodChangeTest {
    @Test
    fun theCancelLinkIsTakenUnderTheEndpointAndTheContinueLinkAsGiven() {
        val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        val json = """{"data":{"type":"payment_method_change","id":"7","attributes":{"state":"pending"},
            "links":{"cancel":"/api/v1/payment_method_changes/7/cancel","continue_payment":"https://pay.example/7"}}}"""
        val change = ResourceConverter(mapper, PaymentMethodChange::class.java)
            .readDocument(json.toByteArray(), PaymentMethodChange::class.java).get()!!

        assertTrue(change.isPending)
        // The expected URL has no slash between the endpoint and "api", so the join drops the
        // cancel link's leading slash.
        assertEquals(UrlEndpointProvider.getBaseEndpoint() + "api/v1/payment_method_changes/7/cancel", change.subscriptionCancelUrl)
        assertEquals("https://pay.example/7", change.continuePaymentInfoUrl)
    }
}
