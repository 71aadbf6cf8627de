/*
 * Checks Promise.all and then/fail chaining. all waits for every Promise among its arguments,
 * passes plain values through in place, and fulfils with an array in argument order. A then
 * handler that throws rejects the chained promise, and a settled promise ignores any later resolve
 * or reject.
 */
package com.talmetec.talmetec.api.promise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PromiseTest {

    @Test
    public void allFulfilsWithTheResultsInArgumentOrderOnceEveryPromiseIsFulfilled() throws Exception {
        Promise first = new Promise();
        Promise second = new Promise();
        // A one-slot holder lets the lambda hand the array out.
        Object[][] results = new Object[1][];
        Promise.all(first, "plain", second).then(r -> results[0] = (Object[]) r);

        second.resolve(2);
        // Only the second promise has resolved, so all has not fulfilled yet.
        assertNull(results[0]);
        first.resolve(1);
        assertArrayEquals(new Object[]{1, "plain", 2}, results[0]);
    }

    @Test
    public void aHandlerThatThrowsRejectsTheNextPromiseAndOnlyTheFirstSettlementCounts() throws Exception {
        Promise promise = new Promise();
        Object[] failure = new Object[1];
        promise.then(r -> {
            throw new IllegalStateException("bad " + r);
        }).fail(e -> failure[0] = e);

        promise.resolve("value");
        // Ignored, because the promise already resolved. failure holds the handler's exception,
        // not "later".
        promise.reject("later");
        assertTrue(failure[0] instanceof IllegalStateException);
        assertEquals("bad value", ((Exception) failure[0]).getMessage());
    }
}
