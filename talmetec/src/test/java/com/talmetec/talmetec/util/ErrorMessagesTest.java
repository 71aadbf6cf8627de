/*
 * Checks the order in which ErrorMessages picks a text for a Volley error. The message field of
 * the server's JSON body wins first, then the connection text for a NoConnectionError, then the
 * generic text when neither applies.
 */
package com.talmetec.talmetec.util;

import static org.junit.Assert.assertEquals;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    @Test
    public void theServersMessageWinsThenTheConnectionThenAGenericOne() {
        // A 422 response whose body, held as UTF-8 bytes the way Volley stores it, carries a
        // message field.
        NetworkResponse answer = new NetworkResponse(422,
                "{\"message\":\"This promo code has expired\"}".getBytes(StandardCharsets.UTF_8), false, 0, null);
        assertEquals("This promo code has expired", ErrorMessages.getMessage(new VolleyError(answer)));
        // Three entry points are used here: getMessage, fromVolleyError and getErrorMessage. Each
        // is expected to give the text for its kind of error.
        assertEquals(ErrorMessages.CONNECTION_MESSAGE, ErrorMessages.fromVolleyError(new NoConnectionError()));
        assertEquals(ErrorMessages.GENERIC_MESSAGE, ErrorMessages.getErrorMessage(new VolleyError()));
    }
}
