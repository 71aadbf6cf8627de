/*
 * Checks that TransactionDateComparator orders transactions by created_at with the later timestamp
 * first, so a credit history reads newest to oldest.
 */
package com.talmetec.talmetec.activity

import com.talmetec.talmetec.model.payment.Transaction
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionDateComparatorTest {
    @Test
    fun creditHistoryListsTheNewestFirst() {
        val older = Transaction().apply { created_at = "2024-01-02T10:00:00Z"; amount = "5.00" }
        val newer = Transaction().apply { created_at = "2024-03-01T09:00:00Z"; amount = "-2.00" }
        // The list goes in oldest first, so the test passes only if the comparator reverses that
        // order.
        val sorted = listOf(older, newer).sortedWith(TransactionDateComparator())
        assertEquals(listOf(newer, older), sorted)
    }
}
